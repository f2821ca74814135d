/*
 * Density equal to x + y + z; at point (1, 2, 3) it is 6.
 */
package ppr.threads.app.ro;

import ppr.threads.inteface.Ro;

/**
 * hustota zavisla na souradnici
 * 
 * 
 */
public class FncXYZ implements Ro {

  /** x+y+z */
  public float getRo(float x, float y, float z) {
    return x + y + z;
  }

  public Fncs getFnc() {
    return Fncs.XYZ;
  }

}
