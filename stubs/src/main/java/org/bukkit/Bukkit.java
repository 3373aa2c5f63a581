// Stand-in for the Bukkit API: static access to the running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit
{
    private static Server server;

    private Bukkit()
    {
    }

    public static void setServer(Server running)
    {
        server = running;
    }

    public static PluginManager getPluginManager()
    {
        return server.getPluginManager();
    }

    public static ServicesManager getServicesManager()
    {
        return server.getServicesManager();
    }
}
