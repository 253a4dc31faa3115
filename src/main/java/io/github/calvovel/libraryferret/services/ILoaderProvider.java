package io.github.calvovel.libraryferret.services;

import java.nio.file.Path;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * What the mod loader tells other mods; {@link Services} finds the one implementation.
 */
public interface ILoaderProvider {
    String getLoader();

    boolean hasModLoaded(String modId);

    boolean isDevelopmentEnvironment();

    /**
     * With the test's provider and a game directory of /game, this gives /game/config and the mods
     * directory /game/mods.
     */
    @NotNull Path getConfigDirectory();

    @NotNull Path getGameDirectory();

    @NotNull Path getModsDirectory();

    @NotNull Supplier<IRegistryAccessService> getRegistryAccess();
}
