/*
 * Runs Exec.main with command-line arguments and checks the mean ("Stredni hodnota") and the curve
 * length ("Delka krivky") that it prints on labelled lines. run swaps System.out for a UTF-8
 * buffer, lets main start its work, joins every live Server thread so their output lands in the
 * buffer, and then puts the old stream back. value takes the first line that starts with a label
 * and parses the text after its colon.
 */
package cz.meldavex.ppr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.NumberFormat;

import org.junit.jupiter.api.Test;

import cz.meldavex.ppr.functions.QuadraticFunction;
import cz.meldavex.ppr.threads.Server;

class ExecTest {

  /** Runs Exec.main, then waits for the Server thread it started, and returns what was printed. */
  private static String run(String... args) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true, "UTF-8"));
    try {
      Exec.main(args);
      // Joining after main returns ensures that results printed by the Server thread are in the
      // buffer before System.out is switched back; without the join they could be lost.
      for (Thread t : Thread.getAllStackTraces().keySet())
        if (t instanceof Server)
          t.join();
    }
    finally {
      // Restoring in finally keeps later tests writing to the real console even when main throws.
      System.setOut(old);
    }
    return buf.toString("UTF-8");
  }

  private static double value(String out, String label) throws Exception {
    for (String line : out.split("\\R"))
      if (line.startsWith(label))
        return NumberFormat.getNumberInstance().parse(line.substring(line.indexOf(':') + 1).trim()).doubleValue();
    throw new AssertionError(label + " missing in:\n" + out);
  }

  @Test
  void meanAndCurveLengthOfBuiltInLinearFunction() throws Exception {
    String out = run("5", "2", "0.1", "0", "5", "2");
    assertEquals(2.5, value(out, "Stredni hodnota"), 1e-6);
    // Over [0, 5] the line y = x has mean 2.5 and length sqrt(5² + 5²) = 5√2.
    assertEquals(5 * Math.sqrt(2), value(out, "Delka krivky"), 1e-6);
  }

  @Test
  void functionGivenByClassNameGetsItsConstructorArguments() throws Exception {
    String out = run("5", "2", "0.1", "0", "5", "cz.meldavex.ppr.functions.QuadraticFunction", "1", "1", "2");
    // x^2 + x + 2 at the 51 points 0, 0.1, ..., 5: (429.25 + 127.5 + 102) / 51
    assertEquals(658.75 / 51, value(out, "Stredni hodnota"), 1e-5);
  }

  @Test
  void shareThatIsNoWholeNumberOfStepsIsRefused() throws Exception {
    // Only the first argument differs from the passing runs, so the refusal comes from it, and no
    // result may be printed afterwards.
    String out = run("3", "2", "0.1", "0", "5", "1");
    assertTrue(out.contains("Nemohu pridelit praci jednotlivym vlaknum."), out);
    assertTrue(!out.contains("Stredni hodnota"), out);
  }

  @Test
  void quadraticFunctionRefusesZeroA() {
    assertThrows(IllegalArgumentException.class, () -> new QuadraticFunction(0, 1, 2));
  }
}
