/**
 * Numbered surface z = f(x, y):
 * 1: x + y, 2: x^2 + y^2, 3: sin(x)*cos(y), 4: x*y; any other number gives 0.
 */
class Plocha {

  private int cislo;

  public Plocha(int cislo) {
    this.cislo = cislo;
  }

  public int get_cislo() {
    return cislo;
  }

  public double fce(double x, double y) {
    switch (cislo) {
      case 1:  return x + y;
      case 2:  return x*x + y*y;
      case 3:  return Math.sin(x)*Math.cos(y);
      case 4:  return x*y;
      default: return 0.0;
    }
  }

}
