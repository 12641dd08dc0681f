// Stand-in for the server's WorldServer, written from the plug-in's calls; not shipped.
package net.minecraft.server;

public class WorldServer extends World {
	
	public MinecraftServer server;
	public EntityTracker tracker;
	
	public WorldServer(MinecraftServer server) {
		this.server = server;
		this.tracker = new EntityTracker(server, this);
	}
}
