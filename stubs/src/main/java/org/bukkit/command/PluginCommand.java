// Bukkit stand-in; see README.
package org.bukkit.command;

public final class PluginCommand extends Command {
	/**
	 * Stays null until set, unlike Bukkit, where the executor defaults to the owning plugin.
	 */
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
