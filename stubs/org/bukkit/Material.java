// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	BOWL, MUSHROOM_SOUP
}
