package jxmlable;

/**
 * Marker for classes whose names are used from outside the code (entry points, AWT handlers).
 */
public interface DontObfuscate {
}
