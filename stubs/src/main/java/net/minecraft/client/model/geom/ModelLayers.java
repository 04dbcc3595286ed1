// Stand-in for Minecraft's ModelLayers: only the layers the mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171210_ = new ModelLayerLocation(new ResourceLocation("villager"), "main");
    public static final ModelLayerLocation f_171211_ = new ModelLayerLocation(new ResourceLocation("vindicator"), "main");
}
