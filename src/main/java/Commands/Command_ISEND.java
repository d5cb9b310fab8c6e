/*
 * Handles the /isend and /isenda player commands. /isend gives the held item to one named online
 * player by way of the plugin's shared item map and its Add_Remove_Item method. /isenda gives the
 * held item to every other online player. Console senders get no reply.
 */
package Commands;

import main.ItemSend;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Command_ISEND implements CommandExecutor{
	private ItemSend plugin;
	/**
	 * Holds the stack taken from the sender's hand during /isenda, so the same object is passed to
	 * each recipient.
	 */
	private ItemStack onlinestack;

	public Command_ISEND(ItemSend plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel,
			String[] args) {
		if(cmd.getName().equalsIgnoreCase("isend") && (sender instanceof Player)){
			Player p = (Player) sender;
			// Any argument count other than one gets the not-online message, the same as an
			// unknown name.
			if(args.length == 1){
				if(args[0] != null && Bukkit.getServer().getPlayerExact(args[0]) != null){
					// The name is compared ignoring case, so "Steve" and "steve" both count as
					// sending to oneself.
					if(!args[0].equalsIgnoreCase(p.getName())){
						if(p.hasPermission("isend.send")){
							if(!plugin.isInventoryFull(Bukkit.getServer().getPlayerExact(args[0]))){
								if(p.getItemInHand() != null){
									// Add_Remove_Item reads the stack from this entry, so the put
									// must come first; removing it afterwards leaves the map empty
									// between commands.
									ItemSend.item.put(Bukkit.getPlayerExact(args[0]).getName(), p.getItemInHand());
									plugin.Add_Remove_Item(p, Bukkit.getPlayerExact(args[0]));
									ItemSend.item.remove(Bukkit.getPlayerExact(args[0]).getName());
									p.sendMessage(ChatColor.GREEN + ItemSend.PLAYER_SUCCESFULLY_SEND);
								}else{
									p.sendMessage(ChatColor.RED + ItemSend.PLAYER_NO_ITEM_IN_HAND);
								}
							}else{
								p.sendMessage(ChatColor.RED + ItemSend.TARGET_INV_FULL);
							}	
						}else{
							p.sendMessage(ChatColor.RED + ItemSend.NO_PERMISSION);
						}
					}else{
						p.sendMessage(ChatColor.RED + ItemSend.PLAYER_SEND_ITEM_TO_HIMSELF);
					}
				}else{
					p.sendMessage(ChatColor.RED + ItemSend.NO_ONLINE);
				}
			}else{
				p.sendMessage(ChatColor.RED + ItemSend.NO_ONLINE);
			}
		}
		if(cmd.getName().equalsIgnoreCase("isenda") && (sender instanceof Player)){
			Player p = (Player) sender;
			// /isenda takes no arguments; any argument only prints usage.
			if(args.length != 0){
				p.sendMessage(ChatColor.RED + "Command /isenda to send the Item to alle online Players");
			}else{
				if(p.hasPermission("isend.isenda")){
					if(p.getItemInHand() != null){
						onlinestack = p.getItemInHand();
						// The hand is cleared before the stack is handed out.
						p.setItemInHand(null);
						
						Player[] ps = p.getServer().getOnlinePlayers();
						for(int i = 0; i < ps.length; i++){
							if(!(ps[i].equals(p))){
								ps[i].getInventory().addItem(onlinestack);
							}
						}
						p.sendMessage(ChatColor.GREEN + ItemSend.PLAYER_SUCCESFULLY_SEND);
					}
				}else {
					p.sendMessage(ChatColor.RED + ItemSend.NO_PERMISSION);
				}
			}
		}
		
		// Returning true on every path keeps Bukkit from printing the plugin.yml usage text.
		return true;
	}

}
