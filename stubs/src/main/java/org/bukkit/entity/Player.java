// Stands in for the Bukkit API, which cannot be had here.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getName();

    boolean hasPlayedBefore();

    boolean hasPermission(String name);

    boolean isOp();
}
