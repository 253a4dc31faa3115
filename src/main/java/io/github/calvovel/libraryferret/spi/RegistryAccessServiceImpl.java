/*
 * Turns a mod id and a registry choice into a new NeoForge-backed registry provider. One generic
 * method takes a vanilla Registry, and four fixed ones cover items, blocks, structure types and
 * structure placement types. Each call builds a fresh provider, which attaches its own deferred
 * register to that mod's event bus, so repeated calls for the same mod and registry give separate
 * deferred registers. A single shared instance is reached through getInstance.
 */
package io.github.calvovel.libraryferret.spi;

import io.github.calvovel.libraryferret.services.IRegistryAccessService;
import io.github.calvovel.libraryferret.services.IRegistryProvider;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public final class RegistryAccessServiceImpl implements IRegistryAccessService {
    @Contract("_, _ -> new")
    @Override
    public <T> @NotNull IRegistryProvider<T> createRegistry(String modId, @NotNull Registry<T> type) {
        // Only the registry's key is used, so the entries go through a deferred register built
        // from that key.
        return RegistryProviderNeoforgeImpl.create(modId, type.key());
    }

    /**
     * The JVM initializes INSTANCE once, on the first getInstance call.
     */
    private static class Holder {
        private static final RegistryAccessServiceImpl INSTANCE = new RegistryAccessServiceImpl();
    }

    @Contract(pure = true)
    public static RegistryAccessServiceImpl getInstance() {
        return Holder.INSTANCE;
    }

    @Contract("_ -> new")
    @Override
    public @NotNull IRegistryProvider<Item> createItemRegistry(String modId) {
        return RegistryProviderNeoforgeImpl.create(modId, Registries.ITEM);
    }

    @Contract("_ -> new")
    @Override
    public @NotNull IRegistryProvider<Block> createBlockRegistry(final String modId) {
        return RegistryProviderNeoforgeImpl.create(modId, Registries.BLOCK);
    }

    @Contract("_ -> new")
    @Override
    public @NotNull IRegistryProvider<StructureType<?>> createStructureRegistry(final String modId) {
        return RegistryProviderNeoforgeImpl.create(modId, Registries.STRUCTURE_TYPE);
    }

    @Contract("_ -> new")
    @Override
    public @NotNull IRegistryProvider<StructurePlacementType<?>> createStructurePlacementRegistry(final String modId) {
        return RegistryProviderNeoforgeImpl.create(modId, Registries.STRUCTURE_PLACEMENT);
    }

}
