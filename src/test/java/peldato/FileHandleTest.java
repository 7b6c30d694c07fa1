/*
 * Pins down FileHandle's behaviour with JUnit 4 tests. Each test uses its own file in a temporary
 * folder, writes through the handle, and checks the result with the handle's read methods or by
 * reading the raw file. The cases cover appending, CRLF line endings, reads that leave the file
 * unchanged, whitespace stripping, popping lines, a missing file and a path whose folder does not
 * exist.
 */
package peldato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileHandleTest {
	
	/**
	 * JUnit makes a fresh folder before each test and deletes it afterwards, so no file carries
	 * over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	private File file(String name){
		return new File(tmp.getRoot(), name);
	}
	
	private String content(File f) throws IOException {
		// Reads the file from disk without FileHandle, so a check sees what was actually written.
		return Files.readString(f.toPath());
	}
	
	@Test
	public void writeAppendsWithoutLineBreak() throws IOException {
		File f = file("w.txt");
		FileHandle fh = new FileHandle(f.getPath());
		fh.write("a");
		fh.write("b");
		assertEquals("ab", content(f));
	}
	
	@Test
	public void writelnAppendsLines() throws IOException {
		File f = file("wl.txt");
		FileHandle fh = new FileHandle(f.getPath());
		fh.writeln("a");
		fh.writeln("b");
		assertEquals("a\r\nb\r\n", content(f));
	}
	
	@Test
	public void readlnGivesFirstLineEachCall(){
		FileHandle fh = new FileHandle(file("rl.txt").getPath());
		fh.writeln("a");
		fh.writeln("b");
		assertEquals("a", fh.readln());
		assertEquals("a", fh.readln());
	}
	
	@Test
	public void readGivesAllLines(){
		FileHandle fh = new FileHandle(file("r.txt").getPath());
		fh.writeln("a");
		fh.write("b");
		// "b" was written without a break, yet read ends it with CRLF.
		assertEquals("a\r\nb\r\n", fh.read());
	}
	
	@Test
	public void readClearRemovesBreaksTabsAndSpaces(){
		FileHandle fh = new FileHandle(file("rc.txt").getPath());
		fh.writeln("a b");
		fh.writeln("\tc");
		assertEquals("abc", fh.readClear());
	}
	
	@Test
	public void poplnTakesFirstLineOff() throws IOException {
		File f = file("p.txt");
		FileHandle fh = new FileHandle(f.getPath());
		fh.writeln("a");
		fh.writeln("b");
		fh.write("c");
		assertEquals("a", fh.popln());
		assertEquals("b\r\nc\r\n", content(f));
		assertEquals("b", fh.popln());
		assertEquals("c", fh.popln());
		// Popping the last line leaves an empty file, not a lone CRLF.
		assertEquals("", content(f));
	}
	
	@Test
	public void missingFileIsCreatedEmpty() throws IOException {
		File f = file("new.txt");
		FileHandle fh = new FileHandle(f.getPath());
		assertNull(fh.readln());
		assertTrue(f.exists());
		assertEquals("", fh.read());
		assertNull(fh.popln());
		assertEquals("", content(f));
	}
	
	@Test
	public void fileThatCannotBeOpenedGivesNull(){
		// The folder "nodir" is never created, so every call gives null and no file appears.
		File f = new File(file("nodir"), "q.txt");
		FileHandle fh = new FileHandle(f.getPath());
		fh.write("a");
		fh.writeln("a");
		assertNull(fh.readln());
		assertNull(fh.read());
		assertNull(fh.readClear());
		assertNull(fh.popln());
		assertFalse(f.exists());
	}
}
