/*
 * Pairs a section programming table with a text label.
 */
package app.solnonia.data;

import com.caltazo.solnonia.buffers.FBProgramacionSeccion;

public class ScheduleSection {

	public FBProgramacionSeccion section;
	public String label;
	
	////constructor
	public ScheduleSection(FBProgramacionSeccion section,String label)
	{
		this.section=section;
		this.label=label;
	}
	
}
