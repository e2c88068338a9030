/*
 * Sorts a List of Comparable elements or an int array in ascending order by recursive merge sort.
 * Both paths order a two-element range with one compare and swap, and merge larger ranges through
 * a temporary copy. The list path splits at mid-1 and mid; the array path passes the midpoint r
 * through divide and division, which call each other.
 */
package com.jallavik.hasutil.sort;

import java.util.ArrayList;
import java.util.List;

public class MergeSort {
    <T extends Comparable<T>> void run(List<T> list) {
        assert list != null && list.size() > 1;
        sort(list, 0, list.size() - 1);
    }

    private <T extends Comparable<T>> void sort(List<T> list, int start, int end) {
        if (start >= end) return;
        if (end - start/* end - start + 1=2 两个元素比较 */ == 1) {// 2-size
            if (list.get(start).compareTo(list.get(end)) > 0) swap(list, start, end);
            return;
        }
        // n-size
        int mid = (start + end) / 2;
        sort(list, start, mid - 1);
        sort(list, mid, end);

        merge(list, start, mid, end);
    }

    /** 合并 start..mid-1 与 mid..end 两段已排序的部分，双指针 */
    private <T extends Comparable<T>> void merge(List<T> list, int start, int mid, int end) {
        List<T> temp = new ArrayList<>(list.subList(start, end + 1));
        int pl = 0, pr = mid - start;
        final int len = temp.size();
        for (int i = 0; i < len; i++) {
            // Take from the left run when the right run is used up, or when the left head is not
            // greater, so equal elements keep their order; otherwise take from the right run,
            // which also covers an exhausted left run.
            if (pr >= len || (pl < mid - start && temp.get(pl).compareTo(temp.get(pr)) <= 0)) {
                list.set(start + i, temp.get(pl++));
            } else {
                list.set(start + i, temp.get(pr++));
            }
        }
    }

    private <T extends Comparable<? super T>> void swap(List<T> list, int i, int j) {
        T t = list.get(i);
        list.set(i, list.get(j));
        list.set(j, t);
    }

    void run(int[] arr) {
        if (arr == null || arr.length <= 1) return;
        // For 5 elements this sorts 0..2 and 3..4, then merges them at midpoint 2.
        divide(arr, 0, arr.length - 1, (arr.length - 1) / 2);
    }

    private void divide(int[] arr, int p, int q, int r) {
        // 分
        division(arr, p, r);
        division(arr, r + 1, q);
        // 合（归并排序核心是合！）
        merge(arr, p, q, r);
    }

    /**
     * 合（归并排序核心是合）
     * <p>[2 3 5 7 6 8 9]：将 2357 与 689 合并
     * <p>归并使用额外数组（空间换时间，O(NlogN) 时间复杂度）
     * <p>双指针
     *
     * @param arr
     * @param p   左开始
     * @param q   右结束
     * @param r   中间
     */
    private void merge(int[] arr, int p, int q, int r) {
        int[] temp = new int[q - p + 1];
        int pl = p;/* PL:0 */
        int pr = r + 1;/* PR:4 */
        int cl, cr;/* 当前指针值，current left，current right */
        final int len = temp.length;
        for (int i = 0; i < len; i++) {
            // An exhausted side reads as Integer.MAX_VALUE, so the other side keeps being chosen
            // until temp is full.
            if (pl > r) cl = Integer.MAX_VALUE;
            else cl = arr[pl];
            if (pr > q) cr = Integer.MAX_VALUE;
            else cr = arr[pr];
            if (cl >= cr) {
                temp[i] = cr;
                ++pr;
            } else {
                temp[i] = cl;
                ++pl;
            }
        }
        System.arraycopy(temp, 0, arr, p, q + 1 - p);
    }

    private void division(int[] arr, int p, int q) {
        if (q - p >= 2) {// 至少由 3 个元素构成才继续二分
            divide(arr, p, q, (p + q) / 2);
        } else {// 说明只有 1 或 2 的 尺寸，进行排序就好（3 个元素在分解时也会被划分到这里来进行排序）
            if (q - p == 1 /* 2 个元素 */ && arr[p] > arr[q]) {
                Sort.exchange(arr, p, q);
            }
        }
    }
}
