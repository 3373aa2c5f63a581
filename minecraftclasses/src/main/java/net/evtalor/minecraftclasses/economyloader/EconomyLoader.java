package net.evtalor.minecraftclasses.economyloader;

import net.evtalor.minecraftclasses.MinecraftClasses;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;

/**
 * Finds Vault's economy through the server's services manager. economyMethods creates this before
 * its own plugin field is set, so the look-up needs no plugin.
 */
public class EconomyLoader
{
    MinecraftClasses mcc;
    public EconomyLoader(MinecraftClasses plugin)
    {
        mcc = plugin;
    }

    public static Economy getEconomy()
    {
        return Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
    }
}
