package app.solnonia.data;

import com.caltazo.solnonia.buffers.FBCategoriaCarrera;
import com.caltazo.solnonia.buffers.FBInstitucionCarrera;

/**
 * Category name with its list of institutions, taken either directly or from a flat buffer.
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
	
	public CareerInstitutions(FBCategoriaCarrera c)
	{
		FBCategoriaCarrera cc = c;
		int nameOffset = cc.offset(4);
		name=nameOffset != 0 ? cc.readString(nameOffset + cc.position) : null;
		
		int careers = cc.offset(6);
		// The array has one slot per vector entry and is empty when the field is missing.
		institutions = new FBInstitucionCarrera[careers != 0 ? cc.vectorLength(careers) : 0];
		
		for(int i=0,ic=(careers != 0 ? cc.vectorLength(careers) : 0);i<ic;i++)
		{
			FBInstitucionCarrera obj=new FBInstitucionCarrera();
			int o = cc.offset(6);
			if (o != 0) {
				obj.position = cc.indirect(i * 4 + cc.vectorStart(o));
				obj.buffer = cc.buffer;
			} else {
				obj = null;
			}
			institutions[i]=obj;
		}
	}
}
