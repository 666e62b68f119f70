/*
 * Reads one cycle from the shared buffer: a name (field 6), a weight (field 12), a flag byte
 * (field 10) and a vector of subject references (field 18) that getAsignatura turns into
 * FBAsignatura views. A zero field offset yields 0, null, or a count of 0.
 */
package com.caltazo.solnonia.buffers;

import model.Asignatura;
import model.Ciclo;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBCiclo extends FlatTable implements Ciclo {

    public byte getFlag() { int o = fieldOffset(10); return o != 0 ? buffer.get(o + position) : 0; }
    @Override
    public String getNombre() { int o = fieldOffset(6); return o != 0 ? readString(o + position) : null; }
    @Override
    public float getPeso() { int o = fieldOffset(12); return o != 0 ? buffer.getFloat(o + position) : 0; }

    @Override
    public Asignatura getAsignatura(int j) { FBAsignatura t = new FBAsignatura(); int o = fieldOffset(18); if (o != 0) { t.position = indirect(vectorStart(o) + j * 4); t.buffer = buffer; } else { t = null; } return t; }

    @Override
    public int getAsignaturaCount() {
        int o = fieldOffset(18);
        return o != 0 ? vectorLength(o) : 0;
    }
}
