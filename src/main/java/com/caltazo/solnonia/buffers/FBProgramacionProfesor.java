package com.caltazo.solnonia.buffers;

import tables.FlatTable;

/**
 * Teacher entry: name, type and number of evaluations (read as a short, not an int).
 */
@SuppressWarnings("unused")
public final class FBProgramacionProfesor extends FlatTable {
    public short getEvaluaciones() { int o = fieldOffset(12); return o != 0 ? buffer.getShort(o + position) : 0; }
    public byte getTipo() { int o = fieldOffset(10); return o != 0 ? buffer.get(o + position) : 0; }
    public String getNombre() { int o = fieldOffset(6); return o != 0 ? readString(o + position) : null; }
}
