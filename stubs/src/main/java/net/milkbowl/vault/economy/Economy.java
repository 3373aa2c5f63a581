// Stand-in for the Vault API: an economy of balances kept by player name.
package net.milkbowl.vault.economy;

public interface Economy
{
    double getBalance(String playerName);

    void depositPlayer(String playerName, double amount);

    void withdrawPlayer(String playerName, double amount);
}
