/*
 * Generates one sine period of n samples with random noise added, and writes it four ways: a
 * formatted text listing, column files of angle with the clean sine and with the noisy sine, and a
 * binary file. The binary file holds n as an int, followed by n pairs of doubles, angle first and
 * then the noisy value, which is the layout in_data reads back.
 */
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

public class genvec 
{
  private static final String FILE_NAME = "data/vect";
  /**
   * The noise is nextDouble() / 10, so it lies in [0, 0.1) and can only raise the sine value.
   */
  private static final int NOISE_DECREASE = 10;
  /**
   * Sines smaller than this in magnitude, such as the tiny nonzero result near an angle of π, are
   * written as an exact 0.
   */
  private static final double LEAST_SIN = 1.0e-10;

  public static void main(String[] args) throws IOException
  {
    PrintWriter pwriter = null;
    PrintWriter pwriter_sin = null;
    PrintWriter pwriter_noi = null;
    FileWriter  fwriter = null;         // pro zapis textu
    FileOutputStream fos = null; 
    DataOutputStream outv = null;       // pro zapis vektoru

    // A fixed seed gives the same noise sequence on every run, so repeated runs produce the same
    // files.
    Random rg = new Random(1);
    // Listed values show four decimals, so 0.5 is printed as 0.5000.
    NumberFormat nf = new DecimalFormat("####0.0000");
    String numberString = new String("");
    int n;      // zadany pocet vzorku za periodu
    double step;

    nf.setMinimumIntegerDigits(1);
    if (args.length != 1)
    {
      System.out.println("Nutny 1 celociselny arg max.velikosti 360 (pocet vzorku za periodu)");
      return;
    }
    try 
    {
      n = Integer.valueOf(args[0]).intValue();

      fwriter = new FileWriter (FILE_NAME+".txt");
      pwriter = new PrintWriter (fwriter);

      fwriter = new FileWriter (FILE_NAME+"-sin.dat");
      pwriter_sin = new PrintWriter (fwriter);

      fwriter = new FileWriter (FILE_NAME+"-noi.dat");
      pwriter_noi = new PrintWriter (fwriter);

      fos = new FileOutputStream(FILE_NAME+".bin");
      outv = new DataOutputStream(fos);

    }
    catch ( NumberFormatException e ) 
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
    outv.writeInt(n);

    // Angle step for n samples per period. With n 4 the angles are 0, π/2, π, 3π/2. The samples
    // are counted, so a sum of steps just below 2π adds none beyond the n in the header.
    step = (2.0 * Math.PI) / n;
    double s;
    int i=1;
    for(double d=0.0; i<=n; d+=step)
    {
      s = Math.sin(d);
      double s1 = (rg.nextDouble()) / NOISE_DECREASE;
      if (Math.abs(s) < LEAST_SIN)
        s=0.0;
      double ss = s + s1;
      numberString =     
                     nf.format(ss)+
                    " vysl.    sum: "+
                    nf.format(s1)+
                    "  sin:  "+
                    nf.format(s)+
                    "   uhel: "+
                    nf.format(d);
      // zapis do souboru
      pwriter_sin.println (d+"    "+s);
      pwriter_noi.println (d+"    "+ss);
      outv.writeDouble (d);        // zapis pozice vodorovne
      outv.writeDouble (ss);
      pwriter.println (numberString);     // a jeji hodnoty
      System.out.println ("Vzorek c. "+i+"  "+numberString);
      i++;
    }
    pwriter.close();
    outv.close();
    pwriter_sin.close();
    pwriter_noi.close();
    System.out.println ("\nVektor vzorku zapsan do souboru \""+FILE_NAME+".txt\", pocet vzorku : "+n+"\n");
  } 
}
