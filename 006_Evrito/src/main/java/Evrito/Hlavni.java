/*
 * Command-line entry point that checks the eight arguments, builds a Model from a charge, an area
 * and the medium's parameters, and runs the calculation. Validation has to finish before parsing,
 * because the parsing in the constructor has no error handling of its own. On any bad input the
 * program exits from inside TestujArgumenty. After printing the inputs, the constructor calls
 * vypocti, which fills the area using worker threads and measures the run time. Only after that
 * does it call VypisVysledky, which writes the HTML report from those results.
 */
package Evrito;

/**
 * Třída Hlavni - zkontroluje argumenty, vytvoří model a spustí výpočet a výpis výsledků.
 *
 */
public class Hlavni {
    
    /** Set once the usage has been printed for a wrong argument. */
    private boolean chybneArgumenty = false;
    
    /** 
     * Konstruktor, který zkontroluje argumenty, vytvoří model s nábojem a plochou a spustí výpočet
     * @param args Argumenty pro konfiguraci aplikace, jejich počet a typ je testován
     */
    public Hlavni(String []args) {
        // This call returns only if exactly eight values were given and all of them parse;
        // otherwise the process has already exited, so the parsing below cannot throw
        // NumberFormatException or index past the array.
        TestujArgumenty(args);
        // The arguments are, in order: charge x, y and z, charge value, area x and y sizes,
        // epsilon_r and thread count. For example, 0 0 1 1e-9 10 20 1 4 puts a charge of 1e-9 at
        // [0, 0, 1] over a 10x20 area calculated by 4 threads. The charge value and epsilon_r are
        // parsed as float and widened to double.
        Model m = new Model(new Evrito(
        		new Vektor(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2])),
        		Float.parseFloat(args[3])
        		), new Plocha(
        		Integer.parseInt(args[4]),
        		Integer.parseInt(args[5])
        		), Float.parseFloat(args[6]), Integer.parseInt(args[7]));
        System.out.println("Program vypo\u010dte intenzitu pro zadanou plochu, parametry prost\u0159ed\u00ed a n\u00e1boj.\n");
        System.out.println("Sou\u0159adnice n\u00e1boje: ["+args[0]+", "+args[1]+", "+args[2]+"]");
        System.out.println("Hodnota n\u00e1boje: "+args[3]+"C");
        System.out.println("Velikost plochy: "+args[4]+"x"+args[5]);
        System.out.println("Relativn\u00ed permeabilita: "+args[6]);
        System.out.println("Po\u010det proces\u016f: "+args[7]+"\n");
        // vypocti must run first, because it fills the area's intensities and directions and sets
        // the run time that VypisVysledky writes out.
        m.vypocti();
        m.VypisVysledky();
    }
    
    /**
     * Metoda testuje, zda byly zadány všechny argumenty, a zda jsou ve správném tvaru.
     * @param args Argumenty pro konfiguraci aplikace
     */
    private void TestujArgumenty(String []args) {
        // Each value is checked separately, so every malformed one gets its own message followed
        // by the full usage text, instead of the checks stopping at the first error.
        if(args.length == 8) {
            try{
                Integer.parseInt(args[0]); 
            } catch(NumberFormatException nfe) {
                System.out.println("\nX-ov\u00e1 sou\u0159adnice n\u00e1boje mus\u00ed b\u00fdt typu integer");
                VypisArgumenty();
            }
            try{
                Integer.parseInt(args[1]); 
            } catch(NumberFormatException nfe) {
                System.out.println("\nY-ov\u00e1 sou\u0159adnice n\u00e1boje mus\u00ed b\u00fdt typu integer");
                VypisArgumenty();
            }
            try{
                Integer.parseInt(args[2]); 
            } catch(NumberFormatException nfe) {
                System.out.println("\nZ-ov\u00e1 sou\u0159adnice n\u00e1boje mus\u00ed b\u00fdt typu integer");
                VypisArgumenty();
            }
            try{
                // This is checked with Double.parseDouble; Float.parseFloat in the constructor
                // accepts the same number syntax.
                Double.parseDouble(args[3]); 
            } catch(NumberFormatException nfe) {
                System.out.println("\nHodnota n\u00e1boje mus\u00ed b\u00fdt typu float");
                VypisArgumenty();
            }
            try{
                Integer.parseInt(args[4]); 
            } catch(NumberFormatException nfe) {
                System.out.println("\nX-ov\u00e1 velikost plochy mus\u00ed b\u00fdt typu integer");
                VypisArgumenty();
            }
            try{
                Integer.parseInt(args[5]); 
            } catch(NumberFormatException nfe) {
                System.out.println("\nY-ov\u00e1 velikost plochy mus\u00ed b\u00fdt typu integer");
                VypisArgumenty();
            }
            try{
                Double.parseDouble(args[6]); 
            } catch(NumberFormatException nfe) {
                System.out.println("\nRelativn\u00ed permeabilita mus\u00ed b\u00fdt typu float");
                VypisArgumenty();
            }
            try{
                Integer.parseInt(args[7]); 
            } catch(NumberFormatException nfe) {
                System.out.println("\nPo\u010det vl\u00e1ken mus\u00ed b\u00fdt typu integer");
                VypisArgumenty();
            }
            // After every malformed value is reported, the program stops as for a wrong count.
            if(chybneArgumenty) System.exit(0);
        } else {
            // Any count other than eight, including no arguments at all, prints the usage and ends
            // the program with status 0 before any element of args is read.
            System.out.println("Chybn\u00fd po\u010det argument\u016f");
            VypisArgumenty();
            System.exit(0);
        }
    }
    
    /**
     * Metoda vypíše příkaz pro spuštění aplikace a popis jejích parametrů
     */
    private void VypisArgumenty() {
        // Every failing check calls this method, so setting the flag here lets TestujArgumenty
        // exit once all checks have run.
        chybneArgumenty = true;
        System.out.println("java -jar evrito.jar evrito_x evrito_y evrito_z hodnota_naboje plocha_x plocha_y relativni_permeabilita pocet_vlaken");
        System.out.println("\nevrito_x\t\t\tx-ov\u00e1 sou\u0159adnice n\u00e1boje");
        System.out.println("evrito_y\t\t\ty-ov\u00e1 sou\u0159adnice n\u00e1boje");
        System.out.println("evrito_z\t\t\tz-ov\u00e1 sou\u0159adnice n\u00e1boje");
        System.out.println("hodnota_naboje\t\thodnota n\u00e1boje");
        System.out.println("plocha_x\t\tx-ov\u00fd rozm\u011br plochy");
        System.out.println("plocha_y\t\ty-ov\u00fd rozm\u011br plochy");
        System.out.println("relativni_permeabilita\thodnota relativn\u00ed permeability");
        System.out.println("pocet_vlaken\t\tpo\u010det vl\u00e1ken, kter\u00e1 se maj\u00ed vytvo\u0159it");
    }
    
    /**
     * All configuration comes from the command line, and all the work happens inside the Hlavni
     * constructor.
     */
    public static void main(String []args) {
        new Hlavni(args);
    }
}
