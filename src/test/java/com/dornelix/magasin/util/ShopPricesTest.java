/*
 * Checks that getBuyPrice returns an item's listed price, here 10 and 2000, and 25 for an item
 * with no listed price.
 */
package com.dornelix.magasin.util;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ShopPricesTest {
    @Test
    void listedPriceOrTwentyFive() {
        assertEquals(10, ShopPrices.getBuyPrice(Items.f_42406_));
        assertEquals(2000, ShopPrices.getBuyPrice(Items.f_42747_));
        assertEquals(25, ShopPrices.getBuyPrice(Items.f_41852_));
    }
}
