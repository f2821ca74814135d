/**
 * Bundles a function number and a rectangle so op receives them as one argument.
 */
class VypData {

  public int     fce;
  public Obdelnik oblast;

  public VypData(int p_fce, Obdelnik p_oblast) {

    fce = p_fce;
    oblast = p_oblast;

  }

}
