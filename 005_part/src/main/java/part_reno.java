/**
 * A thread that sets each output slot index+1 to the mean of input neighbours index and index+2.
 * The first and last slots keep their raw values, so input 1, 3, 5, 8 gives output 1, 3, 5.5, 8.
 */
class part_reno extends Thread
{
  int  num;
  static double[] in;
  int  index;
  outcome_reno    out;
  double          aver;  // temp

  part_reno(double[] vect, int start, int v_len, outcome_reno out)
  {
    this.in = vect;
    this.out = out;
    this.num = v_len;
    this.index = start;
  }
  
  public void run()
  {
    int i = 0;
    int lng = in.length;

    while (i < num) 
    {
      if (index == 0)
      {
        out.insert(in[index], index);
      }
      if (index+1 == lng)
      {
          out.insert(in[index], index);
          break;
      }
      if (index+2 == lng)
      {
          out.insert(in[index+1], index+1);
          break;
      }
      aver = ( in[index]+in[index+2] ) / 2.0;
      out.insert(aver, index+1);
      i++;
      index++;
    }
  }
}
