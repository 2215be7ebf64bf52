/*
 * Checks a FocusHelper panel against a ScanContext built as a dynamic proxy that records each
 * setAdvancedFilter argument and counts reload calls. One row pair of numeric fields, coded
 * priceAbove and priceBelow, is put in the panel. Apply turns their texts into a two-entry filter
 * and reloads once; a non-numeric entry makes createFilter throw; clear empties the fields without
 * applying; reset applies an empty filter and reloads again.
 */
package scanner.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import scanner.AdvancedFilter;
import scanner.ScanContext;
import scanner.filter.ui.FilterLayout;
import scanner.filter.ui.FilterRowPair;
import trader.common.InputException;
import trader.common.document.NumericTextField;

class FocusHelperTest {

    /**
     * An anonymous subclass whose only override is the code it reports.
     */
    private static AbstractNumberField field(final String code) {
        return new AbstractNumberField() {
            @Override
            public String getCode() {
                return code;
            }
        };
    }

    @Test
    void panelAppliesItsRowsClearsThemAndResetsTheScannerFilter() throws Exception {
        final List applied = new ArrayList();
        final int[] reloads = { 0 };
        ScanContext context = (ScanContext) Proxy.newProxyInstance(ScanContext.class.getClassLoader(),
            new Class[] { ScanContext.class }, (proxy, method, args) -> {
                if (method.getName().equals("setAdvancedFilter")) {
                    applied.add(args[0]);
                } else if (method.getName().equals("reload")) {
                    reloads[0]++;
                }
                return null;
            });
        // The three overrides do nothing, so only the panel's own apply, clear and reset steps
        // run.
        FocusHelper panel = new FocusHelper(null, context) {
            protected void onBusyChanged(boolean busy) {
            }

            protected void applyFilter(FilterList list, AdvancedFilter filter, boolean flag, boolean flag1,
                boolean hasNewFilter) {
            }

            protected HoverHandler createFilterView(FilterLayout view, AdvancedFilter filter, FilterCallback callback,
                String s) {
                return null;
            }
        };
        NumericTextField from = new NumericTextField(6);
        NumericTextField to = new NumericTextField(6);
        AbstractNumberField fromField = field("priceAbove");
        AbstractNumberField toField = field("priceBelow");
        panel.getRows().put(new AbstractFilter(), new FilterRowPair(
            new NumberFieldEntry(fromField, null, fromField, from), new NumberFieldEntry(toField, null, toField, to)));

        from.setText("10");
        to.setText("20");
        panel.apply();
        // The filter's data keeps the row order: the From value first, then To.
        AdvancedFilter filter = (AdvancedFilter) applied.get(0);
        assertEquals(2, filter.getData().size());
        assertEquals("10", filter.getData().get(0).getValue());
        assertEquals("20", filter.getData().get(1).getValue());
        assertEquals(1, reloads[0]);

        // "x" is not a number, so building the filter fails with InputException.
        to.setText("x");
        assertThrows(InputException.class, panel::createFilter);

        FocusHelper.clear(panel);
        assertEquals("", from.getText());
        assertEquals("", to.getText());
        // Still one recorded filter: clear empties the fields but applies nothing.
        assertEquals(1, applied.size());

        from.setText("5");
        // Even with 5 typed in From, reset applies an empty filter and reloads a second time.
        FocusHelper.reset(panel);
        assertTrue(((AdvancedFilter) applied.get(1)).isEmpty());
        assertEquals(2, reloads[0]);
    }
}
