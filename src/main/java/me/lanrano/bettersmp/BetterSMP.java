/*
 * Plugin that installs BetterEntityTracker in each world as it loads. onEnable prepares the logger
 * and prefix and registers the plugin for its own events; log depends on that setup. onWorldLoad
 * replaces the world's tracker only if it is not already one, so a repeated event never wraps it
 * twice.
 */
package me.lanrano.bettersmp;

import java.util.logging.Logger;

import net.minecraft.server.WorldServer;

import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterSMP extends JavaPlugin implements Listener {
	
	private Logger log;
	private PluginDescriptionFile description;
	private String prefix;
	
	public void onEnable(){
		log = Logger.getLogger("Minecraft");
		description = this.getDescription();
		prefix = "[" + description.getName() + "] ";
		
		log("loading...");
		
		this.getServer().getPluginManager().registerEvents(this, this);
		
	}
	
	/**
	 * Trackers installed by onWorldLoad are not put back here.
	 */
	public void onDisable(){
		log("disabling requires restart");
	}
	
	public void log(String message){
		log.info(prefix+message); 
	}
	
	@EventHandler
	public void onWorldLoad(WorldLoadEvent wle) {
		CraftWorld cw = (CraftWorld)wle.getWorld();
    	WorldServer ws = cw.getHandle();
    	if (!(ws.tracker instanceof BetterEntityTracker)) {
    		ws.tracker = new BetterEntityTracker(ws, this);
    		log("Added to world");
    	} else {
    		log("World already added");
    	}
	}
	
}
