/*
 * Finds a longest common subsequence of two int arrays or two strings by dynamic programming. Each
 * run builds a length table c, one row and one column larger than the inputs, and a direction
 * table b. lcsLength fills both tables; lcsGen then walks b backwards from the last cell,
 * collecting the matched elements and reversing them. The shared action list turns each code
 * stored in b into a step. The JUnit tests compare inputs with their reverses, and c fills only
 * the length table.
 */
package com.jallavik.hasutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.Test;

public class LCS {

    /**
     * Indexed by the direction code in b: 0 steps diagonally, 1 steps left (j - 1), 2 steps up (i
     * - 1).
     */
    private List<BiFunction<Integer, Integer, int[]>> action;

    public LCS(){
        action = Arrays.asList(
                (i, j) -> new int[]{i - 1, j - 1},
                (i, j) -> new int[]{i, j - 1},
                (i, j) -> new int[]{i - 1, j}
        );
    }

    /**
     * Prints the common length and returns one longest common subsequence, in input order.
     */
    public int[] run(int[] arr1, int[] arr2){
        // c has an extra leading row and column of zeros, as in run(String, String); b stays
        // indexed by element position.
        int[][] c = new int[arr1.length + 1][arr2.length + 1];
        int[][] b = new int[arr1.length][arr2.length];

        lcsLength(arr1, arr2, c, b);

        System.out.println(c[arr1.length][arr2.length]);
        return lcsGen(arr1, arr2, b);
    }

    /**
     * c[i+1][j+1] holds the length for the prefixes arr1[0..i] and arr2[0..j]. Example: for arr1
     * {1,2} and arr2 {2,1}, both neighbours of the last cell hold 1. The test is strict, so the
     * tie goes up (b = 2) and lcsGen returns {1}.
     */
    private void lcsLength(int[] arr1, int[] arr2, int[][] c, int[][] b){
        int len1 = arr1.length;
        int len2 = arr2.length;

        // b是存储方向的， 0->左上， 1->左， 2->上
        // c是存储长度的，长度就在方向的基础上进行加1
        // b上的词语（或字母）结合c才可生成公共子串

        // 第一行为0
        Arrays.fill(c[0], 0);

        // 第一列为0
        for (int i = 0; i < len1; i++) {
            c[i][0] = 0;
        }

        // 填表
        for (int i = 0; i < len1; i++) {
            for (int j = 0; j < len2; j++) {
                // A match always records direction 0, so lcsGen's equality test and its diagonal
                // step agree.
                if (arr1[i] == arr2[j]) {
                    // 当前字母相同
                    c[i + 1][j + 1] = c[i][j] + 1;
                    // 方向如：0 -> 左上
                    b[i][j] = 0;
                } else if (c[i + 1][j] > c[i][j + 1]){
                    c[i + 1][j + 1] = c[i + 1][j];
                    // 方向如：1 -> 左
                    b[i][j] = 1;
                } else {
                    c[i + 1][j + 1] = c[i][j + 1];
                    // 方向如：2 -> 上
                    b[i][j] = 2;
                }
            }
        }
    }

    private int[] lcsGen(int[] arr1, int[] arr2, int[][] b){
        // 追踪表，从最后一个到第一个
        List<Integer> result = new ArrayList<>(); // 先添加后反转
        int i = arr1.length - 1;
        int j = arr2.length - 1;
        // Ends once either index passes the first element; each code read from b must be 0, 1 or 2
        // to index action.
        while (i >= 0 && j >= 0){
            if (arr1[i] == arr2[j]){
                System.out.println(arr1[i] + ", " + arr2[j]); // 会有两个
                // 若当前相同
                result.add(arr1[i]);
            }
            // 查找当前在的方向
            int d = b[i][j];
            // 按方向前进并查找
            int[] ij = action.get(d).apply(i, j);
            i = ij[0];
            j = ij[1];
        }

        int[] r = new int[result.size()];
        int len = result.size();
        for (int k = 0; k < len; k++) {
            // Elements were collected from the end, so they are copied back in reverse.
            r[k] = result.get(len - k - 1);
        }
        return r;
    }

    @Test
    public void test(){
        int[] x = new int[]{1, 3, 4, 6, 56, 6, 7, 5, 6, 23, 231, 12, 434, 12, 435, 12, 15, 13, 2, 15, 12};
        // y is filled back to front, making it x reversed.
        int[] y = new int[x.length];
        int len = x.length;
        for (int i = 0; i < len; i++) {
            y[len - i - 1] = x[i];
        }

        System.out.println(Arrays.toString(y));
        System.out.println(Arrays.toString(run(x, y)));
    }

    /**
     * Same algorithm over chars; it also prints how many characters of s1 lie outside the common
     * subsequence.
     */
    public String run(String s1, String s2){
        char[] arr1 = s1.toCharArray();
        char[] arr2 = s2.toCharArray();
        int[][] c = new int[arr1.length + 1][arr2.length + 1];
        int[][] b = new int[arr1.length][arr2.length];

        lcsLength(arr1, arr2, c, b);

        System.out.println("c = " + c[arr1.length][arr2.length]);
        System.out.println("len = " + (s1.length() - c[arr1.length][arr2.length]));

        return lcsGen(arr1, arr2, b);
    }

    /**
     * Unlike the int version, ties go left (b = 1): for "ab" and "ba" the walk steps left at the
     * last cell and returns "b". The tables come zero-filled from new int arrays, so row 0 and
     * column 0 need no clearing.
     */
    private void lcsLength(char[] arr1, char[] arr2, int[][] c, int[][] b){
        for (int i = 0; i < arr1.length; i++) {
            for (int j = 0; j < arr2.length; j++) {
                if (arr1[i] == arr2[j]) {
                    // 当前字母相同
                    c[i + 1][j + 1] = c[i][j] + 1;
                    // 方向如：0 -> 左上
                    b[i][j] = 0;
                } else if (c[i][j + 1] > c[i + 1][j]){
                    c[i + 1][j + 1] = c[i][j + 1];
                    // 方向如：2 -> 上
                    b[i][j] = 2;
                } else {
                    c[i + 1][j + 1] = c[i + 1][j];
                    // 方向如：1 -> 左
                    b[i][j] = 1;
                }
            }
        }
    }

    private String lcsGen(char[] arr1, char[] arr2, int[][] b){
        // 追踪表，从最后一个到第一个
        List<Character> result = new ArrayList<>(); // 先添加后反转
        int i = arr1.length - 1;
        int j = arr2.length - 1;
        while (i >= 0 && j >= 0){
            if (arr1[i] == arr2[j]){
                // 若当前相同
                result.add(arr1[i]);
            }
            // 查找当前在的方向
            int d = b[i][j];
            // 按方向前进并查找
            int[] ij = action.get(d).apply(i, j);
            i = ij[0];
            j = ij[1];
        }

        char[] r = new char[result.size()];
        int len = result.size();
        for (int k = 0; k < len; k++) {
            r[k] = result.get(len - k - 1);
        }
        return new String(r);
    }

    @Test
    public void test2() {
        String s1 = "zgtklhfzomzjckwmluvivvcmhjrwkuvcjrxojobpdedpamdshcwwsetfbacvonecrdvugeibglvhxuymjvoryqjwullvzglqazxrdmczyvbgakjagttrezmvrlptiwoqkrtxuroeqmryzsgokopxxdpbejmtwvpnaqrgqladdszhdwxfckmewhdvihgvacueqhvwvjxoitlpfrckxkuksaqzjpwgoldyhugsacflcdqhifldoaphgdbhaciixouavqxwlghadmfortqacbffqzocinvuqpjthgekunjsstukeiffjipzzabkuiueqnjgkuiojwbjzfynafnlcaryygqjfixaoeowhkxkbsnpsvnbxuywfxbnuoemxynbtgkqtjvzqikbafjnpbeirxxrohhnjqrbqqzercqcrcswojyylunuevtdhamlkzqnjrzibwckbkiygysuaxpjrgjmurrohkhvjpmwmmtpcszpihcntyivrjplhyrqftghglkvqeidyhtmrlcljngeyaefxnywpfsualufjwnffyqnpitgkkyrbwccqggycrvoocbwsdbftkigrkcbojuwwctknzzmvhbhbfzrqwzllulbabztqnznkqdyoqnrxhwavqhzyzvmmmphzxbikpharseywpfsqyybkynwbdrgfsaxduxojcdqcjuaywzbvdjgjqtoffasiuhvxcaockebkuxpiomqmtvsqhnyxfjceqevqvnapbk";
        // The second input is the first one reversed.
        String s2 = new StringBuilder(s1).reverse().toString();
        char z = '[';
        System.out.println(z);
        System.out.println(s2);
        System.out.println(run(s1, s2));
    }

    private <T extends Comparable> void get(T t){
        System.out.println(t);
    }

    @Test
    public void test3(){
        String str = "zgtklhfzomzjckwmluvivvcmhjrwkuvcjrxojobpdedpamdshcwwsetfbacvonecrdvugeibglvhxuymjvoryqjwullvzglqazxrdmczyvbgakjagttrezmvrlptiwoqkrtxuroeqmryzsgokopxxdpbejmtwvpnaqrgqladdszhdwxfckmewhdvihgvacueqhvwvjxoitlpfrckxkuksaqzjpwgoldyhugsacflcdqhifldoaphgdbhaciixouavqxwlghadmfortqacbffqzocinvuqpjthgekunjsstukeiffjipzzabkuiueqnjgkuiojwbjzfynafnlcaryygqjfixaoeowhkxkbsnpsvnbxuywfxbnuoemxynbtgkqtjvzqikbafjnpbeirxxrohhnjqrbqqzercqcrcswojyylunuevtdhamlkzqnjrzibwckbkiygysuaxpjrgjmurrohkhvjpmwmmtpcszpihcntyivrjplhyrqftghglkvqeidyhtmrlcljngeyaefxnywpfsualufjwnffyqnpitgkkyrbwccqggycrvoocbwsdbftkigrkcbojuwwctknzzmvhbhbfzrqwzllulbabztqnznkqdyoqnrxhwavqhzyzvmmmphzxbikpharseywpfsqyybkynwbdrgfsaxduxojcdqcjuaywzbvdjgjqtoffasiuhvxcaockebkuxpiomqmtvsqhnyxfjceqevqvnapbk";
        char[] arr1 = str.toCharArray();
        char[] arr2 = new char[arr1.length];
        for (int i = 0; i < arr1.length; i++) {
            arr2[arr1.length - 1 - i] = arr1[i];
        }
        // c fills only the length table, so no direction table is built here.
        int c[][] = new int[arr1.length + 1][arr2.length + 1];
        c(arr1, arr2, c);
        // Prints the number of characters of str left out of the longest common subsequence of str
        // and its reverse.
        System.out.println(str.length() - c[arr1.length][arr2.length]);
    }

    /**
     * Same table fill as the char lcsLength, but without directions. c must be at least
     * (arr1.length+1) by (arr2.length+1), with row 0 and column 0 at zero.
     */
    public void c(char[] arr1, char[] arr2, int[][] c){

        for (int i = 0; i < arr1.length; i++) {
            for (int j = 0; j < arr2.length; j++) {
                if (arr1[i] == arr2[j]) {
                    // 当前字母相同
                    c[i + 1][j + 1] = c[i][j] + 1;
                } else if (c[i][j + 1] > c[i + 1][j]){
                    c[i + 1][j + 1] = c[i][j + 1];
                } else {
                    c[i + 1][j + 1] = c[i + 1][j];
                }
            }
        }
    }
}
