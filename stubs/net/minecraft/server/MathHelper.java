// Stand-in for the server's MathHelper, written from the plug-in's calls; not shipped.
package net.minecraft.server;

public class MathHelper {
	
	public static int floor(double value) {
		return (int) Math.floor(value);
	}
}
