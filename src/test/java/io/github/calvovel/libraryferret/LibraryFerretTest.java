/*
 * Tests the mod end to end on a small flat world. The tests cover the binding of the structure and
 * placement types at start-up, the loader provider, per-mod registry providers, codec round trips
 * for structure and placement definitions, and the generation-point, biome and fluid checks.
 * @BeforeAll starts ExampleHost before any test, so every test sees the types already bound. The
 * definitions are plain maps, as Gson would read them from JSON.
 */
package io.github.calvovel.libraryferret;

import static io.github.calvovel.libraryferret.worldgen.LibraryFerretPlacements.SIMPLE_RANDOM_SPREAD_PLACEMENT;
import static io.github.calvovel.libraryferret.worldgen.LibraryFerretStructures.SIMPLE_STRUCTURE;
import static io.github.calvovel.libraryferret.worldgen.structures.SimpleStructure.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.calvovel.libraryferret.example.ExampleHost;
import io.github.calvovel.libraryferret.services.*;
import io.github.calvovel.libraryferret.worldgen.placement.ExclusionZoneRandomSpreadPlacement;
import io.github.calvovel.libraryferret.worldgen.structures.LibraryFerretSimpleStructure;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.javafmlmod.FMLModContainer;
import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.*;

class LibraryFerretTest {
    /**
     * Parsing adds the minecraft namespace, so this is minecraft:plains.
     */
    static final Identifier PLAINS = Identifier.parse("plains");
    /**
     * A definition with only the required fields. with() overlays changed or extra fields on a
     * copy. size 6 lies within the codec's 0..20 range, and start_height absolute 5 becomes the y
     * of the generation point.
     */
    static final Map<String, Object> STRUCTURE = Map.of("biomes", List.of("minecraft:plains"), "step", "underground_structures",
            "start_pool", "minecraft:town", "size", 6, "start_height", Map.of("absolute", 5), "use_expansion_hack", false, "max_distance_from_center", 80);

    /**
     * A second mod whose container the registry test adds, so that providers can be created for
     * the id other.
     */
    @Mod("other")
    public static class OtherMod {}

    /**
     * Runs once before all tests; start() ignores later calls, so the types are bound once per
     * JVM.
     */
    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    /**
     * Copies into a HashMap first, so the immutable STRUCTURE is never touched. Keys in fields
     * replace the defaults; for example, size 21 replaces 6.
     */
    static Map<String, Object> with(Map<String, Object> fields) {
        final Map<String, Object> definition = new HashMap<>(STRUCTURE);
        definition.putAll(fields);
        return definition;
    }

    /**
     * Decodes through the registered type's codec, so a bad field throws IllegalArgumentException
     * out of parse.
     */
    static LibraryFerretSimpleStructure structure(Map<String, Object> fields) {
        return SIMPLE_STRUCTURE.get().codec().codec().parse(with(fields));
    }

    /**
     * Chunk (3, -2) starts at block x 48 and z -32, which are 3 << 4 and -2 << 4. Only
     * minecraft:plains passes the valid-biome predicate.
     */
    static GenerationContext chunk(BiomeSource biomes) {
        return ExampleHost.flatWorld(new ChunkPos(3, -2), biomes, PLAINS::equals);
    }

    /**
     * Start-up must have bound both delegates: each id carries the mod's namespace, and each type
     * hands back the exact codec instance of its class.
     */
    @Test
    void startBindsTheStructureAndPlacementTypes() {
        assertEquals("libraryferret:simple_structure", SIMPLE_STRUCTURE.getId().toString());
        assertSame(LibraryFerretSimpleStructure.CODEC, SIMPLE_STRUCTURE.get().codec());
        assertEquals("libraryferret:simple_random_spread", SIMPLE_RANDOM_SPREAD_PLACEMENT.getId().toString());
        assertSame(ExclusionZoneRandomSpreadPlacement.CODEC, SIMPLE_RANDOM_SPREAD_PLACEMENT.get().codec());
    }

    @Test
    void loaderAnswersFromTheHost() {
        final ILoaderProvider loader = Services.LOADER;
        // Config and mods are expected directly under the game directory set here.
        FMLPaths.loadAbsolutePaths(Path.of("/game"));
        assertEquals("NeoForge", loader.getLoader());
        assertEquals(List.of(true, false), List.of(loader.hasModLoaded("libraryferret"), loader.hasModLoaded("unknown")));
        assertEquals(List.of(Path.of("/game"), Path.of("/game/config"), Path.of("/game/mods")),
                List.of(loader.getGameDirectory(), loader.getConfigDirectory(), loader.getModsDirectory()));
        // The property is read at each call: "false" means development, and with the property
        // cleared the environment counts as production. Clearing it also keeps it from leaking
        // into other tests.
        System.setProperty("fml.production", "false");
        assertTrue(loader.isDevelopmentEnvironment());
        System.clearProperty("fml.production");
        assertFalse(loader.isDevelopmentEnvironment());
    }

    @Test
    void registriesBindOnTheModsBus() {
        final FMLModContainer other = new FMLModContainer(OtherMod.class);
        ModList.get().add(other);
        final IRegistryAccessService access = Services.getRegistryAccess();
        // Registry has only key(), so a lambda returning the ITEM key is enough to make an item
        // registry for createRegistry.
        final Registry<Item> items = () -> Registries.ITEM;
        final var item = access.createItemRegistry("other").register("x", Item::new);
        final var anyItem = access.createRegistry("other", items).register("z", Item::new);
        // Only the path of elsewhere:y is kept, and the provider's mod id supplies the namespace,
        // so the id becomes other:y.
        final var block = access.createBlockRegistry("other").register(Identifier.parse("elsewhere:y"), Block::new);
        // Entries are bound only once the events reach other's bus, so get, getKey and getHolder
        // are checked only after this line.
        ExampleHost.postRegisterEvents(other.getEventBus());
        assertEquals(ResourceKey.create(Registries.BLOCK, block.getId()), block.getKey());
        assertEquals("other:y", block.getId().toString());
        assertSame(block.get(), block.getHolder().value());
        // Each registration calls its own Item::new, so x and z hold different objects.
        assertNotSame(item.get(), anyItem.get());
        // A container that is not an FMLModContainer makes provider creation throw
        // IllegalStateException, while an id with no container at all throws
        // IllegalArgumentException.
        ModList.get().add(new ModContainer("plain") {});
        assertThrows(IllegalArgumentException.class, () -> access.createItemRegistry("missing"));
        assertThrows(IllegalStateException.class, () -> access.createItemRegistry("plain"));
    }

    @Test
    void structureDefinitionDecodesAndEncodesBack() {
        final var codec = SIMPLE_STRUCTURE.get().codec().codec();
        final LibraryFerretSimpleStructure required = codec.parse(STRUCTURE);
        // The round trip yields an equal map, so decoding followed by encoding neither drops a
        // field nor adds a default.
        assertEquals(STRUCTURE, codec.encodeStart(required));
        assertSame(SIMPLE_STRUCTURE.get(), required.type());
        assertEquals(GenerationStep.Decoration.SURFACE_STRUCTURES, required.step());
        // Every optional field is set here to a value other than its default, so each one must be
        // written back by the encoder.
        final var full = with(Map.of("start_jigsaw_name", "minecraft:bottom", "project_start_to_heightmap", "OCEAN_FLOOR_WG", "dimension_padding", 2,
                "pool_aliases", List.of(Map.of("alias", "minecraft:a", "target", "minecraft:b")), "liquid_settings", "ignore_waterlogging"));
        assertEquals(full, codec.encodeStart(codec.parse(full)));
        // 21 is one past the upper bound of 20 on size, and the message comes from Codec.intRange.
        assertEquals("Value 21 outside of range [0:20]", assertThrows(IllegalArgumentException.class, () -> structure(Map.of("size", 21))).getMessage());
    }

    @Test
    void generationPointIsTheChunkCornerAtTheStartHeight() {
        final GenerationContext ctx = chunk((x, y, z, sampler) -> PLAINS);
        // The expected point (48, 5, -32) is the chunk's min x and z with y 5 from start_height.
        assertEquals(new BlockPos(48, 5, -32), structure(Map.of()).findValidGenerationPoint(ctx).orElseThrow().position());
        // On WORLD_SURFACE_WG, water at 62 counts as solid, so the first free height is 63, and 63
        // + 5 gives y 68.
        final var projected = structure(Map.of("project_start_to_heightmap", "WORLD_SURFACE_WG"));
        assertEquals(new BlockPos(48, 68, -32), projected.findValidGenerationPoint(ctx).orElseThrow().position());
    }

    @Test
    void biomeCheckCoversTheWholeRange() {
        // The single non-plains sample lies inside a 2-chunk range but outside a 1-chunk range, so
        // the check fails at 2 and passes at 1.
        final BiomeSource desertInACorner = (x, y, z, sampler) -> x == 20 && z == -16 ? null : PLAINS;
        assertFalse(isValidStructureBiome(chunk(desertInACorner), 2));
        assertTrue(isValidStructureBiome(chunk(desertInACorner), 1));
        // At range -1 the check passes even though every biome sample is null.
        assertTrue(isValidStructureBiome(chunk((x, y, z, sampler) -> null), -1));
        // A checkerboard with one biome answers desert at every sample, because floorMod over a
        // list of one always picks index 0.
        assertTrue(isValidStructureBiome(chunk(new CheckerboardColumnBiomeSource(List.of(Identifier.parse("desert")), 0)), 2));
    }

    @Test
    void fluidCheckReadsTheBlockUnderTheHeightmap() {
        // At the chunk corner, the top layer counted by WORLD_SURFACE_WG is water at y 62.
        // OCEAN_FLOOR_WG counts only stone, so its top layer is stone at y 61.
        final GenerationContext ctx = chunk((x, y, z, sampler) -> PLAINS);
        assertFalse(isEmptyFluidState(ctx, new BlockPos(48, 0, -32), Heightmap.Types.WORLD_SURFACE_WG));
        assertTrue(isEmptyFluidState(ctx, new BlockPos(48, 0, -32), Heightmap.Types.OCEAN_FLOOR_WG));
    }

    @Test
    void placementDecodesAndEncodesBack() {
        final var codec = SIMPLE_RANDOM_SPREAD_PLACEMENT.get().codec().codec();
        // These values sit inside their ranges. triangular differs from the LINEAR default, so it
        // is written back.
        final Map<String, Object> zoned = Map.of("spacing", 34, "separation", 8, "salt", 7, "spread_type", "triangular",
                "exclusion_zone", Map.of("other_set", "minecraft:villages", "chunk_count", 4));
        assertEquals(zoned, codec.encodeStart(codec.parse(zoned)));
        assertSame(SIMPLE_RANDOM_SPREAD_PLACEMENT.get(), codec.parse(zoned).type());
        // Without spread_type, LINEAR is decoded and then omitted again on encoding because it
        // equals the default. An absent exclusion_zone stays absent, so the map round-trips
        // unchanged.
        final Map<String, Object> plain = Map.of("spacing", 34, "separation", 8, "salt", 7);
        assertEquals(RandomSpreadType.LINEAR, codec.parse(plain).spreadType());
        assertEquals(plain, codec.encodeStart(codec.parse(plain)));
    }
}
