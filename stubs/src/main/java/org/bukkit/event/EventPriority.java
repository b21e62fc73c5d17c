// Bukkit stand-in; see README.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Bukkit also has LOW, HIGHEST and MONITOR.
	 */
	LOWEST, NORMAL, HIGH
}
