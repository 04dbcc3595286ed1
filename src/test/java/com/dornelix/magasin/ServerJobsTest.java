/*
 * Checks the server side over a fresh world: the platform and tablet on join, spawn filtering,
 * customers buying and paying, and the cashier's post. It also covers restocking from a chest,
 * daily wages, and shop data surviving save and death. Loops that wait for behaviour stop at a
 * tick limit, so a failure ends in an assertion rather than a hang. Critter is a bare
 * PathfinderMob used to build spawn candidates of a chosen category.
 */
package com.dornelix.magasin;

import static org.junit.jupiter.api.Assertions.*;

import com.dornelix.magasin.block.entity.ShelfBlockEntity;
import com.dornelix.magasin.capability.PlayerShopData;
import com.dornelix.magasin.capability.PlayerShopProvider;
import com.dornelix.magasin.entity.CashierEntity;
import com.dornelix.magasin.entity.CustomerEntity;
import com.dornelix.magasin.entity.RestockerEntity;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import org.junit.jupiter.api.Test;
import standin.Host;

class ServerJobsTest extends HostTest {
    static class Critter extends PathfinderMob {
        Critter(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }
    }

    Block block(int x, int y, int z) { return host.level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    /**
     * Counts stacks holding the tablet, not items.
     */
    long tablets() { return player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == Magasin.TABLET.get()).count(); }

    @Test
    void joiningBuildsThePlatformAndGivesTheTablet() {
        // The platform floor at y 63 runs from −24 to 23 on both x and z, 48 blocks a side, with
        // air at x 24; the player is placed above it at 0.5, 65.0, 0.5.
        assertEquals(Blocks.f_50440_, block(-24, 63, -24));
        assertEquals(Blocks.f_50440_, block(23, 63, 23));
        assertEquals(Blocks.f_50016_, block(24, 63, 0));
        // Both halves of a door are expected at WorldEvents.ENTRANCE_POS and the block above it.
        assertEquals(Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER), host.level.m_8055_(com.dornelix.magasin.world.WorldEvents.ENTRANCE_POS));
        assertEquals(Blocks.f_50154_.m_49966_().m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), host.level.m_8055_(com.dornelix.magasin.world.WorldEvents.ENTRANCE_POS.m_7494_()));
        assertEquals(Blocks.f_50011_, block(-1, 65, 21));
        assertEquals(Blocks.f_50011_, block(1, 66, 21));
        assertEquals(1, tablets());
        assertEquals("0.5 65.0 0.5", player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_());
    }

    @Test
    void tabletOnceAndPlatformOnlyWithoutItsCentre() {
        // Rejoining at 10, 70, 10 with a hole at 5, 63, 5 gives no second tablet, keeps the
        // position and leaves the hole. Once the centre block at 0, 63, 0 is gone too, the next
        // join rebuilds the platform, hole included.
        player.m_6034_(10, 70, 10);
        host.level.m_7731_(new BlockPos(5, 63, 5), Blocks.f_50016_.m_49966_(), 3);
        host.level.removeEntity(player);
        host.level.m_7967_(player);
        assertEquals(1, tablets());
        assertEquals(10, player.m_20185_());
        assertEquals(Blocks.f_50016_, block(5, 63, 5));
        host.level.m_7731_(new BlockPos(0, 63, 0), Blocks.f_50016_.m_49966_(), 3);
        host.level.removeEntity(player);
        host.level.m_7967_(player);
        assertEquals(Blocks.f_50440_, block(5, 63, 5));
        // A respawned player starts with no tablet, so the tablet is handed out only on a first
        // join.
        player = host.respawn();
        assertEquals(0, tablets());
    }

    @Test
    void tabletLoadsOnAServerWithoutTheClientClasses() throws Exception {
        List<URL> urls = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(path).toURI().toURL());
        // With the platform class loader as parent, classes come from this loader, and any class
        // with '.client.' in its name is refused, as on a dedicated server; TabletItem must still
        // load and initialise.
        ClassLoader server = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.contains(".client.")) throw new ClassNotFoundException(name);
                return super.findClass(name);
            }
        };
        assertDoesNotThrow(() -> Class.forName("com.dornelix.magasin.item.TabletItem", true, server));
    }

    @Test
    void monstersAreKeptOutOtherMobsSpawn() {
        EntityType<Critter> zombie = EntityType.Builder.m_20704_(Critter::new, MobCategory.MONSTER).m_20712_("zombie");
        EntityType<Critter> cow = EntityType.Builder.m_20704_(Critter::new, MobCategory.CREATURE).m_20712_("cow");
        // spawnNaturally refuses the MONSTER candidate and admits the CREATURE one, so exactly one
        // Critter is left.
        assertFalse(host.spawnNaturally(zombie.m_20615_(host.level)));
        assertTrue(host.spawnNaturally(cow.m_20615_(host.level)));
        assertEquals(1, host.level.m_45976_(Critter.class, null).size());
    }

    @Test
    void customersComeBuyAndPayAtTheRegister() {
        ShelfBlockEntity shelf = shelf(new BlockPos(5, 64, 0), Items.f_42406_, 10, 11);
        host.place(new BlockPos(0, 64, 5), Magasin.CASH_REGISTER.get());
        player.m_6021_(0.5, 64, 6.5);
        host.setTime(2000);
        // The loop stops when money moves off 500 or after 4000 ticks. The gain divided by the
        // price 11 gives the units paid; for example, 511 means one unit, which must bring 20 XP
        // and leave at most 9 on the shelf.
        for (int i = 0; i < 4000 && data().getMoney() == 500; i++) host.tick(1);
        int paid = (data().getMoney() - 500) / 11;
        assertTrue(paid >= 1);
        assertEquals(500 + 11 * paid, data().getMoney());
        assertEquals(20 * paid, data().getXp());
        assertTrue(shelf.getItem().m_41613_() <= 10 - paid);
    }

    @Test
    void customerTakesUpToItsLimitAndRefusesMore() {
        ShelfBlockEntity shelf = shelf(new BlockPos(3, 64, 0), Items.f_42406_, 10, 14);
        CustomerEntity refusing = spawn(Magasin.CUSTOMER.get(), 0.5, 64, 0.5);
        // At price 14 the first customer ends with hasPaid true and the shelf still at 10. After
        // lowering the price to 13, a second customer ends with hasPaid false and one fewer on the
        // shelf; no register is placed here and money stays at 500.
        for (int i = 0; i < 3000 && !refusing.hasPickedItem(); i++) host.tick(1);
        assertTrue(refusing.hasPaid());
        assertEquals(10, shelf.getItem().m_41613_());
        shelf.setPrice(13);
        CustomerEntity buying = spawn(Magasin.CUSTOMER.get(), 0.5, 64, 0.5);
        for (int i = 0; i < 3000 && !buying.hasPickedItem(); i++) host.tick(1);
        assertFalse(buying.hasPaid());
        assertEquals(9, shelf.getItem().m_41613_());
        assertEquals(500, data().getMoney());
    }

    @Test
    void cashierStandsNorthOfTheRegisterAndCharges() {
        host.place(new BlockPos(0, 64, 5), Magasin.CASH_REGISTER.get());
        shelf(new BlockPos(4, 64, 9), Items.f_42406_, 10, 12);
        // The player is moved to z −30, away from the register and the shelf.
        player.m_6021_(0.5, 64, -30);
        CashierEntity cashier = spawn(Magasin.CASHIER.get(), 3.5, 64, 3.5);
        CustomerEntity customer = spawn(Magasin.CUSTOMER.get(), 4.5, 64, 10.5);
        for (int i = 0; i < 3000 && !customer.hasPaid(); i++) host.tick(1);
        host.tick(40);
        // x 0.5, z 4.5 is the centre of the block just north of the register at 0, 5; one sale at
        // 12 gives 512 and 20 XP.
        assertEquals("0.5 4.5", cashier.m_20185_() + " " + cashier.m_20189_());
        assertEquals(512, data().getMoney());
        assertEquals(20, data().getXp());
    }

    @Test
    void restockerRefillsFromAChestHoldingTheItem() {
        ShelfBlockEntity apples = shelf(new BlockPos(2, 64, 0), Items.f_42410_, 1, 6);
        apples.setItem(ItemStack.f_41583_);
        ShelfBlockEntity bread = shelf(new BlockPos(8, 64, 0), Items.f_42406_, 1, 11);
        bread.setItem(ItemStack.f_41583_);
        host.place(new BlockPos(5, 64, 6), Blocks.f_50087_);
        ChestBlockEntity chest = (ChestBlockEntity) host.level.m_7702_(new BlockPos(5, 64, 6));
        chest.m_6836_(0, new ItemStack(Items.f_42406_, 70));
        RestockerEntity restocker = spawn(Magasin.RESTOCKER.get(), 5.5, 64, 3.5);
        // Waits until the restocker shows the CROSSED arm pose; a shelf stocked by hand then stays
        // at 2, with the pose unchanged, over 200 ticks.
        for (int i = 0; i < 400 && restocker.m_6768_() != AbstractIllager.IllagerArmPose.CROSSED; i++) host.tick(1);
        hold(Items.f_42406_, 2);
        host.useOn(new BlockPos(8, 64, 0));
        host.tick(200);
        assertEquals(2, bread.getItem().m_41613_());
        assertEquals(AbstractIllager.IllagerArmPose.CROSSED, restocker.m_6768_());
        bread.setItem(ItemStack.f_41583_);
        for (int i = 0; i < 400 && bread.getItem().m_41619_(); i++) host.tick(1);
        // Once emptied, the bread shelf is filled to 64 from the chest's 70, leaving 6, while the
        // apples shelf stays empty because the chest holds none of its item.
        assertEquals(64, bread.getItem().m_41613_());
        assertEquals(6, chest.m_8020_(0).m_41613_());
        assertTrue(apples.getItem().m_41619_());
    }

    @Test
    void wagesAreTakenOnceAtNineEachDay() {
        spawn(Magasin.CASHIER.get(), 50.5, 64, 50.5);
        spawn(Magasin.CASHIER.get(), -90.5, 64, 0.5);
        spawn(Magasin.CASHIER.get(), 150.5, 64, 0.5);
        // Ticks 14990 to 15010 cross 15000, which is 21h00 on the HUD clock; with three cashiers
        // spawned, 20 is taken (500 → 480), and only once that day.
        host.setTime(14990);
        host.tick(20);
        assertEquals(480, data().getMoney());
        assertTrue(player.messages.contains("Salaire des ouvriers payé : -20€"));
        host.tick(500);
        assertEquals(480, data().getMoney());
        // The same moment a day later takes another 20.
        host.setTime(24000 + 14990);
        host.tick(20);
        assertEquals(460, data().getMoney());
    }

    @Test
    void progressIsSavedAndKeptAfterDeath() throws Exception {
        data().setMoney(777);
        data().addChunkBought();
        data().addXp(130);
        CompoundTag saved = host.save();
        Host other = new Host();
        ServerPlayer back = other.login(saved);
        PlayerShopData loaded = back.getCapability(PlayerShopProvider.SHOP_DATA).orElse(null);
        assertEquals(777, loaded.getMoney());
        // 130 XP reads back as 30 at level 2 out of 200, so the first 100 went to reaching level 2
        // from level 1's 0/100.
        assertEquals(30, loaded.getXp());
        String hud = String.join("\n", other.frame());
        assertTrue(hud.contains("Argent : 777€") && hud.contains("Niveau 2 (30/200 XP)"), hud);
        PlayerShopData reborn = other.respawn().getCapability(PlayerShopProvider.SHOP_DATA).orElse(null);
        assertEquals(777, reborn.getMoney());
        // After respawn, the money and the one bought chunk are kept by the clone copy in
        // PlayerShopProvider.
        assertEquals(1, reborn.getChunksBought());
    }
}
