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

    public List<Integer> getIndexes() {
        return indexes;
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    /**
     * One answer per question: 'S' yes, 'N' no, anything else unanswered.
     */
    public char[] getSymbols() {
        return symbols;
    }

    public void setSymbols(char[] symbols) {
        this.symbols = symbols;
    }

    /**
     * Counts the answers. Each 'S' gives a point to the area (0 to 4, as in
     * R.array.areas_carreras) that table assigns to its question; codes then holds the areas
     * from most to fewest points (ties in area order) and counts their points in that order.
     */
    public Resultados resultados() {
        Resultados r = new Resultados();
        r.length = table.length;
        int[] points = new int[5];
        for (int i = 0; i < table.length && i < symbols.length; i++) {
            if (symbols[i] == 'S') {
                r.yes++;
                points[table[i]]++;
            } else if (symbols[i] == 'N') {
                r.no++;
            }
        }
        codes = new byte[5];
        for (byte a = 0; a < 5; a++) {
            int k = a;
            for (; k > 0 && points[codes[k - 1]] < points[a]; k--) codes[k] = codes[k - 1];
            codes[k] = a;
        }
        for (int k = 0; k < 5; k++) counts[k] = points[codes[k]];
        return r;
    }

    /**
     * The areas ranked by resultados(), best first.
     */
    public byte[] getCarrerasAreas() {
        return codes;
    }

    /**
     * The points of the ranked areas, in the order of getCarrerasAreas().
     */
    public int[] getAreas() {
        return counts;
    }

    /**
     * The most points an area can get: the number of questions table gives it.
     */
    public int getAreaMax() {
        int[] questions = new int[5];
        int max = 0;
        for (byte area : table) max = Math.max(max, ++questions[area]);
        return max;
    }

    public static class Resultados {
        public int yes;
        public int no;
        public int length;

        public int getYes() {
            return yes;
        }

        public int getNo() {
            return no;
        }

        public int getLength() {
            return length;
        }
    }
}
