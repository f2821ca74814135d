/*
 * Reads a text file into memory as lines, passes them with a search text to a Farmer, and logs
 * every match as a 1-based line and position, sorted by line and then position. main needs exactly
 * four arguments: the thread count and the lines per piece, both integers of at least 1, then the
 * search text and the file path. A bad argument or an unreadable file logs usage or an error and
 * returns before any Farmer, and so any worker thread, is created.
 */
package cz.zcu.fav.kiv.ppr;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Nalezení textového řetězce ve vstupním textovém souboru.
 * - počet vláken
 * - počet řádků jedné práce
 * - hledaný řetězec
 * - absolutní cesta souboru
 */
public final class StringFinder
{

    // logger
    private static final Logger logger = Logger.getLogger(StringFinder.class);

    // konstanty
    private static final String TAB = "\t";
    private static final String NEWLINE = "\n";
    private static final String QUOTE = "\"";

    // constructor, has to be private
    private StringFinder()
    {
    }

    /**
     * Metoda main
     * @param args - vstupní argumenty programu
     */
    public static void main(String[] args)
    {

        int numberThreads = 0;
        int numberLines = 0;
        List<String> data;

        logger.info("StringFinder was started.");

        // pocet vstupnich hodnot musi byt 4
        if (args.length != 4)
        {
            // With no arguments at all, only the usage text is logged, without a warning.
            if (args.length == 0)
            {
                writeInfo();
                return;
            }
            else
            {
                logger.warn("Count of parameters is wrong!");
                writeInfo();
                return;
            }
        }
        // prevod parametru na int
        try
        {
            // Integer.valueOf throws NumberFormatException on text such as "4x", which the catch
            // below turns into a warning and usage.
            numberThreads = Integer.valueOf(args[0]);
            numberLines = Integer.valueOf(args[1]);
            // numberLines divides the line count in Farmer.getStatistics, so zero would fail
            // there, and with no thread no piece of work would ever be processed.
            if (numberLines < 1 || numberThreads < 1)
            {
                logger.warn("Count of threads or count of work is wrong!");
                writeInfo();
                return;
            }
        } catch (NumberFormatException nfe)
        {
            logger.warn("Format of parametrs is wrong!");
            writeInfo();
            return;
        }

        // načte soubor do paměti
        data = readFile(args[3]);
        // readFile has already logged why it returned null.
        if (data == null) return;
        logger.info("File " + QUOTE + args[3] + QUOTE + " was readed to the memory.");

        // inicializace farmera
        Farmer farmer = new Farmer(numberThreads, numberLines);
        // zavolání metody spočitani výskytu řetezce
        ArrayList<Occurence> result = farmer.getStatistics(data, args[2]);

        // výpis výsledku
        StringBuffer tmp = new StringBuffer();
        // pokud je výskyt hledaného řetézce
        if (result.size() > 0)
        {
            // For search text ab and file in.txt this gives a header line, then a tab-indented
            // "line:  3  position:  5" for each match.
            tmp.append("Final results: ").append(NEWLINE).append(TAB).append(QUOTE).append(args[2]).append(QUOTE).append(" was found in file ").append(QUOTE).append(args[3]).append(QUOTE).append(" on this line and position:").append(NEWLINE);
            for (int i = 0; i < result.size(); i++)
            {
                tmp.append(TAB).append("line:  ").append(result.get(i).getLine()).append("  position:  ").append(result.get(i).getPosition()).append(NEWLINE);
            }
            // The whole report goes out as one log record.
            logger.info(tmp);
        }
        // pokud není
        else
        {
            logger.info("Final results: " + NEWLINE + QUOTE + args[2] + QUOTE + " was not found in the file " + QUOTE + args[3] + QUOTE + ".");
        }
        logger.info("StringFinder was ended.");

    }


    // Vypíše informace o vstupních parametrech
    private static void writeInfo()
    {
        logger.info(NEWLINE + "Enter 4 parameters:" + NEWLINE + " 1st parameter: count of threads - integer(minimal is 1) " + NEWLINE + " 2nd parameter: count of piece of work = count of lines - integer(minimal is 1)" + NEWLINE + " 3rd parameter: find string" + NEWLINE + " 4th parameter: absoluth filepath" + NEWLINE + NEWLINE + " StringFinder will exit.");
    }

    /**
     * Načte soubor do paměti
     *
     * @param fileName
     * @return List s textovým souborem
     */
    private static List<String> readFile(String fileName)
    {

        // data stays null if opening the file throws, so that failure returns null.
        List<String> data = null;
        String str;
        BufferedReader in = null;

        try
        {
            in = new BufferedReader(new FileReader(fileName));

            data = new ArrayList<String>();

            // readLine drops the line terminator and returns null at end of stream, so an empty
            // file gives an empty list rather than null.
            while ((str = in.readLine()) != null)
            {
                // přidá string do pole
                data.add(str);
            }

            return data;

        } catch (IOException e)
        {
            logger.error("File " + QUOTE + fileName + QUOTE + " cannot be read!" + NEWLINE + NEWLINE + "StringFinder will exit.");
            return null;
        } finally
        {
            // uzavre reader
            if (in != null)
            {
                try
                {
                    in.close();
                } catch (IOException e)
                {
                    logger.error("Problem with close of file " + QUOTE + fileName + QUOTE + "!" + NEWLINE + NEWLINE + "StringFinder will exit.");
                    // A return inside finally replaces the list already being returned from the
                    // try, so a failed close makes the whole read count as failed.
                    return null;
                }
            }
        }

    }

}
