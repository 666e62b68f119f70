/*
 * Reads a site entry as a ProgramacionItem: name, code, mail, web address, phone and street
 * address. Each is a string read at its field offset plus position, or null when the field is
 * absent.
 */
package com.caltazo.solnonia.buffers;

import model.ProgramacionItem;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBInstitucionRecinto extends FlatTable implements ProgramacionItem {
    @Override
    public String getNombre() { int o = fieldOffset(6); return o != 0 ? readString(o + position) : null; }
    @Override
    public String getDireccion() { int o = fieldOffset(20); return o != 0 ? readString(o + position) : null; }
    @Override
    public String getCodigo() { int o = fieldOffset(8); return o != 0 ? readString(o + position) : null; }
    @Override
    public String getTelefono() { int o = fieldOffset(18); return o != 0 ? readString(o + position) : null; }
    @Override
    public String getUrl() { int o = fieldOffset(14); return o != 0 ? readString(o + position) : null; }
    /**
     * Field 12 here, unlike the other strings, which use fields 6, 8, 14, 18 and 20.
     */
    @Override
    public String getCorreo() { int o = fieldOffset(12); return o != 0 ? readString(o + position) : null; }
}
