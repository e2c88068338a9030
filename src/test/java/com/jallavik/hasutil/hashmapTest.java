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
}
