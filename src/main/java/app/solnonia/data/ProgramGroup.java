/*
 * Holds a code, a title and the schedule sections under them.
 */
package app.solnonia.data;

import java.util.ArrayList;

public class ProgramGroup {

	public String code,title;
	public ArrayList<ScheduleSection> items;
	
	//constructor
	public ProgramGroup(String code,String title,ArrayList<ScheduleSection> items)
	{
		this.code=code;
		this.title=title;
		this.items=items;
	}
	
}
