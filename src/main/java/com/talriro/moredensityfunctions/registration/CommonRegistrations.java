/*
 * Registers every codec the program defines. Density function typed codecs go through the caller's
 * registrar under RegistryKey.DENSITY_FUNCTION. Distance metric and random sampler anonymous
 * codecs go straight into the static registries declared on their own interfaces. The class holds
 * no state, and registerCommon is its only entry point.
 */
package com.talriro.moredensityfunctions.registration;

import com.talriro.moredensityfunctions.densityfunctions.ArcCosine;
import com.talriro.moredensityfunctions.densityfunctions.ArcSine;
import com.talriro.moredensityfunctions.densityfunctions.ArcTangent;
import com.talriro.moredensityfunctions.densityfunctions.Ceil;
import com.talriro.moredensityfunctions.densityfunctions.Cosine;
import com.talriro.moredensityfunctions.densityfunctions.CubeRoot;
import com.talriro.moredensityfunctions.densityfunctions.Floor;
import com.talriro.moredensityfunctions.densityfunctions.HyperbolicCosine;
import com.talriro.moredensityfunctions.densityfunctions.HyperbolicSine;
import com.talriro.moredensityfunctions.densityfunctions.HyperbolicTangent;
import com.talriro.moredensityfunctions.densityfunctions.Log2;
import com.talriro.moredensityfunctions.densityfunctions.Log2Floor;
import com.talriro.moredensityfunctions.densityfunctions.Modulo;
import com.talriro.moredensityfunctions.densityfunctions.NaturalLog;
import com.talriro.moredensityfunctions.densityfunctions.Negate;
import com.talriro.moredensityfunctions.densityfunctions.Radius3D;
import com.talriro.moredensityfunctions.densityfunctions.Reciprocal;
import com.talriro.moredensityfunctions.densityfunctions.Round;
import com.talriro.moredensityfunctions.densityfunctions.Sigmoid;
import com.talriro.moredensityfunctions.densityfunctions.Signum;
import com.talriro.moredensityfunctions.densityfunctions.Sine;
import com.talriro.moredensityfunctions.densityfunctions.SquareRoot;
import com.talriro.moredensityfunctions.densityfunctions.Tangent;
import com.talriro.moredensityfunctions.densityfunctions.ValueNoise;
import com.talriro.moredensityfunctions.densityfunctions.VoronoiCells;
import com.talriro.moredensityfunctions.densityfunctions.WorleyNoise;
import com.talriro.moredensityfunctions.densityfunctions.XPos;
import com.talriro.moredensityfunctions.densityfunctions.YPos;
import com.talriro.moredensityfunctions.densityfunctions.ZPos;
import com.talriro.moredensityfunctions.distancemetrics.Chebyshev;
import com.talriro.moredensityfunctions.distancemetrics.DistanceMetric;
import com.talriro.moredensityfunctions.distancemetrics.Euclidean;
import com.talriro.moredensityfunctions.distancemetrics.Manhattan;
import com.talriro.moredensityfunctions.distancemetrics.Minkowski;
import com.talriro.moredensityfunctions.randomsamplers.BetaSampler;
import com.talriro.moredensityfunctions.randomsamplers.BinomialSampler;
import com.talriro.moredensityfunctions.randomsamplers.ExponentialSampler;
import com.talriro.moredensityfunctions.randomsamplers.GammaSampler;
import com.talriro.moredensityfunctions.randomsamplers.GeometricSampler;
import com.talriro.moredensityfunctions.randomsamplers.NormalSampler;
import com.talriro.moredensityfunctions.randomsamplers.PoissonSampler;
import com.talriro.moredensityfunctions.randomsamplers.RandomSampler;
import com.talriro.moredensityfunctions.randomsamplers.UniformSampler;

public class CommonRegistrations {
    /**
     * Only the density function group depends on the registrar passed in; the metric and sampler
     * groups write to static registries whatever registrar is given.
     */
    public static void registerCommon(RegistrationFunction registrar) {
        // Each density function needs one line here, passing the shared key with that class's
        // TYPED_CODEC, plus its import above.
        registrar.register(RegistryKey.DENSITY_FUNCTION, ArcCosine.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, ArcSine.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, ArcTangent.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Ceil.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Cosine.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, CubeRoot.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Floor.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, HyperbolicCosine.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, HyperbolicSine.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, HyperbolicTangent.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Log2.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Log2Floor.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Modulo.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, NaturalLog.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Negate.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Radius3D.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Reciprocal.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Round.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Sigmoid.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Signum.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Sine.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, SquareRoot.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, Tangent.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, ValueNoise.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, VoronoiCells.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, WorleyNoise.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, XPos.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, YPos.TYPED_CODEC);
        registrar.register(RegistryKey.DENSITY_FUNCTION, ZPos.TYPED_CODEC);

        // These bypass the registrar and are added to DistanceMetric.REGISTRY directly.
        DistanceMetric.REGISTRY.register(Chebyshev.ANON_CODEC);
        DistanceMetric.REGISTRY.register(Euclidean.ANON_CODEC);
        DistanceMetric.REGISTRY.register(Manhattan.ANON_CODEC);
        DistanceMetric.REGISTRY.register(Minkowski.ANON_CODEC);

        // RandomSampler.CODEC is a dispatch codec built from this same REGISTRY and keyed by each
        // sampler's anonCodec().type(). A sampler whose anonymous codec is never added here has a
        // type that is absent from that registry.
        RandomSampler.REGISTRY.register(BetaSampler.ANON_CODEC);
        RandomSampler.REGISTRY.register(BinomialSampler.ANON_CODEC);
        RandomSampler.REGISTRY.register(ExponentialSampler.ANON_CODEC);
        // GammaSampler.ANON_CODEC has type "gamma" and fields shape, limited to Double.MIN_NORMAL
        // through Double.MAX_VALUE, and scale, any value from -Double.MAX_VALUE to
        // Double.MAX_VALUE. Decoding builds the sampler through GammaSampler.create, which picks
        // AhrensDieter for shape below 1 and MarsagliaTsang otherwise. For example, shape 0.5
        // gives AhrensDieter with inverseShape 2, while shape 1 gives MarsagliaTsang with
        // shapeMinusOneThird 2/3. A negative scale flips minValue and maxValue to
        // -Double.MAX_VALUE and 0.
        RandomSampler.REGISTRY.register(GammaSampler.ANON_CODEC);
        RandomSampler.REGISTRY.register(GeometricSampler.ANON_CODEC);
        RandomSampler.REGISTRY.register(NormalSampler.ANON_CODEC);
        RandomSampler.REGISTRY.register(PoissonSampler.ANON_CODEC);
        // The samplers, like the density functions and metrics above, are listed alphabetically in
        // the same order as the imports, so a missing registration shows up when comparing the two
        // lists.
        RandomSampler.REGISTRY.register(UniformSampler.ANON_CODEC);
    }
}
