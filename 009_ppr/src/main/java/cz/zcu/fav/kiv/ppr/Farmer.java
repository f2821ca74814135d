package cz.zcu.fav.kiv.ppr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Farmer vlakna - farmář, redistribuuje práci mezi ostatní vlákna worker
 */
public class Farmer
{

    private static final Logger logger = Logger.getLogger(Farmer.class);

    // počet Workers
    int numberThreads;
    // počet řádků, které budou odesány jednomu vláknu worker na zpracování
    int numberLines;
    // data, ve formátu řádků
    List<String> data;
    // hledaný řetězec
    String findString;
    // pole se vlákny
    Worker[] workers;

    // jsou práce?
    boolean isWork;
    // jsou práce hotové?
    boolean allWorksDone;

    // na jakém řádku se naposledy skončilo
    int continueFromLine = 0;

    // kolik prací ještě zbývá, je-li nula, tak všechny práce jsou na vláknech hotové
    int countOfPiecesWork;

    // výsledné pole
    ArrayList<Occurence> arrayResults = new ArrayList<Occurence>();

    // konstruktor
    public Farmer(int threads, int lines)
    {
        // Worker threads start here and block in waitForWork until getStatistics provides data.
        // Zero threads would leave getStatistics waiting forever.
        this.numberThreads = threads;
        this.numberLines = lines;
        this.isWork = false;
        this.allWorksDone = false;
        // vytvoření vláken worker, a jejich start
        this.workers = new Worker[this.numberThreads];
        for (int i = 0; i < this.numberThreads; i++)
        {
            this.workers[i] = new Worker(this, i);
            this.workers[i].start();
        }
    }

    // jsou-li aktuální práce hotové, či čeká na zpracování
    public synchronized boolean waitForWork(int threadNumber)
    {
        // dokud nejsou práce, a nejsou hotové
        while (!isWork && !allWorksDone)
        {
            // The loop re-checks its condition after every wakeup. An interrupt is only logged,
            // and the wait resumes.
            try
            {
                logger.trace("Thread No.: " + threadNumber + " is sleeping...");
                // čeká (spí)
                wait();
                logger.trace("Thread No.: " + threadNumber + " is wake up.");
            } catch (InterruptedException e)
            {
                logger.error(e);
            }
        }
        // pokud jsou práce hotové, vrátíš false - (všechny práce jsou na vláknech hotové)
        if (allWorksDone)
        {
            logger.trace("Worker No.: " + threadNumber + " gets info that: ALL WORKS IS DONE!");
            return false;
        }
        // pokud nejsou práce hotové, vrátíš true - (práce probíhají)
        logger.trace("Worker No.: " + threadNumber + " gets info that: WORKS IS IN PROGRESS!");
        return true;
    }

    // vytvoří a vrátí kus práce, tak, že rozsplitne data
    public synchronized IPieceOfWork getWork()
    {
        // pokud nejsou práce, vrátíš null
        if (!isWork)
            return null;

        // Each piece covers numberLines consecutive zero-based lines. For example, 10 lines with
        // numberLines 4 gives 0-3, 4-7, then 8-9 after clamping.
        int fromLine = continueFromLine;
        int toLine = (fromLine + (this.numberLines - 1));

        // The piece that reaches the last line clears isWork, so later callers get null and wait
        // for allWorksDone. An empty list still yields one piece 0..-1, and submitting it ends the
        // run.
        if (toLine >= (this.data.size() - 1))
        {
            isWork = false;
            toLine = this.data.size() - 1;
        }
        continueFromLine = toLine + 1;

        return new PieceOfWork(data, findString, fromLine, toLine);

    }

    // přijímá výsledky
    public synchronized void submitWork(IPieceOfWork results, int threadId)
    {
        logger.info(getThreadPrefix(threadId) + "submited works on lines: " + (results.getFromLine() + 1) + "-" + (results.getToLine() + 1) + ".");

        // When the count reaches zero, notifyAll wakes both getStatistics and the idle workers,
        // which then exit.
        countOfPiecesWork--;
        if (results != null)
        {
            arrayResults.addAll(results.getArray());
        }

        if (countOfPiecesWork <= 0)
        {
            allWorksDone = true;
            logger.trace(getThreadPrefix(threadId) + " After this thread set allWorksDone => true");
            notifyAll();
        }

    }

    private String getThreadPrefix(int threadId)
    {
        return "Worker No.: " + threadId + " ";
    }

    //agreguje výsledky vráceny vlákny a složí výsledný objekt u některé ze struktur
    public synchronized ArrayList<Occurence> getStatistics(List<String> data, String findString)
    {
        // nastavíme data ke zpracování
        this.data = data;
        this.findString = findString;

        // This is ceiling division and must equal the number of pieces getWork produces: 10 lines
        // by 4 gives 3. numberLines must not be zero.
        countOfPiecesWork = data.size() / this.numberLines;
        if (data.size() % this.numberLines > 0) countOfPiecesWork++;

        allWorksDone = false;
        isWork = true;

        notifyAll();

        while (!allWorksDone)
        {
            try
            {
                wait();
            } catch (InterruptedException e)
            {
                logger.error(e);
            }
        }

        // Pieces finish in any order, so results are sorted by line, then by position.
        Collections.sort(arrayResults);

        return arrayResults;
    }
}
