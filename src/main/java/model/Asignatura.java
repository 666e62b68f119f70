/*
 * Read-only view of one subject in a career plan: codes, name, credits and hours, plus counted,
 * index-read lists of prerequisite ids, corequisite ids and dependent subjects.
 */
package model;

/**
 * A subject of a career's plan (read by FBAsignatura).
 */
public interface Asignatura {
    int getId();
    String getCodigo();
    String getSigla();
    String getCodigoVisible();
    String getNombre();
    float getCreditos();
    float getHorasTeoria();
    float getHorasPractica();
    byte getTipo();
    short getOrden();
    int getPrerequisitoCount();
    int getPrerequisito(int j);
    int getCorrequisitoCount();
    int getCorrequisito(int j);
    int getDependienteCount();
    AsignaturaDependiente getDependiente(int j);
}
