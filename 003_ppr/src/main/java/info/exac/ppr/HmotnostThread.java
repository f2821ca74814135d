package info.exac.ppr;

/**
 * Vlakno pro integracni vypocet elitka kvadru
 */
public class HmotnostThread extends Thread {
	/** Debugovaci mod */
	public static boolean DEBUG = false;
	
	/** Stav vlakna - vytvoreno, nepocita */
	public static int STAV_VYTVORENE = 1;
	/** Stav vlakna - nastaveno, nepocita */
	public static int STAV_NASTAVENE = 2;
	/** Stav vlakna - pocitame */
	public static int STAV_POCITAJICI = 3;
	/** Stav vlakna - hmotnost je vypocitana */
	public static int STAV_VYPOCTENE = 4;
	/** Stav vlakna - umiram */
	public static int STAV_UMIRAJICI = 5;
	
	/** Stav vlakna (cteny a menen z vice vlaken) */
	private volatile int stav = 0;
	/** Prubeh aktualni prace */
	private int prubeh = 0;
	
	/** Pocet iteraci vypoctu */
	private long iterace = 0;
	
	/** Souradnice, od kteryh zapocita vypocet */
	private double startX = 0.0;
	private double startY = 0.0;
	private double startZ = 0.0;
	/** Souradnice, kterych dosahne vypocet */
	private double konecX = 0.0;
	private double konecY = 0.0;
	private double konecZ = 0.0;
	
	/** Integracni krok */
	private double d = 0.0;
	
	/** Funkce objemove hustoty */
	private FunkceRo funkceRo = null;
	
	/** Hmotnost */
	private double hmotnost = 0;
	
	/**
	 * Konstruktor vlakna
	 */
	public HmotnostThread() {
		// nastavime stav vlakna
		stav = HmotnostThread.STAV_VYTVORENE;
		
		if (DEBUG) System.out.println("Vlakno "+getId()+": Vytvoreno");
	}
	
	/**
	 * Zapne debugovaci mod
	 */
	public void setDebugMode() {
		// DEBUG is static, so this switches logging for every thread, not just this one.
		DEBUG = true;
	}
	/**
	 * Vypne debugovaci mod
	 */
	public void setNormalMode() {
		DEBUG = false;
	}
	
	/**
	 * Nastavi parametry vypoctu
	 */
	public void nastavVypocet(double startX, double startY, double startZ, double konecX, double konecY, double konecZ, double d, int jakaFunkce) {
		this.startX = startX;
		this.startY = startY;
		this.startZ = startZ;
		this.konecX = konecX;
		this.konecY = konecY;
		this.konecZ = konecZ;
		
		this.d = d;
		
		// zalozim funkci objemove hustoty
		this.funkceRo = new FunkceRo(jakaFunkce);
		
		// vynuluju hmotu
		hmotnost = 0;
		
		// nastavime stav vlakna
		stav = HmotnostThread.STAV_NASTAVENE;
		
		if (DEBUG) System.out.println("Vlakno "+getId()+": Nastaveno");
	}
	
	/**
	 * Spusti vypocet - zapne vypoctovou smycku
	 */
	public void vypocti() {
		// nastavime stav vlakna
		stav = HmotnostThread.STAV_POCITAJICI;
		// Must follow nastavVypocet. run picks up STAV_POCITAJICI and computes once.
		prubeh = 0;
	}
	
	/**
	 * Vlaknu nastavi stav, ze se ma zabit
	 */
	public void umri() {
		if (DEBUG) System.out.println("Vlakno "+getId()+": Zabijim se");
		
		// Only ends the loop in run. A calculation already in progress finishes first.
		stav = HmotnostThread.STAV_UMIRAJICI;
	}
	
	/**
	 * Vraci vysledek posledniho vypoctu
	 */
	public double getHmotnost() {
		return hmotnost;
	}
	
	/**
	 * Vraci stav vlakna
	 */
	public int getStav() {
		return stav;
	}
	
	/** Vraci aktualni prubeh vypoctu v % */
	public int getPrubeh() {
		return prubeh;
	}
	
	/** vytiskne stav vlakna na standardni vystup */
	public void vytiskni() {
		
		System.out.println("Vlakno "+getId()+":\tprubeh "+prubeh+"%\t m = "+hmotnost+"\t"+getState()+"("+getStav()+")");
	}
	
	/**
	 * Vypocet integralu
	 */
	private void vypocet() {
		// zacneme vypocet hmotnosti pro kvadr
		iterace = 0;
		
		if (DEBUG) System.out.println("Vlakno "+getId()+": Zacatek vypoctu");
		// vypocet integralu
		double x;
		double y;
		double z;
		// Midpoint rule: one cell of side d starts at every coordinate below konec, and the last one
		// is cut at konec. For example, 0 to 1 with d 0.3 gives cells at 0, 0.3, 0.6 and 0.9, the
		// last 0.1 wide.
		for (x = startX; x < konecX; x += d) {
			for (y = startY; y < konecY; y += d) {
				for (z = startZ; z < konecZ; z += d) {
					// vypocteme hmotnost
					double dx = Math.min(d, konecX-x), dy = Math.min(d, konecY-y), dz = Math.min(d, konecZ-z);
					double dM = dx * dy * dz * funkceRo.getRo(x+dx/2, y+dy/2, z+dz/2);
					// Accumulates across calls and is reset only in nastavVypocet, so the result
					// must be read before new work is set.
					hmotnost += dM;
					iterace++;
				}
			}
			
			// Percent of the x range done. For example, startX 0, konecX 10 and x 5 give 50. The
			// body runs only when x < konecX, so the divisor is nonzero.
			prubeh = (int)( ( x-startX ) / ( (konecX-startX)/100.0 ) );
		}
		// The last x is below konecX, so 100 is set explicitly. The state is set to STAV_VYPOCTENE
		// only after the sum is final; this volatile write makes hmotnost visible to the manager.
		prubeh = 100;
		
		// nastavime stav vlakna
		stav = HmotnostThread.STAV_VYPOCTENE;
		
		if (DEBUG) System.out.println("Vlakno "+getId()+": Konec vypoctu (iteraci "+iterace+")");
	}

	/**
	 * Pracovni smycka vlakna
	 */
	public void run() {
		// Busy-waits without sleeping; vypocet sets STAV_VYPOCTENE, so each assignment is computed
		// only once.
		if (DEBUG) System.out.println("Vlakno "+getId()+": Start pracovni smycky");
		
		// nastartujeme vlakno ve weecne smycce
		while (stav != HmotnostThread.STAV_UMIRAJICI) {
			if (stav == HmotnostThread.STAV_POCITAJICI) {
				// zacneme s vypoctem hmotnosti
				vypocet();
			}
		}
		
		if (DEBUG) System.out.println("Vlakno "+getId()+": Konec smycky, konec vlakna");
	}
}
