/*
 * Searches a matrix for its own pattern with a fixed pool of threads that pull start positions one
 * at a time from a shared counter, replacing each hit with another pattern. searchAndReplace sets
 * the matrix and replacement, hledej resets workerSum, builds every worker (each taking an id
 * through giveId) and then starts them, and waitForWorkers blocks until each has called
 * decrementWorkers. getPozice, isDone, giveId, decrementWorkers and addVysledek all lock the
 * search object, while matching and replacing lock the matrix.
 */
package ppr.smol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MatrixSearchDynamic
{
  WorkerD[] delnici;
  /**
   * Static, so shared by all instances; it counts workers created and not yet finished.
   */
  private static int workerSum=5;
  private Matrix matice;
  private Vzorky replace;
  private Collection vysledky;
  private int citac=0;
  private boolean done=false;
  private int celkem;

  static class WorkerD extends Thread
  {
    private int workerId;
    private int[][] data;
    private Pozice pozice;
    private final MatrixSearchDynamic outer;

    public WorkerD(MatrixSearchDynamic matrixSearch)
    {
      outer = matrixSearch;
      this.workerId= outer.giveId();
      data = outer.replace.getVzorce();
    }

    public void run()
    {
      // kazdy delnik si postupne bere dalsi pozici, dokud neni matice prohledana
      while(!outer.isDone())
      {
        pozice= outer.getPozice();
        try{Thread.sleep(10);}
        catch(InterruptedException e){}

        // The check and the replacement hold the matrix's lock together, so no other worker
        // sees or replaces a half-replaced area.
        synchronized(outer.matice)
        {
        if(hledej(pozice.getX(),pozice.getY()))
        {
           zamen(pozice.getX(),pozice.getY());
           System.out.println("dělník číslo "+this.workerId+" našel na ["+pozice.getX()+","+pozice.getY()+"]");
           Vysledek vysledek=outer.new Vysledek(pozice.getX(),pozice.getY(),workerId);
           outer.addVysledek(vysledek);
         }
        }
      }
      outer.decrementWorkers();
    }

    boolean hledej(int x,int y)
    {
      int[][] vzorce=outer.matice.getVzorky().getVzorce();
      for(int i = 0; i< outer.replace.getRozmer(); i++)
      {
        for(int j = 0; j< outer.replace.getRozmer(); j++)
        {
          // The edge check runs before reading the cell, so getXY never gets an index past
          // rozmer-1.
          if((x+i>outer.matice.getRozmer()-1)||(y+j>outer.matice.getRozmer()-1))
          {
            return false;
          }
          if (outer.matice.getXY(x+i,y+j)!=vzorce[i][j])
          {
            return false;
          }
        }
      }
      return true;
    }

    void zamen(int x,int y)
    {
        for(int i = 0; i < outer.replace.getRozmer(); i++)
        {
          for(int j = 0; j < outer.replace.getRozmer() ; j++)
          {
            outer.matice.setXYVal(x+i,y+j,data[i][j]);
          }
        }
    }
  }

  class Pozice
  {
    private int x,y;

    Pozice(int dostX,int dostY)
    {
      x=dostX;
      y=dostY;
    }

    public int getX()
    {return x;}

    public int getY()
    {return y;}
  }

  void hledej(int pocetWorkers)
  {
    System.out.println("Počet vytvářených dělníků: "+pocetWorkers+", spouštím výpočet.");
    this.delnici=new WorkerD[pocetWorkers];
    this.celkem=pocetWorkers;
    // Reset here so that the ids handed out to this pool start at 1 and the count reaches exactly
    // pocetWorkers before any thread starts.
    workerSum=0;
    for(int i=0;i<this.delnici.length;i++)
    {
      this.delnici[i]=new WorkerD(this);
    }

    for(int i=0;i<this.delnici.length;i++)    //a tady je jejich nastartovani
    {
      this.delnici[i].start();
    }
  }

  synchronized void waitForWorkers()
  {
    while(workerSum>0)
    {
      try{wait();}
      catch(InterruptedException e){}
    }
  }

  synchronized Pozice getPozice()
  {
    int x,y;
    // Positions advance along x first: with a 20-wide matrix, citac 45 gives x=5, y=2.
    x=citac%matice.getRozmer();
    y=citac/matice.getRozmer();
    Pozice vrat=new Pozice(x,y);
    citac++;
    // Once the counter covers all n*n cells, done stops new loop rounds; a worker that passed
    // isDone just before can still get a position with y of n or more, which hledej rejects by its
    // edge check.
    if(citac>=matice.getRozmer()*matice.getRozmer())
    {
      done=true;
    }
    return vrat;
  }

  synchronized int giveId()
  {
     return(++workerSum);
  }

  synchronized boolean isDone()
  {
    return this.done;
  }

  synchronized void decrementWorkers()
  {
    workerSum--;
    // Only the last worker to finish prints; notify still runs on every call to wake the waiting
    // thread so it rechecks the count.
    if(workerSum==0)
    {
      System.out.println("Zbývá "+workerSum+" dělníků, končím.");
    }
    notify();
  }

  synchronized void addVysledek(Vysledek vysledek)
  {
    this.vysledky.add(vysledek);
  }

  MatrixSearchDynamic()
  {
    this.vysledky=new ArrayList();
  }

  public static void searchAndReplace(Matrix m,Vzorky patterns)
  {
    MatrixSearchDynamic hledac=new MatrixSearchDynamic();
    hledac.matice=m;
    hledac.replace=patterns;
    // Ten workers regardless of matrix size.
    hledac.hledej(10);
    hledac.waitForWorkers();
    System.out.println("-----------------------------------------");
    System.out.println("- tisk výsledků -");
    System.out.println("-----------------------------------------");
    int i=0;
    for(Iterator e=hledac.vysledky.iterator();e.hasNext();)
    {
      System.out.println(e.next());
      i++;
    }
    System.out.println("vzorec celkem nalezen "+i+ " krát.");
  }

  private class Vysledek
  {
    private int souradniceX,souradniceY,workerId;
    boolean uspech;

    Vysledek(int x,int y,int ID)
    {
      souradniceX=x;
      souradniceY=y;
      workerId=ID;
      uspech=true;
    }

    public int getSouradniceX()
    {return souradniceX;}

    public int getSouradniceY()
    {return souradniceY;}

    public boolean isUspech()
    {return uspech;}

    public String toString()
    {
      return("nalezeno na ["+souradniceX+","+souradniceY+"]");
    }
  }    
}
