// Stand-in for a Bukkit server, the host program that loads plugins; it is not rebuilt, only run
// far enough for a plugin to work. main loads the plugin jars it is given, each with its
// description, commands and data folder plugins/NAME/, enables them, then reads console lines
// until "stop" or the end of input and disables them:
//   join NAME            NAME joins; listeners get a PlayerJoinEvent
//   NAME /CMD ARGS...    NAME types a command
//   /CMD ARGS...         the console types a command
//   money NAME AMOUNT    deposits AMOUNT and prints NAME's balance
//   inv NAME             prints NAME's inventory
// An in-memory economy, balances by player name starting at 0, is registered as Vault's Economy.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final Map<String, Double> balances = new HashMap<String, Double>();
    private final Economy economy = new Economy()
    {
        public double getBalance(String playerName)
        {
            return balances.getOrDefault(playerName, 0.0);
        }

        public void depositPlayer(String playerName, double amount)
        {
            balances.put(playerName, getBalance(playerName) + amount);
        }

        public void withdrawPlayer(String playerName, double amount)
        {
            depositPlayer(playerName, -amount);
        }
    };

    /** A server working in the folder, printing to out. */
    public Server(File folder, PrintStream out)
    {
        this.folder = folder;
        this.out = out;
        servicesManager.register(Economy.class, economy);
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public ServicesManager getServicesManager()
    {
        return servicesManager;
    }

    /** Loads the plugin whose plugin.yml the class loader finds, and enables it. */
    public void load(ClassLoader loader) throws Exception
    {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml"))
        {
            description = new PluginDescriptionFile(in);
        }
        String name = description.getName();
        JavaPlugin plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class)
            .getDeclaredConstructor().newInstance();
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler()
        {
            public void publish(LogRecord record)
            {
                out.println("[" + name + "] " + record.getMessage());
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        });
        plugin.init(this, description, new File(folder, "plugins/" + name), logger);
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** Runs one console line; false once it was "stop" and the plugins are disabled. */
    public boolean line(String line)
    {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("stop"))
        {
            for (JavaPlugin plugin : plugins)
            {
                plugin.onDisable();
            }
            return false;
        }
        if (words[0].startsWith("/"))
        {
            dispatch(out::println, words, 0);
        }
        else if (words[0].equals("join"))
        {
            Player player = new Player(words[1], out);
            players.put(words[1], player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        }
        else if (words[0].equals("money"))
        {
            economy.depositPlayer(words[1], Double.parseDouble(words[2]));
            out.println(words[1] + " has " + economy.getBalance(words[1]));
        }
        else if (words[0].equals("inv"))
        {
            out.println(words[1] + " holds " + players.get(words[1]).getInventory());
        }
        else if (players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/"))
        {
            dispatch(players.get(words[0]), words, 1);
        }
        else
        {
            out.println("Unknown console line: " + line);
        }
        return true;
    }

    private void dispatch(CommandSender sender, String[] words, int first)
    {
        String label = words[first].substring(1);
        String[] args = Arrays.copyOfRange(words, first + 1, words.length);
        for (JavaPlugin plugin : plugins)
        {
            PluginCommand command = plugin.getCommand(label);
            if (command != null)
            {
                // As Bukkit does, a false result sends the usage line from plugin.yml.
                if (!command.getExecutor().onCommand(sender, command, label, args) && !command.getUsage().isEmpty())
                {
                    sender.sendMessage(command.getUsage().replace("<command>", label));
                }
                return;
            }
        }
        sender.sendMessage("Unknown command: " + label);
    }

    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File("."), System.out);
        for (String jar : args)
        {
            server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        boolean running = true;
        while (running)
        {
            String line = console.readLine();
            try
            {
                running = server.line(line == null ? "stop" : line);
            }
            catch (RuntimeException e)
            {
                e.printStackTrace(System.out);
            }
        }
    }
}
