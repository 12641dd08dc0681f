/*
 * Snaps an entity to a point on the 1/32-block grid where its block collisions match those at its
 * exact position. fixCoords first collects collisions at the real position with getCollisions. It
 * then tries the eight corners of the grid cell, each going through getCollisionsBig. A collision
 * list holds block coordinates plus a hash of each colliding box, and areCollisionsEqual compares
 * two lists in order. No state is kept between calls.
 */
package me.lanrano.bettersmp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.AxisAlignedBB;
import net.minecraft.server.Block;
import net.minecraft.server.Entity;

public class AdjustCoords {
	
	public static int[] fixCoords(int bigX, int bigY, int bigZ, Entity trackedEntity) {
		List<int[]> realCollisions = getCollisions(Interface.getEntityPosX(trackedEntity),
				Interface.getEntityPosY(trackedEntity), Interface.getEntityPosZ(trackedEntity), trackedEntity);
		
		int curX = 0;
		int curY = 0;
		int curZ = 0;
		boolean found = false;
		// Bit 0 of i adds 1 to x, bit 1 adds 1 to z and bit 2 adds 1 to y. For example, i=5
		// (binary 101) tries bigX+1, bigY+1, bigZ. The loop stops at the first match, so cur* is
		// left holding that corner.
		for (int i = 0; i < 8 && !found; i++) {
			curX = bigX + (i & 1);
			curY = bigY + (i >> 2 & 1);
			curZ = bigZ + (i >> 1 & 1);
			List<int[]> curCollisions = getCollisionsBig(curX, curY, curZ, trackedEntity);
			if (areCollisionsEqual(curCollisions, realCollisions)) {
				found = true;
			}
		}
		if (found) {
			return new int[] {curX, curY, curZ};
		}
		// When no corner matches, the unshifted input is returned rather than the last corner
		// tried.
		return new int[] {bigX, bigY, bigZ};
	}
	
	/**
	 * The comparison depends on order; both lists come from the same scan order in getCollisions.
	 */
	private static boolean areCollisionsEqual(List<int[]> first, List<int[]> second) {
		if (first.size() != second.size()) {
			return false;
		}
		Iterator<int[]> iter1 = first.iterator();
		Iterator<int[]> iter2 = second.iterator();
		while (iter1.hasNext()) {
			int[] arr1 = iter1.next();
			int[] arr2 = iter2.next();
			if (arr1[0] != arr2[0]
					|| arr1[1] != arr2[1]
					|| arr1[2] != arr2[2]
					|| arr1[3] != arr2[3]) {
				return false;
			}
		}
		return true;
	}
	
	private static List<int[]> getCollisionsBig(int bigX, int bigY, int bigZ, Entity entity) {
		// Converts 1/32 units to blocks; for example, bigX=65 gives 2.03125.
		double posX = ((double)bigX)/32;
		double posY = ((double)bigY)/32;
		double posZ = ((double)bigZ)/32;
		return getCollisions(posX, posY, posZ, entity);
	}
	
	private static List<int[]> getCollisions(double posX, double posY, double posZ, Entity trackedEntity) {
		List<int[]> collisions = new ArrayList();
		
		float halfWidth = Interface.getEntityWidth(trackedEntity)/2.0f;
		float height = Interface.getEntityHeight(trackedEntity);
		
		double minXd = posX - halfWidth;
		double maxXd = posX + halfWidth;
		double minYd = posY - Interface.getEntityYOffset(trackedEntity) + Interface.getEntityYSize(trackedEntity);
		double maxYd = posY - Interface.getEntityYOffset(trackedEntity) + Interface.getEntityYSize(trackedEntity) + height;
		double minZd = posZ - halfWidth;
		double maxZd = posZ + halfWidth;
		
		AxisAlignedBB entityBB = Interface.getBBFromPool(minXd, minYd, minZd, maxXd, maxYd, maxZd);
		
		int minX = Interface.floor_double(minXd);        
        int maxX = Interface.floor_double(maxXd) + 1;
        int minY = Interface.floor_double(minYd);
        int maxY = Interface.floor_double(maxYd) + 1;
        int minZ = Interface.floor_double(minZd);
        int maxZ = Interface.floor_double(maxZd) + 1;
		
		for (int curX = minX; curX < maxX; curX++) {
			for (int curZ = minZ; curZ < maxZ; curZ++) {
				// Columns the world reports as unloaded are skipped; loading is checked at y=64
				// only.
				if (Interface.blockExists(curX, 64, curZ, Interface.getWorld(trackedEntity))) {
					// The scan starts one layer below the box's lowest block, so the block
					// underneath is also queried.
					for (int curY = minY - 1; curY < maxY; curY++) {
						Block block = Interface.getBlocksList()[Interface.getBlockID(curX, curY, curZ, Interface.getWorld(trackedEntity))];
						if (block != null) {
							ArrayList<AxisAlignedBB> curCollisions = new ArrayList();
							Interface.getCollidingBB(curX, curY, curZ, entityBB, curCollisions, Interface.getWorld(trackedEntity));
							Iterator<AxisAlignedBB> it = curCollisions.iterator();
							while (it.hasNext()) {
								AxisAlignedBB collidingBB = it.next();
								int[] entry = {curX, curY, curZ, hashBB(collidingBB)};
								collisions.add(entry);
							}
						}
					}
				}
			}
		}
		return collisions;
	}
	
	/**
	 * Packs six values of 0..15 as hex digits, with minX lowest and maxZ highest, so the result is
	 * at most 16^6-1 and fits in an int.
	 */
	private static int hashBB(AxisAlignedBB bb) {
		return hashCoord(Interface.getBBMinX(bb))
				+ hashCoord(Interface.getBBMinY(bb)) * 16
				+ hashCoord(Interface.getBBMinZ(bb)) * 16 * 16
				+ hashCoord(Interface.getBBMaxX(bb)) * 16 * 16 * 16
				+ hashCoord(Interface.getBBMaxY(bb)) * 16 * 16 * 16 * 16
				+ hashCoord(Interface.getBBMaxZ(bb)) * 16 * 16 * 16 * 16 * 16;
	}
	
	/**
	 * Returns the fractional part in sixteenths (0..15). For example, 2.25 gives 4, and -0.5 gives
	 * 8 because its floor is -1.
	 */
	private static int hashCoord(double value) {
		double diff = value - Interface.floor_double(value);
		return Interface.floor_double(diff * 16.0d);
	}
}
