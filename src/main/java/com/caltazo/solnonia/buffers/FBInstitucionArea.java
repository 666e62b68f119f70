/*
 * Reads an area of careers: a name string (field 4) and a vector of references (field 6) turned
 * into FBInstitucionCarrera views; getCarrera returns null and getCarreraCount returns 0 when the
 * vector is absent.
 */
package com.caltazo.solnonia.buffers;

import model.CarreraGroup;
import model.CarreraItem;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBInstitucionArea extends FlatTable implements CarreraGroup {

    @Override
    public CarreraItem getCarrera(int j) { FBInstitucionCarrera t = new FBInstitucionCarrera(); int o = fieldOffset(6); if (o != 0) { t.position = indirect(vectorStart(o) + j * 4); t.buffer = buffer; } else { t = null; } return t;
    }

    @Override
    public String getNombre() { int o = fieldOffset(4); return o != 0 ? readString(o + position) : null; }

    @Override
    public int getCarreraCount() {
        int o = fieldOffset(6);
        return o != 0 ? vectorLength(o) : 0;
    }
}
