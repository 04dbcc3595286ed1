// Stand-in for Minecraft's Packet: only a type.
package net.minecraft.network.protocol;

public interface Packet<T extends PacketListener> {
}
