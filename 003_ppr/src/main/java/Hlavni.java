/*
 * Reads seven command-line arguments (box dimensions, integration step, density function number,
 * thread count and work share in percent), echoes them and passes them to a ThreadManager that
 * computes the box mass on worker threads. Main starts the manager thread, then polls it once a
 * second and prints progress until its completion flag is set. It then prints the total mass and
 * the elapsed milliseconds. With any other argument count it prints usage and returns without
 * computing.
 */
import info.exac.ppr.Bod3D;
import info.exac.ppr.FunkceRo;
import info.exac.ppr.ThreadManager;

public class Hlavni {
	public static void main (String[] args) {
		// kontrola poctu argumentu
		if (args.length != 7) {
			System.out.println();
			System.out.println("Integralni vypocet hmotnosti kvadru");
			System.out.println("===================================");
			System.out.println();
			System.out.println("Semestralni prace na PPR");
			System.out.println("Petr Svoboda\tZ00000");
			System.out.println("autor@projekt.example\twww.projekt.example");
			System.out.println();
			System.out.println("Musite zadat celkem 7 argumentu prikazove radky. Musite zadat");
			System.out.println();
			System.out.println("javac Hlavni <x> <y> <z> <d> <c. funkce> <pocet vlaken> <velikost prace>");
			System.out.println("   <x> <y> <z>      - rozmery kvadru");
			System.out.println("   <d>              - integracni krok pro vsechny osy");
			System.out.println("   <c. funkce>      - cislo funkce hustoty 1, 2, nebo 3");
			System.out.println("                         1 - ro(x, y, z) = 1");
			System.out.println("                         2 - ro(x, y, z) = x");
			System.out.println("                         3 - ro(x, y, z) = x+y+z");
			System.out.println("   <pocet vlaken>   - pocet vlaken, do kterych rozdelujeme ulohu");
			System.out.println("   <velikost prace> - v % dil pridelovane prace vlaknu");
			System.out.println();
			System.out.println("napr.:");
			System.out.println("javac Hlavni 20 10 1 0.005 1 5 5");
			return;
		}
		
		System.out.println();
		System.out.println("Integralni vypocet hmotnosti kvadru");
		System.out.println("===================================");
		System.out.println();
		System.out.println("Semestralni prace na PPR");
		System.out.println("Petr Svoboda\tZ00000");
		System.out.println("autor@projekt.example\twww.projekt.example");
		System.out.println();
		
		// do doublu prevedeme x, y, z souradnice druheho uzlu (kvadru) 
		double x = Double.parseDouble(args[0]);
		// Non-numeric arguments make parseDouble or parseInt throw NumberFormatException, which
		// ends main before any thread starts.
		double y = Double.parseDouble(args[1]);
		double z = Double.parseDouble(args[2]);
		System.out.println("Rozmery kvadru (x, y, z): " + x + ", " + y + ", " + z);
		
		// do doublu prevedeme integracni krok
		double d = Double.parseDouble(args[3]);
		System.out.println("Integracni krok: " + d);
		
		// cislo funkce objemove hustoty
		int jakaFunkce = Integer.parseInt(args[4]);
		System.out.print("Funkce hustoty: ");
		// An unknown number only prints "neznama": the computation still runs, and FunkceRo then
		// gives density 0, so the mass comes out 0.
		switch (jakaFunkce) {
		case FunkceRo.RO_KONSTANTNI_1:
			System.out.println("ro(x, y, z) = 1");
			break;
		case FunkceRo.RO_PROMENNA_X:
			System.out.println("ro(x, y, z) = x");
			break;
		case FunkceRo.RO_PROMENNA_XYZ:
			System.out.println("ro(x, y, z) = x+y+z");
			break;
		default:
			System.out.println("neznama");
			break;
		}

		// pocet vlaken, do kterych rozdelujeme ulohu
		int pocetVlaken = Integer.parseInt(args[5]);
		System.out.println("Pocet vlaken: " + pocetVlaken);
		
		// velikost pridelovane prace
		int velikostPrace = Integer.parseInt(args[6]);
		// The share is a percentage of the x extent handed out per job; for example x 20 with 5%
		// gives slabs 0–1, 1–2 and so on up to 19–20, twenty jobs spread over the threads.
		System.out.println("Velikost pridelovane prace: "+velikostPrace+"%");

		System.out.println();
		
		// vytvorime objekt kvadru
		Bod3D kvadr = new Bod3D(x, y, z);
		
		// vytvorime si manager vlaken
		ThreadManager tm = new ThreadManager(kvadr, d, jakaFunkce, pocetVlaken, velikostPrace);
		// The manager must be started before polling, because isHotovo only turns true at the end
		// of its run method.
		tm.start();
		
		// pockame na finalni vysledek, kazdou sekundu vypiseme stav
		while (!tm.isHotovo()) {
			tm.vypis();
			try {
				// An interrupted sleep is ignored and the loop simply polls again.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// nic nedelam
			}
		}
		
		// This read follows the volatile hotovo flag, so the mass and times the manager wrote
		// before setting it are visible here.
		System.out.println("\nCelkova hmotnost: " + tm.getHmotnost());
		System.out.println("Cas vypoctu: " + tm.getCasVypoctu() + "ms");

	}
}
