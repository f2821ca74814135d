/*
 * Appends timestamped lines to the file named by jmeno. startLog opens it in append mode and
 * writes a separator, zapis prefixes each line with the current time, and stopLog closes it. A
 * failure to open or close turns writing off, after which zapis returns at once.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

public class Logger {
    
    BufferedWriter out;
    String jmeno;
    Calendar cal;
    int d;
    int m;
    int r;
    int h;
    int min;
    int s;
    int ms;
    String cas;
    boolean isZapis;
    
    public Logger(String jmeno) {
        this.jmeno=jmeno;
        isZapis=true;
    }
    
    public void startLog() throws IOException{
        try{
        out=new BufferedWriter(new FileWriter(jmeno, true));
        out.write("\n***** Novy log *****\n");
        }
        catch(IOException e){
            isZapis=false;
            throw new IOException("Nepodarilo se otevrit logovaci soubor "+jmeno+" pro zapis!"+
                                  "\n Logovani nebude umozneno.");
        }
    }
    
    /**
     * Synchronized because the calendar fields and cas are instance state reused by every call.
     */
    public synchronized void zapis(String s){
        if(!isZapis)
            return;
        
        cal=Calendar.getInstance();
        
        d=cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, hence the +1.
        m=cal.get(Calendar.MONTH)+1;
        r=cal.get(Calendar.YEAR);
        h=cal.get(Calendar.HOUR_OF_DAY);
        min=cal.get(Calendar.MINUTE);
        this.s=cal.get(Calendar.SECOND);
        ms=cal.get(Calendar.MILLISECOND);
        // Parts are not zero-padded, so 9:05:07 with 42 ms prints as 9:5:7.42.
        cas=d+"/"+m+"/"+r+" "+h+":"+min+":"+this.s+"."+ms;
        
        try{
            // Output is buffered, so lines reach the file once the buffer fills or stopLog closes
            // the writer.
            out.write(cas+" - "+s);
            out.newLine();
        }
        catch(IOException e){
            System.out.println("Nastala chyba pri zapisu do logovaciho souboru!\n");
        }
    }
    
    public void stopLog() throws IOException{
        try{
            out.close();
        }
        catch(IOException e){
            isZapis=false;
            throw new IOException("Chyba - nepodarilo se uzavrit logovaci soubor"+jmeno+"!\n");
        } 
    }
}
