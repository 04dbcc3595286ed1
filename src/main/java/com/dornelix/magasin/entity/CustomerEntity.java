/*
 * Drives a customer mob through three stages chosen on each server update by hasPickedItem and
 * hasPaid: shopping, paying, then leaving. Shopping picks a random shelf that holds an item, walks
 * to it and takes one if the shelf price is at most about 30% above the buy price. A higher price
 * sets both flags, so the customer skips paying and leaves. Paying walks to a spot beside a
 * register and settles itself once a CashierEntity or a ServerPlayer is close, unless a
 * CashierEntity has already called setPaid. Leaving walks to a fixed exit, and m_146870_ is called
 * there or after 8000 updates.
 */
package com.dornelix.magasin.entity;

import com.dornelix.magasin.block.CashRegisterBlock;
import com.dornelix.magasin.block.entity.ShelfBlockEntity;
import com.dornelix.magasin.capability.PlayerShopProvider;
import com.dornelix.magasin.network.PacketHandler;
import com.dornelix.magasin.network.PacketSyncShopData;
import com.dornelix.magasin.util.ShopPrices;
import com.dornelix.magasin.world.WorldEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public class CustomerEntity extends PathfinderMob {

    /**
     * Cleared by tryPickItem in every case, and by the timeout in logicShopping.
     */
    private BlockPos targetShelf = null;
    /**
     * Set once by the first successful findNearbyRegister and kept until setPaid clears it.
     */
    private BlockPos targetRegister = null;
    private boolean hasPickedItem = false;
    private boolean hasPaid = false;
    /**
     * The shelf price captured when an item is taken. It stays 0 when the customer walks away over
     * a prohibitive price.
     */
    private int sellPriceBuffer = 0;
    /**
     * Counts every server update from creation across all stages. It drives both the 8000-update
     * cap and the 200-update shelf timeout.
     */
    private int tickCount = 0;
    /**
     * While positive, logicShopping only counts it down by one per update and does nothing else.
     */
    private int shoppingCooldown = 0;

    public CustomerEntity(EntityType<? extends PathfinderMob> pType, Level pLevel) {
        super(pType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22277_, 64.0D);
    }

    // Accesseurs pour le Cashier
    public boolean hasPickedItem() { return hasPickedItem; }
    public boolean hasPaid() { return hasPaid; }
    public int getSellPriceBuffer() { return sellPriceBuffer; }
    /**
     * Called by CashierEntity.executePayment and by completePayment. With true, the next update
     * goes to logicExit.
     */
    public void setPaid(boolean paid) {
        this.hasPaid = paid;
        this.targetRegister = null; // On oublie la caisse cible
        this.m_21573_().m_26573_(); // On stoppe toute navigation en cours

        // On décale l'entité d'un demi-bloc sur l'axe Z
        this.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_() + 0.5);
    }

    /**
     * The stroll at priority 4 can start only while hasPaid is false. Shelf and register movement
     * come from the navigation calls in m_8107_, not from goals.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D) {
            @Override
            public boolean m_8036_() {
                // EMPÊCHE LA MARCHE ALÉATOIRE SI LE CLIENT A PAYÉ
                return !hasPaid && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_ ) return;

        tickCount++;
        if (tickCount > 8000) {
            m_146870_();
            return;
        }

        // hasPaid is tested only after hasPickedItem, so the prohibitive-price path, which sets
        // both flags, goes straight to logicExit.
        if (!hasPickedItem) {
            logicShopping();
        } else if (!hasPaid) {
            logicPayment();
        } else {
            logicExit();
        }
    }

    private void logicShopping() {
        if (shoppingCooldown > 0) {
            shoppingCooldown--;
            return;
        }

        // 1. Recherche de cible
        if (targetShelf == null) {
            // The random roll gates the 101 by 11 by 101 shelf scan so it doesn't run on every
            // idle update. A scan that finds nothing adds a 100-update pause.
            if (m_217043_().m_188503_(50) == 0) { // Chance de trouver une cible
                targetShelf = findRandomShelfInStore();
                if (targetShelf == null) shoppingCooldown = 100; // Rien trouvé, on attend un peu
            }
        }
        // 2. Navigation vers l'étagère
        else {
            // Navigation is issued again on every update. The timeout below uses the global
            // tickCount, not the time since the target was chosen: a shelf picked at tickCount 199
            // is dropped at 200.
            m_21573_().m_26519_(targetShelf.m_123341_() + 0.5, targetShelf.m_123342_(), targetShelf.m_123343_() + 0.5, 1.3D);

            // The cooldown is set whether tryPickItem took an item, refused the price or found the
            // shelf gone.
            if (m_20183_().m_123314_(targetShelf, 1.8)) {
                tryPickItem();
                shoppingCooldown = 100; // 5 secondes avant le prochain achat
            }

            // Timeout si bloqué
            if (tickCount % 200 == 0) targetShelf = null;
        }
    }

    private void logicPayment() {
        // A failed search leaves the field null, so the 81 by 11 by 81 scan repeats on each paying
        // update until a register exists.
        if (targetRegister == null) targetRegister = findNearbyRegister();

        if (targetRegister != null) {
            // The customer waits at the m_122019_ neighbour of the register; the cashier stands at
            // a different neighbour, m_122012_.
            BlockPos waitSpot = targetRegister.m_122019_();
            m_21573_().m_26519_(waitSpot.m_123341_() + 0.5, waitSpot.m_123342_(), waitSpot.m_123343_() + 0.5, 1.4D);

            if (m_20183_().m_123314_(waitSpot, 1.5)) {
                m_21563_().m_24946_(targetRegister.m_123341_() + 0.5, targetRegister.m_123342_() + 1, targetRegister.m_123343_() + 0.5);

                // Vérification de la présence d'un caissier
                List<CashierEntity> cashiers = m_9236_().m_45976_(CashierEntity.class, new AABB(targetRegister).m_82400_(2.0));
                Player playerNearby = m_9236_().m_45924_(waitSpot.m_123341_(), waitSpot.m_123342_(), waitSpot.m_123343_(), 3.5, false);

                // Any CashierEntity near the register, or any ServerPlayer near the wait spot,
                // triggers payment. completePayment ends in setPaid, so this branch runs at most
                // once.
                if (!cashiers.isEmpty() || (playerNearby != null && playerNearby instanceof ServerPlayer)) {
                    completePayment();
                }
            }
        }
    }

    /**
     * Unlike the cashier path, the sound and setPaid happen even when no ServerPlayer owner is
     * found; only the money credit and sync are skipped.
     */
    private void completePayment() {
        Player owner = m_9236_().m_45930_(this, 100.0D);
        if (owner instanceof ServerPlayer serverPlayer) {
            serverPlayer.getCapability(PlayerShopProvider.SHOP_DATA).ifPresent(data -> {
                data.addMoney(sellPriceBuffer);
                data.addSatisfiedCustomer();
                PacketHandler.sendToPlayer(new PacketSyncShopData(data.getMoney(), data.getLevel(), data.getXp()), serverPlayer);
            });
        }
        m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_11871_, SoundSource.BLOCKS, 1.0F, 1.0F);

        setPaid(true);
    }

    /**
     * Removal depends only on Z reaching 22.5, so a customer that crosses that Z anywhere is
     * removed, not only at X 0.
     */
    private void logicExit() {
        // Point de sortie (ajuste ces coordonnées ou utilise la position actuelle + offset)
        BlockPos exit = new BlockPos(0, WorldEvents.PLATFORM_HEIGHT, 23);
        this.m_21573_().m_26519_(exit.m_123341_() + 0.5, exit.m_123342_(), exit.m_123343_() + 0.5, 1.4D);

        if (m_20189_() >= 22.5) { // Si la sortie est atteinte
            m_146870_();
        }
    }

    /**
     * Scans 101 by 11 by 101 positions (112,211) and collects every shelf whose item is not empty.
     * Shuffling and taking the first gives each one the same chance. Returns null when none is
     * found.
     */
    private BlockPos findRandomShelfInStore() {
        List<BlockPos> allShelves = new ArrayList<>();
        BlockPos center = m_20183_();
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-50, -5, -50), center.m_7918_(50, 5, 50))) {
            BlockEntity be = m_9236_().m_7702_(p);
            if (be instanceof ShelfBlockEntity shelf) {
                if (!shelf.getItem().m_41619_()) allShelves.add(p.m_7949_());
            }
        }
        if (!allShelves.isEmpty()) {
            Collections.shuffle(allShelves);
            return allShelves.get(0);
        }
        return null;
    }

    private void tryPickItem() {
        BlockEntity be = m_9236_().m_7702_(targetShelf);
        if (be instanceof ShelfBlockEntity shelf && !shelf.getItem().m_41619_()) {
            // 1. Calcul du prix de vente acceptable (Prix Achat + 30%)
            int buyPrice = ShopPrices.getBuyPrice(shelf.getItem().m_41720_());
            // Example: a buy price of 10 gives ceil(13.0) = 13, and 1 gives ceil(1.3) = 2. A buy
            // price of 0 gives 0, which the next line raises to 1.
            int maxAcceptable = (int) Math.ceil(buyPrice * 1.3);
            if (maxAcceptable <= buyPrice) maxAcceptable = buyPrice + 1;

            // The shelf's own price is what gets charged later, not the buy price. m_41774_(1)
            // takes a single item, and sync runs after that change.
            if (shelf.getPrice() <= maxAcceptable) {
                // Prix RAISONNABLE : On prend l'article
                this.sellPriceBuffer = shelf.getPrice();
                shelf.getItem().m_41774_(1);
                shelf.sync();
                this.hasPickedItem = true;
            } else {
                // Prix PROHIBITIF : Le client change d'avis immédiatement
                this.hasPickedItem = true; // Pour sortir de la boucle de recherche
                this.hasPaid = true;      // Pour qu'il ignore les caisses et s'en aille
            }
        }
        // Cleared on every path, including a missing or emptied shelf, so shopping picks a new
        // target after the cooldown.
        this.targetShelf = null;
    }

    /**
     * Returns the first register in iteration order within the 81 by 11 by 81 box, which is not
     * necessarily the nearest one.
     */
    private BlockPos findNearbyRegister() {
        BlockPos center = m_20183_();
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-40, -5, -40), center.m_7918_(40, 5, 40))) {
            if (m_9236_().m_8055_(p).m_60734_() instanceof CashRegisterBlock) return p.m_7949_();
        }
        return null;
    }
}
