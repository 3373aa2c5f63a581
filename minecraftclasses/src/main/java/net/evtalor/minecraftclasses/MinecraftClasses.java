/*
 * Bukkit plugin entry point. The constructor wires up the command handler; onEnable then publishes
 * the static instance, binds the MCC command and the join listener, and writes the default config
 * files. createConfig builds each default file only when it is absent, using the fixed race and
 * class lists below, and saves it through ConfigManager. The race and class economy maps give
 * every listed name a starting cost of zero.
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

public class MinecraftClasses
extends JavaPlugin {
    /**
     * Set in onEnable, so getInstance returns null until the plugin is enabled; createConfig reads
     * the data folder through it and therefore has to run after that assignment.
     */
    private static MinecraftClasses instance;
    CommandHandler commandHandler;

    /**
     * The handler is built at construction, before onEnable, so the mcCommands, mccMethods and
     * economyMethods objects it creates already exist when the command is bound.
     */
    public MinecraftClasses() {
        this.commandHandler = new CommandHandler(this);
    }

    public static MinecraftClasses getInstance() {
        return instance;
    }

    public void onEnable() {
        instance = this;
        JoinServerEvent joinEvent = new JoinServerEvent(this);
        this.getLogger().info("Version " + this.getDescription().getVersion() + " has been enabled!");
        // getCommand returns null unless MCC is declared in the plugin's plugin.yml, and this line
        // would then throw.
        this.getCommand("MCC").setExecutor(this.commandHandler);
        Bukkit.getPluginManager().registerEvents(joinEvent, instance);
        this.createConfig();
    }

    public void onDisable() {
        this.getLogger().info("Version " + this.getDescription().getVersion() + " has been disabled!");
    }

    public void createConfig() {
        // The existence checks look at <data folder>/Settings/Config.yml and at <data
        // folder>/Classes-Races/Races.yml and Classes.yml.
        File settingFiles = new File(MinecraftClasses.getInstance().getDataFolder(), "Settings");
        File classAndRaceFiles = new File(MinecraftClasses.getInstance().getDataFolder(), "Classes-Races");
        File checkRaces = new File(classAndRaceFiles, "Races.yml");
        File checkClasses = new File(classAndRaceFiles, "Classes.yml");
        File checkConfig = new File(settingFiles, "Config.yml");
        // All three configs are loaded before the checks, and a file that already exists is only
        // loaded here, never written, so edits made on the server survive a restart.
        FileConfiguration cfg = ConfigManager.getDefaultConfig(this);
        FileConfiguration cfgRace = ConfigManager.getRaceConfig(this);
        FileConfiguration cfgClass = ConfigManager.getClassConfig(this);
        if (!checkConfig.exists()) {
            cfg.set("Races", false);
            cfg.set("Class-Death", true);
            cfg.set("Race-Death", false);
            cfg.set("Race-Economy", false);
            cfg.set("Class-Economy", false);
            ConfigManager.saveDefaultConfig(this, cfg);
        }
        if (!checkRaces.exists()) {
            cfgRace.createSection("Economy");
            // Setting a Map makes Bukkit create a nested section: Economy.Race-Cost.Human: 0, Elf:
            // 0, Dwarf: 0. selectRace reads its price from this path.
            cfgRace.getConfigurationSection("Economy").set("Race-Cost", this.getRaceEconomyAmount());
            cfgRace.createSection("Avaliable-Races");
            cfgRace.getConfigurationSection("Avaliable-Races").set("Races", this.getRaceList());
            ConfigManager.saveRaceConfig(this, cfgRace);
        }
        if (!checkClasses.exists()) {
            cfgClass.createSection("Economy");
            cfgClass.getConfigurationSection("Economy").set("Class-Cost", this.getClassEconomyAmount());
            cfgClass.createSection("Avaliable-Classes");
            cfgClass.getConfigurationSection("Avaliable-Classes").set("Classes", this.getClassList());
            cfgClass.createSection("Classes");
            this.getLogger().info("created");
            // getClassItems yields null for Priest, Scout and Max, and setting null removes a key,
            // so only Warrior and Archer end up under Classes with item lists.
            for (String s : this.getClassList()) {
                cfgClass.getConfigurationSection("Classes").set(s, this.getClassItems(s));
            }
            ConfigManager.saveClassConfig(this, cfgClass);
        }
    }

    private List<String> getRaceList() {
        ArrayList<String> raceList = new ArrayList<String>();
        raceList.add("Human");
        raceList.add("Elf");
        raceList.add("Dwarf");
        return raceList;
    }

    private List<String> getClassList() {
        ArrayList<String> classList = new ArrayList<String>();
        classList.add("Warrior");
        classList.add("Priest");
        classList.add("Scout");
        classList.add("Archer");
        classList.add("Max");
        return classList;
    }

    /**
     * Returns Bukkit material names for the Warrior and Archer armour sets; any other name,
     * including the other three listed classes, gets null.
     */
    private List<String> getClassItems(String s) {
        if (s.equals("Warrior")) {
            ArrayList<String> warriorItems = new ArrayList<String>();
            warriorItems.add("IRON_HELMET");
            warriorItems.add("IRON_CHESTPLATE");
            warriorItems.add("IRON_LEGGINGS");
            warriorItems.add("IRON_BOOTS");
            return warriorItems;
        }
        if (s.equals("Archer")) {
            ArrayList<String> archerItems = new ArrayList<String>();
            archerItems.add("LEATHER_HELMET");
            archerItems.add("LEATHER_CHESTPLATE");
            archerItems.add("LEATHER_LEGGINGS");
            archerItems.add("LEATHER_BOOTS");
            return archerItems;
        }
        return null;
    }

    private HashMap<String, Integer> getRaceEconomyAmount() {
        HashMap<String, Integer> econAmount = new HashMap<String, Integer>();
        for (String s : this.getRaceList()) {
            econAmount.put(s, 0);
        }
        return econAmount;
    }

    /**
     * Same as the race map but keyed by class, giving for example Economy.Class-Cost.Warrior: 0,
     * which selectClass reads with getDouble.
     */
    private HashMap<String, Integer> getClassEconomyAmount() {
        HashMap<String, Integer> econAmount = new HashMap<String, Integer>();
        for (String s : this.getClassList()) {
            econAmount.put(s, 0);
        }
        return econAmount;
    }
}
