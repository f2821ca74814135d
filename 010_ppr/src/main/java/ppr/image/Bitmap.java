package ppr.image;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Trida Bitmap slouzi pro jednoduche nacitani bitmapy.
 * Povolen je pouze nekomprimovany truecolor.
 *
 */
public class Bitmap
{

	/** velikost bitmap headeru */
	public static final int HEADER_LENGTH = 54;
	/** pocet bytu barvy jednoho pixelu */
	public static final int BYTES_PER_PIXEL = 3;

	/** header */
	private byte[] header;
	/** streamu otevrenym nad souborem bitmapy */
	private FileInputStream bitmapFile;
	/** delka dat v bitmape */
	private long length;

	/**
	 * vytvoreni streamu nad soubor a ziskani samotne delky souboru
	 * 
	 * @param fileName cesta k souboru
	 * @throws Exception
	 */
	public Bitmap(String fileName) throws Exception
	{
		File f = new File(fileName);
		// length is the file size minus the 54-byte header, row padding included; for example, a
		// 1000-byte file gives 946 bytes of data.
		length = f.length() - Bitmap.HEADER_LENGTH;
		bitmapFile = new FileInputStream(f);
	}

	/**
	 * Nacte bitmapovy header
	 * 
	 * @throws IOException
	 */
	private void loadHeader() throws IOException
	{
		header = new byte[Bitmap.HEADER_LENGTH];
		bitmapFile.read(header);
	}

	/**
	 * Metoda checkBitmap zkontroluje zda se jedna o platnou
	 * bitmapu udaneho formatu (truecolor).
	 * 
	 * @return true pokud ma bitmapa spravny format
	 * @throws IOException
	 */
	public boolean checkBitmap() throws IOException
	{
		//nacteni headeru
		loadHeader();
		//kontrola platnosti bitmapy
		if (header[0] == 'B' && header[1] == 'M')
		{
			/** pocet bitu na pixel */
			int bitsPerPixel = (header[28] << 8) | header[29];
			//hodnota je v little endian, 24 bitu na pixel se tak precte jako 24 << 8
			//pokud neni 3 bajty na pixel pak je truecolor s alphou, coz neni podporovano
			if (bitsPerPixel != 6144)
				return false;
			//komprese, ktera neni podporovana
			if ((header[30] << 24 | header[31] << 16 | header[32] << 8 | header[33]) != 0)
				return false;
		} else
			return false;

		return true;
	}

	/**
	 * Metoda nacte samotna data bitmapy.
	 * 
	 * @param pixels kolik pixelu ma byt v jednom nactenem bloku
	 * 
	 * @return pole bloku dat, kde jeden nacteny blok je sada pixelu, ktere jsou
	 *         urceny ke zpracovani
	 * @throws IOException
	 */
	public byte[][] loadData(int pixels) throws IOException
	{
		/** pocet bytu nutny pro zpracovani pixelu */
		int bytes = pixels * BYTES_PER_PIXEL;
		/** zbytek pri deleni delky bitmapy poctem bytu pro zpracovani  */
		int mod = (int) (length % bytes);
		/** pocet bloku od velikosti */
		int size = (int) (length / bytes);
		// The last block is rounded up; with 946 bytes and 100 pixels per block (300 bytes), 946 /
		// 300 = 3 remainder 46, so there are 4 blocks and the last holds only 46 real bytes.
		if (mod != 0)
			size++;
		// The header is read here only if checkBitmap was not called, so that block reads start
		// after the header.
		if (header == null)
			loadHeader();
		/** pole vsech bloku */
		byte[][] data = new byte[size][bytes];
		for (int i = 0; i < data.length; i++)
			bitmapFile.read(data[i]);

		return data;
	}

	/**
	 * Ulozi data do bitmapove file
	 * 
	 * @param file cesta k vystupnimu souboru
	 * @param data data bitmapy
	 */
	public void saveBitmap(String file, byte[][] data)
	{
		try
		{
			// Errors are printed and swallowed, so the caller cannot tell whether the output file
			// was written.
			FileOutputStream out = new FileOutputStream(file);
			//ulozeni headeru
			out.write(header);
			// Whole blocks are written except the last, which is cut to length - (blocks - 1) *
			// blockSize bytes; for 946 bytes in 300-byte blocks that is 946 - 900 = 46, so the
			// output matches the input size.
			for (int i = 0; i < data.length - 1; i++)
				out.write(data[i]);
			//pocet bajtu, kolik zapsat z posledniho bloku
			long len = data[data.length - 1].length - data.length * data[data.length - 1].length + length;
			//zapsani zbylych bytu posledniho bloku
			out.write(data[data.length - 1], 0, (int) len);
			out.close();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Metoda close zavre stream na bitmapovy soubor
	 */
	public void close()
	{
		try
		{
			bitmapFile.close();
		} catch (IOException e)
		{
			//NOP
		}
	}

}
