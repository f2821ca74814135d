/*
 * Holds a square grid of random small integers together with the pattern it uses, and can plant
 * that pattern, read and write cells, print, serialize and export as text. The constructor fills
 * the grid and creates a pattern, after which placeVzorky copies that pattern into the grid at
 * random spots. getXY and setXYVal lock on the Matrix itself, the same monitor the search workers
 * take, so cell access from several threads goes through one lock.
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

public class Matrix implements Serializable
{
  private int[][] matice;
  private int rozmer =5;
  private Vzorky vzorky;
  /**
   * Shared by every instance and not saved with a serialized Matrix; cells are drawn from 0 to
   * RAND_MAX-1, so with 6 they lie in 0..5, and setRandom_max changes it for all later grids.
   */
  public static int RAND_MAX = 6;

  Matrix(int rozmer)
  {
    this.rozmer=rozmer;
    generateMatice();
    vzorky=Vzorky.generateVzorky();
  }

  public static Matrix readMatrix(String filename)throws IOException,ClassNotFoundException
  {
    try(ObjectInputStream vstup=new ObjectInputStream(new FileInputStream(filename)))
    {
    return (Matrix) vstup.readObject();
    }
  }

  void saveMatrix(String filename)throws IOException
  {
    ObjectOutputStream vystup=new ObjectOutputStream(new FileOutputStream(filename));
    vystup.writeObject(this);
    vystup.close();
  }

  void generateMatice()
  {
    Random generator=new Random();
    this.matice=new int[rozmer][rozmer];
    for(int i=0;i<rozmer;i++)
    {
      for(int j=0;j<rozmer;j++)
      {
        this.matice[i][j]=generator.nextInt(RAND_MAX);
      }
    }
  }

  void printOutMatrix()
  {
    for(int i=0;i<this.rozmer;i++)
    {
      System.out.println();
      for(int j=0;j<this.rozmer;j++)
      {
        // Values below 10 get a leading space so one- and two-digit cells both print three
        // characters wide.
        if(this.matice[i][j]<10)
        {
          System.out.print(" "+this.matice[i][j]+" ");
        }
        else System.out.print(""+this.matice[i][j]+" ");

      }
    }
    System.out.println();
  }

  public int getRozmer()
  {return rozmer;           }

  public void setRozmer(int rozmer)
  {this.rozmer = rozmer;}

  public int getRandom_max()
  {return RAND_MAX;}

  public void setRandom_max(int random_max)
  {RAND_MAX = random_max;
  }

  public Vzorky getVzorky()
  {return vzorky;}

  public void setVzorky(Vzorky vzorky)
  {this.vzorky = vzorky;}

  public synchronized int getXY(int x,int y)
  {
    return(this.matice[x][y]);
  }

  public synchronized void setXYVal(int x,int y,int newVal)
  {
    this.matice[x][y]=newVal;
  }

  void placeVzorky(int amount)
  {
    Random generator= new Random();
    for(int kolik=0;kolik<amount;kolik++)
    {
      int x=generator.nextInt(this.rozmer);
      int y=generator.nextInt(this.rozmer);
      System.out.println("nasazuji vzorek na ["+x+","+y+"]  ");

      for (int i=0;i<this.vzorky.getRozmer();i++)
      {
        // A copy starting near the bottom or right edge is clipped: with rozmer 5, a 3-wide
        // pattern at x=4 writes only row i=0, since 5-(0+4)>0 but 5-(1+4) is not.
        if(this.getRozmer()-(i+x)>0)
        {
        for (int j=0;j<this.vzorky.getRozmer();j++)
        {
          if(this.getRozmer()-(j+y)>0)
          {
          this.matice[x+i][y+j]=this.vzorky.vzorce[i][j];
          }
        }
        }
      }
    }
  }

  public void toTxt(String filename)
  {
    try
    {
    PrintWriter tisk=new PrintWriter(new BufferedWriter(
      new FileWriter(filename+".txt")));
    tisk.println(this.rozmer);
    for(int i=0;i<this.rozmer;i++)
    {
      for(int j=0;j<this.rozmer;j++)
      {
        tisk.print(this.getXY(i,j)+"  ");
      }
      tisk.println();
    }
    tisk.close();
    // The pattern goes to a second file: for filename "m" the grid lands in m.txt and the pattern
    // in m-vzorky.txt.
    this.vzorky.toTxt(filename+"-vzorky.txt");
    }

    catch(IOException e)
    {
      System.out.println("chyba pri otvirani souboru");
    }

  }

  public void printOutVzorky()
  {
    this.vzorky.printOutVzorce();
  }

  public static void main(String args[])throws IOException,ClassNotFoundException
  {
    int i;
    for (i=0;i<10;i++)
    {
      Matrix matice=new Matrix(5+i);
      matice.toTxt("matice"+i+"-");
    }
    System.out.println("\n--po testovani generovani vzorku--");
  }
}
