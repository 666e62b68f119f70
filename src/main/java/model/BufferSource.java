package model;

/**
 * Root of an institution file (read by FBInstitucion).
 */
public interface BufferSource {
}
