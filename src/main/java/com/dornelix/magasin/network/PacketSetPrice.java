/*
 * Sends a shelf position and a new price from the client to the server, where the price is stored
 * on the shelf block entity at that position. The position and the price travel in that order.
 */
package com.dornelix.magasin.network;

import com.dornelix.magasin.block.entity.ShelfBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class PacketSetPrice {
    private final BlockPos pos;
    private final int price;

    public PacketSetPrice(BlockPos pos, int price) {
        this.pos = pos;
        this.price = price;
    }

    public PacketSetPrice(FriendlyByteBuf buffer) {
        this.pos = buffer.m_130135_();
        this.price = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130064_(pos);
        buffer.writeInt(price);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Handling is queued onto the server main thread because it reads and changes a block
            // entity.
            ServerLevel serverLevel = context.getSender().m_284548_();
            // A negative price, or a shelf that is not loaded or is out of the sender's reach, is ignored.
            if (price < 0 || !serverLevel.m_46749_(pos) || context.getSender().m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) > 64.0D) return;
            BlockEntity be = serverLevel.m_7702_(pos);
            if (be instanceof ShelfBlockEntity shelf) {
                shelf.setPrice(price);
            }
        });
        return true;
    }
}
