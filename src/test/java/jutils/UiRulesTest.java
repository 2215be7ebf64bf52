/*
 * Checks several Swing helpers and models by driving them directly: a number-only text document, a
 * request tracker that groups waiters per key, a stack layout, a draggable bounded range, plugin
 * import into the settings registry, clearable and list spinners, and row selection in a layout
 * table model. Each test builds its object, feeds it input and compares the resulting state. The
 * plugin and table tests first create an AppContext and give it a user before touching session
 * state.
 */
package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import jclient.selectmenu.MenuItemMarker;

import jfix.ContractReply;

class UiRulesTest {

    @Test
    void numberDocumentTakesOnlyNumberText() throws Exception {
        NumberDocument doc = new NumberDocument(NumberFormat.getIntegerInstance(Locale.US));
        // The integer format accepts the whole text -1,234.
        doc.insertString(0, "-1,234", null);
        // 5a is refused as a whole, so not even the 5 is kept; .5 is refused because the format
        // has no decimals, and a second minus at index 1 is refused, so the text stays -1,234.
        doc.insertString(doc.getLength(), "5a", null);
        doc.insertString(doc.getLength(), ".5", null);
        doc.insertString(1, "-", null);
        assertEquals("-1,234", doc.getText(0, doc.getLength()));

        NumberDocument decimals = new NumberDocument(NumberFormat.getNumberInstance(Locale.US));
        decimals.insertString(0, "12.5", null);
        // A second decimal point is refused, which leaves 12.5.
        decimals.insertString(decimals.getLength(), ".1", null);
        assertEquals("12.5", decimals.getText(0, decimals.getLength()));
    }

    @Test
    void trackerSendsOnceAndAnswersEveryWaiter() {
        RequestTracker tracker = new RequestTracker();
        tracker.setVerbose(false);
        List replies = new ArrayList();
        MenuItemMarker marker = new MenuItemMarker() {
            public void onReply(ContractReply reply) {
                replies.add(reply.getName());
            }

            public void onError(String key, String message) {
            }
        };
        // The first addPending for a key returns false, a new request; the second returns true,
        // because that key is already waiting.
        assertFalse(tracker.addPending("IBM", marker));
        assertTrue(tracker.addPending("IBM", marker));
        // " ibm " matches the pending key despite its spaces and case; both waiters are answered,
        // giving 2 replies, and a later complete finds nothing pending and returns false.
        assertTrue(tracker.complete(new ContractReply(" ibm ")));
        assertEquals(2, replies.size());
        assertFalse(tracker.complete(new ContractReply("IBM")));

        assertFalse(tracker.addPending("MSFT", marker));
        // remove drops the pending key, so the next addPending counts as new again.
        tracker.remove("MSFT");
        assertFalse(tracker.addPending("MSFT", marker));
    }

    @Test
    void stackLayoutGivesTheRoomLeftToGlue() {
        javax.swing.JPanel panel = new javax.swing.JPanel(new obtator.veldaren.StackLayout(1, 2, 0));
        javax.swing.JLabel top = new javax.swing.JLabel("top");
        top.setPreferredSize(new java.awt.Dimension(30, 10));
        top.setMaximumSize(new java.awt.Dimension(30, 10));
        java.awt.Component glue = javax.swing.Box.createVerticalGlue();
        panel.add(top);
        panel.add(glue);
        panel.setSize(50, 100);
        panel.doLayout();
        // The top label keeps its 10 pixel height and is stretched to the panel's 50 pixel width;
        // the glue starts 2 pixels lower, at 12, and takes the remaining 100 − 12 = 88 pixels.
        assertEquals(new java.awt.Rectangle(0, 0, 50, 10), top.getBounds());
        assertEquals(new java.awt.Rectangle(0, 12, 50, 88), glue.getBounds());
    }

    @Test
    void boundedRangeScrollsInsideItsModelAndFollowsTheDrag() {
        // Value 0, extent 100, minimum 0 and maximum 1000, so the value can range from 0 to 900.
        javax.swing.DefaultBoundedRangeModel model = new javax.swing.DefaultBoundedRangeModel(0, 100, 0, 1000);
        veldaren.BoundedRange range = new veldaren.BoundedRange(model);
        range.setButtonsVisible(false);
        range.setDragEnabled(true);
        range.setSize(200, 20);
        // Scrolling back from 0 stays at the minimum; scrolling forward by 50 gives 50.
        range.scroll(-1, -10);
        assertEquals(0, model.getValue());
        range.scroll(1, 50);
        assertEquals(50, model.getValue());
        // 200 pixels show 100 units: dragging the content 100 pixels left shows 50 units further on
        range.dispatchEvent(mouse(range, java.awt.event.MouseEvent.MOUSE_PRESSED, 150));
        range.dispatchEvent(mouse(range, java.awt.event.MouseEvent.MOUSE_DRAGGED, 50));
        range.dispatchEvent(mouse(range, java.awt.event.MouseEvent.MOUSE_RELEASED, 50));
        assertEquals(100, model.getValue());
        // After the release, a drag with no press no longer moves the value.
        range.dispatchEvent(mouse(range, java.awt.event.MouseEvent.MOUSE_DRAGGED, 0));
        assertEquals(100, model.getValue());
        model.setValue(900);
        // At 900 the extent already reaches the maximum of 1000, so scrolling forward leaves the
        // value at 900.
        range.scroll(1, 50);
        assertEquals(900, model.getValue());
    }

    private static java.awt.event.MouseEvent mouse(java.awt.Component c, int id, int x) {
        // A button-1 event at x and y 10, with time 0, no modifiers, one click and no popup
        // trigger.
        return new java.awt.event.MouseEvent(c, id, 0L, 0, x, 10, 1, false, java.awt.event.MouseEvent.BUTTON1);
    }

    @Test
    void pluginImportTakesJarsIntoTheSettingsRegistry() throws Exception {
        new jclient.AppContext().setUserInfo(new obtator.jclient.login.UserInfo(".", "trader", false));
        java.io.File jar = java.io.File.createTempFile("plugin", ".jar");
        java.io.File text = java.io.File.createTempFile("plugin", ".txt");
        jar.deleteOnExit();
        text.deleteOnExit();
        // A jar holding one entry, plugin.properties, with a single byte in it.
        try (java.util.jar.JarOutputStream out = new java.util.jar.JarOutputStream(new java.io.FileOutputStream(jar))) {
            out.putNextEntry(new java.util.zip.ZipEntry("plugin.properties"));
            out.write('x');
        }
        jplugin.PluginManager plugins = jplugin.PluginManager.INSTANCE;
        // The jar is accepted and its descriptor, last in the registry, has the jar's file name as
        // id; the text file is refused, and unloading succeeds once but fails for the already
        // unloaded id.
        assertTrue(plugins.importPlugin(jar.getPath()));
        jplugin.registry.PluginRegistry registry = jclient.AppContext.getInstance().getSettings().getPluginSettings().getRegistry();
        assertEquals(jar.getName(), ((jplugin.descriptor.PluginDescriptor) registry.getDescriptors().get(registry.getDescriptors().size() - 1)).getId());
        assertFalse(plugins.importPlugin(text.getPath()));
        assertTrue(plugins.unload(jar.getName()));
        assertFalse(plugins.unload(jar.getName()));
    }

    @Test
    void clearedSpinnerShowsItsLabelUntilANumberIsSetAgain() {
        veldaren.spinner.ClearableSpinnerModel model = new veldaren.spinner.ClearableSpinnerModel();
        model.setClearLabel("--");
        model.setValue(Integer.valueOf(5));
        assertEquals("5", model.getText());
        // After clearing, the value is the label and the text is empty, yet the previous value
        // still steps from the last number, 5, down to 4.
        model.setValueWithText(model.getClearLabel(), "");
        assertEquals("--", model.getValue());
        assertEquals("", model.getText());
        assertEquals(Integer.valueOf(4), model.getPreviousValue());
        // Setting a number ends the cleared state.
        model.setValue(Integer.valueOf(5));
        assertFalse(model.isCleared());
        assertEquals(Integer.valueOf(5), model.getValue());
    }

    @Test
    void listSpinnerStepsThroughChoicesAndHandsOtherValuesToItsNumbers() {
        veldaren.spinner.ClearableSpinnerModel numbers = new veldaren.spinner.ClearableSpinnerModel();
        veldaren.spinner.ListSpinner spinner = new veldaren.spinner.ListSpinner(
                new veldaren.spinner.ChoiceModel(List.of("LOW", "HIGH"), numbers));
        // Among the choices, HIGH has LOW as its previous value.
        spinner.setValue("HIGH");
        assertEquals("HIGH", spinner.getValue());
        assertEquals("LOW", spinner.getPreviousValue());
        // A value that is not a choice goes to the numbers model, so the next value after 7 is 8.
        spinner.setValue(Integer.valueOf(7));
        assertEquals(Integer.valueOf(7), spinner.getValue());
        assertEquals(Integer.valueOf(8), spinner.getNextValue());
        ((OptionList) spinner.getOptionList()).setBlankValues(List.of(""));
        // Once "" is a blank value, setting it clears the numbers model; the list of choices stays
        // unchanged.
        spinner.setValue("");
        assertTrue(numbers.isCleared(), "a blank value clears the numbers");
        spinner.setValue("LOW");
        assertEquals("LOW", spinner.getValue());
        assertEquals(List.of("LOW", "HIGH"), ((OptionList) spinner.getOptionList()).getValues());
    }

    @Test
    void listSpinnerShowsTheChoiceAgainAfterANumber() {
        veldaren.spinner.ListSpinner spinner = new veldaren.spinner.ListSpinner(
                new veldaren.spinner.ChoiceModel(List.of("LOW", "HIGH"), new javax.swing.SpinnerNumberModel(0, 0, 100, 1)));
        spinner.setValue(Integer.valueOf(7));
        spinner.setValue("LOW");
        // After a number has been shown, choosing LOW puts LOW back into the editor's text field.
        assertEquals("LOW", ((javax.swing.JSpinner.DefaultEditor) spinner.getEditor()).getTextField().getValue());
    }

    @Test
    void tableSelectKeepsTheMatchingRowsInTableOrder() {
        new jclient.AppContext().setUserInfo(new obtator.jclient.login.UserInfo(".", "trader", false));
        jtable.layout.LayoutTableModel table = new jtable.layout.LayoutTableModel(null, null, false);
        jclient.RowContext first = row(table), second = row(table), third = row(table);
        table.appendRow(first);
        table.appendRow(second);
        table.appendRow(third);
        // select keeps the rows the predicate accepts and returns them in an array of the type
        // passed in, RowContext[], in table order, so first and then third.
        Object[] matches = table.select(row -> row != second, new jclient.RowContext[0]);
        assertTrue(matches instanceof jclient.RowContext[]);
        assertEquals(List.of(first, third), List.of(matches));
    }

    private static jclient.RowContext row(jtable.row.BaseRowTable table) {
        // A minimal row: not editable, row type 0, nothing to clear, and no column for any layout
        // index.
        return new jclient.RowContext(table) {
            public boolean isEditable() { return false; }
            public int getRowType() { return 0; }
            public void clearValues() { }
            public jtable.basic.IColumn createColumn(jcolumn.Layout layout, int index) { return null; }
        };
    }
}
