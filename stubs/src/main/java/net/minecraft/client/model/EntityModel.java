// Stand-in for Minecraft's EntityModel: names the model layer it was baked from.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    protected final ModelPart root;

    protected EntityModel(ModelPart root) { this.root = root; }

    /** What this model draws for the entity, in one readable phrase. */
    public String describe(T entity) { return root.toString(); }
}
