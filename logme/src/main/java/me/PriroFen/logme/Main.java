/*
 * Gates player actions behind a per-player login flag kept at Stats.<uuid>.login in the plugin's
 * configuration. onEnable registers the three command executors and this listener, then caches
 * getConfig() in a static field that the command classes also read and write. Joining sets the
 * flag to false. Each listener below checks the flag and cancels commands, chat, block placing,
 * player attacks, item drops and interactions while it is false. A missing flag reads as false, so
 * any player without an entry is treated as logged out.
 */
package me.PriroFen.logme;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	
	public static Main plugin =null;
	/**
	 * Static so that executor classes share this same in-memory configuration, which saveFile
	 * writes out through plugin.
	 */
	public static FileConfiguration config;
	String prefix = "§8[§cLogin§8]§7: ";

  @Override
  public void onEnable() {
	  
	  setPlugin(this);
	  
	  this.getCommand("password").setExecutor(new password());
	  this.getCommand("login").setExecutor(new login());
	  this.getCommand("flogin").setExecutor(new ForceLogin());
	  this.getServer().getPluginManager().registerEvents(this, this);
	  config = this.getConfig();
	  
	  // saveFile dereferences plugin, so it can only be called after this assignment.
	  plugin = this;
	  this.saveConfig();
  }
  
  

public static void setPlugin(Plugin plugin) {
	plugin = Main.plugin;
  }
public static void saveFile() {
	plugin.saveConfig();
}
  
  
  //All commands that a player can not run untill logged in. 
  @EventHandler
  public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
  Player player = event.getPlayer();

  // Keeps the first whitespace-separated token, so "/login abc 123" gives "/login".
  String commandLabel = event.getMessage().trim().split("\\s+", 2)[0];
  // Cancels when the player is not logged in and the command is not login (plain or
  // plugin-namespaced, case-insensitive). A password command gets through only while no password
  // is stored: a new player may run /password, but once Stats.<uuid>.password exists it is blocked
  // like any other command.
  if((!commandLabel.equalsIgnoreCase("/login")) && (!commandLabel.equalsIgnoreCase("/" + getName() + ":login")) && (config.getBoolean("Stats." + player.getUniqueId().toString() + ".login") == false) && (!commandLabel.equalsIgnoreCase("/password") && !commandLabel.equalsIgnoreCase("/" + getName() + ":password") || config.getString("Stats." + player.getUniqueId().toString() + ".password") != null)) {
  event.setCancelled(true);
  player.sendMessage(prefix + "§cYou can't run this command until you are logged in." );
     }
  }
  
  
  
 //Chatting
  @EventHandler(priority=EventPriority.LOWEST)
  public void onPlayerChat(AsyncPlayerChatEvent e)
  {
    Player pl = e.getPlayer();
    // LOWEST priority makes this listener run before the others, and the chat event arrives off
    // the main thread.
    if ((config.getBoolean("Stats." + pl.getUniqueId().toString() + ".login") == false)) {
      pl.sendMessage(prefix + "§cYou can't talk until you log in.");
      e.setCancelled(true);
    }
  }
  
  
  
  //BlockPlace
  @EventHandler
  public void onBlockPlace(BlockPlaceEvent e) {
    Player p = e.getPlayer();
    if (config.getBoolean("Stats." + p.getUniqueId().toString() + ".login") == false) {
      e.setCancelled(true);
      p.sendMessage(prefix + "§cYou can't place blocks until you log in.");
    }
  }
  
  
  
  //Player hitting players
  @EventHandler
  public void onEntityDamage(EntityDamageByEntityEvent e) {
    // Only player-on-player hits are checked, and it is the attacker, not the victim, who must be
    // logged in.
    if ((e.getDamager() instanceof Player)) {
    	if (e.getEntity() instanceof Player) {
      Player p = (Player)e.getDamager();
      if (config.getBoolean("Stats." + p.getUniqueId().toString() + ".login") == false) {
        e.setCancelled(true);
        p.sendMessage(prefix + "§cYou can't fight players until you log in.");
        
      }
    }
  }
  }
  
  
  
//Dropping items
  @EventHandler
    public void onItemDrop(PlayerDropItemEvent e){
	  Player p = e.getPlayer();
	 if (e.getItemDrop().getEntityId() != 0) { 
		  if (config.getBoolean("Stats." + p.getUniqueId().toString() + ".login") == false) {
  e.setCancelled(true);
		  p.sendMessage(prefix + "§cYou can't drop items until you login.");
	  }
     }
    }
  
  
  //Joining
  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent e) {
	  // Every join clears the flag, so a login never carries over between sessions; nothing is
	  // saved to disk here.
	  config.set("Stats." + e.getPlayer().getUniqueId().toString() + ".login", false);
  }
  
  //Interact with...
  
  @EventHandler(priority = EventPriority.HIGH)
  public void onPlayerUse(PlayerInteractEvent event) {
  Player p = event.getPlayer();
  // HIGH priority runs after lower-priority listeners, so this cancellation takes effect over
  // their choices.
  if ((config.getBoolean("Stats." + p.getUniqueId().toString() + ".login") == false)) {
  event.setCancelled(true);
  p.sendMessage(prefix + "§cYou can't interact with anything until you login." );    
  
      }
    }


  
  
}
