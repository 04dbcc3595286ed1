/*
 * Draws the item held by a shelf block entity as a small spinning item above the block on each
 * frame. It reads the stack from the block entity and applies its translate, scale and rotate
 * between the opening and closing pose-stack calls. It then hands the stack to the game's item
 * renderer with the block's light and overlay values.
 */
package com.dornelix.magasin.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.dornelix.magasin.block.entity.ShelfBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ShelfBlockEntityRenderer implements BlockEntityRenderer<ShelfBlockEntity> {
    public ShelfBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(ShelfBlockEntity be, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
        ItemStack stack = be.getItem();
        // An empty shelf draws nothing and returns before the pose stack is touched.
        if (stack.m_41619_()) return;
        
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 1.1, 0.5); // Top center
        poseStack.m_85841_(0.6f, 0.6f, 0.6f);
        // Rotate over time
        long time = Minecraft.m_91087_().f_91073_.m_46467_();
        // The angle is world time plus the partial tick, so it grows by one each tick and moves
        // smoothly between ticks instead of stepping.
        poseStack.m_252781_(Axis.f_252436_.m_252977_((time + partialTicks)));
        
        itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, combinedLight, combinedOverlay, poseStack, buffer, be.m_58904_(), 0);
        poseStack.m_85849_();
    }
}
