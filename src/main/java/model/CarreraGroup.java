package model;

/**
 * A named group of careers (an area of an institution's offer).
 */
public interface CarreraGroup {
    String getNombre();
    int getCarreraCount();
    /**
     * j is expected below getCarreraCount().
     */
    CarreraItem getCarrera(int j);
}
