/*
 * Lets a main thread block until a fixed number of worker threads report completion: each
 * increment raises the count and wakes waiters on the shared lock, and waitForAll loops until the
 * count reaches the expected total.
 */
package ppr.threading;

/**
 * Helper trida pro cekani hlavniho vlakna na pocitajici vlakna
 * 
 * 
 */
public class ThreadCounter
{
    private int threadNo = 0;
    private int counter = 0;
    private Object lock = new Object();

    public ThreadCounter(int threadNo)
    {
        this.threadNo = threadNo;
    }

    public synchronized void increment()
    {
        counter++;
        synchronized (lock)
        {
            lock.notifyAll();
        }
    }

    public void waitForAll()
    {
        synchronized (lock)
        {
            while (counter < threadNo)
            {
                try
                {
                    lock.wait();
                }
                catch (InterruptedException e)
                {
                }
            }
        }
    }
}
