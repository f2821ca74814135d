package valroren;

/**
 * Vlákno, které najde největší a nejmenší prvek jednoho řádku matice.
 */
class NajdiExtremy extends Thread {

	private double[] radek;
	private int tag;
	private int rozmerMatice;
	private Matice matice;
	
	NajdiExtremy(int mtag, double[] radek_matice, int rozmer, Matice matice) {
		tag = mtag;
		radek = radek_matice ; 
		rozmerMatice = rozmer;
		this.matice = matice;
	}

	/**
	* Prohledá vstupní řádek matice (na vstupu jako vektor), najde největší a nejmenší prvek a předá je
	* matici. Matice si z nich ponechává jen celkově největší a nejmenší hodnotu, je tak zajištěn globální
	* nejvetsi a nejmenší prvek matice.
	*/ 
	public synchronized void run(){
		double nejvetsi, nejmensi;
		// Seeding from element 0 lets the loop start at 1; the row must not be empty.
		nejvetsi = nejmensi = radek[0];
		
		System.out.print(
			(new StringBuffer(" Prohledavam ")
				.append(tag)
				.append(". radek.")).toString()
		);
			
		for (int i=1; i < rozmerMatice; i++){
			nejvetsi = radek[i] > nejvetsi ? radek[i] :  nejvetsi;	
			nejmensi = radek[i] < nejmensi ? radek[i] : nejmensi;
		}
		// získané největší a nejmenší hodnoty z řádku předány matici
		matice.nastavNejvetsi(nejvetsi);
		// Each row reports once, so Matice ends with the global extremes.
		matice.nastavNejmensi(nejmensi);
		
		System.out.println(
			(new StringBuffer(" Vysledek ")
				.append(tag)
				.append(": max=")
				.append(nejvetsi)
				.append(" min=")
				.append(nejmensi)).toString()
		);
	}
}
