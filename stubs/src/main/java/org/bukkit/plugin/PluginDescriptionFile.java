// Stand-in for the Bukkit API: a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
    private final Map<String, Object> values;

    public PluginDescriptionFile(InputStream in)
    {
        values = new Yaml().load(in);
    }

    public String getName()
    {
        // A missing name gives the text "null" here, where Bukkit rejects such a plugin.yml.
        return String.valueOf(values.get("name"));
    }

    public String getMain()
    {
        return String.valueOf(values.get("main"));
    }

    public String getVersion()
    {
        return String.valueOf(values.get("version"));
    }

    /** Each declared command's name with its usage line, "" when it has none. */
    public Map<String, String> getCommands()
    {
        Map<String, String> usages = new LinkedHashMap<String, String>();
        Map<?, ?> commands = (Map<?, ?>) values.getOrDefault("commands", Map.of());
        for (Map.Entry<?, ?> command : commands.entrySet())
        {
            Object usage = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("usage") : null;
            usages.put(String.valueOf(command.getKey()), usage == null ? "" : usage.toString());
        }
        return usages;
    }
}
