// Stand-in for Minecraft's AbstractIllager (with Monster's and Raider's members the mod uses).
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public abstract class AbstractIllager extends PathfinderMob {
    protected AbstractIllager(EntityType<? extends AbstractIllager> type, Level level) { super(type, level); }

    /**
     * Empty builder here, while Minecraft's monster attributes already include attack damage and
     * follow range.
     */
    public static AttributeSupplier.Builder m_33035_() { return m_21552_(); }
    public IllagerArmPose m_6768_() { return IllagerArmPose.CROSSED; }
    public abstract void m_7895_(int wave, boolean unused);
    public abstract SoundEvent m_7930_();

    public enum IllagerArmPose { CROSSED, ATTACKING, SPELLCASTING, BOW_AND_ARROW, CROSSBOW_HOLD, CROSSBOW_CHARGE, CELEBRATING, NEUTRAL }
}
