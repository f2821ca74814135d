/**
 * Rectangle given by its X and Y intervals.
 */
class Obdelnik {

  public Interval intervalX;
  public Interval intervalY;

  public Obdelnik(Interval p_intervalX, Interval p_intervalY) {

    intervalX = p_intervalX;
    intervalY = p_intervalY;

  }

}
