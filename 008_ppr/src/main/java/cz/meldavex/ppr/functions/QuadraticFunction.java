package cz.meldavex.ppr.functions;

/**
 * <b>The class represents a quadratic function y = ax^2 + bx + c<br />
 * To get value for the function call <tt>getResult(x)</tt></b>
 */
public class QuadraticFunction implements Function{
 private double a;
 private double b;
 private double c;

 public QuadraticFunction(double a, double b, double c) {
   // A zero a is rejected, so every instance is a true quadratic. Linear cases belong to
   // LinearFunction.
   if (a == 0) {
     throw new IllegalArgumentException("a nesmi byt nula");
   }
   this.a = a;
   this.b = b;
   this.c = c;
 }

 @Override
 public double getResult(double... xval) {
   return Math.pow(xval[0], 2) * a + xval[0] * b + c;
 }
}
