/*
 * Runs Matice.main and checks that it prints exactly three non-blank rows of matrix values.
 */
package dusan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import ppr.Captured;

class MaticeTest {

    @Test
    void printsTheRowsHandedBackByTheThreads() throws Exception {
        String out = Captured.out(() -> Matice.main(new String[0]));
        List<String> rows = new ArrayList<String>();
        for (String line : out.split("\\R"))
            if (!line.trim().isEmpty())
                rows.add(line);
        assertEquals(3, rows.size(), out);
        for (String row : rows)
            assertTrue(row.matches("( [0-5] ){3}"), row);
    }
}
