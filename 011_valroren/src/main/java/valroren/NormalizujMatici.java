package valroren;

/**
 * Vlákno, které vydělí jeden řádek matice jejím největším prvkem.
 */
class NormalizujMatici extends Thread {
	
	private int mytag;
	private Matice matice;
	private double[] radek;
	int rozmer;

	NormalizujMatici(int tag, double[] radek, int rozmer, Matice result) {
		mytag = tag;
		matice = result;
		this.radek = radek;
		this.rozmer = rozmer;
	}
	
	/**
	* Vstupní matice požádá o nejvetsi prvek a vydělí jím každou hodnotu v řádku.
	* Následně řádek uloží do matice.
	*/	
	public void run() {
		System.out.println(
			(new StringBuffer(" Normalizuji ")
				.append(mytag)
				.append(". radek.")).toString()
		);
		
		// Divides the shared row in place, e.g. 49 / 98 = 0.5. An all-zero matrix gives 0 / 0 =
		// NaN.
		for (int i=0; i<rozmer; i++)
			radek[i] /= matice.dejNejvetsi();
			
		// This stores the same array that dejRadek returned.
		matice.nastavRadek(mytag, radek);
	}
}
