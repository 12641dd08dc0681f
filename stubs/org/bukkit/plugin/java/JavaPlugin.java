// Stand-in for the server API's JavaPlugin; not shipped.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	
	private Server server;
	private PluginDescriptionFile description;
	
	/** Called by the host before it enables the plug-in. */
	public final void initialize(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}
	
	public Server getServer() {
		return server;
	}
	
	public PluginDescriptionFile getDescription() {
		return description;
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
}
