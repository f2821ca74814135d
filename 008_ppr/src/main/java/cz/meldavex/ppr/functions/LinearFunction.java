package cz.meldavex.ppr.functions;

/**
 * <b>The class represents a linear function y = mx + y<br />
 * To get value for the function call <tt>getResult(x)</tt></b>
 */
public class LinearFunction implements Function{
 private double m;
 private double y;

 public LinearFunction(double m, double y) {
   this.m = m;
   this.y = y;
 }

 @Override
 public double getResult(double... xval) {
   // Needs at least one argument. m is the slope and y the intercept.
   return xval[0] * m + y;
 }
}
