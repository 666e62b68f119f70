/*
 * Reads one section: an int id (field 4), a short number (field 6), a code string (field 8) and a
 * vector of time-slot references (field 12). getHorarioCount gives the bound for getHorario, which
 * returns null when the vector is absent and otherwise a view on the same buffer.
 */
package com.caltazo.solnonia.buffers;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBProgramacionSeccion extends FlatTable {
    public FBProgramacionHorario getHorario(int j) { FBProgramacionHorario t = new FBProgramacionHorario(); int o = fieldOffset(12); if (o != 0) { t.position = indirect(vectorStart(o) + j * 4); t.buffer = buffer; } else { t = null; } return t; }
    public int getHorarioCount() { int o = fieldOffset(12); return o != 0 ? vectorLength(o) : 0; }
    public short getNumero() { int o = fieldOffset(6); return o != 0 ? buffer.getShort(o + position) : 0; }
    public String getCodigo() { int o = fieldOffset(8); return o != 0 ? readString(o + position) : null; }
    public int getId() { int o = fieldOffset(4); return o != 0 ? buffer.getInt(o + position) : 0; }
}
