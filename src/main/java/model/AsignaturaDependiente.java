package model;

/**
 * A subject that has another one as requisite (read by FBAsignaturaDependiente).
 */
public interface AsignaturaDependiente {
}
