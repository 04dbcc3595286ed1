/*
 * Makes the shelf a block that carries a ShelfBlockEntity and draws with its model. Using it lets
 * a player put a held stack on the shelf when the shelf is empty.
 */
package com.dornelix.magasin.block;

import com.dornelix.magasin.block.entity.ShelfBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The shelf: holds a ShelfBlockEntity. Right-clicking an empty shelf with a stack puts the whole
 * stack on it.
 */
public class ShelfBlock extends BaseEntityBlock {
    public ShelfBlock(Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ShelfBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The change runs only where f_46443_ is false; on the other side nothing changes, and
        // only the result below is returned.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof ShelfBlockEntity shelf) {
            ItemStack held = player.m_21120_(hand);
            // A shelf that already holds something is left as it is, so this never tops up or
            // swaps; for example, 5 held on an empty shelf gives 5 on the shelf and an empty hand.
            if (shelf.getItem().m_41619_() && !held.m_41619_()) {
                shelf.setItem(held.m_41777_());
                player.m_21008_(hand, ItemStack.f_41583_);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
