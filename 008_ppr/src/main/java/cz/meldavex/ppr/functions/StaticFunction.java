package cz.meldavex.ppr.functions;

/**
 * <b>The class represents a static function y = C (constant)<br />
 * To get value of the function call <tt>getResult()</tt></b>
 */
public class StaticFunction implements Function{
 private double constant;

 public StaticFunction(double constant) {
   this.constant = constant;
 }

 @Override
 public double getResult(double... xval) {
   // Ignores every argument, so calling getResult() with none is valid.
   return constant;
 }
}
