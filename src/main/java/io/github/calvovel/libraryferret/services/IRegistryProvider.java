package io.github.calvovel.libraryferret.services;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * @param <T> Registry Type
 */
public interface IRegistryProvider<T> {
    String getModId();

    /**
     * Only the path of id is used; the namespace is always this provider's mod id.
     */
    <I extends T> RegistryObjectDelegate<I, T> register(Identifier id, Supplier<? extends I> object);

    /**
     * The id is built in this provider's namespace: "x" registered for mod other becomes other:x.
     */
    default <I extends T> RegistryObjectDelegate<I, T> register(String id, Supplier<? extends I> object) {
        return register(Identifier.fromNamespaceAndPath(getModId(), id), object);
    }

    /**
     * Called before an entry is registered.
     */
    default void checkRegister(Identifier id, Supplier<?> object) {
        // A null id or supplier throws NullPointerException before anything is registered.
        Objects.requireNonNull(id, "id");
        Objects.requireNonNull(object, "object");
    }

    /**
     * Answers once the host has posted the registry's event.
     */
    interface RegistryObjectDelegate<I extends T, T> extends Supplier<I> {
        /**
         * The key is made of the registry's id and the entry id, e.g. block other:y.
         */
        ResourceKey<T> getKey();

        Identifier getId();

        Holder<T> getHolder();
    }
}
