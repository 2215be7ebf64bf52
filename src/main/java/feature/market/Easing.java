package feature.market;

/** Reads a size typed into a price or size cell, as SizeParser does. */
public class Easing {
    public static double parse(String text) {
        return SizeParser.parse(text);
    }
}
