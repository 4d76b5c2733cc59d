// Stand-in for the game's Item; the stand-in registers none.
package net.minecraft.world.item;

public class Item {
}
