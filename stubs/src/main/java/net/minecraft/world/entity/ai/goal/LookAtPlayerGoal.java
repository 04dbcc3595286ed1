// Stand-in for Minecraft's LookAtPlayerGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAt;
    private final float range;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float range) {
        this.mob = mob;
        this.lookAt = lookAt;
        this.range = range;
    }

    /**
     * Skips Minecraft's 2% roll, so any such entity in range counts.
     */
    @Override public boolean m_8036_() { return !mob.m_9236_().m_45976_(lookAt, mob.m_20191_().m_82400_(range)).isEmpty(); }
}
