// Stand-in for Forge's NetworkHooks: opens a menu on the server and its screen on the player's client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int windowId;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        // Never wraps and closes no open menu; Forge closes it first and takes the player's own
        // counter, which wraps at 100.
        int id = ++windowId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.serverPlayer != player) return;
        MenuType<?> type = menu.m_6772_();
        AbstractContainerMenu clientMenu = type.factory() instanceof IContainerFactory<?> f
                ? f.create(id, mc.f_91074_.m_150109_(), new FriendlyByteBuf())
                : type.factory().m_39994_(id, mc.f_91074_.m_150109_());
        MenuScreens.create(type, clientMenu, mc, provider.m_5446_());
    }
}
