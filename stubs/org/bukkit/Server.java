// Stand-in for the Bukkit API: the online players and the plug-in's commands.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Server {
	protected final Map<String, Player> players = new LinkedHashMap<>();
	protected final Map<String, Command> commands = new LinkedHashMap<>();

	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}
}
