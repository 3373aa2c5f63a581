// Stand-in for the Bukkit API: a player on the server; what it is sent prints as "[NAME] text".
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
    private final String name;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, PrintStream out)
    {
        this.name = name;
        this.out = out;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public void sendMessage(String message)
    {
        out.println("[" + name + "] " + message);
    }

    public PlayerInventory getInventory()
    {
        return inventory;
    }
}
