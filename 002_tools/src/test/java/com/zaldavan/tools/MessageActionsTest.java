/*
 * Checks MessageStoreAction and DisplayMessageAction on a message with a two-line string part and
 * an integer part. Store writes the parts named by object-path, in that order, to a single file
 * named by a UTC timestamp and the destination. A missing part ends the file there, yet the same
 * message is still returned.
 */
package com.zaldavan.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.TimeZone;

import org.jboss.soa.esb.helpers.ConfigTree;
import org.jboss.soa.esb.message.Message;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MessageActionsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static ConfigTree action(File directory, String... objectPaths) {
		ConfigTree action = new ConfigTree("action");
		action.setAttribute("destination", "LAB_AU");
		action.setAttribute("directory", directory.getPath());
		for (String path : objectPaths) {
			new ConfigTree("object-path", action).setAttribute("esb", path);
		}
		return action;
	}

	private static Message message() {
		Message message = new Message();
		message.getBody().add("order", "line one\nline two");
		message.getBody().add("count", 42);
		return message;
	}

	@Test
	public void storeWritesEachBodyPartToAFileInTheDirectoryNamedByUtcTimeAndDestination() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// Kiritimati is UTC+14, so a name stamped in local time would fall far outside the
		// 60-second window checked below.
		TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
		File directory = folder.newFolder();
		long now = System.currentTimeMillis();
		try {
			new MessageStoreAction(action(directory, "order", "count")).process(message());
		} finally {
			TimeZone.setDefault(zone);
		}

		File[] files = directory.listFiles();
		assertEquals(1, files.length);
		String name = files[0].getName();
		assertTrue(name, name.endsWith("-LAB_AU.txt"));
		// dd-MM-yyyy-HH-mm-ss is 19 characters, and the dash with five zero-padded millisecond
		// digits brings the stamp to 25.
		SimpleDateFormat utc = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss-SSSSS");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		long stamp = utc.parse(name.substring(0, 25)).getTime();
		assertTrue(name, Math.abs(stamp - now) < 60000);
		// The newline splits the string part into two lines, and 42 follows on a line of its own.
		assertEquals(Arrays.asList("line one", "line two", "42"), Files.readAllLines(files[0].toPath()));
	}

	@Test
	public void storeKeepsTheLinesBeforeAMissingBodyPart() throws Exception {
		File directory = folder.newFolder();
		Message message = message();

		// With count, missing, order, only 42 comes before the gap, so the order text never
		// reaches the file.
		assertSame(message, new MessageStoreAction(action(directory, "count", "missing", "order")).process(message));
		File[] files = directory.listFiles();
		assertEquals(1, files.length);
		assertEquals(Arrays.asList("42"), Files.readAllLines(files[0].toPath()));
	}

	@Test
	public void displayReturnsTheMessageUnchangedAndOnlyLogsAMissingPart() throws Exception {
		Message message = message();

		assertSame(message, new DisplayMessageAction(action(folder.getRoot(), "missing", "order")).process(message));
		assertEquals("line one\nline two", message.getBody().get("order"));
	}
}
