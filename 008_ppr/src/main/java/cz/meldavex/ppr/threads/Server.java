/*
 * Splits the interval from a to b into nVlaken equal parts and runs one Worker per part against a
 * shared Data. It waits for them all, adds the value at b and prints the mean and curve length.
 */
package cz.meldavex.ppr.threads;

import cz.meldavex.ppr.Data;
import cz.meldavex.ppr.functions.Function;

import java.text.NumberFormat;

public class Server extends Thread {
  private Data data;
  private int nVlaken;
  private double a;
  private double b;
  private double dx;
  private Function f;

  public Server(double a, double b, double dx, int nVlaken, Function f) {
    // Steps per thread must be whole: a=0, b=5, 5 threads and dx=0.1 give 10 and pass, while
    // dx=0.3 gives about 3.33 and is rejected. The comparison is exact, so any rounding residue
    // also rejects.
    double kroky = (b - a) / nVlaken / dx;
    if ((kroky - Math.round(kroky)) != 0) {
      throw new IllegalArgumentException(
          "Nemohu pridelit praci jednotlivym vlaknum.\n"
              + "Vlakno nemuze zpracovat svuj interval v celem poctu kroku.\n"
              + "Kazde vlakno zpracovava pomernou cast intervalu, napr. pet vlaken pro interval od 0 do 5\n"
              + "pak kazde vlakno zpracovava interval v delce 1, delka_intervalu_vlakna / dx musi byt cele cislo");
    }
    data = new Data(a, b, dx);
    this.nVlaken = nVlaken;
    this.a = a;
    this.b = b;
    this.dx = dx;
    this.f = f;
  }

  @Override
  public void run() {
    Thread[] vlakna = new Thread[nVlaken];
    double delkaIntervaluVlakna = (b - a) / nVlaken;

    for (int i = 0; i < nVlaken; i++) {
      // Neighbouring parts share a boundary, and each worker stops one step before its end, so
      // every inner boundary is summed once, by the next worker.
      vlakna[i] = new Worker(data, f, a + (delkaIntervaluVlakna * i), a + (delkaIntervaluVlakna * (i + 1)), dx);
    }

    for (Thread thread : vlakna) {
      thread.start();
    }

    for (Thread thread : vlakna) {
      try {
        thread.join();
      }
      catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    // hodnotu v koncovem bode intervalu vlakna nezapocitala
    data.addSum(f.getResult(b));

    NumberFormat nf = NumberFormat.getNumberInstance();
    nf.setMinimumFractionDigits(4);
    nf.setMaximumFractionDigits(6);
    System.out.println("Stredni hodnota: " + nf.format(data.computeMean()));
    System.out.println("Delka krivky:    " + nf.format(data.getLength()));
  }
}
