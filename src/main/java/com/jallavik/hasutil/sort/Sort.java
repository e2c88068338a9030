/*
 * Holds an in-place swap for int array entries.
 */
package com.jallavik.hasutil.sort;

public class Sort {
    /** 交换数组中 i, j 两个位置的元素 */
    public static void exchange(int[] arr, int i, int j) {
        int t = arr[i];
        arr[i] = arr[j];
        arr[j] = t;
    }
}
