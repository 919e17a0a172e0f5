// Plain stand-in for the game: only what is called.
package net.minecraft.world.level.block.state;

public record BlockState(String name, boolean isSolid) {

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
