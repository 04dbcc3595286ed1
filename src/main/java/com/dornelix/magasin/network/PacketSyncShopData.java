/*
 * Mirrors the server's shop money, level and xp to the client. The three ints are written and read
 * in the same order, and on arrival they overwrite the static fields in ClientEvents on the client
 * main thread.
 */
package com.dornelix.magasin.network;

import com.dornelix.magasin.client.ClientEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PacketSyncShopData {
    private final int money;
    private final int level;
    private final int xp;

    public PacketSyncShopData(int money, int level, int xp) {
        this.money = money;
        this.level = level;
        this.xp = xp;
    }

    public PacketSyncShopData(FriendlyByteBuf buffer) {
        this.money = buffer.readInt();
        this.level = buffer.readInt();
        this.xp = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(money);
        buffer.writeInt(level);
        buffer.writeInt(xp);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Values are replaced, not added, so every packet must carry full totals rather than
        // changes.
        context.enqueueWork(() -> {
            ClientEvents.currentMoney = money;
            ClientEvents.currentLevel = level;
            ClientEvents.currentXp = xp;
        });
        return true;
    }
}
