// Stand-in for the game's LevelAccessor, the level type that events carry.
package net.minecraft.world.level;

public interface LevelAccessor {
}
