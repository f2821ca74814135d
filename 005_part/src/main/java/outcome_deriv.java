/**
 * Holds derivative results in a static array, sized and zeroed by the constructor, which threads
 * fill by index.
 */
class outcome_deriv
{
  static double[] out_deriv;

  outcome_deriv(int len)
  {
    out_deriv = new double[len];
    for (int i = 0; i < len; i++)
      out_deriv[i] = 0.0;
  }

  static void insert(double val, int index)
  {
    out_deriv[index] = val;
  }

  public static double[] get_outcome_deriv()
  {
    return out_deriv;
  }
}
