// Stand-in for the server's Bukkit API: only the members the plug-in calls.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);
}
