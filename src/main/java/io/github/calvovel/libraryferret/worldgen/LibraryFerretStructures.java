/*
 * Registers the simple_structure structure type for the mod id libraryferret during static
 * initialization. The outer lambda is the registration-time supplier, and the inner one is the
 * StructureType, which returns LibraryFerretSimpleStructure.CODEC. Because the codec is read
 * inside the lambda, that read waits until the type is asked for its codec.
 */
package io.github.calvovel.libraryferret.worldgen;

import io.github.calvovel.libraryferret.services.IRegistryAccessService;
import io.github.calvovel.libraryferret.services.IRegistryProvider;
import io.github.calvovel.libraryferret.services.Services;
import io.github.calvovel.libraryferret.worldgen.structures.LibraryFerretSimpleStructure;

import lombok.experimental.UtilityClass;

import net.minecraft.world.level.levelgen.structure.StructureType;

@UtilityClass
public class LibraryFerretStructures {

    public static final IRegistryProvider.RegistryObjectDelegate<
            StructureType<LibraryFerretSimpleStructure>,
            StructureType<?>
            >
            SIMPLE_STRUCTURE;

    static {
        final IRegistryAccessService access = Services.getRegistryAccess();
        final IRegistryProvider<StructureType<?>> registry = access.createStructureRegistry("libraryferret");
        SIMPLE_STRUCTURE =
                registry.register("simple_structure", () -> () -> LibraryFerretSimpleStructure.CODEC);
    }

    /**
     * Calling this forces the static block to run.
     */
    public static void bootstrap() {}

}
