/*
 * Empty view over the shared buffer with no accessors of its own.
 */
package com.caltazo.solnonia.buffers;

import tables.FlatTable;

@SuppressWarnings("unused")
public final class FBCategoriaCarrera extends FlatTable {
}
