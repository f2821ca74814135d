package valroren;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Hlavní třída programu: vytvoří matici, vlákny najde její extrémy a normalizuje ji.
 */
public class PPR {

	/**
	* Vstupní funkce
	*
	* @param argv vstupni argumenty
	*/
	public static void main(String[] argv) throws IOException {
		// výchozí počet vláken a zároveň rozměr matice
		int pocetDelniku = 3;
		
		// výstupní texty
		String nadpisVysledek;
		String popisMatice;
		
		// záhlaví vstupní matice
		String text;
		
		
		// kontrola počtu argumentů
		if (argv.length > 1) {
			System.out.println("zadejte pouze jeden argument");
			return;
		}
		// kontrola formátu argumentu
		else if (argv.length == 1) {
			try {
				// A non-numeric argument makes valueOf throw NumberFormatException.
				pocetDelniku = Integer.valueOf(argv[0]).intValue();
				// The value is both the thread count and the matrix size, one thread per row.
				if (pocetDelniku < 2 ) {
					System.out.println("hodnotu argumentu zadejte > 1");
					return;
				}
			}
			catch (NumberFormatException e) {
				System.out.println("zadejte ciselny format argumentu");
				return;
			}
		}
		
		NajdiExtremy hledaciVlakna[] = new NajdiExtremy[pocetDelniku];
		NormalizujMatici normalizacniVlakna[] = new NormalizujMatici[pocetDelniku];
		
		// inicializace matice uložené do pole matice
		Matice matice = new Matice(pocetDelniku);
		
		// aktualizování výstupního souboru
		File soubor = new File("out.txt");
		// Mode "rw" does not truncate an existing file, so a shorter run would leave old bytes at
		// the end.
		if (soubor.exists())  soubor.delete();
		RandomAccessFile vystupniSoubor = new RandomAccessFile("out.txt", "rw");
		
		text = (new StringBuffer("+---------------------+\r\n"
								+ "| VSTUPNI MATICE ")
							.append(pocetDelniku)
							.append("x")
							.append(pocetDelniku)
							.append("  |\r\n")
							.append("+---------------------+\r\n")).toString();
		
		
		// výpis vstupní matice na konzoli a do výstupního souboru
		System.out.print(text);
		vystupniSoubor.writeUTF(text);
		// Format 0 prints the integer inputs, which are 0 to 98.
		matice.vytiskniMatici(vystupniSoubor, 0);

		System.out.println("+---------------------+");
		System.out.println("| PROHLEDAVANI MATICE |");
		System.out.println("+---------------------+");
		// v zadaném počtu vláken pro každý řádek matice najdeme extrémy - zároveň se
		// tyhle extrémy zapisují do struktury matice
		for (int i=0; i < pocetDelniku; i++) {
			hledaciVlakna[i] = new NajdiExtremy(i, matice.dejRadek(i), pocetDelniku, matice);
			hledaciVlakna[i].start();
		}
			
		// čekáme na dokončení běhů všech vláken
		for (int i=0; i < pocetDelniku; i++) {
			try {
				hledaciVlakna[i].join();
			}
			catch (InterruptedException e) {
				System.out.println("Vlakno preruseno!");
			} 	
		}

		System.out.println("+---------------------+");
		System.out.println("| NORMALIZACE MATICE  |");
		System.out.println("+---------------------+");
		// po nalezení největšího prvku matice můžeme spustit normalizační vlákna,
		// která načtou řádek z matice a vykonají nad ním operaci normalizace
		for (int i=0; i < pocetDelniku; i++) {
			// Each thread gets a different row, so no two threads write to the same array.
			normalizacniVlakna[i] = new NormalizujMatici(i, matice.dejRadek(i), pocetDelniku, matice);
			normalizacniVlakna[i].start();
		}
			
		// opět čekáme na dokončení běhů všech normalizačních vláken
		for (int i=0; i < pocetDelniku; i++) {
			try {
				normalizacniVlakna[i].join();
			}
			catch (InterruptedException e) {
				System.out.println("Vlakno preruseno!");
			} 	
		}
		
		// vypsání výstupní matice
		nadpisVysledek = "+---------------------+\r\n"
						+ "| VYSLEDEK            |\r\n"
						+ "+---------------------+\r\n";
						
		popisMatice = 	" - normalizovana matice:\r\n";

		System.out.print(nadpisVysledek);
		vystupniSoubor.writeUTF(nadpisVysledek);
		// zapíšeme informaci o nejmenším a nejvetším prvku původní matice
		matice.tiskniNejmensi(vystupniSoubor);
		matice.tiskniNejvetsi(vystupniSoubor);
		
		System.out.print(popisMatice);
		vystupniSoubor.writeUTF(popisMatice);
		// Format 1 fits the normalized values 0 to 1, e.g. 0.50. The largest element prints as
		// 1.00.
		matice.vytiskniMatici(vystupniSoubor, 1);
		vystupniSoubor.close();

	}	// main
}	// PPR
