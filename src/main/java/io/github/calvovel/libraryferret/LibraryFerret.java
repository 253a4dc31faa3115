package io.github.calvovel.libraryferret;

import io.github.calvovel.libraryferret.worldgen.LibraryFerretPlacements;
import io.github.calvovel.libraryferret.worldgen.LibraryFerretStructures;

import net.neoforged.fml.common.Mod;

/**
 * Constructed by the loader once the mod's container exists, so the registrations can find it.
 */
@Mod("libraryferret")
public class LibraryFerret {
    public LibraryFerret() {
        // These calls need the container already in the mod list, which ExampleHost.start ensures
        // before constructing the mod.
        LibraryFerretStructures.bootstrap();
        LibraryFerretPlacements.bootstrap();
    }
}
