/*
 * Runs the Hlavni start with nine arguments and reads the mass line from the output and from the
 * last section of hmotnost.log; it also checks that bad settings print only the usage text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class HlavniTest {

    private static String run(String... args) throws Exception {
        PrintStream old=System.out;
        ByteArrayOutputStream buf=new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try{
            Hlavni.main(args);
        }
        finally{
            System.setOut(old);
        }
        return buf.toString("UTF-8");
    }

    /**
     * 28 is the length of the prefix "Farmer: vysledna hmotnost = ".
     */
    private static double mass(String out){
        for(String line : out.split("\\R"))
            if(line.startsWith("Farmer: vysledna hmotnost = "))
                return Double.parseDouble(line.substring(28));
        throw new AssertionError(out);
    }

    @Test
    void unitCubeWithDensityXPlusYPlusZIsLogged() throws Exception {
        String out=run("1", "1", "1", "0.0625", "0.0625", "0.0625", "2", "2", "0.25");
        // Type 2 is x + y + z, whose integral over the unit cube is 1.5.
        assertTrue(out.contains("Farmer: vysledna hmotnost = 1.5"), out);
        String log=new String(Files.readAllBytes(Paths.get("hmotnost.log")), Charset.defaultCharset());
        // The log grows across runs, so only the text after the last "***** Novy log *****" header
        // belongs to this run.
        String last=log.substring(log.lastIndexOf("***** Novy log *****"));
        assertTrue(last.contains(" - Farmer: vysledna hmotnost = 1.5"), last);
    }

    @Test
    void densityXOnTwoByOneByOneGivesTwo() throws Exception {
        // Type 1 is density x, whose integral over 2x1x1 is 2.
        assertEquals(2.0, mass(run("2", "1", "1", "0.0625", "0.0625", "0.0625", "1", "3", "0.25")), 1e-9);
    }

    @Test
    void badSettingsPrintUsageAndComputeNothing() throws Exception {
        // In order, the cases are: part 0, part above 1, zero threads, function type 3, dx of 0, a
        // non-number, and only three arguments.
        String[][] bad={
            {"1", "1", "1", "0.25", "0.25", "0.25", "0", "2", "0"},
            {"1", "1", "1", "0.25", "0.25", "0.25", "0", "2", "1.5"},
            {"1", "1", "1", "0.25", "0.25", "0.25", "0", "0", "0.5"},
            {"1", "1", "1", "0.25", "0.25", "0.25", "3", "2", "0.5"},
            {"1", "1", "1", "0", "0.25", "0.25", "0", "2", "0.5"},
            {"1", "1", "x", "0.25", "0.25", "0.25", "0", "2", "0.5"},
            {"1", "1", "1"}};
        for(String[] args : bad){
            String out=run(args);
            assertTrue(out.startsWith("Pouziti:"), out);
            // The absence of any mass line shows that nothing was computed.
            assertFalse(out.contains("hmotnost"), out);
        }
    }

    @Test
    void partThatDoesNotDivideOneStillEndsLastSliceAtX() throws Exception {
        // 0.3 does not divide 1, so slices start at 0, 0.3, 0.6 and 0.9, and the last one must
        // still end at x = 1 for the mass to be exactly 1.
        assertEquals(1.0, mass(run("1", "1", "1", "0.05", "0.05", "0.05", "0", "2", "0.3")), 1e-9);
    }

    @Test
    void noCellIsCountedTwice() throws Exception {
        // Parts of 0.1 sum to just below 1; a step of 0.2 does not divide a slice of 0.3.
        assertEquals(1.0, mass(run("1", "1", "1", "0.05", "0.05", "0.05", "0", "2", "0.1")), 1e-9);
        // A cell counted twice would show as a mass above 1, and a cell left out as a mass below
        // 1.
        assertEquals(1.0, mass(run("1", "1", "1", "0.2", "0.2", "0.2", "0", "2", "0.3")), 1e-9);
    }
}
