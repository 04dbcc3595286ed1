// Stand-in for Minecraft's Items: the items the mod names, under their game ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_42406_ = register("bread");
    public static final Item f_42410_ = register("apple");
    public static final Item f_42580_ = register("cooked_beef");
    public static final Item f_42436_ = register("golden_apple");
    public static final Item f_42619_ = register("carrot");
    public static final Item f_42620_ = register("potato");
    public static final Item f_42572_ = register("cookie");
    public static final Item f_42502_ = register("cake");
    public static final Item f_42687_ = register("pumpkin_pie");
    public static final Item f_42787_ = register("honey_bottle");
    public static final Item f_42383_ = register("iron_sword");
    public static final Item f_42385_ = register("iron_pickaxe");
    public static final Item f_42386_ = register("iron_axe");
    public static final Item f_42384_ = register("iron_shovel");
    public static final Item f_42468_ = register("iron_helmet");
    public static final Item f_42469_ = register("iron_chestplate");
    public static final Item f_42470_ = register("iron_leggings");
    public static final Item f_42471_ = register("iron_boots");
    public static final Item f_42388_ = register("diamond_sword");
    public static final Item f_42390_ = register("diamond_pickaxe");
    public static final Item f_42391_ = register("diamond_axe");
    public static final Item f_42472_ = register("diamond_helmet");
    public static final Item f_42473_ = register("diamond_chestplate");
    public static final Item f_42393_ = register("netherite_sword");
    public static final Item f_42395_ = register("netherite_pickaxe");
    public static final Item f_42481_ = register("netherite_chestplate");
    public static final Item f_42799_ = register("oak_sapling");
    public static final Item f_42404_ = register("wheat_seeds");
    public static final Item f_42447_ = register("water_bucket");
    public static final Item f_42448_ = register("lava_bucket");
    public static final Item f_42584_ = register("ender_pearl");
    public static final Item f_41999_ = register("obsidian");
    public static final Item f_42747_ = register("totem_of_undying");
    public static final Item f_151059_ = register("spyglass");
    public static final Item f_42524_ = register("clock");
    public static final Item f_42009_ = register("chest");
    public static final Item f_42647_ = register("oak_planks");
    public static final Item f_42018_ = register("stone_bricks");
    public static final Item f_41904_ = register("glass");
    public static final Item f_42342_ = register("oak_door");
    public static final Item f_42000_ = register("torch");
    public static final Item f_42054_ = register("glowstone");

    /**
     * Every item here is a plain Item stacking to 64 and none of the foods is edible, whereas
     * Minecraft gives tools, armour, buckets, cake, totems and spyglasses a limit of 1, ender
     * pearls and honey bottles 16, and makes the block items BlockItems.
     */
    private static Item register(String id) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
