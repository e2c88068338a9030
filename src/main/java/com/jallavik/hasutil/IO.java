package com.jallavik.hasutil;

import com.jallavik.hasutil.obj.tuple;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class IO {

    public static class stdMesh2d {
        public static tuple<List<double[]>, List<int[]>> load(String uri) {
            // [\s\S] spans line breaks and the lazy quantifier stops at the first $end$ after each
            // header. The two matchers search independently, so section order in the file does not
            // matter.
            Pattern vp = Pattern.compile("\\$vertices\\$([\\s\\S]*?)\\$end\\$");
            Pattern ep = Pattern.compile("\\$elements\\$([\\s\\S]*?)\\$end\\$");
            String s = null;
            try {
                // Bytes are decoded with the platform default charset. Read errors become a
                // RuntimeException.
                s = new String(Files.readAllBytes(Paths.get(uri)));
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException("Error: read " + uri + " failure.");
            }
            Matcher vm = vp.matcher(s);
            Matcher em = ep.matcher(s);

            if (vm.find() && em.find()){
                // 读入vertices
                List<double[]> vertices = Arrays.stream(vm.group(1).trim().split("\\r?\\n"))
                        .map(line->{
                            // Lines are split on \n with an optional \r before it. The first token of
                            // each vertex line is skipped; tokens 1 and 2 are x and y, further tokens
                            // are ignored.
                            String[] ss = line.split("\\s+");
                            return new double[]{Double.parseDouble(ss[1]), Double.parseDouble(ss[2])};
                        }).collect(Collectors.toList());

                // 读入 element
                List<int[]> elements = Arrays.stream(em.group(1).trim().split("\\r?\\n"))
                        .map(line->{
                            // Every token after the first is read as a node index, so elements may
                            // have any number of nodes.
                            String[] ss = line.split("\\s+");
                            int[] elem = new int[ss.length - 1];
                            int len = elem.length;
                            for (int i = 0; i < len; i++) {
                                elem[i] = Integer.parseInt(ss[i + 1]);
                            }
                            return elem;
                        }).collect(Collectors.toList());
                return new tuple<List<double[]>, List<int[]>>(vertices, elements){};
            } else {
                // Reached when either section is missing.
                throw new RuntimeException("Error: mesh file format error.");
            }
        }
    }

    public static class StandardMesh1DFormat {

        public static List<Double> readVertices(String uri){
            List<Double> vertices = new ArrayList<>();
            try {
                String str = new String(Files.readAllBytes(Paths.get(uri)));
                Pattern pattern = Pattern.compile("\\$vertices\\$([\\s\\S]*?)\\$end\\$");
                Matcher matcher = pattern.matcher(str);
                if (matcher.find()){
                    System.out.println(matcher.group(1));
                    // 每行: 节点 id, x
                    Arrays.stream(matcher.group(1).trim().split("\\r?\\n"))
                            .forEach(line -> vertices.add(Double.parseDouble(line.split("\\s+")[1])));
                }else {
                    System.out.println("not found vertices");
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException("Error: read " + uri + " failure.");
            }
            return vertices;
        }
    }

    /**
     * 向一个文件夹下，创建一个新的文件
     * @param content 文件内容
     * @param dir 文件夹路径
     * @param name 新文件名
     */
    public static void write(String content, String dir, String name){
        // mkdirs creates missing parents and does nothing if the folder exists; its result is not
        // checked.
        new File(dir).mkdirs();
        write(content, dir + File.separator + name);
    }

    /**
     * 向文件路径写入内容
     * @param content 文件内容
     * @param path 文件路径
     */
    public static void write(String content, String path){
        // FileOutputStream truncates an existing file; the text is written as UTF-8. Closing the
        // channel closes the stream too. Write errors become a RuntimeException.
        try (FileChannel channel = new FileOutputStream(new File(path)).getChannel()) {
            ByteBuffer src = Charset.forName("utf8").encode(content);
            channel.write(src);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Error: write " + path + " failure.");
        }
    }

    /**
     * 直接读取CSV文件
     * @param path 路径
     * @return 读入的文件数据
     */
    public static List<String> readCSV(String path){
        List<String> list = new ArrayList<>();
        // Opened read only and closed at the end; a missing file or a read error becomes a
        // RuntimeException.
        try (RandomAccessFile raf = new RandomAccessFile(new File(path), "r")) {
            FileChannel channel = raf.getChannel();
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            StringBuilder builder = new StringBuilder();
            int k = 0;
            while (buffer.hasRemaining()){
                k++;
                // Progress is counted in bytes, not rows.
                if (k % 10000 == 0) {
                    System.out.println(k);
                }
                byte b = buffer.get();

                // Commas and newlines both end a field, so rows are flattened into one list; trim
                // drops a trailing \r. Each byte becomes one char, so only single-byte text reads
                // as written.
                if (b == ',' || b == '\n'){
                    list.add(builder.toString().trim());
                    builder = new StringBuilder();
                } else {
                    builder.append((char) b);
                }
            }
            // The last field, when the file does not end in a separator.
            if (builder.length() > 0) list.add(builder.toString().trim());
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Error: read " + path + " failure.");
        }
        return list;
    }

    /**
     * 读取数据，每行为一个数组
     * @param uri 数据路径
     * @param sep 分隔符
     * @return 数据
     */
    public static List<double[]> readDouArrList(String uri, String sep){
        try {
            // Lines split on \n with an optional \r before it, and sep is a regular expression for
            // String.split. A non-numeric field throws NumberFormatException; read errors become a
            // RuntimeException.
            return Arrays.stream(new String(Files.readAllBytes(Paths.get(uri))).split("\\r?\\n"))
                    .map(line->{
                        String[] ss = line.split(sep);
                        double[] ds = new double[ss.length];
                        int len = ss.length;
                        for (int i = 0; i < len; i++) {
                            ds[i] = Double.parseDouble(ss[i]);
                        }
                        return ds;
                    })
                    .collect(Collectors.toList());
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Error: read " + uri + "failure.");
        }
    }
}
