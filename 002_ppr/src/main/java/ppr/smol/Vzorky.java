/*
 * Holds a small square pattern of random values that the matrix plants and the search threads look
 * for or write back. It can generate itself, print, serialize and export as text; getVzorce
 * returns the field itself, so the search threads read the same array.
 */
package ppr.smol;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Random;

class Vzorky implements Serializable
{
  public static int ROZMER=3;
  public static int RAND_MAX=10;

  int[][] vzorce;
  /**
   * Taken from ROZMER when the object is made, and the initializer runs before the no-argument
   * constructor calls generateVzorce, so a new pattern is ROZMER×ROZMER.
   */
  private int rozmer=ROZMER;

  Vzorky()
  {
    generateVzorce();
  }

  /**
   * rozmer stays at ROZMER here, so printing and export read ROZMER×ROZMER entries from the given
   * array.
   */
  Vzorky(int[][] vzorce)
  {
    this.vzorce=vzorce;
  }

  public static Vzorky generateVzorky()
  {
    return new Vzorky();
  }

  void generateVzorce()
  {
    Random generator=new Random();
    vzorce=new int[rozmer][rozmer];
    for(int i=0;i<rozmer;i++)
    {
      for(int j=0;j<rozmer;j++)
      {
        // With RAND_MAX 10 each entry lies in 0..9.
        this.vzorce[i][j]=generator.nextInt(RAND_MAX);
      }
    }
  }

  public int[][] getVzorce()
  {return vzorce;}

  public void setVzorce(int[][] vzorce)
  {this.vzorce = vzorce;}

  public static Vzorky readVzorce(String filename)throws IOException,ClassNotFoundException
  {
    try(ObjectInputStream vstup=new ObjectInputStream(new FileInputStream(filename)))
    {
    return (Vzorky) vstup.readObject();
    }
  }

  void printOutVzorce()
  {
    System.out.print("rozmer vzorku: "+this.rozmer);
    for(int i=0;i<this.rozmer;i++)
    {
      System.out.println();
      for(int j=0;j<this.rozmer;j++)
      {
        if(this.vzorce[i][j]<10)
          System.out.print(" "+this.vzorce[i][j]+" ");
        else
          System.out.print(""+this.vzorce[i][j]+" ");
      }
    }
    System.out.println();
  }

  void saveVzorce(String filename)throws IOException
  {
    ObjectOutputStream vystup=new ObjectOutputStream(new FileOutputStream(filename));
    vystup.writeObject(this);
    vystup.close();
  }

  public int getRozmer()
  {
    return rozmer;
  }

  public void setRozmer(int rozmer)
  {
    this.rozmer = rozmer;
  }

  public void toTxt(String filename)
  {
    try
    {
    // Unlike Matrix.toTxt, the name is used as given with no suffix added.
    PrintWriter tisk=new PrintWriter(new BufferedWriter(
        new FileWriter(filename)));
    tisk.println(this.rozmer);
    for(int i=0;i<this.rozmer;i++)
    {
      for(int j=0;j<this.rozmer;j++)
      {
        tisk.print(vzorce[i][j]+"  ");
      }
      tisk.println();
    }
    tisk.close();
    }
    catch(IOException e)
    {
      System.out.println("chyba pri otvirani souboru");
    }
  }    
}
