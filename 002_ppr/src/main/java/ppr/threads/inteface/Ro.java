package ppr.threads.inteface;

import ppr.threads.app.ro.Fncs;

/**
 * Interface - funkce hustoty
 *
 */
public interface Ro {
    /**
     * Vraci funkci hustoty
     *
     * @param x
     *            (float) souradnice X
     * @param y
     *            (float) souradnice Y
     * @param z
     *            (float) souradnice Z
     * @return (float) vypocitanou hodnotu funkce pro zadane xyz souradnice
     */
    float getRo(float x, float y, float z);

    /**
     * Returns the Fncs constant identifying this density; each of the three implementations
     * returns a different one.
     */
    Fncs getFnc();

} // konec Ro
