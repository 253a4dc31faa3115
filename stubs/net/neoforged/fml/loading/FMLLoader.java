// Stand-in for NeoForge's FMLLoader: production unless -Dfml.production=false.
package net.neoforged.fml.loading;

public final class FMLLoader {
    private static final FMLLoader CURRENT = new FMLLoader();
    public static FMLLoader getCurrent() { return CURRENT; }
    public boolean isProduction() { return !"false".equals(System.getProperty("fml.production")); }
}
