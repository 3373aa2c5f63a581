// Stand-in for the Bukkit API: the item types that a class kit may name.
package org.bukkit;

public enum Material
{
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    GOLD_HELMET, GOLD_CHESTPLATE, GOLD_LEGGINGS, GOLD_BOOTS,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS,
    DIAMOND_SWORD, DIAMOND_PICKAXE, DIAMOND_AXE, DIAMOND_SPADE,
    DIAMOND_HOE, GOLD_SWORD, GOLD_PICKAXE, GOLD_AXE,
    GOLD_SPADE, GOLD_HOE, IRON_SWORD, IRON_PICKAXE,
    IRON_AXE, IRON_SPADE, IRON_HOE, STONE_SWORD,
    STONE_PICKAXE, STONE_AXE, STONE_SPADE, STONE_HOE,
    WOOD_SWORD, WOOD_PICKAXE, WOOD_AXE, WOOD_SPADE,
    WOOD_HOE, COOKED_BEEF, COOKED_CHICKEN, COOKED_FISH,
    PORK;

    /** Returns the type with exactly this name, or null when there is none. */
    public static Material getMaterial(String name)
    {
        for (Material material : values())
        {
            if (material.name().equals(name))
            {
                return material;
            }
        }
        return null;
    }
}
