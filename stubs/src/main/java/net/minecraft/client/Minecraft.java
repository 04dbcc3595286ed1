// Stand-in for Minecraft's client: player, level, screen, font, options, hit result, window, item renderer.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.HitResult;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    @Nullable public ClientLevel f_91073_;
    @Nullable public LocalPlayer f_91074_;
    @Nullable public HitResult f_91077_;
    @Nullable public Screen f_91080_;
    /**
     * Fixed at 640 by 360 here; Minecraft's window follows the real game window.
     */
    private final Window window = new Window(640, 360);
    private final ItemRenderer itemRenderer = new ItemRenderer();
    /** The server side of this client's connection. */
    @Nullable public ServerPlayer serverPlayer;
    /** What the current frame drew, as readable lines. */
    public final List<String> frame = new ArrayList<>();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public Window m_91268_() { return window; }

    /**
     * Only stores and initialises the screen; Minecraft also calls removed() on the screen it
     * replaces.
     */
    public void m_91152_(@Nullable Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }
}
