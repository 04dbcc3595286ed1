/*
 * Sends two item-count tables, one for shelves and one for chests, from the server to the client,
 * where they replace the client's stock view through ClientEvents. Each table goes on the wire as
 * its size followed by id and count pairs, with shelves before chests.
 */
package com.dornelix.magasin.network;

import com.dornelix.magasin.client.ClientEvents;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketSyncStock {
    private final Map<Item, Integer> shelfStock;
    private final Map<Item, Integer> chestStock;

    /**
     * The given maps are kept by reference, so whatever they hold when toBytes runs is what gets
     * encoded.
     */
    public PacketSyncStock(Map<Item, Integer> shelfStock, Map<Item, Integer> chestStock) {
        this.shelfStock = shelfStock;
        this.chestStock = chestStock;
    }

    /**
     * An id the client registry does not know is skipped, but its count is still read so the next
     * pair stays aligned. A sent table of 3 entries with one unknown id arrives with 2.
     */
    public PacketSyncStock(FriendlyByteBuf buffer) {
        this.shelfStock = new HashMap<>();
        int shelfSize = buffer.readInt();
        for (int i=0; i<shelfSize; i++) {
            Item item = ForgeRegistries.ITEMS.getValue(buffer.m_130281_());
            int count = buffer.readInt();
            if (item != null) shelfStock.put(item, count);
        }

        this.chestStock = new HashMap<>();
        int chestSize = buffer.readInt();
        for (int i=0; i<chestSize; i++) {
            Item item = ForgeRegistries.ITEMS.getValue(buffer.m_130281_());
            int count = buffer.readInt();
            if (item != null) chestStock.put(item, count);
        }
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(shelfStock.size());
        // Each table's size is written before its entries so the reader knows how many pairs to
        // consume before the next table starts.
        shelfStock.forEach((item, count) -> {
            buffer.m_130085_(ForgeRegistries.ITEMS.getKey(item));
            buffer.writeInt(count);
        });

        buffer.writeInt(chestStock.size());
        chestStock.forEach((item, count) -> {
            buffer.m_130085_(ForgeRegistries.ITEMS.getKey(item));
            buffer.writeInt(count);
        });
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ClientEvents.updateStocksFromServer(shelfStock, chestStock);
        });
        return true;
    }
}
