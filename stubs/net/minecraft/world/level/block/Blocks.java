// Plain stand-in for the game: only what is called.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block WHITE_WOOL = new Block("white_wool", true);
}
