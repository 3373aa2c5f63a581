/*
 * Bukkit executor for the MCC command. It rejects non-players, then routes on the first argument
 * to mcCommands: no arguments or races/classes go to the info page, select goes to race or class
 * selection, and anything else gets a usage message.
 */
package net.evtalor.minecraftclasses.commands;

import net.evtalor.minecraftclasses.MinecraftClasses;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor{

	MinecraftClasses classes;
	mcCommands mccommands;
	
	public CommandHandler(MinecraftClasses classes)
	{
		this.classes = classes;
		this.mccommands = new mcCommands(classes);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args)
	{
			// Console and other non-player senders get a message and nothing else runs, because
			// every mcCommands method casts the sender to Player.
			if(!(sender instanceof Player))
			{
				sender.sendMessage("You must be a player in order to send this command!");
			}
			else
			{
				Player player = (Player) sender;
				
				// mcc select {race/class} [name]
				
				if(args.length == 0)
				{
					mccommands.mccInfo(sender, args);
				}
				else if(args[0].equalsIgnoreCase("Select"))
				{
					// Only select plus race or class is checked here; mcCommands counts the name
					// argument itself, so /mcc select class with no name still reaches
					// selectClass.
					if(args.length < 2)
					{
						player.sendMessage("=== [Minecraft-Classes] ===\n" +
								"Incorrect usage: /mcc select {race/class} [name of race/class]");
					}
					else
					{
						if(args[1].equalsIgnoreCase("race"))
						{
							mccommands.selectRace(sender, args);
						}
						else if(args[1].equalsIgnoreCase("class"))
						{	
							mccommands.selectClass(sender, args);
						}
						else
						{
							player.sendMessage("=== [Minecraft-Classes] ===\n" +
									"Incorrect usage: /mcc select {race/class} [name of race/class]");
						}
					}
				}
				else if(args[0].equalsIgnoreCase("races/classes"))
				{
					mccommands.mccInfo(sender, args);
				}
				else
				{
					player.sendMessage("=== [Minecraft-Classes] ===\n" +
							"Incorrect usage: /mcc select {race/class} [name of race/class]");
				}
				
			}
		
		// Every path returns false, which Bukkit treats as a failed command, answering with the
		// usage text registered for it.
		return false;
	}
	
}
