// Stand-in for Minecraft's OpenDoorGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class OpenDoorGoal extends Goal {
    public OpenDoorGoal(Mob mob, boolean closeDoor) {}

    /** Straight-line navigation never paths through a door. */
    @Override public boolean m_8036_() { return false; }
}
