// Stand-in for Minecraft's Holder; the value is null while unbound, as in a reference read by id.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import net.minecraft.resources.*;

public record Holder<T>(ResourceKey<T> key, T value) {
    public static <T> Codec<Holder<T>> referenceCodec(String registry) {
        return Identifier.CODEC.xmap(id -> new Holder<>(new ResourceKey<>(Identifier.parse(registry), id), null), holder -> holder.key().identifier());
    }
}
