/*
 * Turns signs and two commands into teleports. /HP Set stores a named destination (world name and
 * integer X, Y, Z) in the plugin config, and right-clicking a sign whose second line holds that
 * name launches the player and then moves them there. /HPRand sends the player to a random spot in
 * their current world. The config is the only state the command and sign paths share, and a sign
 * looks up its destination at click time, so the name can be set before or after the sign is made.
 */
package me.SeltaTor.main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * The same instance handles commands and, once registered on enable, receives interact events.
 */
public class Main extends JavaPlugin implements Listener {
	public void onEnable(){
		System.out.print("[HubblePort] Enabled!");
		this.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable(){
		System.out.print("[HubblePort] Disabled!");
	}
	
    /**
     * Non-player senders are ignored, and every path returns true, so the server never prints
     * usage text for these commands.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	if (!(sender instanceof Player)){
    		return true;
    	}
    	final Player p = (Player) sender;
    	// Needs at least six arguments, e.g. /HP Set spawn world 10 64 -5 stores spawn.X=10,
    	// spawn.Y=64, spawn.Z=-5 and spawn.World=world.
    	if (commandLabel.equalsIgnoreCase("HP") && args.length >= 6 && args[0].equalsIgnoreCase("Set") && args[1] != null && args[2] != null && args[3] != null && args[4] != null && args[5] != null) {
    		if (!p.hasPermission("HubblePort.Set")){
    			p.sendMessage(ChatColor.RED + "You do not have permission to do: /HP Set");
    		} else {
    			// A non-integer coordinate makes parseInt throw here, before saveConfig is
    			// reached.
    			this.getConfig().set(args[1] + ".X", Integer.parseInt(args[3]));
    			this.getConfig().set(args[1] + ".Y", Integer.parseInt(args[4]));
    			this.getConfig().set(args[1] + ".Z", Integer.parseInt(args[5]));
    			this.getConfig().set(args[1] + ".World", args[2]);
    			this.saveConfig();
    			p.sendMessage(ChatColor.BLUE + "[" + ChatColor.RED + "HP" + ChatColor.BLUE + "]" + ChatColor.AQUA + " Succesfully set location for: " + args[1]+ " to - World: " + args[2] + " X: " + args[3] + " Y: " + args[4] + " Z: " + args[5]);
    		}
    	} else if (commandLabel.equalsIgnoreCase("HPRand")){
    		if (!p.hasPermission("HubblePort.Random")){
    			p.sendMessage(ChatColor.RED + "You do not have permission to do: /HPRand");
    		} else {
    			p.sendMessage(ChatColor.BLUE + "[" + ChatColor.RED + "HP" + ChatColor.BLUE + "]" + ChatColor.AQUA + " Teleported to a random location in the map!");
    			Random r = new Random();
    			// Each of x, y and z gets its own draw of 1 to 500; y is then capped at 80.
    			int x = r.nextInt(500) + 1;
    			int y = r.nextInt(500) + 1;
    			int z = r.nextInt(500) + 1;
    			// A draw of 300 becomes 80, so every height above 80 collapses onto 80.
    			if (y > 80){
    				y=80;
    			}
    			final Location wild = new Location(p.getWorld(), x, y, z);
    			// Water at the landing spot if it is air, removed again after a short delay
    			final boolean air = wild.getBlock().getType() == Material.AIR;
    			// Only a spot that was air is changed, so existing blocks are left as they were
    			// found.
    			if (air){
    				wild.getBlock().setType(Material.WATER);
    			}
    			p.teleport(wild);
    			// Runs 60 ticks later on the main thread and sets the block back to air only if it
    			// was air before.
    			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
    				public void run(){
    					if (air){
    						wild.getBlock().setType(Material.AIR);
    					}
    				}
    			}, 60);
    		}
    	}
    	return true;
    }

    /**
     * Used from the delayed task in the sign handler.
     */
    public void teleport(Player p, Location loc){
    	p.teleport(loc);
    }
    
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
            final Player p = event.getPlayer();
            Block block = event.getClickedBlock(); 
            // Only sign-post and wall-sign blocks qualify, and a click in the air gives a null
            // block, which is skipped.
            if (block != null && block.getType() == Material.SIGN_POST || block != null && block.getType() == Material.WALL_SIGN) {
                    final Sign sign = (Sign) block.getState();
                    Action action = event.getAction();
                    if (action == Action.RIGHT_CLICK_BLOCK) {
                    	// Accepts either the plain [HP] text or the already coloured header.
                    	if(sign.getLine(0).equalsIgnoreCase("[HP]") && sign.getLine(1) != null || sign.getLine(0).equalsIgnoreCase(ChatColor.BLUE + "[" + ChatColor.RED + "HP" + ChatColor.BLUE + "]") && sign.getLine(1) != null){
                    		// With permission, the header is recoloured and the sign teleports on
                    		// the same click.
                    		if (p.hasPermission("HP.Create")){
                        		sign.setLine(0, ChatColor.BLUE + "[" + ChatColor.RED + "HP" + ChatColor.BLUE + "]");
                        		sign.update();
                        		p.sendMessage(ChatColor.BLUE + "[" + ChatColor.RED + "HP" + ChatColor.BLUE + "]" + ChatColor.AQUA + " Remember to set the destination using: /HP set [Name] [World, X , Y, Z]");
                    		} else {
                    			p.sendMessage(ChatColor.RED + "You do not have permission to create a HubblePort sign!");
                    			// Without permission, a plain [HP] sign stops here, but an already
                    			// coloured sign still goes on to teleport.
                    			if (sign.getLine(0).equalsIgnoreCase("[HP]")) {
                    				return;
                    			}
                    		}
                        	
                        	// The World key marks whether a destination exists for the name on
                        	// line two.
                        	if (this.getConfig().get(sign.getLine(1) + ".World") == null){
                        		p.sendMessage(ChatColor.RED + "No destination set for: " + sign.getLine(1));
                        		return;
                        	}
                        	int x = this.getConfig().getInt(sign.getLine(1) + ".X");
                        	int y = this.getConfig().getInt(sign.getLine(1) + ".Y");
                        	int z = this.getConfig().getInt(sign.getLine(1) + ".Z");
                        	// If no loaded world has the stored name, getWorld returns null and
                        	// the location has no world.
                        	World world = Bukkit.getServer().getWorld((String) this.getConfig().get(sign.getLine(1) + ".World"));
                        	final Location loc = new Location(world, x, y, z);
                        	// Launch the player backwards and up before the delayed teleport
                        	p.setVelocity(p.getLocation().getDirection().multiply(-3));
                        	// Keeps the backward horizontal push from the line above but sets the
                        	// vertical speed to 9, e.g. level and facing +X gives (-3, 9, 0).
                        	p.setVelocity(new Vector(p.getVelocity().getX(), 9D, p.getVelocity().getZ()));
                        	// The teleport runs 40 ticks after the launch.
                        	Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                                public void run() {
                                	teleport(p, loc);
                                	p.sendMessage(ChatColor.BLUE + "[" + ChatColor.RED + "HP" + ChatColor.BLUE + "]" + ChatColor.AQUA + " You have been teleported!");
                                	}
                        	    }, 40);
                        }
                    }
            }
    }
}
