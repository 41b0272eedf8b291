/*
 * Runs the plug-in named in plugin.yml inside StandInServer and checks the text it prints for
 * scripted player lines. Each test gets a new temporary folder as the server root, and run empties
 * the captured output before feeding one line, so each assertion sees only that line's output. A
 * line gives a player, comma-separated permissions, then a command, or "tab" and a buffer to ask
 * for completions.
 */
package me.daldador.limitedcommands;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_16_R3.StandInServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LimitedCommandsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out));
		server = new StandInServer(folder.getRoot());
	}

	private String run(String line) throws Exception {
		out.reset();
		server.handle(line);
		return out.toString().trim();
	}

	@Test
	public void whitelist() throws Exception {
		assertEquals("al: \u00a7cNot allowed.", run("al limitedcommands.default /fly"));
		assertEquals("al runs //spawn", run("al limitedcommands.default //spawn"));
		assertEquals("al: \u00a7cNot allowed.", run("al - /spawn"));
		assertEquals("al runs /fly", run("al limitedcommands.bypass /fly"));
	}

	@Test
	public void reloadRebuildsListFromEditedConfig() throws Exception {
		// The edited file takes effect after /lcreload because the stub's getConfig rereads
		// config.yml on every call.
		Files.write(new File(folder.getRoot(), "plugins/LimitedCommands/config.yml").toPath(),
				"message: x\nunlimitedbypass: b\nnew:\n  permission: p\n  commands: [fly, home]\nlast:\n  permission: q\n  commands: [home]\n".getBytes());
		run("al limitedcommands.reload /lcreload");
		assertEquals("al runs /fly", run("al p /fly"));
		assertEquals("al: x", run("al limitedcommands.default /spawn"));
		assertEquals("al runs /home", run("al q /home"));
	}

	@Test
	public void tabOffersPermittedCommands() throws Exception {
		assertEquals("[/list]", run("al limitedcommands.default tab /l"));
		assertEquals("[/lcreload]", run("al limitedcommands.default tab /list x"));
	}

	@Test
	public void noTabFilteringOnShortServerPackage() throws Exception {
		// The anonymous subclass builds and enables a fresh plug-in, and its class sits in this
		// test's package rather than the versioned craftbukkit one.
		server = new StandInServer(folder.getRoot()) {
		};
		assertEquals("[/lcreload]", run("al limitedcommands.default tab /"));
	}
}
