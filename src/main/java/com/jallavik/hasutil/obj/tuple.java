/*
 * Holds a pair of public, mutable values, printed as first and second separated by a space and a
 * tab.
 */
package com.jallavik.hasutil.obj;

/**
 * 自定义元祖
 */
public abstract class tuple<F, S> {
    public F fst;
    public S sec;

    public tuple(F f, S s) {
        this.fst = f;
        this.sec = s;
    }

    @Override
    public String toString() {
        return fst + " \t" + sec;
    }
}
