package jtable.basic;

/** A cell component that draws the alternating row look itself. */
public interface AlternatingHighlight {
    void renderAlternatingHighlight(BrightenSource source);
}
