// Stand-in for the game's TagKey: here the tag holds its members itself.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(Set<T> values) {
}
