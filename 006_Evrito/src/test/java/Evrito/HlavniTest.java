/*
 * Tests the field of one point charge over a plane: Model computes an intensity and a direction
 * vector for each plane point using a given number of threads, and Hlavni writes the result as a
 * windows-1250 HTML page into vypisy.
 */
package Evrito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class HlavniTest {

    /**
     * Builds a Model from the charge position and value, the plane size, epsilon_r and the thread
     * count, runs vypocti, and returns the filled plane.
     */
    private static Plocha vypocti(int x, int y, int z, double naboj, int sirka, int vyska, double epsilon_r, int vlakna) {
        Model m = new Model(new Evrito(new Vektor(x, y, z), naboj), new Plocha(sirka, vyska), epsilon_r, vlakna);
        m.vypocti();
        return m.GetPlocha();
    }

    /**
     * Every cell must have a direction and a positive intensity, so a cell that no thread reached
     * fails.
     */
    private static void vsechnyBodyZapsany(Plocha p, int sirka, int vyska) {
        for (int i = 0; i < sirka; i++)
            for (int j = 0; j < vyska; j++) {
                assertNotNull(p.GetSmery()[i][j], "smer [" + i + "," + j + "]");
                assertTrue(p.GetIntenzity()[i][j] > 0, "intenzita [" + i + "," + j + "]");
            }
    }

    @Test
    void pageHasACellPerPointAndReadableCzechInItsCharset() throws Exception {
        File vypisy = new File("vypisy");
        vypisy.mkdirs();
        // Emptying the folder first guarantees that the single page afterwards is the one this run
        // wrote.
        for (File f : vypisy.listFiles())
            f.delete();
        Hlavni.main(new String[] {"1", "1", "2", "1e-9", "3", "4", "1.0", "2"});
        File[] pages = vypisy.listFiles();
        assertEquals(1, pages.length);
        String html = new String(Files.readAllBytes(pages[0].toPath()), Charset.forName("windows-1250"));
        assertTrue(html.contains("charset=windows-1250"));
        assertTrue(html.contains("Vstupn\u00ed hodnoty") && html.contains("Po\u010det proces\u016f:") && html.contains("\u010cas b\u011bhu programu:"), html);
        // A 3x4 plane gives 12 data cells; splitting with limit -1 keeps trailing empty parts, so
        // the cell count is the number of parts minus 1.
        assertEquals(12, html.split("class=\"data\"", -1).length - 1);
    }

    @Test
    void intensityAndDirectionBelowRaisedCharge() {
        // A negative charge checks that only its magnitude is used.
        double q = -2e-9, er = 1.5;
        Plocha p = vypocti(0, 0, 3, q, 5, 1, er, 1);
        // Point (4, 0, 0) and the charge at (0, 0, 3) are 5 apart, so the squared distance is 16 +
        // 9 = 25.
        assertEquals(Math.abs(q) / (4 * Math.PI * er * 1.2556e-06 * 25), p.GetIntenzity()[4][0], 1e-12);
        Vektor smer = p.GetSmery()[4][0];
        // The direction runs from the charge to the point: (4 - 0, 0 - 0, 0 - 3) = (4, 0, -3).
        assertEquals(4, smer.GetX());
        assertEquals(0, smer.GetY());
        assertEquals(-3, smer.GetZ());
    }

    @Test
    void twoThreadsFillEveryCellOfWidePlane() {
        // Two threads must between them cover all 5 x 3 cells.
        vsechnyBodyZapsany(vypocti(2, 1, 1, 1e-9, 5, 3, 1.0, 2), 5, 3);
    }

    @Test
    void tallPlaneIsSplitAlongYAndFilled() {
        vsechnyBodyZapsany(vypocti(0, 4, 1, 1e-9, 2, 5, 1.0, 3), 2, 5);
    }
}
