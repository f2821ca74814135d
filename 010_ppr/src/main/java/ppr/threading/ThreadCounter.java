package ppr.threading;

/**
 * Objekty tridy {@link ThreadCounter} poctou vypoctu jednotlivych vlaken a vzajmne se to mezi sebou locknout tak,
 * aby nedocazilo k chybamna vysledku.
 *
 */
public class ThreadCounter
{

	private int threadNo = 0;
	private int counter = 0;
	private Object lock = new Object();

	/**
	 * threadNo must equal the number of threads that will call increment, or waitForAll returns
	 * too early or never.
	 */
	public ThreadCounter(int threadNo)
	{
		this.threadNo = threadNo;
	}

	/**
	 * Metoda increment zvysi poce behu vlaken a notifikuje vsechny ostatni jeslti
	 * uz bylo dokonceno posledni vlakno
	 */
	public synchronized void increment()
	{
		counter++;
		synchronized (lock)
		{
			// Waking waiters after every completion lets waitForAll compare counter with threadNo
			// again.
			lock.notifyAll();
		}
	}

	/**
	 * Metoda cekajici do doby nez je dokonceno vseckhy vlakna a vypocet tak muze byt povazovan za kompletne hotovy.
	 */
	public void waitForAll()
	{
		synchronized (lock)
		{
			// The loop rechecks after each wakeup, so an interrupted or early wakeup only waits
			// again.
			while (counter < threadNo)
			{
				try
				{
					lock.wait();
				} catch (InterruptedException e)
				{
					//nop
				}
			}
		}
	}
}
