// Stand-in for NeoForge's FMLPaths: the host sets the game dir.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), MODSDIR("mods"), CONFIGDIR("config");
    private static Path gameDir = Path.of("").toAbsolutePath();
    private final String relative;
    FMLPaths(String relative) { this.relative = relative; }
    public static void loadAbsolutePaths(Path rootPath) { gameDir = rootPath; }
    public Path get() { return gameDir.resolve(relative); }
}
