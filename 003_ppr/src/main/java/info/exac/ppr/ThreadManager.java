package info.exac.ppr;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Manager vlaken pro pocitani hmotnosti kvadru
 */
public class ThreadManager extends Thread {
	
	/** Pocet vlaken */
	private int pocetVlaken;
	/** Velikost pridelovane prace v % */
	private int velikostPrace;
	/** Integracni krok vypoctu */
	private double d;
	/** Cislo funkce objemove hustoty */
	private int jakaFunkce;
	
	/** Rozmery integrovaneho kvadru */
	private Bod3D kvadr = null;
	/** Vlakna, do kterych rozdelujeme intearci */
	private ArrayList<HmotnostThread> vlakna = null;
	
	/** Celkova hmotnost */
	private double hmotnost = 0;
	
	/** Jak velka cast dane je v procentech pridelena zvlaknum */
	private int pridelenaPrace = 0;
	
	/** Indikator ukonceni vypoctu (cten z jineho vlakna) */
	private volatile boolean hotovo = false;
	
	/** Pocatecni cas */
	private long startTime = 0;
	/** Koncovy cas */
	private long endTime = 0;
	
	/**
	 * Konstruktor
	 */
	public ThreadManager(Bod3D kvadr, double d, int jakaFunkce, int pocetVlaken, int velikostPrace) {
		this.kvadr = kvadr;
		this.d = d;
		this.jakaFunkce = jakaFunkce;
		this.pocetVlaken = pocetVlaken;
		this.velikostPrace = velikostPrace;
		
		vlakna = new ArrayList<HmotnostThread>();
		
		// vytvorime vlakna
		vytvorVlakna();
	}
	
	/**
	 * Vytvori pozadovany pocet vlaken
	 */
	private void vytvorVlakna() {
		for (int i = 0; i < pocetVlaken; i++) {
			vlakna.add(new HmotnostThread());
		}
	}
	
	/** Vypise stav manageru na standardni vystup */
	public void vypis() {

		System.out.println("ThreadManager:\trozdeleno "+pridelenaPrace+"%");
		
		for (int i = 0; i < pocetVlaken; i++) {
			vlakna.get(i).vytiskni();
		}
		
		System.out.println();
	}
	/**
	 * Gives the thread the next slab along x, spanning full y and z. With x 20, size 5 and 10%
	 * assigned, the slab is 2 to 3. velikostPrace must be positive or 100% is never reached.
	 */
	private synchronized void pridelPraciVlaknu(int index) {
		HmotnostThread vlakno = vlakna.get(index);
		
		// A slab that would reach 100% ends exactly at kvadr.x. With size 30 the slabs are 0–30,
		// 30–60, 60–90 and 90–100.
		if (pridelenaPrace < 100) {
			// jeste mame neco k rozdeleni

			if (pridelenaPrace + velikostPrace < 100) {
				// pokud novy podil, neni na konci a neprekrocime 100% tak dame danou cast
				vlakno.nastavVypocet(
						pridelenaPrace/100.0 * kvadr.x, 0, 0,
						(pridelenaPrace+velikostPrace)/100.0 * kvadr.x, kvadr.y, kvadr.z,
						d, jakaFunkce);
				vlakno.vypocti();
				
				pridelenaPrace += velikostPrace;
			} else {
				// posledni nedokoncena praci, rozdelime jenom zbytek
				vlakno.nastavVypocet(
						pridelenaPrace/100.0 * kvadr.x, 0, 0,
						kvadr.x, kvadr.y, kvadr.z,
						d, jakaFunkce);
				vlakno.vypocti();
				
				pridelenaPrace = 100;
				
			}
		}
		else {
			// umri is called only on idle threads, so no result is lost.
			vlakno.umri();
		}
	}
	
	public void run() {
		// zacina vypocet
		// zaznamenat cas
		startTime = new GregorianCalendar().getTimeInMillis();
		
		// zacnem s vlakny
		int i = 0;
		// Threads spin in STAV_VYTVORENE until they get work.
		for (i = 0; i < pocetVlaken; i++) {
			vlakna.get(i).start();
		}
		
		// pracovni smycka
		boolean ukoncitSmycku = false;
		// Polls without sleeping and ends only when every thread is STAV_UMIRAJICI, meaning all
		// results are collected. With zero threads it ends at once with mass 0.
		while (!ukoncitSmycku) {
			ukoncitSmycku = true;
			
			// kontrolujem stav vlaken
			int index;
			for (index = 0; index < pocetVlaken; index++) {
				HmotnostThread vlakno = vlakna.get(index);
				
				if (vlakno.getStav() == HmotnostThread.STAV_VYTVORENE) {
					// jeste ma nedostalo praci
					pridelPraciVlaknu(index);
				}
				if (vlakno.getStav() == HmotnostThread.STAV_VYPOCTENE) {
					// spocitalo co mu zadame, vysledek si vemu a zadame prace
					hmotnost += vlakna.get(index).getHmotnost();
					// The result is taken before reassigning, because nastavVypocet zeroes it.
					pridelPraciVlaknu(index);
				}
				
				// kdyz se ma ukoncit tak chceme ukoncit az kdyz i posledni spocte a umre
				// ukoncime cylku jen kdyz vsechna vlakna jsou mrtva
				if (vlakno.getStav() != HmotnostThread.STAV_UMIRAJICI) {
					ukoncitSmycku = false;
				}
			}
		}

		// cas ukonceni vypoctu
		endTime = new GregorianCalendar().getTimeInMillis();
		
		// Set last, so readers see final hmotnost and times.
		hotovo = true;
	}
	
	public boolean isHotovo() {
		return hotovo;
	}
	
	public double getHmotnost() {
		return hmotnost;
	}
	
	public long getCasVypoctu() {
		return (endTime-startTime > 0) ? (endTime-startTime) : 0;
	}
}
