/*
 * Declares only the DEFAULT_OFFSET constant and no accessors of its own.
 */
package com.caltazo.solnonia.buffers;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBInstitucionList extends FlatTable {
    public static final int DEFAULT_OFFSET = 0x00000000;

}
