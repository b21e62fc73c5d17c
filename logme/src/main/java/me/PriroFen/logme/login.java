/*
 * Handles /login by comparing its single argument with the password stored under
 * Stats.<uuid>.password and, on a match, setting the login flag that Main's handlers check.
 */
package me.PriroFen.logme;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class login implements CommandExecutor {
	String prefix = "§8[§cLogin§8]§7: ";
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (!(sender instanceof Player)) return false;
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("login")){
			if(args.length == 0){
			player.sendMessage(prefix+ "§cUsage: /login <Password>");
			}
			if(args.length == 1){
				// null when the player has no password set
				String stored = Main.config.getString("Stats." + player.getUniqueId() + ".password");
				// The match ignores case, so "Abc" matches a stored "abc"; it is tested first, so
				// a logged-in player giving the right password gets the login message again.
				if (stored != null && stored.equalsIgnoreCase(args[0])){
					player.sendMessage(prefix + "§aYou are now logged in.");
					Main.config.set("Stats." + player.getUniqueId().toString() + ".login", true);
					return true;
				}
				else if (!Main.config.getBoolean("Stats." + player.getUniqueId().toString() + ".login")){
					player.sendMessage(prefix + "§cThis is not the correct password.");
					return true;
				}
				else if (Main.config.getBoolean("Stats." + player.getUniqueId().toString() + ".login")){
					player.sendMessage(prefix + "§3You are already logged in.");
					return true;
				}
			}
		}		
	return false;
	}
}
