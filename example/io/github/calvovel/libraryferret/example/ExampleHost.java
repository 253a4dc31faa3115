// Example host: the loader's part for this mod on the stand-ins, then the structure and placement checks on a structure file, a placement file and a chunk x z.
package io.github.calvovel.libraryferret.example;

import com.google.gson.Gson;
import com.mojang.serialization.Codec;
import io.github.calvovel.libraryferret.LibraryFerret;
import io.github.calvovel.libraryferret.services.Services;
import io.github.calvovel.libraryferret.worldgen.*;
import io.github.calvovel.libraryferret.worldgen.structures.SimpleStructure;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.javafmlmod.FMLModContainer;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Runs the mod outside a game: start() constructs it and fires its register events, flatWorld
 * builds a generation context over one fixed column, and main prints the loader answers, the
 * decoded files and the checks.
 */
public final class ExampleHost {
    /**
     * The single container built by start(); it stays null until the first call, which is how
     * later calls are told apart and skipped.
     */
    private static FMLModContainer started;

    /** Once per JVM: the container joins the mod list, the mod is constructed, then the registry events are posted on its bus. */
    public static synchronized void start() throws ReflectiveOperationException {
        if (started == null) {
            started = new FMLModContainer(LibraryFerret.class);
            ModList.get().add(started);
            started.constructMod();
            // The events are posted only after constructMod, once the bootstraps have registered
            // their entries against this bus, so the delegates can be bound when the events
            // arrive.
            postRegisterEvents(started.getEventBus());
        }
    }

    /**
     * Posts one RegisterEvent per registry the mod uses: items, blocks, structure types and
     * placement types. The test also calls it with a second mod's bus.
     */
    public static void postRegisterEvents(IEventBus bus) {
        List.of(Registries.ITEM, Registries.BLOCK, Registries.STRUCTURE_TYPE, Registries.STRUCTURE_PLACEMENT).forEach(key -> bus.post(new RegisterEvent(key)));
    }

    /** Stone at y 60 and 61, water at y 62. */
    public static Structure.GenerationContext flatWorld(ChunkPos chunk, BiomeSource biomes, Predicate<Identifier> validBiome) {
        // With minY 60, WORLD_SURFACE_WG counts every non-air layer, so its first free height is
        // 63, while OCEAN_FLOOR_WG counts only stone, so its first free height is 62. The fixed
        // seeds keep runs repeatable.
        return new Structure.GenerationContext(new ChunkGenerator(List.of(BlockState.STONE, BlockState.STONE, BlockState.WATER)), biomes,
                new ChunkGenerator.RandomState(new BiomeSource.Sampler()), new Random(0), 0L, chunk, new ChunkGenerator.LevelHeightAccessor(60), validBiome);
    }

    /**
     * Gson reads the file into plain maps, lists, strings, doubles and booleans, so a 6 arrives as
     * 6.0 and the INT codec turns it back into 6 through Number.intValue. Only decoding errors
     * (IllegalArgumentException) are caught: they print and exit with status 1, so the null is
     * never returned. Read and JSON errors propagate.
     */
    static <T> T read(Codec<T> codec, String file) throws java.io.IOException {
        try {
            return codec.parse(new Gson().fromJson(Files.readString(Path.of(file)), Object.class));
        } catch (IllegalArgumentException e) {
            System.out.println(file + " not decoded: " + e.getMessage());
            System.exit(1);
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        // The paths must be set before start() so that the game, config and mods directories
        // resolve under ./run as an absolute path.
        FMLPaths.loadAbsolutePaths(Path.of("run").toAbsolutePath());
        start();
        var loader = Services.LOADER;
        System.out.println(loader.getLoader() + ": libraryferret loaded " + loader.hasModLoaded("libraryferret") + ", development " + loader.isDevelopmentEnvironment()
                + ", dirs " + List.of(loader.getGameDirectory(), loader.getConfigDirectory(), loader.getModsDirectory()));
        var structures = LibraryFerretStructures.SIMPLE_STRUCTURE;
        var placements = LibraryFerretPlacements.SIMPLE_RANDOM_SPREAD_PLACEMENT;
        // Maps each registered type object back to its id, so that the type() of a decoded value
        // prints as its registry id.
        Map<Object, Identifier> ids = Map.of(structures.get(), structures.getId(), placements.get(), placements.getId());
        // The first codec() gives the type's MapCodec, and the second wraps that as a Codec over a
        // whole JSON object.
        var structureCodec = structures.get().codec().codec();
        var placementCodec = placements.get().codec().codec();
        // Expects four arguments: the structure file, the placement file, chunk x and chunk z.
        // With fewer, this throws ArrayIndexOutOfBoundsException.
        var structure = read(structureCodec, args[0]);
        var placement = read(placementCodec, args[1]);
        // Re-encoding shows the definition as the codec sees it, with optional fields left out
        // when they equal their defaults.
        System.out.println(ids.get(structure.type()) + ": " + structureCodec.encodeStart(structure));
        System.out.println(ids.get(placement.type()) + ": " + placementCodec.encodeStart(placement));
        // Every biome sample answers minecraft:plains, and a biome is valid only if the
        // structure's biomes list contains it. For example, a file listing minecraft:plains makes
        // every sample valid.
        var ctx = flatWorld(new ChunkPos(Integer.parseInt(args[2]), Integer.parseInt(args[3])), (x, y, z, sampler) -> Identifier.parse("plains"), structure.biomes()::contains);
        // Prints Optional.empty when the structure finds no generation point.
        System.out.println("generation point: " + structure.findValidGenerationPoint(ctx).map(Structure.GenerationStub::position));
        System.out.println("biomes valid within 2 chunks: " + SimpleStructure.isValidStructureBiome(ctx, 2));
        // On this flat column the check is false for WORLD_SURFACE_WG and true for OCEAN_FLOOR_WG,
        // as in the test.
        for (Heightmap.Types heightmap : Heightmap.Types.values()) {
            System.out.println("no fluid at " + heightmap + ": " + SimpleStructure.isEmptyFluidState(ctx, new BlockPos(ctx.chunkPos().getMinBlockX(), 0, ctx.chunkPos().getMinBlockZ()), heightmap));
        }
    }
}
