/*
 * Handles the /radio command for senders holding the mcr.general permission, replying with chat
 * lines chosen by a single subcommand word. The listen and request replies read their links from
 * the plugin configuration under the keys url and request, while help, info and the fallback print
 * fixed text. A private helper joins command arguments into one string.
 */
package nl.cyvaren.bukkit.minecraftradio;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MinecraftRadio extends JavaPlugin implements Listener {

	@Override
	public void onDisable() {
		this.getLogger().info("MinecraftRadio.nl disabled!");
	}

	@Override
	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(this, this);
		this.getLogger().info("MinecraftRadio enabled!");

	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Returning false when the command name differs or the permission is missing lets Bukkit
		// show the command's usage text, while every handled case returns true.
		if (cmd.getName().equalsIgnoreCase("radio")
				&& sender.hasPermission("mcr.general")) {
			// Subcommands match case-insensitively and only with exactly one argument, so "/radio
			// listen now" falls through to the fallback reply.
			if (args.length == 1 && args[0].equalsIgnoreCase("listen")) {
				sender.sendMessage("--  " + ChatColor.GOLD
						+ "MinecraftRadio | Listen" + ChatColor.WHITE + " --");
				// If the url key is absent, get returns null, which string concatenation prints as
				// "null".
				sender.sendMessage("Click on the url to listen: "
						+ ChatColor.DARK_RED + this.getConfig().get("url"));
			} else if (args.length == 1 && args[0].equalsIgnoreCase("request")) {
				sender.sendMessage("--  " + ChatColor.GOLD
						+ "Minecraft Radio | Request" + ChatColor.WHITE
						+ " --");
				sender.sendMessage("Click on the url to send a request: "
						+ ChatColor.DARK_RED + this.getConfig().get("request"));
			} else if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
				sender.sendMessage("--  " + ChatColor.GOLD
						+ "Minecraft Radio | Help" + ChatColor.WHITE + " --");
				sender.sendMessage("/radio " + ChatColor.DARK_RED
						+ "General Command");
				sender.sendMessage("/radio listen " + ChatColor.DARK_RED
						+ "Listen to the radio!");
				sender.sendMessage("/radio request " + ChatColor.DARK_RED
						+ "Request a song");
				sender.sendMessage("/radio help " + ChatColor.DARK_RED
						+ "This page");
				sender.sendMessage("/radio info " + ChatColor.DARK_RED
						+ "Information about the plugin");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("info")) {
				sender.sendMessage("--  " + ChatColor.GOLD
						+ "Minecraft Radio | Info" + ChatColor.WHITE + " --");
				sender.sendMessage("Do /radio for more information about this plugin!");
				sender.sendMessage("Version: " + ChatColor.DARK_RED + "2.0");
				sender.sendMessage("Author: " + ChatColor.DARK_RED
						+ "RadioDev");
				sender.sendMessage("Website " + ChatColor.DARK_RED
						+ "http://www.radiodev.example");
				sender.sendMessage("Copyright (c) 2013 " + ChatColor.DARK_RED
						+ "RadioDev");
			} else {
				// Reached for no arguments, for several arguments, or for an unknown word.
				sender.sendMessage("--  " + ChatColor.GOLD + "Minecraft Radio"
						+ ChatColor.WHITE + " --");
				sender.sendMessage("Do /radio help for more information about this plugin!");
			}
			return true;
		}
		return false;
	}

	// Joins the arguments starting at the 1-based position 'from', separated by spaces.
	private String MergeParams(String[] Args, int from) {
		String result = "";
		int i = 0;
		for (String Arg : Args)
			if (++i >= from)
				result = result + Arg + (i != Args.length ? " " : "");
		return result;
	}

}
