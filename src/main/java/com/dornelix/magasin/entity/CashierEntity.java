/*
 * Runs a cashier mob that ties itself to a cash register block found near it, then keeps walking
 * to a spot beside that register and facing it. Every tenth update it gathers the CustomerEntity
 * instances around it that have picked an item but not yet paid, and takes payment for each one. A
 * payment adds the customer's buffered price to the shop data of the player found by m_45930_,
 * syncs that player, plays a sound at the register and marks the customer paid. assignedRegister
 * and scanTick are its only state.
 */
package com.dornelix.magasin.entity;

import com.dornelix.magasin.block.CashRegisterBlock;
import com.dornelix.magasin.capability.PlayerShopProvider;
import com.dornelix.magasin.network.PacketHandler;
import com.dornelix.magasin.network.PacketSyncShopData;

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
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CashierEntity extends PathfinderMob {

    /**
     * Stays null until findRegister finds a register. While set and still holding a
     * CashRegisterBlock, each update goes to the scan branch; otherwise the search runs again.
     */
    private BlockPos assignedRegister = null;
    /**
     * Counts only updates that have a valid register. It is not reset when the register is lost,
     * so counting resumes where it stopped.
     */
    private int scanTick = 0;

    public CashierEntity(EntityType<? extends PathfinderMob> pType, Level pLevel) {
        super(pType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 20.0D);
    }

    /**
     * super is not called, so these two goals are all it has: it floats and looks at customers
     * rather than players. All walking comes from the navigation call in m_8107_.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, CustomerEntity.class, 8.0F));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_ ) return;

        // The block is checked again on every update, so a broken or replaced register sends the
        // cashier back to findRegister on the same update.
        if (assignedRegister != null && m_9236_().m_8055_(assignedRegister).m_60734_() instanceof CashRegisterBlock) {
            BlockPos standingPos = assignedRegister.m_122012_();
            // The target is the m_122012_ neighbour of the register, moved by 0.5 on X and Z to
            // the block centre. It is issued again on each update.
            m_21573_().m_26519_(standingPos.m_123341_() + 0.5, standingPos.m_123342_(), standingPos.m_123343_() + 0.5, 1.0D);
            m_21563_().m_24946_(assignedRegister.m_123341_() + 0.5, assignedRegister.m_123342_() + 1, assignedRegister.m_123343_() + 0.5);

            scanTick++;
            if (scanTick >= 10) { // 2 Hz
                scanTick = 0;
                processCustomers();
            }
        } else {
            findRegister();
        }
    }

    /**
     * Scans a 31 by 7 by 31 box (offsets -15..15, -3..3, -15..15, 6727 positions) and keeps the
     * first register in iteration order, not the closest. When none is found, assignedRegister
     * stays null and the whole scan repeats on the next update.
     */
    private void findRegister() {
        BlockPos center = this.m_20183_();
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-15, -3, -15), center.m_7918_(15, 3, 15))) {
            if (m_9236_().m_8055_(p).m_60734_() instanceof CashRegisterBlock) {
                assignedRegister = p.m_7949_();
                break;
            }
        }
    }

    private void processCustomers() {
        // On cherche les clients ayant fini leurs achats dans la zone d'encaissement
        List<CustomerEntity> customers = m_9236_().m_45976_(
                CustomerEntity.class,
                this.m_20191_().m_82400_(4.0)
        );

        // setPaid(true) at the end of executePayment removes a customer from later scans. When the
        // owner lookup fails, executePayment returns before that call, so the same customer is
        // tried again 10 updates later.
        for (CustomerEntity customer : customers) {
            if (customer.hasPickedItem() && !customer.hasPaid()) {
                executePayment(customer);
            }
        }
    }

    /**
     * Without a ServerPlayer owner, nothing happens at all: no money, no sound, and the customer
     * is not marked paid. When the owner has no SHOP_DATA, the sound still plays and the customer
     * is still marked paid.
     */
    private void executePayment(CustomerEntity customer) {
        Player owner = m_9236_().m_45930_(this, 100.0D);
        if (!(owner instanceof ServerPlayer serverPlayer)) return;

        serverPlayer.getCapability(PlayerShopProvider.SHOP_DATA).ifPresent(data -> {

            // On encaisse le prix enregistré par le client (customer)
            int priceToPay = customer.getSellPriceBuffer();

            data.addMoney(priceToPay);
            data.addSatisfiedCustomer();

            // Money, level and xp are read after the update, so the client sees the new total.
            PacketHandler.sendToPlayer(new PacketSyncShopData(data.getMoney(), data.getLevel(), data.getXp()), serverPlayer);
        });

        // Effet sonore de caisse
        m_9236_().m_5594_(null, assignedRegister, SoundEvents.f_11871_, SoundSource.BLOCKS, 1.0F, 1.2F);

        // Besides the flag, setPaid clears the customer's target register, stops its navigation
        // and moves it 0.5 on Z.
        customer.setPaid(true);
    }
}
