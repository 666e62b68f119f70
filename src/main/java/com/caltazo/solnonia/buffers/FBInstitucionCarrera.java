/*
 * Reads one career entry from the shared buffer: an int id (field 4), a name string (field 6) and
 * a type byte (field 8), with 0 or null when a field is absent.
 */
package com.caltazo.solnonia.buffers;

import model.CarreraItem;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBInstitucionCarrera extends FlatTable implements CarreraItem {
    @Override
    public String getNombre() { int o = fieldOffset(6); return o != 0 ? readString(o + position) : null; }
    @Override
    public int getId() { int o = fieldOffset(4); return o != 0 ? buffer.getInt(o + position) : 0; }
    @Override
    public byte getTipo() { int o = fieldOffset(8); return o != 0 ? buffer.get(o + position) : 0; }
}
