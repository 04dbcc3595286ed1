/*
 * Draws mobs with the villager model and chooses the texture per entity type, so cashiers,
 * restockers and any other mob share one renderer while looking different. The model is built once
 * in the constructor, and only the texture varies between calls.
 */
package com.dornelix.magasin.client.renderer;

import com.dornelix.magasin.entity.CashierEntity;
import com.dornelix.magasin.entity.RestockerEntity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public class CustomerRenderer<T extends Mob> extends MobRenderer<T, VillagerModel<T>> {
    private static final ResourceLocation VILLAGER_TEXTURE = new ResourceLocation("minecraft", "textures/entity/villager/villager.png");
    private static final ResourceLocation CASHIER_TEXTURE = new ResourceLocation("minecraft", "textures/entity/wandering_trader.png");
    private static final ResourceLocation RESTOCKER_TEXTURE = new ResourceLocation("minecraft", "textures/entity/illager/vindicator.png");

    public CustomerRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerModel<>(context.m_174023_(ModelLayers.f_171210_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // The checks run in order. A cashier gets the trader texture, a restocker gets the
        // vindicator texture, and every other mob, including plain customers, falls back to the
        // villager texture.
        if (entity instanceof CashierEntity) return CASHIER_TEXTURE;
        if (entity instanceof RestockerEntity) return RESTOCKER_TEXTURE;
        return VILLAGER_TEXTURE;
    }
}
