package com.caltazo.solnonia.buffers;

import model.AsignaturaDependiente;

import tables.FlatTable;

/**
 * A dependent subject: its position code (as FBAsignatura.getId) and its group byte.
 */
@SuppressWarnings("unused")
public final class FBAsignaturaDependiente extends FlatTable implements AsignaturaDependiente {

    public int getAsignaturaId() { int o = fieldOffset(4); return o != 0 ? buffer.getInt(o + position) : 0; }

    public byte getFlag() {
        int o = fieldOffset(6);
        return o != 0 ? buffer.get(o + position) : 0;
    }
}
