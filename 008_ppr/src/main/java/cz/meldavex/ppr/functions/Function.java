package cz.meldavex.ppr.functions;

/**
 * The built-in implementations read only xval[0], or no argument at all.
 */
public interface Function {
  /**
   * Returns the function result for the given parameters.
   * 
   * @param xval the function arguments
   * @return the function value
   */
  public double getResult(double... xval);
}
