// Stand-in for the game's FluidState: the fluid a block holds.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public boolean is(TagKey<Fluid> tag) {
        return tag.values().contains(fluid);
    }

    public boolean isSource() {
        return fluid.source;
    }
}
