/*
 * Declares the mod's common configuration: three on/off switches, an evaporation chance, a search
 * radius and a list of weighted replacement blocks, all defined on one shared builder and then
 * frozen into SPEC. Each value is a handle whose get() returns the current setting when called.
 * List entries must pass validateWeightedEntry, so only "id,weight" strings naming a registered
 * block with a positive weight are accepted.
 */
package com.zalvolio.ffcropevaporation;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

public class FFCropEvaporationConfigCommon {

    /**
     * Static fields initialise top to bottom, so every define call must come before SPEC is built,
     * or that value is left out of the spec.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // config options
    public static final ModConfigSpec.BooleanValue PREVENT_GROWTH_WITHOUT_WATER = BUILDER
            .comment("Should crops be prevented from growing if they cannot find a source of water?")
            .define("shouldPreventGrowthWhenNoWater", true);

    public static final ModConfigSpec.BooleanValue GROWTH_REQUIRES_SOURCE = BUILDER
            .comment("Should crops only grow when near source water blocks? (Does nothing if previous option is disabled)")
            .define("shouldGrowthRequiredSource", true);

    public static final ModConfigSpec.BooleanValue GROWTH_REPLACES_ONLY_SOURCE = BUILDER
            .comment("Should crops replace only source blocks when evaporating?")
            .define("shouldGrowthReplaceOnlySource", true);


    /**
     * Compared against a nextDouble() roll in [0, 1), so 0.15 lets roughly 15% of growth events
     * evaporate water, 0.0 never does and 1.0 always does.
     */
    public static final ModConfigSpec.DoubleValue EVAPORATE_CHANCE_CROP_GROWTH = BUILDER
            .comment("The chance that water will evaporate when a crop grows")
            .defineInRange("evaporateChanceCropGrowth", 0.15, 0.0, 1.0);

    /**
     * The search covers a cube of side 2r+1 around the farmland, so the default 6 checks 13^3 =
     * 2197 positions and 0 checks only the farmland position itself.
     */
    public static final ModConfigSpec.IntValue EVAPORATE_RADIUS_CROP_GROWTH = BUILDER
            .comment("The radius that water will search for when growing.")
            .defineInRange("evaporateRadiusCropGrowth", 6, 0, 20);

    /**
     * An empty list is allowed, and it leaves the total weight at 0, which turns off replacement.
     * The default weights sum to 14, so coarse dirt is picked with odds 5 in 14.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> EVAPORATE_WEIGHTED_TABLE =
            BUILDER
                    .comment(
                            "Weighted table of blocks to replace water with.\nFormat: \"modid:block_name,weight\"\nExample: [\"minecraft:sand,1\", \"minecraft:gravel,3\"]\n"
                    )
                    .defineListAllowEmpty(
                            "evaporateWeightedTable",
                            List.of(
                                    "minecraft:coarse_dirt,5",
                                    "minecraft:rooted_dirt,5",
                                    "minecraft:gravel,3",
                                    "minecraft:moss_block,1"
                            ),
                            obj -> validateWeightedEntry(obj)
                    );



    static final ModConfigSpec SPEC = BUILDER.build();


    private static boolean validateItemName(final Object obj)
    {
        return obj instanceof final String itemName && BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(itemName));
    }

    /**
     * "minecraft:gravel,3" splits into an id and a weight and passes; "minecraft:gravel, 3" fails
     * because parseInt rejects the leading space, and "minecraft:gravel" or any entry with two
     * commas fails the part count. tryParse gives null for a malformed id, and a zero or negative
     * weight is rejected.
     */
    private static boolean validateWeightedEntry(final Object obj)
    {
        if (!(obj instanceof String s)) return false;

        String[] parts = s.split(",");
        if (parts.length != 2) return false;

        try
        {
            ResourceLocation id = ResourceLocation.tryParse(parts[0]);
            int weight = Integer.parseInt(parts[1]);

            return id != null
                    && weight > 0
                    && BuiltInRegistries.BLOCK.containsKey(id);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }
}
