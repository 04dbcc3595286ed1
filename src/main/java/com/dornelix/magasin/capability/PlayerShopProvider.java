/*
 * One provider per player owns a PlayerShopData and hands it out only for SHOP_DATA. Forge saves
 * and loads it through the data's own NBT methods. The static handlers attach a provider to each
 * player, copy the data into the new player object made on death or return, and send money, level
 * and XP to the client at login.
 */
package com.dornelix.magasin.capability;

import com.dornelix.magasin.Magasin;
import com.dornelix.magasin.network.PacketHandler;
import com.dornelix.magasin.network.PacketSyncShopData;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Attaches a PlayerShopData to every player, saves it with the player and carries it over to the
 * new player after death. A player who logs in gets its data sent to its client.
 */
@Mod.EventBusSubscriber(modid = Magasin.MODID)
public class PlayerShopProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<PlayerShopData> SHOP_DATA = CapabilityManager.get(new CapabilityToken<>() {});

    private final PlayerShopData data = new PlayerShopData();
    /**
     * Built once per provider, so each lookup on a player yields the same data object.
     */
    private final LazyOptional<PlayerShopData> optional = LazyOptional.of(() -> data);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return SHOP_DATA.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        data.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        data.loadNBTData(nbt);
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Both sides attach the provider under the key magasin:shop_data, which is also the tag
        // the data is saved under with the player.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation(Magasin.MODID, "shop_data"), new PlayerShopProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // The old player's capabilities are invalidated before a clone, so they are revived to
        // read them and then invalidated again. Without the revive, the copy would find nothing
        // and the new player would keep the defaults.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(SHOP_DATA).ifPresent(oldData ->
                event.getEntity().getCapability(SHOP_DATA).ifPresent(newData -> newData.copyFrom(oldData)));
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Only a ServerPlayer sends, so nothing goes out from a client-side player object.
            player.getCapability(SHOP_DATA).ifPresent(data ->
                    PacketHandler.sendToPlayer(new PacketSyncShopData(data.getMoney(), data.getLevel(), data.getXp()), player));
        }
    }
}
