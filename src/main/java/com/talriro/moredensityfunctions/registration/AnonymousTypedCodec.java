package com.talriro.moredensityfunctions.registration;

import com.mojang.serialization.MapCodec;

/**
 * A codec with the "type" name it is dispatched under in an {@link AnonymousTypedCodecRegistry}.
 */
public record AnonymousTypedCodec<T>(String type, MapCodec<T> codec) {
}
