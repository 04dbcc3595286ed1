/*
 * Runs at the end of each overworld tick and turns the day time into an hour. It charges online
 * players a cashier wage once as hour 21 begins. Every 60 ticks during opening hours it rolls once
 * per player to spawn a customer at the entrance. Both counters are static and shared by every
 * tick.
 */
package com.dornelix.magasin.world;

import com.dornelix.magasin.Magasin;
import com.dornelix.magasin.capability.PlayerShopProvider;
import com.dornelix.magasin.entity.CashierEntity;
import com.dornelix.magasin.entity.CustomerEntity;
import com.dornelix.magasin.network.PacketHandler;
import com.dornelix.magasin.network.PacketSyncShopData;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Magasin.MODID)
public class ShopSpawner {

    private static int spawnTimer = 0;
    /**
     * Holds the last hour seen; it is set to 21 right after paying, so the payment fires once per
     * evening instead of on every tick during hour 21.
     */
    private static int lastClosedHour = -1;
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)) return;
        if (level.m_46472_() != Level.f_46428_) return;

        // Gestion de l'horloge et du temps de la journée
        long time = level.m_46468_() % 24000;
        // Day time 0 is treated as 06:00, hence the +6 shift: time 15000 gives 15 + 6 = 21, the
        // pay hour, and time 18000 gives 24 % 24 = 0, midnight.
        int hours = (int)(((time / 1000L) + 6L) % 24L); // 0 = minuit

        // Payer les ouvriers à 21h00
        if (hours == 21 && lastClosedHour != 21) {
            payCashiers(level);
            lastClosedHour = 21;
        }
        if (hours != 21) lastClosedHour = hours;

        // Système de spawn de clients
        spawnTimer++;
        // At 20 ticks per second, 60 ticks is 3 seconds; the count keeps running outside opening
        // hours.
        if (spawnTimer < 60) return; // Teste toutes les 3 secondes
        spawnTimer = 0;

        // Clients de 7h00 à 21h00
        if (hours < 7 || hours >= 21) return;

        for (Player player : level.m_6907_()) {
            // nextInt(10) yields 0 to 9, so the chance is (level + 4) in 10: a level-1 shop spawns
            // a customer half the time, and level 6 or higher spawns one on every roll.
            player.getCapability(PlayerShopProvider.SHOP_DATA).ifPresent(cap -> {
                // Chance de spawn de client selon le niveau du magasin
                if (RANDOM.nextInt(10) < cap.getLevel() + 4) {
                    spawnCustomerAtEntrance(level);
                }
            });
        }
    }

    private static void payCashiers(ServerLevel level) {
        // Prélevé automatiquement à la fermeture
        // On cherche les caissières spawnées dans le magasin
        List<CashierEntity> cashiers = level.m_45976_(CashierEntity.class, 
            new AABB(-100, 0, -100, 100, 255, 100));
        
        // Counts cashiers only inside the box from -100 to 100 on x and z; with none found, nobody
        // is charged.
        int totalSalary = cashiers.size() * 10; // 10€ par employé par "jour" (simulation)
        if (totalSalary > 0) {
            for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
                player.getCapability(PlayerShopProvider.SHOP_DATA).ifPresent(cap -> {
                    // Every online player on the server pays the full total, and the sync packet
                    // then sends the new balance so the client shows it.
                    cap.subMoney(totalSalary);
                    PacketHandler.sendToPlayer(
                        new PacketSyncShopData(cap.getMoney(), cap.getLevel(), cap.getXp()), 
                        player
                    );
                    player.m_5661_(Component.m_237113_("Salaire des ouvriers payé : -" + totalSalary + "€"), true);
                });
            }
        }
    }

    private static void spawnCustomerAtEntrance(ServerLevel level) {
        // Position juste devant l'entrée
        BlockPos spawnPos = new BlockPos(0, WorldEvents.PLATFORM_HEIGHT, 23);
        
        if (level.m_46859_(spawnPos) && level.m_46859_(spawnPos.m_7494_())) {
            CustomerEntity customer = Magasin.CUSTOMER.get().m_20615_(level);
            if (customer != null) {
                // Centres the customer on the block and sets yaw 180, facing negative z, toward
                // the entrance at z=21.
                customer.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, 180.0F, 0.0F);
                level.m_7967_(customer);
            }
        }
    }
}
