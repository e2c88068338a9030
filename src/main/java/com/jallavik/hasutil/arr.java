/*
 * Finds the first occurrence of e in an array treated as a ring and returns the element after or
 * before it, or -1 when e is absent.
 */
package com.jallavik.hasutil;

public class arr {
    public static int findNext(int[] arr, int e){
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            if (e == arr[i]){
                return arr[(i + 1) % len];
            }
        }

        return -1;
    }

    public static int findPre(int[] arr, int e){
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            if (e == arr[i]){
                return arr[(i - 1 + len) % len];
            }
        }

        return -1;
    }
}
