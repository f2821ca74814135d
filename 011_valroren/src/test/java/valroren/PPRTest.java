/*
 * Runs PPR.main with a matrix size and checks the printed report. run captures System.out as
 * UTF-8. row splits a line on whitespace and parses each number. after returns the number that
 * follows a label. The normalisation test finds the 4x4 input matrix and the normalised matrix by
 * their headings. It then checks that the reported smallest and largest elements match the input
 * and that the largest normalised entry is 1.0.
 */
package valroren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class PPRTest {

	private static String run(String... args) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			PPR.main(args);
		} finally {
			System.setOut(old);
		}
		return buf.toString("UTF-8");
	}

	private static double[] row(String line) {
		// Commas are turned into dots because Double.parseDouble accepts only '.' as the decimal
		// separator.
		return Arrays.stream(line.trim().split("\\s+")).mapToDouble(s -> Double.parseDouble(s.replace(',', '.'))).toArray();
	}

	private static double after(List<String> lines, String label) {
		for (String l : lines)
			if (l.startsWith(label))
				return Double.parseDouble(l.substring(label.length()).trim());
		throw new AssertionError(label);
	}

	@Test
	void normalisesByTheLargestValue() throws Exception {
		List<String> lines = Arrays.asList(run("4").split("\\R"));
		// Matrix rows start two lines below the heading line.
		int in = lines.indexOf("| VSTUPNI MATICE 4x4  |") + 2;
		int out = lines.indexOf(" - normalizovana matice:") + 1;
		double min = Double.MAX_VALUE, max = -1, normMax = -1;
		for (int r = 0; r < 4; r++) {
			double[] a = row(lines.get(in + r)), n = row(lines.get(out + r));
			assertEquals(4, a.length);
			for (double v : a) {
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
			for (double v : n)
				normMax = Math.max(normMax, v);
		}
		// The comparison is exact, so the printed minimum and maximum must carry the same digits
		// as the matrix entries.
		assertEquals(min, after(lines, " - nejmensi prvek:"));
		assertEquals(max, after(lines, " - nejvetsi prvek:"));
		// No tolerance is given, so the largest normalised entry must parse to exactly 1.0.
		assertEquals(1.0, normMax);
	}

	@Test
	void refusesSizeBelowTwoAndNonNumbers() throws Exception {
		assertTrue(run("1").contains("hodnotu argumentu zadejte > 1"));
		assertTrue(run("x").contains("zadejte ciselny format argumentu"));
	}
}
