// Stand-in for the Bukkit API: one level of a configuration, keyed by single names.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationSection
{
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public Map<String, Object> getValues()
    {
        return values;
    }

    /** Stores the value under the key; null removes the key. */
    public void set(String key, Object value)
    {
        if (value == null)
        {
            values.remove(key);
        }
        else
        {
            values.put(key, value);
        }
    }

    /** Puts a new empty section under the key, replacing what was there. */
    public ConfigurationSection createSection(String key)
    {
        ConfigurationSection section = new ConfigurationSection();
        values.put(key, section);
        return section;
    }

    /** Null when the key is missing or holds no section. */
    public ConfigurationSection getConfigurationSection(String key)
    {
        Object value = values.get(key);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    public String getString(String key)
    {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String key)
    {
        return Boolean.TRUE.equals(values.get(key));
    }

    public double getDouble(String key)
    {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    /** An empty list when the key is missing or holds no list. */
    public List<String> getStringList(String key)
    {
        List<String> list = new ArrayList<String>();
        if (values.get(key) instanceof List)
        {
            for (Object item : (List<?>) values.get(key))
            {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }
}
