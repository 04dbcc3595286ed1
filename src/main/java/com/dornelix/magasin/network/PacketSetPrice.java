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
            ServerLevel serverLevel = context.getSender().m_284548_();
            BlockEntity be = serverLevel.m_7702_(pos);
            if (be instanceof ShelfBlockEntity shelf) {
                shelf.setPrice(price);
            }
        });
        return true;
    }
}
