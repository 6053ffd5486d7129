// Stands in for the Bukkit server's Listener.
package org.bukkit.event;

public interface Listener {
}
