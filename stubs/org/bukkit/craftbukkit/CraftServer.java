// Stand-in for the server's CraftServer; not shipped.
package org.bukkit.craftbukkit;

import org.bukkit.Server;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;

public class CraftServer implements Server {
	
	private final PluginManager pluginManager = new SimplePluginManager();
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
