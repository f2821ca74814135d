package cz.zcu.fav.kiv.ppr;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Třída pro vnitřní každému vláknu, aby mohlo pracovat
 */
public class PieceOfWork implements IPieceOfWork
{

    // logger
    private static final Logger logger = Logger.getLogger(PieceOfWork.class);

    // konstanty
    private static final String QUOTE = "\"";

    // data (textový soubor), která mají být zpracovávány
    List<String> data;
    // řetězec, který má být hledán
    String findString;
    // od řádku
    int fromLine;
    // do řádku
    int toLine;
    // výstup.data
    ArrayList<Occurence> array;

    // konstruktor
    public PieceOfWork(List<String> data, String findString, int fromLine, int toLine)
    {
        this.data = data;
        this.findString = findString;
        this.fromLine = fromLine;
        this.toLine = toLine;
        array = new ArrayList<Occurence>();
    }

    // zpracuje data a uloží výskyty hledaného řetězce a jejich pozici na řádku
    public void processData()
    {
        // found is relative to the substring that starts at nextPosition. For example, "abab"
        // searched for "ab" gives positions 1 and 3; nextPosition then reaches 4, the line length,
        // and the search stops.
        int nextPosition = 0;
        for (int i = fromLine; i <= toLine; i++)
        {
            String line = data.get(i);
            int found = findIndex(line);
            while (found != -1)
            {
                // Line and position are stored counted from 1.
                array.add(new Occurence(i + 1, found + nextPosition + 1));
                // loggování výskytu
                logger.trace(QUOTE + this.findString + QUOTE + " was found on line: " + (i + 1) + "  position: " + (found + nextPosition + 1));
                // Skipping past the whole match keeps matches from overlapping: "aaa" searched for
                // "aa" yields only position 1. An empty text, found everywhere, moves on by one.
                nextPosition = found + nextPosition + Math.max(findString.length(), 1);
                if (nextPosition >= line.length())
                {
                    found = -1;
                } else
                {
                    found = findIndex(line.substring(nextPosition));
                }
            }
            // The offset restarts for each line.
            nextPosition = 0;
        }
    }

    // vrátí index výskytu
    private int findIndex(String source)
    {
        return source.indexOf(findString);
    }

    public List<String> getData()
    {
        return this.data;
    }

    public String getFindString()
    {
        return findString;
    }

    public int getFromLine()
    {
        return fromLine;
    }

    public int getToLine()
    {
        return toLine;
    }

    public ArrayList<Occurence> getArray()
    {
        return array;
    }
}
