/*
 * Unit tests fix Geom's expected results on small point sets whose answers can be checked by hand.
 * Floating values are compared within E, and several cases pin down ordering and angle
 * conventions.
 */
package com.jallavik.hasutil;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class GeomTest {
    private static final double E = 1e-9;

    @Test
    public void distance() {
        assertEquals(25, Geom.distSq(new double[]{0, 0}, new double[]{3, 4}), E);
        assertEquals(5, Geom.dist(new double[]{0, 0}, new double[]{3, 4}), E);
    }

    @Test
    public void nearestAndMiddle() {
        List<double[]> vs = Arrays.asList(new double[]{0, 0}, new double[]{5, 5}, new double[]{1, 1});
        // (1.2, 1.1) is closest to (1, 1), and nearest returns its list index, 2, not the point
        // itself.
        assertEquals(2, Geom.nearest(vs, new double[]{1.2, 1.1}));
        assertArrayEquals(new double[]{1, 2}, Geom.middle(new double[]{0, 0}, new double[]{2, 4}), E);
    }

    @Test
    public void onCircleWithinSortFromPositiveXCounterclockwise() {
        List<double[]> vs = Arrays.asList(new double[]{0, 1}, new double[]{1, 0}, new double[]{0.5, 0.5},
                new double[]{-1, 0}, new double[]{0, -1});
        // (0.5, 0.5) lies about 0.71 from the center, outside tolerance 0.1 of radius 1. The rest
        // come back ordered by angle from +x counterclockwise: 0, π/2, π, 3π/2.
        assertEquals(Arrays.asList(1, 0, 3, 4), Geom.onCircleWithinSort(vs, new double[]{0, 0}, 1, 0.1));
    }

    @Test
    public void onLineWithinSortFromStart() {
        List<double[]> vs = Arrays.asList(new double[]{3, 0}, new double[]{1, 0}, new double[]{2, 1},
                new double[]{5, 0}, new double[]{0, 0});
        // (2, 1) is off the segment and (5, 0) is beyond its end. The remaining points are ordered
        // by distance from (0, 0).
        assertEquals(Arrays.asList(4, 1, 0), Geom.onLineWithinSort(vs, new double[]{0, 0}, new double[]{4, 0}, 0.01));
    }

    @Test
    public void polarEachQuadrant() {
        assertArrayEquals(new double[]{Math.sqrt(2), Math.PI / 4}, Geom.polar(1, 1), E);
        assertEquals(3 * Math.PI / 4, Geom.polar(-1, 1)[1], E);
        assertEquals(5 * Math.PI / 4, Geom.polar(-1, -1)[1], E);
        // Below the x axis the angle stays positive: 7π/4 rather than -π/4.
        assertEquals(7 * Math.PI / 4, Geom.polar(1, -1)[1], E);
        assertEquals(Math.PI / 2, Geom.polar(0, 2)[1], E);
        assertEquals(3 * Math.PI / 2, Geom.polar(0, -2)[1], E);
    }

    @Test
    public void areaAndCenter() {
        double[][] ccw = {{0, 0}, {2, 0}, {2, 2}, {0, 2}};
        assertEquals(4, Geom.area(ccw), E);
        // Reversing the vertex order still gives 4, not -4.
        assertEquals(4, Geom.area(ccw[3], ccw[2], ccw[1], ccw[0]), E);
        List<double[]> tri = Arrays.asList(new double[]{0, 0}, new double[]{3, 0}, new double[]{0, 3});
        assertEquals(4.5, Geom.area(tri), E);
        assertArrayEquals(new double[]{1, 1}, Geom.center(tri), E);
    }
}
