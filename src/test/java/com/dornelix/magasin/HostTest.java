package com.dornelix.magasin;

import com.dornelix.magasin.block.entity.ShelfBlockEntity;
import com.dornelix.magasin.capability.PlayerShopData;
import com.dornelix.magasin.capability.PlayerShopProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import standin.Host;

/** A new world with one logged-in player for each test, run by the stand-in host. */
abstract class HostTest {
    Host host;
    ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        host = new Host();
        player = host.login(null);
    }

    PlayerShopData data() { return player.getCapability(PlayerShopProvider.SHOP_DATA).orElse(null); }

    /** Puts the stack in slot 1 and selects it. Slot 0 holds the tablet. */
    void hold(Item item, int count) {
        player.m_150109_().f_35974_.set(1, new ItemStack(item, count));
        player.m_150109_().f_35977_ = 1;
    }

    void holdTablet() { player.m_150109_().f_35977_ = 0; }

    /** Places a shelf and stocks it as a player does: right-clicking it with the stack. */
    ShelfBlockEntity shelf(BlockPos pos, Item item, int count, int price) {
        host.place(pos, Magasin.SHELF.get());
        hold(item, count);
        host.useOn(pos);
        ShelfBlockEntity shelf = (ShelfBlockEntity) host.level.m_7702_(pos);
        shelf.setPrice(price);
        return shelf;
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(host.level);
        entity.m_7678_(x, y, z, 0, 0);
        host.level.m_7967_(entity);
        return entity;
    }

    boolean drawn(String text) { return host.frame().stream().anyMatch(line -> line.contains(text)); }
}
