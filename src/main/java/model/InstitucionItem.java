package model;

/**
 * Details of an institution (read by FBInstitucionItem).
 */
public interface InstitucionItem {
    int getId();
    String getNombre();
    String getCodigo();
    String getCiudad();
    String getUrl();
    String getCorreo();
}
