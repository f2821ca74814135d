package Evrito;

/**
 * Třída Plocha obsahuje dvě dvourozměrná pole (intenzity a směry), která slouží pro uložení hodnot vypočtených vlákny.
 * Jednotlivá vlákna tuto třídu využívají společně, každé zapisuje do svých sloupců.
 *
 */
public class Plocha {
	//Rozměry
	private int rozmerX;
	private int rozmerY;
	
	private double[][] intenzity;
	private Vektor[][] smery;
	
	/** 
	 * Konstruktor třídy Plocha, nastaví rozměry a vytvoří pole pro výsledky
	 * @param rozmerX X-ová velikost plochy
	 * @param rozmerY Y-ová velikost plochy
	 */
	public Plocha(int rozmerX, int rozmerY) {
		this.rozmerX = rozmerX;
		this.rozmerY = rozmerY;
		// Both arrays are indexed [x][y], the same way the threads write them.
		intenzity = new double[rozmerX][rozmerY];
		smery = new Vektor[rozmerX][rozmerY];
	}
	
	/**
	 * Synchronizovaná metoda zapisuje data do instance třídy. Používá se ve třídě Delnik.
	 * @param souradnice Odkaz na vektor (drží x a y souřadnici)
	 * @param hodnota Vypočtená hodnota na daných souřadnicích
	 * @param smer Vektor směru na daných souřadnicích
	 * @return True, pokud se data podařilo zapsat
	 */
	public synchronized boolean ZapisHodnotu( Vektor souradnice, double hodnota, Vektor smer ) {
		try{
			intenzity[souradnice.GetX()][souradnice.GetY()] = hodnota;
			smery[souradnice.GetX()][souradnice.GetY()] = smer;
			return true;
		} catch( Exception e ) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Metoda vrací rozměry plochy (x a y) jako vektor.
	 * @return Vektor rozměrů plochy
	 */
	public Vektor GetRozmer() {
		return new Vektor(rozmerX, rozmerY);
	}
	
	public double[][] GetIntenzity() {
		// Returns the internal array itself, so changes made through it change the plane.
		return this.intenzity;
	}
	
	public Vektor[][] GetSmery(){
		return this.smery;
	}
}
