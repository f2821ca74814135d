/*
 * Each worker thread loops: it waits in Farmer.waitForWork, takes a line range from getWork,
 * searches it and returns it through submitWork. It exits once waitForWork returns false.
 */
package cz.zcu.fav.kiv.ppr;

import org.apache.log4j.Logger;

/**
 * Worker vlakno
 */
public class Worker extends Thread
{

    private static final Logger logger = Logger.getLogger(Worker.class);

    // reference na Farmera
    Farmer farmer;
    // Id workera
    int id;

    public Worker(Farmer farmer, int id)
    {
        this.farmer = farmer;
        this.id = id;
    }

    @Override
    public void run()
    {
        logger.trace(getThreadPrefix() + "is starting ...");

        while (farmer.waitForWork(id))
        {
            IPieceOfWork data = farmer.getWork();
            // waitForWork and getWork take the lock separately, so another worker may take the
            // last range in between; then getWork gives null.
            if (data != null)
            {
                logger.info(getThreadPrefix() + "gets working on lines: " + (data.getFromLine() + 1) + "-" + (data.getToLine() + 1) + ".");
                data.processData();
                farmer.submitWork(data, id);
            } else
            {
                logger.trace(getThreadPrefix() + "gets NOOP working peace.");
            }
        }
        logger.trace(getThreadPrefix() + "died!");
    }

    private String getThreadPrefix()
    {
        return "Worker No.: " + id + " ";
    }

}
