// Stand-in for the Bukkit API: 36 slots, slot 0 is the hand.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				return i;
			}
		}
		return -1;
	}

	public void addItem(ItemStack stack) {
		int slot = firstEmpty();
		if (slot != -1) {
			slots[slot] = stack;
		}
	}

	public ItemStack[] getContents() {
		return slots;
	}
}
