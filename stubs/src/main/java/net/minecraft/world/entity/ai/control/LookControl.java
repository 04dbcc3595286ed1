// Stand-in for Minecraft's LookControl: where the mob wants to look.
package net.minecraft.world.entity.ai.control;

public class LookControl {
    private double x, y, z;

    public void m_24946_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
