// Bukkit stand-in; see README.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no message or recipients, unlike Bukkit's event.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
	public AsyncPlayerChatEvent(Player player) {
		super(player);
	}
}
