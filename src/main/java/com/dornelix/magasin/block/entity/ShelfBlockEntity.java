/*
 * Holds one shelf's displayed stack, a one-item memory of the last non-empty stack placed on it,
 * and a sale price, and keeps all three saved and mirrored to clients. Each setter ends with sync,
 * which marks the entity dirty and asks the level to send a block update. The update tag and the
 * data packet are both built from the save method, and onDataPacket feeds the received tag back
 * through the load method, so disk and client share the "Item", "LastItem" and "Price" keys.
 */
package com.dornelix.magasin.block.entity;

import com.dornelix.magasin.Magasin;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ShelfBlockEntity extends BlockEntity {
    private ItemStack item = ItemStack.f_41583_;
    /**
     * Only ever replaced by a non-empty stack, so after the shelf is emptied it still remembers
     * what was sold there; the HUD uses it to draw an out-of-stock item.
     */
    private ItemStack lastItem = ItemStack.f_41583_;
    private int price = 0;

    public ShelfBlockEntity(BlockPos pos, BlockState state) {
        super(Magasin.SHELF_BE.get(), pos, state);
    }

    public ItemStack getItem() { return item; }
    public ItemStack getLastItem() { return lastItem; }

    /**
     * Keeps the caller's stack object itself, while lastItem gets a separate copy reduced to a
     * count of one.
     */
    public void setItem(ItemStack item) {
        this.item = item;
        // An empty stack leaves lastItem untouched, which is what lets an emptied shelf keep its
        // memory.
        if (!item.m_41619_()) {
            this.lastItem = item.m_41777_();
            this.lastItem.m_41764_(1); // On garde l'image mais on enlève le surplus
        }
        sync();
    }

    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; sync(); }

    /**
     * Passes the current state as both the old and the new state, so the block does not change;
     * the call only triggers the client update. It is skipped while the entity has no level yet.
     */
    public void sync() {
        this.m_6596_();
        if (this.f_58857_ != null) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Item and LastItem keep their current values when their key is absent, but Price is read
        // without a presence check.
        if (nbt.m_128441_("Item")) this.item = ItemStack.m_41712_(nbt.m_128469_("Item"));
        if (nbt.m_128441_("LastItem")) this.lastItem = ItemStack.m_41712_(nbt.m_128469_("LastItem"));
        this.price = nbt.m_128451_("Price");
    }

    @Override protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128365_("Item", item.m_41739_(new CompoundTag()));
        nbt.m_128365_("LastItem", lastItem.m_41739_(new CompoundTag()));
        nbt.m_128405_("Price", price);
    }

    /**
     * The update tag reuses the full save, so chunk data sent to a client already carries item,
     * memory and price.
     */
    @Override public CompoundTag m_5995_() { CompoundTag tag = new CompoundTag(); this.m_183515_(tag); return tag; }
    @Nullable @Override public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
    @Override public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) { CompoundTag tag = pkt.m_131708_(); if (tag != null) this.m_142466_(tag); }
}
