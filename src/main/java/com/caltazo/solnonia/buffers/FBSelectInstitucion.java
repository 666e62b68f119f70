/*
 * Empty view implementing SelectInstitucion, with no methods of its own.
 */
package com.caltazo.solnonia.buffers;

import model.SelectInstitucion;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBSelectInstitucion extends FlatTable implements SelectInstitucion {
}
