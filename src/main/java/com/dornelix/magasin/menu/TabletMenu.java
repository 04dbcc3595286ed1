/*
 * Server-side container behind the tablet screen that holds no slots: shift-clicking moves nothing
 * and the menu stays valid wherever the player is. The buffer constructor ignores its extra data
 * and builds the same empty menu.
 */
package com.dornelix.magasin.menu;

import com.dornelix.magasin.Magasin;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class TabletMenu extends AbstractContainerMenu {
    public TabletMenu(int id, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(id, playerInventory);
    }

    public TabletMenu(int id, Inventory playerInventory) {
        super(Magasin.TABLET_MENU.get(), id);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    @Override
    public boolean m_6875_(Player player) { return true; }
}
