/*
 * Server-to-client message carrying a text and an RGB colour int, with 0x00FF00 used for success
 * and 0xFF0000 for failures. On arrival it queues the display of that notification on the client
 * main thread. The buffer constructor reads the string then the int, matching toBytes.
 */
package com.dornelix.magasin.network;

import com.dornelix.magasin.client.ClientEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PacketNotify {
    private final String message;
    private final int color;

    public PacketNotify(String message, int color) {
        this.message = message;
        this.color = color;
    }

    public PacketNotify(FriendlyByteBuf buffer) {
        this.message = buffer.m_130277_();
        this.color = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130070_(message);
        buffer.writeInt(color);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ClientEvents.showNotification(message, color);
        });
        return true;
    }
}
