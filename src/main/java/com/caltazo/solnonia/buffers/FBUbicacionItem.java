/*
 * Reads one place: a name string (field 4), latitude and longitude as 8-byte doubles (fields 10
 * and 12) and a zone byte (field 14), with 0 or null when a field is absent.
 */
package com.caltazo.solnonia.buffers;

import model.UbicacionItem;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBUbicacionItem extends FlatTable implements UbicacionItem {
    public double getLatitud() { int o = fieldOffset(10); return o != 0 ? buffer.getDouble(o + position) : 0.0; }
    public double getLongitud() { int o = fieldOffset(12); return o != 0 ? buffer.getDouble(o + position) : 0.0; }
    public byte getZona() { int o = fieldOffset(14); return o != 0 ? buffer.get(o + position) : 0; }
    public String getNombre() { int o = fieldOffset(4); return o != 0 ? readString(o + position) : null; }
}
