/*
 * Static helpers for points held as double arrays: distances, the nearest point, midpoint,
 * centroid, polar conversion, polygon area, and picking points that lie on a circle or on a
 * segment. The dimension of each calculation comes from the first array passed in. The two
 * selection methods scan a vertex list and keep the points that are within eps. They return the
 * list indices of those points, sorted by polar angle (from dist and polar_theta) or by squared
 * distance from the segment start (from distSq).
 */
package com.jallavik.hasutil;

import com.jallavik.hasutil.obj.tuple;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 关于几何模型计算的工具类
 *
 */

public class Geom {
    private Geom(){}

    /** 点距平方 */
    public static double distSq(double[] p1, double[] p2){
        // p1, p2不确定维度, 不知正负
        double result = 0;
        // The loop runs over p1's length, so p2 needs at least as many coordinates; any extra ones
        // in p2 are ignored.
        int len = p1.length;
        for (int i = 0; i < len; i++) {
            result += Math.pow(p1[i] - p2[i], 2.0);
        }
        return result;
    }

    /** 点距 */
    public static double dist(double[] p1, double[] p2){
        // p1, p2不确定维度, 不知正负
        return Math.sqrt(distSq(p1, p2));
    }

    /**  找到P点最近的节点id */
    public static int nearest(List<double[]> vertices, double[] p) {
        int minIndex = 0;
        // On an empty list the result stays 0; because the test is a strict <, ties keep the
        // lowest index.
        double min = Double.MAX_VALUE;
        int len = vertices.size();
        for (int i = 0; i < len; i++) {
            double d = distSq(p, vertices.get(i));
            if (d < min) {
                min = d;
                minIndex = i;
            }
        }
        return minIndex;
    }

    /**  中点 */
    public static double[] middle(double[] A, double[] B) {
        double[] mid = new double[A.length];
        int len = A.length;
        for (int i = 0; i < len; i++) {
            mid[i] = (A[i] + B[i]) / 2.0;
        }
        return mid;
    }

    /**
     * 选择圆周上的排序点下标
     * @param vertices 所有的点坐标
     * @param center 圆心坐标
     * @param radius 半径
     * @param eps 容错范围
     * @return 圆周上排序后的点的下标, 从x轴正方向开始, 逆时针
     */
    public static List<Integer> onCircleWithinSort(List<double[]> vertices, double[] center, double radius, double eps){
        List<tuple<Integer, Double>> onCirclePoints = new ArrayList<>();
        int len = vertices.size();
        for (int i = 0; i < len; i++) {
            double[] v = vertices.get(i);
            // 找半径内点
            double dist = dist(v, center);
            // Keeps points whose distance lies strictly inside (radius - eps, radius + eps); the
            // distance uses every coordinate, while the angle below uses only x and y.
            if(dist > radius - eps && dist < radius + eps){
                // 求得相对xy
                double px = v[0] - center[0];
                double py = v[1] - center[1];
                // 转极坐标系
                double theta = polar_theta(px, py);
                onCirclePoints.add(new tuple<Integer, Double>(i, theta){});
            }
        }
        // 按theta进行排序
        onCirclePoints.sort(Comparator.comparingDouble(a -> a.sec));

        List<Integer> onCircleId = new ArrayList<>();
        // List.sort is stable, so points with equal angles keep their index order.
        onCirclePoints.forEach(t -> onCircleId.add(t.fst));
        return onCircleId;
    }

    /**
     * 选择线段内排序点下标
     * @param vertices 所有的点坐标
     * @param start 开始点坐标
     * @param end 结束点坐标
     * @param eps 容错范围
     * @return 线段上排序后的点的下标, 从开始点开始, 到结束点
     */
    public static List<Integer> onLineWithinSort(List<double[]> vertices, double[] start, double[] end, double eps) {
        List<tuple<Integer, Double>> onLinePoint = new ArrayList<>();

        double[] v;
        int len = vertices.size();
        for (int i = 0; i < len; i++) {
            v = vertices.get(i);

            // Inclusive bounding box of the segment, so collinear points beyond either end are
            // dropped.
            if (  Math.min(start[0], end[0]) <= v[0] && v[0] <= Math.max(start[0], end[0]) &&
                    Math.min(start[1], end[1]) <= v[1] && v[1] <= Math.max(start[1], end[1])){
                // 叉积判断是否共线
                double cross = (v[0] - start[0]) * (end[1] - start[1]) - (v[1] - start[1]) * (end[0] - start[0]);
                // The cross product equals the point's distance from the line times the segment
                // length, so a fixed eps allows less distance on longer segments. Example: start
                // (0,0), end (2,0) and v (1,0.1) give cross -0.2.
                if (Math.abs(cross) < eps){
                    // Sorting by squared distance from start orders the kept points from start
                    // toward end.
                    onLinePoint.add(new tuple<Integer, Double>(i, distSq(v, start)){});
                }
            }
        }

        onLinePoint.sort(Comparator.comparingDouble(a -> a.sec));

        return onLinePoint.stream().map(a -> a.fst).collect(Collectors.toList());
    }


    public static double[] polar(double px, double py){
        // Returns {r, theta}, with theta in [0, 2π).
        return new double[]{polar_r(px, py), polar_theta(px, py)};
    }

    private static double polar_r(double px, double py){
        return dist(new double[]{px, py}, new double[]{0, 0});
    }

    private static double polar_theta(double px, double py){
        double theta;
        // When px is 0 the axis angles are used: π/2 for py > 0 and 3π/2 otherwise, including at
        // the origin.
        if (px == 0){
            if (py > 0){
                theta = Math.PI / 2.0;
            }else {
                theta = 3 * Math.PI / 2.0;
            }
        } else {
            double tanTheta = py / px;
            // atan only covers (-π/2, π/2), so the quadrant picks the offset: (-1,1) gives -π/4 +
            // π = 3π/4, (-1,-1) gives π/4 + π = 5π/4, and (1,-1) gives -π/4 + 2π = 7π/4.
            if (py >= 0){
                if (px > 0){
                    theta = Math.atan(tanTheta);
                } else {
                    theta = Math.atan(tanTheta) + Math.PI;
                }
            } else {
                if (tanTheta >= 0){
                    theta = Math.atan(tanTheta) + Math.PI;
                } else {
                    theta = Math.atan(tanTheta) + 2 * Math.PI;
                }
            }
        }
        return theta;
    }

    /**
     * 计算多边形面积
     * @param polygon 多边形顶点坐标
     * @return 面积
     */
    public static double area(double[]... polygon){
        assert polygon.length >= 3 : "Error: polygon vertices number should larger than 2.";

        double area = 0;
        int len = polygon.length;

        for (int i = 0; i < len; i++){
            // Sums the trapezoids (x_i + x_next)/2 * (y_next - y_i), with % len closing the
            // polygon back to the first vertex. The sign depends on the vertex order, so abs is
            // taken at the end. The unit square (0,0),(1,0),(1,1),(0,1) gives the terms 0, 1, 0, 0
            // and an area of 1.
            area += (polygon[i][0] + polygon[(i + 1) % len][0]) / 2.0 * (-polygon[i][1] + polygon[(i + 1) % len][1]);
        }

        return Math.abs(area);
    }

    public static double area(List<double[]> polygon){
        assert polygon.size() >= 3 : "Error: polygon vertices number should larger than 2.";

        double[][] p = new double[polygon.size()][];
        int len = polygon.size();

        for (int i = 0; i < len; i++) {
            p[i] = polygon.get(i);
        }

        return area(p);
    }

    public static double[] center(List<double[]> ps){
        // The dimension comes from the first point, so an empty list throws
        // IndexOutOfBoundsException.
        int len = ps.get(0).length;
        double[] c = new double[len];

        int plen = ps.size();
        for (int i = 0; i < plen; i++) {
            for (int j = 0; j < c.length; j++) {
                // Each coordinate is divided by the point count before it is added, which gives
                // the mean. Example: (0,0) and (2,4) give (1,2).
                c[j] += ps.get(i)[j] / plen;
            }
        }

        return c;
    }

}
