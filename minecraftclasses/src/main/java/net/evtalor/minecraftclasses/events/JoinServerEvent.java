/*
 * On each player join, a player whose file has no Player-Info section gets a default record, with
 * class and race set to the unset marker "**" and kills and deaths at zero, and the file is saved.
 * checkPlayerClass and checkPlayerRace in mccMethods treat the "**" values as nothing chosen yet.
 */
package net.evtalor.minecraftclasses.events;

import net.evtalor.minecraftclasses.MinecraftClasses;
import net.evtalor.minecraftclasses.config.ConfigManager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinServerEvent implements Listener
{
	MinecraftClasses classes;

	public JoinServerEvent(MinecraftClasses classes)
	{
		this.classes = classes;
	}

	@EventHandler
	public void playerJoinEvent(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		FileConfiguration cfg = ConfigManager.getPlayerConfig(classes, player.getName());

		// A player who already has Player-Info keeps it; createSection would replace it.
		if (cfg.getConfigurationSection("Player-Info") != null)
		{
			return;
		}
		cfg.createSection("Player-Info");

		cfg.getConfigurationSection("Player-Info").set("Player-Class", "**");
		cfg.getConfigurationSection("Player-Info").set("Player-Race", "**");
		cfg.getConfigurationSection("Player-Info").set("Kills", 0);
		cfg.getConfigurationSection("Player-Info").set("Deaths", 0);

		// Saving happens only on the first join, because returning players leave at the early
		// return.
		ConfigManager.savePlayerConfig(classes, player.getName(), cfg);
	}
}
