package ppr.threads.app.ro;

/**
 * Funkce hustoty; poradi odpovida indexu v MainFrame (index + 1 = cislo funkce)
 * 
 */
public enum Fncs {
  /** rho = 1 */
  CONST,
  /** rho = x */
  X,
  /** rho = x + y + z */
  XYZ;
}
