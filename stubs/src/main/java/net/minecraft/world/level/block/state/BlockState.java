// Stand-in for the game's BlockState: a block with the fluid it holds; a waterloggable one has WATERLOGGED.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class BlockState {
    private final Block block;
    private final FluidState fluidState;
    private final boolean waterloggable;

    public BlockState(Block block, FluidState fluidState) {
        this(block, fluidState, false);
    }

    public BlockState(Block block, FluidState fluidState, boolean waterloggable) {
        this.block = block;
        this.fluidState = fluidState;
        this.waterloggable = waterloggable;
    }

    public Block getBlock() {
        return block;
    }

    public FluidState getFluidState() {
        return fluidState;
    }

    public boolean hasProperty(BooleanProperty property) {
        return waterloggable;
    }

    /**
     * Any property counts as WATERLOGGED here and no state throws, while the game throws
     * IllegalArgumentException when the state lacks the property.
     */
    public BlockState setValue(BooleanProperty property, boolean value) {
        return new BlockState(block, new FluidState(value ? Fluids.WATER : Fluids.EMPTY), waterloggable);
    }
}
