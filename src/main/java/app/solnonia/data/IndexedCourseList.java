/*
 * Presents a Ciclo, optionally through an index map that selects and orders its courses, while
 * name and weight come straight from the delegate.
 */
package app.solnonia.data;

import model.Asignatura;
import model.Ciclo;

public class IndexedCourseList implements Ciclo {

	public boolean titleOnly;
 	public Ciclo delegate;
 	public int[] indexMap;
 	
 	public IndexedCourseList(Ciclo sc,boolean titleOnly,int[] map)
 	{
 		delegate=sc;
 		this.titleOnly=titleOnly;
 		indexMap=map;
 	}

 	public IndexedCourseList(Ciclo sc,boolean titleOnly)
 	{
 		delegate=sc;
 		this.titleOnly=titleOnly;
 		indexMap=null;
 	}
	
	@Override
	public String getNombre() {
		return delegate.getNombre();
	}

	@Override
	public float getPeso() {
		return delegate.getPeso();
	}

	@Override
	public Asignatura getAsignatura(int i) {
		// With map {4, 1}, position 0 returns delegate course 4 and the count is 2. Without a map,
		// positions and count pass straight through.
		if(indexMap==null)
			return delegate.getAsignatura(i);
		else
		return delegate.getAsignatura(indexMap[i]);
	}

	@Override
	public int getAsignaturaCount() {
		if(indexMap == null)
			return delegate.getAsignaturaCount();
		else
		return indexMap.length;
	}

}
