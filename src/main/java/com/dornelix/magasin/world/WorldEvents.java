package com.dornelix.magasin.world;

import com.dornelix.magasin.Magasin;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Magasin.MODID)
public class WorldEvents {

    private static final String GIVEN_TABLET_TAG = "magasin.given_tablet";
    public static final int PLATFORM_HEIGHT = 64;
    /**
     * This is the lower half of the door. ShopSpawner's spawn point at z=23 is hard-coded
     * separately and does not follow this value.
     */
    public static final BlockPos ENTRANCE_POS = new BlockPos(0, PLATFORM_HEIGHT, 21);

    @SubscribeEvent
    public static void onCheckSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // There is no level check, so monster spawns are cancelled in every level.
        if (event.getEntity().m_6095_().m_20674_() == MobCategory.MONSTER) {
            event.setSpawnCancelled(true);
            event.setResult(Event.Result.DENY);
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(EntityJoinLevelEvent event) {
        // This event also fires on respawn and level changes, so the platform check runs each
        // time. The tag keeps the tablet to one per player.
        if (event.getLevel().f_46443_ || !(event.getEntity() instanceof Player player)) return;

        ServerLevel level = (ServerLevel) event.getLevel();
        if (level.m_46472_() == Level.f_46428_) {
            // Génération de la plateforme si elle n'existe pas
            generatePlatform(level);

            // Donner la tablette
            // The tag lives under PlayerPersisted, the part of the persistent data kept on respawn.
            CompoundTag data = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
            // A missing tag reads as false. The tag is set right after the gift, so both the
            // tablet and the teleport happen only once per player.
            if (!data.m_128471_(GIVEN_TABLET_TAG)) {
                player.m_36356_(new ItemStack(Magasin.TABLET.get()));
                data.m_128379_(GIVEN_TABLET_TAG, true);
                player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, data);

                // Téléporter sur la plateforme
                player.m_6021_(0.5, PLATFORM_HEIGHT + 1, 0.5);
            }
        }
    }

    private static void generatePlatform(ServerLevel level) {
        BlockPos center = new BlockPos(0, PLATFORM_HEIGHT - 1, 0);
        // The platform is rebuilt only when this centre block passes the check. If it is removed,
        // the next join lays the whole floor and doorway again, overwriting blocks at those
        // positions.
        if (level.m_46859_(center)) {
            // x and z each run from -24 to 23, giving a 48 × 48 floor (2,304 blocks).
            for (int x = -24; x < 24; x++) {
                for (int z = -24; z < 24; z++) {
                    // Flag 3 is 1 | 2: it causes block updates and sends the change to clients.
                    level.m_7731_(new BlockPos(x, PLATFORM_HEIGHT - 1, z),
                            Blocks.f_50440_.m_49966_(), 3);
                }
            }
            // Porte d'entrée à 2 blocs du bord (le dernier bloc est à z=23) -> z=21.
            // Large : x=-1, 0, 1 (largeur 3)
            // Haute : 3 blocs (y=64, 65, 66)
            // Sol : y=63

            // Portes physiques au milieu (x=0, z=21)
            BlockPos doorPos = ENTRANCE_POS;
            // Both halves are set explicitly because setting the lower half does not place the
            // upper one.
            level.m_7731_(doorPos, Blocks.f_50154_.m_49966_()
                    .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER), 3);
            level.m_7731_(doorPos.m_7494_(), Blocks.f_50154_.m_49966_()
                    .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);

            // Blocs de chaque côté des portes (x=-1 et x=1), y=64 et y=65
            level.m_7731_(doorPos.m_122024_(), Blocks.f_50011_.m_49966_(), 3);
            level.m_7731_(doorPos.m_122024_().m_7494_(), Blocks.f_50011_.m_49966_(), 3);
            level.m_7731_(doorPos.m_122029_(), Blocks.f_50011_.m_49966_(), 3);
            level.m_7731_(doorPos.m_122029_().m_7494_(), Blocks.f_50011_.m_49966_(), 3);

            // Rangée au-dessus de la porte et des côtés (y=66)
            level.m_7731_(doorPos.m_6630_(2), Blocks.f_50011_.m_49966_(), 3);
            level.m_7731_(doorPos.m_122024_().m_6630_(2), Blocks.f_50011_.m_49966_(), 3);
            level.m_7731_(doorPos.m_122029_().m_6630_(2), Blocks.f_50011_.m_49966_(), 3);
        }
    }
}
