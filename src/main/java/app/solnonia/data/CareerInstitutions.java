/*
 * Pairs a career name with institution views, taken either as given or read from a career
 * flat-buffer table.
 */
package app.solnonia.data;

import com.caltazo.solnonia.buffers.FBCategoriaCarrera;
import com.caltazo.solnonia.buffers.FBInstitucionCarrera;

/**
 * Career name with the institutions offering it, taken either directly or from a flat buffer.
 */
public class CareerInstitutions {

	public String name;
	public FBInstitucionCarrera[] institutions;
	
	////constructor
	
	public CareerInstitutions(String name, FBInstitucionCarrera[] institutions)
	{
		this.name=name;
		this.institutions=institutions;
	}
	
	public CareerInstitutions(FBCategoriaCarrera career)
	{
		int nameOffset = career.offset(4);
		name=nameOffset != 0 ? career.readString(nameOffset + career.position) : null;
		
		// A zero offset for field slot 6 means no vector, which gives an empty array. Otherwise
		// element i is a view at the indirect position of its 4-byte slot, and it shares the
		// career's buffer.
		int vectorOffset = career.offset(6);
		institutions = new FBInstitucionCarrera[vectorOffset != 0 ? career.vectorLength(vectorOffset) : 0];
		
		for(int i=0,ic=(vectorOffset != 0 ? career.vectorLength(vectorOffset) : 0);i<ic;i++)
		{
			FBInstitucionCarrera obj=new FBInstitucionCarrera();
			int o = career.offset(6);
			if (o != 0) {
				obj.position = career.indirect(i * 4 + career.vectorStart(o));
				obj.buffer = career.buffer;
			} else {
				obj = null;
			}
			institutions[i]=obj;
		}
	}
}
