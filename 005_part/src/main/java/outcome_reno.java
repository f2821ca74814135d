/**
 * Holds smoothed results in a static array, sized and zeroed by the constructor, which threads
 * fill by index.
 */
class outcome_reno
{
  static double[] out_reno;

  outcome_reno(int len)
  {
    out_reno = new double[len];
    for (int i = 0; i < len; i++)
      out_reno[i] = 0.0;
  }

  static void insert(double val, int index)
  {
    out_reno[index] = val;
  }

  public static double[] get_outcome_reno()
  {
    return out_reno;
  }
}
