// Plain stand-in for the game: only what is called.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultBlockState;

    public Block(String name, boolean solid) {
        this.defaultBlockState = new BlockState(name, solid);
    }

    public BlockState defaultBlockState() {
        return defaultBlockState;
    }
}
