/*
 * Tests the custom hashmap across growth, same-bucket keys, overwrites and a zero-capacity map.
 */
package com.jallavik.hasutil;

import org.junit.Test;

import static org.junit.Assert.*;

public class hashmapTest {
    @Test
    public void putThenGetAcrossResize() {
        hashmap<Integer, String> map = new hashmap<>();
        for (int i = 0; i < 20; i++) {
            map.put(i, "v" + i);
        }
        for (int i = 0; i < 20; i++) {
            assertEquals("v" + i, map.get(i));
        }
        assertNull(map.get(25));
    }

    @Test
    public void keysSharingABucket() {
        // "Aa" and "BB" have the same hashCode; 17 lands in the bucket of 1
        hashmap<Object, Integer> map = new hashmap<>();
        // put calls chain. The second Aa replaces 1 with 3, while BB keeps 2.
        map.put("Aa", 1).put("BB", 2).put("Aa", 3).put(1, 4);
        assertEquals(Integer.valueOf(3), map.get("Aa"));
        assertEquals(Integer.valueOf(2), map.get("BB"));
        assertNull(map.get(17));
        // A map built with capacity 0 must still answer get with null.
        assertNull(new hashmap<Integer, Integer>(0, 0.75f).get(1));
    }
}
