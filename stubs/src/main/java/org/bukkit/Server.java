// Stands in for the Bukkit server: it loads one plug-in jar by its plugin.yml, enables it, runs
// each line of standard input as a console command and disables the plug-in at the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%n");
		Server server = new Server();
		server.load(new File(args[0]));
		// The console prints each message on its own line and holds every permission.
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;)
			if (!line.trim().isEmpty())
				server.dispatch(console, line);
		server.plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// Reads plugin.yml from the jar (or classes folder), creates the main class and enables it.
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		if (!jar.exists())
			throw new FileNotFoundException(jar.getPath());
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = read(loader.findResource("plugin.yml"));
		String name = (String) description.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet())
			commands.put(entry.getKey().toLowerCase(), new Command(entry.getKey(), (String) entry.getValue().get("usage")));
		Map<String, Object> config = read(loader.findResource("config.yml"));
		File file = new File("plugins/" + name, "config.yml");
		if (file.isFile())
			config.putAll(read(file.toURI().toURL()));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, config);
		plugin.onEnable();
	}

	// Runs one console line: its first word names the command, the words after it are the arguments.
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		// Only the declared names match; unlike Bukkit, this stub ignores aliases.
		Command command = commands.get(words[0].toLowerCase());
		// Unlike Bukkit, this stub never checks the command's declared permission, and sends the
		// usage even when it is empty.
		if (command == null)
			sender.sendMessage("Unknown command: " + words[0]);
		else if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
	}

	private static Map<String, Object> read(URL url) throws Exception {
		Map<String, Object> yaml = null;
		if (url != null)
			try (InputStream in = url.openStream()) {
				yaml = new Yaml().load(in);
			}
		return yaml == null ? new HashMap<>() : yaml;
	}
}
