package items;

import com.caltazo.solnonia.buffers.FBInstitucionItem;

/**
 * Row of the institutions list: a = priority (0 first), b = name, c = city, d = careers count.
 */
public class ItemSource {
    public int a;
    public String b;
    public String c;
    public int d;
    public int id;

    public ItemSource(FBInstitucionItem item) {
        a = item.getPrioridad();
        b = item.getNombre();
        c = item.getTitulo();
        d = item.getPensums();
        id = item.getId();
    }
}
