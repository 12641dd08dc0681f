// Stand-in for the server's EntityTracker, written from the plug-in's calls; not shipped.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityTracker {
	
	/** Each tracked entity with the last position players were sent, in 1/32 blocks, null before an update. */
	private final Map<Entity, int[]> trackedEntities = new LinkedHashMap<Entity, int[]>();
	
	public EntityTracker(MinecraftServer server, WorldServer world) {
	}
	
	public void track(Entity entity) {
		addEntity(entity, 160, 3, true);
	}
	
	/**
	 * Range, interval and velocity are ignored here; the server keeps them per entry.
	 */
	public synchronized void addEntity(Entity entity, int range, int updateInterval, boolean trackVelocity) {
		trackedEntities.put(entity, null);
	}
	
	public synchronized void untrackEntity(Entity entity) {
		trackedEntities.remove(entity);
	}
	
	/** Sends players every tracked entity's position, floor(loc * 32) on each axis. */
	public synchronized void updatePlayers() {
		for (Map.Entry<Entity, int[]> tracked : trackedEntities.entrySet()) {
			Entity entity = tracked.getKey();
			tracked.setValue(new int[] {MathHelper.floor(entity.locX * 32.0d),
					MathHelper.floor(entity.locY * 32.0d), MathHelper.floor(entity.locZ * 32.0d)});
		}
	}
	
	/** The last position players were sent for the entity, in 1/32 blocks, or null. */
	public synchronized int[] getSentPosition(Entity entity) {
		return trackedEntities.get(entity);
	}
}
