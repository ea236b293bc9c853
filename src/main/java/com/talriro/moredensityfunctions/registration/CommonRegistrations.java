package com.talriro.moredensityfunctions.registration;

import com.talriro.moredensityfunctions.densityfunctions.HyperbolicCosine;
import com.talriro.moredensityfunctions.densityfunctions.Modulo;
import com.talriro.moredensityfunctions.densityfunctions.Radius3D;
import com.talriro.moredensityfunctions.densityfunctions.XPos;
import com.talriro.moredensityfunctions.densityfunctions.YPos;
import com.talriro.moredensityfunctions.densityfunctions.ZPos;
import com.talriro.moredensityfunctions.randomsamplers.GammaSampler;
import com.talriro.moredensityfunctions.randomsamplers.RandomSampler;

/**
 * This lists every density function, distance metric and random sampler type registered here. A
 * type left out is not known to any of the registries filled below.
 */
public class CommonRegistrations {
    /**
     * Density functions go through the given registrar under RegistryKey.DENSITY_FUNCTION, so the
     * caller decides where they end up. Distance metrics and samplers go straight into the static
     * registries on their own interfaces, whatever registrar is passed.
     */
    public static void registerCommon(RegistrationFunction registrar) {
        // Each entry passes the class's TYPED_CODEC, so adding a density function takes its import
        // plus one line here.
        registrar.register(RegistryKey.DENSITY_FUNCTION, HyperbolicCosine.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Modulo.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Radius3D.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, XPos.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, YPos.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, ZPos.TYPED_CODEC);

        // Each metric is added by its ANON_CODEC, so a new metric needs one line here next to
        // these four.

        // RandomSampler.CODEC dispatches on anonCodec().type(), so a sampler's ANON_CODEC has to
        // be in REGISTRY before any sampler is decoded. GammaSampler, for instance, is found under
        // "gamma".
        RandomSampler.REGISTRY.register(GammaSampler.ANON_CODEC);
    }
}
