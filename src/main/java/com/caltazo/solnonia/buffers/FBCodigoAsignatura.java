/*
 * Has no accessors; FBCarrera reads its string field 4 and int field 6 through the inherited
 * methods.
 */
package com.caltazo.solnonia.buffers;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBCodigoAsignatura extends FlatTable {

}
