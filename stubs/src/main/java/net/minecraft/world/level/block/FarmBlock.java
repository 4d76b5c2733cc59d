// Stand-in for the game's farmland block.
package net.minecraft.world.level.block;

public class FarmBlock extends Block {
}
