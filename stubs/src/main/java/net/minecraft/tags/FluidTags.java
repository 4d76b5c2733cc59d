// Stand-in for the game's FluidTags: WATER holds source and flowing water.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidTags {
    public static final TagKey<Fluid> WATER = new TagKey<>(Set.of(Fluids.WATER, Fluids.FLOWING_WATER));
}
