// Stand-in for Minecraft's MultiBufferSource: only a type (nothing is really drawn).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
