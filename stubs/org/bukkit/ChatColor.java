// Stand-in for the Bukkit API: the two colour codes this plug-in joins into its messages.
package org.bukkit;

public final class ChatColor {
	public static final String GREEN = "\u00a7a", RED = "\u00a7c";
}
