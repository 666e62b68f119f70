/*
 * Reads one subject from a shared byte buffer: each getter looks up its field with fieldOffset and
 * returns 0 or null when that offset is zero. Scalars and strings are read at the offset plus
 * position. Prerequisites (field 24) and corequisites (field 26) are int vectors, while dependents
 * (field 28) are references that getDependiente resolves through indirect into
 * FBAsignaturaDependiente views on the same buffer.
 */
package com.caltazo.solnonia.buffers;

import model.Asignatura;
import model.AsignaturaDependiente;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBAsignatura extends FlatTable implements Asignatura {
    public byte getFlag() { int o = fieldOffset(30); return o != 0 ? buffer.get(o + position) : 0; }
    @Override
    public String getNombre() { int o = fieldOffset(16); return o != 0 ? readString(o + position) : null; }
    @Override
    public String getSigla() { int o = fieldOffset(8); return o != 0 ? readString(o + position) : null; }
    @Override
    public float getCreditos() { int o = fieldOffset(10); return o != 0 ? buffer.getFloat(o + position) : 0; }
    @Override
    public int getId() { int o = fieldOffset(4); return o != 0 ? buffer.getInt(o + position) : 0; }
    @Override
    public int getDependienteCount() { int o = fieldOffset(28); return o != 0 ? vectorLength(o) : 0; }
    /**
     * Valid j runs from 0 to getPrerequisitoCount() minus 1; the element sits at vectorStart plus
     * 4 bytes per index, so j = 3 reads 12 bytes past the start.
     */
    @Override
    public int getPrerequisito(int j) { int o = fieldOffset(24); return o != 0 ? buffer.getInt(vectorStart(o) + j * 4) : 0; }
    @Override
    public byte getTipo() { int o = fieldOffset(34); return o != 0 ? buffer.get(o + position) : 0; }
    @Override
    public int getCorrequisito(int j) { int o = fieldOffset(26); return o != 0 ? buffer.getInt(vectorStart(o) + j * 4) : 0; }
    @Override
    public String getCodigo() { int o = fieldOffset(6); return o != 0 ? readString(o + position) : null; }
    @Override
    public short getOrden() { int o = fieldOffset(36); return o != 0 ? buffer.getShort(o + position) : 0; }
    @Override
    public float getHorasTeoria() { int o = fieldOffset(14); return o != 0 ? buffer.getFloat(o + position) : 0; }
    @Override
    public float getHorasPractica() { int o = fieldOffset(12); return o != 0 ? buffer.getFloat(o + position) : 0; }

    /**
     * A five-character code with a dot at index 2, such as "AB.12", is replaced by the sigla; any
     * other code, including null, is returned unchanged.
     */
    @Override
    public String getCodigoVisible() {
        return getCodigo() != null && getCodigo().length() == 5 && getCodigo().charAt(2) == '.'  ? getSigla() : getCodigo();
    }

    @Override
    public int getPrerequisitoCount() {
        return fieldOffset(24) != 0 ? vectorLength(fieldOffset(24)) : 0;
    }

    @Override
    public AsignaturaDependiente getDependiente(int j) {
        FBAsignaturaDependiente t = new FBAsignaturaDependiente();
        int o = fieldOffset(28);
        if (o != 0) {
            t.position = indirect(vectorStart(o) + j * 4);
            t.buffer = buffer;
        } else {
            t = null;
        }
        return t;
    }

    @Override
    public int getCorrequisitoCount() {
        return fieldOffset(26) != 0 ? vectorLength(fieldOffset(26)) : 0;
    }
}
