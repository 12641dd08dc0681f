// Stand-in for the server's AxisAlignedBB, written from the plug-in's calls; not shipped.
package net.minecraft.server;

public class AxisAlignedBB {
	
	/** minX, minY, minZ, maxX, maxY, maxZ */
	public double a, b, c, d, e, f;
	
	public static AxisAlignedBB b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		AxisAlignedBB box = new AxisAlignedBB();
		box.a = minX;
		box.b = minY;
		box.c = minZ;
		box.d = maxX;
		box.e = maxY;
		box.f = maxZ;
		return box;
	}
}
