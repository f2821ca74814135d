/**
 * Closed interval [beg, end] on one axis.
 */
class Interval {

  private double beg;
  private double end;

  public Interval(double beg, double end) {

    this.beg = beg;
    this.end = end;

  }

  public double beg() {
    return beg;
  }

  public double end() {
    return end;
  }

  public double length() {
    return end - beg;
  }

}
