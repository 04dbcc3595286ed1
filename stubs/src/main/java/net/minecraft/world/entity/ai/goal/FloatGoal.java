// Stand-in for Minecraft's FloatGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}

    /** The stand-in world has no fluids to float in. */
    @Override public boolean m_8036_() { return false; }
}
