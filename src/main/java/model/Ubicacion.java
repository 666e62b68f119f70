package model;

/**
 * A named set of places of an institution (read by FBUbicacion).
 */
public interface Ubicacion {
}
