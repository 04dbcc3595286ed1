/*
 * Draws a shop HUD as a Forge IGuiOverlay lambda: a fixed money label, the game clock with
 * open/closed status, and a price box for any looked-at block entity that is a Container. The box
 * reads its price from the entity's persistent data under "shop_price" and its item from slot 0.
 * Labels are literal French strings rather than translation keys.
 */
package com.dornelix.magasin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class HUDOverlay {
    private static final int BG_COLOR = 0xCC000000;
    private static final int ACCENT_COLOR = 0xFF00AAFF;

    /**
     * Both checks return before anything is drawn.
     */
    public static final IGuiOverlay HUD_SHOP = (gui, guiGraphics, partialTick, width, height) -> {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) return;
        if (minecraft.f_91066_.f_92062_) return;

        renderMoney(minecraft, guiGraphics);
        renderTime(minecraft, guiGraphics, width);

        HitResult hit = minecraft.f_91077_;
        if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos pos = ((BlockHitResult)hit).m_82425_();
            BlockEntity be = minecraft.f_91073_.m_7702_(pos);

            // Any container qualifies, not only shelves, and the box appears only when slot 0
            // holds an item or the price is positive.
            if (be instanceof Container container) {
                int priceVal = be.getPersistentData().m_128451_("shop_price");
                ItemStack stack = container.m_8020_(0);

                // On affiche si il y a un item OU si un prix positif est configuré
                if (!stack.m_41619_() || priceVal > 0) {
                    renderShelfBox(minecraft, guiGraphics, width, height, stack, priceVal);
                }
            }
        }
    };

    private static void renderMoney(Minecraft mc, GuiGraphics guiGraphics) {
        String text = "Argent: 100€";
        int w = mc.f_91062_.m_92895_(text);
        guiGraphics.m_280509_(5, 5, 15 + w, 20, BG_COLOR);
        // The outline takes a width and a height, not corners: 10 + w by 15 from (5, 5) ends at 15
        // + w and 20, the same corners as the fill.
        guiGraphics.m_280637_(5, 5, 10 + w, 15, 0xFF555555);
        guiGraphics.m_280056_(mc.f_91062_, text, 10, 8, 0xFFFFCC00, false);
    }

    private static void renderTime(Minecraft mc, GuiGraphics guiGraphics, int width) {
        long time = mc.f_91073_.m_46468_() % 24000;
        // Same conversion as ClientEvents: 1000 ticks per hour, offset so time 0 reads 06h00, and
        // 0.06 turns the remaining ticks into minutes.
        int hours = (int) ((time / 1000 + 6) % 24);
        int minutes = (int) ((time % 1000) * 0.06);
        String timeStr = String.format("%02dh%02d", hours, minutes);
        boolean isOpen = hours >= 7 && hours < 21;
        String status = isOpen ? "OUVERT" : "FERMÉ";
        String text = timeStr + " [" + status + "]";
        int w = mc.f_91062_.m_92895_(text);
        guiGraphics.m_280509_(width - w - 15, 5, width - 5, 20, BG_COLOR);
        guiGraphics.m_280637_(width - w - 15, 5, w + 10, 15, 0xFF555555);
        guiGraphics.m_280056_(mc.f_91062_, text, width - w - 10, 8, isOpen ? 0xFF00FF00 : 0xFFFF0000, false);
    }

    private static void renderShelfBox(Minecraft mc, GuiGraphics guiGraphics, int width, int height, ItemStack stack, int price) {
        // Texte si vide mais configuré
        String name = stack.m_41619_() ? "Vide" : stack.m_41786_().getString();
        String priceText = "Prix: " + price + "€";

        // The extra 35 px leave room for the 16 px icon at x + 8 and the text starting at x + 30.
        int boxW = Math.max(mc.f_91062_.m_92895_(name), mc.f_91062_.m_92895_(priceText)) + 35;
        int boxH = 32;

        int x = width / 2 - boxW / 2;
        int y = height / 2 + 25;

        // Fond + Bordure
        guiGraphics.m_280509_(x, y, x + boxW, y + boxH, BG_COLOR);
        guiGraphics.m_280637_(x, y, boxW, boxH, ACCENT_COLOR);

        // Item visuel (seulement si il y a un item)
        if (!stack.m_41619_()) {
            guiGraphics.m_280203_(stack, x + 8, y + 8);
        }

        guiGraphics.m_280056_(mc.f_91062_, name, x + 30, y + 6, 0xFFFFFFFF, false);
        guiGraphics.m_280056_(mc.f_91062_, priceText, x + 30, y + 18, 0xFFFFCC00, false);
    }
}
