/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), not the real library: the type only; the
 * app declares a LoadService field and never builds or calls one.
 */
package com.kingja.loadsir.core;

public class LoadService<T> {
}
