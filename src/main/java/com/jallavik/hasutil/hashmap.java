/*
 * Stores key-value pairs in an array of singly linked buckets whose length is a power of two (or
 * zero), so a key's slot is its spread hash masked by length minus one. put grows the table
 * through resize before inserting, and resize splits each chain between its old slot and that slot
 * plus the old capacity. get walks one chain, comparing the stored hash before equals. Null keys
 * hash to 0.
 */
package com.jallavik.hasutil;

import java.util.Objects;

public class hashmap<K, V> {

    /**
     * Hash 表默认容量 <p>
     * 默认填充因子（扩容阈值因子）
     */
    private static final int DEFAULT_INITIAL_CAPACITY = 16;
    private static final float DEFAULT_LOAD_FACTOR = 0.75f;
    /**
     * 主体
     */
    private node<K, V>[] table;
    /**
     * 扩容阈值因子（默认为 0.75<p>
     * 已有元素个数 #size<p>
     * 数组容量 #table.length<p>
     * 扩容条件：#size >= #table.length * #loadFactor<p>
     */
    private final float loadFactor;
    /**
     * 存储元素个数
     */
    private int size = 0;

    /**
     * @param initialCapacity 初始容量<p>
     * @param loadFactor      填充因子（默认为 0.75）<p>
     */
    public hashmap(int initialCapacity, float loadFactor) {
        if (initialCapacity < 0)
            throw new IllegalArgumentException("Illegal initial capacity: " + initialCapacity);
        if (loadFactor <= 0 || Float.isNaN(loadFactor))
            throw new IllegalArgumentException("Illegal load factor: " + loadFactor);
        this.loadFactor = loadFactor;
        // tableSizeFor rounds up to a power of two: 10 gives 16, 16 stays 16, and 0 gives a
        // zero-length table that the first put grows to 16.
        this.table = new node[tableSizeFor(initialCapacity)];
    }

    /**
     * @param loadFactor 填充因子（默认为 0.75）
     */
    public hashmap(float loadFactor) {
        this(DEFAULT_INITIAL_CAPACITY, loadFactor);
    }

    public hashmap() {
        this(DEFAULT_INITIAL_CAPACITY, DEFAULT_LOAD_FACTOR);
    }

    public V get(K key) {
        final int h = hash(key);
        final int index = h & (table.length - 1/* 数组长度-1，分桶算法 */);
        // The length check covers the zero-length table, where the mask is -1 and table[index]
        // would be out of bounds.
        for (node<K, V> e = table.length == 0 ? null : table[index]; e != null; e = e.next) {
            if (e.hash == h && Objects.equals(e.key, key)) {
                return e.value;
            }
        }
        return null;
    }

    public hashmap put(K key, V value) {
        // 空表或者达到扩容阈值，进行扩容。
        if (table.length == 0 || size >= (int) (table.length * loadFactor)) {
            resize();/* 扩容 */
        }

        // 元素放入
        final int h = hash(key);
        final int index = h & (table.length - 1/* 数组长度-1，分桶算法 */);
        for (node<K, V> e = table[index]; e != null; e = e.next) {
            if (e.hash == h && Objects.equals(e.key, key)) {// 同一个 key，替换 value
                e.value = value;
                return this;
            }
        }
        final node<K, V> e = new node<>(h, key, value);
        e.next = table[index];// 同一个桶的元素连成链表
        table[index] = e;
        ++size;
        return this;
    }

    final void resize() {
        final int oldCap = table.length;

        final int newCap;
        if (oldCap > 0)// 旧表容量大于 0
            newCap = oldCap << 1;
        else // table.length == 0
            newCap = DEFAULT_INITIAL_CAPACITY;

        final node<K, V>[] newTab = (node<K, V>[]) new node[newCap];
        for (int j = 0; j < oldCap; ++j) {
            for (node<K, V> e = table[j], next; e != null; e = next) {// 链表上的每个 node
                next = e.next;
                // Doubling a power-of-two length adds one mask bit equal to oldCap: with oldCap
                // 16, hash 21 has that bit set, so its node moves from slot 5 to slot 21.
                // Prepending reverses each chain's order.
                if ((e.hash & oldCap) == 0/* 散列值的最高位是 0 */) {
                    e.next = newTab[j];
                    newTab[j] = e;
                } else {
                    e.next = newTab[j + oldCap];
                    newTab[j + oldCap/* 正好是高一位的 1 */] = e;
                }
            }
        }
        table = newTab;
    }

    static final int hash(Object key) {
        int h;
        // Mixing the high 16 bits into the low ones lets small tables, which mask only low bits,
        // still separate keys that differ only in their high bits.
        return (key == null) ? 0 : (h = key.hashCode()) ^ (h >>> 16);
    }

    static final int tableSizeFor(int cap) {
        // 使得 n 的二进制位高位全是 1
        int n = cap - 1;
        n |= n >>> 1;
        n |= n >>> 2;
        n |= n >>> 4;
        n |= n >>> 8;
        n |= n >>> 16;
        return n + 1;
    }

    static class node<K, V> {
        final int hash;
        final K key;
        V value;
        node<K, V> next;

        public node(int hash, K key, V value) {
            this.hash = hash;
            this.key = key;
            this.value = value;
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

    }

}
