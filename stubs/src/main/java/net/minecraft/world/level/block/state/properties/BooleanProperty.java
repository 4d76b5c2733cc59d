// Stand-in for the game's BooleanProperty: a true/false value of a block state.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty {
}
