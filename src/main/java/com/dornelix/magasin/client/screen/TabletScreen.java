/*
 * Shows a tabbed shop panel whose rows are real buttons and text boxes, moved by hand to act as a
 * scrolling list. refreshContent rebuilds the tabs, a night-only next-day button and the rows of
 * the current tab. It records each row in rows, so updateWidgetPositions can reposition them
 * whenever the scroll offset changes. Every action goes to the server as a PacketBuyRequest
 * carrying an action name, an item id and a count. Rendering draws a flat frame and the tab
 * underline, then draws on top any notification held in ClientEvents.
 */
package com.dornelix.magasin.client.screen;

import com.dornelix.magasin.Magasin;
import com.dornelix.magasin.client.ClientEvents;
import com.dornelix.magasin.menu.TabletMenu;
import com.dornelix.magasin.network.PacketBuyRequest;
import com.dornelix.magasin.network.PacketHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class TabletScreen extends AbstractContainerScreen<TabletMenu> {

    // Flat Colors
    private static final int BG_COLOR = 0xEE111111;
    private static final int BORDER_COLOR = 0xFF555555;
    private static final int ACCENT_COLOR = 0xFF00AAFF; // Blue accent

    /**
     * Index of the selected tab: 0 is articles, 1 is shelves and 2 is workers. It picks which rows
     * are built and where the underline is drawn.
     */
    private int currentTab = 0;
    /**
     * Pixel offset of the row list, kept between 0 and maxScroll by the wheel handler.
     */
    private double scrollAmount = 0;
    private int maxScroll = 0;

    /**
     * Item rows have a quantity box and a buy button. Header and action rows leave editBox null
     * and have only a button.
     */
    private static class ScrollRow {
        public final EditBox editBox;
        public final Button button;

        public ScrollRow(EditBox editBox, Button button) {
            this.editBox = editBox;
            this.button = button;
        }
    }

    private final List<ScrollRow> rows = new ArrayList<>();
    private static final int CONTENT_HEIGHT = 220; // Viewport height

    public TabletScreen(TabletMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The background fill uses these values as the panel's width and height, 260 by 320.
        this.f_97726_ = 260;
        this.f_97727_ = 320;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97730_ = -1000; // Hide player inventory label
        this.f_97728_ = -1000; // Hide container title
        refreshContent();
    }

    /**
     * Called on init and on each tab switch. Clearing rows first keeps rows from earlier builds
     * out of the scroll layout, and only the tab buttons reset the scroll offset.
     */
    private void refreshContent() {
        this.m_169413_();
        rows.clear();

        int startX = this.f_97735_ + 10;
        int tabY = this.f_97736_ + 30;

        // Tabs
        addTabButton("gui.magasin.tab.articles", 0, startX, tabY, 75);
        addTabButton("gui.magasin.tab.shelves", 1, startX + 80, tabY, 75);
        addTabButton("gui.magasin.tab.workers", 2, startX + 160, tabY, 75);

        // Next Day Button if night (21h to 7h)
        long dayTime = this.f_96541_.f_91073_.m_46468_() % 24000L;
        // Level time is taken modulo a 24000-tick day and shifted by 6 hours, so tick 0 is 06h.
        // For example, 15000 gives 21h and 18000 gives 0h, which both show the button, while 1000
        // gives 7h and hides it.
        int hours = (int) ((dayTime / 1000L + 6) % 24);
        if (hours >= 21 || hours < 7) {
            this.m_142416_(Button.m_253074_(Component.m_237115_("gui.magasin.button.next_day"), b -> {
                PacketHandler.sendToServer(new PacketBuyRequest("next_day", "", 0));
            }).m_252987_(startX, this.f_97736_ + 55, 240, 20).m_253136_());
        }

        // Scrollable Content
        if (currentTab == 0) {
            addRowHeader("--- NOURRITURE ---");
            addRowItem(Items.f_42406_, "10€");
            addRowItem(Items.f_42410_, "5€");
            addRowItem(Items.f_42580_, "25€");
            addRowItem(Items.f_42436_, "100€");
            addRowItem(Items.f_42619_, "3€");
            addRowItem(Items.f_42620_, "3€");
            addRowItem(Items.f_42572_, "4€");
            addRowItem(Items.f_42502_, "30€");
            addRowItem(Items.f_42687_, "15€");
            addRowItem(Items.f_42787_, "12€");

            addRowHeader("--- ÉQUIPEMENT FER ---");
            addRowItem(Items.f_42383_, "50€");
            addRowItem(Items.f_42385_, "60€");
            addRowItem(Items.f_42386_, "55€");
            addRowItem(Items.f_42384_, "40€");
            addRowItem(Items.f_42468_, "80€");
            addRowItem(Items.f_42469_, "150€");
            addRowItem(Items.f_42470_, "120€");
            addRowItem(Items.f_42471_, "70€");

            addRowHeader("--- ÉQUIPEMENT DIAMANT ---");
            addRowItem(Items.f_42388_, "250€");
            addRowItem(Items.f_42390_, "300€");
            addRowItem(Items.f_42391_, "280€");
            addRowItem(Items.f_42472_, "400€");
            addRowItem(Items.f_42473_, "600€");

            addRowHeader("--- ÉQUIPEMENT NETHERITE ---");
            addRowItem(Items.f_42393_, "800€");
            addRowItem(Items.f_42395_, "1000€");
            addRowItem(Items.f_42481_, "1800€");

            addRowHeader("--- NATURE & RESSOURCES ---");
            addRowItem(Items.f_42799_, "10€");
            addRowItem(Items.f_42404_, "2€");
            addRowItem(Items.f_42447_, "40€");
            addRowItem(Items.f_42448_, "100€");
            addRowItem(Items.f_42584_, "150€");
            addRowItem(Items.f_41999_, "50€");

            addRowHeader("--- SPÉCIAL ---");
            addRowItem(Items.f_42747_, "2000€");
            addRowItem(Items.f_151059_, "200€");
            addRowItem(Items.f_42524_, "120€");

            addRowHeader("--- EXPANSION ---");
            addRowButton("gui.magasin.button.expand", "expand");
        } else if (currentTab == 1) {
            addRowHeader("--- MOBILIER ---");
            addRowItem(Magasin.SHELF_ITEM.get(), "50€");
            addRowItem(Magasin.CASH_REGISTER_ITEM.get(), "40€");
            addRowItem(Items.f_42009_, "10€");

            addRowHeader("--- CONSTRUCTION ---");
            addRowItem(Items.f_42647_, "2€");
            addRowItem(Items.f_42018_, "4€");
            addRowItem(Items.f_41904_, "5€");
            addRowItem(Items.f_42342_, "15€");
            addRowItem(Items.f_42000_, "1€");
            addRowItem(Items.f_42054_, "20€");
        } else if (currentTab == 2) {
            addRowHeader("--- PERSONNEL ---");
            addRowButton("gui.magasin.hire.cashier", "hire_cashier");
            addRowButton("gui.magasin.hire.restocker", "hire_restocker");
        }

        // This is how far the rows overflow the viewport. The articles tab has 43 rows, so 43 * 25
        // - 220 = 855; the shelves tab has 11 rows, giving 55; the workers tab has 3 rows and
        // cannot scroll.
        maxScroll = Math.max(0, rows.size() * 25 - CONTENT_HEIGHT);
        updateWidgetPositions();
    }

    /**
     * Tab buttons sit 80 pixels apart, the same spacing the background uses to place the underline
     * under the selected tab.
     */
    private void addTabButton(String translationKey, int tabIndex, int x, int y, int width) {
        this.m_142416_(Button.m_253074_(Component.m_237115_(translationKey), b -> {
            this.currentTab = tabIndex;
            this.scrollAmount = 0;
            refreshContent();
        }).m_252987_(x, y, width, 20).m_253136_());
    }

    private void addRowItem(Item item, String price) {
        EditBox eb = new EditBox(this.f_96547_, 0, 0, 35, 20, Component.m_237113_("1"));
        eb.m_94144_("1");
        // The quantity box accepts at most two digits, so counts run from 0 to 99. On press, an
        // empty box or a 0 becomes 1 before the request is sent with the item's registry name.
        eb.m_94153_(s -> s.matches("\\d*") && s.length() <= 2);

        Button btn = Button.m_253074_(Component.m_237113_(item.m_41466_().getString() + " (" + price + ")"),
                b -> {
                    int count = eb.m_94155_().isEmpty() ? 1 : Integer.parseInt(eb.m_94155_());
                    if (count <= 0)
                        count = 1;
                    PacketHandler.sendToServer(new PacketBuyRequest("buy",
                            ForgeRegistries.ITEMS.getKey(item).toString(), count));
                }).m_252987_(0, 0, 195, 20).m_253136_();

        rows.add(new ScrollRow(eb, btn));
        this.m_142416_(eb);
        this.m_142416_(btn);
    }

    /**
     * Action rows send their action name with an empty item id and a count of 1. They are used for
     * expand, hire_cashier and hire_restocker.
     */
    private void addRowButton(String translationKey, String action) {
        Button btn = Button.m_253074_(Component.m_237115_(translationKey),
                b -> PacketHandler.sendToServer(new PacketBuyRequest(action, "", 1))).m_252987_(0, 0, 235, 20)
                .m_253136_();
        rows.add(new ScrollRow(null, btn));
        this.m_142416_(btn);
    }

    /**
     * Headers are full-width buttons with a no-op action, so they scroll and lay out exactly like
     * the other rows.
     */
    private void addRowHeader(String text) {
        Button btn = Button.m_253074_(Component.m_237113_(text), b -> {
        }).m_252987_(0, 0, 235, 20).m_253136_();
        btn.f_93623_ = false; // Make it non-interactive
        rows.add(new ScrollRow(null, btn));
        this.m_142416_(btn);
    }

    /**
     * Places row i at 85 + 25 * i pixels below the panel top, minus the scroll offset, and hides
     * any row whose top falls outside the band from 80 to 300. Unscrolled, rows 0 to 8 show, with
     * the last at 285, and row 9 at 310 is hidden. After 6 pixels of scroll, row 0 moves to 79 and
     * drops out.
     */
    private void updateWidgetPositions() {
        int startY = this.f_97736_ + 85;
        for (int i = 0; i < rows.size(); i++) {
            ScrollRow row = rows.get(i);
            int y = (int) (startY + i * 25 - scrollAmount);
            boolean visible = y >= this.f_97736_ + 80 && y <= this.f_97736_ + 300;
            // Item rows put the quantity box at the left and shift the buy button 40 pixels right.
            // Other rows start at the left and span 235 pixels, so every row ends at 245.
            if (row.editBox != null) {
                row.editBox.m_252865_(this.f_97735_ + 10);
                row.editBox.m_253211_(y);
                row.editBox.f_93624_ = visible;
                row.button.m_252865_(this.f_97735_ + 50);
                row.button.m_253211_(y);
                row.button.f_93624_ = visible;
            } else {
                row.button.m_252865_(this.f_97735_ + 10);
                row.button.m_253211_(y);
                row.button.f_93624_ = visible;
            }
        }
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Each wheel step moves the list 25 pixels, which is one row. A positive delta lowers the
        // offset, and the clamp keeps it between 0 and maxScroll before the widgets move.
        // Returning true marks the event as handled.
        scrollAmount = Mth.m_14008_(scrollAmount - delta * 25, 0, maxScroll);
        updateWidgetPositions();
        return true;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Main window background - Flat
        guiGraphics.m_280509_(this.f_97735_, this.f_97736_, this.f_97735_ + this.f_97726_, this.f_97736_ + this.f_97727_,
                BG_COLOR);

        // Border
        guiGraphics.m_280637_(this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, BORDER_COLOR);

        // Active tab underline
        int tabX = this.f_97735_ + 10 + currentTab * 80;
        // The underline is 2 pixels high at 50 below the panel top. That is directly beneath the
        // tab buttons, which span 30 to 50, and it matches their 75-pixel width.
        guiGraphics.m_280509_(tabX, this.f_97736_ + 50, tabX + 75, this.f_97736_ + 52, ACCENT_COLOR);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        // Show feedback notification if active
        if (ClientEvents.notificationTimer > 0) {
            String text = ClientEvents.notificationText;
            int color = ClientEvents.notificationColor;
            int tw = this.f_96547_.m_92895_(text);
            guiGraphics.m_280509_(this.f_96543_ / 2 - tw / 2 - 10, this.f_96544_ / 2 - 10, this.f_96543_ / 2 + tw / 2 + 10,
                    this.f_96544_ / 2 + 10, 0xFF000000);
            guiGraphics
                    .m_280637_(this.f_96543_ / 2 - tw / 2 - 10, this.f_96544_ / 2 - 10, tw + 20, 20, color);
            guiGraphics.m_280137_(this.f_96547_, text, this.f_96543_ / 2, this.f_96544_ / 2 - 4, color);
        }
    }
}
