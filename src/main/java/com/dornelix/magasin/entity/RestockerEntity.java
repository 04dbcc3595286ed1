/*
 * Runs a restocking mob that refills empty shelves from nearby containers. Its logic runs once
 * every 20 updates and follows targetShelf, targetChest and carriedItem. With nothing carried and
 * both targets set, it walks to the container and takes a matching stack. With an item carried and
 * a shelf target, it walks to the shelf and places it. With neither, findJob looks for a new job.
 * checkIfStuck runs on both walking legs and can end the job by dropping what it carries.
 */
package com.dornelix.magasin.entity;

import com.dornelix.magasin.block.entity.ShelfBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class RestockerEntity extends AbstractIllager {

    private BlockPos targetShelf = null;
    private BlockPos targetChest = null;
    /**
     * Holds the stack taken from the container and is empty otherwise. The arm pose reads it as
     * well.
     */
    private ItemStack carriedItem = ItemStack.f_41583_;
    /**
     * Counts from 0 to 20, so the job logic runs on every twentieth update and navigation is
     * issued again only then.
     */
    private int logicTick = 0;
    /**
     * Reset on a new job, a pickup, a placement, or any check where the m_26577_ test is false.
     */
    private int stuckTimer = 0;

    public RestockerEntity(EntityType<? extends AbstractIllager> pType, Level pLevel) {
        super(pType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractIllager.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22277_, 40.0D);
    }

    @Override
    protected void m_8099_() {
        // super is not called; the stroll can move it between jobs, while the job legs drive
        // navigation from m_8107_.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        return this.carriedItem.m_41619_() ? AbstractIllager.IllagerArmPose.NEUTRAL : AbstractIllager.IllagerArmPose.CROSSED;
    }

    @Override
    public void m_7895_(int pWave, boolean pIsNew) {
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_) return;

        logicTick++;
        if (logicTick < 20) return;
        logicTick = 0;

        if (carriedItem.m_41619_()) {
            // If takeFromChest cleared targetChest, this test fails on the next cycle and findJob
            // replaces or clears both targets.
            if (targetShelf != null && targetChest != null) {
                m_21573_().m_26519_(targetChest.m_123341_() + 0.5, targetChest.m_123342_(), targetChest.m_123343_() + 0.5, 1.3D);
                checkIfStuck();
                if (m_20183_().m_123314_(targetChest, 2.0D)) {
                    takeFromChest();
                }
            } else {
                findJob();
            }
        } else {
            if (targetShelf != null) {
                m_21573_().m_26519_(targetShelf.m_123341_() + 0.5, targetShelf.m_123342_(), targetShelf.m_123343_() + 0.5, 1.3D);
                checkIfStuck();
                if (m_20183_().m_123314_(targetShelf, 2.0D)) {
                    putOnShelf();
                }
            } else {
                // A carried stack with no shelf target is set to empty here; it is not dropped or
                // returned.
                this.carriedItem = ItemStack.f_41583_;
            }
        }
    }

    /**
     * Takes the first shelf in the 51 by 9 by 51 box that is empty but has a non-empty last item,
     * and for which a matching container exists. The container search is centred on the restocker,
     * not on the shelf, and it runs again for each such shelf.
     */
    private void findJob() {
        BlockPos center = m_20183_();
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-25, -4, -25), center.m_7918_(25, 4, 25))) {
            BlockEntity be = m_9236_().m_7702_(p);
            if (be instanceof ShelfBlockEntity shelf) {
                if (shelf.getItem().m_41619_() && !shelf.getLastItem().m_41619_()) {
                    ItemStack needed = shelf.getLastItem();
                    BlockPos foundChest = findChestContaining(needed);
                    if (foundChest != null) {
                        this.targetShelf = p.m_7949_();
                        this.targetChest = foundChest;
                        this.stuckTimer = 0;
                        return;
                    }
                }
            }
        }
        this.targetShelf = null;
        this.targetChest = null;
    }

    /**
     * Shelves are excluded, so stock is never taken from another shelf. Matching uses
     * ItemStack.m_41656_ on each slot, and the first container in iteration order wins.
     */
    private BlockPos findChestContaining(ItemStack needed) {
        BlockPos center = m_20183_();
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-30, -5, -30), center.m_7918_(30, 5, 30))) {
            BlockEntity be = m_9236_().m_7702_(p);
            if (be instanceof Container container && !(be instanceof ShelfBlockEntity)) {
                for (int i = 0; i < container.m_6643_(); i++) {
                    if (ItemStack.m_41656_(container.m_8020_(i), needed)) return p.m_7949_();
                }
            }
        }
        return null;
    }

    /**
     * The needed item is read again from the shelf on arrival, so a shelf whose last item changed
     * meanwhile is matched against its new value. When no slot matches, or either block entity is
     * gone, only targetChest is cleared, which sends the next cycle back to findJob.
     */
    private void takeFromChest() {
        BlockEntity be = m_9236_().m_7702_(targetChest);
        BlockEntity shelfBe = m_9236_().m_7702_(targetShelf);
        if (be instanceof Container container && shelfBe instanceof ShelfBlockEntity shelf) {
            ItemStack needed = shelf.getLastItem();
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (ItemStack.m_41656_(stack, needed)) {
                    // At most 64 come out of the first matching slot. Items in other slots are
                    // left behind even when that slot held fewer.
                    carriedItem = stack.m_41620_(64);
                    container.m_6596_();
                    stuckTimer = 0;
                    return;
                }
            }
        }
        this.targetChest = null;
    }

    private void putOnShelf() {
        BlockEntity be = m_9236_().m_7702_(targetShelf);
        // If the shelf is gone or holds something again, the stack stays carried and the targets
        // stay set. The restocker keeps heading there until the shelf is empty or checkIfStuck
        // ends the job.
        if (be instanceof ShelfBlockEntity shelf && shelf.getItem().m_41619_()) {
            // The shelf gets the stack from m_41777_, and the carried stack is then emptied, so
            // the two never share a stack.
            shelf.setItem(carriedItem.m_41777_());
            carriedItem = ItemStack.f_41583_;
            targetShelf = null;
            targetChest = null;
            stuckTimer = 0;
        }
    }

    private void checkIfStuck() {
        if (m_21573_().m_26577_()) {
            stuckTimer++;
            // That is six checks in a row, 20 updates apart. The job is then abandoned and the
            // carried stack is dropped where the restocker stands.
            if (stuckTimer > 5) { // plus de 5 vérifications (logique à 1 Hz)
                targetShelf = null;
                targetChest = null;
                m_19983_(carriedItem);
                carriedItem = ItemStack.f_41583_;
                m_21573_().m_26573_();
            }
        } else {
            // Only consecutive checks count: any check where the m_26577_ test is false starts the
            // count from zero again.
            stuckTimer = 0;
        }
    }

    @Override
    public SoundEvent m_7930_() {
        return null;
    }
}
