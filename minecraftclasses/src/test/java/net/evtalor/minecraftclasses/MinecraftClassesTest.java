/*
 * Runs the plugin end to end. Each test gets a fresh temporary folder and server, loads and
 * enables the plugin from the test class path, and feeds it console lines as a player would type
 * them. The assertions check the captured printed output or the YAML files that the plugin writes
 * under plugins/MinecraftClasses. Helpers edit those files between commands, and the changes take
 * effect because the plugin rereads its configuration on every use. The tests cover default files,
 * player files on join, class and race selection, economy charges and usage replies.
 */
package net.evtalor.minecraftclasses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plugin on the stand-in server, as its start does, with typed console lines.
 */
class MinecraftClassesTest
{
    /**
     * JUnit gives each test a new empty directory, so every test starts with no files and the
     * plugin writes its defaults on enable.
     */
    @TempDir
    File folder;
    /**
     * The server prints through an autoflushing stream into this buffer. Player messages ("[Steve]
     * ...") and logger lines ("[MinecraftClasses] ...") all land here.
     */
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void enable() throws Exception
    {
        // Constructing the server also makes it Bukkit's current server, so static look-ups such
        // as the economy reach this instance.
        server = new Server(folder, new PrintStream(out, true));
        // Enables the plugin at once. Its enable message stays in out until the first run call
        // resets it.
        server.load(getClass().getClassLoader());
    }

    /** What the server printed for these lines. */
    String run(String... lines)
    {
        // Clears earlier output so that the reply holds only what these lines printed.
        out.reset();
        for (String line : lines)
        {
            // The boolean result is ignored, so lines after "stop" still run on the same server; a
            // test calls enable() to get a fresh one instead.
            server.line(line);
        }
        return out.toString();
    }

    Path file(String name)
    {
        // Matches the data folder that Server.load gives a plugin named MinecraftClasses:
        // plugins/NAME inside the temporary folder.
        return folder.toPath().resolve("plugins/MinecraftClasses/" + name);
    }

    String read(String name) throws IOException
    {
        return Files.readString(file(name));
    }

    void edit(String name, String from, String to) throws IOException
    {
        // Checks that the text is present first, so a changed default file fails the test instead
        // of leaving the file silently unedited.
        assertTrue(read(name).contains(from));
        // replace changes every occurrence, so the from text must appear only where the edit is
        // meant.
        Files.writeString(file(name), read(name).replace(from, to));
    }

    @Test
    void enableWritesMissingDefaultsKeepsExistingFilesAndDisables() throws Exception
    {
        // Still readable because run has not yet reset the buffer since enable.
        assertTrue(out.toString().contains("[MinecraftClasses] Version 1.0 has been enabled!"));
        String config = read("Settings/Config.yml");
        for (String line : new String[] { "Races: false", "Class-Death: true", "Race-Death: false", "Race-Economy: false", "Class-Economy: false" })
        {
            assertTrue(config.contains(line), line);
        }
        String races = read("Classes-Races/Races.yml");
        assertTrue(races.contains("Race-Cost:\n") && races.contains("Elf: 0") && races.contains("Races:\n  - Human\n  - Elf\n  - Dwarf"), races);
        String classes = read("Classes-Races/Classes.yml");
        assertTrue(classes.contains("Class-Cost:\n") && classes.contains("Max: 0"), classes);
        assertTrue(classes.contains("Classes:\n  - Warrior\n  - Priest\n  - Scout\n  - Archer\n  - Max"), classes);
        assertTrue(classes.contains("Warrior:\n  - IRON_HELMET") && classes.contains("Archer:\n  - LEATHER_HELMET"), classes);
        // Priest is listed as a class but gets no kit list in the defaults.
        assertFalse(classes.contains("Priest:\n"), classes);
        assertTrue(run("stop").contains("[MinecraftClasses] Version 1.0 has been disabled!"));

        // The edit happens after stop, and enable() then starts a new server on the same folder.
        // An unchanged file shows that defaults are only written when a file is missing.
        edit("Classes-Races/Classes.yml", "  - Max", "  - Mage");
        String edited = read("Classes-Races/Classes.yml");
        enable();
        assertEquals(edited, read("Classes-Races/Classes.yml"));
    }

    @Test
    void joinWritesPlayerInfoOnlyForANewPlayer() throws Exception
    {
        run("join Steve");
        // A new player's record has quoted '**' placeholders for class and race and zero counts.
        assertEquals("Player-Info:\n  Player-Class: '**'\n  Player-Race: '**'\n  Kills: 0\n  Deaths: 0\n", read("Players/Steve.yml"));
        // Joining again after a selection keeps WARRIOR, so join writes only when the player has
        // no file yet.
        run("Steve /mcc select class Warrior", "join Steve");
        assertTrue(read("Players/Steve.yml").contains("Player-Class: WARRIOR"));
    }

    @Test
    void infoPage()
    {
        String reply = run("join Steve", "Steve /mcc");
        assertTrue(reply.contains("Minecraft-Classes is a plugin that allows the player to select classes and or races"), reply);
        assertTrue(reply.contains("Type /mcc races/classes to see avaliable classes and races."), reply);
    }

    @Test
    void listReadsTheFilesAsTheyAreOnDisk() throws Exception
    {
        // Adds Mage without any kit; the list shows it because it is read from disk when the
        // command runs.
        edit("Classes-Races/Classes.yml", "  - Max", "  - Max\n  - Mage");
        String reply = run("join Steve", "Steve /mcc races/classes");
        for (String name : new String[] { "Human", "Elf", "Dwarf", "Warrior", "Priest", "Scout", "Archer", "Max", "Mage" })
        {
            // Each name is a separate message, tagged with the player's name by
            // Player.sendMessage.
            assertTrue(reply.contains("[Steve]  - " + name + "\n"), name);
        }
    }

    @Test
    void selectClassGivesTheKitOnceAndSavesIt() throws Exception
    {
        // The extra item goes last, and the inventory output below shows that the kit keeps its
        // file order.
        edit("Classes-Races/Classes.yml", "  - IRON_BOOTS", "  - IRON_BOOTS\n  - WOOD_SWORD");
        assertTrue(run("join Steve", "Steve /mcc select class Warrior").contains("You have selected the class WARRIOR!"));
        assertEquals("Steve holds [IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, WOOD_SWORD]\n", run("inv Steve"));
        assertTrue(read("Players/Steve.yml").contains("Player-Class: WARRIOR"));
        // A second selection is refused, and the saved class stays WARRIOR.
        assertTrue(run("Steve /mcc select class Archer").contains("Error. You have already selected a class!"));
        assertTrue(read("Players/Steve.yml").contains("Player-Class: WARRIOR"));
    }

    @Test
    void selectClassRefusesUnknownNamesAndSavesAClassWithoutKit() throws Exception
    {
        // Lowercase "warrior" is refused, so the name must match the listed "Warrior" exactly,
        // even though it is saved upper case.
        assertTrue(run("join Steve", "Steve /mcc select class warrior").contains("Error. That is not a valid class!"));
        String reply = run("Steve /mcc select class Priest");
        // A listed class with no kit still gets saved, after the config warning, and the inventory
        // stays empty.
        assertTrue(reply.contains("Incorrect usage of config file") && reply.contains("You have selected the class PRIEST!"), reply);
        assertTrue(read("Players/Steve.yml").contains("Player-Class: PRIEST"));
        assertEquals("Steve holds []\n", run("inv Steve"));
        // BOW is not one of the item types Material knows here, so the whole Archer kit is
        // refused: Bob gets none of the leather pieces either.
        edit("Classes-Races/Classes.yml", "  - LEATHER_BOOTS", "  - LEATHER_BOOTS\n  - BOW");
        assertTrue(run("join Bob", "Bob /mcc select class Archer").contains("Incorrect usage of config file"));
        assertEquals("Bob holds []\n", run("inv Bob"));
    }

    @Test
    void classEconomyChargesTheClassCost() throws Exception
    {
        edit("Settings/Config.yml", "Class-Economy: false", "Class-Economy: true");
        edit("Classes-Races/Classes.yml", "Warrior: 0", "Warrior: 10");
        // Balance 5 against cost 10 is refused. "money Steve 0" deposits nothing and prints the
        // balance, which is still 5.0.
        String reply = run("join Steve", "money Steve 5", "Steve /mcc select class Warrior", "money Steve 0");
        assertTrue(reply.contains("You do not have enough currency to select this class."), reply);
        assertTrue(reply.endsWith("Steve has 5.0\n"), reply);
        // 5 + 15 = 20; selecting charges 10, leaving 10.0.
        reply = run("money Steve 15", "Steve /mcc select class Warrior", "money Steve 0");
        assertTrue(reply.contains("You have selected the class WARRIOR!") && reply.endsWith("Steve has 10.0\n"), reply);
        // A refused second selection charges nothing, so the balance stays 10.0.
        reply = run("Steve /mcc select class Warrior", "money Steve 0");
        assertTrue(reply.contains("Error. You have already selected a class!") && reply.endsWith("Steve has 10.0\n"), reply);
    }

    @Test
    void selectRaceIsDisabledByDefaultAndTakesAnyNameWithoutRaceDeath() throws Exception
    {
        // Races is false in the default Config.yml.
        assertTrue(run("join Ann", "Ann /mcc select race Elf").contains("Error. This feature is disabled."));
        edit("Settings/Config.yml", "Races: false", "Races: true");
        // Without Race-Death any name is accepted, even one not listed, and a later selection
        // overwrites the race.
        assertTrue(run("Ann /mcc select race Orc").contains("You have selected the race ORC!"));
        assertTrue(run("Ann /mcc select race Elf").contains("You have selected the race ELF!"));
        assertTrue(read("Players/Ann.yml").contains("Player-Race: ELF"));
    }

    @Test
    void raceDeathAllowsOneValidRace() throws Exception
    {
        // With both settings on, only listed races are accepted, and only once.
        edit("Settings/Config.yml", "Races: false", "Races: true");
        edit("Settings/Config.yml", "Race-Death: false", "Race-Death: true");
        assertTrue(run("join Ann", "Ann /mcc select race Elf").contains("You have selected the race ELF!"));
        assertTrue(run("Ann /mcc select race Dwarf").contains("Error. You have already selected a race!"));
        assertTrue(read("Players/Ann.yml").contains("Player-Race: ELF"));
        assertTrue(run("join Bob", "Bob /mcc select race Orc").contains("Error. That is not a valid race!"));
    }

    @Test
    void raceEconomyChargesTheRaceCost() throws Exception
    {
        edit("Settings/Config.yml", "Races: false", "Races: true");
        edit("Settings/Config.yml", "Race-Economy: false", "Race-Economy: true");
        edit("Classes-Races/Races.yml", "Elf: 0", "Elf: 10");
        String reply = run("join Ann", "money Ann 5", "Ann /mcc select race Elf", "money Ann 0");
        assertTrue(reply.contains("You do not have enough currency to select this race.") && reply.endsWith("Ann has 5.0\n"), reply);
        reply = run("money Ann 15", "Ann /mcc select race Elf", "money Ann 0");
        assertTrue(reply.contains("You have selected the race ELF!") && reply.endsWith("Ann has 10.0\n"), reply);
        // Turned on only now, so the ELF chosen earlier blocks a second pick, and no charge is
        // made.
        edit("Settings/Config.yml", "Race-Death: false", "Race-Death: true");
        reply = run("Ann /mcc select race Elf", "money Ann 0");
        assertTrue(reply.contains("Error. You have already selected a race!") && reply.endsWith("Ann has 10.0\n"), reply);
    }

    @Test
    void wrongUseGetsTheUsageReply() throws Exception
    {
        String usage = "/mcc [races/classes | select {race/class} NAME]\n";
        // The console is not a player, so the plugin replies and returns false, and the server
        // adds the plugin.yml usage with <command> replaced by mcc.
        assertEquals("You must be a player in order to send this command!\n" + usage, run("/mcc select class Warrior"));
        // The header and the incorrect-usage text are one message with an embedded newline, so
        // only its first line carries the [Steve] tag.
        String incorrect = "[Steve] === [Minecraft-Classes] ===\nIncorrect usage: /mcc select {race/class} [name of race/class]\n[Steve] " + usage;
        run("join Steve");
        assertEquals(incorrect, run("Steve /mcc select"));
        assertEquals(incorrect, run("Steve /mcc select x y"));
        assertEquals(incorrect, run("Steve /mcc anything"));
        edit("Settings/Config.yml", "Races: false", "Races: true");
        // Four arguments are too many, so even an enabled, listed race gets the usage reply.
        assertEquals(incorrect, run("Steve /mcc select race Elf now"));
    }
}
