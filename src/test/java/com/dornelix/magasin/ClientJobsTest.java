/*
 * Drives a logged-in player through what the client sees: the HUD, the tablet and its tabs,
 * purchases, the night skip, shelf stocking and pricing, the stock overview and the entity models.
 * Each test gets the fresh world from HostTest, with 500 money and the tablet in slot 0. Tests
 * assert on the player's shop data or on the text lines the host reports for the current frame.
 * Under OrderAnnotation, the HUD test tagged @Order(1) runs before the untagged ones.
 */
package com.dornelix.magasin;

import static org.junit.jupiter.api.Assertions.*;

import com.dornelix.magasin.block.entity.ShelfBlockEntity;
import com.dornelix.magasin.client.screen.PriceSettingScreen;
import com.dornelix.magasin.client.screen.TabletScreen;
import com.dornelix.magasin.entity.CashierEntity;
import com.dornelix.magasin.entity.RestockerEntity;
import com.dornelix.magasin.menu.TabletMenu;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientJobsTest extends HostTest {
    /**
     * Label of the bread row as drawn, a translation key plus the price; typing and pressing both
     * find the row by this text.
     */
    static final String BREAD = "item.minecraft.bread (10€)";
    static final BlockPos SHELF = new BlockPos(3, 64, 0);

    void openTablet() {
        holdTablet();
        host.useItem();
    }

    long count(Class<?> type) { return host.level.getEntities().stream().filter(type::isInstance).count(); }

    /**
     * Cuts each overview line down to its part from 'Rés:' on and drops lines without it, so rows
     * compare by that tail.
     */
    List<String> stockRows() { return host.frame().stream().filter(l -> l.contains("Rés:")).map(l -> l.substring(l.indexOf("Rés:"))).toList(); }

    @Test
    @Order(1)
    void hudShowsMoneyLevelClockTutorialAndNotices() {
        assertTrue(drawn("Bienvenue dans ton magasin !"));
        assertTrue(drawn("Argent : 500€"));
        assertTrue(drawn("#FFFF0000 06h00 [FERMÉ]"));
        assertTrue(drawn("Niveau 1 (0/100 XP)"));
        openTablet();
        host.press(BREAD);
        host.closeScreen();
        // One press without a typed quantity buys one at 10: 500 − 10 = 490.
        assertTrue(drawn("Argent : 490€"));
        assertTrue(drawn("LIVRÉ !"));
        // After 1200 ticks both the welcome line and the delivery notice have expired.
        host.tick(1200);
        assertFalse(drawn("Bienvenue"));
        assertFalse(drawn("LIVRÉ !"));
        // 2000 reads 08h00, which matches 1000 ticks an hour counted from 06h00; the colour prefix
        // and the tag switch from closed to open.
        host.setTime(2000);
        assertTrue(drawn("#FF00FF00 08h00 [OUVERT]"));
    }

    @Test
    void tabletOpensWithTabsThatRebuildAndScroll() {
        openTablet();
        assertInstanceOf(TabletMenu.class, player.f_36096_);
        assertInstanceOf(TabletScreen.class, host.screen());
        assertTrue(drawn("--- NOURRITURE ---"));
        assertFalse(drawn("item.minecraft.pumpkin_pie (15€)"));
        // One step of scrolling is enough to hide the section header and bring the pumpkin pie row
        // into view.
        host.scroll(-1);
        assertFalse(drawn("--- NOURRITURE ---"));
        assertTrue(drawn("item.minecraft.pumpkin_pie (15€)"));
        host.press("Personnel");
        assertTrue(drawn("Embaucher un caissier (200€)"));
        assertFalse(drawn(BREAD));
        host.press("Mobilier");
        assertTrue(drawn("Rayon (50€)"));
    }

    @Test
    void nextDayButtonOnlyFromNineInTheEveningToSeven() {
        // Edges around 07h00 and 21h00 on the HUD clock: the button shows at 999 and 15000 and is
        // hidden at 1000 and 14999, so it is visible before 1000 and from 15000 on.
        long[] times = {999, 1000, 14999, 15000};
        boolean[] shown = {true, false, false, true};
        for (int i = 0; i < times.length; i++) {
            host.setTime(times[i]);
            openTablet();
            assertEquals(shown[i], drawn("Passer au jour suivant"), "at " + times[i]);
        }
    }

    @Test
    void buyingStockAndShopFurniture() {
        openTablet();
        // 3 at 10 costs 30, taking 500 to 470, and arrives as a stack of 3 in slot 1, next to the
        // tablet.
        host.type(BREAD, "3");
        host.press(BREAD);
        assertEquals(470, data().getMoney());
        assertEquals(3, player.m_150109_().f_35974_.get(1).m_41613_());
        assertTrue(drawn("LIVRÉ !"));
        host.press("Mobilier");
        // The shelf item costs 50 (470 → 420) and lands in slot 2.
        host.press("Rayon (50€)");
        assertEquals(420, data().getMoney());
        assertEquals(Magasin.SHELF_ITEM.get(), player.m_150109_().f_35974_.get(2).m_41720_());
        // Filling every empty slot leaves no room, so the 40 register is dropped into the world as
        // an item entity; money ends at 420 − 40 = 380.
        player.m_150109_().f_35974_.replaceAll(s -> s.m_41619_() ? new ItemStack(Items.f_42410_, 64) : s);
        host.press("Caisse enregistreuse (40€)");
        assertEquals(Magasin.CASH_REGISTER_ITEM.get(), host.level.m_45976_(ItemEntity.class, null).get(0).m_32055_().m_41720_());
        host.closeScreen();
        assertTrue(drawn("Argent : 380€"));
    }

    @Test
    void quantityBoxSendsOneForEmptyOrZero() {
        openTablet();
        // An empty box and 0 each still buy one: two presses give 500 − 2 × 10 = 480 and a stack
        // of 2.
        host.type(BREAD, "");
        host.press(BREAD);
        host.type(BREAD, "0");
        host.press(BREAD);
        assertEquals(480, data().getMoney());
        assertEquals(2, player.m_150109_().f_35974_.get(1).m_41613_());
    }

    @Test
    void buyingWithTooLittleMoneyChangesNothing() {
        openTablet();
        // 99 at 100 costs 9900, far above 500, so money and slot 1 stay untouched and the notice
        // shows.
        host.type("item.minecraft.golden_apple (100€)", "99");
        host.press("item.minecraft.golden_apple (100€)");
        assertEquals(500, data().getMoney());
        assertTrue(player.m_150109_().f_35974_.get(1).m_41619_());
        assertTrue(drawn("FONDS INSUFFISANTS"));
    }

    @Test
    void everyRowChargesThePriceOnItsLabel() {
        data().setMoney(1_000_000);
        openTablet();
        Pattern price = Pattern.compile("^(item|block)\\..* \\((\\d+)€\\)$");
        for (String tab : List.of("Articles", "Mobilier")) {
            host.press(tab);
            for (GuiEventListener w : host.screen().m_6702_()) {
                // Only buttons labelled with an item or block key and a '(N€)' price are checked;
                // for each, the drop in money must equal N.
                Matcher m = w instanceof Button b ? price.matcher(b.m_6035_().getString()) : null;
                if (m == null || !m.matches()) continue;
                int before = data().getMoney();
                ((Button) w).m_5691_();
                assertEquals(Integer.parseInt(m.group(2)), before - data().getMoney(), m.group());
            }
        }
    }

    @Test
    void hiringStaff() {
        openTablet();
        host.press("Personnel");
        // 200 + 150 leaves 150, below the next 200, so the second cashier press changes neither
        // money nor the cashier count.
        host.press("Embaucher un caissier (200€)");
        host.press("Embaucher un remplisseur (150€)");
        assertEquals(150, data().getMoney());
        assertEquals(1, count(CashierEntity.class));
        assertEquals(1, count(RestockerEntity.class));
        host.press("Embaucher un caissier (200€)");
        assertEquals(150, data().getMoney());
        assertEquals(1, count(CashierEntity.class));
        assertTrue(drawn("FONDS INSUFFISANTS"));
    }

    @Test
    void expandingLaysStripsSideBySide() {
        data().setMoney(2500);
        openTablet();
        host.scroll(-40);
        host.press("Agrandir le terrain (1000€)");
        // The platform ends at x 23, so the first strip covers x 24 to 39 with air at 40. The
        // second covers 40 to 55, so each strip is 16 wide, and it reaches z −24. Two strips at
        // 1000 each take 2500 to 500.
        assertEquals(Blocks.f_50440_, host.level.m_8055_(new BlockPos(39, 63, 23)).m_60734_());
        assertTrue(host.level.m_46859_(new BlockPos(40, 63, 0)));
        host.press("Agrandir le terrain (1000€)");
        assertEquals(Blocks.f_50440_, host.level.m_8055_(new BlockPos(55, 63, -24)).m_60734_());
        assertTrue(host.level.m_46859_(new BlockPos(56, 63, 0)));
        assertEquals(500, data().getMoney());
        assertEquals(2, data().getChunksBought());
    }

    @Test
    void skippingTheNight() {
        host.setTime(3 * 24000 + 16000);
        openTablet();
        // From day 3 at 16000 the skip lands on 1000 of the next day: 4 × 24000 + 1000 = 97000.
        host.press("Passer au jour suivant");
        assertEquals(4 * 24000 + 1000, host.level.m_46468_());
        assertTrue(drawn("NOUVELLE JOURNÉE !"));
    }

    @Test
    void stockingAShelf() {
        host.place(SHELF, Magasin.SHELF.get());
        hold(Items.f_42406_, 5);
        host.useOn(SHELF);
        ShelfBlockEntity shelf = (ShelfBlockEntity) host.level.m_7702_(SHELF);
        assertEquals(5, shelf.getItem().m_41613_());
        // getLastItem holds a single item of the stack while the shelf holds 5.
        assertEquals(1, shelf.getLastItem().m_41613_());
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        // The client level's copy also shows 5, so the placement reaches the client.
        assertEquals(5, ((ShelfBlockEntity) host.client.f_91073_.m_7702_(SHELF)).getItem().m_41613_());
        ShelfBlockEntity loaded = new ShelfBlockEntity(SHELF, shelf.m_58900_());
        // A new block entity loaded from the saved tag gets the same 5 back.
        loaded.m_142466_(shelf.m_187482_());
        assertEquals(5, loaded.getItem().m_41613_());
        String first = host.frame().get(0);
        host.tick(30);
        // 3.50 and 0.50 centre the item on block x 3, z 0, and 65.10 is 1.1 above its base at 64;
        // after 30 ticks the line changes, so the drawn item moves over time.
        assertTrue(first.startsWith("item 5 minecraft:bread FIXED at 3.50,65.10,0.50 yaw"));
        assertNotEquals(first, host.frame().get(0));
    }

    @Test
    void pricingAShelfWithTheTablet() {
        shelf(SHELF, Items.f_42406_, 5, 0);
        holdTablet();
        host.sneak(true);
        host.useOn(SHELF);
        assertInstanceOf(PriceSettingScreen.class, host.screen());
        assertTrue(drawn("Prix d'achat : 10€"));
        // The screen shows the purchase price 10 and the most a customer accepts, 11; a price of
        // 12 is still stored and shown above that maximum.
        assertTrue(drawn("Prix max accepté : 11€"));
        host.type(null, "12");
        host.press("OK");
        assertEquals(12, ((ShelfBlockEntity) host.level.m_7702_(SHELF)).getPrice());
        assertNull(host.screen());
        host.lookAt(SHELF);
        assertTrue(drawn("Prix : 12€"));
        assertTrue(drawn("Prix max : 11€"));
        assertTrue(drawn("Stock : 5"));
    }

    @Test
    void priceScreenNeedsAnItemAndSendsZeroForEmptyText() {
        host.place(SHELF, Magasin.SHELF.get());
        holdTablet();
        host.sneak(true);
        host.useOn(SHELF);
        // With no item on the shelf, no screen opens and a chat message asks for one first.
        assertNull(host.screen());
        assertTrue(host.messages().contains("§cPosez un article d'abord !"));
        ((ShelfBlockEntity) host.level.m_7702_(SHELF)).setItem(new ItemStack(Items.f_42406_, 2));
        ((ShelfBlockEntity) host.level.m_7702_(SHELF)).setPrice(9);
        host.useOn(SHELF);
        host.type(null, "");
        host.press("OK");
        // Empty text sends 0, replacing the 9 set just before.
        assertEquals(0, ((ShelfBlockEntity) host.level.m_7702_(SHELF)).getPrice());
        host.useOn(SHELF);
        // Eleven digits exceed the int range, and OK still closes the screen.
        host.type(null, "12345678901");
        host.press("OK");
        assertNull(host.screen());
    }

    @Test
    void shelfInfoShowsAnEmptiedShelfAsOutOfStock() {
        ShelfBlockEntity shelf = shelf(SHELF, Items.f_42406_, 1, 11);
        // Emptying the shelf after stocking leaves the last item known, so the info shows out of
        // stock along with that item's name.
        shelf.setItem(ItemStack.f_41583_);
        host.lookAt(SHELF);
        assertTrue(drawn("#FFFF0000 RUPTURE DE STOCK"));
        assertTrue(drawn("#FFFF5555 item.minecraft.bread"));
    }

    @Test
    void stockOverviewCountsShelvesAndStorage() {
        shelf(SHELF, Items.f_42406_, 5, 11);
        host.place(new BlockPos(6, 64, 0), Blocks.f_50087_);
        ChestBlockEntity chest = (ChestBlockEntity) host.level.m_7702_(new BlockPos(6, 64, 0));
        chest.m_6836_(0, new ItemStack(Items.f_42410_, 20));
        chest.m_6836_(1, new ItemStack(Items.f_42406_, 7));
        // Bread counts 5 on the shelf and 7 in the chest, and the other item counts 20 in the
        // chest only; 60 ticks pass before the overview is read.
        host.tick(60);
        assertTrue(drawn("Stocks (2 articles)"));
        assertTrue(drawn("Ray:5 §7| §eRés:7"));
        assertTrue(drawn("Ray:0 §7| §eRés:20"));
    }

    @Test
    void stockOverviewScrollsPastSixItems() {
        host.place(new BlockPos(6, 64, 0), Blocks.f_50087_);
        ChestBlockEntity chest = (ChestBlockEntity) host.level.m_7702_(new BlockPos(6, 64, 0));
        List<net.minecraft.world.item.Item> items = List.of(Items.f_42406_, Items.f_42410_, Items.f_42580_, Items.f_42436_, Items.f_42619_, Items.f_42620_, Items.f_42572_, Items.f_42502_);
        // Eight kinds with counts 1 to 8 go into one chest.
        for (int i = 0; i < items.size(); i++) chest.m_6836_(i, new ItemStack(items.get(i), i + 1));
        host.tick(60);
        List<String> before = stockRows();
        host.tick(79);
        List<String> after = stockRows();
        assertEquals(6, before.size());
        // Only six rows show at once, and 79 ticks later the list has moved on by one row, so rows
        // 2 to 6 before equal rows 1 to 5 after.
        assertEquals(before.subList(1, 6), after.subList(0, 5));
    }

    @Test
    void workersAndCustomersAreDrawnWithTheirModels() {
        spawn(Magasin.CUSTOMER.get(), 0.5, 64, 5.5);
        spawn(Magasin.CASHIER.get(), 1.5, 64, 5.5);
        spawn(Magasin.RESTOCKER.get(), 2.5, 64, 5.5);
        List<String> frame = host.frame();
        // Customer and cashier share the villager model with different textures; the restocker
        // uses the vindicator model.
        assertTrue(frame.contains("entity customer at 0.5,64.0,5.5 model minecraft:villager#main texture minecraft:textures/entity/villager/villager.png"));
        assertTrue(frame.contains("entity cashier at 1.5,64.0,5.5 model minecraft:villager#main texture minecraft:textures/entity/wandering_trader.png"));
        assertTrue(frame.contains("entity restocker at 2.5,64.0,5.5 model minecraft:vindicator#main arms NEUTRAL texture minecraft:textures/entity/illager/vindicator.png"));
    }
}
