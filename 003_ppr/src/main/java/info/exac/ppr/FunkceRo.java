package info.exac.ppr;

/**
 * Trida pro funkci objemove hustoty
 */
public class FunkceRo {
	/** Konstanta pro "ro(x, y, z) = 1" */
	public static int RO_KONSTANTNI_1 = 1;
	/** Konstanta pro "ro(x, y, z) = x" */
	public static int RO_PROMENNA_X = 2;
	/** Konstanta pro "ro(x, y, z) = x+y+z" */
	public static int RO_PROMENNA_XYZ = 3;

	/** Cislo vybrane funkce objemove hustoty */
	private int druhFunkce = 0;
	
	public FunkceRo(int druhFunkce) {
		this.druhFunkce = druhFunkce;
	}
	
	/**
	 * Density at the given point. Cases 1 to 3 match the RO_ constants; any other number gives 0.
	 */
	public double getRo(double x, double y, double z) {
		double ro = 0;
		
		switch (druhFunkce) {
		case 1:
			ro = 1;
			break;
		case 2:
			ro = x;
			break;
		case 3:
			ro = x+y+z;
		}
		
		return ro;
	}
}
