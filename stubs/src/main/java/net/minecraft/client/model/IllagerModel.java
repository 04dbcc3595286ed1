// Stand-in for Minecraft's IllagerModel: its arms follow the illager's arm pose.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.AbstractIllager;

public class IllagerModel<T extends AbstractIllager> extends EntityModel<T> {
    public IllagerModel(ModelPart root) { super(root); }

    @Override public String describe(T entity) { return root + " arms " + entity.m_6768_(); }
}
