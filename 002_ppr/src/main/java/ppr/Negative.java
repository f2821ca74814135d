/*
 * Command-line tool that loads a bitmap into a two-dimensional byte array and puts every row index
 * into a shared queue. It then starts the requested number of WorkingThread instances that share
 * that queue, the array and the value k. The main thread blocks on a ThreadCounter before writing
 * the array to the output file. main checks the five arguments and prints the elapsed
 * milliseconds.
 */
package ppr;

import java.io.IOException;
import java.util.ArrayList;

import ppr.image.Bitmap;
import ppr.threading.ThreadCounter;
import ppr.threading.WorkingThread;

public class Negative {

	/**
	 * Shared with every WorkingThread and filled with indices 0 to data.length - 1 before any
	 * worker starts.
	 */
	private ArrayList<Integer> queue = new ArrayList<Integer>();
	
	public void transform(int countThreads, int sizeOfPart, int k, String input, String output) {
		// The input file is closed on every way out.
		Bitmap bmp = null;
		try {
			// If this constructor throws, bmp stays null, which is why the finally block checks it
			// before closing.
			bmp = new Bitmap(input);
			
			if(!bmp.checkBitmap()) {
				System.err.println("Vstupni obrazek neni bitmapa nebo nema spravny format.");
				System.err.println("Aplikace akceptuje pouze nekomprimovany truecolor bitmapy.");
				return;
			}
			
			// nacteni obrazku
			byte [][] data = bmp.loadData(sizeOfPart);
			
			// kazdy radek v pixelmatici zaradim do fronty
			for(int i = 0; i < data.length; i++)
				queue.add(i);
			
			// Sized to countThreads, the same number of workers the loop below starts.
			ThreadCounter tc = new ThreadCounter(countThreads);
			for(int i = 0; i < countThreads; i++) {
				new WorkingThread(queue, data, k, tc).start();
			}
			// Saving has to wait here; without this the array could be written while workers are
			// still changing rows.
			tc.waitForAll();
			
			// ulození obrázku
			bmp.saveBitmap(output, data);
		} catch (IOException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(bmp != null)
				bmp.close();
		}
	}

	private static void printInfo() {
		System.out.println();
		System.out.println("Vytvoreni negativu k puvodnimu obrazku");
		System.out.println("======================================");
		System.out.println();
		System.out.println("Semestralni prace na PPR");
		System.out.println("Petr Svoboda\tA00001");
		System.out.println();
		System.out.println("Aplikaci je nunto spoustet s 5 parametry.");
		System.out.println();
		System.out.println("java ppr.Negative <pocet vlaken> <velikost prace> <k> <vstupni soubor> <vystupni soubor>");
		System.out.println("   <pocet vlaken>      - pocet vlaken, v kterych vypocet pobezi");
		System.out.println("   <velikost prace>    - pocet pixelu, ktera ma jedno vlakno zpracovat");
		System.out.println("   <k>                 - jas pixelu v rozsaho <0;255>");
		System.out.println("   <vstupni soubor>    - bitmapa s obrazkem");
		System.out.println("   <vystupni soubor>   - vysledek bude ulozen do tohoto souboru");
	}
	
	public static void main(String[] args) {
		// Any count other than five prints the usage text and stops before parsing.
		if(args.length != 5) {
			System.err.println("Nespravny pocet argumentu.");
			printInfo();
			return;
		}
		
		try {
			int countThreads = Integer.parseInt(args[0]);
			int sizeOfPart = Integer.parseInt(args[1]);
			int k = Integer.parseInt(args[2]);
			// Out-of-range values go to the same handler as unparsable text, so both print one
			// message; for example k = 256 or a thread count of 0 fails here.
			if(countThreads <= 0 || sizeOfPart <= 0 || k < 0 || k > 255)
				throw new NumberFormatException();
			
			Negative n = new Negative();
			// The time covers all of transform, including reading and writing files and runs that
			// return early on a rejected bitmap.
			long time = System.currentTimeMillis();
			n.transform(countThreads, sizeOfPart, k, args[3], args[4]);
			System.out.println((System.currentTimeMillis() - time) + " ms");
			
		} catch(NumberFormatException e) {
			System.err.println("Pocet vlaken a velikost prace musi byt vetsi jak 0, velikost k musi byt v rozsahu <0;255>.");
		}
	}

}
