/*
 * Tests the radio plug-in's /radio command end to end through the stub Server, which loads the
 * built classes once by their plugin.yml and config.yml and enables the plug-in. Each test
 * dispatches command lines from a sender that records the replies, and run returns what one line
 * produced.
 */
package nl.cyvaren.bukkit.minecraftradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.BeforeClass;
import org.junit.Test;

// Shared by both parts: it asserts nothing that only one of them says.
public class MinecraftRadioTest {

	/**
	 * Static, so the single load in load() serves every test.
	 */
	private static final Server server = new Server();

	private final List<String> messages = new ArrayList<>();
	/**
	 * JUnit creates a new instance per test, so clearing this set in one test leaves the others
	 * with mcr.general.
	 */
	private final Set<String> permissions = new HashSet<>(Arrays.asList("mcr.general"));
	private final CommandSender sender = new CommandSender() {
		public void sendMessage(String message) {
			messages.add(message);
		}

		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}
	};

	@BeforeClass
	public static void load() throws Exception {
		server.load(new File("target/classes"));
	}

	/**
	 * Clearing first and returning a copy keeps each result to this line's replies only.
	 */
	private List<String> run(String line) {
		messages.clear();
		server.dispatch(sender, line);
		return new ArrayList<>(messages);
	}

	@Test
	public void listenAndRequestAnswerWithTheConfiguredAddress() {
		List<String> listen = Arrays.asList("--  \u00A76MinecraftRadio | Listen\u00A7f --",
				"Click on the url to listen: \u00A74http://radio.example/listen");
		assertEquals(listen, run("radio listen"));
		// The subcommand's letter case does not change the reply.
		assertEquals(listen, run("radio LISTEN"));
		assertEquals(Arrays.asList("--  \u00A76Minecraft Radio | Request\u00A7f --",
				"Click on the url to send a request: \u00A74http://radio.example/request"), run("radio Request"));
	}

	@Test
	public void helpListsTheCommandsAndInfoTheVersion() {
		assertEquals(Arrays.asList("--  \u00A76Minecraft Radio | Help\u00A7f --",
				"/radio \u00A74General Command",
				"/radio listen \u00A74Listen to the radio!",
				"/radio request \u00A74Request a song",
				"/radio help \u00A74This page",
				"/radio info \u00A74Information about the plugin"), run("radio help"));
		List<String> info = run("radio info");
		assertEquals("--  \u00A76Minecraft Radio | Info\u00A7f --", info.get(0));
		// Only this line is checked, so other info lines may vary.
		assertTrue(info.contains("Version: \u00A742.0"));
	}

	@Test
	public void otherFormsGetTheHint() {
		List<String> hint = Arrays.asList("--  \u00A76Minecraft Radio\u00A7f --",
				"Do /radio help for more information about this plugin!");
		assertEquals(hint, run("radio"));
		assertEquals(hint, run("radio foo"));
		// An extra word after a subcommand falls back to the hint.
		assertEquals(hint, run("radio listen now"));
	}

	@Test
	public void senderWithoutPermissionGetsTheUsage() {
		permissions.clear();
		// Server.dispatch sends the declared usage when onCommand returns false.
		assertEquals(Arrays.asList("/radio [listen|request|help|info]"), run("radio listen"));
	}
}
