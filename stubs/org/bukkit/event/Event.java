// Stand-in for the server API's Event; not shipped.
package org.bukkit.event;

public abstract class Event {
}
