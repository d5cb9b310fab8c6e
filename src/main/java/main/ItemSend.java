/*
 * Sets up the plugin when it is enabled. It loads message texts from a YAML file under
 * plugins/iSend/, writes any missing default texts back to it, and caches them in static fields
 * that the command executor reads. It then registers one executor for both commands. The static
 * item map and Add_Remove_Item carry a stack from the sender to the target during /isend.
 * getMessageConfig loads the file lazily, and saveMessageConfig does nothing until that load has
 * run.
 */
package main;

import Commands.Command_ISEND;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemSend extends JavaPlugin{
	/**
	 * This relative path resolves against the server's working directory, not the plugin's data
	 * folder.
	 */
	private static String mainDirectory = "plugins/iSend/";
	protected FileConfiguration messageConfig = null;
	protected File messageConfigFile = null;
	public static String NO_ONLINE, TARGET_INV_FULL, NO_PERMISSION, PLAYER_SUCCESFULLY_SEND, TARGET_SEND_MESSAGE,PLAYER_NO_ITEM_IN_HAND, PLAYER_SEND_ITEM_TO_HIMSELF;
	/**
	 * Keyed by the target's player name. An entry exists only for the length of one /isend call.
	 */
	public static HashMap<String, ItemStack> item = new HashMap<>();
	
	@Override
	public void onEnable() {
		//Config
		messageConfig = getMessageConfig();
		// The first getMessageConfig call has already run reloadMessageConfig, so the file field
		// is set and this save can write. copyDefaults(true) makes saves write default values into
		// the file.
		getMessageConfig().options().copyDefaults(true);
		this.saveMessageConfig();
		
		getMessageConfig().addDefault("messages.player_is_not_online", "The player is not online!");
		getMessageConfig().addDefault("messages.target_inventory_is_full", "You cannot send Items to Players with full Inventorys!");
		getMessageConfig().addDefault("messages.player_has_no_permission", "You don't have enough permissions!");
		getMessageConfig().addDefault("messages.player_succesfully_send_item", "Item succesfully send!");
		getMessageConfig().addDefault("messages.target_send_item", "You have an new Item in you Inventory!");
		getMessageConfig().addDefault("messages.player_no_item_in_hand", "You don't have an Item in your hand!");
		getMessageConfig().addDefault("messages.player_send_item_to_himself", "You cannot send Items to yourself!");
		// Saving after the addDefault calls writes any missing message keys, so a fresh file ends
		// up with all seven texts.
		this.saveMessageConfig();
		
		// The strings are read once at enable, so edits to the file only take effect after the
		// plugin is enabled again.
		NO_ONLINE = this.getMessageConfig().getString("messages.player_is_not_online");
		TARGET_INV_FULL = this.getMessageConfig().getString("messages.target_inventory_is_full");
		NO_PERMISSION = this.getMessageConfig().getString("messages.player_has_no_permission");
		PLAYER_SUCCESFULLY_SEND = this.getMessageConfig().getString("messages.player_succesfully_send_item");
		TARGET_SEND_MESSAGE = this.getMessageConfig().getString("messages.target_send_item");
		PLAYER_NO_ITEM_IN_HAND = this.getMessageConfig().getString("messages.player_no_item_in_hand");
		PLAYER_SEND_ITEM_TO_HIMSELF = this.getMessageConfig().getString("messages.player_send_item_to_himself");
		//Events
		this.registerEvents();
		//Commands
		this.registerCommands();
	}
	
	@Override
	public void onDisable() {
		
	}
	private void registerCommands() {
		Command_ISEND cmd_send = new Command_ISEND(this);
		this.getCommand("isend").setExecutor(cmd_send);
		// Both commands share one executor, which tells them apart by command name.
		this.getCommand("isenda").setExecutor(cmd_send);
	}
	private void registerEvents() {
		
	}
	public boolean isInventoryFull(Player p){
		// firstEmpty returns -1 when no slot is empty, so a player whose slots all hold partly
		// filled stacks counts as full.
		if(p.getInventory().firstEmpty() == -1)return true;
		return false;
	}
	@SuppressWarnings("deprecation")
	public void Add_Remove_Item(Player player, Player target){
		// The caller must have stored the stack under the target's name first, because the copy
		// below needs that entry.
		// The target receives its own copy, not the sender's stack object.
		target.getInventory().addItem(new ItemStack(item.get(target.getName())));
		target.sendMessage(ChatColor.GREEN + TARGET_SEND_MESSAGE);
		// The sender's hand is cleared only after the target has received the copy.
		player.setItemInHand(null);
	}
	public void reloadMessageConfig() {
		if (messageConfigFile == null) {
			messageConfigFile = new File(getMainDirectory(), "config.yml");
		}
		// The stored file values come first, and the bundled config.yml resource supplies defaults
		// for keys the file lacks.
		messageConfig = YamlConfiguration.loadConfiguration(messageConfigFile);
		InputStream defConfigStream = this.getResource("config.yml");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			messageConfig.setDefaults(defConfig);
		}
	}
	public FileConfiguration getMessageConfig() {
		if (messageConfig == null) {
			// The first call loads the file and sets both fields. Later calls return the cached
			// object until reloadMessageConfig runs again.
			this.reloadMessageConfig();
		}
		return messageConfig;
	}
	
	public void saveMessageConfig() {
		// Saving does nothing until reloadMessageConfig has set both fields.
		if (messageConfig == null || messageConfigFile == null) {
		return;
		}
		try {
			messageConfig.save(messageConfigFile);
		} catch (IOException ex) {
			// A failed save is logged, not thrown, so enabling carries on with the values held in
			// memory.
			Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save config to " + messageConfigFile, ex);
		}
	}

	public static String getMainDirectory() {
		return mainDirectory;
	}
}
