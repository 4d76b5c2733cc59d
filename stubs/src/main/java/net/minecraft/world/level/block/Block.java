// Stand-in for the game's Block: a block type and its default state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Block {
    private final BlockState defaultState;

    public Block() {
        this(new FluidState(Fluids.EMPTY));
    }

    public Block(FluidState fluidState) {
        this.defaultState = new BlockState(this, fluidState);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
