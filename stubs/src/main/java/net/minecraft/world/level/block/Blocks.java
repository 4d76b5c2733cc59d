// Stand-in for the game's Blocks: the few that the mod and its example use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block FARMLAND = new FarmBlock();
    public static final Block WHEAT = new Block();
    public static final Block WATER = new Block(new FluidState(Fluids.WATER));
    public static final Block COARSE_DIRT = new Block();
    public static final Block ROOTED_DIRT = new Block();
    public static final Block GRAVEL = new Block();
    public static final Block MOSS_BLOCK = new Block();
}
