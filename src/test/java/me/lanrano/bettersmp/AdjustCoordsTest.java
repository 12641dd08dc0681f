package me.lanrano.bettersmp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.minecraft.server.Entity;
import net.minecraft.server.WorldServer;

import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.Test;

/**
 * The rules of AdjustCoords.fixCoords, on worlds read as the stand-in server's Main reads them.
 */
class AdjustCoordsTest {
	
	/** The last entity of the world that the lines make. */
	private static Entity entityIn(String... lines) {
		WorldServer world = Main.loadWorld(Arrays.asList(lines));
		// Entities are appended in line order, so this is the one from the last entity line.
		return world.entityList.get(world.entityList.size() - 1);
	}
	
	@Test
	void candidatesAreTriedXThenZThenY() {
		// A pillar at the low-X, low-Z corner: stepping X or Z clears it, X is tried first.
		Entity corner = entityIn("block 9 64 9 1", "entity 10.31 64 10.31 0.6 1.8");
		// 329 / 32 = 10.28 puts the box's low X and Z sides at 9.98, inside block 9; 330 gives
		// 10.01, clear of it.
		assertArrayEquals(new int[] {330, 2048, 329}, AdjustCoords.fixCoords(329, 2048, 329, corner));
		// A block below and behind: stepping Z or Y clears it, Z is tried first.
		Entity edge = entityIn("block 10 63 9 1", "entity 10.5 64 10.31 0.6 1.8");
		// Only Z is stepped: Y stays at 2047, 63.97 blocks, still overlapping the block's height.
		assertArrayEquals(new int[] {336, 2047, 330}, AdjustCoords.fixCoords(336, 2047, 329, edge));
	}
	
	@Test
	void noMatchingCandidateGivesInputBack() {
		// The real position is inside the wall, the candidates are in open air.
		Entity inWall = entityIn("block 9 64 10 1", "entity 9.5 64 10.5 0.6 1.8");
		assertArrayEquals(new int[] {400, 2048, 320}, AdjustCoords.fixCoords(400, 2048, 320, inWall));
	}
	
	@Test
	void unloadedColumnAndBlockWithoutBlockAddNoCollision() {
		// Id 3 has no Block, so a wall of it doesn't push the entity off floor(x * 32).
		Entity byUnknownWall = entityIn("block 9 64 10 3", "entity 10.31 64 10.5 0.6 1.8");
		// 329 leaves the low-X side at 9.98, across the id 3 block, yet 329 is kept.
		assertArrayEquals(new int[] {329, 2048, 336}, AdjustCoords.fixCoords(329, 2048, 336, byUnknownWall));
		// Reading a block would load the column, as on a server.
		Entity far = entityIn("entity 100.5 64 100.5 0.6 1.8");
		assertArrayEquals(new int[] {3216, 2047, 3216}, AdjustCoords.fixCoords(3216, 2047, 3216, far));
		// 100 >> 4 = 6, so this checks that column 6, 6 was never read.
		assertFalse(far.world.isLoaded(100, 64, 100));
	}
}
