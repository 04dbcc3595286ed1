// Stand-in for Minecraft's ClientLevel: the client's own copy of the server's blocks, with its clock and entities.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class ClientLevel extends Level {
    private final ServerLevel server;

    /**
     * Reads the server's clock and entities directly; Minecraft's ClientLevel gets them from
     * packets.
     */
    public ClientLevel(ServerLevel server) {
        super(true, server.m_46472_());
        this.server = server;
        server.clientCopy = this;
    }

    @Override public long m_46467_() { return server.m_46467_(); }
    @Override public long m_46468_() { return server.m_46468_(); }
    @Override public List<Entity> getEntities() { return server.getEntities(); }

    /**
     * Empty; Minecraft's ClientLevel has its renderer redraw the block.
     */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void handleBlockUpdate(BlockPos pos, BlockState state, @Nullable Packet<?> packet) {
        m_7731_(pos, state, 0);
        if (packet instanceof ClientboundBlockEntityDataPacket data && m_7702_(pos) != null) m_7702_(pos).onDataPacket(null, data);
    }
}
