// Stand-in for the Bukkit API: the services, such as an economy, that plugins offer each other.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager
{
    private final Map<Class<?>, RegisteredServiceProvider<?>> registrations = new HashMap<Class<?>, RegisteredServiceProvider<?>>();

    public <T> void register(Class<T> service, T provider)
    {
        registrations.put(service, new RegisteredServiceProvider<T>(provider));
    }

    /** Null when no provider of the service is registered. */
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service)
    {
        return (RegisteredServiceProvider<T>) registrations.get(service);
    }
}
