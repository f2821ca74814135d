package ppr.threading;

import java.util.ArrayList;

/**
 * Objekty tridy WorkingThread vypocitavaji negativ pixelu, jeden objekt
 * {@link WorkingThread} je jedno vlakno.
 * 
 */
public class WorkingThread extends Thread
{

	/** fronta nezpracovanych bloku pixelu */
	private ArrayList<Integer> queue;

	/** pole s daty obrazku */
	private byte[][] data;

	/** pocitadlo ukoncenych vlaken */
	private ThreadCounter tc;

	/** konstanta od ktere se odcituji barvy */
	private int k;

	/**
	 * Contruktor objektu {@link WorkingThread} 
	 * 
	 * @param queue
	 *            sdilena fronta nezpracovanych pixelu
	 * @param data
	 *            data obrazku
	 * @param k
	 *            konstanta k
	 * @param tc
	 *            zapocitadlo skonceni vypoctu jednotliych vlaken
	 */
	public WorkingThread(ArrayList<Integer> queue, byte[][] data, int k, ThreadCounter tc)
	{
		this.queue = queue;
		this.data = data;
		this.k = k;
		this.tc = tc;
	}

	@Override
	public void run()
	{
		int i;
		while (true)
		{
			//index na zpracovani
			int index;
			//zalokovani na frontu aby nikdo s ni nemanipuloval zatimco
			//jsem z ni tahal index
			synchronized (queue)
			{
				// An empty queue is the only way out of the loop, so every thread calls increment
				// exactly once.
				if (queue.size() == 0)
				{
					//poctadlo skoncenych vlaken se zvetsi
					tc.increment();
					return;
				}
				// The index is taken under the lock, but the block is changed outside it, because
				// no other thread can receive the same index.
				index = queue.remove(0);
			}
			//kontrola indexu
			if (index < 0 && index >= data.length)
				continue;
			//prochazeni od zadaneho indexu
			for (i = 0; i < data[index].length; ++i)
			{
				//pomocna proemnna j; k ni se priradi aktualni barva
				int j;
				// negativni barvy se pohybuji od -128 do 127 => priradim je od 0 do 255
				if (data[index][i] < 0)
					j = data[index][i] + 256;
				else
					j = data[index][i];
					
				// The byte is read as unsigned 0..255 and the result is clamped at 0; with k =
				// 200, a byte of 150 becomes 50 and a byte of 230 becomes 0. Padding and the
				// unused tail of the last block are changed too.
				data[index][i] = (byte) (k - j < 0 ? 0 : k - j);
			}
		}
	}
}
