// Bukkit stand-in; see README.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender, Entity {
	UUID getUniqueId();

	String getName();
}
