package com.dornelix.magasin.block;

import net.minecraft.world.level.block.Block;

/**
 * A plain block: customers queue south of it and cashiers stand north of it.
 */
public class CashRegisterBlock extends Block {
    public CashRegisterBlock(Properties properties) {
        super(properties);
    }
}
