/*
 * Adds to, reads and removes a player's money through the economy object from the static
 * EconomyLoader.getEconomy(), keyed by the player's name rather than the Player itself; no method
 * checks the amount or the result of the call.
 */
package net.evtalor.minecraftclasses.economyloader;

import net.evtalor.minecraftclasses.MinecraftClasses;

import org.bukkit.entity.Player;

public class economyMethods
{
    MinecraftClasses mcc;
    EconomyLoader loader = new EconomyLoader(mcc);
    public economyMethods(MinecraftClasses plugin)
    {
        mcc = plugin;
    }
    
    public void addFunds(Player player, double funds)
    {
    	EconomyLoader.getEconomy().depositPlayer(player.getName(), funds);
    }
    
    public double getBalance(Player player)
    {
        return EconomyLoader.getEconomy().getBalance(player.getName());
    }
    
    public void removeFunds(Player player, double funds)
    {
    	EconomyLoader.getEconomy().withdrawPlayer(player.getName(), funds);
    }
}
