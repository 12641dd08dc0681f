/*
 * Checks the plug-in as Main's host calls start it: each test enables it afresh from plugin.yml,
 * builds a world from text lines and fires WorldLoadEvent. The tests then run updatePlayers and
 * read back the positions players would be sent, in 1/32 blocks.
 */
package me.lanrano.bettersmp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.minecraft.server.Entity;
import net.minecraft.server.EntityTracker;
import net.minecraft.server.WorldServer;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.craftbukkit.Main;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the plug-in the way the stand-in server's Main does: plugin.yml, enable, a world, WorldLoadEvent.
 */
class BetterSMPTest {
	
	/**
	 * A new CraftServer for each test gives a new manager, so listeners from one test never
	 * receive another test's events.
	 */
	private PluginManager manager;
	
	@BeforeEach
	void enable() throws Exception {
		manager = Main.enablePlugin(new CraftServer()).getServer().getPluginManager();
	}
	
	private WorldServer loadedWorld(String... lines) {
		WorldServer world = Main.loadWorld(Arrays.asList(lines));
		// Main.loadWorld leaves the world's own EntityTracker, so the tracker swap is expected to
		// happen only once this event is fired.
		manager.callEvent(new WorldLoadEvent(new CraftWorld(world)));
		return world;
	}
	
	@Test
	void worldLoadSwapsTrackerOnceAndTakesOverEntities() {
		WorldServer world = loadedWorld("entity 0.5 64 0.5 0.6 1.8");
		EntityTracker tracker = world.tracker;
		assertTrue(tracker instanceof BetterEntityTracker);
		
		// A second load event for the same world must keep the same tracker object, not replace it
		// again.
		manager.callEvent(new WorldLoadEvent(new CraftWorld(world)));
		assertSame(tracker, world.tracker);
		
		// The entity was placed before the swap, so a sent position here shows the new tracker
		// took it over.
		tracker.updatePlayers();
		assertNotNull(tracker.getSentPosition(world.entityList.get(0)));
	}
	
	@Test
	void updateSendsEntityOutOfWallThenRestoresAndDropsUntracked() {
		WorldServer world = loadedWorld("block 9 64 10 1", "entity 10.31 64.5 10.5 0.6 1.8");
		Entity entity = world.entityList.get(0);
		
		world.tracker.updatePlayers();
		// floor(10.31 * 32) = 329 would put the box's low-X side at 9.98, inside the wall; Y starts one lower.
		assertArrayEquals(new int[] {330, 2063, 336}, world.tracker.getSentPosition(entity));
		// Only the sent position is nudged; the entity keeps the location it was loaded with.
		assertArrayEquals(new double[] {10.31, 64.5, 10.5}, new double[] {entity.locX, entity.locY, entity.locZ});
		
		world.tracker.untrackEntity(entity);
		world.tracker.updatePlayers();
		// After untracking there must be no entry at all, not a stale one.
		assertNull(world.tracker.getSentPosition(entity));
	}
}
