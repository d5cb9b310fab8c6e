/*
 * Drives the plug-in through StandInServer: each test deletes config.yml, loads the plug-in, joins
 * players a, b and c, gives a items and both permissions, then feeds command lines and compares
 * what the players print to the captured standard output. The stream is reset before each batch,
 * so run returns only that batch's output, and hand reads slot 0 to check what moved.
 */
package main;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

import server.StandInServer;

public class ItemSendTest {
	private final File config = new File("plugins/iSend/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	private StandInServer server;

	@Before
	public void firstStart() throws Exception {
		config.delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		start();
	}

	private void start() throws Exception {
		server = new StandInServer();
		server.load();
		// The two gives fill slots 0 and 1, so a holds 5 DIAMOND, and a send that empties the hand
		// leaves inv a listing only [1] 5 DIAMOND.
		run("join a", "join b", "join c", "give a DIAMOND 5", "give a DIAMOND 5", "perm a isend.send", "perm a isend.isenda");
	}

	@After
	public void stop() {
		System.setOut(console);
		config.delete();
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8").trim();
	}

	private ItemStack hand(String name) {
		return server.getPlayerExact(name).getItemInHand();
	}

	@Test
	public void enablingWritesTheMessagesAndAnEditWinsOnTheNextStart() throws Exception {
		String text = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		assertEquals(7, new Yaml().<Map<String, Map<?, ?>>>load(text).get("messages").size());
		assertEquals("[a] §cThe player is not online!", run("a /isend"));
		// The file is not deleted before this start, so the edited message must override the
		// default that enabling writes.
		Files.write(config.toPath(), text.replace("The player is not online!", "Edited").getBytes("UTF-8"));
		start();
		assertEquals("[a] §cEdited", run("a /isend"));
	}

	@Test
	public void isendMovesACopyOfTheHeldStack() throws Exception {
		ItemStack held = hand("a");
		assertEquals("[b] §aYou have an new Item in you Inventory!\n[a] §aItem succesfully send!\ninv a [1] 5 DIAMOND", run("a /isend b", "inv a"));
		assertEquals(held, hand("b"));
		// Equal but not the same object: b receives a copy.
		assertNotSame(held, hand("b"));
	}

	@Test
	public void isendaGivesTheHeldStackToEveryOtherPlayer() throws Exception {
		ItemStack held = hand("a");
		assertEquals("[a] §aItem succesfully send!\ninv a [1] 5 DIAMOND", run("a /isenda", "inv a"));
		assertEquals(held, hand("b"));
		assertEquals(held, hand("c"));
	}

	@Test
	public void refusalsAnswerAndMoveNothing() throws Exception {
		// 36 stones fill every slot of d; b now holds an item but lacks permissions, and c has
		// isend.send but an empty hand.
		run("give b DIAMOND 5", "perm c isend.send", "join d");
		for (int i = 0; i < 36; i++) {
			run("give d STONE 1");
		}
		refuse("[a] §cThe player is not online!", "a /isend", "a /isend b c", "a /isend e");
		refuse("[a] §cYou cannot send Items to yourself!", "a /isend a");
		refuse("[b] §cYou don't have enough permissions!", "b /isend a", "b /isenda");
		refuse("[a] §cYou cannot send Items to Players with full Inventorys!", "a /isend d");
		refuse("[c] §cYou don't have an Item in your hand!", "c /isend a");
		refuse("[a] §cCommand /isenda to send the Item to alle online Players", "a /isenda b");
		Command command = server.getPluginCommand("isend");
		// A sender that is not a player must get no message, since any message fails the test.
		command.getExecutor().onCommand(message -> fail(message), command, "isend", new String[] {"b"});
		command = server.getPluginCommand("isenda");
		command.getExecutor().onCommand(message -> fail(message), command, "isenda", new String[0]);
		assertEquals(new ItemStack("DIAMOND", 5), hand("a"));
		assertEquals(new ItemStack("DIAMOND", 5), hand("b"));
		assertNull(hand("c"));
	}

	private void refuse(String answer, String... lines) throws Exception {
		for (String line : lines) {
			// The input line is the assertion message, naming which command gave the wrong answer.
			assertEquals(line, answer, run(line));
		}
	}
}
