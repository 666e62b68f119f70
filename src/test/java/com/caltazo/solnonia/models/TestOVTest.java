/*
 * Checks TestOV's scoring of its 80 answers: each 'S' adds a point to its question's area,
 * unanswered questions count as neither yes nor no, and areas are ranked by points.
 */
package com.caltazo.solnonia.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TestOVTest {

    @Test
    public void yesAnswersScoreTheirQuestionsAreaAndRankTheAreas() {
        TestOV test = new TestOV();
        char[] answers = new char[80];
        for (int i = 0; i < 80; i++) {
            // every question of area 3 and the first of area 1 yes, those of area 0 unanswered
            answers[i] = test.questionAreas[i] == 3 || i == 5 ? 'S' : test.questionAreas[i] == 0 ? '\0' : 'N';
        }
        test.setAnswers(answers);
        TestOV.Resultados resultados = test.resultados();
        // 17 yes answers are the 16 questions of area 3 plus question 5, and the 16 unanswered
        // area-0 questions leave 80 - 17 - 16 = 47 no answers.
        assertEquals(17, resultados.getYes());
        assertEquals(80 - 17 - 16, resultados.getNo());
        assertEquals(80, resultados.getLength());
        // Areas ranked by points, with tied areas 0, 2 and 4 kept in ascending order.
        assertArrayEquals(new byte[]{3, 1, 0, 2, 4}, test.getCarrerasAreas());
        // Points follow the ranking, not area number: 16 for area 3, then 1 for area 1.
        assertArrayEquals(new int[]{16, 1, 0, 0, 0}, test.getAreaPoints());
        assertEquals(16, test.getAreaMax());
    }
}
