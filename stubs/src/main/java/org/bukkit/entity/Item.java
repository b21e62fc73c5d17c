// Stand-in for Bukkit; see README.
package org.bukkit.entity;

public interface Item extends Entity {
}
