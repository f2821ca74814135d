/*
 * Loads the binary sample file into two static arrays: the leading int gives the count, and each
 * record that follows is an angle double and then a value double. read_file must run before either
 * getter.
 */
import java.io.IOException;
import java.io.RandomAccessFile;

class in_data
{
  private static double[] in;
  private static double[] in_angle;
  
  public static int read_file(String filename) throws IOException
  {
    RandomAccessFile file = null;
    int          len;

    // open the file
    try
    {
      file = new RandomAccessFile(filename, "r");
    }
    catch (IOException e) 
    {
      e.printStackTrace();
      System.out.println("Chyba pri otevirani souboru.");
      throw e;
    }

    len = file.readInt();
    in = new double[len];
    in_angle = new double[len];
    
    for (int i=0; i<len; i++)
    {
      in_angle[i] = file.readDouble();
      in[i] = file.readDouble();
    }
    file.close();
    return len;
  }

  public static double[] get_in_angle_data() {return in_angle;}
  public static double[] get_in_data() {return in;}
}
