// Stand-in for the server API's Server; not shipped.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
	
	PluginManager getPluginManager();
}
