/*
 * Declares the empty classMethods type, which has no members.
 */
package net.evtalor.minecraftclasses.methods;

public class classMethods {}
