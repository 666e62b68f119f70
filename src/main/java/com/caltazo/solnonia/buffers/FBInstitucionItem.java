/*
 * Reads an institution's details from the shared buffer: id, name, code, city, mail, web address
 * and two int counters. Each getter fetches its field offset first and returns 0 or null when that
 * offset is zero, so an absent field gives a default instead of a read at the table position.
 * Strings use fields 6, 8, 12, 20 and 22, and ints use fields 4, 14 and 18.
 */
package com.caltazo.solnonia.buffers;

import model.InstitucionItem;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBInstitucionItem extends FlatTable implements InstitucionItem {
    public String getCiudad() { int o = fieldOffset(12); return o != 0 ? readString(o + position) : null; }
    public String getCodigo() { int o = fieldOffset(8); return o != 0 ? readString(o + position) : null; }
    public int getId() { int o = fieldOffset(4); return o != 0 ? buffer.getInt(o + position) : 0; }
    public String getCorreo() { int o = fieldOffset(22); return o != 0 ? readString(o + position) : null; }
    public String getNombre() { int o = fieldOffset(6); return o != 0 ? readString(o + position) : null; }
    /** 0 puts the institution first in the list. */
    public int getPrioridad() { int o = fieldOffset(14); return o != 0 ? buffer.getInt(o + position) : 0; }
    /** Number of careers (pensums) listed for the institution. */
    public int getPensums() { int o = fieldOffset(18); return o != 0 ? buffer.getInt(o + position) : 0; }
    public String getUrl() { int o = fieldOffset(20); return o != 0 ? readString(o + position) : null; }
}
