/*
 * Ties farmland to nearby water whenever a crop above it grows. Before growth, it cancels growth
 * when no (source) water lies within the configured cube around the farmland. After growth, with
 * the configured chance, it dries the nearest matching water, either clearing a block's
 * waterlogging or replacing it with a block drawn from the weighted table. The table is built once
 * in commonSetup into the static fields WEIGHTED_BLOCKS and TOTAL_WEIGHT. Until then TOTAL_WEIGHT
 * is 0, which makes the post-growth handler return before it touches the list.
 */
package com.zalvolio.ffcropevaporation;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;

import org.slf4j.Logger;

@Mod(FFCropEvaporationMod.MODID)
public class FFCropEvaporationMod {

    public static final String MODID = "ffcropevaporation";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * TOTAL_WEIGHT is always the sum of every weight in WEIGHTED_BLOCKS, and
     * pickWeightedReplacement relies on that to bound its roll.
     */
    private static ArrayList<WeightedBlock> WEIGHTED_BLOCKS;
    private static int TOTAL_WEIGHT;


    /**
     * The setup listener goes on the mod bus and the growth handlers on the game bus, because each
     * event is posted on its own bus.
     */
    public FFCropEvaporationMod(final IEventBus modEventBus, final ModContainer modContainer) {
        // Register deferred work on mod bus
        modEventBus.addListener(this::commonSetup);

        // Register events on NeoForge bus
        NeoForge.EVENT_BUS.register(this);

        // register the config
        modContainer.registerConfig(ModConfig.Type.COMMON, FFCropEvaporationConfigCommon.SPEC);
    }

    /**
     * The entries read here are ones the config validator accepted, so each has two parts, a
     * registered block id and a positive integer weight.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {


        LOGGER.info("Begin Weighted Table Setup");


        // load all the strings, generate entries
        List<String> ConfigStrings = new ArrayList<>(FFCropEvaporationConfigCommon.EVAPORATE_WEIGHTED_TABLE.get());

        // reset
        TOTAL_WEIGHT = 0;
        // A fresh list and a zeroed total mean that running setup again rebuilds the table instead
        // of adding to it.
        WEIGHTED_BLOCKS = new ArrayList<>();

        for (String entry : ConfigStrings) {

            // skip entry if it's broken
            String[] splitEntry = entry.split(",");
            if(splitEntry.length != 2)
            {
                LOGGER.info("Weighted Table entry is broken >> {}", entry);
                continue;
            }

            // grab block from registry
            String BlockID = splitEntry[0];
            Block FoundBlock = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(BlockID));

            // grab weight of block
            String BlockWeightString = splitEntry[1];
            int BlockWeight = Integer.parseInt(BlockWeightString);

            // save weighted block and keep weight total
            WEIGHTED_BLOCKS.add(new WeightedBlock(FoundBlock, BlockWeight));
            // For the default table this totals 5+5+3+1 = 14.
            TOTAL_WEIGHT += BlockWeight;

        }

        LOGGER.info("Weighted Table setup complete, total = {}", TOTAL_WEIGHT);
    }

    @SubscribeEvent
    public void onCropGrowPre(CropGrowEvent.Pre event) {
        if (!FFCropEvaporationConfigCommon.PREVENT_GROWTH_WITHOUT_WATER.get()) return;

        // The event's level may be an accessor that is not a full Level; such levels and
        // client-side levels are ignored, so only the server decides growth.
        if (!(event.getLevel() instanceof Level level)) return;
        if (level.isClientSide()) return;

        BlockPos cropPos = event.getPos();
        BlockPos farmlandPos = cropPos.below();

        // must be farmland to even consider watering rules
        BlockState farmlandState = level.getBlockState(farmlandPos);
        // Crops that are not on farmland grow under vanilla rules.
        if (!(farmlandState.getBlock() instanceof FarmBlock)) return;

        int radius = FFCropEvaporationConfigCommon.EVAPORATE_RADIUS_CROP_GROWTH.get();
        List<BlockPos> searchOffsets = computeOffsets(radius);
        boolean growthRequiresSource = FFCropEvaporationConfigCommon.GROWTH_REQUIRES_SOURCE.get();

        boolean foundWater = false;

        for (BlockPos offset : searchOffsets) {
            BlockPos pos = farmlandPos.offset(offset);

            // Positions in unloaded chunks are skipped rather than read.
            if (!level.isLoaded(pos)) continue;

            FluidState fs = level.getFluidState(pos);

            if (!fs.is(FluidTags.WATER)) continue;

            // Without the source requirement, flowing water also counts.
            if (!growthRequiresSource) {
                // any water is fine
                foundWater = true;
                break;
            }

            // require source water
            if (fs.isSource()) {
                foundWater = true;
                break;
            }
        }

        if (!foundWater) {
            // The result is changed only when no water was found; otherwise whatever result other
            // listeners set stays in place.
            event.setResult(CropGrowEvent.Pre.Result.DO_NOT_GROW);
        }
    }


    @SubscribeEvent
    public void onCropGrown(CropGrowEvent.Post event) {

        // ignore if not a server
        if (!(event.getLevel() instanceof Level level)) return;
        if (level.isClientSide()) return;

        // make sure crop is on farm land
        BlockPos cropPos = event.getPos();
        BlockPos farmlandPos = cropPos.below();
        BlockState farmlandState = level.getBlockState(farmlandPos);
        if (!(farmlandState.getBlock() instanceof FarmBlock)) return;


        RandomSource rand = level.getRandom();
        // Returns unless the roll lands below the chance; a roll equal to the chance also returns.
        if (rand.nextDouble() >= FFCropEvaporationConfigCommon.EVAPORATE_CHANCE_CROP_GROWTH.get()) return;

        // nothing to replace the water with
        if (TOTAL_WEIGHT <= 0) return;

        // determine what we're replacing the water with
        LOGGER.info("Replacing block on crop grown");
        // The block is drawn before the search, so a roll happens even when no water ends up being
        // replaced.
        Block replacementBlock = pickWeightedReplacement(rand);


        // make a list of blocks to check for water
        int radius = FFCropEvaporationConfigCommon.EVAPORATE_RADIUS_CROP_GROWTH.get();
        List<BlockPos> searchOffsets = computeOffsets(radius);


        // we want to check if we should replace only source blocks instead of any water block
        boolean growthReplacesOnlySource = FFCropEvaporationConfigCommon.GROWTH_REPLACES_ONLY_SOURCE.get();


        tryReplaceWater(
                level,
                farmlandPos,
                cropPos,
                replacementBlock,
                searchOffsets,
                growthReplacesOnlySource
        );
    }

    // dries up the nearest matching water block, returns true if one was dried up
    private static boolean tryReplaceWater(
            Level level,
            BlockPos farmlandPos,
            BlockPos cropPos,
            Block replacement,
            List<BlockPos> offsets,
            boolean replaceOnlySource
    ) {
        // Offsets come sorted closest-first, so the first match is the nearest water and at most
        // one block changes per call.
        for (BlockPos offset : offsets) {
            BlockPos pos = farmlandPos.offset(offset);

            if (!level.isLoaded(pos)) continue;

            FluidState fs = level.getFluidState(pos);
            if (!fs.is(FluidTags.WATER)) continue;
            if (replaceOnlySource && !fs.isSource()) continue;

            // a waterlogged block such as a slab keeps itself and only loses its water
            BlockState state = level.getBlockState(pos);
            if (state.hasProperty(BlockStateProperties.WATERLOGGED)) {
                level.setBlockAndUpdate(pos, state.setValue(BlockStateProperties.WATERLOGGED, false));
            } else {
                // A water block with no waterlogged property is overwritten by the replacement's
                // default state.
                level.setBlockAndUpdate(pos, replacement.defaultBlockState());
            }
            return true; // replaced
        }
        return false;
    }



    /**
     * With the default table the roll is in [0, 14) and the running totals are 5, 10, 13 and 14:
     * rolls 0-4 give coarse dirt, 5-9 rooted dirt, 10-12 gravel and 13 moss. nextInt needs a
     * positive bound, so callers must make sure TOTAL_WEIGHT > 0 first.
     */
    private static Block pickWeightedReplacement(RandomSource rand) {
        int roll = rand.nextInt(TOTAL_WEIGHT);
        int cumulative = 0;

        for (WeightedBlock wb : WEIGHTED_BLOCKS) {
            cumulative += wb.weight;
            if (roll < cumulative) return wb.block;
        }

        // Since the roll is below the sum of all weights, the loop returns first; this line runs
        // only if that invariant is broken.
        return WEIGHTED_BLOCKS.getFirst().block;
    }


    // helper class to keep blocks and weights paired
    private static class WeightedBlock {
        final Block block;
        final int weight;

        WeightedBlock(Block block, int weight) {
            this.block = block;
            this.weight = weight;
        }
    }



    /**
     * Builds every offset in the (2r+1)^3 cube and sorts it by squared distance from the origin.
     * List.sort is stable, so equal distances keep the y, x, z insertion order. With radius 1
     * there are 27 offsets: the origin comes first, then the six face neighbours starting with
     * (0,-1,0).
     */
    private static List<BlockPos> computeOffsets(int radius) {
        List<BlockPos> offsets = new ArrayList<>();

        for (int y = -radius; y <= radius; y++) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    offsets.add(new BlockPos(x, y, z));
                }
            }
        }

        // Closest-first
        offsets.sort((a, b) ->
                Double.compare(a.distSqr(BlockPos.ZERO), b.distSqr(BlockPos.ZERO))
        );

        return offsets;
    }

}
