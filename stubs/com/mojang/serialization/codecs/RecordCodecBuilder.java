// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> pBuilder) {
        return pBuilder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> p1, RecordCodecBuilder<O, T2> p2, RecordCodecBuilder<O, T3> p3) {
            return new P3<>(p1, p2, p3);
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> p1, RecordCodecBuilder<O, T2> p2, RecordCodecBuilder<O, T3> p3) {
        public MapCodec<O> apply(Instance<O> pInstance, Function3<T1, T2, T3, O> pFunction) {
            // A failing field throws at once; the real builder gathers errors into a DataResult.
            return json -> pFunction.apply(p1.codec().decode(json), p2.codec().decode(json), p3.codec().decode(json));
        }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 p1, T2 p2, T3 p3);
    }
}
