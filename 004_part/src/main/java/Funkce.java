/**
 * Density functions. Worker picks them by functionType 0, 1 and 2, in this order.
 */
public class Funkce {

    /**
     * Hustota ro - jednička
     */

    public static double ro1(double x,double y,double z){
        return 1.0;
    }

    /**
     * Hustota ro - souřadnice x
     */
    public static double roX(double x,double y,double z){
        return x;
    }

    /**
     * Hustota ro - součet souřadnic x + y + z
     */
    public static double roXYZ(double x,double y,double z){
        return x+y+z;
    }

}
