/*
 * Loads an institution file into memory and reads its root table. loadFromFile returns null for a
 * missing file or for any exception, after printing its stack trace. Otherwise it reads the bytes
 * into a little-endian ByteBuffer and sets the root position to the int stored at the buffer's
 * start plus that start. getItem then follows field 4 as a single reference to an
 * FBInstitucionItem view on the same buffer.
 */
package com.caltazo.solnonia.buffers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import model.BufferSource;
import model.InstitucionItem;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBInstitucion extends FlatTable implements BufferSource {

    public static BufferSource loadFromFile(File file){
        if(!file.exists())return null;
        try{
            InputStream inputStream = new FileInputStream(file);
            byte[] bufferArray = new byte[inputStream.available()];
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            dataInputStream.readFully(bufferArray);
            dataInputStream.close();

            ByteBuffer buff = ByteBuffer.wrap(bufferArray); FBInstitucion table = new FBInstitucion();
            buff.order(ByteOrder.LITTLE_ENDIAN); table.position = buff.getInt(buff.position()) + buff.position(); table.buffer = buff; return table;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Length of the vector of places (field 14) that the map shows.
     */
    public int getNumberOfLocations() { int o = fieldOffset(14); return o != 0 ? vectorLength(o) : 0; }

    public InstitucionItem getItem() { FBInstitucionItem t = new FBInstitucionItem(); int o = fieldOffset(4); if (o != 0) { t.position = indirect(o + position); t.buffer = buffer; } else { t = null; } return t; }

}
