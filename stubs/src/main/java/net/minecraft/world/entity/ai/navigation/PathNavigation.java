// Stand-in for Minecraft's PathNavigation: moves the mob in a straight line, no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    private final Mob mob;
    private double[] target;
    private double speed;
    private boolean stuck;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new double[] {x, y, z};
        this.speed = speed;
        // Always true here, and the mob then moves straight through blocks, whereas Minecraft
        // returns false when it finds no path.
        return true;
    }

    public void m_26573_() { target = null; }
    public boolean m_26577_() { return stuck; }

    /** Moves speed x movement-speed blocks toward the target and stops on it. */
    public void m_7638_() {
        if (target == null) return;
        double step = speed * mob.m_21133_(Attributes.f_22279_);
        double dx = target[0] - mob.m_20185_(), dy = target[1] - mob.m_20186_(), dz = target[2] - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        stuck = step <= 0;
        if (dist <= step) {
            mob.m_6034_(target[0], target[1], target[2]);
            target = null;
        } else if (!stuck) {
            mob.m_6034_(mob.m_20185_() + dx * step / dist, mob.m_20186_() + dy * step / dist, mob.m_20189_() + dz * step / dist);
        }
    }
}
