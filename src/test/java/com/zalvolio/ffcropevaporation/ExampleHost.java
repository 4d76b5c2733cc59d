/*
 * Builds a mod bus and container, constructs the mod and its client part, and posts common setup.
 * It then places wheat on farmland at (0,1,0), with water three blocks along x, and sends forty
 * growth attempts through the game event bus. The output gives how often growth went ahead, which
 * block now stands where the water was, and the class of the screen that the registered config
 * screen factory makes.
 */
package com.zalvolio.ffcropevaporation;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;

/** Does NeoForge's part on the stand-in: loads the mod as on a client and grows a crop. */
public class ExampleHost {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(FFCropEvaporationMod.MODID);
        new FFCropEvaporationMod(modBus, container);
        new FFCropEvaporationModClient(container);
        // Posted after both constructors, so it reaches whatever they registered on modBus.
        modBus.post(new FMLCommonSetupEvent());

        Level level = new Level(false, RandomSource.create(42));
        BlockPos crop = new BlockPos(0, 1, 0), water = new BlockPos(3, 0, 0);
        level.setBlockAndUpdate(crop.below(), Blocks.FARMLAND.defaultBlockState());
        level.setBlockAndUpdate(crop, Blocks.WHEAT.defaultBlockState());
        level.setBlockAndUpdate(water, Blocks.WATER.defaultBlockState());

        int grew = 0;
        for (int attempt = 0; attempt < 40; attempt++) {
            CropGrowEvent.Pre pre = NeoForge.EVENT_BUS.post(new CropGrowEvent.Pre(level, crop));
            // Post follows only an attempt that Pre did not refuse, so the two printed counts
            // always add up to 40.
            if (pre.getResult() != CropGrowEvent.Pre.Result.DO_NOT_GROW) {
                grew++;
                NeoForge.EVENT_BUS.post(new CropGrowEvent.Post(level, crop));
            }
        }
        System.out.println("crop grew " + grew + " times, stopped " + (40 - grew) + " times");
        System.out.println("water at " + water + " is now " + BuiltInRegistries.BLOCK.getKey(level.getBlockState(water).getBlock()));

        Screen screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, new Screen());
        System.out.println("config screen: " + screen.getClass().getName());
    }
}
