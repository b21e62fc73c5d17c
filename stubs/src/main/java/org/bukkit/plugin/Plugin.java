// Bukkit stand-in; see README.
package org.bukkit.plugin;

public interface Plugin {
	String getName();
}
