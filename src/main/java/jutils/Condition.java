package jutils;

/** Something that holds or not, asked each time it matters. */
public interface Condition {
    boolean isMet();
}
