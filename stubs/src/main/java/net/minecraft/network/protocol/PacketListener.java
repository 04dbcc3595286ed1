// Stand-in for Minecraft's PacketListener: only a type.
package net.minecraft.network.protocol;

public interface PacketListener {
}
