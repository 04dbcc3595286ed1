/*
 * Creates one deferred register per registry kind under the magasin namespace and declares every
 * block, item, block entity type, entity type and menu type as a lazy supplier on them. The
 * constructor attaches each register to the mod event bus, so Forge runs the suppliers during its
 * registry events. It then subscribes this instance for common setup, entity attributes and the
 * shop-data capability. Item and block-entity suppliers call SHELF.get() or CASH_REGISTER.get(),
 * which works because Forge fills blocks before items and block entity types. A nested subscriber
 * that is active only on the client binds the tablet menu to its screen and the entity and shelf
 * types to their renderers.
 */
package com.dornelix.magasin;

import com.dornelix.magasin.block.CashRegisterBlock;
import com.dornelix.magasin.block.ShelfBlock;
import com.dornelix.magasin.block.entity.ShelfBlockEntity;
import com.dornelix.magasin.capability.PlayerShopData;
import com.dornelix.magasin.client.renderer.CustomerRenderer;
import com.dornelix.magasin.client.renderer.RestockerRenderer;
import com.dornelix.magasin.client.renderer.ShelfBlockEntityRenderer;
import com.dornelix.magasin.client.screen.TabletScreen;
import com.dornelix.magasin.entity.CashierEntity;
import com.dornelix.magasin.entity.CustomerEntity;
import com.dornelix.magasin.entity.RestockerEntity;
import com.dornelix.magasin.item.TabletItem;
import com.dornelix.magasin.menu.TabletMenu;
import com.dornelix.magasin.network.PacketHandler;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's blocks, items, block entity, entities and menu, and wires its setup events.
 */
@Mod(Magasin.MODID)
public class Magasin {
    /**
     * Namespace for every register below, for the capability key and for the network channel name.
     */
    public static final String MODID = "magasin";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);

    /**
     * Suppliers run only when Forge fills the block registry; the shelf differs from the cash
     * register only by the extra m_60955_ call.
     */
    public static final RegistryObject<Block> SHELF = BLOCKS.register("shelf", () -> new ShelfBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F).m_60955_()));
    public static final RegistryObject<Block> CASH_REGISTER = BLOCKS.register("cash_register", () -> new CashRegisterBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));

    /**
     * Each block item reuses its block's path, so shelf and cash_register exist both as block ids
     * and as item ids.
     */
    public static final RegistryObject<Item> SHELF_ITEM = ITEMS.register("shelf", () -> new BlockItem(SHELF.get(), new Item.Properties()));
    public static final RegistryObject<Item> CASH_REGISTER_ITEM = ITEMS.register("cash_register", () -> new BlockItem(CASH_REGISTER.get(), new Item.Properties()));
    public static final RegistryObject<Item> TABLET = ITEMS.register("tablet", () -> new TabletItem(new Item.Properties().m_41487_(1)));

    /**
     * SHELF is the only block passed to the builder, so this block entity type is tied to shelf
     * positions alone.
     */
    public static final RegistryObject<BlockEntityType<ShelfBlockEntity>> SHELF_BE = BLOCK_ENTITIES.register("shelf",
            () -> BlockEntityType.Builder.m_155273_(ShelfBlockEntity::new, SHELF.get()).m_58966_(null));

    /**
     * The three entity types differ only in constructor and id; each needs attributes from
     * registerAttributes and a renderer from ClientModEvents.
     */
    public static final RegistryObject<EntityType<CustomerEntity>> CUSTOMER = ENTITIES.register("customer",
            () -> EntityType.Builder.m_20704_(CustomerEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("customer"));
    public static final RegistryObject<EntityType<CashierEntity>> CASHIER = ENTITIES.register("cashier",
            () -> EntityType.Builder.m_20704_(CashierEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("cashier"));
    public static final RegistryObject<EntityType<RestockerEntity>> RESTOCKER = ENTITIES.register("restocker",
            () -> EntityType.Builder.m_20704_(RestockerEntity::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("restocker"));

    /**
     * IForgeMenuType.create builds the menu from a factory that also receives the extra data
     * buffer, so TabletMenu::new must match that three-argument form.
     */
    public static final RegistryObject<MenuType<TabletMenu>> TABLET_MENU = MENUS.register("tablet", () -> IForgeMenuType.create(TabletMenu::new));

    public Magasin() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Every register must be attached before Forge fires its registry events; one left out
        // would leave its entries empty and its RegistryObject.get() calls throwing.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);
        // The handlers below are instance methods, so the instance, not the class, has to be
        // registered for them to fire.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // Queued to run on the main thread after parallel mod setup; all five message ids are
        // assigned in that one call.
        event.enqueueWork(PacketHandler::register);
    }

    @SubscribeEvent
    public void registerAttributes(EntityAttributeCreationEvent event) {
        // EntityAttributeCreationEvent only takes living entity types, and each of the three types
        // registered above gets its attribute set here.
        event.put(CUSTOMER.get(), CustomerEntity.createAttributes().m_22265_());
        event.put(CASHIER.get(), CashierEntity.createAttributes().m_22265_());
        event.put(RESTOCKER.get(), RestockerEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Declaring PlayerShopData lets Forge resolve the token in PlayerShopProvider.SHOP_DATA;
        // until then that capability is empty.
        event.register(PlayerShopData.class);
    }

    /**
     * Screens and renderers exist only on a client, so they are wired here and nowhere else.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // MenuScreens registration is queued to the main thread, like the channel setup.
            event.enqueueWork(() -> MenuScreens.m_96206_(TABLET_MENU.get(), TabletScreen::new));
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(CUSTOMER.get(), CustomerRenderer::new);
            // The cashier shares CustomerRenderer with the customer; ClientJobsTest expects it
            // drawn with the villager model but with a different texture.
            event.registerEntityRenderer(CASHIER.get(), CustomerRenderer::new);
            event.registerEntityRenderer(RESTOCKER.get(), RestockerRenderer::new);
            event.registerBlockEntityRenderer(SHELF_BE.get(), ShelfBlockEntityRenderer::new);
        }
    }
}
