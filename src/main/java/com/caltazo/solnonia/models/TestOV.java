package com.caltazo.solnonia.models;

import java.util.ArrayList;
import java.util.List;

public class TestOV {
    public List<Integer> indexes;

    public byte[] table = { 3, 4, 4, 0, 2, 1, 3, 4, 0, 2, 3, 0, 1, 4, 2, 4, 3, 3, 2, 0, 2, 4, 1, 3, 1, 2, 4, 0, 2,
            3, 0, 4, 2, 1, 0, 2, 1, 1, 0, 4, 3, 1, 0, 2, 4, 0, 4, 3, 1, 0, 3, 1, 2, 4, 1, 2, 4, 3, 2, 3, 3, 2, 1, 3, 0,
            1, 0, 0, 4, 1, 2, 1, 3, 4, 0, 4, 0, 1, 3, 2 };

    public int position;
    public int limit;
    public int cursor;
    public byte[] codes;
    public char[] symbols;
    public int[] counts;
    public String[] names;

    /**
     * indexes holds 0 through table.length - 1 in order. counts has five slots.
     */
    public TestOV() {
        indexes = new ArrayList<Integer>();
        for (int i = 0; i < table.length; i++) {
            indexes.add(i);
        }
        counts = new int[5];
    }
}
