/*
 * Reads a career from a little-endian flat-buffer file or stream and exposes its fields. Each
 * accessor looks up a field slot and returns null, 0 or 0.0 when the slot's offset is zero.
 * buildKey and buildKeyWith join a university code with the short and long names into
 * dot-separated keys, and findPair scans a key/value vector for a matching key.
 */
package app.solnonia.data;

import com.caltazo.solnonia.buffers.FBCarrera;
import com.caltazo.solnonia.buffers.FBKeyPairValue;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import model.Asignatura;
import model.CarreraBuffer;
import model.Ciclo;

import tables.FlatTable;

public class CareerReader {

	/**
	 * fromStream stores an FBCarrera here, and every accessor casts to it, so any other
	 * CarreraBuffer passed to the constructor makes them throw ClassCastException.
	 */
	public CarreraBuffer table;
	// group of each subject type 0..3: 0 mandatory, 1 optional, 2 elective
	public byte[] typeGroups={0,0,2,1};
	
	////constructor
	
	public CareerReader(CarreraBuffer tbl)
	{
		table=tbl;
	}
	
	////static methods
	
	public static CareerReader openFile(File path)
	{
		// Returns null both for a missing file and for any failure while opening or reading it.
		if(path.exists())
		{
			try {
				return fromStream(new FileInputStream(path));
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
	
	public static CareerReader fromStream(InputStream stream)
	{
		try {
			// available() must report the full remaining length, because it sizes the buffer and
			// readFully reads exactly that many bytes.
			byte buffer[] =new byte[stream.available()];
			DataInputStream dataIs=new DataInputStream(stream);
			dataIs.readFully(buffer);
			dataIs.close();

			CareerReader res=null;
			
			ByteBuffer buf=ByteBuffer.wrap(buffer);
			FBCarrera table=new FBCarrera();
			buf.order( ByteOrder.LITTLE_ENDIAN );
			// The byte order is set first because this leading int is read as little-endian: it is
			// the offset of the root table, so a leading 12 places the table at byte 12.
			int length=buf.getInt(buf.position());
			table.position=length+buf.position();
			table.buffer=buf;
			res=new CareerReader(table);
			
			return res;
		} catch (Exception e) {
			return null;
		}
	}
	
	////normal methods
	
	// courses
	public Asignatura getCourse(int index) {
		CarreraBuffer buffer = table;
		return ((FBCarrera )buffer).getAsignatura(index);
	}
	
	public Asignatura getCourseByCode(String code) {
		CarreraBuffer buffer = table;
		return ((FBCarrera )buffer).findByCodigoAsignatura(code);
	}

	public Ciclo getGroup(int index)
	{
		CarreraBuffer buffer = table;
		return ((FBCarrera )buffer).getCiclo(index);
	}
	
	public int getCount()
	{
		CarreraBuffer buffer = table;
		return ((FBCarrera )buffer).getCicloCount();
	}

	public String getLongName()
	{
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(8);
		return o != 0 ? buffer.readString(o + buffer.position) : null;
	}
	
	public String getShortName()
	{
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(6);
		return o != 0 ? buffer.readString(o + buffer.position) : null;
	}
	
	// total credits of the career
	public float getCredits()
	{
		CarreraBuffer buffer = table;
		return ((FBCarrera )buffer).getCreditos();
	}
	
	public String buildKey(String universityCode)
	{
		// With code "U1", short name "ING" and long name "SIS" this gives "U1.E.ING.SIS.", and a
		// missing name prints as "null".
		return String.format("%s.E.%s.%s.", universityCode, getShortName(), getLongName());
	}
	
	public String buildKeyWith(String universityCode,String levelCode)
	{
		return String.format("%s.%s.%s.%s.", universityCode,levelCode, getShortName(), getLongName());
	}
	
	public String findPair(String key)
	{
		FlatTable table = (FBCarrera) this.table;
		// The pairs live in the vector of field slot 64. An absent vector gives no iterations and
		// the empty string, while a matched key with no value gives null.
		int pairs = table.offset(64);
		int vectorLength = pairs != 0 ? table.vectorLength(pairs) : 0;
		FBKeyPairValue value;
		
		for(int j = 0; j < vectorLength; j++) {
			value = new FBKeyPairValue();
			int o = table.offset(64);
			if (o != 0) {
				value.position = table.indirect(j * 4 + table.vectorStart(o));
				value.buffer = table.buffer;
			} else {
				value = null;
			}
			int keyOffset = value.offset(4);
			String result = keyOffset != 0 ? value.readString(keyOffset + value.position) : null;
			
			if(result.equals(key))
			{
				int valueOffset = value.offset(6);
				return valueOffset != 0 ? value.readString(valueOffset + value.position) : null;
			}
		}
		
		return "";
	}
	
	// theory hours of the career
	public float getTheoryHours()
	{
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(32);
		// Numeric fields are read straight from the underlying ByteBuffer at the field's absolute
		// position.
		return o != 0 ? buffer.buffer.getFloat(o + buffer.position) : 0.0F;
	}
	
	// practice hours of the career
	public float getPracticeHours()
	{
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(30);
		return o != 0 ? buffer.buffer.getFloat(o + buffer.position) : 0.0F;
	}
	
	public int getId()
	{
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(4);
		return o != 0 ? buffer.buffer.getInt(o + buffer.position) : 0;
	}
	
	// description of the career
	public String getDescription()
	{
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(40);
		return o != 0 ? buffer.readString(o + buffer.position) : null;
	}
	
	// degree type: "G" grado, "P" posgrado, "T" técnico
	public String getDegreeType()
	{
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(16);
		return o != 0 ? buffer.readString(o + buffer.position) : null;
	}
	
	// address (URL) of the original study plan document
	public String getPlanUrl()
	{
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(42);
		return o != 0 ? buffer.readString(o + buffer.position) : null;
	}
	
	// address (URL) of the career's web page
	public String getWebUrl()
	{
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(18);
		return o != 0 ? buffer.readString(o + buffer.position) : null;
	}
	
	// number of subjects of the plan
	public short getSubjectCount() {
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(50);
		// Read as a 16-bit short, unlike the 32-bit int read by getOfferedCount.
		return o != 0 ? buffer.buffer.getShort(o + buffer.position) : (short) 0;
	}
	
	// number of subjects offered
	public int getOfferedCount()
	{
		FlatTable buffer = (FBCarrera) table;
		int o = buffer.offset(54);
		return o != 0 ? buffer.buffer.getInt(o + buffer.position) : 0;
	}
}
