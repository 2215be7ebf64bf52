package feature.configure.order;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class SeriesHolder {
    /** The padding around a settings field or checkbox, so it lines up with the rows' labels. */
    public static final Border FIELD_BORDER = BorderFactory.createEmptyBorder( 0, 5, 0, 5 );
    /** The padding around a note label. */
    public static final Border LABEL_BORDER = BorderFactory.createEmptyBorder( 0, 5, 0, 5 );
}
