package talrenex.ui;

/**
 * The label UI of a tree cell whose text is its tree glyphs ('+', '-', 'L', '|'): the glyphs are
 * drawn as tree lines, boxed expanders included.
 */
public class CellLabelUI extends TreeLinesLabelUI {
    public CellLabelUI() {
        super(true);
    }
}
