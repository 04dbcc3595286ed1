/*
 * Opens the single channel magasin:main and registers five messages, each with its encoder,
 * decoding constructor, handler and a fixed direction, then offers one send helper for each
 * direction.
 */
package com.dornelix.magasin.network;

import com.dornelix.magasin.Magasin;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel: two packets to the server, three to the client.
 */
public class PacketHandler {
    /**
     * Client and server connect only when both report this exact string.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(Magasin.MODID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids follow registration order, 0 to 4; moving or inserting a message shifts the later
        // ids, so both ends must run the same list.
        int id = 0;
        INSTANCE.registerMessage(id++, PacketBuyRequest.class, PacketBuyRequest::toBytes, PacketBuyRequest::new, PacketBuyRequest::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        INSTANCE.registerMessage(id++, PacketSetPrice.class, PacketSetPrice::toBytes, PacketSetPrice::new, PacketSetPrice::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        // A message registered as PLAY_TO_CLIENT is rejected if it arrives at the server, and the
        // reverse holds for PLAY_TO_SERVER.
        INSTANCE.registerMessage(id++, PacketNotify.class, PacketNotify::toBytes, PacketNotify::new, PacketNotify::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        INSTANCE.registerMessage(id++, PacketSyncShopData.class, PacketSyncShopData::toBytes, PacketSyncShopData::new, PacketSyncShopData::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        INSTANCE.registerMessage(id++, PacketSyncStock.class, PacketSyncStock::toBytes, PacketSyncStock::new, PacketSyncStock::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        // Targets the one connection of this player; PlayerShopProvider uses it for the login
        // sync.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
