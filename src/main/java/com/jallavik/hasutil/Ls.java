/*
 * List helpers: building lists from varargs, clamping doubles to an upper or lower bound into new
 * lists, and joining elements with a separator.
 */
package com.jallavik.hasutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class Ls {
    public static List<Integer> of(int... ints){
        return IntStream.of(ints).boxed().collect(Collectors.toList());
    }

    public static List<String> of(String... strs){
        // Arrays.asList returns a fixed-size list backed by the given array.
        return Arrays.asList(strs);
    }

    /** 上限 */
    public static List<Double> maxmium(List<Double> list, double v){
        List<Double> result = new ArrayList<>();
        list.forEach(e -> result.add(e > v ? v : e));
        return result;
    }

    /** 下限 */
    public static List<Double> minmium(List<Double> list, double v){
        List<Double> result = new ArrayList<>();
        list.forEach(e -> result.add(e < v ? v : e));
        return result;
    }

    public static String toString(List<?> list, String sep){
        StringBuilder builder = new StringBuilder();
        int len = list.size() - 1;
        for (int i = 0; i < len; i++) {
            builder.append(list.get(i)).append(sep);
        }

        // The last element is added without a separator; an empty list throws here because its
        // index would be -1.
        builder.append(list.get(list.size() - 1));
        return builder.toString();
    }
}
