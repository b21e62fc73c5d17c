package me.PriroFen.logme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The plugin on the stand-in server, which prints what a player is sent as "[NAME] text". */
public class LogMeTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;

	/** Starts on a config.yml giving the player this entry, as an operator would. */
	private void start(String name, String entry) throws Exception {
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		Files.write(plugins.newFolder("LogMe").toPath().resolve("config.yml"), ("Stats:\n  " + id + ":\n    " + entry + "\n").getBytes(StandardCharsets.UTF_8));
		restart();
	}

	private void restart() throws Exception {
		server = new ConsoleServer(getClass().getClassLoader(), plugins.getRoot(), new PrintStream(out, true, "UTF-8"));
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8");
	}

	private void said(String message, String... lines) throws Exception {
		assertTrue(run(lines).contains(message));
	}

	@Test
	public void passwordIsSavedAndRemoved() throws Exception {
		start("Steve", "login: true");
		said("[Steve] [Login]: You have set your password to abc.", "Steve join", "Steve /password abc");
		restart();
		said("[Steve] [Login]: You are now logged in.", "Steve join", "Steve /login abc");
		said("[Steve] [Login]: You removed your password.", "Steve /password");
		said("[Steve] [Login]: This is not the correct password.", "Steve /login abc");
	}

	@Test
	public void login() throws Exception {
		start("Steve", "password: abc");
		run("Steve join", "Alex join");
		said("[Steve] [Login]: Usage: /login <Password>", "Steve /login");
		said("[Steve] [Login]: This is not the correct password.", "Steve /login xyz");
		said("[Alex] [Login]: This is not the correct password.", "Alex /login abc");
		said("[Steve] [Login]: You are now logged in.", "Steve /login abc");
	}

	@Test
	public void forceLogin() throws Exception {
		start("Admin", "login: true");
		run("Admin join", "Steve join");
		said("[Admin] Usage: /flogin <Player>", "Admin /flogin");
		said("[Admin] Player Bob was not found.", "Admin /flogin Bob");
		String said = run("Admin /flogin Steve", "Steve chat hi");
		assertTrue(said.contains("[Admin] [Login]: You've forced logged in Steve."));
		assertTrue(said.contains("[Steve] [Login]:  You are now logged in."));
		assertTrue(said.contains("[Admin] <Steve> hi"));
	}

	@Test
	public void lockedOutUntilLoggedIn() throws Exception {
		start("Steve", "password: abc");
		run("Steve join", "Alex join");
		String[] acts = {"Steve /flogin Alex", "Steve chat hi", "Steve place", "Steve hit Alex", "Steve drop", "Steve use"};
		String said = run(acts);
		assertEquals(6, said.split("You can't").length - 1);
		assertEquals(4, said.split("was cancelled").length - 1);
		assertFalse(said.contains("[Alex]"));
		said("[Steve] [Login]: You are now logged in.", "Steve /logme:login abc");
		said = run(acts);
		assertFalse(said.contains("can't"));
		assertEquals(4, said.split("went through").length - 1);
		assertTrue(said.contains("[Alex] [Login]:  You are now logged in."));
		assertTrue(said.contains("[Alex] <Steve> hi"));
	}
}
