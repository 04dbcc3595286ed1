// Stand-in for Minecraft's ItemRenderer: records each item drawn in the world with its place and turn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.jetbrains.annotations.Nullable;

public class ItemRenderer {
    /**
     * Only records the item, its translated position and yaw; nothing is drawn, unlike Minecraft.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffer, @Nullable Level level, int seed) {
        Matrix4f m = pose.pose();
        Vector3f at = m.transformPosition(new Vector3f());
        double yaw = Math.toDegrees(Math.atan2(-m.m20(), m.m00()));
        Minecraft.m_91087_().frame.add(String.format("item %s %s at %.2f,%.2f,%.2f yaw %.0f", stack, context, at.x, at.y, at.z, yaw));
    }
}
