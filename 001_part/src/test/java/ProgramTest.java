/*
 * Exercises the slope search in three ways: it runs Program and Prg with standard output captured
 * and parses the printed numbers, and it drives the Cl_parop monitor directly on the plane x + y,
 * whose slope is the same at every point.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.jupiter.api.Test;

class ProgramTest {

  interface Main {
    void run() throws Exception;
  }

  /**
   * Sends System.out into a UTF-8 buffer while main runs, and restores the old stream in the
   * finally block even when main throws.
   */
  private static String out(Main main) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true, "UTF-8"));
    try {
      main.run();
    } finally {
      System.setOut(old);
    }
    return buf.toString("UTF-8");
  }

  /**
   * Returns the number after the first '=' on the first line that starts with label, so a line
   * "Reseni = 1.41" gives 1.41.
   */
  private static double value(String out, String label) {
    for (String line : out.split("\\R"))
      if (line.startsWith(label))
        return Double.parseDouble(line.substring(line.indexOf('=') + 1).trim());
    throw new AssertionError(label + " missing in:\n" + out);
  }

  private static VypData data(int fce) {
    return new VypData(fce, new Obdelnik(new Interval(0, 1.0), new Interval(-1, 1.0)));
  }

  @Test
  void programFindsSlopeOfSurfaceFourAndStops() {
    // The preemptive timeout fails the test if the workers never all meet, instead of letting it
    // hang.
    String out = assertTimeoutPreemptively(Duration.ofSeconds(30), () -> out(() -> Program.main(new String[0])));
    double reseni = value(out, "Reseni");
    // The upper bound, sqrt(2), is the gradient length of x*y at a corner (1, ±1).
    assertTrue(reseni > 1.3 && reseni <= Math.sqrt(2) + 1e-9, out);
    assertTrue(out.contains("End of work: code 0"), out);
  }

  @Test
  void slopeOfPlaneXPlusYIsRootTwo() {
    Cl_parop monitor = new Cl_parop(3, 100);
    try {
      // For x + y both forward differences are 1 up to rounding, so every point gives sqrt(1 + 1).
      assertEquals(Math.sqrt(2), monitor.op(500, data(1)), 1e-6);
    } finally {
      monitor.stop();
    }
  }

  @Test
  void fewerPointsThanWorkersStillReturns() {
    // With 2 points and 4 workers, part = max(1, 2/40) = 1. Two workers take one point each, and
    // the other two take none but still call finish, so op returns.
    Cl_parop monitor = new Cl_parop(4, 100);
    try {
      double koef = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> monitor.op(2, data(1)));
      assertEquals(Math.sqrt(2), koef, 1e-6);
    } finally {
      monitor.stop();
    }
  }

  @Test
  void prgPrintsUnitSlopesOfSurfaceOne() throws Exception {
    String out = out(() -> Prg.main(new String[0]));
    assertEquals(1.0, value(out, "tg(alfa)"), 1e-3);
    assertEquals(1.0, value(out, "tg(beta)"), 1e-3);
    assertEquals(1.0, value(out, "End   Y"));
  }
}
