package model;

/**
 * A cycle (semester, year...) of a career's plan and its subjects.
 */
public interface Ciclo {
    String getNombre();
    float getPeso();
    /**
     * j is expected below getAsignaturaCount().
     */
    Asignatura getAsignatura(int j);
    int getAsignaturaCount();
}
