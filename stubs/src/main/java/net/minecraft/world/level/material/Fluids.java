// Stand-in for the game's Fluids: flowing water is a fluid of its own, as in the game.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid(false);
    public static final Fluid WATER = new Fluid(true);
    public static final Fluid FLOWING_WATER = new Fluid(false);
}
