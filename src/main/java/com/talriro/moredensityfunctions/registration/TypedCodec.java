package com.talriro.moredensityfunctions.registration;

import net.minecraft.util.KeyDispatchDataCodec;

/**
 * A density function's codec with the name it is registered under.
 */
public record TypedCodec<T>(String name, KeyDispatchDataCodec<T> codec) {
}
