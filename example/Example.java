/*
 * Demonstrates the library end to end: geometry on a 2 by 2 square, the longest common subsequence
 * of two strings, and writing a small CSV below the temp directory then reading it back.
 */
import com.jallavik.hasutil.Geom;
import com.jallavik.hasutil.IO;
import com.jallavik.hasutil.LCS;

import java.io.File;
import java.util.Arrays;

/** 示例：几何计算、最长公共子序列、文件写入与读回 */
public class Example {
    public static void main(String[] args) {
        double[][] square = {{0, 0}, {2, 0}, {2, 2}, {0, 2}};
        // Opposite corners, so this is the diagonal, about 2.83.
        System.out.println("dist = " + Geom.dist(square[0], square[2]));
        System.out.println("area = " + Geom.area(square));
        System.out.println("center = " + Arrays.toString(Geom.center(Arrays.asList(square))));

        System.out.println("lcs = " + new LCS().run("ABCBDAB", "BDCABA"));

        String dir = System.getProperty("java.io.tmpdir") + File.separator + "hasutil-example";
        IO.write("x,y\n1,2\n", dir, "points.csv");
        System.out.println("csv = " + IO.readCSV(dir + File.separator + "points.csv"));
    }
}
