// Stand-in for DFU's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.MapCodec;
import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
    /**
     * Here group exists only for 2, 5 and 11 fields, while DFU offers every count from 1 to 16. In
     * this stub, the first field that fails to decode throws instead of adding to an error result.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final class Instance<O> {
        public <T1, T2> Group<O, BiFunction<T1, T2, O>> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new Group<>(List.of(t1, t2), (f, v) -> f.apply((T1) v[0], (T2) v[1]));
        }
        public <T1, T2, T3, T4, T5> Group<O, Function5<T1, T2, T3, T4, T5, O>> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
            return new Group<>(List.of(t1, t2, t3, t4, t5), (f, v) -> (O) ((Function5) f).apply(v[0], v[1], v[2], v[3], v[4]));
        }
        public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> Group<O, Function11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, O>> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8, RecordCodecBuilder<O, T9> t9, RecordCodecBuilder<O, T10> t10, RecordCodecBuilder<O, T11> t11) {
            return new Group<>(List.of(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11), (f, v) -> (O) ((Function11) f).apply(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10]));
        }
    }
    public record Group<O, F>(List<RecordCodecBuilder<O, ?>> fields, BiFunction<F, Object[], O> call) {
        public MapCodec<O> apply(Instance<O> instance, F function) {
            return new MapCodec<>(map -> call.apply(function, fields.stream().map(field -> field.codec.decoder().apply(map)).toArray()), (o, map) -> fields.forEach(field -> field.write(o, map)));
        }
    }
    private void write(O o, Map<String, Object> map) { codec.encoder().accept(getter.apply(o), map); }
}
