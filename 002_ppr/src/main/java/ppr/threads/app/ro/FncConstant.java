/*
 * Constant density of one, so integrating it yields the box's volume.
 */
package ppr.threads.app.ro;

import ppr.threads.inteface.Ro;

/**
 * Konstanta
 * 
 * 
 */
public class FncConstant implements Ro {

  /** rho = 1 */
  public float getRo(float x, float y, float z) {
    return 1f;
  }

  public Fncs getFnc() {
    return Fncs.CONST;
  }

}
