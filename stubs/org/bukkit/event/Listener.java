// Stand-in for the server API's Listener; not shipped.
package org.bukkit.event;

public interface Listener {
}
