// Stand-in for Minecraft's GuiGraphics: records what is drawn as readable lines.
package net.minecraft.client.gui;

import java.util.List;
import net.minecraft.world.item.ItemStack;

/**
 * Records each call as a text line and draws nothing, unlike Minecraft's GuiGraphics.
 */
public class GuiGraphics {
    private final List<String> lines;

    public GuiGraphics(List<String> lines) { this.lines = lines; }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text %d,%d #%08X %s", x, y, color, text));
        return x + font.m_92895_(text);
    }

    public void m_280137_(Font font, String text, int centerX, int y, int color) { m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, color, true); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { lines.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color)); }
    public void m_280637_(int x, int y, int width, int height, int color) { lines.add(String.format("outline %d,%d %dx%d #%08X", x, y, width, height, color)); }
    public void m_280203_(ItemStack stack, int x, int y) { lines.add(String.format("item %d,%d %s", x, y, stack)); }
}
