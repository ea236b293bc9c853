/*
 * Mod entry point that, on initialization, registers the density function codecs handed over by
 * CommonRegistrations into the game's density function type registry, and subscribes to world
 * loading so RandomSampler's seed holder receives the loaded world's seed.
 */
package com.talriro.moredensityfunctions;

import com.talriro.moredensityfunctions.randomsamplers.RandomSampler;
import com.talriro.moredensityfunctions.registration.CommonRegistrations;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MoreDensityFunctions implements ModInitializer {
    public static final String MOD_ID = "moredensityfunctions";

    @Override
    public void onInitialize() {
        // The registry path comes from the codec's own name, so "acos" becomes
        // moredensityfunctions:acos.
        CommonRegistrations.registerCommon((key, codec) -> Registry.register(BuiltInRegistries.DENSITY_FUNCTION_TYPE,
                ResourceLocation.fromNamespaceAndPath(MOD_ID, codec.name()), codec.codec().codec()));
        ServerWorldEvents.LOAD.register((server, world) -> RandomSampler.WorldSeedHolder.setWorldSeed(world.getSeed()));
    }
}
