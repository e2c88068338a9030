/*
 * Tests LCS on int arrays, strings and its raw length table.
 */
package com.jallavik.hasutil;

import org.junit.Test;

import static org.junit.Assert.*;

public class LCSTest {
    @Test
    public void runInts() {
        assertArrayEquals(new int[]{5}, new LCS().run(new int[]{5, 1, 2}, new int[]{5, 9, 9}));
        assertArrayEquals(new int[]{3, 4, 7}, new LCS().run(new int[]{1, 3, 4, 6, 7}, new int[]{3, 5, 4, 7}));
    }

    @Test
    public void runStrings() {
        // BCBA and BCAB also have length 4; the test fixes BDAB as the result.
        assertEquals("BDAB", new LCS().run("ABCBDAB", "BDCABA"));
    }

    @Test
    public void lengthTable() {
        char[] a = "abcde".toCharArray(), b = "ace".toCharArray();
        int[][] c = new int[a.length + 1][b.length + 1];
        // The bottom-right cell of the filled table holds the length: 3, for ace.
        new LCS().c(a, b, c);
        assertEquals(3, c[a.length][b.length]);
    }
}
