/*
 * Tests args.of pairing and arr's wrap-around neighbour lookup.
 */
package com.jallavik.hasutil;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.*;

public class argsArrTest {
    @Test
    public void argsOfDropsOddTrailingArgument() {
        HashMap<Object, Object> expected = new HashMap<>();
        expected.put("a", 1);
        expected.put("b", 2);
        // Arguments pair as key then value; the unpaired trailing c is dropped.
        assertEquals(expected, args.of("a", 1, "b", 2, "c"));
    }

    @Test
    public void findNextAndPreWrapAround() {
        int[] a = {4, 7, 9};
        assertEquals(4, arr.findNext(a, 9));
        assertEquals(9, arr.findPre(a, 4));
        // A value absent from the array gives -1 either way.
        assertEquals(-1, arr.findNext(a, 5));
        assertEquals(-1, arr.findPre(a, 5));
    }
}
