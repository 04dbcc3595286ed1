// Stand-in for Forge's ForgeGui: only a type.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
