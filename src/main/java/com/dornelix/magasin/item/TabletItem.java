/*
 * Gives the shop tablet item two uses. Sneak-using it on a shelf block opens the client price
 * screen for that shelf. Using it in the air without sneaking opens the tablet menu from the
 * server side. The shelf branch reads the shelf's price and its current item, falling back to the
 * remembered last item, and shows an action-bar message instead when both are empty.
 */
package com.dornelix.magasin.item;

import com.dornelix.magasin.block.entity.ShelfBlockEntity;
import com.dornelix.magasin.client.screen.PriceSettingScreen;
import com.dornelix.magasin.menu.TabletMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class TabletItem extends Item {
    public TabletItem(Properties properties) {
        super(properties);
    }

    /**
     * Only a sneaking player aimed at a shelf is handled here; everything else falls through to
     * the base item behaviour. The screen is opened only on the client because it is a client
     * screen, yet SUCCESS is returned on both sides so the click counts as handled on each.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();

        // Utilisation sur un rayon avec Sneak Clic Droit
        if (player != null && player.m_6144_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof ShelfBlockEntity shelf) {
                if (level.f_46443_) {
                    int price = shelf.getPrice();
                    
                    // On priorise l'objet actuel, sinon le memo
                    ItemStack activeStack = shelf.getItem().m_41619_() ? shelf.getLastItem() : shelf.getItem();
                    
                    if (!activeStack.m_41619_()) {
                        PriceSettingScreen.open(pos, price, activeStack.m_41720_());
                    } else {
                        player.m_5661_(Component.m_237113_("§cPosez un article d'abord !"), true);
                    }
                }
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6225_(context);
    }

    /**
     * The menu is opened only on the server and only when not sneaking, because a container menu
     * has to be created server-side and then mirrored to the client. The returned result is built
     * from whether this side is the client, so each side reports the use with its own success
     * value.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            if (!player.m_6144_()) {
                NetworkHooks.openScreen((ServerPlayer) player, new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return Component.m_237113_("Magasin Tablette");
                    }

                    @Override
                    @Nullable
                    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                        return new TabletMenu(id, inventory);
                    }
                });
            }
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }
}
