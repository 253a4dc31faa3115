// Stand-in for DFU's Codec: over plain Java values, as Gson reads them.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Function;

/**
 * Unlike DFU's Codec, where parse returns a DataResult and encodeStart takes a DynamicOps, this
 * stub returns the value or throws IllegalArgumentException, and it encodes only to plain Java
 * values.
 */
public record Codec<A>(Function<Object, A> decoder, Function<A, Object> encoder) {
    public static final Codec<Boolean> BOOL = checked(Boolean.class);
    public static final Codec<String> STRING = checked(String.class);
    public static final Codec<Integer> INT = checked(Number.class).xmap(Number::intValue, i -> i);
    public A parse(Object input) { return decoder.apply(input); }
    public Object encodeStart(A value) { return encoder.apply(value); }
    static <T> Codec<T> checked(Class<T> type) {
        return new Codec<>(in -> type.cast(check(type.isInstance(in), "Not a " + type.getSimpleName() + ": " + in, in)), v -> v);
    }
    static <T> T check(boolean ok, String message, T value) {
        if (!ok) throw new IllegalArgumentException(message);
        return value;
    }
    public static Codec<Integer> intRange(int min, int max) {
        return INT.xmap(i -> check(i >= min && i <= max, "Value " + i + " outside of range [" + min + ":" + max + "]", i), i -> i);
    }
    public static <E extends Enum<E>> Codec<E> byName(E[] values, Function<E, String> name) {
        return STRING.xmap(s -> Arrays.stream(values).filter(e -> name.apply(e).equals(s)).findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown element name: " + s)), name);
    }
    @SuppressWarnings("unchecked")
    public static <E> Codec<List<E>> list(Codec<E> element) {
        return checked(List.class).xmap(l -> l.stream().map(element.decoder).toList(), l -> l.stream().map(element.encoder).toList());
    }
    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return new Codec<>(decoder.andThen(to), from.andThen(encoder)); }
    public MapCodec<A> fieldOf(String name) { return optionalFieldOf(name).xmap(o -> check(o.isPresent(), "No key " + name, o).get(), Optional::of); }
    public MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>(map -> Optional.ofNullable(map.get(name)).map(decoder), (o, map) -> o.ifPresent(a -> map.put(name, encoder.apply(a))));
    }
    /** The default is not written back. */
    public MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Optional.of(a).filter(v -> !v.equals(defaultValue)));
    }
}
