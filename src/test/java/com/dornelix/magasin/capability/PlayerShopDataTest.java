/*
 * Checks PlayerShopData on fresh instances: XP carry-over with one level per addXp call, refusal
 * of an overdraft, and an NBT round trip that is saved again to read a count that has no getter.
 */
package com.dornelix.magasin.capability;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

class PlayerShopDataTest {
    @Test
    void xpCarriesOverAndGainsOneLevelPerCall() {
        PlayerShopData data = new PlayerShopData();
        // From level 1, 150 xp gives level 2 with 50 left, so the level-1 threshold is 100.
        data.addXp(150);
        assertEquals(2, data.getLevel());
        assertEquals(50, data.getXp());
        // 50 + 1000 = 1050 at level 2; one level up costs 200, leaving 850, and no second level is
        // gained.
        data.addXp(1000);
        assertEquals(3, data.getLevel());
        assertEquals(850, data.getXp());
    }

    @Test
    void subMoneyRefusesWithoutTouchingTheBalance() {
        PlayerShopData data = new PlayerShopData();
        // A fresh balance is 500, so 501 is one too many.
        assertFalse(data.subMoney(501));
        assertEquals(500, data.getMoney());
        assertTrue(data.subMoney(500));
        assertEquals(0, data.getMoney());
    }

    @Test
    void saveAndLoadKeepEveryField() {
        PlayerShopData data = new PlayerShopData();
        data.setMoney(42);
        data.addChunkBought();
        for (int i = 0; i < 6; i++) data.addSatisfiedCustomer();
        CompoundTag nbt = new CompoundTag();
        data.saveNBTData(nbt);
        PlayerShopData loaded = new PlayerShopData();
        loaded.loadNBTData(nbt);
        assertEquals(42, loaded.getMoney());
        assertEquals(2, loaded.getLevel());
        assertEquals(20, loaded.getXp());
        assertEquals(1, loaded.getChunksBought());
        CompoundTag again = new CompoundTag();
        loaded.saveNBTData(again);
        assertEquals(6, again.m_128451_("satisfiedCustomers"));
    }
}
