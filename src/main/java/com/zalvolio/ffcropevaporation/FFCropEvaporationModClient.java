package com.zalvolio.ffcropevaporation;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = FFCropEvaporationMod.MODID, dist = Dist.CLIENT)
public class FFCropEvaporationModClient {
    /**
     * Uses NeoForge's generic config screen so the common options can be edited from the mods
     * list.
     */
    public FFCropEvaporationModClient(ModContainer container) {

        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    static void onClientSetup(FMLClientSetupEvent event) {
    }
}
