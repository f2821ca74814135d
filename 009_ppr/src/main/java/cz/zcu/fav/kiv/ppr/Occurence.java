package cz.zcu.fav.kiv.ppr;

/**
 * Třída, reprezentuje výskyt
 */
public class Occurence implements Comparable, IOccurence
{

    // na kterém se řádku vyskytuje
    private int line;
    // na jaké pozici ve stringu hledaný řetězec
    private int position;

    /**
     * Konstruktor
     *
     * @param line
     * @param pos
     */
    public Occurence(int line, int pos)
    {
        this.line = line;
        this.position = pos;
    }

    /**
     * Vracím číslo řádku
     *
     * @return
     */
    public int getLine()
    {
        return line;
    }

    /**
     * Vratí pozici ve stringu, na začátku výskytu hledaného řetězce
     *
     * @return
     */
    public int getPosition()
    {
        return position;
    }

    /**
     * Implementace metody rozhraní, comparable
     *
     * @param o porovnávaný výskyt
     * @return odečet výskytu
     */
    public int compareTo(Object o)
    {
        // Orders by line, then by position. The subtraction cannot overflow because both values
        // are positive. A non-IOccurence argument throws ClassCastException.
        if ((line - ((IOccurence) o).getLine()) != 0)
        {
            return (line - ((IOccurence) o).getLine());
        }

        return (position - ((IOccurence) o).getPosition());

    }
}
