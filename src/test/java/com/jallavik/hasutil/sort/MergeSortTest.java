/*
 * Tests that MergeSort sorts int arrays and comparable lists in place.
 */
package com.jallavik.hasutil.sort;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class MergeSortTest {
    @Test
    public void runIntArray() {
        // Negatives and a repeated 1 check signed order and duplicates.
        int[] a = {5, -3, 9, 1, 1, -7, 2};
        new MergeSort().run(a);
        assertArrayEquals(new int[]{-7, -3, 1, 1, 2, 5, 9}, a);
    }

    @Test
    public void runList() {
        List<Integer> ints = new ArrayList<>(Arrays.asList(5, 3, 9, 1, 1, 7, 2));
        // The same list object is checked afterwards, so run reorders the caller's list.
        new MergeSort().run(ints);
        assertEquals(Arrays.asList(1, 1, 2, 3, 5, 7, 9), ints);

        List<String> strs = new ArrayList<>(Arrays.asList("pear", "fig", "apple", "kiwi"));
        new MergeSort().run(strs);
        assertEquals(Arrays.asList("apple", "fig", "kiwi", "pear"), strs);

        // A two-element list that is already sorted must stay unchanged.
        List<Integer> pair = new ArrayList<>(Arrays.asList(1, 2));
        new MergeSort().run(pair);
        assertEquals(Arrays.asList(1, 2), pair);
    }
}
