/*
 * Keeps player reports in the plugin's config file, each stored under "Reports.<id>" with a Name
 * and Reason, and numbers them with a counter kept under "ID". The report command runs on
 * arguments alone: no arguments shows help, "read" shows and deletes one report, "clear" wipes all
 * reports and resets the counter, and two or more arguments file a new report. Each change is
 * saved to disk and reloaded right away.
 */
package me.SimpleReport.hammy2899;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		File configFile = new File(getDataFolder(), "config.yml");
		// The file only exists after a save, so defaults are seeded only on the first enable. The
		// saveConfig below writes them out.
		if(!configFile.exists()) {
			getConfig().set("Reports", new ArrayList<String>());
			getConfig().set("ID", 1);
		}
		
		getLogger().info("Enabled!");
		
		saveConfig();
	}
	
	@Override
	public void onDisable() {
		getLogger().info("Disabled!");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Other command names return false. Non-player senders, and a single argument other than
		// read or clear, fall through to return true with no message.
		if(cmd.getName().equalsIgnoreCase("report")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				
				if(args.length >= 0) {
					if(args.length == 0) {
						// Without report.help nothing is sent. Staff lines also need report.help.
						if(player.hasPermission("report.help")) {
							player.sendMessage(ChatColor.GRAY + "--=[" + ChatColor.GREEN + "Report" + ChatColor.GRAY + "]=--");
							player.sendMessage(ChatColor.GREEN + "/report" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Shows the help page!");
							player.sendMessage(ChatColor.GREEN + "/report [player] [reason]" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Report a player with a reason!");
							
							if(player.hasPermission("report.help.staff")) {
								player.sendMessage(ChatColor.GREEN + "/report read" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Read a report!");
								player.sendMessage(ChatColor.GREEN + "/report clear" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Clear all reports!");
							}
						}
					}else if(args.length == 1) {
						if(args.length == 1) {
							if(args[0].equalsIgnoreCase("read")) {
								if(player.hasPermission("report.read")) {
									// Create a list of report IDs
									ArrayList<String> reportIDs = new ArrayList<String>();
									// Get all report IDs; "Reports" is a plain list while no report exists
									ConfigurationSection reports = getConfig().getConfigurationSection("Reports");
									if(reports != null) {
										// Only top-level keys are taken, so each entry is a report
										// ID such as "3", not its Name or Reason paths.
										reportIDs.addAll(reports.getKeys(false));
									}
									
									// Check if there are any reports
									if(reportIDs.isEmpty()) {
										player.sendMessage(ChatColor.RED + "No reports to read!");
										return true;
									}
									
									// Take the first stored report
									String id = reportIDs.get(0);
									
									// Get report data
									String Reason = getConfig().getString("Reports." + id + ".Reason");
									String Name = getConfig().getString("Reports." + id + ".Name");
									// Delete the report
									getConfig().set("Reports." + id, null);
									saveConfig();
									reloadConfig();
									
									//Send report
									player.sendMessage(ChatColor.GREEN + "Name: " + ChatColor.GRAY + Name + ChatColor.GREEN + " ID: " + ChatColor.GRAY + id + ChatColor.GREEN + " Reason: " + ChatColor.GRAY + Reason);
									return true;
								} else {
									player.sendMessage(ChatColor.RED + "You do not have permission to use that command!");
									return true;
								}
							}
							
							if(args[0].equalsIgnoreCase("clear")) {
								if(player.hasPermission("report.clear")) {
									// Replaces every stored report and restarts numbering, so the
									// next report gets ID 1 again.
									getConfig().set("Reports", new ArrayList<String>());
									getConfig().set("ID", 1);
									saveConfig();
									reloadConfig();
									
									player.sendMessage(ChatColor.GREEN + "Cleared all reports!");
									return true;
								} else {
									player.sendMessage(ChatColor.RED + "You do not have permission to use that command!");
									return true;
								}
							}
						}
					}else if(args.length > 1) {
						if(player.hasPermission("report.report")) {
							String reason = "";
							
							// Joins arguments after the name, each followed by a space. For
							// example, "/report Steve spam chat" gives name "Steve" and reason
							// "spam chat " with a trailing space.
							for(int i = 1; i < args.length; i++) {
								reason += args[i] + " ";
							}
							
							// The counter is the ID of the next report. If ID is 3, this report
							// goes under Reports.3 and ID becomes 4.
							int id = getConfig().getInt("ID");							
							String name = args[0];
							
							getConfig().set("Reports." + id + ".Reason", reason);
							getConfig().set("Reports." + id + ".Name", name);
							
							getConfig().set("ID", id + 1);
							saveConfig();
							reloadConfig();
							
							player.sendMessage(ChatColor.GREEN + "Successfully reported " + name + "!" + " Report id: " + ChatColor.GRAY + id);
							return true;
						} else {
							player.sendMessage(ChatColor.RED + "You do not have permission to use that command!");
							return true;
						}
					}
				}
			}
			return true;
		}	
		return false;
	}

}
