package model;

import java.util.ArrayList;

/**
 * A career group holding only the careers a search kept.
 */
public class FilteredCarreraGroup implements CarreraGroup {
    public String nombre;
    /**
     * Kept as given, not copied, so changes to the caller's list show through the getters.
     */
    public ArrayList<CarreraItem> carreras;

    // The third argument is null at the only caller.
    public FilteredCarreraGroup(String nombre, ArrayList<CarreraItem> carreras, Object unused) {
        this.nombre = nombre;
        this.carreras = carreras;
    }

    @Override
    public String getNombre() { return nombre; }

    @Override
    public int getCarreraCount() { return carreras.size(); }

    /**
     * Throws IndexOutOfBoundsException for j outside 0 to size minus one.
     */
    @Override
    public CarreraItem getCarrera(int j) { return carreras.get(j); }
}
