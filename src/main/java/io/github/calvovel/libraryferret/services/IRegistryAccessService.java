/*
 * Creates registry providers keyed by mod id. There is one generic method that takes any Registry,
 * and four shortcuts for items, blocks, structure types and placement types. Entries registered
 * through a provider are bound later, when that mod's bus receives the register event.
 */
package io.github.calvovel.libraryferret.services;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

import org.jetbrains.annotations.NotNull;

/**
 * Each call gives a new provider bound to that mod's event bus.
 */
public interface IRegistryAccessService {
    <T> @NotNull IRegistryProvider<T> createRegistry(String modId, @NotNull Registry<T> type);

    @NotNull IRegistryProvider<Item> createItemRegistry(String modId);

    @NotNull IRegistryProvider<Block> createBlockRegistry(String modId);

    @NotNull IRegistryProvider<StructureType<?>> createStructureRegistry(String modId);

    @NotNull IRegistryProvider<StructurePlacementType<?>> createStructurePlacementRegistry(String modId);
}
