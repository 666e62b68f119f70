/*
 * Reads a location list whose vector of references (field 6) getItem turns into FBUbicacionItem
 * views, or null when the vector is absent.
 */
package com.caltazo.solnonia.buffers;

import model.Ubicacion;
import model.UbicacionItem;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBUbicacion extends FlatTable implements Ubicacion {
    public UbicacionItem getItem(int j) { FBUbicacionItem t = new FBUbicacionItem(); int o = fieldOffset(6); if (o != 0) { t.position = indirect(vectorStart(o) + j * 4); t.buffer = buffer; } else { t = null; } return t; }
}
