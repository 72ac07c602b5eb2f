// Stand-in for DataFixerUpper: a codec that reads a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject pJson);
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> pGetter) { return new RecordCodecBuilder<>(this, pGetter); }
}
