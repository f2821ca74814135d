package ppr;

import java.io.IOException;
import java.util.ArrayList;

import ppr.image.Bitmap;
import ppr.threading.ThreadCounter;
import ppr.threading.WorkingThread;

/**
 * Trida Negative vytvori negativ k obrazku
 * 
 */
public class Negative
{

	/** fronta s indexy bloku pixelu, ktere je potreba zpracovat */
	private ArrayList<Integer> queue = new ArrayList<Integer>();

	/**
	 * Metoda vytvori z bitmapy zapornou verzi podle zadanych parametru.
	 * Jednotlive barvy pixelu jsou zpracovavary v paralelne podle zadanych parametru.
	 * Pokud je k = 222 pak jsou barvy pixelu pocitane tak, ze od 222 jsou odecteny aktualni barvy pixelu.
	 * Vysledek se ulozi do vystupniho souboru.
	 * 
	 * @param m kolik vlaken se ma pouzit
	 * @param l jedno vlakno ma zpracovat l pixelu
	 * @param k jasova konstanta
	 * @param in vstupni soubor
	 * @param out vystupni soubor
	 */
	public void transform(int m, int l, int k, String in, String out)
	{
		// Any exception, including an unreadable input file, is only printed here, so transform
		// returns normally and main still prints the elapsed time. The input file is closed on
		// every way out.
		Bitmap bmp = null;
		try
		{
			bmp = new Bitmap(in);
			// checkBitmap consumes the 54-byte header, so the stream is left at the pixel data and
			// loadData does not read the header again.
			if (!bmp.checkBitmap())
			{
				System.err.println("Vstupni obrazek neni bitmapa nebo nema spravny format.");
				System.err.println("Aplikace akceptuje pouze nekomprimovany truecolor bitmapy.");
				return;
			}
			//nacteni dat z bitmapy
			byte[][] data = bmp.loadData(l);

			//pridani indexu k nacitanym datum
			for (int i = 0; i < data.length; i++)
			{
				// Indices go in ascending order, and workers remove them from the front under a
				// lock on this list, so each block is handed to exactly one thread.
				queue.add(i);
			}

			//vytvoreni vlaken
			ThreadCounter tc = new ThreadCounter(m);
			// Each thread calls increment on tc once, when it finds the queue empty, so tc has to
			// be created with this same m for waitForAll to return at the right time.
			for (int i = 0; i < m; i++)
			{
				new WorkingThread(queue, data, k, tc).start();
			}

			//cekani na skonceni vypoctu vsech vlaken
			tc.waitForAll();

			//ulozeni vysledku
			bmp.saveBitmap(out, data);
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (bmp != null)
				bmp.close();
		}
	}

	/**
	 * Metoda vytiskne informace o aplikaci
	 */
	private static void printInfo()
	{
		System.out.println();
		System.out.println("Vytvoreni negativu k puvodnimu obrazku");
		System.out.println("======================================");
		System.out.println();
		System.out.println("Semestralni prace na PPR");
		System.out.println("Jan Novak\tX00000");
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

	/**
	 * main metoda
	 * 
	 * @param args argumenty prikazove radky, musi byt v poradi
	 * 	<pocet vlaken> <velikost prace> <k> <vstupni soubor> <vystupni soubor>
	 */
	public static void main(String[] args)
	{
		if (args.length != 5)
		{
			System.err.println("Nespravny pocet argumentu.");
			printInfo();
			return;
		}
		try
		{
			int m = Integer.parseInt(args[0]);
			int l = Integer.parseInt(args[1]);
			int k = Integer.parseInt(args[2]);
			// Out-of-range values reuse the NumberFormatException path, so they print the same
			// message as non-numeric input.
			if (m <= 0 || l <= 0 || k < 0 || k > 255)
				throw new NumberFormatException();
			
			Negative n = new Negative();
			// The measured time covers reading, transforming and writing the file, not only the
			// threaded part.
			long time = System.currentTimeMillis();
			n.transform(m, l, k, args[3], args[4]);
			System.out.println(System.currentTimeMillis() - time + " ms");
		} catch (NumberFormatException e)
		{
			System.err.println("Pocet vlaken a velikost prace musi byt vetsi jak 0, velikost k musi byt v rozsahu <0;255>.");
		}
	}
}
