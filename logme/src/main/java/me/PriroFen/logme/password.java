/*
 * Handles /password: with no argument it removes the caller's stored password, with one it stores
 * that argument, and either way writes the config to disk through Main.saveFile.
 */
package me.PriroFen.logme;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class password implements CommandExecutor{
	String prefix = "§8[§cLogin§8]§7: ";
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
  	if (!(sender instanceof Player)) return false;
  	Player p = (Player) sender;
  	if (cmd.getName().equalsIgnoreCase("password")){
  		if(args.length == 0){
  			p.sendMessage(prefix + "§6You removed your password.");
  			// Setting null removes the path, so login then reads null and no argument matches.
  			Main.config.set("Stats." + p.getUniqueId().toString() + ".password", null);
  			Main.saveFile();
  			return true;
  		}
  		if(args.length == 1){
  			p.sendMessage(prefix + "§3You have set your password to §b"+ args[0] + "§3.");
  			Main.config.set("Stats." + p.getUniqueId() + ".password", args[0]);
  			Main.saveFile();
  			return true;
  		}
  	}
  	return false;
	}
}
