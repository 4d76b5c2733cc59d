/*
 * JUnit tests that drive the mod only through events and its static config values, which carry
 * over from one test to the next. Each test builds a fresh level through farm, then either posts
 * CropGrowEvent.Pre through grow to see whether growth is refused, or posts Post through grew to
 * let nearby water dry up and reads the blocks back. rolls makes every random draw exact, and
 * useTable reposts common setup after changing the weighted table.
 */
package com.zalvolio.ffcropevaporation;

import static com.zalvolio.ffcropevaporation.FFCropEvaporationConfigCommon.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;
import net.neoforged.neoforge.event.level.block.CropGrowEvent.Pre.Result;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the mod once, as ExampleHost does. */
class FFCropEvaporationModTest {
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();
    private static final ModContainer CONTAINER = new ModContainer(FFCropEvaporationMod.MODID);
    /**
     * Read when the class loads, before any test changes the table, so a later test can restore
     * it.
     */
    private static final List<? extends String> DEFAULT_TABLE = EVAPORATE_WEIGHTED_TABLE.get();
    private static final BlockPos CROP = new BlockPos(0, 1, 0);
    private static final BlockState FLOWING = new BlockState(Blocks.WATER, new FluidState(Fluids.FLOWING_WATER));

    @BeforeAll
    static void loadMod() {
        new FFCropEvaporationMod(MOD_BUS, CONTAINER);
        new FFCropEvaporationModClient(CONTAINER);
    }

    /**
     * Options are static and JUnit fixes no test order, so each test starts from these values; the
     * weighted table is not reset here and is set through useTable instead.
     */
    @BeforeEach
    void defaultOptions() {
        PREVENT_GROWTH_WITHOUT_WATER.set(true);
        GROWTH_REQUIRES_SOURCE.set(true);
        GROWTH_REPLACES_ONLY_SOURCE.set(true);
        EVAPORATE_CHANCE_CROP_GROWTH.set(1.0);
        EVAPORATE_RADIUS_CROP_GROWTH.set(6);
    }

    private static Level farm(boolean clientSide, RandomSource random, BlockPos... water) {
        Level level = new Level(clientSide, random);
        level.setBlockAndUpdate(CROP.below(), Blocks.FARMLAND.defaultBlockState());
        level.setBlockAndUpdate(CROP, Blocks.WHEAT.defaultBlockState());
        for (BlockPos pos : water) level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
        return level;
    }

    private static Result grow(Level level) {
        return NeoForge.EVENT_BUS.post(new CropGrowEvent.Pre(level, CROP)).getResult();
    }

    private static void grew(Level level) {
        NeoForge.EVENT_BUS.post(new CropGrowEvent.Post(level, CROP));
    }

    /** The lowest chance roll, then the given table rolls in turn. */
    private static RandomSource rolls(Integer... tableRolls) {
        // nextInt ignores its bound and returns the listed values in order; once they run out, the
        // iterator throws NoSuchElementException.
        Iterator<Integer> next = List.of(tableRolls).iterator();
        return new RandomSource() {
            public int nextInt(int bound) {
                return next.next();
            }

            public double nextDouble() {
                return 0.0;
            }
        };
    }

    /**
     * Posted again after the change, so anything read from the table at setup sees the new
     * entries.
     */
    private static void useTable(List<? extends String> table) {
        EVAPORATE_WEIGHTED_TABLE.set(table);
        MOD_BUS.post(new FMLCommonSetupEvent());
    }

    @Test
    void growthNeedsWaterWithinRadiusOfFarmland() {
        // Water at (6,0,0) is exactly the radius of 6 from the farmland and still counts; (7,0,0)
        // is one block too far.
        assertEquals(Result.DO_NOT_GROW, grow(farm(false, rolls())));
        assertEquals(Result.DEFAULT, grow(farm(false, rolls(), new BlockPos(6, 0, 0))));
        assertEquals(Result.DO_NOT_GROW, grow(farm(false, rolls(), new BlockPos(7, 0, 0))));

        Level flowing = farm(false, rolls());
        // Flowing water at (1,0,0) is near enough, but it only counts once GROWTH_REQUIRES_SOURCE
        // is off.
        flowing.setBlockAndUpdate(new BlockPos(1, 0, 0), FLOWING);
        assertEquals(Result.DO_NOT_GROW, grow(flowing));
        GROWTH_REQUIRES_SOURCE.set(false);
        assertEquals(Result.DEFAULT, grow(flowing));
    }

    @Test
    void growthLeftAloneWhenOptionOffOffFarmlandOrOnClient() {
        // An empty level has air, not farmland, under the crop, so growth is left alone.
        assertEquals(Result.DEFAULT, grow(new Level(false, rolls())));
        assertEquals(Result.DEFAULT, grow(farm(true, rolls())));
        PREVENT_GROWTH_WITHOUT_WATER.set(false);
        assertEquals(Result.DEFAULT, grow(farm(false, rolls())));
    }

    @Test
    void growthDriesUpTheNearestWaterOnly() {
        useTable(List.of("minecraft:gravel,1"));
        BlockPos near = new BlockPos(2, 0, 0), far = new BlockPos(4, 0, 0);
        // One Post is expected to turn only the nearer water, at distance 2, into gravel and to
        // leave the water at 4.
        Level level = farm(false, rolls(0), near, far);
        grew(level);
        assertEquals(Blocks.GRAVEL, level.getBlockState(near).getBlock());
        assertEquals(Blocks.WATER, level.getBlockState(far).getBlock());

        // The chance roll is always 0.0, which passes a chance of 1.0 but not one of 0.0, so the
        // water stays even with table rolls to spare.
        EVAPORATE_CHANCE_CROP_GROWTH.set(0.0);
        level = farm(false, rolls(0, 0, 0), near);
        grew(level);
        assertEquals(Blocks.WATER, level.getBlockState(near).getBlock());

        EVAPORATE_CHANCE_CROP_GROWTH.set(1.0);
        // Reuses that level: flowing water is kept while GROWTH_REPLACES_ONLY_SOURCE is on and
        // turns to gravel once it is off.
        level.setBlockAndUpdate(near, FLOWING);
        grew(level);
        assertEquals(FLOWING, level.getBlockState(near));
        GROWTH_REPLACES_ONLY_SOURCE.set(false);
        grew(level);
        assertEquals(Blocks.GRAVEL, level.getBlockState(near).getBlock());

        // A waterloggable block holding source water keeps its block after Post, and the refusal
        // that follows shows that no water is left in range.
        BlockState slab = new BlockState(new Block(), new FluidState(Fluids.WATER), true);
        level.setBlockAndUpdate(near, slab);
        grew(level);
        assertEquals(slab.getBlock(), level.getBlockState(near).getBlock());
        assertEquals(Result.DO_NOT_GROW, grow(level));
    }

    @Test
    void weightedTableMapsRollsToBlocks() {
        useTable(DEFAULT_TABLE);
        // The three levels share one source, so each pass's Post takes the next roll: 4 is
        // expected to give coarse dirt, 5 rooted dirt and 13 moss.
        RandomSource chosen = rolls(4, 5, 13);
        for (Block expected : List.of(Blocks.COARSE_DIRT, Blocks.ROOTED_DIRT, Blocks.MOSS_BLOCK)) {
            Level level = farm(false, chosen, new BlockPos(1, 0, 0));
            grew(level);
            assertEquals(expected, level.getBlockState(new BlockPos(1, 0, 0)).getBlock());
        }
    }

    @Test
    void weightedTableRefusesMalformedEntries() {
        // Refused entries are one with no weight, one with weight 0, one whose weight is not a
        // number, an unknown block id and an id in capitals; each entry doubles as its failure
        // message.
        for (String entry : List.of("minecraft:gravel", "minecraft:gravel,0", "minecraft:gravel,x", "minecraft:no_such_block,1", "Minecraft:Gravel,1")) {
            assertThrows(IllegalArgumentException.class, () -> EVAPORATE_WEIGHTED_TABLE.set(List.of(entry)), entry);
        }
        EVAPORATE_WEIGHTED_TABLE.set(List.of("minecraft:moss_block,2"));
    }

    @Test
    void clientRegistersConfigScreen() {
        // Present only if the client constructor run in loadMod registered a factory.
        IConfigScreenFactory factory = CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(CONTAINER, new Screen()));
    }
}
