/*
 * Tests IO against real files made in a per-test JUnit temporary folder. It covers mesh and vertex
 * block parsing, CSV and number-row reading, writing into missing folders, and the exceptions for
 * malformed or absent input.
 */
package com.jallavik.hasutil;

import com.jallavik.hasutil.obj.tuple;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class IOTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Vertex lines hold an index then x and y, and element lines hold an index then three vertex
     * indices. Each block ends with $end$.
     */
    private static final String MESH = "$vertices$\n0 0 0\n1 1 0\n2 1 1\n3 0 1\n$end$\n"
            + "$elements$\n0 0 1 2\n1 0 2 3\n$end$\n";

    /**
     * Writes the content into a fresh temp file and returns its path for the loader under test.
     */
    private String file(String content) throws Exception {
        File f = tmp.newFile();
        IO.write(content, f.getPath());
        return f.getPath();
    }

    @Test
    public void loadMesh2dWithEitherLineEnding() throws Exception {
        // The CRLF copy must parse to the same vertices and elements.
        for (String mesh : new String[]{MESH, MESH.replace("\n", "\r\n")}) {
            tuple<List<double[]>, List<int[]>> m = IO.stdMesh2d.load(file(mesh));
            assertEquals(4, m.fst.size());
            assertArrayEquals(new double[]{1, 1}, m.fst.get(2), 0);
            assertEquals(2, m.sec.size());
            assertArrayEquals(new int[]{0, 2, 3}, m.sec.get(1));
        }
    }

    @Test
    public void loadMesh2dWithoutElementsThrows() throws Exception {
        // Vertices without an elements block must fail with this exact message.
        String path = file("$vertices$\n0 0 0\n$end$\n");
        try {
            IO.stdMesh2d.load(path);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Error: mesh file format error.", e.getMessage());
        }
    }

    @Test
    public void readVertices1d() throws Exception {
        String path = file("$vertices$\n0 0.0\n1 0.5\n2 1.0\n$end$\n");
        assertEquals(Arrays.asList(0.0, 0.5, 1.0), IO.StandardMesh1DFormat.readVertices(path));
    }

    @Test
    public void writeIntoNewFolderThenReadCSV() {
        String dir = new File(tmp.getRoot(), "a/b").getPath();
        // Folders a/b do not exist yet. The two files differ only in line endings and trailing
        // newline, and readCSV must flatten both to the same four cells.
        IO.write("a,b\nc,d", dir, "x.csv");
        IO.write("a,b\r\nc,d\r\n", dir, "y.csv");
        assertEquals(Arrays.asList("a", "b", "c", "d"), IO.readCSV(dir + File.separator + "x.csv"));
        assertEquals(Arrays.asList("a", "b", "c", "d"), IO.readCSV(dir + File.separator + "y.csv"));
    }

    @Test
    public void readCSVOfMissingFileAndWriteToBadPathThrow() throws Exception {
        File missing = new File(tmp.getRoot(), "missing.csv");
        try {
            IO.readCSV(missing.getPath());
            fail();
        } catch (RuntimeException e) {
            // The failed read must not create the file.
            assertFalse(missing.exists());
        }
        try {
            // The parent path is an existing ordinary file, so the write must throw.
            IO.write("x", new File(tmp.newFile(), "x.csv").getPath());
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void readDouArrList() throws Exception {
        List<double[]> rows = IO.readDouArrList(file("1,2\n3.5,4\n"), ",");
        assertEquals(2, rows.size());
        assertArrayEquals(new double[]{3.5, 4}, rows.get(1), 0);
    }
}
