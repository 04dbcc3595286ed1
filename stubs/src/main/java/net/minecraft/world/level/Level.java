// Stand-in for Minecraft's Level: block states, block entities, entities and the clock.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import org.jetbrains.annotations.Nullable;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    protected long gameTime, dayTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public boolean m_5776_() { return f_46443_; }
    @Nullable public MinecraftServer m_7654_() { return null; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    /** The stand-in world has no chunks: every position is loaded. */
    public boolean m_46749_(BlockPos pos) { return true; }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    public Map<BlockPos, BlockState> blocks() { return blocks; }
    public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }

    /** Sets the state; a new block replaces the old one's block entity with its own. Flag 2 tells clients. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Always reports success, where Minecraft returns false when the state is unchanged, and
        // no neighbour updates run here.
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock block) {
                BlockEntity be = block.m_142194_(pos, state);
                be.m_142339_(this);
                blockEntities.put(pos, be);
            }
        }
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        return true;
    }

    public abstract void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags);

    /** Adds the entity unless a listener cancels its EntityJoinLevelEvent. */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    /** Sounds are heard by no one in the stand-in. */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public List<Entity> getEntities() { return new ArrayList<>(entities); }

    public List<? extends Player> m_6907_() { return m_45976_(Player.class, null); }

    /**
     * A null box here matches all entities; Minecraft's method takes a box and searches only
     * inside it.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, @Nullable AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : getEntities()) if (type.isInstance(e) && (box == null || e.m_20191_().m_82381_(box))) found.add(type.cast(e));
        return found;
    }

    @Nullable public Player m_45930_(Entity entity, double maxDist) { return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), maxDist, false); }

    @Nullable
    public Player m_45924_(double x, double y, double z, double maxDist, boolean creativePlayers) {
        // The flag is ignored and spectators count here, whereas Minecraft skips spectators and,
        // when the flag is true, creative players too.
        Player nearest = null;
        double best = maxDist < 0 ? Double.MAX_VALUE : maxDist * maxDist;
        for (Player p : m_6907_()) {
            double dx = p.m_20185_() - x, dy = p.m_20186_() - y, dz = p.m_20189_() - z;
            double d = dx * dx + dy * dy + dz * dz;
            if (d < best) { best = d; nearest = p; }
        }
        return nearest;
    }
}
