/*
 * Groups schedule sections under one name.
 */
package app.solnonia.data;

import java.util.ArrayList;

public class SubjectGroup {

	public String name;
	public ArrayList<ScheduleSection> items;

	//constructor
	public SubjectGroup(String name, ArrayList<ScheduleSection> items)
	{
		this.name=name;
		this.items=items;
	}
	
}
