// Stand-in for the server's CraftWorld, the API world around a WorldServer; not shipped.
package org.bukkit.craftbukkit;

import net.minecraft.server.WorldServer;

import org.bukkit.World;

public class CraftWorld implements World {
	
	private final WorldServer world;
	
	public CraftWorld(WorldServer world) {
		this.world = world;
	}
	
	public WorldServer getHandle() {
		return world;
	}
}
