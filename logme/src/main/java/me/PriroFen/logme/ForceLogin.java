/*
 * Handles the /flogin command by marking the named online player as logged in. It sets
 * Stats.<uuid>.login to true in the shared Main.config, which is the flag Main's listeners check,
 * and tells both the sender and the target.
 */
package me.PriroFen.logme;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ForceLogin implements CommandExecutor {
	String prefix = "§8[§cLogin§8]§7: ";


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("flogin")) {
			if(args.length == 0) {
				sender.sendMessage("§cUsage: /flogin <Player>" );
				return true;
			}
			
			
			 String pName = args[0];        
		     // An offline or unmatched name yields null and ends in the not-found branch.
		     Player target = Bukkit.getPlayer(pName);
			 if(target == null) {
				 sender.sendMessage("§cPlayer §4" + args[0] + " §cwas not found.");
				 return true;
			 }
			 
			 sender.sendMessage(prefix + "You've forced logged in §c" + target.getName() +"§a.");
			 
			 
			 target.sendMessage(prefix + " §3You are now logged in." );
			 // The flag changes only in memory, and Main's join handler resets it to false on the
			 // player's next join.
			 Main.config.set("Stats." + target.getUniqueId().toString()+ ".login", true);			 
			}
		return true;
		}

	}
