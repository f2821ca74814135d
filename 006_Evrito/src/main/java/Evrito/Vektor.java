package Evrito;

/**
 * Třída Vektor - celočíselný bod nebo vektor; bod plochy leží v rovině z = 0.
 *
 */
public class Vektor {

    private int x;
    private int y;
    private int z;
    
    /**
     * Bod plochy (z = 0)
     */
    public Vektor(int x, int y) {
        this(x, y, 0);
    }
    
    public Vektor(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    public int GetX() {
        return this.x;
    }
    
    public int GetY() {
        return this.y;
    }
    
    public int GetZ() {
        return this.z;
    }
}
