// Stand-in for the server API's World; not shipped.
package org.bukkit;

public interface World {
}
