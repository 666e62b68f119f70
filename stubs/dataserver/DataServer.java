// Stand-in for the app's data server: builds the FlatBuffers data files from a small sample data set and serves them zipped, with placeholder logos.
package dataserver;

import com.google.flatbuffers.FlatBufferBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * GET /data/&lt;name&gt;.zip: a zip with one entry &lt;name&gt;.jpeg holding the data file
 * (instituciones, categorias, &lt;institutionId&gt;, &lt;careerId&gt;, &lt;careerId&gt;p);
 * GET /logos/&lt;folder&gt;/tn/&lt;name&gt;-&lt;size&gt;.jpg: a one-colour logo.
 * Files are laid out as the readers in com.caltazo.solnonia.buffers and app.solnonia.data read them.
 */
public class DataServer {
    // institutions: id, name, code, city, address, phone, web page, e-mail, priority (0 is listed first)
    static final String[][] INSTITUCIONES = {
        {"101", "Universidad del Valle Central", "UVC", "Santo Domingo", "Av. Central 100", "809-555-0101", "https://uvc.example.edu", "info@uvc.example.edu", "0"},
        {"102", "Instituto Técnico del Norte", "ITN", "Santiago", "Calle del Sol 25", "809-555-0202", "", "contacto@itn.example.edu", "1"},
    };
    // campuses: institution id, name, code, address, phone, e-mail, web page
    static final String[][] RECINTOS = {
        {"101", "Santo Domingo", "SD", "Av. Central 100", "809-555-0101", "info@uvc.example.edu", "https://uvc.example.edu"},
        {"101", "La Romana", "LR", "Calle Duarte 8", "809-555-0111", "", ""},
        {"102", "Santiago", "STI", "Calle del Sol 25", "809-555-0202", "contacto@itn.example.edu", ""},
    };
    // places on the map: institution id, group, name, latitude, longitude, zoom
    static final String[][] UBICACIONES = {
        {"101", "Campus Central", "Rectoría", "18.4620", "-69.9120", "17"},
        {"101", "Campus Central", "Biblioteca", "18.4625", "-69.9130", "18"},
        {"101", "Recinto La Romana", "Edificio Principal", "18.4270", "-68.9720", "16"},
        {"102", "Sede Santiago", "Edificio A", "19.4500", "-70.6900", "17"},
    };
    // career areas, in the order of the app's area list
    static final String[] AREAS = {"Ciencias de la Salud", "Ingeniería y Tecnología", "Ciencias Sociales", "Artes y Humanidades", "Ciencias Económicas"};
    // offer: institution id, level (G grado, P posgrado, T técnico), area, career id, name, type (1: its plan can be opened)
    static final String[][] OFERTA = {
        {"101", "G", "1", "1010001", "Ingeniería de Software", "1"},
        {"101", "G", "1", "1010002", "Arquitectura", "0"},
        {"101", "P", "0", "1010003", "Maestría en Salud Pública", "0"},
        {"102", "T", "1", "1020001", "Técnico en Redes", "1"},
        {"102", "G", "1", "1020002", "Ingeniería de Software", "0"},
    };
    // careers: id, acronym, name, level, faculty, school, cycles name, cycle type (2 by credits, 0 by subjects), web page, plan document, timetable;
    // null leaves the field out
    static final String[][] CARRERAS = {
        {"1010001", "ISW", "Ingeniería de Software", "G", "Facultad de Ingeniería", "Escuela de Informática", "Semestres", "2", "https://uvc.example.edu/isw", "https://uvc.example.edu/isw/plan.pdf", "1"},
        {"1020001", "TRD", "Técnico en Redes", "T", "Área Técnica", null, null, "0", "", "", "0"},
    };
    // subjects: career id, cycle, code, name, credits, theory hours, practice hours, type (0 mandatory, 2 elective, 3 optional), prerequisites, corequisites
    static final String[][] ASIGNATURAS = {
        {"1010001", "Primer Semestre", "MAT-101", "Cálculo I", "4", "3", "2", "0", "", ""},
        {"1010001", "Primer Semestre", "INF-101", "Introducción a la Programación", "4", "3", "2", "0", "", ""},
        {"1010001", "Primer Semestre", "LEN-101", "Lengua Española", "3", "3", "0", "0", "", ""},
        {"1010001", "Segundo Semestre", "MAT-102", "Cálculo II", "4", "3", "2", "0", "MAT-101", ""},
        {"1010001", "Segundo Semestre", "INF-102", "Estructuras de Datos", "4", "3", "2", "0", "INF-101", "MAT-102"},
        {"1010001", "Segundo Semestre", "ETI-201", "Ética Profesional", "2", "2", "0", "2", "", ""},
        {"1020001", "Primer Cuatrimestre", "RED-101", "Fundamentos de Redes", "3", "2", "2", "0", "", ""},
        {"1020001", "Primer Cuatrimestre", "SIS-101", "Sistemas Operativos", "3", "2", "2", "0", "", ""},
        {"1020001", "Segundo Cuatrimestre", "RED-201", "Enrutamiento", "3", "2", "2", "0", "RED-101", ""},
        {"1020001", "Segundo Cuatrimestre", "SEG-201", "Seguridad Informática", "2", "1", "2", "3", "RED-101 SIS-101", ""},
    };
    static final String PERIODO = "2026-1";
    // timetable: career id, campus, subject, section id, section code, teacher, teacher type, evaluations, days, hours, classroom
    static final String[][] SECCIONES = {
        {"1010001", "Campus Central", "MAT-101", "5001", "01", "Ana Pérez", "1", "3", "LU MI", "07 a 09", "A-101"},
        {"1010001", "Campus Central", "MAT-101", "5002", "02", "Luis Gómez", "0", "0", "MA JU", "14 a 16", "B-203"},
        {"1010001", "Campus Central", "INF-101", "5003", "01", "Luis Gómez", "0", "0", "VI", "09 a 11", "LAB-1"},
        {"1010001", "Recinto La Romana", "MAT-101", "5004", "01", "Ana Pérez", "1", "3", "SA", "08 a 12", "R-1"},
    };

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("Data server on http://localhost:" + port);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/data/", DataServer::data);
        server.createContext("/logos/", DataServer::logo);
        server.start();
        return server;
    }

    static void data(HttpExchange x) throws IOException {
        Matcher m = Pattern.compile("/data/(\\w+)\\.zip").matcher(x.getRequestURI().getPath());
        byte[] file = m.matches() ? build(m.group(1)) : null;
        if (file == null) {
            send(x, 404, new byte[0], "text/plain");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(m.group(1) + ".jpeg"));
            zip.write(file);
            zip.closeEntry();
        }
        send(x, 200, out.toByteArray(), "application/zip");
    }

    static void logo(HttpExchange x) throws IOException {
        Matcher m = Pattern.compile("/logos/[^/]+/tn/.+-(\\d+)\\.jpg").matcher(x.getRequestURI().getPath());
        if (!m.matches()) {
            send(x, 404, new byte[0], "text/plain");
            return;
        }
        int size = Math.max(1, Math.min(Integer.parseInt(m.group(1)), 800));
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0x1565C0));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        send(x, 200, out.toByteArray(), "image/jpeg");
    }

    static void send(HttpExchange x, int code, byte[] body, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    /** The data file of that name, or null when there is none. */
    public static byte[] build(String name) {
        FlatBufferBuilder b = new FlatBufferBuilder(1024);
        String[] carrera = find(CARRERAS, name.replaceAll("p$", ""));
        int root;
        if (name.equals("instituciones")) {
            int[] items = new int[INSTITUCIONES.length];
            for (int i = 0; i < items.length; i++) items[i] = item(b, INSTITUCIONES[i]);
            root = table(b, 4, vec(b, items));
        } else if (name.equals("categorias")) {
            root = categorias(b);
        } else if (find(INSTITUCIONES, name) != null) {
            root = institucion(b, find(INSTITUCIONES, name));
        } else if (carrera != null && !name.endsWith("p")) {
            root = carrera(b, carrera);
        } else if (carrera != null && carrera[10].equals("1")) {
            root = programacion(b, carrera[0]);
        } else {
            return null;
        }
        b.finish(root);
        return b.sizedByteArray();
    }

    static int item(FlatBufferBuilder b, String[] i) {
        return table(b, 4, Integer.parseInt(i[0]), 6, i[1], 8, i[2], 12, i[3], 10, i[4], 16, i[5], 20, i[6], 22, i[7],
                14, Integer.parseInt(i[8]), 18, rows(OFERTA, 0, i[0]).size());
    }

    static int institucion(FlatBufferBuilder b, String[] i) {
        int item = item(b, i);
        Ref[] levels = new Ref[3];
        for (int l = 0; l < 3; l++) {
            List<Integer> areas = new ArrayList<>();
            for (int a = 0; a < AREAS.length; a++) {
                List<Integer> careers = new ArrayList<>();
                for (String[] o : OFERTA) {
                    if (o[0].equals(i[0]) && o[1].equals("GPT".substring(l, l + 1)) && o[2].equals("" + a)) {
                        careers.add(table(b, 4, Integer.parseInt(o[3]), 6, o[4], 8, Byte.parseByte(o[5])));
                    }
                }
                if (!careers.isEmpty()) areas.add(table(b, 4, AREAS[a], 6, vec(b, careers)));
            }
            levels[l] = vec(b, areas);
        }
        List<Integer> recintos = new ArrayList<>();
        for (String[] r : rows(RECINTOS, 0, i[0])) {
            recintos.add(table(b, 6, r[1], 8, r[2], 20, r[3], 18, r[4], 12, r[5], 14, r[6]));
        }
        Map<String, List<Integer>> groups = new LinkedHashMap<>();
        for (String[] u : rows(UBICACIONES, 0, i[0])) {
            groups.computeIfAbsent(u[1], k -> new ArrayList<>()).add(table(b, 4, u[2],
                    10, Double.parseDouble(u[3]), 12, Double.parseDouble(u[4]), 14, Byte.parseByte(u[5])));
        }
        List<Integer> ubicaciones = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> g : groups.entrySet()) {
            ubicaciones.add(table(b, 4, g.getKey(), 6, vec(b, g.getValue())));
        }
        return table(b, 4, new Ref(item), 6, levels[0], 8, levels[1], 10, levels[2], 12, vec(b, recintos), 14, vec(b, ubicaciones));
    }

    static int categorias(FlatBufferBuilder b) {
        List<Integer> categorias = new ArrayList<>();
        for (int a = 0; a < AREAS.length; a++) {
            Ref[] levels = new Ref[3];
            for (int l = 0; l < 3; l++) {
                Map<String, List<Integer>> careers = new LinkedHashMap<>();
                for (String[] o : OFERTA) {
                    if (o[1].equals("GPT".substring(l, l + 1)) && o[2].equals("" + a)) {
                        careers.computeIfAbsent(o[4], k -> new ArrayList<>()).add(table(b, 4, Integer.parseInt(o[3]),
                                6, find(INSTITUCIONES, o[0])[1], 8, Byte.parseByte(o[5])));
                    }
                }
                List<Integer> entries = new ArrayList<>();
                for (Map.Entry<String, List<Integer>> c : careers.entrySet()) {
                    entries.add(table(b, 4, c.getKey(), 6, vec(b, c.getValue())));
                }
                levels[l] = vec(b, entries);
            }
            categorias.add(table(b, 4, AREAS[a], 6, levels[0], 8, levels[1], 10, levels[2]));
        }
        return table(b, 4, vec(b, categorias));
    }

    static int carrera(FlatBufferBuilder b, String[] c) {
        List<String[]> subjects = rows(ASIGNATURAS, 0, c[0]);
        // position code of each subject: cycle * 1000 + index in the cycle
        Map<String, Integer> codes = new LinkedHashMap<>();
        Map<String, List<String[]>> cycles = new LinkedHashMap<>();
        for (String[] s : subjects) {
            List<String[]> cycle = cycles.computeIfAbsent(s[1], k -> new ArrayList<>());
            codes.put(s[2], (cycles.size() - 1) * 1000 + cycle.size());
            cycle.add(s);
        }
        float credits = 0, theory = 0, practice = 0;
        int electives = 0, order = 0;
        List<Integer> ciclos = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> cycle : cycles.entrySet()) {
            List<Integer> asignaturas = new ArrayList<>();
            float cycleCredits = 0;
            for (String[] s : cycle.getValue()) {
                List<Integer> dependientes = new ArrayList<>();
                for (String[] d : subjects) {
                    for (int group = 0; group < 2; group++) {
                        if ((" " + d[8 + group] + " ").contains(" " + s[2] + " ")) {
                            dependientes.add(table(b, 4, codes.get(d[2]), 6, (byte) group));
                        }
                    }
                }
                byte type = Byte.parseByte(s[7]);
                asignaturas.add(table(b, 4, codes.get(s[2]), 6, s[2], 16, s[3], 10, Float.parseFloat(s[4]),
                        14, Float.parseFloat(s[5]), 12, Float.parseFloat(s[6]), 34, type, 30, type, 36, (short) ++order,
                        24, ints(b, codes, s[8]), 26, ints(b, codes, s[9]), 28, vec(b, dependientes)));
                cycleCredits += Float.parseFloat(s[4]);
                theory += Float.parseFloat(s[5]);
                practice += Float.parseFloat(s[6]);
                if (type != 0) electives++;
            }
            credits += cycleCredits;
            ciclos.add(table(b, 6, cycle.getKey(), 10, Byte.parseByte(c[7]), 12, cycleCredits, 18, vec(b, asignaturas)));
        }
        List<Integer> index = new ArrayList<>();
        for (Map.Entry<String, Integer> code : codes.entrySet()) index.add(table(b, 4, code.getKey(), 6, code.getValue()));
        List<String> offered = new ArrayList<>();
        for (String[] s : rows(SECCIONES, 0, c[0])) index(offered, s[2]);
        String[] institucion = find(INSTITUCIONES, c[0].substring(0, 3));
        return table(b, 4, Integer.parseInt(c[0]), 6, c[1], 8, c[2], 10, Integer.parseInt(institucion[0]), 12, institucion[1],
                16, c[3], 18, c[8], 22, c[4], 24, c[5], 28, credits, 30, practice, 32, theory, 34, c[6],
                38, vec(b, ciclos), 42, c[9], 48, (byte) cycles.size(), 50, (short) subjects.size(), 52, electives,
                54, offered.size(), 62, vec(b, index), 64, vec(b, List.of(table(b, 4, "prog_doc", 6, c[10]))));
    }

    static int programacion(FlatBufferBuilder b, String careerId) {
        List<String> teachers = new ArrayList<>(), days = new ArrayList<>(), hours = new ArrayList<>(), places = new ArrayList<>();
        List<Integer> profesores = new ArrayList<>();
        Map<String, Map<String, List<Integer>>> campus = new LinkedHashMap<>();
        for (String[] s : rows(SECCIONES, 0, careerId)) {
            if (!teachers.contains(s[5])) profesores.add(table(b, 6, s[5], 10, Byte.parseByte(s[6]), 12, Short.parseShort(s[7])));
            // the section number is the teacher's index; each slot indexes the days, hours and classrooms lists
            int horario = table(b, 4, (byte) index(days, s[8]), 6, (byte) index(hours, s[9]), 8, (short) index(places, s[10]));
            campus.computeIfAbsent(s[1], k -> new LinkedHashMap<>()).computeIfAbsent(s[2], k -> new ArrayList<>())
                    .add(table(b, 4, Integer.parseInt(s[3]), 6, (short) index(teachers, s[5]), 8, s[4], 12, vec(b, List.of(horario))));
        }
        List<Integer> campusTables = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Integer>>> c : campus.entrySet()) {
            List<Integer> asignaturas = new ArrayList<>();
            for (Map.Entry<String, List<Integer>> a : c.getValue().entrySet()) {
                asignaturas.add(table(b, 4, a.getKey(), 6, vec(b, a.getValue())));
            }
            campusTables.add(table(b, 4, c.getKey(), 6, vec(b, asignaturas)));
        }
        return table(b, 4, PERIODO, 6, vec(b, profesores), 8, strings(b, hours), 10, strings(b, days),
                12, strings(b, places), 14, vec(b, campusTables));
    }

    /** An offset already written, told apart from an int field value. */
    static final class Ref {
        final int offset;

        Ref(int offset) { this.offset = offset; }
    }

    /** A table from (vtable offset, value) pairs; strings are written first, null values left out. */
    static int table(FlatBufferBuilder b, Object... fields) {
        Object[] f = fields.clone();
        int slots = 0;
        for (int i = 0; i < f.length; i += 2) {
            if (f[i + 1] instanceof String) f[i + 1] = new Ref(b.createString((String) f[i + 1]));
            slots = Math.max(slots, ((Integer) f[i] - 2) / 2);
        }
        b.startTable(slots);
        for (int i = 0; i < f.length; i += 2) {
            int slot = ((Integer) f[i] - 4) / 2;
            Object v = f[i + 1];
            if (v instanceof Ref) b.addOffset(slot, ((Ref) v).offset, 0);
            else if (v instanceof Integer) b.addInt(slot, (Integer) v, 0);
            else if (v instanceof Float) b.addFloat(slot, (Float) v, 0);
            else if (v instanceof Double) b.addDouble(slot, (Double) v, 0);
            else if (v instanceof Short) b.addShort(slot, (Short) v, 0);
            else if (v instanceof Byte) b.addByte(slot, (Byte) v, 0);
        }
        return b.endTable();
    }

    static Ref vec(FlatBufferBuilder b, int[] offsets) {
        return new Ref(b.createVectorOfTables(offsets));
    }

    static Ref vec(FlatBufferBuilder b, List<Integer> offsets) {
        return vec(b, offsets.stream().mapToInt(Integer::intValue).toArray());
    }

    static Ref strings(FlatBufferBuilder b, List<String> values) {
        List<Integer> offsets = new ArrayList<>();
        for (String v : values) offsets.add(b.createString(v));
        return vec(b, offsets);
    }

    /** Vector of the position codes of the space-separated subject codes. */
    static Ref ints(FlatBufferBuilder b, Map<String, Integer> codes, String list) {
        String[] items = list.isEmpty() ? new String[0] : list.split(" ");
        b.startVector(4, items.length, 4);
        for (int i = items.length - 1; i >= 0; i--) b.addInt(codes.get(items[i]));
        return new Ref(b.endVector());
    }

    static int index(List<String> list, String value) {
        if (!list.contains(value)) list.add(value);
        return list.indexOf(value);
    }

    static List<String[]> rows(String[][] table, int column, String value) {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : table) if (row[column].equals(value)) rows.add(row);
        return rows;
    }

    static String[] find(String[][] table, String id) {
        List<String[]> rows = rows(table, 0, id);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
