/*
 * Builds a HashMap from alternating key and value arguments; an odd trailing key is dropped, and a
 * repeated key keeps its last value.
 */
package com.jallavik.hasutil;

import java.util.HashMap;

public class args {
    public static HashMap<Object, Object> of(Object... args){
        HashMap<Object, Object> map = new HashMap<>();
        for (int i = 0; i < args.length / 2; i++) {
            map.put(args[2 * i], args[2 * i + 1]);
        }
        return map;
    }
}
