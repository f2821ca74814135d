/*
 * Workers share one list of row indexes and one byte matrix; each takes the first index under the
 * list's lock, skips out-of-range indexes, and rewrites that row. On an empty list it reports to
 * the ThreadCounter and exits, letting waitForAll return once every worker is done.
 */
package ppr.threading;

import java.util.ArrayList;

/**
 * Pomocna trida pro zpracovani radku matice
 * 
 * 
 */
public class WorkingThread extends Thread
{
    private byte[][] data;
    private ArrayList<Integer> queue;
    private ThreadCounter tc;
    private int k;

    public WorkingThread(ArrayList<Integer> queue, byte[][] data, int K, ThreadCounter tc)
    {
        this.queue = queue;
        this.data = data;
        k = K;
        this.tc = tc;
    }

    public void run()
    {
        while (true)
        {
            int rowNumber;

            // VYBER CISLA RADKU
            synchronized (queue)
            {
                if (queue.size() == 0)
                {
                    // pocitani bylo dokonceno - zvednu quit
                    tc.increment();
                    return;
                }
                rowNumber = queue.remove(0);
            }

            // KONTROLA CISLA RADKU
            if (rowNumber < 0 || rowNumber >= data.length)
            {
                continue;
            }

            // PRIPOCTENI VYSLEDKU
            for (int i = 0; i < data[rowNumber].length; i++)
            {
                int value = data[rowNumber][i];
                // prevod do intervalu unsigned byte (0..255)
                if (value < 0)
                {
                    value += 256;
                }
                // Each byte becomes k minus its unsigned value, floored at zero: k = 100 turns
                // unsigned 200 into 0 and unsigned 30 into 70.
                data[rowNumber][i] = (byte) ((k - value < 0) ? 0 : k - value);
            }
        }
    }

}
