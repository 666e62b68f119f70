/*
 * Reads one subject in a campus schedule: its code string (field 4) and a vector of section
 * references (field 6), returned as FBProgramacionSeccion views or as null when absent.
 */
package com.caltazo.solnonia.buffers;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBProgramacionAsignatura extends FlatTable {
    public FBProgramacionSeccion getSeccion(int j) { FBProgramacionSeccion t = new FBProgramacionSeccion(); int o = fieldOffset(6); if (o != 0) { t.position = indirect(vectorStart(o) + j * 4); t.buffer = buffer; } else { t = null; } return t; }
    public String getCodigo() { int o = fieldOffset(4); return o != 0 ? readString(o + position) : null; }
}
