/*
 * Smooths a sampled signal and then differentiates it, with each stage split across a thread count
 * given on the command line. The sample count and the angle and value arrays come from the binary
 * vector file through in_data. Smoothing threads fill the static array of outcome_reno, and
 * derivative threads read that array and fill outcome_deriv. The main thread joins every thread of
 * a stage before it starts the next stage, then prints each sample and writes angle and result
 * columns to two text files.
 */
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class deriv
{
  private static final String FILE_NAME = "data/vect";

  static outcome_reno    res_reno;
  static outcome_deriv   res_deriv;

  public static void main(String[] args)
  {
    int      len = 0, part, count = 0;
    int      iter;
    PrintWriter pwriter_reno = null;
    PrintWriter pwriter_deriv = null;
    FileWriter  fwriter = null;

    if (args.length != 1)
    {
      System.out.println("Nutny 1 celociselny arg - pocet vlaken (max. velky jako pocet vzorku)");
      return;
    }
    try 
    {
      count = Integer.valueOf(args[0]).intValue();
      
      len = in_data.read_file(FILE_NAME+".bin");

      fwriter = new FileWriter (FILE_NAME+"-reno.dat");
      pwriter_reno = new PrintWriter (fwriter);

      fwriter = new FileWriter (FILE_NAME+"-deriv.dat");
      pwriter_deriv = new PrintWriter (fwriter);
    }
    catch ( NumberFormatException e) 
    {
      System.out.println("Chybny format vstupniho argumentu!");
      return;    
    }
    catch ( IOException e ) 
    {
      e.printStackTrace();
      System.out.println("Chyba pri otevirani souboru.");
      return;
    }
    // The thread count is cut down to the sample count so that no range is empty. With an empty
    // file len is 0, so count becomes 0 and the next check rejects it.
    if (count > len)  // korekce poctu vlaken
    {
      System.out.println("Upravuji pocet vlaken na "+len);
      count = len;
    }
    if (count < 1)    // chyba vstupu
    {
      System.out.println("Pocet vlaken < 1!");
      return;
    }
    part_reno[]   p_reno = new part_reno[count];
    part_deriv[]  p_deriv = new part_deriv[count];
    double[]      in_reno  = new double[len];
    double[]      in_deriv;
    double[]      out_reno;
    double[]      angle;

    in_reno  = in_data.get_in_data();
    res_reno = new outcome_reno(len);
    res_deriv = new outcome_deriv(len);

/*******************   vytvoreni vlaken Vyhlazeni */
    part = len / count;
    iter = len % count;  // preteklych iteraci z hlediska deleni vektoru
    if (iter > 0) part++; // navys konstantni smycku, pokud je pocet iteraci > 0
    int start=0;
    
    for (int i = 0; i < count; i++)
    {
      p_reno[i] = new part_reno(in_reno, start, part, res_reno);
      p_reno[i].start();
      start = start + part;
      // If the remainder starts at 0, iter goes to -1 here, so part is never decremented and every
      // range holds len / count samples.
      if (iter >= 0) iter--;
      if (iter == 0) part--;  // po zbytku
    }
    // ceka na dokonceni vsech vlaken
    for (int i = 0; i < count; i++)
    {
      try
      {
        p_reno[i].join();
      }
      catch (InterruptedException e) {System.out.println("Vlakno preruseno");}
    }
    out_reno  = new double[len];
    out_reno  = outcome_reno.get_outcome_reno();
    in_deriv  = new double[len];

/*******************   vytvoreni vlaken Derivace   */
    angle     = in_data.get_in_angle_data(); // hodnoty uhlu
    part = len / count;
    iter = len % count;  // preteklych iteraci z hlediska deleni vektoru
    if (iter > 0) part++; // navys konstantni smycku, pokud je pocet iteraci > 0
    start=0;
    
    for (int i = 0; i < count; i++)
    {
      // The smoothed vector, not the raw input, is differentiated, and each thread writes only the
      // indices of its own range.
      p_deriv[i] = new part_deriv(angle, out_reno, start, part, res_deriv);
      p_deriv[i].start();
      start = start + part;
      if (iter >= 0) iter--;
      if (iter == 0) part--;  // po zbytku
    }
    // ceka na dokonceni vsech vlaken
    for (int i = 0; i < count; i++)
    {
      try
      {
        p_deriv[i].join();
      }
      catch (InterruptedException e) {System.out.println("Vlakno preruseno");}
    }

    // tisk vysledku
    for (int i = 0; i < len; i++)
    {
      System.out.println(i+
                        ".vz: uhel="+angle[i] +
                        "  vstup: "+in_reno[i] +
                        "  vyhlaz.: "+outcome_reno.out_reno[i]+
                          " derivace: "+outcome_deriv.out_deriv[i]);
      // zapis do souboru
      pwriter_reno.println (angle[i]+
                     "  "+outcome_reno.out_reno[i]);
      // zapis do souboru
      pwriter_deriv.println (angle[i]+
                       "  "+outcome_deriv.out_deriv[i]);
    }

    System.out.println("Pocet vzorku: "+len+".     Pocet vlaken: "+count);
    pwriter_reno.close();
    pwriter_deriv.close();
  
  }
}
