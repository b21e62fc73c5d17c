/*
 * Runs the plugin inside a ConsoleServer fed scripted lines such as "Steve join" or "Steve /login
 * abc", and checks the text it prints. JUnit builds a new server on an empty temporary plugins
 * folder before each test. Calling start() again gives a second server on the same folder, with no
 * players joined.
 */
package me.PriroFen.logme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogMeTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;

	@Before
	public void start() throws Exception {
		server = new ConsoleServer(getClass().getClassLoader(), plugins.getRoot(), new PrintStream(out, true, "UTF-8"));
	}

	private String run(String... lines) throws Exception {
		// Without the reset, text from earlier calls could satisfy a later check.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8");
	}

	private void said(String message, String... lines) throws Exception {
		// This is a substring match, so the message may appear anywhere in the printed lines.
		assertTrue(run(lines).contains(message));
	}

	@Test
	public void passwordIsSavedAndRemoved() throws Exception {
		said("[Steve] [Login]: You have set your password to abc.", "Steve join", "Steve /logme:password abc");
		// The new server reads the same folder, so the password set above must persist, and Steve
		// has to rejoin.
		start();
		said("[Steve] [Login]: You can't run this command", "Steve join", "Steve /password xyz");
		said("[Steve] [Login]: You are now logged in.", "Steve /login abc");
		said("[Steve] [Login]: You removed your password.", "Steve /password");
		said("[Steve] [Login]: This is not the correct password.", "Steve join", "Steve /login abc");
	}

	@Test
	public void login() throws Exception {
		run("Steve join", "Steve /password abc", "Alex join");
		said("[Steve] [Login]: Usage: /login <Password>", "Steve /login");
		said("[Steve] [Login]: This is not the correct password.", "Steve /login xyz");
		said("[Alex] [Login]: This is not the correct password.", "Alex /login abc");
		said("[Steve] [Login]: You are now logged in.", "Steve /login abc");
	}

	@Test
	public void forceLogin() throws Exception {
		run("Admin join", "console /login abc", "console /password abc");
		said("Usage: /flogin <Player>", "console /flogin");
		// The double space after the colon is part of the expected text.
		said("[Admin] [Login]:  You are now logged in.", "console /flogin Admin");
		said("[Admin] Player Bob was not found.", "Admin /flogin Bob");
	}

	@Test
	public void lockedOutUntilLoggedIn() throws Exception {
		run("Steve join", "Steve /password abc", "Alex join");
		String[] acts = {"Steve /flogin Alex", "Steve chat hi", "Steve place", "Steve hit Alex", "Steve drop", "Steve use"};
		String said = run(acts);
		// This counts matches: text with two "You can't" splits into three parts, giving 2.
		assertEquals(6, said.split("You can't").length - 1);
		// The server prints a "went through" or "was cancelled" line only for place, hit, drop and
		// use, not for the command or chat.
		assertEquals(4, said.split("was cancelled").length - 1);
		assertFalse(said.contains("[Alex]"));
		said("[Steve] [Login]: You are now logged in.", "Steve /logme:login abc");
		said = run(acts);
		assertFalse(said.contains("can't"));
		assertEquals(4, said.split("went through").length - 1);
		assertTrue(said.contains("[Alex] [Login]:  You are now logged in."));
		assertTrue(said.contains("[Alex] <Steve> hi"));
		run("Steve /password abc");
		start();
		// Being logged in does not carry over the restart, so chat is refused again.
		said("[Steve] [Login]: You can't talk", "Steve join", "Steve chat hi");
	}
}
