// Bukkit server stand-in; see README. Loads a plugin jar, then acts as players from stdin.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final PrintStream out;
	private final JavaPlugin plugin;
	private int entities;

	public static void main(String[] args) throws Exception {
		ClassLoader jar = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ConsoleServer.class.getClassLoader());
		ConsoleServer server = new ConsoleServer(jar, new File("plugins"), System.out);
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			server.handle(in.nextLine());
		}
	}

	public ConsoleServer(ClassLoader loader, File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.name = (String) description.get("name");
		plugin.configFile = new File(new File(pluginsFolder, plugin.name), "config.yml");
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			// Aliases, usage and permission entries in plugin.yml are not read, unlike Bukkit.
			plugin.commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Player getPlayer(String name) {
		// Matches the exact name only, ignoring case, unlike Bukkit, whose getPlayer also accepts
		// a name prefix.
		return players.get(name.toLowerCase());
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	private boolean call(Event event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Ignores EventPriority and calls handlers in reflection order, unlike Bukkit,
				// which runs them from LOWEST to MONITOR.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		return !event.isCancelled();
	}

	public void handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+", 3);
		String action = words.length > 1 ? words[1] : "";
		String rest = words.length > 2 ? words[2] : "";
		if (action.equals("join")) {
			Player player = new OnlinePlayer(words[0]);
			players.put(words[0].toLowerCase(), player);
			out.println(words[0] + " joined, UUID " + player.getUniqueId());
			call(new PlayerJoinEvent(player));
			return;
		}
		Player player = getPlayer(words[0]);
		Player other = getPlayer(rest);
		if (words[0].equals("console") && action.startsWith("/")) {
			command(message -> out.println(message.replaceAll("§.", "")), action, rest);
		} else if (player == null || action.equals("hit") && other == null) {
			out.println((player == null ? words[0] : rest) + " has not joined.");
		} else if (action.startsWith("/")) {
			if (call(new PlayerCommandPreprocessEvent(player, (action + " " + rest).trim()))) {
				command(player, action, rest);
			}
		} else if (action.equals("chat")) {
			if (call(new AsyncPlayerChatEvent(player))) {
				for (Player each : players.values()) {
					each.sendMessage("<" + player.getName() + "> " + rest);
				}
			}
		} else {
			Event event = action.equals("place") ? new BlockPlaceEvent(player)
					: action.equals("hit") ? new EntityDamageByEntityEvent(player, other)
					: action.equals("drop") ? new PlayerDropItemEvent(player, newItem())
					: action.equals("use") ? new PlayerInteractEvent(player) : null;
			out.println(event == null ? "Unknown action: " + action
					: line.trim() + (call(event) ? " went through." : " was cancelled."));
		}
	}

	private void command(CommandSender sender, String label, String rest) {
		PluginCommand command = plugin.getCommand(label.substring(1).toLowerCase().replaceFirst("^" + plugin.getName().toLowerCase() + ":", ""));
		if (command == null) {
			out.println("Unknown command: " + label);
		} else {
			// The return value is ignored, unlike Bukkit, which sends the command's usage message
			// when onCommand returns false.
			command.getExecutor().onCommand(sender, command, label.substring(1), rest.isEmpty() ? new String[0] : rest.split("\\s+"));
		}
	}

	private Entity newItem() {
		int id = ++entities;
		return () -> id;
	}

	private class OnlinePlayer implements Player {
		private final String name;
		private final int id = ++entities;

		OnlinePlayer(String name) {
			this.name = name;
		}

		public UUID getUniqueId() {
			return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		}

		public String getName() {
			return name;
		}

		public int getEntityId() {
			return id;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message.replaceAll("§.", ""));
		}
	}
}
