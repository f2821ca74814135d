/*
 * Accumulates a running sum of sampled function values and a running arc length, both under this
 * object's lock, and turns the sum into a mean. Worker threads feed it through addX, and the
 * results are read after they finish.
 */
package cz.meldavex.ppr;

import cz.meldavex.ppr.functions.Function;

public class Data {

  private double sum;
  private double length;
  private double a;
  private double b;
  private double dx;

  public Data(double a, double b, double dx) {
    this.a = a;
    this.b = b;
    this.dx = dx;
  }

  public double getSum() {
    return sum;
  }

  public double getLength() {
    return length;
  }

  public synchronized double addSum(double sum) {
    this.sum += sum;
    return this.sum;
  }

  private synchronized double addLength(double length) {
    this.length += length;
    return this.length;
  }

  public double computeMean() {
    // Counts the sample points including both ends: a=0, b=5 and dx=1 give 6.
    double kroky = (b + dx - a) / dx;
    return sum / kroky;
  }

  // //////////////////////////////////////////////////////////////////////////////////
  // Automaticka synchronizace
  // //////////////////////////////////////////////////////////////////////////////////
  public synchronized void addX(Function f, double x) {
    addSum(f.getResult(x));
    addLength(computeDl(f, x));
  }

  private double computeDl(Function f, double x) {
    // Length of the straight segment from (x, f(x)) to (x+dx, f(x+dx)); for f(x)=x and dx=0.1 it
    // is about 0.1414.
    return Math.sqrt(Math.pow(dx, 2) + Math.pow(f.getResult(x + dx) - f.getResult(x), 2));
  }
}
