// Stand-in for the server's Entity, written from the plug-in's calls; not shipped.
package net.minecraft.server;

public class Entity {
	
	public World world;
	public double locX, locY, locZ;
	/** width of the box, length its height, height its Y offset, bO its Y size */
	public float width, length, height, bO;
}
