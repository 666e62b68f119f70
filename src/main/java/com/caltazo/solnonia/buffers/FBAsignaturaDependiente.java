package com.caltazo.solnonia.buffers;

import model.AsignaturaDependiente;

import tables.FlatTable;

/**
 * Reads a single byte flag from a dependent-subject table.
 */
@SuppressWarnings("unused")
public final class FBAsignaturaDependiente extends FlatTable implements AsignaturaDependiente {

    public byte getFlag() {
        int o = fieldOffset(6);
        return o != 0 ? buffer.get(o + position) : 0;
    }
}
