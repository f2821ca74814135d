/*
 * Walks its part of the interval in steps of dx, from its start to one step before its end,
 * reporting each point to the shared Data.
 */
package cz.meldavex.ppr.threads;

import cz.meldavex.ppr.Data;
import cz.meldavex.ppr.functions.Function;

public class Worker extends Thread {
  private Data data;
  private double localIntervalEnd;
  private double localIntervalBegin;
  private double dx;
  private Function f;

  public Worker(Data data, Function f, double localIntervalBegin, double localIntervalEnd, double dx) {
    this.data = data;
    this.localIntervalBegin = localIntervalBegin;
    this.localIntervalEnd = localIntervalEnd;
    this.dx = dx;
    this.f = f;
  }

  @Override
  public void run() {
    double x = localIntervalBegin;
    // The 1e-8 margin keeps a point that rounding in x += dx puts just above end minus dx; begin
    // 0, end 1 and dx 0.1 visit ten points, 0 to 0.9.
    while (x < (localIntervalEnd - dx + 0.00000001)) {
      data.addX(f, x);
      x += dx;
    }
  }
}
