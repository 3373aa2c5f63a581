// Stand-in for the Bukkit API: the base class of a plugin's main class. The server hands it its
// description, commands, data folder and logger before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    public final void init(Server server, PluginDescriptionFile description, File dataFolder, Logger logger)
    {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.logger = logger;
        for (Map.Entry<String, String> command : description.getCommands().entrySet())
        {
            commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getValue()));
        }
    }

    public Server getServer()
    {
        return server;
    }

    public Logger getLogger()
    {
        return logger;
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    /** Null unless plugin.yml declares the command; names are matched in lower case. */
    public PluginCommand getCommand(String name)
    {
        return commands.get(name.toLowerCase());
    }

    public File getDataFolder()
    {
        return dataFolder;
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }
}
