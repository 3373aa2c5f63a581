/*
 * Carries out the MCC subcommands for a player: class selection, race selection and the info
 * pages. Selection takes on/off switches and validity and prior-choice checks from mccMethods,
 * prices from the class or race YAML through ConfigManager, and balances and withdrawals from
 * economyMethods. Both selection paths branch first on the economy switch and then on the death
 * switch, repeating the same check, charge, set and message steps in each branch. mccInfo prints
 * either the plugin description or the race and class lists that the plugin saved on first start.
 */
package net.evtalor.minecraftclasses.commands;

import java.util.List;

import net.evtalor.minecraftclasses.MinecraftClasses;
import net.evtalor.minecraftclasses.config.ConfigManager;
import net.evtalor.minecraftclasses.economyloader.economyMethods;
import net.evtalor.minecraftclasses.methods.mccMethods;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class mcCommands {

	MinecraftClasses classes;
	
	mccMethods mccmethods;
	economyMethods econMethods;
	
	public mcCommands(MinecraftClasses classes)
	{
		this.classes = classes;
		this.mccmethods = new mccMethods(classes);
		this.econMethods = new economyMethods(classes);
	}
	
	public void selectClass(CommandSender sender, String[] args)
	{
		Player player = (Player) sender;
		FileConfiguration cfg = ConfigManager.getClassConfig(classes);
		
		// Any argument count other than three (select, class, name) ends the method without a
		// message.
		if(args.length == 3)
		{
			// The price is read before the economy switch is checked, from
			// Economy.Class-Cost.<name>. The key match is case-sensitive and a missing name gives
			// 0.0, so with the default file /mcc select class Warrior costs 0.
			double price = cfg.getConfigurationSection("Economy").getConfigurationSection("Class-Cost").getDouble(args[2]);
			
			if(mccmethods.isEconomyClassEnabled())
			{
				// An unknown name prices at 0.0, so it passes this test whenever the balance is
				// not negative and is then rejected by isValidClass.
				if(econMethods.getBalance(player) >= price)
				{
					// Funds are removed only once the checks below let the class be set.
	
					if(mccmethods.isClassDeathActivated())
					{
						if(mccmethods.isValidClass(args[2]))
						{
							if(mccmethods.checkPlayerClass(player.getName()))
							{	
								econMethods.removeFunds(player, price);
								mccmethods.setPlayerClass(args[2], player);
								player.sendMessage("=== [Minecraft-Classes] ===\n" +
								"You have selected the class " + args[2].toUpperCase() + "!");
								
								
							}
						else
							{
								player.sendMessage("=== [Minecraft-Classes] ===\n" +
								"Error. You have already selected a class!");
						}
						}
						else
						{
							player.sendMessage("=== [Minecraft-Classes] ===\n" +
							"Error. That is not a valid class!");
						}
					}
					else
					{
						if(mccmethods.isValidClass(args[2]))
						{
							if(mccmethods.checkPlayerClass(player.getName()))
							{	
								econMethods.removeFunds(player, price);
								mccmethods.setPlayerClass(args[2], player);
								player.sendMessage("=== [Minecraft-Classes] ===\n" +
								"You have selected the class " + args[2].toUpperCase() + "!");
							}
							else
							{
								player.sendMessage("=== [Minecraft-Classes] ===\n" +
								"Error. You have already selected a class!");
							}
						}
						else
						{
							player.sendMessage("=== [Minecraft-Classes] ===\n" +
							"Error. That is not a valid class!");
						}
					}
				}
				else
				{
					player.sendMessage("=== [Minecraft-Classes] ===\n" +
							" You do not have enough currency to select this class.");
				}
				
			}
			else
			{
			// Without the class economy nothing is charged; the two branches below are again
			// alike, validating the name and refusing a player for whom checkPlayerClass is false.
			if(mccmethods.isClassDeathActivated())
			{
				if(mccmethods.isValidClass(args[2]))
				{
					if(mccmethods.checkPlayerClass(player.getName()))
					{	
						mccmethods.setPlayerClass(args[2], player);
						player.sendMessage("=== [Minecraft-Classes] ===\n" +
						"You have selected the class " + args[2].toUpperCase() + "!");
					}
					else
					{
						player.sendMessage("=== [Minecraft-Classes] ===\n" +
						"Error. You have already selected a class!");
					}
				}
				else
				{
					player.sendMessage("=== [Minecraft-Classes] ===\n" +
					"Error. That is not a valid class!");
				}
			}
			else
			{
				if(mccmethods.isValidClass(args[2]))
				{
					if(mccmethods.checkPlayerClass(player.getName()))
					{	
						mccmethods.setPlayerClass(args[2], player);
						player.sendMessage("=== [Minecraft-Classes] ===\n" +
						"You have selected the class " + args[2].toUpperCase() + "!");
					}
					else
					{
						player.sendMessage("=== [Minecraft-Classes] ===\n" +
						"Error. You have already selected a class!");
					}
				}
				else
				{
					player.sendMessage("=== [Minecraft-Classes] ===\n" +
					"Error. That is not a valid class!");
				}
			}
			}
		}
	}
	
	/**
	 * Needs exactly three arguments and Races turned on. With the race economy on, the price
	 * under Economy.Race-Cost is charged the way selectClass charges a class.
	 */
	public void selectRace(CommandSender sender, String[] args)
	{
		Player player = (Player) sender;
		
		if(args.length == 3)
		{
			
			// The Races switch is tested before the price or any other switch is read.
			if(!mccmethods.isRacesActivated())
			{
				player.sendMessage("=== [Minecraft-Classes] ===\n" +
				"Error. This feature is disabled.");
			}
			else
			{
				if(mccmethods.isEconomyRaceEnabled())
				{
					// Unlike in selectClass, the price is read only when the race economy is on;
					// for example, Economy.Race-Cost.Elf is 0 in the default file.
					double price = ConfigManager.getRaceConfig(classes).getConfigurationSection("Economy").getConfigurationSection("Race-Cost").getDouble(args[2]);
					if(econMethods.getBalance(player) >= price)
					{
						// With race death on, the name is validated and a player who already has a
						// race is refused, both before any charge.
						if(mccmethods.isRaceDeathActivated())
						{
							if(mccmethods.isValidRace(args[2]))
							{
								if(mccmethods.checkPlayerRace(player.getName()))
								{	
									econMethods.removeFunds(player, price);
									mccmethods.setPlayerRace(args[2], player);
									player.sendMessage("=== [Minecraft-Classes] ===\n" +
									"You have selected the race " + args[2].toUpperCase() + "!");
								}
								else
								{
									player.sendMessage("=== [Minecraft-Classes] ===\n" +
									"Error. You have already selected a race!");
								}			
							}
							else
							{
								player.sendMessage("=== [Minecraft-Classes] ===\n" +
								"Error. That is not a valid race!");
							}
	
						}
						else
						{
							// With race death off, this branch charges and sets the race directly,
							// with no isValidRace or checkPlayerRace call.
							econMethods.removeFunds(player, price);
							mccmethods.setPlayerRace(args[2], player);
							player.sendMessage("=== [Minecraft-Classes] ===\n" +
							"You have selected the race " + args[2].toUpperCase() + "!");
						}
					}
					else
					{
						player.sendMessage("=== [Minecraft-Classes] ===\n" +
								" You do not have enough currency to select this race.");
					}
				}
				else
				{
					if(mccmethods.isRaceDeathActivated())
					{
						if(mccmethods.isValidRace(args[2]))
						{
							if(mccmethods.checkPlayerRace(player.getName()))
							{	
								mccmethods.setPlayerRace(args[2], player);
								player.sendMessage("=== [Minecraft-Classes] ===\n" +
								"You have selected the race " + args[2].toUpperCase() + "!");
							}
							else
							{
								player.sendMessage("=== [Minecraft-Classes] ===\n" +
								"Error. You have already selected a race!");
							}			
						}
						else
						{
							player.sendMessage("=== [Minecraft-Classes] ===\n" +
							"Error. That is not a valid race!");
						}
		
					}
					else
					{
						// The same direct path without a charge: the name goes to setPlayerRace
						// without either check.
						mccmethods.setPlayerRace(args[2], player);
						player.sendMessage("=== [Minecraft-Classes] ===\n" +
						"You have selected the race " + args[2].toUpperCase() + "!");
					}
				}
				
			}
		}
		else
		{
			// Unlike class selection, race selection answers a wrong argument count with the usage
			// text.
			player.sendMessage("=== [Minecraft-Classes] ===\n" +
					"Incorrect usage: /mcc select {race/class} [name of race/class]");
		}
	}
	
	// INFO PAGE
	public void mccInfo(CommandSender sender, String[] args)
	{
		// Both configs are loaded on every call, even when only the description page is shown.
		Player player = (Player) sender;
		FileConfiguration cfgClass = ConfigManager.getClassConfig(classes);
		FileConfiguration cfgRace = ConfigManager.getRaceConfig(classes);
		// The router sends either no arguments or a first argument of races/classes, so the final
		// else is reached only for races/classes followed by further words.
		if(args.length == 0)
		{
			player.sendMessage("=== [Minecraft-Classes] ===\n Created by cragmoss/veltrix\n\n" +
		"Info:\n Minecraft-Classes is a plugin that allows the player to select classes and or races provided by a config file.\n" +
					" Type /mcc races/classes to see avaliable classes and races.");
		}
		else if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("races/classes"))
			{
				player.sendMessage("=== [Minecraft-Classes] ===\n Avaliable Races:\n");
				// getStringList gives an empty list when the key is absent, so a missing list
				// prints only its heading.
				List<String> races = cfgRace.getConfigurationSection("Avaliable-Races").getStringList("Races");
				// This local list shadows the plugin field named classes for the rest of the
				// block.
				List<String> classes = cfgClass.getConfigurationSection("Avaliable-Classes").getStringList("Classes");
				for(String s : races)
				{
					player.sendMessage(" - " + s);
				}
				player.sendMessage("\n Avaliable Classes:\n");
				for(String s : classes)
				{
					player.sendMessage(" - " + s);
				}
			}
		}
		else
		{
			player.sendMessage("=== [Minecraft-Classes] ===\n" +
			"Incorrect Usage! Try /mcc races/classes");
		}
	}
}
