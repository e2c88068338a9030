/*
 * Integer helpers: arithmetic sequences, uniform random integers in a symmetric range, array
 * concatenation, and Gaussian samples truncated to int with optional rejection bounds.
 */
package com.jallavik.hasutil;

import java.util.Random;

public class Ints {
    /**
     * 简单形式生成等差数列
     * @param start 起始值
     * @param end 终值
     * @param margin 公差
     * @return 等差数列
     */
    public static int[] gen(int start, int end, int margin) {
        // Example: gen(1, 10, 3) gives 9/3 = 3, so 4 values 1, 4, 7, 10; gen(1, 9, 3) gives 8/3 =
        // 2 and stops at 7. A margin of 0 throws ArithmeticException.
        int len = Math.abs((end - start) / margin) + 1;
        int[] result = new int[len];

        for (int i = 0; i < len; i++) {
            result[i] = start + i * margin;
        }

        return result;
    }

    /**
     * 对简单形式生成等差数列的简单重载
     * @param start 起始值
     * @param end 终值
     * @return 等差数列
     */
    public static int[] gen(int start, int end){
        return gen(start, end, start <= end ? 1 : -1);
    }

    /**
     * 随机生成 [-range, range)之间的整数
     * @param num 随机数数量
     * @param range 随机范围
     * @return 返回随机数组
     */
    public static int[] randi(int num, int range){
        assert range > 0;
        int[] result = new int[num];

        int total = range << 1;

        for (int i = 0; i < num; i++) {
            // The cast truncates a value in [0, 2*range), so results run from -range to range - 1;
            // range 3 gives -3 to 2.
            result[i] = - range + (int) (Math.random() * total);
        }

        return result;
    }

    public static int[] append(int[] a1, int[] a2){
        int[] result = new int[a1.length + a2.length];

        System.arraycopy(a1, 0, result, 0, a1.length);
        System.arraycopy(a2, 0, result, a1.length, a2.length);

        return result;
    }

    public static int gaussian(int mean, int var){
        assert var >= 0;
        // var is the variance, so its square root scales the standard normal draw; the cast
        // truncates toward zero.
        return (int) (mean + Math.sqrt(var) * new Random().nextGaussian());
    }

    public static int gaussian(int mean, int var, int lower, int upper){
        assert lower <= upper;
        int result = gaussian(mean, var);
        // Draws again until the value falls in [lower, upper], both ends included.
        while (result < lower || result > upper){
            result = gaussian(mean, var);
        }
        return result;
    }
}
