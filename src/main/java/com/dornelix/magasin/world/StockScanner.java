/*
 * Every 60 player ticks on the server, scans a cube around a player and totals item counts
 * separately for shelves and for other containers. It then sends both totals to that player.
 */
package com.dornelix.magasin.world;

import com.dornelix.magasin.Magasin;
import com.dornelix.magasin.block.entity.ShelfBlockEntity;
import com.dornelix.magasin.network.PacketHandler;
import com.dornelix.magasin.network.PacketSyncStock;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Magasin.MODID)
public class StockScanner {

    /**
     * The counter is shared by all players, so any player's tick advances it, and only the player
     * whose tick reaches 60 is scanned.
     */
    private static int timer = 0;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        
        timer++;
        if (timer >= 60) { // Scan toutes les 3 secondes
            timer = 0;
            scanAndSync((ServerPlayer) event.player);
        }
    }

    private static void scanAndSync(ServerPlayer player) {
        Map<Item, Integer> shelfStock = new HashMap<>();
        Map<Item, Integer> chestStock = new HashMap<>();

        ServerLevel level = player.m_284548_();
        BlockPos pos = player.m_20183_();
        // Offsets from -32 to 32 and from -5 to 5 are inclusive, giving 65 × 11 × 65 = 46475
        // positions checked per scan.
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-32, -5, -32), pos.m_7918_(32, 5, 32))) {
            BlockEntity be = level.m_7702_(p);
            if (be instanceof ShelfBlockEntity shelf) {
                // An empty shelf still reports the item from getLastItem but adds its current
                // count of 0, so that item appears in the map with zero stock.
                Item item = shelf.getItem().m_41619_() ? shelf.getLastItem().m_41720_() : shelf.getItem().m_41720_();
                if (item != null && item != Items.f_41852_) {
                    shelfStock.put(item, shelfStock.getOrDefault(item, 0) + shelf.getItem().m_41613_());
                }
            } else if (be instanceof Container container) {
                // Any other block entity that is a Container has every non-empty slot summed per
                // item.
                for (int i = 0; i < container.m_6643_(); i++) {
                    ItemStack s = container.m_8020_(i);
                    if (!s.m_41619_()) {
                        chestStock.put(s.m_41720_(), chestStock.getOrDefault(s.m_41720_(), 0) + s.m_41613_());
                    }
                }
            }
        }

        PacketHandler.sendToPlayer(new PacketSyncStock(shelfStock, chestStock), player);
    }
}
