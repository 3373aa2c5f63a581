/*
 * Runs the plugin's start-up and shutdown and writes default YAML settings. onEnable stores the
 * static instance, logs the version, binds the MCC command to a CommandHandler, registers the join
 * listener and then calls createConfig. createConfig loads three configurations through
 * ConfigManager and fills in hard-coded defaults for whichever of Settings/Config.yml,
 * Classes-Races/Races.yml and Classes-Races/Classes.yml is missing on disk. The race and class
 * name lists feed both the cost maps, where every entry starts at 0, and the per-class item maps.
 */
package net.evtalor.minecraftclasses;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.evtalor.minecraftclasses.commands.CommandHandler;
import net.evtalor.minecraftclasses.config.ConfigManager;
import net.evtalor.minecraftclasses.events.JoinServerEvent;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MinecraftClasses extends JavaPlugin {
	
	/**
	 * Holds null until onEnable runs, so getInstance must not be used earlier.
	 */
	private static MinecraftClasses instance;
	
	/**
	 * Built when the plugin object is constructed, which is before onEnable has set instance.
	 */
	CommandHandler commandHandler = new CommandHandler(this);

	public static MinecraftClasses getInstance(){
		return instance;
	}
	
	public void onEnable(){
		// Must be set before the join listener is registered with it, and before createConfig,
		// which reads the data folder through getInstance().
		instance = this;
		JoinServerEvent joinEvent = new JoinServerEvent(this);

		getLogger().info("Version " + this.getDescription().getVersion() + " has been enabled!");
		
		// getCommand returns null unless MCC is declared in the plugin description, so that
		// declaration is needed here.
		getCommand("MCC").setExecutor(commandHandler);
		Bukkit.getPluginManager().registerEvents(joinEvent, instance);
		
		createConfig();
	}
	public void onDisable(){
		getLogger().info("Version " + this.getDescription().getVersion() + " has been disabled!");
	}
	@SuppressWarnings("static-access")
	public void createConfig(){
		// Existence is tested on these File paths under the data folder, not on the loaded
		// configurations.
		File settingFiles = new File((MinecraftClasses.getInstance().getDataFolder()),"Settings");
		File classAndRaceFiles = new File((MinecraftClasses.getInstance().getDataFolder()),"Classes-Races");
		File checkRaces = new File(classAndRaceFiles,"Races.yml");
		File checkClasses = new File(classAndRaceFiles,"Classes.yml");
		File checkConfig = new File(settingFiles,"Config.yml");
		// All three configurations are loaded up front, even when their files already exist and
		// nothing will be written.
		FileConfiguration cfg = ConfigManager.getDefaultConfig(this);
		FileConfiguration cfgRace = ConfigManager.getRaceConfig(this);
		FileConfiguration cfgClass = ConfigManager.getClassConfig(this);
		
			// Each check stands alone, so every missing file is written with its defaults.
			if(!checkConfig.exists()){
				cfg.set("Races", false);
				cfg.set("Class-Death", true);
				cfg.set("Race-Death", false);
				cfg.set("Race-Economy", false);
				cfg.set("Class-Economy", false);
				ConfigManager.saveDefaultConfig(this, cfg);
			}
			if(!checkRaces.exists()){
				cfgRace.createSection("Economy");
				// Stores a map from each race name to a cost of 0, e.g. Human=0, Elf=0, Dwarf=0.
				cfgRace.getConfigurationSection("Economy").set("Race-Cost", getRaceEconomyAmount());
				cfgRace.createSection("Avaliable-Races");
				cfgRace.getConfigurationSection("Avaliable-Races").set("Races", getRaceList());
				ConfigManager.saveRaceConfig(this, cfgRace);
			}
			if(!checkClasses.exists()){
				cfgClass.createSection("Economy");
				cfgClass.getConfigurationSection("Economy").set("Class-Cost", getClassEconomyAmount());
				cfgClass.createSection("Avaliable-Classes");
				cfgClass.getConfigurationSection("Avaliable-Classes").set("Classes", getClassList());
				cfgClass.createSection("Classes");
				getLogger().info("created");
		
				// Only Warrior and Archer get item maps; Priest, Scout and Max get null from
				// getClassItems.
				for(String s : getClassList()){
					cfgClass.getConfigurationSection("Classes").set(s, getClassItems(s));
				}
				ConfigManager.saveClassConfig(this, cfgClass);
				// Ends the method; it is the last check, so no later step is skipped.
				return;
			}
			
	}
	private List<String> getRaceList(){
		List<String> raceList = new ArrayList<String>();
		raceList.add("Human");
		raceList.add("Elf");
		raceList.add("Dwarf");
		return raceList;
	}
	private List<String> getClassList(){
		List<String> classList = new ArrayList<String>();
		classList.add("Warrior");
		classList.add("Priest");
		classList.add("Scout");
		classList.add("Archer");
		classList.add("Max");
		return classList;
	}
	/**
	 * Maps item material names to a count of 1 for Warrior and Archer and returns null for any
	 * other name.
	 */
	private HashMap<String,Integer> getClassItems(String s){
		if(s.equals("Warrior")){
		HashMap<String,Integer> warriorItems = new HashMap<String,Integer>();
		warriorItems.put("IRON_HELMET", 1);
		warriorItems.put("IRON_CHESTPLATE", 1);
		warriorItems.put("IRON_LEGGINGS", 1);
		warriorItems.put("IRON_BOOTS", 1);
		warriorItems.put("IRON_SWORD", 1);
		return warriorItems;
		}else if(s.equals("Archer")){
			HashMap<String,Integer> archerItems = new HashMap<String,Integer>();
			archerItems.put("LEATHER_HELMET", 1);
			archerItems.put("LEATHER_CHESTPLATE", 1);
			archerItems.put("LEATHER_LEGGINGS", 1);
			archerItems.put("LEATHER_BOOTS", 1);
			archerItems.put("BOW", 1);
			archerItems.put("ARROW", 1);
			return archerItems;
		}
		return null;
	}
	private HashMap<String,Integer> getRaceEconomyAmount(){
		HashMap<String,Integer> econAmount = new HashMap<String,Integer>();
		for(String s : getRaceList()){
			econAmount.put(s, 0);
		}
		return econAmount;
	}
	/**
	 * Same as the race version but keyed by the five class names, all at 0.
	 */
	private HashMap<String,Integer> getClassEconomyAmount(){
		HashMap<String,Integer> econAmount = new HashMap<String,Integer>();
		for(String s : getClassList()){
			econAmount.put(s, 0);
		}
		return econAmount;
	}
}
