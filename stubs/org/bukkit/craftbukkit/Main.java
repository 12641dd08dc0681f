// Stand-in for the server's start: does the server's part for this plug-in and no more; not shipped.
package org.bukkit.craftbukkit;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import net.minecraft.server.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.WorldServer;

import org.bukkit.Server;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
	
	/** Loads the plug-in and the world file named by args[0], runs one tracker update and prints each entity. */
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = enablePlugin(new CraftServer());
		WorldServer world = loadWorld(Files.readAllLines(Paths.get(args[0])));
		plugin.getServer().getPluginManager().callEvent(new WorldLoadEvent(new CraftWorld(world)));
		world.tracker.updatePlayers();
		for (Entity entity : world.entityList) {
			int[] sent = world.tracker.getSentPosition(entity);
			System.out.println("entity at " + entity.locX + " " + entity.locY + " " + entity.locZ + ", sent "
					+ (sent == null ? "nothing" : sent[0] / 32.0d + " " + sent[1] / 32.0d + " " + sent[2] / 32.0d));
		}
		plugin.onDisable();
	}
	
	/** Creates the class that plugin.yml's main names, hands it the server and its description, and enables it. */
	public static JavaPlugin enablePlugin(Server server) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Main.class.getResourceAsStream("/plugin.yml"));
		// Loaded from the class path here; the server loads it from the plug-in's jar with its own
		// class loader.
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.initialize(server, description);
		plugin.onEnable();
		return plugin;
	}
	
	/** Reads "block X Y Z ID" and "entity X Y Z WIDTH LENGTH" lines; blank lines and # comments are skipped. */
	public static WorldServer loadWorld(List<String> lines) {
		WorldServer world = new WorldServer(new MinecraftServer());
		for (String line : lines) {
			String[] item = line.trim().split("\\s+");
			if (item[0].isEmpty() || item[0].startsWith("#")) {
				continue;
			}
			if (item[0].equals("block")) {
				world.setTypeId(Integer.parseInt(item[1]), Integer.parseInt(item[2]), Integer.parseInt(item[3]),
						Integer.parseInt(item[4]));
			} else if (item[0].equals("entity")) {
				Entity entity = new Entity();
				entity.world = world;
				entity.locX = Double.parseDouble(item[1]);
				entity.locY = Double.parseDouble(item[2]);
				entity.locZ = Double.parseDouble(item[3]);
				entity.width = Float.parseFloat(item[4]);
				entity.length = Float.parseFloat(item[5]);
				world.entityList.add(entity);
			} else {
				throw new IllegalArgumentException("not a block or entity: " + line);
			}
		}
		return world;
	}
}
