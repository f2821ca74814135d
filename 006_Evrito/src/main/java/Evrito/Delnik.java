package Evrito;

import java.util.ArrayList;

/**
 * Třída Delnik - vlákno, které spočítá intenzity a směry pro přidělené sloupce plochy.
 *
 */
public class Delnik extends Thread {
	//Instance odkazu na model, přístup do plochy, náboje a prostředí.
	private Model model;
	/**
	 * True means each entry of sloupce is an x index and j runs over y, otherwise the reverse.
	 */
	private boolean jeX;
	private ArrayList sloupce;
	private int pocet;
	
	/** 
	 * Konstruktor třídy Delnik
	 * @param model Odkaz na model
	 * @param sloupce Seznam sloupců plochy, které vlákno spočítá
	 * @param pocet Počet bodů v jednom sloupci
	 * @param jeX True, pokud seznam obsahuje x-ové souřadnice, jinak y-ové
	 */
	public Delnik(Model model, ArrayList sloupce, int pocet, boolean jeX) {
		this.model = model;
		this.jeX = jeX;
		this.sloupce = sloupce;
		this.pocet = pocet;
	}
	
	/**
	 * Spuštění vlákna - pro každý přidělený sloupec spočítá intenzitu a směr ve všech jeho bodech
	 * a zapíše je do plochy.
	 */
	public void run() {
		// Every thread gets its own column indices, so no two threads write the same cell of
		// Plocha.
		for( int i = 0; i < sloupce.size(); i++) {
			int sloupec = ((Integer)sloupce.get(i)).intValue();
			for( int j = 0; j < pocet; j++ ) {
				Vektor vektor;
				if( jeX ) {
					// Both branches build a point in the plane z = 0, so only the charge has a
					// height.
					vektor = new Vektor(sloupec, j);
				} else {
					vektor = new Vektor(j, sloupec);
				}				
				model.GetPlocha().ZapisHodnotu(vektor, SpoctiIntenzitu(vektor.GetX(), vektor.GetY()), SpoctiSmer(vektor.GetX(), vektor.GetY()));
			}
		}
	}
	
	/**
	 * Metoda provede výpočet intenzity v daném bodě.
	 * @param x X-ová souřadnice bodu
	 * @param y Y-ová souřadnice bodu
	 * @return Vypočtenou intenzitu
	 */	
	private double SpoctiIntenzitu( int x, int y ) {
		//Nejprve vypočte vzdálenost mezi nábojem a bodem
		double dx = x - model.GetEvrito().GetSouradnice().GetX();
		double dy = y - model.GetEvrito().GetSouradnice().GetY();
		// Distance from the charge to the point, with the charge's height included. For example, a
		// charge at (0, 0, 3) and a point (4, 0) give dx = 4, dy = 0 and polomer = 5.
		double polomer = Math.sqrt(dx*dx + dy*dy + ( model.GetEvrito().GetSouradnice().GetZ() * model.GetEvrito().GetSouradnice().GetZ() ) );
		//Vlastní výpočet
		double konst;
		konst=(4*Math.PI*model.GetEpsilon_r())*model.epsilon;
		// The sign of the charge is ignored, so the value is always non-negative. If polomer is 0
		// (charge at height 0 sitting on a grid point), the double division yields Infinity, or
		// NaN for a zero charge.
		double intenzita = Math.abs(model.GetEvrito().GetEvrito())/(konst*polomer*polomer);
		System.out.println(""+x+" "+y+" "+intenzita+" "+Math.abs(model.GetEvrito().GetEvrito())+" "+konst+" "+polomer);
		return intenzita;
	}
	
	/** 
	 * Metoda vypočte vektor směru pro daný bod
	 * @param x X-ová souřadnice daného bodu
	 * @param y Y-ová souřadnice daného bodu
	 * @return Vypočtený vektor směru
	 */
	private Vektor SpoctiSmer(int x, int y) {
		// Points from the charge to the point. The z part is minus the charge's height because the
		// point lies at z = 0.
		return new Vektor(x - model.GetEvrito().GetSouradnice().GetX(), y - model.GetEvrito().GetSouradnice().GetY(), 0 - model.GetEvrito().GetSouradnice().GetZ());
	}
}
