package valroren;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

/**
 * Čtvercová matice náhodných čísel, která si pamatuje svůj největší a nejmenší prvek.
 */
class Matice {

	/**
	 * Each row array is also handed to one worker thread, which reads it and later divides it in
	 * place.
	 */
	private double matice[][];
	private int rozmer = 3;
	/**
	 * Generated values are never negative, so the first reported row maximum always replaces this
	 * -1.
	 */
	private double nejvetsiPrvek = -1;
	/**
	 * -1 means no minimum reported yet; nastavNejmensi relies on that.
	 */
	private double nejmensiPrvek = -1;
	public int RAND_MAX = 99;
	
	Matice (int rozmer) {
		this.rozmer = rozmer;
		generujMatici();
	}
	
	double dejNejvetsi() {
		return nejvetsiPrvek;
	}
	
	double[] dejRadek(int radek) {
		return matice[radek];
	}
	
	void nastavRadek(int cisloRadku, double[] radek) {
		matice[cisloRadku] = radek;
	}
	
	synchronized void nastavNejvetsi(double nejvetsi) {
		// Synchronized because every search thread reports its row maximum concurrently; only the
		// larger value is kept.
		nejvetsiPrvek = nejvetsiPrvek > nejvetsi ? nejvetsiPrvek : nejvetsi;
	}
	
	synchronized void nastavNejmensi(double nejmensi) {
		// Without this, min(-1, x) would keep -1 for every nonnegative row minimum.
		if (nejmensiPrvek == -1)
			nejmensiPrvek = nejmensi;
		nejmensiPrvek = nejmensiPrvek < nejmensi ? nejmensiPrvek : nejmensi;
	}
	
	void tiskniNejvetsi(RandomAccessFile soubor) throws IOException {
		String text = (new StringBuffer(" - nejvetsi prvek: ")
						.append(nejvetsiPrvek)
						.append("\r\n")).toString();
		System.out.print(text);
		// writeUTF prefixes each string with a two-byte length, so the file does not hold plain
		// text.
		soubor.writeUTF(text);
	}
	
	void tiskniNejmensi(RandomAccessFile soubor) throws IOException {
		String text = (new StringBuffer(" - nejmensi prvek: ")
						.append(nejmensiPrvek)
						.append("\r\n")).toString();
		System.out.print(text);
		soubor.writeUTF(text);
	}
	
	/**
	* Vygeneruje matici daného rozměru a vyplní každý prvek pseudonáhodným číslem z rozsahu 0 až RAND_MAX - 1.
	*/
	void generujMatici() {
		Random generator = new Random();
		this.matice = new double[rozmer][rozmer];
		for (int i=0; i < rozmer; i++) {
			for (int j=0; j < rozmer; j++) {
				// nextInt(99) yields 0 to 98, which fits the two-digit "00" format.
				matice[i][j] = generator.nextInt(RAND_MAX);
			}
		}
	}
	
	/**
	* Vytiskne matici do konzole a do zadaného souboru ve formátu nastaveném parametrem 'par'.
	* Lze nastavit celočíselný formát 00 nebo formát se dvěma desetinnými místy 0.00.
	*/
	void vytiskniMatici(RandomAccessFile soubor, int par) throws IOException {
		// par must be 0 or 1; any other value leaves formatter null.
		NumberFormat formatter = null;
		
		// nastavení formátu podle parametru
		switch (par) {
			case 0:		formatter = new DecimalFormat("00");
						break;
			case 1:		formatter = new DecimalFormat("0.00");
						break;
		}

		// tisk řádků
		for (int i=0; i < rozmer; i++) {
			for (int j=0; j < rozmer; j++) {
				String text = (new StringBuffer(" ")
								.append(formatter.format(matice[i][j])	)
								.append(" ")).toString();
				System.out.print(text);
				soubor.writeUTF(text);
			}
			System.out.println();
			// writeChars writes two bytes per character and no length prefix.
			soubor.writeChars("\r\n");
		}
	}

}
