package com.caltazo.solnonia.buffers;

import tables.FlatTable;

/**
 * Time slot: indexes of its days, hours and place in FBProgramacion, with 0 for each absent field.
 */
@SuppressWarnings("unused")
public final class FBProgramacionHorario extends FlatTable {

    public short getLugar() { int o = fieldOffset(8); return o != 0 ? buffer.getShort(o + position) : 0; }
    public byte getDia() { int o = fieldOffset(4); return o != 0 ? buffer.get(o + position) : 0; }
    public byte getBloque() { int o = fieldOffset(6); return o != 0 ? buffer.get(o + position) : 0; }
}
