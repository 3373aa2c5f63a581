// Stand-in for the Bukkit API: a command as plugin.yml declares it.
package org.bukkit.command;

public class Command
{
    private final String usage;

    protected Command(String usage)
    {
        this.usage = usage;
    }

    public String getUsage()
    {
        return usage;
    }
}
