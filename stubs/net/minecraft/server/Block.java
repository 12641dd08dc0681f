// Stand-in for the server's Block, written from the plug-in's calls; not shipped.
package net.minecraft.server;

import java.util.ArrayList;

public class Block {
	
	/** Indexed by block id, null where no block has that id. */
	public static final Block[] byId = new Block[256];
	
	static {
		// Only ids 1 and 44 get a Block here, unlike the server.
		new Block(1, 1.0d); // a full cube
		new Block(44, 0.5d); // a slab
	}
	
	private final double boxHeight;
	
	private Block(int id, double boxHeight) {
		this.boxHeight = boxHeight;
		byId[id] = this;
	}
	
	/** Adds this block's collision box at x, y, z to list when it overlaps box; touching is no overlap. */
	public void a(World world, int x, int y, int z, AxisAlignedBB box, ArrayList<AxisAlignedBB> list) {
		AxisAlignedBB own = AxisAlignedBB.b(x, y, z, x + 1, y + boxHeight, z + 1);
		if (own.a < box.d && own.d > box.a && own.b < box.e && own.e > box.b && own.c < box.f && own.f > box.c) {
			list.add(own);
		}
	}
}
