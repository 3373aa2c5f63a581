/*
 * Implements the select and info subcommands for players. Each handler casts the sender to Player,
 * so it must be called only for player senders. Each one reads the YAML files through
 * ConfigManager and passes feature flags, validity checks and stored choices to mccMethods;
 * economyMethods handles balances. Class selection checks the economy flag, the price and the
 * balance, then validity and any existing class. Race selection first checks the races flag and
 * then branches on the race-death flag. The info handler prints either a description or the race
 * and class lists stored in config.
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

/**
 * The plugin reference and both helpers are set once in the constructor and shared by every
 * handler.
 */
public class mcCommands {
	MinecraftClasses classes;
	mccMethods mccmethods;
	economyMethods econMethods;
	
	public mcCommands(MinecraftClasses classes) {
		this.classes = classes;
		// created here so they receive the plugin instead of the still-unset field
		this.mccmethods = new mccMethods(classes);
		this.econMethods = new economyMethods(classes);
	}
	@SuppressWarnings("static-access")
	public void selectClass(CommandSender cs, String[] args){
		double price = 0.0;
		Player player = (Player)cs;
		FileConfiguration cfg = ConfigManager.getClassConfig(classes);
		// Any other argument count returns silently with no message.
		if(args.length==3){
			// The price is looked up in Economy.Class-Cost using the class name exactly as typed.
			// Both sections must exist here. Bukkit's getDouble returns 0 for a missing key, so a
			// name absent from the cost map costs 0.
			price = cfg.getConfigurationSection("Economy").getConfigurationSection("Class-Cost").getDouble(args[2]);
			if(mccmethods.isEconomyClassEnabled()){
				// For example, a balance of 50 against a price of 100 sends the
				// not-enough-currency message and changes nothing.
				if(econMethods.getBalance(player)>=price){
					// Funds are removed only once the checks below let the class be set.
					// Both branches of this check run the same validity and already-selected
					// steps.
					if(mccmethods.isClassDeathActivated()){
						if(mccmethods.isValidClass(args[2])){
							if(mccmethods.checkPlayerClass(player.getName())){
							econMethods.removeFunds(player, price);
							mccmethods.setPlayerClass(args[2], player);
							player.sendMessage("=== [Minecraft-Classes] ===\nYou have selected the class "+args[2].toUpperCase()+"!");
							}else{
								player.sendMessage("=== [Minecraft-Classes] ===\nError. You have already selected a class!");
							}
						}else{
							player.sendMessage("=== [Minecraft-Classes] ===\nError. That is not a valid class!");
						}
					}else{
						if(mccmethods.isValidClass(args[2])){
							if(mccmethods.checkPlayerClass(player.getName())){
								econMethods.removeFunds(player, price);
								mccmethods.setPlayerClass(args[2], player);
								player.sendMessage("=== [Minecraft-Classes] ===\nYou have selected the class "+args[2].toUpperCase()+"!");
								}else{
									player.sendMessage("=== [Minecraft-Classes] ===\nError. You have already selected a class!");
								}
						}else{
							player.sendMessage("=== [Minecraft-Classes] ===\nError. That is not a valid class!");
						}
					}
				}else{
					player.sendMessage("=== [Minecraft-Classes] ===\n You do not have enough currency to select this class.");
				}
			}else{
				// Without the economy the same validity and already-selected checks run, but no
				// price is compared and no funds are removed.
				if(mccmethods.isClassDeathActivated()){
					if(mccmethods.isValidClass(args[2])){
						if(mccmethods.checkPlayerClass(player.getName())){
						mccmethods.setPlayerClass(args[2], player);
						player.sendMessage("=== [Minecraft-Classes] ===\nYou have selected the class "+args[2].toUpperCase()+"!");
						}else{
							player.sendMessage("=== [Minecraft-Classes] ===\nError. You have already selected a class!");
						}
					}else{
						player.sendMessage("=== [Minecraft-Classes] ===\nError. That is not a valid class!");
					}
				}else{
					if(mccmethods.isValidClass(args[2])){
						if(mccmethods.checkPlayerClass(player.getName())){
							mccmethods.setPlayerClass(args[2], player);
							player.sendMessage("=== [Minecraft-Classes] ===\nYou have selected the class "+args[2].toUpperCase()+"!");
							}else{
								player.sendMessage("=== [Minecraft-Classes] ===\nError. You have already selected a class!");
							}
					}else{
						player.sendMessage("=== [Minecraft-Classes] ===\nError. That is not a valid class!");
					}
				}
			}
		}
	}
	@SuppressWarnings("static-access")
	public void selectRace(CommandSender cs, String[] args){
		Player player = (Player)cs;
		if(args.length==3){
			// The races flag is checked before any other step, so when races are off nothing else
			// runs.
			if(!mccmethods.isRacesActivated()){
				player.sendMessage("=== [Minecraft-Classes] ===\nError. This feature is disabled.");
				return;
			}
			// Both economy branches run identical steps; no price is read and no balance is
			// touched for races.
			if(mccmethods.isEconomyRaceEnabled()){
				if(mccmethods.isRaceDeathActivated()){
					if(mccmethods.isValidRace(args[2])){
						if(mccmethods.checkPlayerRace(player.getName())){
							mccmethods.setPlayerRace(args[2], player);
							player.sendMessage("=== [Minecraft-Classes] ===\nYou have selected the race "+args[2].toUpperCase()+"!");
							}else{
								player.sendMessage("=== [Minecraft-Classes] ===\nError. You have already selected a race!");
							}
					}else{
						player.sendMessage("=== [Minecraft-Classes] ===\nError. That is not a valid race!");
					}
				}else{
					// With race death off, the name is stored with no isValidRace or
					// checkPlayerRace check, so any text and any repeat selection is accepted.
					mccmethods.setPlayerRace(args[2], player);
					player.sendMessage("=== [Minecraft-Classes] ===\nYou have selected the race "+args[2].toUpperCase()+"!");
					}
			}else{
				if(mccmethods.isRaceDeathActivated()){
					if(mccmethods.isValidRace(args[2])){
						if(mccmethods.checkPlayerRace(player.getName())){
							mccmethods.setPlayerRace(args[2], player);
							player.sendMessage("=== [Minecraft-Classes] ===\nYou have selected the race "+args[2].toUpperCase()+"!");
							}else{
								player.sendMessage("=== [Minecraft-Classes] ===\nError. You have already selected a race!");
							}
					}else{
						player.sendMessage("=== [Minecraft-Classes] ===\nError. That is not a valid race!");
					}
				}else{
					mccmethods.setPlayerRace(args[2], player);
					player.sendMessage("=== [Minecraft-Classes] ===\nYou have selected the race "+args[2].toUpperCase()+"!");
					}
				}
		}else{
			// Sent for any argument count other than three.
			player.sendMessage("=== [Minecraft-Classes] ===\nIncorrect usage: /mcc select {race/class} [name of race/class]");
		}
	}
	public void mccInfo(CommandSender cs, String[] args){
		Player player = (Player)cs;
		FileConfiguration cfgClass = ConfigManager.getClassConfig(classes);
		FileConfiguration cfgRace = ConfigManager.getRaceConfig(classes);
		
		// Unlike the select handlers, this one expects zero or one argument rather than the full
		// select form.
		if(args.length==0){
			player.sendMessage("=== [Minecraft-Classes] ===\n Created by devuser1/devuser2\n \n Info:\n Minecraft-Classes is a plugin that allows the player to select classes and or races provided by a config file.\n Type /mcc races/classes to see avaliable classes and races.");
		}else if(args.length==1){
			// The single argument must be the literal text races/classes, ignoring case; any other
			// single argument falls through and sends nothing.
			if(args[0].equalsIgnoreCase("races/classes")){
				player.sendMessage("=== [Minecraft-Classes] ===\n Avaliable Races:\n");
				List<String>races = cfgRace.getConfigurationSection("Avaliable-Races").getStringList("Races");
				// This local list shadows the classes field inside this block.
				List<String>classes = cfgClass.getConfigurationSection("Avaliable-Classes").getStringList("Classes");
				for(String s : races){
					player.sendMessage(" - "+ s);
				}
				player.sendMessage("\n Avaliable Classes:\n");
				for(String s : classes){
					player.sendMessage(" - "+ s);
				}
				return;
			}
		}else{
			// Reached only with two or more arguments.
			player.sendMessage("=== [Minecraft-Classes] ===\nIncorrect Usage! Try /mcc races/classes");
		}
	}
}
