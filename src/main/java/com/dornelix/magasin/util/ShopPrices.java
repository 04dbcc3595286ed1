/*
 * Holds a fixed table of purchase prices keyed by item registry id, filled once when the class
 * loads. It resolves an Item to its price through the Forge item registry, falling back to a flat
 * default for anything not listed.
 */
package com.dornelix.magasin.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ShopPrices {
    /**
     * Keys are full namespaced ids such as minecraft:bread, so an entry matches only when the
     * string equals the item's registry key exactly. The map is written only during static
     * initialisation and only read afterwards.
     */
    private static final Map<String, Integer> BUY_PRICES = new HashMap<>();

    static {
        // ════════════════════════════════════════
        // ALIMENTATION
        // ════════════════════════════════════════
        add("minecraft:bread", 10);
        add("minecraft:apple", 5);
        add("minecraft:cooked_beef", 25);
        add("minecraft:golden_apple", 100);
        add("minecraft:carrot", 3);
        add("minecraft:potato", 3);
        add("minecraft:melon_slice", 2);
        add("minecraft:cookie", 4);
        add("minecraft:cake", 30);
        add("minecraft:pumpkin_pie", 15);
        add("minecraft:honey_bottle", 12);

        // ════════════════════════════════════════
        // OUTILS ET ARMURES
        // ════════════════════════════════════════
        add("minecraft:iron_sword", 50);
        add("minecraft:iron_pickaxe", 60);
        add("minecraft:iron_axe", 55);
        add("minecraft:iron_shovel", 40);
        add("minecraft:iron_helmet", 80);
        add("minecraft:iron_chestplate", 150);
        add("minecraft:iron_leggings", 120);
        add("minecraft:iron_boots", 70);

        // Prices rise by material tier: a sword is 50 in iron, 250 in diamond and 800 in
        // netherite.
        add("minecraft:diamond_sword", 250);
        add("minecraft:diamond_pickaxe", 300);
        add("minecraft:diamond_axe", 280);
        add("minecraft:diamond_shovel", 150);
        add("minecraft:diamond_helmet", 400);
        add("minecraft:diamond_chestplate", 600);
        add("minecraft:diamond_leggings", 500);
        add("minecraft:diamond_boots", 350);

        add("minecraft:netherite_sword", 800);
        add("minecraft:netherite_pickaxe", 1000);
        add("minecraft:netherite_axe", 900);
        add("minecraft:netherite_helmet", 1200);
        add("minecraft:netherite_chestplate", 1800);

        // ════════════════════════════════════════
        // DIVERS
        // ════════════════════════════════════════
        add("minecraft:oak_sapling", 10);
        add("minecraft:wheat_seeds", 2);
        add("minecraft:bone_meal", 5);
        add("minecraft:water_bucket", 40);
        add("minecraft:lava_bucket", 100);
        add("minecraft:obsidian", 50);
        add("minecraft:slime_ball", 30);
        add("minecraft:ender_pearl", 150);
        add("minecraft:book", 15);
        add("minecraft:paper", 5);
        add("minecraft:map", 60);
        add("minecraft:clock", 120);
        add("minecraft:compass", 120);
        add("minecraft:spyglass", 200);
        add("minecraft:totem_of_undying", 2000);

        // ════════════════════════════════════════
        // ÉQUIPEMENT DU MAGASIN
        // ════════════════════════════════════════
        add("magasin:shelf", 50);
        // Ids in the magasin namespace are looked up exactly like vanilla ones, through the
        // registry key string.
        add("magasin:cash_register", 40);
        add("minecraft:chest", 10);
        
        // ════════════════════════════════════════
        // STRUCTURES
        // ════════════════════════════════════════
        add("minecraft:oak_planks", 2);
        add("minecraft:glass", 5);
        add("minecraft:oak_door", 15);
        add("minecraft:stone_bricks", 4);
        add("minecraft:torch", 1);
        add("minecraft:glowstone", 20);
    }

    /**
     * Uses put, so listing the same id twice keeps the later price; every call happens inside the
     * static block above.
     */
    private static void add(String id, int price) { BUY_PRICES.put(id, price); }
    
    /**
     * Converts the item to its registry id string and looks it up; any item absent from the table
     * costs 25, so minecraft:bread gives 10 while an unlisted item such as minecraft:stone gives
     * 25.
     */
    public static int getBuyPrice(Item item) {
        return BUY_PRICES.getOrDefault(ForgeRegistries.ITEMS.getKey(item).toString(), 25);
    }
}
