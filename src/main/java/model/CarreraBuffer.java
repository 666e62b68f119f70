package model;

/**
 * Root of a career file (read by FBCarrera).
 */
public interface CarreraBuffer {
}
