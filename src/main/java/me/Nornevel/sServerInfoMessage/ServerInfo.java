/*
 * Bukkit plugin that answers a fixed set of info commands with text taken from its config file. On
 * enable, loadconfig registers default text for every entry and writes any missing ones to disk.
 * Afterwards onCommand matches the command name, reads one entry (or seven for vote) and sends it
 * between identical colored header and footer lines. The key strings, including their trailing
 * colon, must match between loadconfig and onCommand character for character, or a command reads a
 * different entry than the one seeded.
 */
package me.Nornevel.sServerInfoMessage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The only state is the plugin config reached through getConfig(), which both methods share.
 */
public class ServerInfo extends JavaPlugin
{
	public void onDisable()
	{

	}

	public void onEnable()
	{
		// Must run before any command is handled, so every key read in onCommand already has a
		// default.
		loadconfig();
	}

	/**
	 * Checks cmd.getName() against each command in turn, ignoring case, and returns from the first
	 * match. Each branch accepts only an empty argument list. With any argument it returns false,
	 * which makes Bukkit show the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("ts"))
		{
			if (args.length == 0)
			{
				// Because loadconfig registered a default for this key, getString still yields the
				// default text if the entry is later removed from the file.
				String ts = getConfig().getString("TeamSpeakIP:");
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Teamspeak" + ChatColor.AQUA
				+ "-------------[]");
				sender.sendMessage(ChatColor.AQUA + "Teamspeak-IP: " + ChatColor.GRAY + ts);
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Teamspeak" + ChatColor.AQUA
				+ "-------------[]");

				return true;
			}
			else
			{
				// An argument such as "/ts foo" ends here, and nothing is sent to the sender.
				return false;
			}
		}

		if (cmd.getName().equalsIgnoreCase("homepage"))
		{
			if (args.length == 0)
			{
				String hp = getConfig().getString("Homepage:");
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Homepage" + ChatColor.AQUA
				+ "-------------[]");
				sender.sendMessage(ChatColor.AQUA + "Homepage: " + ChatColor.GRAY + hp);
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Homepage" + ChatColor.AQUA
				+ "-------------[]");

				return true;
			}
			else
			{
				return false;
			}
		}

		if (cmd.getName().equalsIgnoreCase("forum"))
		{
			if (args.length == 0)
			{
				String fr = getConfig().getString("Forum:");
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Forum" + ChatColor.AQUA
				+ "-------------[]");
				sender.sendMessage(ChatColor.AQUA + "Forum: " + ChatColor.GRAY + fr);
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Forum" + ChatColor.AQUA
				+ "-------------[]");

				return true;
			}
			else
			{
				return false;
			}
		}

		// The capital letter has no effect, since equalsIgnoreCase is used; "/owner" matches as
		// well.
		if (cmd.getName().equalsIgnoreCase("Owner"))
		{
			if (args.length == 0)
			{
				String ow = getConfig().getString("Owner:");
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Owner" + ChatColor.AQUA
				+ "-------------[]");
				sender.sendMessage(ChatColor.AQUA + "Owner: " + ChatColor.GRAY + ow);
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Owner" + ChatColor.AQUA
				+ "-------------[]");

				return true;
			}
			else
			{
				return false;
			}
		}

		// The header and label read "ServerIP", but the value comes from the "Server:" key.
		if (cmd.getName().equalsIgnoreCase("Server"))
		{
			if (args.length == 0)
			{
				String se = getConfig().getString("Server:");
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "ServerIP" + ChatColor.AQUA
				+ "-------------[]");
				sender.sendMessage(ChatColor.AQUA + "ServerIP: " + ChatColor.GRAY + se);
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "ServerIP" + ChatColor.AQUA
				+ "-------------[]");
				
				return true;
			}
			else
			{
				return false;
			}
		}

		if (cmd.getName().equalsIgnoreCase("Skype"))
		{
			if (args.length == 0)
			{
				String sk = getConfig().getString("Skype:");
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Skype" + ChatColor.AQUA
				+ "-------------[]");
				sender.sendMessage(ChatColor.AQUA + "Skype: " + ChatColor.GRAY + sk);
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Skype" + ChatColor.AQUA
				+ "-------------[]");

				return true;
			}
			else
			{
				return false;
			}
		}

		if (cmd.getName().equalsIgnoreCase("Email"))
		{
			if (args.length == 0)
			{
				String em = getConfig().getString("Email:");
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Email" + ChatColor.AQUA
				+ "-------------[]");
				sender.sendMessage(ChatColor.AQUA + "Email: " + ChatColor.GRAY + em);
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Email" + ChatColor.AQUA
				+ "-------------[]");

				return true;
			}
			else
			{
				return false;
			}
		}

		if(cmd.getName().equalsIgnoreCase("vote"))
		{
			if(args.length == 0) 
			{
				// Bukkit splits paths on '.', so these keys sit under Vote, then Messages, then
				// the child keys "1:" to "6:" and "Link:".
				String vote1 = getConfig().getString("Vote.Messages.1:");
				String vote2 = getConfig().getString("Vote.Messages.2:");
				String vote3 = getConfig().getString("Vote.Messages.3:");
				String vote4 = getConfig().getString("Vote.Messages.4:");
				String vote5 = getConfig().getString("Vote.Messages.5:");
				String vote6 = getConfig().getString("Vote.Messages.6:");
				String Link = getConfig().getString("Vote.Messages.Link:");
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Vote" + ChatColor.AQUA
						+ "-------------[]");
				// The link text is appended only to the first step, directly after vote1. With the
				// defaults this line reads "1. Um zu voten klicke hier: Link".
				sender.sendMessage(ChatColor.AQUA + "1. " + ChatColor.GRAY + ChatColor.ITALIC + vote1 + ChatColor.AQUA + ChatColor.ITALIC + Link);
				sender.sendMessage(ChatColor.AQUA + "2. " + ChatColor.GRAY + ChatColor.ITALIC + vote2);
				sender.sendMessage(ChatColor.AQUA + "3. " + ChatColor.GRAY + ChatColor.ITALIC + vote3);
				sender.sendMessage(ChatColor.AQUA + "4. " + ChatColor.GRAY + ChatColor.ITALIC + vote4);
				sender.sendMessage(ChatColor.AQUA + "5. " + ChatColor.GRAY + ChatColor.ITALIC + vote5);
				sender.sendMessage(ChatColor.AQUA + "6. " + ChatColor.GRAY + ChatColor.ITALIC + vote6);
				sender.sendMessage(ChatColor.AQUA + "[]-------------" + ChatColor.GOLD + ChatColor.BOLD + "Vote" + ChatColor.AQUA
						+ "-------------[]");

				return true;
			}
			else 
			{
				return false;
			}
		}
		// Reached only when the name matches none of the eight commands above.
		return false;
	}

	/**
	 * addDefault stores each value only as an in-memory default and does not overwrite anything
	 * already set in the file. The order of the calls does not matter, because every key is
	 * distinct.
	 */
	private void loadconfig()
	{
		String teamspeakKey = "TeamSpeakIP:";
		getConfig().addDefault(teamspeakKey, "Deine/Eure Teamspeak-IP");
		
		String homepageKey = "Homepage:";
		getConfig().addDefault(homepageKey, "Deine/Eure Homepage-URL");
		
		String vote1Key = "Vote.Messages.1:";
		getConfig().addDefault(vote1Key, "Um zu voten klicke hier: ");
		
		String vote2Key = "Vote.Messages.2:";
		getConfig().addDefault(vote2Key, "Lass dein Browser die Seite \u00f6ffnen");
		
		String vote3Key = "Vote.Messages.3:";
		getConfig().addDefault(vote3Key, "Gib den Sicherheits code an");
		
		String vote4Key = "Vote.Messages.4:";
		getConfig().addDefault(vote4Key, "Gib deinen Namen ein");
		
		String vote5Key = "Vote.Messages.5:";
		getConfig().addDefault(vote5Key, "Klicke nun auf 'Fuer Server voten'");
		
		String vote6Key = "Vote.Messages.6:";
		getConfig().addDefault(vote6Key, "Freue dich auf deine Belohnung :)");
		
		String voteLinkKey = "Vote.Messages.Link:";
		getConfig().addDefault(voteLinkKey, "Link");
		
		String forumKey = "Forum:";
		getConfig().addDefault(forumKey, "Deine/Eure Forum-URL");
		
		String ownerKey = "Owner:";
		getConfig().addDefault(ownerKey, "Euer/Eure Owner.");
		
		String skypeKey = "Skype:";
		getConfig().addDefault(skypeKey, "Dein/Euer Skypeaccount.");
		
		String serverKey = "Server:";
		getConfig().addDefault(serverKey, "Deine/Eure Server-IP");
		
		String emailKey = "Email:";
		getConfig().addDefault(emailKey, "Deine/Eure Email");

		// copyDefaults(true) copies every default whose key is missing into the live config, so
		// that saveConfig writes it out. On the first run this creates the file with all entries.
		// On later runs only newly added keys are written, and values edited by hand are kept.
		// Without this call, the saved file would leave out the defaults.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
