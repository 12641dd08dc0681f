/*
 * Takes over a world's entity tracking so that, while the base tracker updates players, each
 * tracked entity sits at the grid point chosen by AdjustCoords.fixCoords. addEntity and
 * untrackEntity keep the entities set in step with the base tracker, and updatePlayers walks that
 * set. updatePlayers saves each real position in entityLocations, moves the entity, runs the base
 * update, then writes the saved positions back. All three methods are synchronized on the tracker,
 * so adding or untracking waits for an update to finish.
 */
package me.lanrano.bettersmp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityTracker;
import net.minecraft.server.WorldServer;

public class BetterEntityTracker extends EntityTracker {
	
	private HashSet<Entity> entities = new HashSet();
	private HashMap<Entity, double[]> entityLocations = new HashMap();
	
	/**
	 * Tracks every entity already loaded, so a tracker installed after loading still covers them.
	 */
	public BetterEntityTracker(WorldServer world, BetterSMP plugin) {
		super(world.server, world);
		List<Entity> loadedEnts = Interface.getLoadedEntities(world);
		Iterator<Entity> it = loadedEnts.iterator();
		while (it.hasNext()) {
			Entity ent = it.next();
			this.track(ent);
		}
		if (loadedEnts.size() > 0) {
			plugin.log("Reloaded " + loadedEnts.size() + " entities");
		}
	}
	
	@Override
	public synchronized void addEntity(Entity entity, int range, int updateInterval, boolean trackVelocity) {
		super.addEntity(entity, range, updateInterval, trackVelocity);
		entities.add(entity);
	}
	
	@Override
	public synchronized void untrackEntity(Entity entity) {
		super.untrackEntity(entity);
		entities.remove(entity);
	}
	
	@Override
	public synchronized void updatePlayers() {
		Iterator<Entity> it = entities.iterator();
		while (it.hasNext()) {
			Entity ent = it.next();
			// store initial coords
			double[] coords = {Interface.getEntityPosX(ent),
					Interface.getEntityPosY(ent),
					Interface.getEntityPosZ(ent)};
			entityLocations.put(ent, coords);
			
			// adjust the entity's coords
			int bigX = Interface.floor_double(Interface.getEntityPosX(ent) * 32.0d);
			// Only y has one unit subtracted, so the y candidates are floor-1 and floor, while x
			// and z try floor and floor+1. For example, y=64.5 gives 2063, so 2063 and 2064 are
			// tried.
			int bigY = Interface.floor_double(Interface.getEntityPosY(ent) * 32.0d) - 1;
			int bigZ = Interface.floor_double(Interface.getEntityPosZ(ent) * 32.0d);
			int[] fixedCoords = AdjustCoords.fixCoords(bigX, bigY, bigZ, ent);
			Interface.setEntityPosX(ent, fixedCoords[0]/32.0d);
			Interface.setEntityPosY(ent, fixedCoords[1]/32.0d);
			Interface.setEntityPosZ(ent, fixedCoords[2]/32.0d);
		}
		super.updatePlayers();
		it = entityLocations.keySet().iterator();
		while (it.hasNext()) {
			Entity ent = it.next();
			if (!entityLocations.containsKey(ent)) {
				continue;
			}
			// restore original coords
			double[] oldCoords = entityLocations.get(ent);
			Interface.setEntityPosX(ent, oldCoords[0]);
			Interface.setEntityPosY(ent, oldCoords[1]);
			Interface.setEntityPosZ(ent, oldCoords[2]);
		}
		// Clearing the map stops positions saved in one update from being restored in a later one.
		entityLocations.clear();
	}
}
