/*
 * Stores a point charge as its position vector and its value; Delnik reads both, through Model,
 * for every point it calculates.
 */
package Evrito;

/**
 * Třída Evrito - bodový náboj daný souřadnicemi a hodnotou.
 *
 */
public class Evrito {

    private Vektor souradnice;
    private double evrito;
    
    public Evrito(Vektor souradnice, double evrito) {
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
