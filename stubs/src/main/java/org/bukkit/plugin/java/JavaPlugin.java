// Stands in for the Bukkit server's JavaPlugin: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	private Server server;
	private Logger logger;
	private Map<String, Object> config;

	// Called by the server once it has created the plug-in, before onEnable.
	public void init(Server server, String name, Map<String, Object> config) {
		this.server = server;
		this.logger = Logger.getLogger(name);
		this.config = config;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	// The plug-in's config.yml, with plugins/<name>/config.yml over the jar's defaults.
	public Map<String, Object> getConfig() {
		return config;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
