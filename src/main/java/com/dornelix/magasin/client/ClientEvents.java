/*
 * Draws the client HUD after each GUI render through the Forge event bus: a money and level panel,
 * a clock with open/closed status, a timed tutorial box, a bottom-left stock list that scrolls, a
 * short centred notification, and a price panel when the crosshair is on a shelf. All state sits
 * in static fields: other code writes currentMoney, currentLevel and currentXp, showNotification
 * starts a message, and updateStocksFromServer replaces the two stock maps. Every timer counts
 * render calls, not game ticks, so on-screen durations depend on frame rate.
 */
package com.dornelix.magasin.client;

import com.dornelix.magasin.Magasin;
import com.dornelix.magasin.block.entity.ShelfBlockEntity;
import com.dornelix.magasin.util.ShopPrices;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Magasin.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvents {

    private static final int BG_COLOR = 0xCC000000;
    private static final int ACCENT_COLOR = 0xFF00AAFF;

    /**
     * Placeholder values shown until other code writes the real ones.
     */
    public static int currentMoney = 100;
    public static int currentLevel = 1;
    public static int currentXp = 0;
    public static String notificationText = "";
    public static int notificationColor = 0xFFFFFF;
    /**
     * Render frames left to show the notification; showNotification sets it to 30.
     */
    public static int notificationTimer = 0;

    /**
     * Render frames left for the tutorial box, counted from class load; nothing here resets it.
     */
    private static int tutorialTimer = 1200;

    // --- Gestion du défilement des stocks ---
    private static Map<Item, Integer> shelfStock = new LinkedHashMap<>();
    /**
     * LinkedHashMap keeps insertion order, so the merged list and the scrolling stay stable
     * between frames. updateStocksFromServer swaps in whatever maps the caller passes.
     */
    private static Map<Item, Integer> chestStock = new LinkedHashMap<>();
    private static int scrollTimer = 0;
    /**
     * scrollIndex is the item shown on the bottom row; scrollTimer counts frames toward the next
     * step.
     */
    private static int scrollIndex = 0;

    public static void showNotification(String text, int color) {
        notificationText = text; notificationColor = color; notificationTimer = 30;
    }

    public static void updateStocksFromServer(Map<Item, Integer> shelf, Map<Item, Integer> chest) {
        shelfStock = shelf;
        chestStock = chest;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Draws nothing without a player or a level, or while that options flag is set.
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91066_.f_92062_) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();

        renderMainHUD(mc, guiGraphics, width);
        renderTutorial(mc, guiGraphics, width);
        renderStockHUD(mc, guiGraphics, height);

        // The countdown runs even while a screen is open, but the text is drawn only when no
        // screen is open.
        if (notificationTimer > 0) {
            notificationTimer--;
            if (mc.f_91080_ == null) {
                int tx = width / 2, ty = height / 2 - 40;
                guiGraphics.m_280137_(mc.f_91062_, notificationText, tx, ty, notificationColor);
            }
        }

        // Only block hits are checked. The block entity comes from the client level, so the shelf
        // data is whatever the last sync delivered.
        HitResult hit = mc.f_91077_;
        if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos pos = ((BlockHitResult) hit).m_82425_();
            BlockEntity be = mc.f_91073_.m_7702_(pos);
            if (be instanceof ShelfBlockEntity shelf) {
                renderShelfInfo(mc, guiGraphics, width, height, shelf);
            }
        }
    }

    private static void renderMainHUD(Minecraft mc, GuiGraphics guiGraphics, int width) {
        String moneyText = Component.m_237110_("hud.magasin.money", currentMoney).getString();
        guiGraphics.m_280509_(5, 5, 15 + mc.f_91062_.m_92895_(moneyText), 20, BG_COLOR);
        guiGraphics.m_280056_(mc.f_91062_, moneyText, 10, 8, 0xFFFFCC00, false);

        // The xp needed is level * 100, the same threshold PlayerShopData.addXp uses.
        String levelText = Component.m_237110_("hud.magasin.level", currentLevel, currentXp, (currentLevel * 100)).getString();
        int lw = mc.f_91062_.m_92895_(levelText);
        guiGraphics.m_280509_(5, 22, 15 + lw, 37, BG_COLOR);
        guiGraphics.m_280056_(mc.f_91062_, levelText, 10, 25, 0xFF00FF00, false);
        guiGraphics.m_280509_(10, 34, 10 + lw, 35, 0xFF444444);
        // The double division keeps the ratio from truncating to zero: with a 100 px wide text, 50
        // xp at level 1 fills 50 px.
        int xpW = (int)(lw * ((double)currentXp / (currentLevel * 100)));
        guiGraphics.m_280509_(10, 34, 10 + xpW, 35, 0xFF00FF00);

        // Day time is taken modulo 24000 at 1000 ticks per hour, with a 6-hour offset so time 0
        // reads 06h00. Time 7500 gives hours (7 + 6) % 24 = 13 and minutes 500 * 0.06 = 30, so
        // "13h30".
        long time = mc.f_91073_.m_46468_() % 24000;
        int hours = (int) ((time / 1000 + 6) % 24);
        String timeStr = String.format("%02dh%02d", hours, (int)((time % 1000) * 0.06));
        // Open from 07h00 through 20h59.
        boolean isOpen = hours >= 7 && hours < 21;
        String status = Component.m_237115_(isOpen ? "hud.magasin.open" : "hud.magasin.closed").getString();
        String fullTimeText = timeStr + " [" + status + "]";
        int tw = mc.f_91062_.m_92895_(fullTimeText);

        guiGraphics.m_280509_(width - tw - 15, 5, width - 5, 20, BG_COLOR);
        guiGraphics.m_280056_(mc.f_91062_, fullTimeText, width - tw - 10, 8, isOpen ? 0xFF00FF00 : 0xFFFF0000, false);
    }

    private static void renderStockHUD(Minecraft mc, GuiGraphics guiGraphics, int height) {
        // Fusionne les deux stocks pour avoir la liste totale (évite les doublons)
        List<Item> allItems = new ArrayList<>(shelfStock.keySet());
        for (Item item : chestStock.keySet()) {
            if (!allItems.contains(item)) {
                allItems.add(item);
            }
        }

        if (allItems.isEmpty()) return; // Aucun stock : rien à dessiner

        // Défilement automatique (change d'article toutes les 80 frames)
        if (allItems.size() > 6) {
            scrollTimer++;
            if (scrollTimer >= 80) {
                scrollTimer = 0;
                scrollIndex++;
                if (scrollIndex >= allItems.size()) {
                    scrollIndex = 0;
                }
            }
        } else {
            // Prevents a stale index from a longer list from offsetting a short one.
            scrollIndex = 0; // Reset si on a retiré des items
        }

        // Positionnement tout en bas à gauche
        int x = 10;
        int y = height - 15;

        // Limite l'affichage à 6 articles simultanés maximum
        int maxDisplay = Math.min(6, allItems.size());
        int boxWidth = 185;
        int boxHeight = 18;

        // Panneau principal de gestion de stock
        guiGraphics.m_280056_(mc.f_91062_, Component.m_237110_("hud.magasin.stock_mgmt", allItems.size()).getString(), x, y - (maxDisplay * boxHeight) - 10, ACCENT_COLOR, true);

        for (int i = 0; i < maxDisplay; i++) {
            // The modulo wraps the window: with 8 items and scrollIndex 5, rows show items 5, 6,
            // 7, 0, 1, 2.
            int index = (scrollIndex + i) % allItems.size();
            Item item = allItems.get(index);
            // Row 0 is the lowest and later rows stack upward.
            int itemY = y - 16 - (i * boxHeight);

            int inShelf = shelfStock.getOrDefault(item, 0);
            int inChest = chestStock.getOrDefault(item, 0);

            // Dessine l'icône de l'item
            ItemStack stack = new ItemStack(item);
            guiGraphics.m_280509_(x - 2, itemY - 2, x + boxWidth, itemY + 16, 0x99000000); // Fond semi-transparent
            guiGraphics.m_280203_(stack, x, itemY);

            // Coupe le nom de l'item si trop long
            String name = stack.m_41786_().getString();
            // Names longer than 12 characters are cut to 10 plus "..", so a row name never exceeds
            // 12 characters.
            if (name.length() > 12) name = name.substring(0, 10) + "..";

            // Affichage compact : Nom | étagère | stockage
            String rowText = String.format("§f%s §7| §b%s:%d §7| §e%s:%d", name, Component.m_237115_("hud.magasin.shelf_abbr").getString(), inShelf, Component.m_237115_("hud.magasin.storage_abbr").getString(), inChest);
            guiGraphics.m_280056_(mc.f_91062_, rowText, x + 20, itemY + 4, 0xFFFFFF, false);
        }
    }

    private static void renderTutorial(Minecraft mc, GuiGraphics guiGraphics, int width) {
        if (tutorialTimer > 0) {
            tutorialTimer--;
            int boxW = 180; int boxH = 60; int x = width - boxW - 10; int y = 25;

            guiGraphics.m_280509_(x, y, x + boxW, y + boxH, 0xAA000000);
            guiGraphics.m_280637_(x, y, boxW, boxH, 0xFF555555);

            guiGraphics.m_280056_(mc.f_91062_, Component.m_237115_("hud.magasin.tutorial.title").getString(), x + 5, y + 5, 0xFFFFFF, false);
            guiGraphics.m_280056_(mc.f_91062_, Component.m_237115_("hud.magasin.tutorial.l1").getString(), x + 5, y + 15, 0xFFFFFF, false);
            guiGraphics.m_280056_(mc.f_91062_, Component.m_237115_("hud.magasin.tutorial.l2").getString(), x + 5, y + 25, 0xFFFFFF, false);
            guiGraphics.m_280056_(mc.f_91062_, Component.m_237115_("hud.magasin.tutorial.l3").getString(), x + 5, y + 35, 0xFFFFFF, false);
            guiGraphics.m_280056_(mc.f_91062_, Component.m_237115_("hud.magasin.tutorial.l4").getString(), x + 5, y + 45, 0xFFFFFF, false);
        }
    }

    /**
     * Falls back to the shelf's remembered item when it is empty, so an emptied shelf still shows
     * what it sold, with a red tint and the out-of-stock text.
     */
    private static void renderShelfInfo(Minecraft mc, GuiGraphics guiGraphics, int width, int height, ShelfBlockEntity shelf) {
        ItemStack stack = shelf.getItem();
        ItemStack memory = shelf.getLastItem();
        ItemStack activeItem = stack.m_41619_() ? memory : stack;

        if (activeItem.m_41619_()) return;

        int buyPrice = ShopPrices.getBuyPrice(activeItem.m_41720_());
        // The ceiling is 30% above the buy price, rounded up, but below a buy price of 20 it is
        // only one more. A buy price of 50 gives ceil(65.0) = 65, and 10 gives 11 instead of 13.
        int maxPrice = (int) Math.ceil(buyPrice * 1.3);
        if(buyPrice < 20) maxPrice = buyPrice + 1;

        String name = activeItem.m_41786_().getString();
        String stockText = stack.m_41619_() ? Component.m_237115_("hud.magasin.out_of_stock").getString() : Component.m_237110_("hud.magasin.stock", stack.m_41613_()).getString();
        String priceText = Component.m_237110_("hud.magasin.price", shelf.getPrice()).getString();
        String maxText = Component.m_237110_("hud.magasin.max_price", maxPrice).getString();

        // The width fits the widest of the name, stock and max texts plus 45 px for the icon and
        // padding; the price text is not measured.
        int boxW = Math.max(mc.f_91062_.m_92895_(name), Math.max(mc.f_91062_.m_92895_(maxText), mc.f_91062_.m_92895_(stockText))) + 45;
        int boxH = 55; int x = width / 2 - boxW / 2; int y = height / 2 + 25;

        guiGraphics.m_280509_(x, y, x + boxW, y + boxH, BG_COLOR);
        guiGraphics.m_280637_(x, y, boxW, boxH, ACCENT_COLOR);
        guiGraphics.m_280203_(activeItem, x + 8, y + 18);

        if (stack.m_41619_()) guiGraphics.m_280509_(x + 8, y + 18, x + 24, y + 34, 0x44FF0000);

        guiGraphics.m_280056_(mc.f_91062_, name, x + 30, y + 6, stack.m_41619_() ? 0xFFFF5555 : 0xFFFFFFFF, false);
        guiGraphics.m_280056_(mc.f_91062_, stockText, x + 30, y + 16, stack.m_41619_() ? 0xFFFF0000 : 0xFFCCCCCC, false);
        guiGraphics.m_280056_(mc.f_91062_, priceText, x + 30, y + 28, 0xFFFFCC00, false);
        guiGraphics.m_280056_(mc.f_91062_, maxText, x + 30, y + 38, 0xFF55FFFF, false);
    }
}
