/*
 * Tells whether a kit's item names may be handed out, by checking each name against the list from
 * Materials.
 */
package net.evtalor.minecraftclasses.kits;

import java.util.List;

import net.evtalor.minecraftclasses.MinecraftClasses;

public class ItemChecker 
{
    MinecraftClasses mcc;
    Materials materials = new Materials();
    public ItemChecker(MinecraftClasses plugin)
    {
        mcc = plugin;
    }
    
    // Every configured item must be in the list
    public boolean checkClassItem(List<String> items)
    {
        for (String s : items)
        {
            if (materials.getItemList().contains(s))
            {
                continue;
            }
            else
            {
                return false;
            }
        }
        // Reached only when every name matched; an empty list still gives false, so a class with
        // no items is rejected.
        return !items.isEmpty();
    }
}
