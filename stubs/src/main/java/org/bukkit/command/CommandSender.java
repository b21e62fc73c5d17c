// Stand-in for Bukkit; see README.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
