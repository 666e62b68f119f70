package model;

/**
 * An institution entry of a career picker (read by FBSelectInstitucion).
 */
public interface SelectInstitucion {
}
