// Stand-in for the Bukkit API: the items a player holds, in the order they were added.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory
{
    private final List<ItemStack> items = new ArrayList<ItemStack>();

    public void addItem(ItemStack item)
    {
        items.add(item);
    }

    @Override
    public String toString()
    {
        return items.toString();
    }
}
