// Stand-in for Minecraft's BlockState: a flat world's few states.
package net.minecraft.world.level.block.state;

public enum BlockState {
    AIR, STONE, WATER;
    public FluidState getFluidState() { return new FluidState(this != WATER); }
    public record FluidState(boolean isEmpty) {}
}
