import peldato.FileHandle;

// Writes each LINE to FILE, then shows what FileHandle reads and pops.
// Run after the build: java -cp target/classes example/FileHandleExample.java FILE LINE...
public class FileHandleExample {
	
	public static void main(String[] args){
		FileHandle fh = new FileHandle(args[0]);
		for (int i = 1; i < args.length; i++){
			fh.writeln(args[i]);
		}
		System.out.print("read():\n" + fh.read());
		System.out.println("readln(): " + fh.readln());
		System.out.println("readClear(): " + fh.readClear());
		System.out.println("popln(): " + fh.popln());
		System.out.print("read():\n" + fh.read());
	}
}
