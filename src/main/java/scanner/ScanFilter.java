package scanner;

import jutils.FaceValueField;

/**
 * The filter of the scan a context edits: its settings, read from the context's active filter.
 */
public class ScanFilter
{
    private final ScanContext context;

    public ScanFilter(ScanContext context)
    {
        this.context = context;
    }

    /** The settings as "code = value" lines; none when the context has no filter. */
    public String describe(String separator)
    {
        AdvancedFilter filter = context.getAdvancedFilter();
        StringBuilder text = new StringBuilder();
        if (filter == null) {
            return "";
        }
        for (FaceValueField entry : filter.getEntries()) {
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(entry.getKey()).append(" = ").append(entry.getValue());
        }
        return text.toString();
    }
}
