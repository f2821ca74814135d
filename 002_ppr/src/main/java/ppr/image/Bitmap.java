package ppr.image;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Bitmap
{
	/**
	 * 54 bytes is the BMP file header (14) plus the info header (40); pixel data is assumed to
	 * start right after it.
	 */
	public static final int HEADER_LENGTH = 54;
	public static final int BYTES_PER_PIXEL = 3;
	
	private byte[] header;
	private FileInputStream bitmapFile;
	private long length;
	
	public Bitmap(String fileName) throws Exception
	{
		File f = new File(fileName);

		// Counts only the bytes after the header, e.g. a 1054-byte file gives 1000.
		length = f.length() - HEADER_LENGTH;

		bitmapFile = new FileInputStream(f);
	}
	
	/**
	 * Each call consumes the next 54 bytes of the stream, so the header must be read exactly once,
	 * before any pixel data.
	 */
	private void loadHeader() throws IOException
	{
		header = new byte[HEADER_LENGTH];
		bitmapFile.read(header);
	}
	
	public boolean checkBitmap() throws IOException
	{
		loadHeader();
		
		/* test zda je prvni cast BITMAPFILEHEADER spravne */
		if (header[0] == 0x42 && header[1] == 0x4D) 
  	 	{
			/* bajty 28 a 29 obsahuji pocet bitu na pixel (little-endian),
			 * hodnota 24 se zde cte jako 24 << 8 */
			int pocetBitu = header[28] << 8 | header[29];
			if (pocetBitu != 6144)
		    	return false;
			
			/* bajty 30 az 33 urcuji typ komprese bitmapy */
			int test = header[30] << 24 | header[31] << 16 | header[32] << 8| header[33];
			/* komprimovanou bitmapu nelze pro ulohu PPR zpracovavat */
			if (test != 0)
		  	  return false;
      		return true;
		} else {
			/* soubor neni typu BMP */
			return false;
		}  	  	
	}
	
	/**
	 * Splits the pixel data into blocks of pixels*3 bytes. With length 1000 and pixels 100: blocks
	 * of 300, size 3 plus 1 for the remainder, so the last block holds 100 real bytes and the rest
	 * stays zero.
	 */
	public byte[][] loadData(int pixels) throws IOException
	{
		int bytes = pixels * BYTES_PER_PIXEL;
		
		int mod = (int) (length % bytes);
		int size = (int) (length / bytes);
		
		if (mod != 0)
			size++;			

		// Skips the header if checkBitmap has not already consumed it, so reads start at pixel
		// data.
		if (header == null)
			loadHeader();
			
		byte[][] data = new byte[size][bytes];
		
		for (int i = 0; i < data.length; i++)
		{
			bitmapFile.read(data[i]);
		}
		
		return data;
	}
	
	/**
	 * Needs the header already read by checkBitmap or loadData; it is written back unchanged.
	 */
	public void saveBitmap(String file, byte[][] data)
	{
		try
		{
			FileOutputStream out = new FileOutputStream(file);
			
			out.write(header);
			
			for (int i = 0; i < data.length - 1; i++)
			{
				out.write(data[i]);
			}
			
			/* z posledniho bloku se zapise jen zbytek dat do puvodni delky */
			long len = data[data.length - 1].length - (data.length * data[data.length - 1].length) + length;
			
			// With 4 blocks of 300 and length 1000: 300 - 1200 + 1000 = 100 bytes of the last
			// block.
			out.write(data[data.length - 1], 0, (int) len);
			
			out.close();
		}
		catch (FileNotFoundException e)
		{
			// Errors are only printed; the caller gets no signal.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public void close()
	{
		try
		{
			bitmapFile.close();
		}
		catch (IOException e)
		{}
	}
}
