package model;

/**
 * A career listed under a group: id, name and type (1 when its plan can be opened).
 */
public interface CarreraItem {
    int getId();
    String getNombre();
    byte getTipo();
}
