package cz.zcu.fav.kiv.ppr;

/**
 * Rozhrani pro Occurence
 */
public interface IOccurence {
    /**
     * Both line and position are counted from 1, as PieceOfWork creates them.
     */
    public int getLine();

    public int getPosition();
}
