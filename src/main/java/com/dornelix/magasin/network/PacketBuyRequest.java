/*
 * Carries a shop action from a client to the server as an action word, an item id and a count, and
 * performs it against the sender's shop data capability. Buying items, hiring a cashier or
 * restocker and buying a platform strip each charge money first and act only when the charge
 * succeeds. After that they notify the player and resync money, level and xp. Skipping to the next
 * morning is free and sends no resync. The buffer constructor must read the fields in the order
 * toBytes writes them.
 */
package com.dornelix.magasin.network;

import com.dornelix.magasin.Magasin;
import com.dornelix.magasin.capability.PlayerShopData;
import com.dornelix.magasin.capability.PlayerShopProvider;
import com.dornelix.magasin.entity.CashierEntity;
import com.dornelix.magasin.entity.RestockerEntity;
import com.dornelix.magasin.util.ShopPrices;
import com.dornelix.magasin.world.WorldEvents;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketBuyRequest {
    private final String action;
    private final String itemId;
    private final int count;

    public PacketBuyRequest(String action, String itemId, int count) {
        this.action = action;
        this.itemId = itemId;
        this.count = count;
    }

    public PacketBuyRequest(FriendlyByteBuf buffer) {
        this.action = buffer.m_130277_();
        this.itemId = buffer.m_130277_();
        this.count = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130070_(action);
        buffer.m_130070_(itemId);
        buffer.writeInt(count);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The work is queued to run on the server main thread because it touches the world,
        // inventories and capability data; a packet with no sender is dropped.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            
            player.getCapability(PlayerShopProvider.SHOP_DATA).ifPresent(data -> {
                if (action.equals("buy")) {
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
                    if (item != null && count > 0) {
                        // Multiplying as a long keeps a large count from wrapping. A unit price of
                        // 50 with a count of 100000000 gives 5000000000, which exceeds
                        // Integer.MAX_VALUE and is reported as insufficient funds instead of
                        // charging a wrapped amount. An unknown item id, or a count of zero or
                        // less, sends no reply at all.
                        long totalCost = (long) ShopPrices.getBuyPrice(item) * count;
                        if (totalCost >= 0 && totalCost <= Integer.MAX_VALUE && data.subMoney((int) totalCost)) {
                            ItemStack bought = new ItemStack(item, count);
                            // What does not fit in the inventory is dropped at the player's feet.
                            if (!player.m_36356_(bought)) player.m_36176_(bought, false);
                            PacketHandler.sendToPlayer(new PacketNotify("LIVRÉ !", 0x00FF00), player);
                            sync(player, data);
                        } else {
                            PacketHandler.sendToPlayer(new PacketNotify("FONDS INSUFFISANTS", 0xFF0000), player);
                        }
                    }
                } else if (action.equals("hire_cashier")) {
                    // Hiring costs 200 and spawns the cashier at the player's position with zero
                    // rotation; the restocker branch below follows the same flow for 150.
                    if (data.subMoney(200)) {
                        CashierEntity cashier = Magasin.CASHIER.get().m_20615_(player.m_284548_());
                        if (cashier != null) {
                            cashier.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, 0);
                            player.m_284548_().m_7967_(cashier);
                            PacketHandler.sendToPlayer(new PacketNotify("CAISSIER EMBAUCHÉ !", 0x00FF00), player);
                            sync(player, data);
                        }
                    } else {
                        PacketHandler.sendToPlayer(new PacketNotify("FONDS INSUFFISANTS", 0xFF0000), player);
                    }
                } else if (action.equals("hire_restocker")) {
                    if (data.subMoney(150)) {
                        RestockerEntity restocker = Magasin.RESTOCKER.get().m_20615_(player.m_284548_());
                        if (restocker != null) {
                            restocker.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), 0, 0);
                            player.m_284548_().m_7967_(restocker);
                            PacketHandler.sendToPlayer(new PacketNotify("REMPLISSEUR EMBAUCHÉ !", 0x00FF00), player);
                            sync(player, data);
                        }
                    } else {
                        PacketHandler.sendToPlayer(new PacketNotify("FONDS INSUFFISANTS", 0xFF0000), player);
                    }
                } else if (action.equals("expand")) {
                    if (data.subMoney(1000)) {
                        // The strip is laid using the chunk count from before the increment, so
                        // the first purchase fills index 0; swapping these two calls would leave a
                        // gap.
                        expandPlatform(player, data.getChunksBought());
                        data.addChunkBought();
                        PacketHandler.sendToPlayer(new PacketNotify("EXPANSION LIVRÉE !", 0x00FF00), player);
                        sync(player, data);
                    } else {
                        PacketHandler.sendToPlayer(new PacketNotify("FONDS INSUFFISANTS", 0xFF0000), player);
                    }
                } else if (action.equals("next_day")) {
                    ServerLevel level = player.m_284548_();
                    // A day lasts 24000 ticks, and time jumps to tick 1000 of the following day: a
                    // day time of 30000 is day 1, so it becomes 49000.
                    long currentDay = level.m_46468_() / 24000L;
                    long nextDay7AM = (currentDay + 1) * 24000L + 1000L;
                    level.m_8615_(nextDay7AM);
                    PacketHandler.sendToPlayer(new PacketNotify("NOUVELLE JOURNÉE !", 0xFFFF00), player);
                }
            });
        });
        return true;
    }

    /**
     * Places one layer just below the platform height, 16 blocks along x and 48 along z from -24
     * to 23, with each strip starting 16 further along x than the one before. Index 0 covers x 24
     * to 39, and index 2 covers x 56 to 71.
     */
    private void expandPlatform(ServerPlayer player, int chunkIdx) {
        int startX = 24 + (chunkIdx * 16);
        int endX = startX + 16;
        for (int x = startX; x < endX; x++) {
            for (int z = -24; z < 24; z++) {
                player.m_284548_().m_7731_(new BlockPos(x, WorldEvents.PLATFORM_HEIGHT - 1, z), Blocks.f_50440_.m_49966_(), 3);
            }
        }
    }

    /**
     * Sends the full current totals to this player only, so the client display matches after a
     * charge.
     */
    private void sync(ServerPlayer player, PlayerShopData data) {
        PacketHandler.sendToPlayer(new PacketSyncShopData(data.getMoney(), data.getLevel(), data.getXp()), player);
    }
}
