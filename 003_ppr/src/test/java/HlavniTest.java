/*
 * Runs Hlavni.main with seven arguments and reads the total mass it prints, checking integrals of
 * known densities over a box, an unknown function and a call with too few arguments.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class HlavniTest {

	private static String run(String... args) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			Hlavni.main(args);
		} finally {
			System.setOut(old);
		}
		return buf.toString("UTF-8");
	}

	/**
	 * 17 is the length of the label "Celkova hmotnost:".
	 */
	private static double mass(String out) {
		for (String line : out.split("\\R"))
			if (line.startsWith("Celkova hmotnost:"))
				return Double.parseDouble(line.substring(17).trim());
		throw new AssertionError(out);
	}

	@Test
	void massOfBoxWithDensityXPlusYPlusZ() throws Exception {
		String out = run("2", "1", "1", "0.0625", "3", "3", "25");
		// Over a 2x1x1 box, x contributes 2, y contributes 1 and z contributes 1, so x + y + z
		// gives 4.
		assertEquals(4.0, mass(out), 1e-9);
		assertTrue(out.contains("Cas vypoctu:"), out);
	}

	@Test
	void densityXGivesTwoOnTheSameBox() throws Exception {
		// Density x over the same box integrates to 2.
		assertEquals(2.0, mass(run("2", "1", "1", "0.0625", "2", "2", "25")), 1e-9);
	}

	@Test
	void unknownFunctionGivesZeroMass() throws Exception {
		String out = run("1", "1", "1", "0.25", "7", "2", "50");
		assertTrue(out.contains("neznama"), out);
		// An unknown function number prints "neznama" and a mass of exactly 0.
		assertEquals(0.0, mass(out));
	}

	@Test
	void tooFewArgumentsPrintsUsageOnly() throws Exception {
		String out = run("1", "1", "1");
		assertTrue(out.contains("Musite zadat celkem 7 argumentu"), out);
		assertFalse(out.contains("Celkova hmotnost"), out);
	}

	@Test
	void partThatDoesNotDivideHundredStillEndsAtX() throws Exception {
		// 30 does not divide 100, so the last portion must still end at the box edge; constant
		// density over the unit cube gives 1.
		assertEquals(1.0, mass(run("1", "1", "1", "0.05", "1", "2", "30")), 1e-9);
	}

	@Test
	void stepThatDoesNotDivideTheSlabCountsNoCellTwice() throws Exception {
		// A step of 0.3 leaves a remainder in each slab; a cell counted twice would push the mass
		// above 1.
		assertEquals(1.0, mass(run("1", "1", "1", "0.3", "1", "2", "30")), 1e-9);
	}
}
