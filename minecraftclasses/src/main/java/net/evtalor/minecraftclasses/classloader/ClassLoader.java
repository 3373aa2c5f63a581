/*
 * Keeps the plugin object passed to its constructor and has no other behaviour.
 */
package net.evtalor.minecraftclasses.classloader;

import net.evtalor.minecraftclasses.MinecraftClasses;

public class ClassLoader {

	MinecraftClasses classes;
	
	public ClassLoader(MinecraftClasses classes)
	{
		this.classes = classes;
	}
	
}
