/*
 * Keeps a text file at a fixed path and lets callers append to it, read it, or remove its first
 * line. Each public call opens the file afresh through openFile, which creates the file if it is
 * missing and builds a buffered writer and reader in shared fields. The call then does one
 * operation and closes both streams through closeFile, so no stream stays open between calls. I/O
 * errors are printed and swallowed, so read methods return null and writes have no effect. Lines
 * are joined with CRLF.
 */
package peldato;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileHandle {
	
	/**
	 * Reassigned by every openFile and used by the method that called it.
	 */
	private File fil;
	private FileWriter fw;
	private FileReader fr;
	private BufferedWriter bw;
	private BufferedReader br;
	private String filePath;
	
	public FileHandle(String path){
		filePath = path;
	}
	
	/*********************************************
	 * 
	 * Open / Close
	 * 
	 *********************************************/
	private boolean openFile(){

		try {
			fil = new File(filePath);
			
			if (!fil.exists()){
				fil.createNewFile();
			}
			// The second argument opens in append mode, so existing text is kept and writes go to
			// the end.
			fw = new FileWriter(fil, true);
			bw = new BufferedWriter(fw);
			fr = new FileReader(fil);
			br = new BufferedReader(fr);
			return true;
		} catch (IOException e) {
			System.out.println("OPEN FILE CRASH");
			e.printStackTrace();
			return false;
		}
		
	}
	
	private void closeFile(){
		try {
			// Closing the buffered writer flushes pending text to disk; if this throws, br is not
			// closed.
			bw.close();
			br.close();
		} catch (IOException e) {
			System.out.println("CLOSE FILE CRASH");
			e.printStackTrace();
		}		
	}
	
	/*********************************************
	 * 
	 * Write functions
	 * 
	 *********************************************/
	public void write(String logStr){	
		if(!openFile()) return;
		try {
			bw.write(logStr);
		} catch (IOException e) {
			System.out.println("WRITE CRASH");
			e.printStackTrace();
		}
		closeFile();
	}
	
	public void writeln(String logStr){
		
		if(!openFile()) return;
		
		try {
			bw.write(logStr+"\r\n");
		} catch (IOException e) {
			
			System.out.println("WRITE LINE CRASH");
			e.printStackTrace();
		}
		closeFile();
	}

	/*********************************************
	 * 
	 * Read functions
	 * 
	 *********************************************/
	public String readln(){
		// The reader always starts at the top of the file, so repeated calls return the same first
		// line; null on an empty file.
		String line = null;
		
		if(!openFile()) return null;
		
		try {
			line = br.readLine();
		} catch (IOException e) {
			
			System.out.println("READ LINE CRASH");
			e.printStackTrace();
		}
		closeFile();
		
		return line;
	}
	
	public String read(){
		String txt = null;
		
		if(!openFile()) return null;
		
		try {
			StringBuilder sb = new StringBuilder();
		    String line = br.readLine();

		    while (line != null) {
		        // Every line gets CRLF, so lines "a" and "b" read back as "a\r\nb\r\n".
		        sb.append(line + "\r\n");
		        line = br.readLine();
		    }
		    txt = sb.toString();
		} catch (IOException e) {
			System.out.println("READ CRASH");
			e.printStackTrace();
		}
		closeFile();
		
		return txt;
	}
	
	public String readClear(){
		String txt = null;
		
		if(!openFile()) return null;
		
		try {
			StringBuilder sb = new StringBuilder();
		    String line = br.readLine();

		    while (line != null) {
		        sb.append(line + "\r\n");
		        line = br.readLine();
		    }
		    // Lines "a b" and "\tc" become "abc".
		    txt = clearString(sb.toString());
		} catch (IOException e) {
			System.out.println("READ CLEAR CRASH");
			e.printStackTrace();
		}
		closeFile();
		
		return txt;
	}
	
	private String clearString(String str){
		str = str.replace("\r\n", "");
		str = str.replace("\t", "");
		str = str.replace(" ", "");
		return str;
	}
	
	/*********************************************
	 * 
	 * Pop functions
	 * 
	 *********************************************/
	public String popln(){
		
		// Stays null when the file is empty.
		String firstLine = null;
		String strCopy = "";
		String strTemp = "";
		
		// Read text
		if(!openFile()) return null;
		try {
			firstLine = br.readLine();
			
			while((strTemp = br.readLine()) != null){
				strCopy = strCopy + strTemp + "\r\n";
			}
		} catch (IOException e1) {
			System.out.println("POP LINE CRASH");
			e1.printStackTrace();
		}
		closeFile();
		
		// Delete file
		if(!fil.delete())
			System.out.println("Could not delete file");
		else{
			// Write text
			openFile();
			try {
				bw.write(strCopy);
				
			} catch (IOException e) {
				System.out.println("WRITE CRASH");
				e.printStackTrace();
			}
			closeFile();
		}
		
		return firstLine;
		
		
		
	}
	
	
}
