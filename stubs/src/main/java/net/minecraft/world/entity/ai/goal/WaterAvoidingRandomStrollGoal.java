// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { this.mob = mob; }

    /**
     * Minecraft rolls 1 in 60 here, not 120.
     */
    @Override public boolean m_8036_() { return mob.m_217043_().m_188503_(120) == 0; }
}
