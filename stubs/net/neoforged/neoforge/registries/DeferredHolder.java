// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private Holder<R> holder;
    DeferredHolder(ResourceKey<R> key) { this.key = key; }
    /**
     * Wraps the given value directly instead of resolving the key from a registry.
     */
    void bind(R value) { holder = new Holder<>(key, value); }
    @SuppressWarnings("unchecked")
    public T get() { return (T) getDelegate().value(); }
    public ResourceKey<R> getKey() { return key; }
    public Identifier getId() { return key.identifier(); }
    public Holder<R> getDelegate() { return Objects.requireNonNull(holder, () -> "Trying to access unbound value: " + key); }
}
