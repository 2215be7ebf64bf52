package jtable.inline;

import jclient.RowContext;

/** A table whose rows open an inline part under them. */
public interface InlineExpandable {
    /** Told when the row's inline part was opened. */
    void onInlineExpanded(int row, RowContext context);
}
