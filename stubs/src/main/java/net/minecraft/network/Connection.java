// Stand-in for Minecraft's Connection: the host delivers packets in-process, so this is only a type.
package net.minecraft.network;

public class Connection {
}
