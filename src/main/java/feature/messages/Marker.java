/*
 * Empty interface with no methods; a type marks itself only by declaring it.
 */
package feature.messages;

public interface Marker { }
