/*
 * Checks that one edit of a FilterField's text reaches both listener kinds with the trimmed text,
 * and that a removed change listener hears nothing more.
 */
package trader.common.qfilter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * A filter field tells both kinds of listener the trimmed text after each edit.
 */
class FilterFieldTest {
    @Test
    void editsReachBothListenerKindsWithTheTrimmedText() {
        FilterField field = new FilterField(new JTextField(12), "hint");
        List<String> heard = new ArrayList<String>();
        field.addFilterListener(new FilterListener() {
            public void filterChanged(FilterEvent event) {
                heard.add("filter:" + event.getText());
            }
        });
        FilterChangeListener change = event -> heard.add("change:" + event.getText());
        field.addListener(change);

        // getText keeps the spaces and getFilterText trims them. The filter listener hears the
        // edit just before the change listener, so "filter:ibm" is second to last in the list.
        field.getField().setText(" ibm ");
        assertEquals("ibm", field.getFilterText());
        assertEquals(" ibm ", field.getText());
        assertEquals("change:ibm", heard.get(heard.size() - 1));
        assertEquals("filter:ibm", heard.get(heard.size() - 2));

        // After the change listener is removed, clearing the field reaches only the filter
        // listener, with empty text, so the list prints as "[filter:]".
        field.removeListener(change);
        heard.clear();
        field.getField().setText("");
        assertEquals("[filter:]", heard.toString());
    }
}
