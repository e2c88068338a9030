/*
 * Tests Ints' range generation, random value bounds and array concatenation.
 */
package com.jallavik.hasutil;

import org.junit.Test;

import static org.junit.Assert.*;

public class IntsTest {
    @Test
    public void gen() {
        // With step 3 the range stops at 9, below 10. The two-argument form includes its end, 5.
        assertArrayEquals(new int[]{0, 3, 6, 9}, Ints.gen(0, 10, 3));
        assertArrayEquals(new int[]{2, 3, 4, 5}, Ints.gen(2, 5));
    }

    @Test
    public void randomsStayInRange() {
        // Every value randi returns must lie in [-5, 5).
        for (int v : Ints.randi(1000, 5)) {
            assertTrue(v >= -5 && v < 5);
        }
        for (int i = 0; i < 100; i++) {
            int g = Ints.gaussian(0, 100, -3, 3);
            assertTrue(g >= -3 && g <= 3);
        }
    }

    @Test
    public void append() {
        assertArrayEquals(new int[]{1, 2, 3}, Ints.append(new int[]{1}, new int[]{2, 3}));
    }
}
