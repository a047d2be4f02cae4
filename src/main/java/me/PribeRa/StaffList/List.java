/*
 * Keeps an in-memory roster of online staff grouped by rank and prints it on request. Join events
 * add a player's name to one rank list, quit events take it out again, and the list command reads
 * all seven lists plus the server's player count. Both event handlers test the permission nodes in
 * the same order, youtuber first and op last, so the list a name enters at join is the one it
 * leaves at quit unless the player's permissions change in between.
 */
package me.PribeRa.StaffList;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class List extends JavaPlugin implements Listener{

	@Override
    public void onEnable()
    {
            // This section executes when the plugin is enabled
    		Bukkit.getServer().getLogger().info("JoinAndLeave Enabled");
            // Registering this object as its own listener is what makes the join and quit handlers
            // below run; without it the lists stay empty.
            getServer().getPluginManager().registerEvents(this, this);
    }
    /**
     * Each list holds the names of online players of one rank, in join order; the lists live only
     * in memory and start empty each time the plugin loads.
     */
    ArrayList<String> Youtuber = new ArrayList<String>();
    ArrayList<String> helper = new ArrayList<String>();
    ArrayList<String> prehelper = new ArrayList<String>();
    ArrayList<String> moderator = new ArrayList<String>();
    ArrayList<String> developer = new ArrayList<String>();
    ArrayList<String> admin = new ArrayList<String>();
    ArrayList<String> owner = new ArrayList<String>();

    
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerQuitEvent(PlayerQuitEvent event) {
                // An empty message is sent only to players the server has seen before.
                if (event.getPlayer().hasPlayedBefore())
                        event.getPlayer().sendMessage("");
                // Only the first matching check runs, so a name is removed from a single list, and
                // removing a name that is absent leaves the list unchanged.
                if (event.getPlayer().hasPermission("youtuber.list")) {
                    Youtuber.remove(event.getPlayer().getName());
                } else if (event.getPlayer().hasPermission("prehelper.list")) {
                	prehelper.remove(event.getPlayer().getName());
                } else if (event.getPlayer().hasPermission("helper.list")) {
                	helper.remove(event.getPlayer().getName());
                } else if (event.getPlayer().hasPermission("moderator.list")) {
                    moderator.remove(event.getPlayer().getName());
                } else if (event.getPlayer().hasPermission("developer.list")) {
                    developer.remove(event.getPlayer().getName());
                } else if (event.getPlayer().hasPermission("admin.list")) {
                    admin.remove(event.getPlayer().getName());
                } else if (event.getPlayer().isOp()){
                    owner.remove(event.getPlayer().getName());
                	}
    }
    @EventHandler(priority = EventPriority.HIGHEST)
            public void onPlayerJoinEvent(PlayerJoinEvent event)
    {

    	  if (event.getPlayer().hasPlayedBefore()){
    	    event.getPlayer().sendMessage("");
    	  }
          // The checks run in the same order as on quit, and only the first match applies: a
          // player holding both youtuber.list and moderator.list goes into Youtuber only.
          if (event.getPlayer().hasPermission("youtuber.list")) {
                Youtuber.add(event.getPlayer().getName());
          } else if (event.getPlayer().hasPermission("prehelper.list")) {
                // Each branch adds the name to its own list and removes it from other rank lists;
                // a player with only helper.list is added to helper and dropped from Youtuber and
                // prehelper if present.
                prehelper.add(event.getPlayer().getName());
                Youtuber.remove(event.getPlayer().getName());
          } else if (event.getPlayer().hasPermission("helper.list")) {
                helper.add(event.getPlayer().getName());
                Youtuber.remove(event.getPlayer().getName());
                prehelper.remove(event.getPlayer().getName());
          } else if (event.getPlayer().hasPermission("moderator.list")) {
                moderator.add(event.getPlayer().getName());
                prehelper.remove(event.getPlayer().getName());
                helper.remove(event.getPlayer().getName());
                Youtuber.remove(event.getPlayer().getName());
          } else if (event.getPlayer().hasPermission("developer.list")) {
                developer.add(event.getPlayer().getName());
                prehelper.remove(event.getPlayer().getName());
                helper.remove(event.getPlayer().getName());
                Youtuber.remove(event.getPlayer().getName());
                moderator.remove(event.getPlayer().getName());
                Youtuber.remove(event.getPlayer().getName());
          } else if (event.getPlayer().hasPermission("admin.list")) {
                admin.add(event.getPlayer().getName());
                prehelper.remove(event.getPlayer().getName());
                helper.remove(event.getPlayer().getName());
                Youtuber.remove(event.getPlayer().getName());
                moderator.remove(event.getPlayer().getName());
                developer.remove(event.getPlayer().getName());
          } else if (event.getPlayer().isOp()){
                owner.add(event.getPlayer().getName());
                admin.remove(event.getPlayer().getName());
                prehelper.remove(event.getPlayer().getName());
                helper.remove(event.getPlayer().getName());
                Youtuber.remove(event.getPlayer().getName());
                moderator.remove(event.getPlayer().getName());
                developer.remove(event.getPlayer().getName());
                admin.remove(event.getPlayer().getName());
          	}
    	}
        public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
    {

        // Any other command name falls through to return false.
        if(cmd.getName().equalsIgnoreCase("list")) {
        	 // Concatenating an ArrayList uses its toString, so a rank prints as e.g. "[Steve,
        	 // Alex]", or "[]" when nobody of that rank is online.
        	 sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "YouTuber" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + Youtuber);
			        sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.YELLOW + "Pre-Helper" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + prehelper);
			        sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Helper" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + helper);
			        sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.LIGHT_PURPLE + "Moderator" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + moderator);
			        sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "Developer" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + developer);
			        sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.RED + "Admin" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + admin);
			        sender.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_RED + "Owner" + ChatColor.DARK_GRAY + "] " + ChatColor.GRAY + owner);
			
        	 sender.sendMessage("");
	            // The empty string after ChatColor.RED makes the expression a String before
	            // ChatColor.BOLD is appended; with 5 players online and a 20-slot limit the line
	            // ends "5/20".
	            sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "SERVER " + ChatColor.WHITE + "" + ChatColor.BOLD + ">> " + ChatColor.BOLD + ChatColor.AQUA + "Total Players: " + ChatColor.GREEN + Bukkit.getServer().getOnlinePlayers().size() + ChatColor.GOLD + "/" + ChatColor.GREEN + Bukkit.getServer().getMaxPlayers());
	            // Returning true tells Bukkit the command was handled, so it prints no usage
	            // message.
	            return true;
        }
        
        return false;
}
}
