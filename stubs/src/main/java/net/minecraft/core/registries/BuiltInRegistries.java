// Stand-in for the game's BuiltInRegistries: the blocks that the stand-in knows, under their game ids.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Map.of(
            "air", Blocks.AIR,
            "farmland", Blocks.FARMLAND,
            "wheat", Blocks.WHEAT,
            "water", Blocks.WATER,
            "coarse_dirt", Blocks.COARSE_DIRT,
            "rooted_dirt", Blocks.ROOTED_DIRT,
            "gravel", Blocks.GRAVEL,
            "moss_block", Blocks.MOSS_BLOCK));
    public static final Registry<Item> ITEM = new Registry<>(Map.of());
}
