package cz.zcu.fav.kiv.ppr;

import java.util.ArrayList;
import java.util.List;

/**
 * Rozhrani pro PieceOfWork
 */
public interface IPieceOfWork {

    /**
     * Vráti data, kterých se týka Job
     *
     * @return
     */
    public List<String> getData();

    /**
     * Vratí řetězec, který má hledat v řetězci.
     *
     * @return
     */
    public String getFindString();

    /**
     * Vratí číslo, od kterého pole data začíná zpracování
     *
     * @return
     */
    public int getFromLine();

    /**
     * Vratí číslo, do kterého pole data konci zpracovávat.
     *
     * @return
     */
    public int getToLine();

    /**
     * Implementuje algoritmus, který hledá výskyty řetězce.
     */
    public void processData();

    /**
     * Vracím rezultát jako pole Occurence
     *
     * @return
     */
    public ArrayList<Occurence> getArray();


}
