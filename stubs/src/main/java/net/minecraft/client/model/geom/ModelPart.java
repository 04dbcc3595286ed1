// Stand-in for Minecraft's ModelPart: only the layer it was baked from.
package net.minecraft.client.model.geom;

public class ModelPart {
    private final ModelLayerLocation layer;

    public ModelPart(ModelLayerLocation layer) { this.layer = layer; }

    @Override public String toString() { return layer.toString(); }
}
