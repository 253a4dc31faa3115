/*
 * Static entry point to the loader abstraction. LOADER is resolved when the class initializes, and
 * it fails with IllegalStateException if no provider is found. getRegistryAccess asks LOADER's
 * supplier on each call.
 */
package io.github.calvovel.libraryferret.services;

import java.util.ServiceLoader;

import lombok.experimental.UtilityClass;

import org.jetbrains.annotations.NotNull;

@UtilityClass
public class Services {
    /**
     * The loader's provider, found once through ServiceLoader.
     */
    public static final ILoaderProvider LOADER = ServiceLoader.load(ILoaderProvider.class)
            .findFirst()
            .orElseThrow(() -> new IllegalStateException("No " + ILoaderProvider.class.getName() + " found"));

    public static @NotNull IRegistryAccessService getRegistryAccess() {
        return LOADER.getRegistryAccess().get();
    }
}
