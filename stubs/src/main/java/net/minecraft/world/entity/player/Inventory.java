// Stand-in for Minecraft's Inventory: 36 slots and the selected one.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int f_35977_;

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /** Fills stacks of the same item first, then empty slots; false if some of the stack is left over. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack slot = f_35974_.get(i);
                if (pass == 0 ? slot.m_41619_() || !ItemStack.m_41656_(slot, stack) : !slot.m_41619_()) continue;
                int room = stack.m_41720_().m_41459_() - slot.m_41613_();
                if (room <= 0) continue;
                int moved = Math.min(room, stack.m_41613_());
                f_35974_.set(i, new ItemStack(stack.m_41720_(), slot.m_41613_() + moved));
                stack.m_41774_(moved);
            }
        }
        return stack.m_41619_();
    }
}
