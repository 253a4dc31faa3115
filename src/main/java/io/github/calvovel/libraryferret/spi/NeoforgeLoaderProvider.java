/*
 * Supplies the NeoForge answers to the loader service interface: a fixed loader name, whether a
 * mod is loaded, whether the game is running outside production, the standard game, config and
 * mods paths from FMLPaths, and a lazy handle to the registry access service. @AutoService writes
 * the ServiceLoader entry, so the class can be found through that interface.
 */
package io.github.calvovel.libraryferret.spi;

import com.google.auto.service.AutoService;

import io.github.calvovel.libraryferret.services.ILoaderProvider;
import io.github.calvovel.libraryferret.services.IRegistryAccessService;

import java.nio.file.Path;
import java.util.function.Supplier;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.fml.loading.FMLPaths;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

@AutoService(ILoaderProvider.class)
public class NeoforgeLoaderProvider implements ILoaderProvider {

    @Override
    public String getLoader() {
        return "NeoForge";
    }

    @Override
    public boolean hasModLoaded(final String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return !FMLLoader.getCurrent().isProduction();
    }

    @Override
    public @NotNull Path getConfigDirectory() {
        return FMLPaths.CONFIGDIR.get();
    }

    @Override
    @Contract(pure = true)
    public @NotNull Path getGameDirectory() {
        return FMLPaths.GAMEDIR.get();
    }

    @Override
    @Contract(pure = true)
    public @NotNull Path getModsDirectory() {
        return FMLPaths.MODSDIR.get();
    }

    @Override
    public @NotNull Supplier<IRegistryAccessService> getRegistryAccess() {
        // This returns a method reference, so the singleton is only created when the supplier is
        // first called.
        return RegistryAccessServiceImpl::getInstance;
    }
}
