/*
 * Searches a matrix for its own pattern with one thread per fixed block of start positions and
 * overwrites each hit with a replacement pattern. searchAndReplace wires in the matrix and
 * replacement, tahoun builds and starts the workers, and waitForWorkers blocks until each worker
 * has called decrementWorkers. The static workerSum serves both as the id source in giveId and as
 * the count of live workers, so all workers are built before any is started. Found positions are
 * collected in vysledky under the instance lock and printed at the end.
 */
package ppr.smol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MatrixSearch
{
  private Matrix matice;
  private Vzorky replace;
  private Worker[] delnici;
  /**
   * Static, so it is shared by every MatrixSearch instance rather than kept per search.
   */
  private static int workerSum=0;
  private Collection vysledky=new ArrayList();
  static class Worker extends Thread
  {
    private int x;
    private int y;
    private int[][] data;
    private int workerId;
    private final MatrixSearch outer;

    public Worker(MatrixSearch matrixSearch,int x,int y)
    {     
      outer = matrixSearch;
      this.x=x;
      this.y=y;
      data = outer.replace.getVzorce();
      this.workerId= outer.giveId();
      System.out.println("vytvoren delnik "+this.workerId+"  pracuji na ["+x+","+y+"]");
    }

    public void run()
    {
      for(int i = 0; i< outer.replace.getRozmer(); i++)
      {
        for(int j = 0; j< outer.replace.getRozmer() ; j++)
        {
          // A worker stops at its first match, so it reports at most one result even if its block
          // holds more.
          if(hledej(x+i,y+j))
          {
            zamen(x+i,y+j);
            System.out.println(this.workerId+" nasel na ["+(x+i)+","+(y+j)+"]");
            Vysledek vysledek=outer.new Vysledek(x+i,y+j,workerId);
            outer.addVysledek(vysledek);
            outer.decrementWorkers();
            return;
          }
        }
      }
      outer.decrementWorkers();
    }

    boolean hledej(int x,int y)
    {
      // The pattern searched for is the matrix's own, while the loop bounds and the replacement
      // come from replace.
      int[][] vzorce=outer.matice.getVzorky().getVzorce();
      for(int i = 0; i< outer.replace.getRozmer(); i++)
      {
        for(int j = 0; j< outer.replace.getRozmer(); j++)
        {
          // A start position too close to the bottom or right edge cannot hold the whole pattern
          // and counts as no match.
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

    boolean isIn(int x,int y)
    {
      if((x<=outer.matice.getRozmer())&&(y<=outer.matice.getRozmer())) return true;
      else return false;
    }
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

  MatrixSearch()
  {}

  synchronized void addVysledek(Vysledek vysledek)
  {
    this.vysledky.add(vysledek);
  }

  void tahoun()
  {
    // Integer division: a 20-wide matrix with a 3-wide pattern gives 6 blocks per row and 36
    // workers starting at 0,3,...,15, so start rows and columns 18 and 19 are never tried.
    int naRadek= this.matice.getRozmer()/this.replace.getRozmer();
    int workersSum=naRadek*naRadek;
    System.out.println("Pocet vytvarenych delniku: "+workersSum);
    this.delnici=new Worker[workersSum];

    for(int i=0;i<naRadek;i++)        //zde rozdeluju matici, aby kazdy dostal urcitou sadu x,y souradnic
      for(int j=0;j<naRadek;j++)        // a mohl se hbejt
        this.delnici[(i*naRadek)+j]=new Worker(this,i*this.replace.getRozmer(),j*this.replace.getRozmer());

    for(int i=0;i<this.delnici.length;i++)    //a tady je jejich nastartovani
    {
      this.delnici[i].start();
    }
  }

  synchronized void decrementWorkers()
  {    workerSum--;
    System.out.println("zbyva : "+workerSum);
      notify();
  }

  synchronized void waitForWorkers()
  {
    // Loops rather than waiting once, because notify also fires for workers that leave others
    // still running.
    while(workerSum>0)
    {
      try{wait();}
      catch(InterruptedException e){}
    }
  }

  synchronized int giveId()
  {
     return(++workerSum);
  }

  public static void searchAndReplace(Matrix matrix,Vzorky patterns)
  {
    MatrixSearch hledac=new MatrixSearch();
    hledac.matice=matrix;
    hledac.replace=patterns;
    hledac.tahoun();
    hledac.waitForWorkers();
    System.out.println("-----------------------------------------");
    System.out.println("- tisk vysledku -");
    System.out.println("-----------------------------------------");
    int i=0;
    for(Iterator e=hledac.vysledky.iterator();e.hasNext();)
    {
      System.out.println(e.next());
      i++;
    }
    System.out.println("celkem vzorec nalezen "+i+ " vysledku");
  }
}
