// Stand-in for the Bukkit API: a stack of one item type.
package org.bukkit.inventory;

public class ItemStack {
	private final String type;
	private final int amount;

	/**
	 * The type is a plain string here, not Bukkit's Material.
	 */
	public ItemStack(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && type.equals(((ItemStack) o).type) && amount == ((ItemStack) o).amount;
	}

	@Override
	public int hashCode() {
		return type.hashCode() + amount;
	}

	@Override
	public String toString() {
		return amount + " " + type;
	}
}
