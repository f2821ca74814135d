/*
 * Tests genvec, which writes samples to data/vect.bin, and deriv, which reads them and writes
 * smoothed values and derivatives to two text files. The expected values are computed here from
 * the same binary file, with the same formulas.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DerivTest
{
  interface Main
  {
    void run() throws Exception;
  }

  /**
   * Captures standard output as UTF-8 and restores the old stream in the finally block, even when
   * main throws.
   */
  private static String out(Main main) throws Exception
  {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true, "UTF-8"));
    try
    {
      main.run();
    }
    finally
    {
      System.setOut(old);
    }
    return buf.toString("UTF-8");
  }

  /**
   * Reads one pair of position and value per line, split on whitespace after trimming, using only
   * the first two columns.
   */
  private static double[][] dat(String name) throws Exception
  {
    List<String> lines = Files.readAllLines(Paths.get("data/" + name));
    double[][] res = new double[lines.size()][];
    for (int i = 0; i < res.length; i++)
    {
      String[] cols = lines.get(i).trim().split("\\s+");
      res[i] = new double[] {Double.parseDouble(cols[0]), Double.parseDouble(cols[1])};
    }
    return res;
  }

  @BeforeEach
  void dataFolder()
  {
    // Creates data beforehand, since both programs read and write their files there.
    new File("data").mkdirs();
  }

  @Test
  void genvecWritesTheSameSamplesOnEveryRun() throws Exception
  {
    out(() -> genvec.main(new String[] {"8"}));
    byte[] first = Files.readAllBytes(Paths.get("data/vect.bin"));
    out(() -> genvec.main(new String[] {"8"}));
    // Two runs must produce identical bytes, so the samples do not change from run to run.
    assertArrayEquals(first, Files.readAllBytes(Paths.get("data/vect.bin")));
    // The file holds a 4-byte int count, then two 8-byte doubles per sample, so 8 samples give 4 +
    // 8 * 16 = 132 bytes.
    assertEquals(4 + 8 * 16, first.length);
    try (DataInputStream in = new DataInputStream(new FileInputStream("data/vect.bin")))
    {
      assertEquals(8, in.readInt());
    }
  }

  @Test
  void derivSmoothsAndDifferentiates() throws Exception
  {
    out(() -> genvec.main(new String[] {"8"}));
    int n = 8;
    double[] a = new double[n], v = new double[n], s = new double[n], d = new double[n];
    try (DataInputStream in = new DataInputStream(new FileInputStream("data/vect.bin")))
    {
      in.readInt();
      for (int i = 0; i < n; i++)
      {
        a[i] = in.readDouble();
        v[i] = in.readDouble();
      }
    }
    // The end samples are kept; each inner sample becomes the mean of its two neighbours without
    // its own value, so neighbours 2 and 4 give 3.
    s[0] = v[0];
    s[n - 1] = v[n - 1];
    for (int i = 1; i < n - 1; i++)
      s[i] = (v[i - 1] + v[i + 1]) / 2.0;
    // The ends use a one-sided difference; each inner point averages the backward and forward
    // slopes of the smoothed values, taken against the positions in a.
    d[0] = (s[1] - s[0]) / (a[1] - a[0]);
    d[n - 1] = (s[n - 1] - s[n - 2]) / (a[n - 1] - a[n - 2]);
    for (int i = 1; i < n - 1; i++)
      d[i] = ((s[i + 1] - s[i]) / (a[i + 1] - a[i]) + (s[i] - s[i - 1]) / (a[i] - a[i - 1])) / 2.0;

    String printed = out(() -> deriv.main(new String[] {"3"}));
    // The match includes the period and the five spaces exactly.
    assertTrue(printed.contains("Pocet vzorku: 8.     Pocet vlaken: 3"), printed);
    double[][] reno = dat("vect-reno.dat"), der = dat("vect-deriv.dat");
    assertEquals(n, reno.length);
    assertEquals(n, der.length);
    for (int i = 0; i < n; i++)
    {
      assertEquals(a[i], reno[i][0]);
      // Positions must match exactly, while smoothed values and derivatives may differ by rounding
      // up to 1e-12.
      assertEquals(s[i], reno[i][1], 1e-12, "smoothed " + i);
      assertEquals(a[i], der[i][0]);
      assertEquals(d[i], der[i][1], 1e-12, "derivative " + i);
    }
  }

  @Test
  void moreThreadsThanSamplesAreCapped() throws Exception
  {
    out(() -> genvec.main(new String[] {"4"}));
    String printed = out(() -> deriv.main(new String[] {"9"}));
    // Nine threads for four samples are lowered to four, and the change is reported.
    assertTrue(printed.contains("Upravuji pocet vlaken na 4"), printed);
    assertTrue(printed.contains("Pocet vlaken: 4"), printed);
  }

  @Test
  void missingInputEndsWithItsMessage() throws Exception
  {
    // Without its input, deriv must print its open error and stop before printing the sample
    // count.
    new File("data/vect.bin").delete();
    String printed = out(() -> deriv.main(new String[] {"2"}));
    assertTrue(printed.contains("Chyba pri otevirani souboru."), printed);
    assertTrue(!printed.contains("Pocet vzorku"), printed);
  }

  @Test
  void nonNumberIsRefused() throws Exception
  {
    // A non-numeric thread count is refused with a format message.
    assertTrue(out(() -> deriv.main(new String[] {"x"})).contains("Chybny format vstupniho argumentu!"));
  }
}
