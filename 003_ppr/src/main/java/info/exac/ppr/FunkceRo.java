package info.exac.ppr;

/**
 * Trida pro funkci objemove hustoty
 */
public class FunkceRo {
	/** Konstanta pro "ro(x, y, z) = 1" */
	public static final int RO_KONSTANTNI_1 = 1;
	/** Konstanta pro "ro(x, y, z) = x" */
	public static final int RO_PROMENNA_X = 2;
	/** Konstanta pro "ro(x, y, z) = x+y+z" */
	public static final int RO_PROMENNA_XYZ = 3;

	/** Cislo vybrane funkce objemove hustoty */
	private int druhFunkce = 0;
	
	public FunkceRo(int druhFunkce) {
		this.druhFunkce = druhFunkce;
	}
	
	/**
	 * Density at the given point. Numbers other than the RO_ constants give 0.
	 */
	public double getRo(double x, double y, double z) {
		double ro = 0;
		
		switch (druhFunkce) {
		case RO_KONSTANTNI_1:
			ro = 1;
			break;
		case RO_PROMENNA_X:
			ro = x;
			break;
		case RO_PROMENNA_XYZ:
			ro = x+y+z;
		}
		
		return ro;
	}
}
