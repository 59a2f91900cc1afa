// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/**
 * Empty and abstract, so subclasses must implement onEnable and onDisable, which Bukkit's
 * JavaPlugin gives empty defaults.
 */
public abstract class JavaPlugin implements Plugin {
}
