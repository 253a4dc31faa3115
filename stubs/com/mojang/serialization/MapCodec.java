// Stand-in for DFU's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.*;

public record MapCodec<A>(Function<Map<?, ?>, A> decoder, BiConsumer<A, Map<String, Object>> encoder) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
    public <B> MapCodec<B> xmap(Function<A, B> to, Function<B, A> from) { return new MapCodec<>(decoder.andThen(to), (b, map) -> encoder.accept(from.apply(b), map)); }
    /**
     * Unlike DFU, a non-map input throws IllegalArgumentException here instead of giving an error
     * result.
     */
    public Codec<A> codec() {
        return new Codec<>(in -> decoder.apply(Codec.checked(Map.class).parse(in)), a -> {
            final Map<String, Object> map = new LinkedHashMap<>();
            encoder.accept(a, map);
            return map;
        });
    }
}
