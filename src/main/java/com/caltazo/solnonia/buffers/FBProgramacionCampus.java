/*
 * Reads one campus of the schedule: a name string (field 4) and a vector of references (field 6)
 * to FBProgramacionAsignatura views, or null when that vector is absent.
 */
package com.caltazo.solnonia.buffers;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBProgramacionCampus extends FlatTable {
    public FBProgramacionAsignatura getAsignatura(int j) { FBProgramacionAsignatura t = new FBProgramacionAsignatura(); int o = fieldOffset(6); if (o != 0) { t.position = indirect(vectorStart(o) + j * 4); t.buffer = buffer; } else { t = null; } return t; }
    public String getNombre() { int o = fieldOffset(4); return o != 0 ? readString(o + position) : null; }
}
