/*
 * Runs Stddev.main with given text as standard input and checks its trimmed output: a sample
 * deviation that skips non-numeric words, close values that must not cancel out, and the error for
 * a single number.
 */
package cz.evlevel.fit.ivs.kalkulacka;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class StddevTest {

    private static String run(String input) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            System.setOut(new PrintStream(printed));
            Stddev.main(new String[0]);
        } finally {
            // Restored even when main throws, so later tests use the real streams.
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    @Test
    void sampleDeviationSkippingWords() {
        // Mean of 5, 6, 7 is 6; squared deviations 1 + 0 + 1 = 2, divided by n - 1 = 2, give 1.0.
        assertEquals("1.0", run("5 abc 6 7"));
    }

    @Test
    void equalOrCloseValuesDoNotCancel() {
        assertEquals("0.0", run("0.1 0.1 0.1"));
        assertEquals(0.1, Double.parseDouble(run("100000000.1 100000000.2 100000000.3")), 1e-6);
    }

    @Test
    void singleNumberGivesErrorLine() {
        assertTrue(run("5").startsWith("Error: cannot compute standard deviation"));
    }
}
