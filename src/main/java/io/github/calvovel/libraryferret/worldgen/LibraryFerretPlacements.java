/*
 * Registers one structure placement type named simple_random_spread for the mod id libraryferret,
 * when the class is first initialized. The outer lambda is the supplier the deferred register
 * calls at registration time. The inner one is the placement type itself and returns the codec of
 * ExclusionZoneRandomSpreadPlacement.
 */
package io.github.calvovel.libraryferret.worldgen;

import io.github.calvovel.libraryferret.services.IRegistryAccessService;
import io.github.calvovel.libraryferret.services.IRegistryProvider;
import io.github.calvovel.libraryferret.services.Services;
import io.github.calvovel.libraryferret.worldgen.placement.ExclusionZoneRandomSpreadPlacement;

import lombok.experimental.UtilityClass;

import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

@UtilityClass
public class LibraryFerretPlacements {

    public static final IRegistryProvider.RegistryObjectDelegate<
            StructurePlacementType<ExclusionZoneRandomSpreadPlacement>,
            StructurePlacementType<?>
            >
            SIMPLE_RANDOM_SPREAD_PLACEMENT;

    static {
        final IRegistryAccessService access = Services.getRegistryAccess();
        final IRegistryProvider<StructurePlacementType<?>> registry = access.createStructurePlacementRegistry("libraryferret");
        SIMPLE_RANDOM_SPREAD_PLACEMENT =
                registry.register(
                "simple_random_spread",
                () -> () -> ExclusionZoneRandomSpreadPlacement.CODEC
        );
    }

    /**
     * This method has no body; calling it forces class initialization, which runs the static block
     * above.
     */
    public static void bootstrap() {}
}
