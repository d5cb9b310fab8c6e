// Stand-in for a Minecraft server: loads the plug-in, then players join and type commands as lines.
package server;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		JavaPlugin plugin = server.load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.handle(in.nextLine());
		}
		plugin.onDisable();
	}

	/** Registers the commands that plugin.yml lists, then creates and enables the class it names. */
	public JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		Bukkit.setServer(this);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void handle(String line) {
		String[] words = line.trim().split(" +");
		try {
			boolean command = words[1].startsWith("/");
			Player player = getPlayerExact(words[command ? 0 : 1]);
			if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1]));
			} else if (!command && !words[0].matches("give|perm|inv")) {
				throw new IllegalArgumentException();
			} else if (player == null) {
				System.out.println("Not online: " + line);
			} else if (command) {
				Command cmd = commands.get(words[1].substring(1));
				// The result of onCommand is ignored here, whereas Bukkit sends the command's
				// usage text when it returns false.
				cmd.getExecutor().onCommand(player, cmd, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else if (words[0].equals("give")) {
				player.getInventory().addItem(new ItemStack(words[2], Integer.parseInt(words[3])));
			} else if (words[0].equals("perm")) {
				player.addPermission(words[2]);
			} else {
				ItemStack[] slots = player.getInventory().getContents();
				for (int i = 0; i < slots.length; i++) {
					line += slots[i] == null ? "" : " [" + i + "] " + slots[i];
				}
				System.out.println(line);
			}
		} catch (RuntimeException ex) {
			System.out.println("Cannot do: " + line);
		}
	}
}
