/*
 * Checks the parallel text search. find runs a Farmer with a thread count and a lines-per-piece
 * count and turns each Occurence into a "line:position" string. log runs StringFinder.main with a
 * WriterAppender attached to the log4j root logger. Its "%m%n" layout captures bare messages, one
 * per line, and the appender is detached afterwards.
 */
package cz.zcu.fav.kiv.ppr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StringFinderTest
{
    /**
     * The data covers an empty line, two matches on one line, a match at the end and a near miss
     * ("b a"), so ordering and positions are tested together.
     */
    private static final List<String> LINES = Arrays.asList(
        "ab", "xxab", "none", "abab", "", "cab ab", "b a", "abxab", "zzzzab", "ab");

    @TempDir
    File dir;

    private static List<String> find(int threads, int lines, List<String> data, String text)
    {
        List<String> found = new ArrayList<String>();
        for (Occurence o : new Farmer(threads, lines).getStatistics(data, text))
        {
            found.add(o.getLine() + ":" + o.getPosition());
        }
        return found;
    }

    private static String log(String... args)
    {
        StringWriter out = new StringWriter();
        WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), out);
        Logger.getRootLogger().addAppender(appender);
        try
        {
            StringFinder.main(args);
        } finally
        {
            // Removing the appender in finally stops it from collecting messages from later tests.
            Logger.getRootLogger().removeAppender(appender);
        }
        return out.toString();
    }

    @Test
    void farmerReturnsEveryOccurrenceSorted()
    {
        assertEquals(Arrays.asList("1:1", "2:3", "4:1", "4:3", "6:2", "6:5", "8:1", "8:4", "9:5", "10:1"),
            find(2, 4, LINES, "ab"));
    }

    @Test
    void matchesDoNotOverlap()
    {
        // After the match at position 1 in "aaa", the search goes on after those two characters,
        // so position 2 is not reported.
        assertEquals(Arrays.asList("1:1"), find(1, 1, Arrays.asList("aaa"), "aa"));
    }

    @Test
    void emptyTextIsFoundAtEveryPositionAndEnds()
    {
        // The preemptive timeout turns an endless loop into a failure. The empty text is reported
        // at both character positions of "ab" but not after the last one.
        List<String> found = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> find(1, 1, Arrays.asList("ab"), ""));
        assertEquals(Arrays.asList("1:1", "1:2"), found);
    }

    @Test
    void moreThreadsThanPiecesStillEnds()
    {
        // Three lines in pieces of four make a single piece, so four of the five threads get no
        // work and the run must still finish.
        List<String> found = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> find(5, 4, LINES.subList(0, 3), "ab"));
        assertEquals(Arrays.asList("1:1", "2:3"), found);
    }

    @Test
    void mainReportsFinalResults() throws Exception
    {
        File file = new File(dir, "file.txt");
        Files.write(file.toPath(), LINES.subList(0, 4));
        String out = log("2", "3", "ab", file.getPath());
        assertTrue(out.contains("Final results: "), out);
        // Each occurrence is logged as a tab, then "line:", two spaces, the number, two spaces,
        // "position:", two spaces and the number.
        assertTrue(out.contains("\tline:  1  position:  1\n\tline:  2  position:  3\n\tline:  4  position:  1\n\tline:  4  position:  3\n"), out);
    }

    @Test
    void missingFileCannotBeRead()
    {
        String out = log("2", "3", "ab", new File(dir, "missing.txt").getPath());
        assertTrue(out.contains("cannot be read!"), out);
        assertTrue(!out.contains("Final results"), out);
    }

    @Test
    void badCountsReportUsage()
    {
        for (String threads : new String[] {"0", "two"})
        {
            String out = log(threads, "3", "ab", "file.txt");
            assertTrue(out.contains("Enter 4 parameters:"), out);
        }
    }
}
