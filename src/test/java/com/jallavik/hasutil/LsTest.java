/*
 * Tests Ls list construction, value clamping and joining.
 */
package com.jallavik.hasutil;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;

public class LsTest {
    @Test
    public void of() {
        assertEquals(Arrays.asList(1, 2, 3), Ls.of(1, 2, 3));
        assertEquals(Arrays.asList("a", "b"), Ls.of("a", "b"));
    }

    @Test
    public void bounds() {
        // Going by the expected lists, maxmium caps each value at 3 and minmium raises each to at
        // least 3.
        assertEquals(Arrays.asList(1.0, 3.0), Ls.maxmium(Arrays.asList(1.0, 5.0), 3));
        assertEquals(Arrays.asList(3.0, 5.0), Ls.minmium(Arrays.asList(1.0, 5.0), 3));
    }

    @Test
    public void toStringJoins() {
        assertEquals("1,2,3", Ls.toString(Ls.of(1, 2, 3), ","));
    }
}
