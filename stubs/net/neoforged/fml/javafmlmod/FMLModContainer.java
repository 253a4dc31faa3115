// Stand-in for NeoForge's FMLModContainer: a @Mod class with its own event bus.
package net.neoforged.fml.javafmlmod;

import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

public class FMLModContainer extends ModContainer {
    private final IEventBus eventBus = BusBuilder.builder().build();
    private final Class<?> modClass;
    public FMLModContainer(Class<?> modClass) {
        super(modClass.getAnnotation(Mod.class).value());
        this.modClass = modClass;
    }
    public IEventBus getEventBus() { return eventBus; }
    /**
     * Needs a public no-argument constructor; NeoForge can also pass in the bus and container.
     */
    public void constructMod() throws ReflectiveOperationException { modClass.getConstructor().newInstance(); }
}
