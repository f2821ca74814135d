/*
 * Reads nine arguments into a Zpracovani and prints usage when one fails to parse or
 * checkAttributes refuses them. Otherwise it runs a Farmer thread, waits for it, and prints and
 * logs the settings, the result and the elapsed time.
 */
import java.io.IOException;

/**
 * Start: mass of a block by a Farmer and its Workers, logged to hmotnost.log.
 */
public class Hlavni {
    
    public static void main(String[] args){
        Zpracovani zpracovani=null;
        // Any argument count other than nine leaves zpracovani null, which leads to the usage
        // text.
        if(args.length==9){
            try{
                zpracovani=new Zpracovani(new Kvadr(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2])));
                zpracovani.setDx(Double.parseDouble(args[3]));
                zpracovani.setDy(Double.parseDouble(args[4]));
                zpracovani.setDz(Double.parseDouble(args[5]));
                zpracovani.setFunctionType(Integer.parseInt(args[6]));
                zpracovani.setThreadCount(Integer.parseInt(args[7]));
                zpracovani.setAssignedPart(Double.parseDouble(args[8]));
            }
            catch(NumberFormatException e){
                // A parse failure partway through discards the partly filled object.
                zpracovani=null;
            }
        }
        if(zpracovani==null || !zpracovani.checkAttributes()){
            System.out.println("Pouziti: java Hlavni <x> <y> <z> <dx> <dy> <dz> <typ funkce 0|1|2> <pocet vlaken> <pridelena cast (0;1>>");
            System.out.println("Typ funkce: 0 - ro = 1, 1 - ro = x, 2 - ro = x + y + z");
            return;
        }
        
        Logger logger=new Logger("hmotnost.log");
        // Records whether startLog succeeded, so that stopLog is called only on an opened log;
        // zapis is called either way.
        boolean logOpen=true;
        try{
            logger.startLog();
        }
        catch(IOException e){
            System.out.println(e.getMessage());
            logOpen=false;
        }
        System.out.println(zpracovani.toString());
        logger.zapis(zpracovani.toString());
        
        // Timing starts before the Farmer is created and ends at farmer.getNanosecs(); integer
        // division truncates, so 5,999,999 ns prints as 5 ms.
        long start=System.nanoTime();
        Farmer farmer=new Farmer(zpracovani);
        farmer.start();
        try{
            // Joining ensures the result is read after the farmer has finished; if the wait is
            // interrupted, the result is still printed.
            farmer.join();
        }
        catch(InterruptedException e){
            System.out.println("Cekani na farmera preruseno");
        }
        String cas="Doba vypoctu = "+(farmer.getNanosecs()-start)/1000000+" ms";
        System.out.println(farmer.toStringFinal());
        logger.zapis(farmer.toStringFinal());
        System.out.println(cas);
        logger.zapis(cas);
        
        if(logOpen){
            try{
                logger.stopLog();
            }
            catch(IOException e){
                System.out.println(e.getMessage());
            }
        }
    }
}
