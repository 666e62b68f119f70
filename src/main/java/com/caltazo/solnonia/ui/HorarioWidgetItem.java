package com.caltazo.solnonia.ui;

/**
 * A row of the schedule widget: a class of today with its place and time, and its colour.
 */
public class HorarioWidgetItem {
    public String titulo;
    public String descripcion;
    public int color;

    /**
     * Values are kept as given; nothing is checked or defaulted.
     */
    public HorarioWidgetItem(String titulo, String descripcion, int color) {
        this.titulo = titulo;
        this.descripcion = descripcion;
        this.color = color;
    }
}
