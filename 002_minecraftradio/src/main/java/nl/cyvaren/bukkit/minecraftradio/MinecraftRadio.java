/*
 * Provides a /radio chat command that, for senders holding the mcr.general permission, prints one
 * page chosen by a single argument. The listen and request pages show links read from the plugin
 * config, help lists the subcommands, info shows plugin details, and any other input prints a
 * pointer to help. onEnable registers the plugin as its own event listener, and a private helper
 * joins command arguments into one string.
 */
package nl.cyvaren.bukkit.minecraftradio;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MinecraftRadio extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(this, this);
		getLogger().info("MinecraftRadio Enabled!");
	}

	@Override
	public void onDisable() {
		getLogger().info("MinecraftRadio Disabled!");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Returning false for another command name or for a sender without mcr.general tells
		// Bukkit the command was not handled.
		if (cmd.getName().equalsIgnoreCase("radio") && sender.hasPermission("mcr.general")){
			// Only exactly one argument selects a page, matched case-insensitively, so zero or two
			// or more arguments fall through to the final else.
			if (args.length == 1 && args[0].equalsIgnoreCase("listen")) {
				sender.sendMessage("--  "+ ChatColor.GOLD +"MinecraftRadio | Listen"+ ChatColor.WHITE +" --");
				// Reads the url key from the plugin config, and an absent key concatenates as
				// null.
				sender.sendMessage("Click on the url to listen: " + ChatColor.DARK_RED + this.getConfig().get("url"));
			} else if (args.length == 1 && args[0].equalsIgnoreCase("request")) {
    			sender.sendMessage("--  "+ ChatColor.GOLD +"Minecraft Radio | Request"+ ChatColor.WHITE +" --");
    			sender.sendMessage("Click on the url to send a request: " + ChatColor.DARK_RED + this.getConfig().get("request"));	        
        	} else if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
	        	sender.sendMessage("--  "+ ChatColor.GOLD +"Minecraft Radio | Help"+ ChatColor.WHITE +" --");
	        	sender.sendMessage("/radio "+ ChatColor.DARK_RED + "General Command");
	        	sender.sendMessage("/radio listen "+ ChatColor.DARK_RED + "Listen to the radio!");
	        	sender.sendMessage("/radio request "+ ChatColor.DARK_RED + "Request a song");
	        	sender.sendMessage("/radio help "+ ChatColor.DARK_RED + "This page");
	        	sender.sendMessage("/radio info "+ ChatColor.DARK_RED + "Information about the plugin");
        	} else if (args.length == 1 && args[0].equalsIgnoreCase("info")) {
        		sender.sendMessage("--  "+ ChatColor.GOLD +"Minecraft Radio | Info"+ ChatColor.WHITE +" --");
        		sender.sendMessage("Do /radio for more information about this plugin!");
        		sender.sendMessage("Version: " + ChatColor.DARK_RED + "2.0");
        		sender.sendMessage("Author: " + ChatColor.DARK_RED + "ExampleAuthor");
        		sender.sendMessage("Website " + ChatColor.DARK_RED + "http://www.radio-plugin.example");
        		sender.sendMessage("Copyright (c) 2013 " + ChatColor.DARK_RED + "ExampleAuthor");
			} else {
				sender.sendMessage("--  "+ ChatColor.GOLD +"Minecraft Radio"+ ChatColor.WHITE +" --");
				sender.sendMessage("Do /radio help for more information about this plugin!");
			}
			// Every /radio call by a permitted sender counts as handled, including the fallback
			// page.
			return true;

		}
		return false;
	}

	/**
	 * Joins Args from the 1-based position from through to the end with single spaces and no
	 * trailing space; a from of 1 or less takes all of them, and a from beyond the length gives an
	 * empty string.
	 */
	private String MergeParams(String[] Args, int from) {
		String result = "";
		int i = 0;
		for (String Arg : Args) {
			// Pre-increment makes i the 1-based position of Arg, so Args {a, b, c} with from 2
			// skips a, adds "b " and then "c" for "b c".
			if (++i >= from) {
				result += Arg + (i == Args.length ? "" : " ");
			}
		}
		return result;
	}
}
