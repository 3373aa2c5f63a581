/*
 * Maps each kind of configuration to a fixed path under the plugin's data folder:
 * Settings/Config.yml, Classes-Races/Races.yml and Classes.yml, and one Players/NAME.yml for each
 * player name. Each getter and its matching saver build the same path through getFile, so loading
 * a kind and then saving it always reaches the same file. A failed save is logged instead of
 * thrown, so callers carry on as if the save worked.
 */
package net.evtalor.minecraftclasses.config;

import java.io.File;
import java.io.IOException;

import net.evtalor.minecraftclasses.MinecraftClasses;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's YAML files under its data folder. Every get loads the file afresh from disk, an
 * empty configuration when it is missing, so edits to the files show up; every save writes it.
 */
public class ConfigManager
{
    public static FileConfiguration getDefaultConfig(MinecraftClasses plugin)
    {
        return YamlConfiguration.loadConfiguration(getFile(plugin, "Settings", "Config.yml"));
    }

    public static FileConfiguration getRaceConfig(MinecraftClasses plugin)
    {
        return YamlConfiguration.loadConfiguration(getFile(plugin, "Classes-Races", "Races.yml"));
    }

    public static FileConfiguration getClassConfig(MinecraftClasses plugin)
    {
        return YamlConfiguration.loadConfiguration(getFile(plugin, "Classes-Races", "Classes.yml"));
    }

    public static FileConfiguration getPlayerConfig(MinecraftClasses plugin, String playerName)
    {
        // The player name goes into the file name unchanged: "Steve" gives Players/Steve.yml, so
        // names that differ only in case give separate files where the file system tells case
        // apart.
        return YamlConfiguration.loadConfiguration(getFile(plugin, "Players", playerName + ".yml"));
    }

    public static void saveDefaultConfig(MinecraftClasses plugin, FileConfiguration cfg)
    {
        save(plugin, cfg, getFile(plugin, "Settings", "Config.yml"));
    }

    public static void saveRaceConfig(MinecraftClasses plugin, FileConfiguration cfg)
    {
        save(plugin, cfg, getFile(plugin, "Classes-Races", "Races.yml"));
    }

    public static void saveClassConfig(MinecraftClasses plugin, FileConfiguration cfg)
    {
        save(plugin, cfg, getFile(plugin, "Classes-Races", "Classes.yml"));
    }

    public static void savePlayerConfig(MinecraftClasses plugin, String playerName, FileConfiguration cfg)
    {
        save(plugin, cfg, getFile(plugin, "Players", playerName + ".yml"));
    }

    private static File getFile(MinecraftClasses plugin, String folder, String name)
    {
        // The folder is resolved against the data folder each time, and no directory is created
        // here; a save depends on cfg.save to create missing folders.
        return new File(new File(plugin.getDataFolder(), folder), name);
    }

    private static void save(MinecraftClasses plugin, FileConfiguration cfg, File file)
    {
        try
        {
            cfg.save(file);
        }
        catch (IOException e)
        {
            // Only the message is logged, not the stack trace, and the caller gets no sign of the
            // failure.
            plugin.getLogger().severe("Could not save " + file + ": " + e.getMessage());
        }
    }
}
