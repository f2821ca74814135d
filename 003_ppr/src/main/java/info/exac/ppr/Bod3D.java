package info.exac.ppr;

/**
 * Bod v prostoru; Hlavni jim zadava rozmery kvadru
 */
public class Bod3D {
	/** Souradnice bodu */
	public double x;
	public double y;
	public double z;
	
	public Bod3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
