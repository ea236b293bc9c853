/*
 * Pairs a type name with the MapCodec reading that type's other fields.
 */
package com.talriro.moredensityfunctions.registration;

import com.mojang.serialization.MapCodec;

public record AnonymousTypedCodec<T>(String type, MapCodec<T> codec) {
}
