package model;

/**
 * A place on the map: name, latitude, longitude and zoom (read by FBUbicacionItem).
 */
public interface UbicacionItem {
}
