/*
 * Runs the report plugin through StandInServer.run with typed command lines from one player and
 * compares what it prints. Each call of type is a whole enable, commands and disable cycle, so
 * only what the plugin keeps in target/plugins/SimpleReport/config.yml links the calls, and
 * deleting that file before each test starts every test with no reports.
 */
package me.SimpleReport.hammy2899;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Scanner;

import org.bukkit.plugin.java.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	
	@Before
	public void freshDataFolder() {
		new File("target/plugins/SimpleReport/config.yml").delete();
	}
	
	// Runs the plugin as the server does and gives back the answers without colours
	private String type(String permissions, String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.run(getClass().getClassLoader(), new File("target/plugins"), new Scanner(lines), new PrintStream(out), permissions.split(" "));
		// Removes each § and the character after it, so "§aSuccessfully" compares as
		// "Successfully".
		return out.toString().replaceAll("\u00a7.", "");
	}
	
	@Test
	public void reportIdsCountUpOverRestart() throws Exception {
		assertEquals("Successfully reported Steve! Report id: 1\n", type("report.report", "/report Steve spam hacks"));
		// A fresh run answering with id 2 shows the count was saved and read back.
		assertEquals("Successfully reported Alex! Report id: 2\n", type("report.report", "/report Alex grief"));
	}
	
	@Test
	public void readGivesOldestKeptReportAndRemovesIt() throws Exception {
		type("report.report", "/report Steve spam hacks\n/report Alex grief");
		assertEquals("Name: Steve ID: 1 Reason: spam hacks \nName: Alex ID: 2 Reason: grief \nNo reports to read!\n", type("report.read", "/report read\n/report read\n/report read"));
	}
	
	@Test
	public void clearRemovesAllReportsAndRestartsIds() throws Exception {
		type("report.report", "/report Steve spam");
		assertEquals("Cleared all reports!\nNo reports to read!\nSuccessfully reported Alex! Report id: 1\n", type("report.report report.read report.clear", "/report clear\n/report read\n/report Alex grief"));
	}
	
	@Test
	public void helpShowsStaffLinesOnlyToStaff() throws Exception {
		assertEquals(3, type("report.help", "/report").split("\n").length);
		assertEquals(5, type("report.help report.help.staff", "/report").split("\n").length);
		// Empty output means the plugin accepted the command without answering, since a command it
		// refuses would print Unknown command.
		assertEquals("", type("report.help.staff", "/report"));
	}
	
	@Test
	public void commandsWithoutPermissionAreRefusedAndChangeNothing() throws Exception {
		type("report.report", "/report Steve spam");
		String denied = "You do not have permission to use that command!\n";
		// An empty permission string splits to one empty name, which matches no permission.
		assertEquals(denied + denied + denied, type("", "/report Alex grief\n/report read\n/report clear"));
		assertEquals("Name: Steve ID: 1 Reason: spam \nNo reports to read!\n", type("report.read", "/report read\n/report read"));
	}
}
