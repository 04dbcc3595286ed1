/*
 * Per-player shop economy state: money (starting at 500), level, xp, satisfied-customer count and
 * number of plots bought. Satisfied customers feed xp, and xp feeds the level. copyFrom and the
 * NBT save/load pair all carry the same five fields, so a new field must be added to all three.
 */
package com.dornelix.magasin.capability;

import net.minecraft.nbt.CompoundTag;

public class PlayerShopData {
    private int money = 500;
    private int level = 1;
    private int xp = 0;
    private int satisfiedCustomers = 0;
    private int chunksBought = 0; // Mémoire du nombre de parcelles

    public int getMoney() { return money; }
    public void setMoney(int money) { this.money = money; }
    public void addMoney(int amount) { this.money += amount; }
    /**
     * Deducts only when the whole amount is available: with 500, subMoney(600) returns false and
     * leaves 500, while subMoney(500) returns true and leaves 0.
     */
    public boolean subMoney(int amount) { if (this.money >= amount) { this.money -= amount; return true; } return false; }

    public int getLevel() { return level; }
    public int getXp() { return xp; }
    public int getChunksBought() { return chunksBought; }
    public void addChunkBought() { this.chunksBought++; }

    /**
     * The threshold is level * 100, and at most one level is gained per call. At level 1 with 90
     * xp, adding 20 gives 110, so xp becomes 10 at level 2. Adding 350 at level 1 with 0 xp leaves
     * 250 xp at level 2, above that level's 200, until the next call.
     */
    public void addXp(int amount) {
        this.xp += amount;
        int nextLevelXp = this.level * 100;
        if (this.xp >= nextLevelXp) {
            this.xp -= nextLevelXp;
            this.level++;
        }
    }

    /**
     * Each customer is worth 20 xp, so five customers take a fresh player from level 1 to level 2.
     */
    public void addSatisfiedCustomer() { this.satisfiedCustomers++; addXp(20); }

    public void copyFrom(PlayerShopData source) { this.money = source.money; this.level = source.level; this.xp = source.xp; this.satisfiedCustomers = source.satisfiedCustomers; this.chunksBought = source.chunksBought; }
    public void saveNBTData(CompoundTag nbt) { nbt.m_128405_("money", money); nbt.m_128405_("level", level); nbt.m_128405_("xp", xp); nbt.m_128405_("satisfiedCustomers", satisfiedCustomers); nbt.m_128405_("chunksBought", chunksBought); }
    /**
     * Every key is read without a presence check.
     */
    public void loadNBTData(CompoundTag nbt) { money = nbt.m_128451_("money"); level = nbt.m_128451_("level"); xp = nbt.m_128451_("xp"); satisfiedCustomers = nbt.m_128451_("satisfiedCustomers"); chunksBought = nbt.m_128451_("chunksBought"); }
}
