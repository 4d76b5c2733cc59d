// Stand-in for the game's Fluid: a source fluid or a flowing one.
package net.minecraft.world.level.material;

public class Fluid {
    final boolean source;

    Fluid(boolean source) {
        this.source = source;
    }
}
