// Stand-in for the Bukkit API: a configuration read from and written to a YAML file through
// SnakeYAML. A mapping in the file becomes a section.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
    /** An empty configuration when the file is missing. */
    public static YamlConfiguration loadConfiguration(File file)
    {
        YamlConfiguration cfg = new YamlConfiguration();
        if (file.exists())
        {
            try (Reader reader = Files.newBufferedReader(file.toPath()))
            {
                Object data = new Yaml().load(reader);
                if (data instanceof Map)
                {
                    read(cfg, (Map<?, ?>) data);
                }
            }
            catch (IOException e)
            {
                // A read failure throws here, unlike Bukkit's loadConfiguration, which logs it and
                // returns the configuration.
                throw new UncheckedIOException(e);
            }
        }
        return cfg;
    }

    private static void read(ConfigurationSection section, Map<?, ?> map)
    {
        for (Map.Entry<?, ?> entry : map.entrySet())
        {
            String key = String.valueOf(entry.getKey());
            if (entry.getValue() instanceof Map)
            {
                read(section.createSection(key), (Map<?, ?>) entry.getValue());
            }
            else
            {
                section.set(key, entry.getValue());
            }
        }
    }

    private static Map<String, Object> write(ConfigurationSection section)
    {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : section.getValues().entrySet())
        {
            Object value = entry.getValue();
            map.put(entry.getKey(), value instanceof ConfigurationSection ? write((ConfigurationSection) value) : value);
        }
        return map;
    }

    /** Writes the file, creating its folder. */
    @Override
    public void save(File file) throws IOException
    {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath()))
        {
            new Yaml(options).dump(write(this), writer);
        }
    }
}
