/*
 * Tests pattern search and replace on a 9x9 matrix, with both the dynamic and the tiled search,
 * and also checks the program's printed output and the files written by Matrix.main.
 */
package ppr.smol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import ppr.Captured;

class SmolTest {

  /**
   * OWN uses only 6 to 9 and NEW only 0 to 5, so any cell of 6 or more after the replace is a
   * leftover of the pattern.
   */
  private static final int[][] OWN = {{6, 7, 8}, {9, 6, 7}, {8, 9, 6}};
  private static final int[][] NEW = {{1, 2, 3}, {4, 5, 0}, {1, 2, 3}};

  /** A random 9x9 matrix (values 0-5) whose own pattern, made of 6-9, stands once at (x, y). */
  private static Matrix matrixWithPatternAt(int x, int y) {
    Matrix m = new Matrix(9);
    m.setVzorky(new Vzorky(OWN));
    // Writes the pattern into cells (x..x+2, y..y+2), so x and y must stay at or below 6.
    for (int i = 0; i < 3; i++)
      for (int j = 0; j < 3; j++)
        m.setXYVal(x + i, y + j, OWN[i][j]);
    return m;
  }

  /**
   * The 3x3 block at (x, y) must equal NEW and every other cell must stay below 6; for example,
   * with the block at (5, 1), cell (6, 2) must be NEW[1][1] = 5.
   */
  private static void assertReplacedAt(Matrix m, int x, int y, String out) {
    for (int i = 0; i < 9; i++)
      for (int j = 0; j < 9; j++) {
        boolean inside = i >= x && i < x + 3 && j >= y && j < y + 3;
        if (inside)
          assertEquals(NEW[i - x][j - y], m.getXY(i, j), out);
        else
          assertTrue(m.getXY(i, j) < 6, out);
      }
  }

  @Test
  void programRunsTheDynamicSearch() throws Exception {
    // The options -mw 8 and -vc 2 must be echoed back as the parameters found.
    String out = Captured.out(() -> Program.main(new String[] {"-mw", "8", "-vc", "2"}));
    assertTrue(out.contains("nalezene parametry: mw=8 vc=2"), out);
    assertTrue(out.contains("matice po:"), out);
  }

  @Test
  void dynamicSearchReplacesThePattern() throws Exception {
    Matrix m = matrixWithPatternAt(5, 1);
    String out = Captured.out(() -> MatrixSearchDynamic.searchAndReplace(m, new Vzorky(NEW)));
    assertTrue(out.contains("nalezeno na [5,1]"), out);
    assertReplacedAt(m, 5, 1, out);
  }

  @Test
  void tiledSearchReplacesThePattern() throws Exception {
    Matrix m = matrixWithPatternAt(4, 2);
    String out = Captured.out(() -> MatrixSearch.searchAndReplace(m, new Vzorky(NEW)));
    // Expects exactly one result in total over all tiles.
    assertTrue(out.contains("celkem vzorec nalezen 1 vysledku"), out);
    assertReplacedAt(m, 4, 2, out);
  }

  @Test
  void matrixMainWritesTwentyFiles() throws Exception {
    Captured.out(() -> Matrix.main(new String[0]));
    for (int i = 0; i < 10; i++) {
      // Two files per index from 0 to 9, in the working directory.
      assertTrue(new File("matice" + i + "-.txt").isFile());
      assertTrue(new File("matice" + i + "--vzorky.txt").isFile());
    }
  }
}
