package veldaren;

/** Gives a HoverLabel its tool tip text when it is asked for. */
public interface TipProvider {
    String getTip();
}
