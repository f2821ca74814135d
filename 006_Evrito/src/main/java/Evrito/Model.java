package Evrito;

import java.util.ArrayList;
import java.util.Date;

/**
 * Třída Model - drží náboj, plochu a parametry prostředí a řídí paralelní výpočet pomocí vláken.
 *
 */
public class Model {
    //Odkazy na plochu a náboj, parametry prostředí a počet vláken
    private Plocha plocha;
    private Evrito evrito;
    public final double epsilon=1.2556e-06;
    private double epsilon_r;
    private int pocetProcesu;
    private long casBehu;
    
    /**
     * Konstruktor třídy Model, uloží instance náboje a plochy a parametry výpočtu.
     * @param evrito Instance náboje
     * @param plocha Instance plochy
     * @param epsilon_r Relativní permeabilita
     * @param pocetProcesu Počet vytvořených vláken
     */
    public Model(Evrito evrito, Plocha plocha, double epsilon_r, int pocetProcesu ) {
        this.evrito=evrito;
        this.plocha=plocha;
        this.epsilon_r=epsilon_r;
        this.pocetProcesu=pocetProcesu;
    }
   public double GetEpsilon_r(){
        return this.epsilon_r;
    }
    /**
     * Metoda rozdělí sloupce plochy mezi vlákna, spustí je, počká na jejich dokončení a změří čas běhu výpočtu.
     */
    public void vypocti(){
    	
    	// Set to match the axis that was split, and passed to each Delnik so it knows which
    	// coordinate its list holds.
    	boolean x = true; //zda se sloupce berou podle souřadnice x, nebo y
    	int pocetItemu = 0;
    	//seznam sloupcu plochy pro vlakna
    	ArrayList[] seznamySloupcu = new ArrayList[pocetProcesu];
    	//inicializace
    	for( int i = 0; i < pocetProcesu; i++ ) {
    		seznamySloupcu[i] = new ArrayList();
    	}
    	// The longer axis is split so the work divides more evenly. When both sides are equal, the
    	// x axis is split.
    	if(plocha.GetRozmer().GetX() < plocha.GetRozmer().GetY()) {
    		//sloupce se rozdeli podle delsi osy y, vlaknum postupne dokola
    		int vlakno = 0;
    		// Round-robin split. For example, 5 columns and 2 threads give [0, 2, 4] and [1, 3]. A
    		// thread count of 0 leaves nothing to hand out, and a negative count fails when the
    		// array is created.
    		for(int i = 0; i < plocha.GetRozmer().GetY(); i++) {
    			seznamySloupcu[vlakno].add(new Integer(i));
    			if(vlakno == pocetProcesu-1) {
    				vlakno = 0;
    			} else {
    				vlakno++;
    			}
    		}
    		x = false;
    		// Number of points in each column, which is the length of the axis that was not split.
    		pocetItemu = plocha.GetRozmer().GetX();
    	} else {
    		//sloupce se rozdeli podle osy x, vlaknum postupne dokola
    		int vlakno = 0;
    		for(int i = 0; i < plocha.GetRozmer().GetX(); i++) {
    			seznamySloupcu[vlakno].add(new Integer(i));
    			if(vlakno == pocetProcesu-1) {
    				vlakno = 0;
    			} else {
    				vlakno++;
    			}
    		}
    		x = true;
    		pocetItemu = plocha.GetRozmer().GetY();
    	}
        //Ulozit cas
		Date zacatek = new Date();        
		// casBehu holds the start time in ms here, and becomes the elapsed time after the joins.
		casBehu = zacatek.getTime();
        Delnik[] delnici = new Delnik[pocetProcesu];
        //Spawn processes
        for( int i = 0; i < pocetProcesu; i++ ) {
        	delnici[i] = new Delnik(this,seznamySloupcu[i], pocetItemu, x);
            delnici[i].start();
            System.out.println("Vl\u00e1kno \u010d\u00edslo "+(i+1)+" spu\u0161t\u011bno");
        }
        try {
            for( int i = 0; i < delnici.length; i++ ) {
            	// Threads are joined in the order they were started, so every "ended" message
            	// appears only after all earlier threads have ended. An interrupt stops the
            	// waiting for the remaining threads.
            	delnici[i].join();
                System.out.println("Vl\u00e1kno \u010d\u00edslo "+(i+1)+" ukon\u010deno");
            }
        } catch( InterruptedException e ) {
            e.printStackTrace();
        }
		Date konec = new Date();        
		casBehu = konec.getTime() - casBehu;
		System.out.println("\n\u010cas b\u011bhu v\u00fdpo\u010dtu: "+casBehu);
    }
        
    /**
     * Metoda vrací instanci náboje.
     * @return Instance náboje
     */
    public Evrito GetEvrito() {
        return this.evrito;
    }
    
    /**
     * Metoda vrací instanci plochy.
     * @return Instance plochy
     */
    public Plocha GetPlocha() {
        return this.plocha;
    }
    
    public void VypisVysledky() {
    	//Ulozit vysledky do souboru
        TextExport te = new TextExport(this);
        te.UlozData();
    }
    
    public int GetPocetProcesu() {
    	return pocetProcesu;
    }
    
    public long GetCasBehu() {
    	return casBehu;
    }
}
