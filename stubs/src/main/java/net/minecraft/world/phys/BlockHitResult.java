// Stand-in for Minecraft's BlockHitResult: a looked-at block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    public BlockHitResult(BlockPos pos) { this.pos = pos; }

    public BlockPos m_82425_() { return pos; }
    @Override public Type m_6662_() { return Type.BLOCK; }
}
