/*
 * Views the items of a location table, either all of them or those picked by an index map.
 */
package app.solnonia.data;

import com.caltazo.solnonia.buffers.FBUbicacion;

import model.Ubicacion;
import model.UbicacionItem;

import tables.FlatTable;

public class LocationList {

	public int[] indexMap;
	public Ubicacion source;
	
	public LocationList(Ubicacion src,int[] filteredIndexes)
	{
		indexMap=filteredIndexes;
		source=src;
	}
	
	public LocationList(Ubicacion src)
	{
		source=src;
		indexMap=null;
	}
	
	public UbicacionItem getLocation(int index)
	{
		if(indexMap==null)
			return ((FBUbicacion) source).getItem(index);
		else
		return ((FBUbicacion) source).getItem(indexMap[index]);
	}
	
	public int size()
	{
		// Without a map, the size is the length of the vector in field slot 6, or 0 when absent.
		if(indexMap==null)
		{
			FlatTable table = (FBUbicacion) source;
			int o = table.offset(6);
			return o != 0 ? table.vectorLength(o) : 0;
		}
		else
		return indexMap.length;
	}
}
