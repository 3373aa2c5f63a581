/*
 * Gives a player the kit for a class. The item names are read from the Classes section of the
 * class config and checked by ItemChecker, then added to the player's inventory, one item each; if
 * the check fails, a message is sent instead.
 */
package net.evtalor.minecraftclasses.kits;

import java.util.List;

import net.evtalor.minecraftclasses.MinecraftClasses;
import net.evtalor.minecraftclasses.config.ConfigManager;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class KitGiver
{
    MinecraftClasses mcc;
    ItemChecker checker = new ItemChecker(mcc);
    public KitGiver(MinecraftClasses plugin)
    {
        mcc = plugin;
    }
    
    public List<String> getConfigItemList(String className)
    {
        FileConfiguration cfg = ConfigManager.getClassConfig(mcc);
        // getStringList returns an empty list when className has no entry, and the checker rejects
        // an empty list, so an unknown class ends in the error message.
        return cfg.getConfigurationSection("Classes").getStringList(className);
    }
    
    public void giveItems(Player player, String className)
    {
        List<String> items = getConfigItemList(className);
        // Every listed name is validated before any is given.
        if (checker.checkClassItem(items) == true)
        {
            PlayerInventory pi = player.getInventory();
            for (String s : items)
            {
                // Material.getMaterial looks up each checked name by its exact name, and each
                // stack holds a single item.
                pi.addItem(new ItemStack(Material.getMaterial(s)));
            }
        } else
        {
            player.sendMessage("=== [MinecraftClasses] ===\nIncorrect usage of config file, if you reached this in error"
                + " tell an administrator.");
        }
    }
}
