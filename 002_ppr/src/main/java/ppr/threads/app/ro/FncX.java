package ppr.threads.app.ro;

import ppr.threads.inteface.Ro;

/**
 * Funkce zalezna na ose x
 * 
 * 
 */
public class FncX implements Ro {

  /** rho = x */
  public float getRo(float x, float y, float z) {
    // Density equals the x coordinate and ignores y and z.
    return x;
  }

  public Fncs getFnc() {
    return Fncs.X;
  }

}
