// Stand-in for the Bukkit API: a player with an inventory and granted permission nodes.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * This stub always treats slot 0 as the hand; Bukkit uses the selected hotbar slot.
	 */
	public ItemStack getItemInHand() {
		return inventory.getContents()[0];
	}

	public void setItemInHand(ItemStack item) {
		inventory.getContents()[0] = item;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
