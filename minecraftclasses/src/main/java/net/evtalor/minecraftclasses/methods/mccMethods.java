/*
 * Answers questions about class and race data and updates a player's choice, reading configs
 * through ConfigManager on every call. The validity checks look names up in the Avaliable-Classes
 * and Avaliable-Races lists. The setters write uppercased names into Player-Info and save, and the
 * check methods compare against the "**" marker set on first join. The remaining flags read
 * booleans from the default config.
 */
package net.evtalor.minecraftclasses.methods;

import net.evtalor.minecraftclasses.MinecraftClasses;
import net.evtalor.minecraftclasses.config.ConfigManager;
import net.evtalor.minecraftclasses.kits.KitGiver;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class mccMethods
{
	MinecraftClasses classes;
	KitGiver giver;
	public mccMethods(MinecraftClasses plugin)
	{
		this.classes = plugin;
		// created here so it receives the plugin instead of the still-unset field
		this.giver = new KitGiver(plugin);
	}

	public boolean isValidClass(String Class)
	{
		FileConfiguration cfg = ConfigManager.getClassConfig(classes);
		// List contains is case-sensitive, so "warrior" does not match a listed "WARRIOR", even
		// though the setters store names uppercased.
		if (cfg.getConfigurationSection("Avaliable-Classes").getStringList("Classes").contains(Class))
		{
			return true;
		}
        return false;
	}
	
	public boolean isValidRace(String Race)
	{
	    FileConfiguration cfg = ConfigManager.getRaceConfig(classes);
	        if (cfg.getConfigurationSection("Avaliable-Races").getStringList("Races").contains(Race))
	        {
	            return true;
	        }
	    return false;
	}

	public void setPlayerRace(String Race, Player player)
	{
		FileConfiguration cfg = ConfigManager.getPlayerConfig(classes, player.getName());
		// Player-Info must already exist, as it does after the join handler runs; this method does
		// not check the race against the list.
		cfg.getConfigurationSection("Player-Info").set("Player-Race", Race.toUpperCase());
		ConfigManager.savePlayerConfig(classes, player.getName(), cfg);
	}

	/**
	 * The class name picks the kit and is stored uppercased as Player-Class.
	 */
	public void setPlayerClass(String className, Player player)
	{
	    // The kit is handed out before the class is saved, and the save happens even when
	    // giveItems rejects the kit and only sends its message.
	    giver.giveItems(player, className);
		FileConfiguration cfg = ConfigManager.getPlayerConfig(classes, player.getName());
		cfg.getConfigurationSection("Player-Info").set("Player-Class", className.toUpperCase());
		ConfigManager.savePlayerConfig(classes, player.getName(), cfg);
	}

	/**
	 * True while no class is chosen ("**"). checkPlayerRace below uses the same sense.
	 */
	public boolean checkPlayerClass(String name)
	{
	    FileConfiguration cfg = ConfigManager.getPlayerConfig(classes, name);
	    // If the file lacks Player-Class, getString returns null and this equalsIgnoreCase call
	    // throws a NullPointerException.
	    if (cfg.getConfigurationSection("Player-Info").getString("Player-Class").equalsIgnoreCase("**"))
	    {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * True while no race is chosen ("**"), false once one is.
	 */
	public boolean checkPlayerRace(String name)
	{
	    FileConfiguration cfg = ConfigManager.getPlayerConfig(classes, name);
        if (cfg.getConfigurationSection("Player-Info").getString("Player-Race").equalsIgnoreCase("**"))
        {
            return true;
        }
        return false;
	}
	
	public boolean isRacesActivated()
	{
	    FileConfiguration cfg = ConfigManager.getDefaultConfig(classes);
	    // getBoolean gives false when the key is absent, so each of these flags is off unless it
	    // is set to true in the default config.
	    if (cfg.getBoolean("Races"))
	    {
	        return true;
	    }
	    return false;
	}
	
	public boolean isClassDeathActivated()
	{
		FileConfiguration cfg = ConfigManager.getDefaultConfig(classes);
		if (cfg.getBoolean("Class-Death"))
		{
	    	    return true;
		}

		return false;
	}

	    public boolean isRaceDeathActivated()
	    {
	        FileConfiguration cfg = ConfigManager.getDefaultConfig(classes);
	        if (cfg.getBoolean("Race-Death"))
	        {
	            return true;
	        }

	        return false;
	    }
	
		public boolean isEconomyRaceEnabled()
		{
			FileConfiguration cfg = ConfigManager.getDefaultConfig(classes);
			if (cfg.getBoolean("Race-Economy"))
			{
				return true;
			}

			return false;
		}

		public boolean isEconomyClassEnabled()
		{
			FileConfiguration cfg = ConfigManager.getDefaultConfig(classes);
			if (cfg.getBoolean("Class-Economy"))
			{
				return true;
			}

			return false;
		}
}
