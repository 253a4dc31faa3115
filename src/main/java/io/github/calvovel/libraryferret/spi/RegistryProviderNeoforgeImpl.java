/*
 * Wraps a NeoForge DeferredRegister for one mod and one registry, and hooks it to the mod's event
 * bus at construction so queued entries are registered when that bus runs registration. Both
 * factories build the deferred register and pass it to the private constructor, which looks up the
 * bus first. register then queues a supplier and returns a delegate view of the resulting entry.
 */
package io.github.calvovel.libraryferret.spi;

import io.github.calvovel.libraryferret.services.IRegistryProvider;

import java.util.function.Supplier;

import lombok.Getter;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.javafmlmod.FMLModContainer;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

/**
 * Also sometimes known as {@link net.minecraft.core.Registry}
 *
 * @param <T> Registry Type
 */
public final class RegistryProviderNeoforgeImpl<T> implements IRegistryProvider<T> {

    @Contract("_, _ -> new")
    public static <T> @NotNull RegistryProviderNeoforgeImpl<T> create(String modId, ResourceKey<? extends Registry<T>> key) {
        return new RegistryProviderNeoforgeImpl<>(modId, DeferredRegister.create(key, modId));
    }

    @Contract("_, _ -> new")
    public static <B> @NotNull RegistryProviderNeoforgeImpl<B> create(String modId, Registry<B> registry) {
        return new RegistryProviderNeoforgeImpl<>(modId, DeferredRegister.create(registry, modId));
    }

    @Getter
    private final String modId;
    private final DeferredRegister<T> registry;

    /**
     * The bus lookup runs before any field is set, so an unknown mod or an unusable container
     * throws and no provider is made.
     */
    private RegistryProviderNeoforgeImpl(String modId, DeferredRegister<T> registry) {
        final var eventBus = getIEventBus(modId);
        this.registry = registry;
        this.registry.register(eventBus);
        this.modId = modId;
    }

    /**
     * Throws IllegalArgumentException when no mod has this id, IllegalStateException when its
     * container is not an FMLModContainer, and NullPointerException when that container has no
     * bus.
     */
    private static @NotNull IEventBus getIEventBus(String modIdentifier) {
        final ModContainer container = ModList.get().getModContainerById(modIdentifier).orElseThrow(() ->
        {
            return new IllegalArgumentException("Mod with ID \"" + modIdentifier + "\" not found");
        });

        if (container instanceof FMLModContainer fmlModContainer) {
            IEventBus eventBus = fmlModContainer.getEventBus();
            if (eventBus == null) {
                throw new NullPointerException("IEventBus is null for FmlModContainer of the mod \"" + modIdentifier + "\"");
            }
            return eventBus;
        } else {
            throw new IllegalStateException("ModContainer for \"" + modIdentifier + "\" is not an instance of FMLModContainer");
        }
    }

    @Override
    public <I extends T> RegistryObjectDelegate<I, T> register(Identifier id, Supplier<? extends I> object) {
        checkRegister(id, object);
        final var delegate = registry.register(id.getPath(), object);

        return new RegistryObjectDelegate<>() {
            @Override
            public I get() {
                return delegate.get();
            }

            @Override
            public ResourceKey<T> getKey() {
                return delegate.getKey();
            }

            @Override
            public Identifier getId() {
                return delegate.getId();
            }

            @Override
            public Holder<T> getHolder() {
                return delegate.getDelegate();
            }
        };
    }
}
