/*
 * Checks that the bytes DataServer.build returns for each file name decode correctly. It also
 * checks that DataServer.start serves those bytes zipped over HTTP. Career bytes go through
 * CareerReader. The other files are read as FlatTable records, either with loadFromFile on a
 * temporary file written by file, or by pointing a table at the bytes with root and walking
 * vectors with at. Each test names the slot numbers and vector indices it reads, so they must
 * match the built layout.
 */
package dataserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.solnonia.data.CareerInstitutions;
import app.solnonia.data.CareerReader;
import app.solnonia.data.LocationList;
import com.caltazo.solnonia.buffers.FBAsignaturaDependiente;
import com.caltazo.solnonia.buffers.FBCategoriaCarrera;
import com.caltazo.solnonia.buffers.FBCategorias;
import com.caltazo.solnonia.buffers.FBInstitucion;
import com.caltazo.solnonia.buffers.FBInstitucionArea;
import com.caltazo.solnonia.buffers.FBInstitucionItem;
import com.caltazo.solnonia.buffers.FBInstitucionList;
import com.caltazo.solnonia.buffers.FBInstitucionRecinto;
import com.caltazo.solnonia.buffers.FBProgramacion;
import com.caltazo.solnonia.buffers.FBProgramacionHorario;
import com.caltazo.solnonia.buffers.FBProgramacionSeccion;
import com.caltazo.solnonia.buffers.FBUbicacion;
import com.caltazo.solnonia.buffers.FBUbicacionItem;
import com.sun.net.httpserver.HttpServer;
import items.ItemSource;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import model.Asignatura;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import tables.FlatTable;

/** Reads the files DataServer builds through the app's readers. */
public class DataFilesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static <T extends FlatTable> T root(T table, byte[] data) {
        // The first little-endian int of the data is the root table's offset, so the byte order is
        // set before it is read.
        table.buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        table.position = table.buffer.getInt(0);
        return table;
    }

    static <T extends FlatTable> T at(T table, FlatTable parent, int field, int i) {
        table.buffer = parent.buffer;
        // The field argument is the slot passed to fieldOffset, and vectorStart gives the vector's
        // first element. Elements are 4-byte offsets that indirect follows to a table, so field 4
        // with i = 1 reads the 4 bytes at start + 4.
        table.position = parent.indirect(parent.vectorStart(parent.fieldOffset(field)) + i * 4);
        return table;
    }

    File file(String name) throws Exception {
        File f = tmp.newFile(name);
        // The built bytes are written to a temporary file, so readers that load from a file can be
        // checked.
        Files.write(f.toPath(), DataServer.build(name));
        return f;
    }

    @Test
    public void careerCyclesSubjectsAndRequisites() {
        CareerReader career = CareerReader.fromStream(new ByteArrayInputStream(DataServer.build("1010001")));
        assertEquals(1010001, career.getId());
        assertEquals("ISW", career.getShortName());
        assertEquals("Ingeniería de Software", career.getLongName());
        // There are two cycles and six subjects in all, and the second cycle is read at index 1.
        assertEquals(2, career.getCount());
        assertEquals("Segundo Semestre", career.getGroup(1).getNombre());
        assertEquals(21f, career.getCredits(), 0);
        assertEquals(6, career.getSubjectCount());
        assertEquals("1", career.findPair("prog_doc"));

        Asignatura subject = career.getCourseByCode("INF-102");
        assertEquals("Estructuras de Datos", subject.getNombre());
        assertEquals(1001, subject.getId());
        assertEquals(5, subject.getOrden());
        assertEquals(4f, subject.getCreditos(), 0);
        assertEquals(3f, subject.getHorasTeoria(), 0);
        assertEquals(2f, subject.getHorasPractica(), 0);
        // A prerequisite or corequisite is stored as a value that getCourse resolves back to a
        // subject.
        assertEquals("INF-101", career.getCourse(subject.getPrerequisito(0)).getCodigo());
        assertEquals("MAT-102", career.getCourse(subject.getCorrequisito(0)).getCodigo());
        // An unknown code gives null instead of failing.
        assertNull(career.getCourseByCode("XXX-000"));

        Asignatura calculo = career.getCourseByCode("MAT-102");
        assertEquals(1, calculo.getDependienteCount());
        // MAT-102 lists INF-102 as a dependent with flag 1, the reverse of INF-102's corequisite
        // link.
        FBAsignaturaDependiente coreq = (FBAsignaturaDependiente) calculo.getDependiente(0);
        assertEquals("INF-102", career.getCourse(coreq.getAsignaturaId()).getCodigo());
        assertEquals(1, coreq.getFlag());
    }

    @Test
    public void institutionsListAndInstitution() throws Exception {
        FBInstitucionList list = root(new FBInstitucionList(), DataServer.build("instituciones"));
        // Slot 4 holds the list's item vector. It has two entries, and entry 1 is the second
        // institution.
        assertEquals(2, list.vectorLength(list.fieldOffset(4)));
        ItemSource row = new ItemSource(at(new FBInstitucionItem(), list, 4, 1));
        assertEquals("Instituto Técnico del Norte", row.name);
        assertEquals("Santiago", row.city);
        assertEquals(1, row.priority);
        assertEquals(2, row.pensums);
        assertEquals(102, row.id);

        // The detail file is named by the institution id, here 101.
        FBInstitucion institucion = (FBInstitucion) FBInstitucion.loadFromFile(file("101"));
        assertEquals("UVC", institucion.getItem().getCodigo());
        // Slots 6, 12 and 14 of the institution lead to its areas, campuses and locations vectors.
        FBInstitucionArea area = at(new FBInstitucionArea(), institucion, 6, 0);
        assertEquals("Ingeniería y Tecnología", area.getNombre());
        assertEquals(1010002, area.getCarrera(1).getId());
        FBInstitucionRecinto recinto = at(new FBInstitucionRecinto(), institucion, 12, 1);
        assertEquals("La Romana", recinto.getNombre());
        assertEquals("809-555-0111", recinto.getTelefono());

        assertEquals(2, institucion.getNumberOfLocations());
        LocationList places = new LocationList(at(new FBUbicacion(), institucion, 14, 0));
        assertEquals(2, places.size());
        FBUbicacionItem biblioteca = (FBUbicacionItem) places.getLocation(1);
        assertEquals("Biblioteca", biblioteca.getNombre());
        // Coordinates are compared with zero tolerance, so the stored doubles must match exactly.
        assertEquals(18.4625, biblioteca.getLatitud(), 0);
        assertEquals(-69.913, biblioteca.getLongitud(), 0);
        assertEquals(18, biblioteca.getZona());
    }

    @Test
    public void categoriesByArea() {
        FBCategorias categorias = root(new FBCategorias(), DataServer.build("categorias"));
        // The categories vector has one entry per DataServer.AREAS element. Entry 1 is read as a
        // plain FlatTable, whose slots 6 and 10 hold category careers.
        assertEquals(DataServer.AREAS.length, categorias.vectorLength(categorias.fieldOffset(4)));
        FlatTable tecnologia = at(new FlatTable(), categorias, 4, 1);
        CareerInstitutions software = new CareerInstitutions(at(new FBCategoriaCarrera(), tecnologia, 6, 0));
        assertEquals("Ingeniería de Software", software.name);
        assertEquals(2, software.institutions.length);
        assertEquals(1010001, software.institutions[0].getId());
        assertEquals("Universidad del Valle Central", software.institutions[0].getNombre());
        assertEquals(1, software.institutions[0].getTipo());
        CareerInstitutions redes = new CareerInstitutions(at(new FBCategoriaCarrera(), tecnologia, 10, 0));
        assertEquals("Técnico en Redes", redes.name);
    }

    @Test
    public void timetable() throws Exception {
        // A timetable file is named by the career id followed by p.
        FBProgramacion programacion = FBProgramacion.loadFromFile(file("1010001p"));
        assertEquals("2026-1", programacion.getPeriodo());
        assertEquals(2, programacion.getCampusCount());
        assertEquals("MAT-101", programacion.getCampus(0).getAsignatura(0).getCodigo());
        FBProgramacionSeccion seccion = programacion.getCampus(0).getAsignatura(0).getSeccion(1);
        assertEquals(5002, seccion.getId());
        assertEquals("02", seccion.getCodigo());
        // Section and schedule fields are indices into the timetable's shared tables of teachers,
        // days, hour blocks and places.
        assertEquals("Luis Gómez", programacion.getProfesor(seccion.getNumero()).getNombre());
        FBProgramacionHorario horario = seccion.getHorario(0);
        assertEquals("MA JU", programacion.getDias(horario.getDia()));
        assertEquals("14 a 16", programacion.getHoras(horario.getBloque()));
        assertEquals("B-203", programacion.getLugar(horario.getLugar()));
        // For 1020001 the builder returns null instead of bytes.
        assertNull(DataServer.build("1020001p"));
    }

    @Test
    public void servesZipsOverHttp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server address.
        HttpServer server = DataServer.start(0);
        try {
            String base = "http://localhost:" + server.getAddress().getPort() + "/data/";
            HttpURLConnection c = (HttpURLConnection) new URL(base + "categorias.zip").openConnection();
            try (ZipInputStream zip = new ZipInputStream(c.getInputStream())) {
                ZipEntry entry = zip.getNextEntry();
                // The zip holds one entry, named for the file with a .jpeg extension, whose bytes
                // equal build's output. No second entry follows.
                assertEquals("categorias.jpeg", entry.getName());
                assertArrayEquals(DataServer.build("categorias"), zip.readAllBytes());
                assertNull(zip.getNextEntry());
            }
            // A request for 999.zip is answered with 404.
            assertEquals(404, ((HttpURLConnection) new URL(base + "999.zip").openConnection()).getResponseCode());
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
