package model;

/**
 * A campus of an institution with its contact data (read by FBInstitucionRecinto).
 */
public interface ProgramacionItem {
    String getNombre();
    String getCodigo();
    String getDireccion();
    String getTelefono();
    String getCorreo();
    String getUrl();
}
