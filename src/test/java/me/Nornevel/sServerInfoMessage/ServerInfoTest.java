/*
 * Runs the plug-in end to end: each test starts the console server in a separate JVM, types
 * commands on its standard input and checks the printed text or the config.yml it writes. run()
 * feeds all input at once and closes the stream, so every start ends at end of input.
 */
package me.Nornevel.sServerInfoMessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.java.ConsoleServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Starts the console server on target/classes in a temporary working folder and types commands. */
class ServerInfoTest
{
	/**
	 * JUnit gives each test a fresh folder, so every test starts without a config.yml.
	 */
	@TempDir
	Path folder;

	/** Runs one start of the server with the given input; its output, colour codes left out. */
	private String run(String input) throws Exception
	{
		Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
			System.getProperty("java.class.path"), ConsoleServer.class.getName(), new File("target/classes").getAbsolutePath())
			.directory(folder.toFile()).redirectErrorStream(true).start();
		// Closing standard input ends the server's read loop; without it readAllBytes would block
		// forever.
		try (OutputStream in = server.getOutputStream())
		{
			in.write(input.getBytes(StandardCharsets.UTF_8));
		}
		String output = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The output is the failure message, so a crash shows its stack trace, since stderr is
		// merged in.
		assertEquals(0, server.waitFor(), output);
		return output.replaceAll("\u00a7.", "");
	}

	@Test
	void firstStartWritesTheDefaultsAndALaterStartKeepsAnEdit() throws Exception
	{
		// Empty input only enables and disables the plug-in, which leaves the default config on
		// disk.
		run("");
		Path config = folder.resolve("plugins/sServerInfoMessage/config.yml");
		Map<String, Object> values = new Yaml().load(Files.readString(config));
		assertEquals(Set.of("TeamSpeakIP:", "Homepage:", "Vote", "Forum:", "Owner:", "Skype:", "Server:", "Email:"), values.keySet());
		Map<?, ?> messages = (Map<?, ?>) ((Map<?, ?>) values.get("Vote")).get("Messages");
		assertEquals(Set.of("1:", "2:", "3:", "4:", "5:", "6:", "Link:"), messages.keySet());

		Files.writeString(config, Files.readString(config).replace("Deine/Eure Teamspeak-IP", "ts.example.org"));
		// The second start must print the edited value, and the file must keep it rather than
		// being reset to the default.
		assertTrue(run("ts\n").contains("Teamspeak-IP: ts.example.org\n"));
		assertTrue(Files.readString(config).contains("ts.example.org"));
	}

	@Test
	void eachOneValueCommandPrintsItsBlockOrWithAnArgumentItsUsage() throws Exception
	{
		String[][] commands = { { "ts", "Teamspeak", "Teamspeak-IP", "Deine/Eure Teamspeak-IP" },
			{ "homepage", "Homepage", "Homepage", "Deine/Eure Homepage-URL" }, { "forum", "Forum", "Forum", "Deine/Eure Forum-URL" },
			{ "Owner", "Owner", "Owner", "Euer/Eure Owner." }, { "server", "ServerIP", "ServerIP", "Deine/Eure Server-IP" },
			{ "skype", "Skype", "Skype", "Dein/Euer Skypeaccount." }, { "email", "Email", "Email", "Deine/Eure Email" } };
		StringBuilder input = new StringBuilder();
		StringBuilder expected = new StringBuilder();
		for (String[] command : commands)
		{
			String border = "[]-------------" + command[1] + "-------------[]\n";
			// The argument "x" makes onCommand return false, so the server prints the usage with
			// <command> replaced by the label as typed, giving "/ts" for ts.
			input.append("/" + command[0] + "\n" + command[0] + " x\n");
			expected.append(border + command[2] + ": " + command[3] + "\n" + border + "/" + command[0] + "\n");
		}
		assertEquals(expected.toString(), run(input.toString()));
	}

	@Test
	void votePrintsItsSixStepsWithTheLinkAfterTheFirst() throws Exception
	{
		String border = "[]-------------Vote-------------[]\n";
		assertEquals(border + "1. Um zu voten klicke hier: Link\n2. Lass dein Browser die Seite \u00f6ffnen\n"
			+ "3. Gib den Sicherheits code an\n4. Gib deinen Namen ein\n5. Klicke nun auf 'Fuer Server voten'\n"
			+ "6. Freue dich auf deine Belohnung :)\n" + border, run("vote\n"));
	}

	@Test
	void anUndeclaredCommandDoesNotReachThePlugin() throws Exception
	{
		// "nope" is not a command in plugin.yml, so the server answers itself.
		assertEquals("Unknown command: nope\n", run("nope\n"));
	}
}
