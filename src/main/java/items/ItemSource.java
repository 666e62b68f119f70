package items;

import com.caltazo.solnonia.buffers.FBInstitucionItem;

/**
 * Row of the institutions list: priority (0 first), name, city and careers count.
 */
public class ItemSource {
    public int priority;
    public String name;
    public String city;
    public int pensums;
    public int id;

    /**
     * Copies each value once, so later changes to item do not show in this row.
     */
    public ItemSource(FBInstitucionItem item) {
        priority = item.getPrioridad();
        name = item.getNombre();
        city = item.getCiudad();
        pensums = item.getPensums();
        id = item.getId();
    }
}
