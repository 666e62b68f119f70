package com.caltazo.solnonia.models;

import java.util.ArrayList;
import java.util.List;

public class TestOV {
    public List<Integer> indexes;

    public byte[] questionAreas = { 3, 4, 4, 0, 2, 1, 3, 4, 0, 2, 3, 0, 1, 4, 2, 4, 3, 3, 2, 0, 2, 4, 1, 3, 1, 2, 4, 0, 2,
            3, 0, 4, 2, 1, 0, 2, 1, 1, 0, 4, 3, 1, 0, 2, 4, 0, 4, 3, 1, 0, 3, 1, 2, 4, 1, 2, 4, 3, 2, 3, 3, 2, 1, 3, 0,
            1, 0, 0, 4, 1, 2, 1, 3, 4, 0, 4, 0, 1, 3, 2 };

    public int position;
    public int limit;
    public int cursor;
    public byte[] rankedAreas;
    public char[] answers;
    public int[] areaPoints;
    public String[] questions;

    /**
     * indexes holds 0 through questionAreas.length - 1 in order. areaPoints has five slots.
     */
    public TestOV() {
        indexes = new ArrayList<Integer>();
        for (int i = 0; i < questionAreas.length; i++) {
            indexes.add(i);
        }
        areaPoints = new int[5];
    }

    public List<Integer> getIndexes() {
        return indexes;
    }

    public String[] getQuestions() {
        return questions;
    }

    public void setQuestions(String[] questions) {
        this.questions = questions;
    }

    /**
     * One answer per question: 'S' yes, 'N' no, anything else unanswered.
     */
    public char[] getAnswers() {
        return answers;
    }

    public void setAnswers(char[] answers) {
        this.answers = answers;
    }

    /**
     * Counts the answers. Each 'S' gives a point to the area (0 to 4, as in
     * R.array.areas_carreras) that questionAreas assigns to its question; rankedAreas then holds
     * the areas from most to fewest points (ties in area order) and areaPoints their points in that
     * order.
     */
    public Resultados resultados() {
        Resultados r = new Resultados();
        r.length = questionAreas.length;
        int[] points = new int[5];
        for (int i = 0; i < questionAreas.length && i < answers.length; i++) {
            if (answers[i] == 'S') {
                r.yes++;
                points[questionAreas[i]]++;
            } else if (answers[i] == 'N') {
                r.no++;
            }
        }
        rankedAreas = new byte[5];
        for (byte a = 0; a < 5; a++) {
            int k = a;
            for (; k > 0 && points[rankedAreas[k - 1]] < points[a]; k--) rankedAreas[k] = rankedAreas[k - 1];
            rankedAreas[k] = a;
        }
        for (int k = 0; k < 5; k++) areaPoints[k] = points[rankedAreas[k]];
        return r;
    }

    /**
     * The areas ranked by resultados(), best first.
     */
    public byte[] getCarrerasAreas() {
        return rankedAreas;
    }

    /**
     * The points of the ranked areas, in the order of getCarrerasAreas().
     */
    public int[] getAreaPoints() {
        return areaPoints;
    }

    /**
     * The most points an area can get: the number of questions questionAreas gives it.
     */
    public int getAreaMax() {
        int[] questionsPerArea = new int[5];
        int max = 0;
        for (byte area : questionAreas) max = Math.max(max, ++questionsPerArea[area]);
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
