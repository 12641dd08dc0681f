// Stand-in for the server API's Plugin; not shipped.
package org.bukkit.plugin;

public interface Plugin {
}
