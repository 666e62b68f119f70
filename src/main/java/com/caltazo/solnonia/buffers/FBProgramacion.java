/*
 * Loads a schedule file and reads its root table, from which campuses, sections and time slots are
 * reached. loadFromFile follows the same steps as FBInstitucion.loadFromFile: it returns null for
 * a missing file or any caught exception, and otherwise builds a little-endian buffer whose root
 * position is the leading int plus the start. The root holds a period string, vectors of hour, day
 * and place strings read by index, and vectors of references to FBProgramacionProfesor and
 * FBProgramacionCampus views. Each campus leads to FBProgramacionAsignatura, then to
 * FBProgramacionSeccion, then to FBProgramacionHorario, and all of them share one buffer.
 */
package com.caltazo.solnonia.buffers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBProgramacion extends FlatTable {

    public static FBProgramacion loadFromFile(File file){
        if(!file.exists())return null;
        try{
            InputStream inputStream = new FileInputStream(file);
            byte[] bufferArray = new byte[inputStream.available()];
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            dataInputStream.readFully(bufferArray);
            dataInputStream.close();
            ByteBuffer buff = ByteBuffer.wrap(bufferArray); FBProgramacion table = new FBProgramacion();
            buff.order(ByteOrder.LITTLE_ENDIAN); table.position = buff.getInt(buff.position()) + buff.position(); table.buffer = buff; return table;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * String j is reached through the slot at vectorStart plus 4 bytes per index, so j = 2 uses
     * the slot 8 bytes in.
     */
    public String getLugar(int j) { int o = fieldOffset(12); return o != 0 ? readString(vectorStart(o) + j * 4) : null; }
    public FBProgramacionCampus getCampus(int j) { FBProgramacionCampus t = new FBProgramacionCampus(); int o = fieldOffset(14); if (o != 0) { t.position = indirect(vectorStart(o) + j * 4); t.buffer = buffer; } else { t = null; } return t; }
    public int getCampusCount() { int o = fieldOffset(14); return o != 0 ? vectorLength(o) : 0; }
    public String getDias(int j) { int o = fieldOffset(10); return o != 0 ? readString(vectorStart(o) + j * 4) : null; }
    public String getHoras(int j) { int o = fieldOffset(8); return o != 0 ? readString(vectorStart(o) + j * 4) : null; }
    public String getPeriodo() { int o = fieldOffset(4); return o != 0 ? readString(o + position) : null; }
    public FBProgramacionProfesor getProfesor(int j) { FBProgramacionProfesor t = new FBProgramacionProfesor(); int o = fieldOffset(6); if (o != 0) { t.position = indirect(vectorStart(o) + j * 4); t.buffer = buffer; } else { t = null; } return t; }
}
