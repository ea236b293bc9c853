/*
 * Pairs a type name with the game's KeyDispatchDataCodec for that type.
 */
package com.talriro.moredensityfunctions.registration;

import net.minecraft.util.KeyDispatchDataCodec;

public record TypedCodec<T>(String name, KeyDispatchDataCodec<T> codec) {
}
