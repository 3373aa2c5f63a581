/*
 * Holds the fixed whitelist that ItemChecker tests each configured kit item against, so one name
 * missing here makes KitGiver refuse the whole kit.
 */
package net.evtalor.minecraftclasses.kits;

import java.util.ArrayList;
import java.util.List;

/**
 * Item names a class kit may contain, spelled as Material constant names because KitGiver passes
 * them to Material.getMaterial.
 */
public class Materials
{
    /**
     * ItemChecker calls this once for each item it checks, so a kit of three items builds three
     * lists; order does not matter because callers only test membership.
     */
    public List<String> getItemList()
    {
        // A fresh list is built on each call, so a caller can change it without affecting later
        // calls or other callers.
        List<String> itemList = new ArrayList<String>();
        // Armor comes first: helmet, chestplate, leggings and boots for each of diamond, gold,
        // iron and leather, 16 names.
        itemList.add("DIAMOND_HELMET");
        itemList.add("DIAMOND_CHESTPLATE");
        itemList.add("DIAMOND_LEGGINGS");
        itemList.add("DIAMOND_BOOTS");
        itemList.add("GOLD_HELMET");
        itemList.add("GOLD_CHESTPLATE");
        itemList.add("GOLD_LEGGINGS");
        itemList.add("GOLD_BOOTS");
        itemList.add("IRON_HELMET");
        itemList.add("IRON_CHESTPLATE");
        itemList.add("IRON_LEGGINGS");
        itemList.add("IRON_BOOTS");
        itemList.add("LEATHER_HELMET");
        itemList.add("LEATHER_CHESTPLATE");
        itemList.add("LEATHER_LEGGINGS");
        itemList.add("LEATHER_BOOTS");
        // Tools follow: sword, pickaxe, axe, spade and hoe for each of five materials, 25 names.
        itemList.add("DIAMOND_SWORD");
        itemList.add("DIAMOND_PICKAXE");
        itemList.add("DIAMOND_AXE");
        itemList.add("DIAMOND_SPADE");
        itemList.add("DIAMOND_HOE");
        itemList.add("GOLD_SWORD");
        itemList.add("GOLD_PICKAXE");
        itemList.add("GOLD_AXE");
        itemList.add("GOLD_SPADE");
        itemList.add("GOLD_HOE");
        itemList.add("IRON_SWORD");
        itemList.add("IRON_PICKAXE");
        itemList.add("IRON_AXE");
        itemList.add("IRON_SPADE");
        itemList.add("IRON_HOE");
        itemList.add("STONE_SWORD");
        itemList.add("STONE_PICKAXE");
        itemList.add("STONE_AXE");
        itemList.add("STONE_SPADE");
        itemList.add("STONE_HOE");
        itemList.add("WOOD_SWORD");
        itemList.add("WOOD_PICKAXE");
        itemList.add("WOOD_AXE");
        itemList.add("WOOD_SPADE");
        itemList.add("WOOD_HOE");
        // Lookups use List.contains, which matches exactly and by case, so a configured
        // "cooked_beef" is rejected.
        itemList.add("COOKED_BEEF");
        itemList.add("COOKED_CHICKEN");
        itemList.add("COOKED_FISH");
        itemList.add("PORK");
        // The list holds 45 names: 16 armor, 25 tools and 4 foods.
        return itemList;
    }
}
