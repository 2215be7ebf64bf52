/*
 * Maps type codes to view entries. find never returns null: a code with no entry, or one
 * registered with null, yields ViewEntry.DEFAULT.
 */
package feature.company.fundamentals.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * UI注册表
 */
public class ViewRegistry
{
    private final Map entries = new HashMap();

    public ViewRegistry()
    {
    }

    public void register(String typeCode, ViewEntry item)
    {
        // Registering a code again replaces its earlier entry.
        entries.put(typeCode, item);
    }

    public ViewEntry find(String typeCode)
    {
        ViewEntry view = (ViewEntry)entries.get(typeCode);
        if(view == null)
            view = ViewEntry.DEFAULT;
        return view;
    }
}
