// Stand-in for Minecraft's Font: every shown character is 6 pixels wide; colour codes take no room.
package net.minecraft.client.gui;

public class Font {
    public int m_92895_(String text) { return text.replaceAll("§.", "").length() * 6; }
}
