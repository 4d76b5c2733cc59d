// Stand-in for the game's BlockStateProperties: the one property that the mod uses.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final BooleanProperty WATERLOGGED = new BooleanProperty();
}
