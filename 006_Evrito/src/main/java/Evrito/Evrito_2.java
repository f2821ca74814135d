package Evrito;

/**
 * Třída Evrito_2 - bodový náboj daný souřadnicemi a hodnotou.
 *
 */
public class Evrito_2 {

    private Vektor souradnice;
    private double evrito;
    
    /**
     * Point charge. Its sign is dropped when the intensity is computed.
     */
    public Evrito_2(Vektor souradnice, double evrito) {
        this.souradnice = souradnice;
        this.evrito = evrito;
    }
    
    public double GetEvrito() {
        return this.evrito;
    }
    
    public Vektor GetSouradnice() {
        return this.souradnice;
    }
}
