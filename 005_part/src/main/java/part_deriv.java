/**
 * A thread that estimates the derivative of the shared smoothed vector over num indices from
 * start, dividing value differences by the absolute angle gap. The first index uses a forward
 * difference, the last a backward one, and each other index the mean of both; with equal steps h
 * this gives (in[i+1] - in[i-1]) / (2h).
 */
class part_deriv extends Thread
{
  int  num;
  static double[] in;
  int  index;
  outcome_deriv    out;
  double           h, res1, res2;
  static double[] ang;

  part_deriv(double[] ang, double[] vect, int start, int v_len, outcome_deriv out)
  {
    this.in = vect;
    this.out = out;
    this.num = v_len;
    this.index = start;
    this.ang = ang; // potrebne hodnoty uhlu
  }

  public void run()
  {
    int i = 0;
    int lng = in.length - 1; // posledni index

    while (i < num) 
    {
      if (index == 0)  //  dopredny rozdil
      {
        h = Math.abs (ang[index + 1] - ang[index]); 
        res1 = (in[index + 1] - in[index]) / h;
        out.insert(res1, index);
      }
      if (index == lng)  //  zpetny rozdil
      {
        h = Math.abs (ang[index] - ang[index - 1]); 
        res2 = (in[index] - in[index - 1]) / h;
        out.insert(res2, index);
      }
      if (index != 0 && index != lng)  // symetricky rozdil
      {
        h = Math.abs (ang[index + 1] - ang[index]); 
        res1 = (in[index + 1] - in[index]) / h;
        h = Math.abs (ang[index] - ang[index - 1]); 
        res2 = (in[index] - in[index - 1]) / h;
        out.insert((res1 + res2) / 2.0, index);
      }
      i++;
      index++;
    }
  }
}
