/*
 * Static accessors that gather direct use of server internals in one place. They cover entity
 * position and size fields, world block lookups, block collision boxes and flooring. AdjustCoords
 * and BetterEntityTracker read and write entity and world state through these methods.
 */
package me.lanrano.bettersmp;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.AxisAlignedBB;
import net.minecraft.server.Block;
import net.minecraft.server.Entity;
import net.minecraft.server.MathHelper;
import net.minecraft.server.World;

public class Interface {

	
	
	///// getters /////
	
	public static double getEntityPosX(Entity entity) {
		return entity.locX;
	}
	
	public static double getEntityPosY(Entity entity) {
		return entity.locY;
	}
	
	public static double getEntityPosZ(Entity entity) {
		return entity.locZ;
	}
	
	/**
	 * Returns the length field, which getCollisions uses as the box's vertical extent.
	 */
	public static float getEntityHeight(Entity entity) {
		return entity.length;
	}
	
	/**
	 * Returns the height field, which getCollisions subtracts from posY.
	 */
	public static float getEntityYOffset(Entity entity) {
		return entity.height;
	}
	
	public static float getEntityYSize(Entity entity) {
		return entity.bO;
	}
	
	public static float getEntityWidth(Entity entity) {
		return entity.width;
	}

	
	
	///// setters /////
	
	public static void setEntityPosX(Entity entity, double value) {
		entity.locX = value;
	}
	
	public static void setEntityPosY(Entity entity, double value) {
		entity.locY = value;
	}
	
	public static void setEntityPosZ(Entity entity, double value) {
		entity.locZ = value;
	}
	
	public static World getWorld(Entity entity) {
		return entity.world;
	}
	
	public static List<Entity> getLoadedEntities(World world) {
		return world.entityList;
	}
	
	public static int getBlockID(int x, int y, int z, World world) {
		return world.getTypeId(x, y, z);
	}
	
	public static Block[] getBlocksList() {
		return Block.byId;
	}
	
	public static boolean blockExists(int x, int y, int z, World world) {
		return world.isLoaded(x, y, z);
	}
	
	public static AxisAlignedBB getBBFromPool(double minX, double minY, double minZ,
			double maxX, double maxY, double maxZ) {
		return AxisAlignedBB.b(minX, minY, minZ, maxX, maxY, maxZ);
	}
	
	/**
	 * The block is looked up by type id with no null check, so callers must confirm the entry is
	 * non-null first, as getCollisions does. Whatever boxes end up in target are read afterwards
	 * by getCollisions.
	 */
	public static void getCollidingBB (int x, int y, int z, AxisAlignedBB bb, ArrayList<AxisAlignedBB> target, World world) {
		Block block = getBlocksList()[getBlockID(x, y, z, world)];
		block.a(world, x, y, z, bb, target);
	}
	
	/**
	 * Fields a through f are read as min x, y, z and then max x, y, z, the order in which hashBB
	 * combines them.
	 */
	public static double getBBMinX(AxisAlignedBB bb) {
		return bb.a;
	}
	public static double getBBMinY(AxisAlignedBB bb) {
		return bb.b;
	}
	public static double getBBMinZ(AxisAlignedBB bb) {
		return bb.c;
	}
	public static double getBBMaxX(AxisAlignedBB bb) {
		return bb.d;
	}
	public static double getBBMaxY(AxisAlignedBB bb) {
		return bb.e;
	}
	public static double getBBMaxZ(AxisAlignedBB bb) {
		return bb.f;
	}
	
	/**
	 * Every floor in this code passes through here, including the rounding to 1/32 units in
	 * BetterEntityTracker.
	 */
	public static int floor_double(double value) {
		return MathHelper.floor(value);
	}
}
