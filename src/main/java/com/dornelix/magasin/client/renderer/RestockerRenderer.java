/*
 * Renders restocker entities with the illager model, built from the model layer supplied through
 * the renderer context, and one fixed vindicator texture.
 */
package com.dornelix.magasin.client.renderer;

import com.dornelix.magasin.entity.RestockerEntity;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RestockerRenderer extends MobRenderer<RestockerEntity, IllagerModel<RestockerEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/illager/vindicator.png");

    public RestockerRenderer(EntityRendererProvider.Context context) {
        super(context, new IllagerModel<>(context.m_174023_(ModelLayers.f_171211_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(RestockerEntity entity) {
        // Every restocker gets the same texture whatever its state, the same image
        // CustomerRenderer uses for restockers.
        return TEXTURE;
    }
}
