/*
 * Gives access to a career stored in a shared buffer: a vector of FBCiclo views (field 38), a
 * credit total (field 28) and a vector of code entries (field 62) used to look subjects up by
 * code. findByCodigoAsignatura scans the code entries and passes the matching packed index to
 * getAsignatura, which splits it into cycle and subject positions and range-checks both before
 * reading.
 */
package com.caltazo.solnonia.buffers;

import model.Asignatura;
import model.CarreraBuffer;

import tables.FlatTable;

/**
 * Root of a career: cycles, a code index and its credits, all read from the shared buffer.
 */
@SuppressWarnings("unused")
public final class FBCarrera extends FlatTable implements CarreraBuffer {
    public FBCiclo getCiclo(int j) { FBCiclo t = new FBCiclo(); int o = fieldOffset(38); if (o != 0) { t.position = indirect(vectorStart(o) + j * 4); t.buffer = buffer; } else { t = null; } return t; }
    public int getCicloCount() { int o = fieldOffset(38); return o != 0 ? vectorLength(o) : 0; }
    public float getCreditos() { int o = fieldOffset(28); return o != 0 ? buffer.getFloat(o + position) : 0.0f; }

    /**
     * Linear scan where the first entry whose string field 4 equals codigo wins; its int field 6,
     * or 0 when absent, is decoded by getAsignatura, and null comes back when nothing matches.
     */
    public Asignatura findByCodigoAsignatura(String codigo) {
        for (int i = 0, len = fieldOffset(62) != 0 ? vectorLength(fieldOffset(62)) : 0; i < len; i++) {
            FBCodigoAsignatura t1 = new FBCodigoAsignatura();
            int o = fieldOffset(62);
            if (o != 0) {
                t1.position = indirect(vectorStart(o) + i * 4);
                t1.buffer = buffer;
            } else {
                t1 = null;
            }
            String value = null;
            int valueOffset = t1.fieldOffset(4);
            if (valueOffset != 0) {
                value = t1.readString(valueOffset + t1.position);
            }
            if(value.equals(codigo)){
                int indexOffset = t1.fieldOffset(6);
                return getAsignatura(indexOffset != 0 ? t1.buffer.getInt(indexOffset + t1.position) : 0);
            }
        }
        return null;
    }

    // The value encodes the cycle index in the thousands and the subject index in the remainder.
    public Asignatura getAsignatura(int value) {
        // Example: 2015 gives cycle 2 and subject 15, and the result is null if there are at most
        // 2 cycles or cycle 2 holds at most 15 subjects; with field 38 absent the cycle count is
        // 0, so getCiclo is not reached.
        if(value < 0)return null;
        int cicloIndice = value / 1000;
        int asignaturaValue = value - (cicloIndice * 1000);
        if(cicloIndice >= getCicloCount())return null;
        FBCiclo ciclo = getCiclo(cicloIndice);
        if(asignaturaValue >= ciclo.getAsignaturaCount())return null;
        return ciclo.getAsignatura(asignaturaValue);
    }
}
