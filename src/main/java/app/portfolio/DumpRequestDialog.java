/*
 * Dialog that collects products, markets, a date and a time, then hands them to the owning
 * PortfolioFrame's requestDump as a string map along with a one-line summary. The constructor
 * builds the date list in New York time and picks either the full or the short time list depending
 * on the hour. Run, or Enter in the run button or a text field via KeyEnterListener, calls
 * submitRequest. That method locks the inputs, shows an indeterminate progress bar, turns the date
 * back into yyyyMMdd and the time choice into an HHmmss code. Cancel just disposes.
 */
package app.portfolio;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

public class DumpRequestDialog extends JDialog implements ActionListener {
    private static final int BLANK_TEXT = 200;
    private static final int HEIGHT = 16;
    private static final String BLANK_DEFAULT = "";
    private static final String BLANK_ALT = "";
    private static final String DEFAULT_REGION = "US";

    private static final String REGION_KEY = "region";
    private static final String PRODUCTS_KEY = "products";
    private static final String MARKETS_KEY = "markets";
    private static final String DUMP_DATE_KEY = "dumpDate";
    private static final String DUMP_TIME_KEY = "dumpTimeStr";
    /**
     * Full list in index order: opening, 10:35:00, closing; submitRequest maps index 1 to 103500,
     * index 2 to 162000 and sends no time for index 0.
     */
    private static final String[] TIME_OPTIONS = new String[]{TagConstants.OPENING.text(), "10:35:00", Language.translate("Closing")};
    /**
     * Short list without the opening entry, so its indexes are one lower than in TIME_OPTIONS.
     */
    private static final String[] SHORT_TIME_OPTIONS = new String[]{"10:35:00", Language.translate("Closing")};
    /**
     * Used both to fill the date combo and to parse the selection back, so the round trip depends
     * on this pattern and its time zone staying the same.
     */
    private static final DateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("EEEEE, d MMM yyyy");
    private static final DateFormat FILE_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    private static final int DAY_COUNT = 70;

    private final JTextField productsField;
    private final JTextField marketsField;
    private final JComboBox dateCombo;
    private final JComboBox timeCombo;
    private final JProgressBar progressBar;
    private final JButton runButton;
    private final JButton cancelButton;

    private final PortfolioFrame owner;
    private final KeyAdapter keyListener;

    public DumpRequestDialog(PortfolioFrame owner) {
        super(owner);
        this.productsField = new JTextField(BLANK_DEFAULT);
        this.marketsField = new JTextField(BLANK_DEFAULT);
        this.timeCombo = new JComboBox();
        this.progressBar = new JProgressBar();
        this.runButton = new JButton(TagConstants.RUN.text());
        this.cancelButton = new JButton(TagConstants.CANCEL.text());
        this.setLocationRelativeTo(owner);
        this.owner = owner;

        this.setTitle(TagConstants.DUMP_TITLE.text());

        JPanel mainPanel = new JPanel(new BorderLayout());
        this.setContentPane(mainPanel);

        JPanel buttonPanel = new JPanel();
        buttonPanel.add(this.runButton);
        buttonPanel.add(this.cancelButton);
        this.runButton.addActionListener((ActionListener)this);
        this.cancelButton.addActionListener((ActionListener)this);
        Calendar cal = Calendar.getInstance();
        Vector dates = new Vector();
        // Set before reading the hour and minute so that hh and mm, and every formatted date, are
        // New York values.
        cal.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        // The formats are static, so this time zone applies to every instance of the dialog.
        DISPLAY_DATE_FORMAT.setTimeZone(cal.getTimeZone());
        FILE_DATE_FORMAT.setTimeZone(cal.getTimeZone());
        // Taken before the loop, because c below is the same Calendar object and is moved back one
        // day per step.
        String currentDateStr = DISPLAY_DATE_FORMAT.format(cal.getTime());

        // So 10:36 gives hh=10, mm=36 and today is
        // offered.
        int hh = cal.get(Calendar.HOUR_OF_DAY);
        int mm = cal.get(Calendar.MINUTE);

        boolean sendToday = ContractParameter.FALSE_FLAG;
        if (sendToday) {
            this.timeCombo.setModel(new DefaultComboBoxModel(TIME_OPTIONS));
            AppFlags.toggle = !AppFlags.toggle;
            this.timeCombo.setModel(new DefaultComboBoxModel(SHORT_TIME_OPTIONS));
        } else if (hh > 10 || hh == 10 && mm > 35) {
            // today is offered only after 10:35 New York time
            dates.add(currentDateStr);
            // At exactly 10:35, hh is 10 and mm is 35, which fails mm > 35, so today is left out
            // and the short list is used.
            this.timeCombo.setModel(new DefaultComboBoxModel(TIME_OPTIONS));
        } else {
            this.timeCombo.setModel(new DefaultComboBoxModel(SHORT_TIME_OPTIONS));
        }

        Calendar c = cal;

        // Run for the full 70 calendar steps, the loop adds exactly 50 weekdays, because any 70
        // consecutive days hold 10 Saturdays and 10 Sundays.
        for(int n = 0; n < DAY_COUNT; ++n) {
            // add carries across month and year ends.
            c.add(Calendar.DAY_OF_MONTH, -1);
            int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
            if (sendToday) {
                break;
            }

            // skip Sundays and Saturdays
            if (dayOfWeek != Calendar.SUNDAY && dayOfWeek != Calendar.SATURDAY) {
                dates.add(DISPLAY_DATE_FORMAT.format(c.getTime()));
            }
        }

        JPanel optionsPanel = new JPanel(null);
        optionsPanel.setLayout(new BoxLayout(optionsPanel, BoxLayout.X_AXIS));
        JPanel labelPanel = new JPanel(new GridLayout(4, 0, 2, 2));
        JPanel editPanel = new JPanel(new GridLayout(4, 0, 2, 2));
        optionsPanel.add(labelPanel);
        optionsPanel.add(Box.createHorizontalStrut(10));
        optionsPanel.add(editPanel);
        labelPanel.add(new JLabel(TagConstants.PRODUCTS_LABEL.text()));
        editPanel.add(wrapInPanel(this.productsField));
        labelPanel.add(new JLabel(TagConstants.MARKETS_LABEL.text()));
        editPanel.add(wrapInPanel(this.marketsField));
        labelPanel.add(new JLabel(TagConstants.DATE_LABEL.text()));
        // Created only here, once the dates vector is complete, because the combo takes its
        // initial items from it.
        this.dateCombo = new JComboBox(dates);
        editPanel.add(wrapInPanel(this.dateCombo));
        labelPanel.add(new JLabel(TagConstants.TIME_LABEL.text()));
        editPanel.add(wrapInPanel(this.timeCombo));
        // ComboModelUpdater receives this dialog and today's display string so that it can react
        // to date changes.
        this.dateCombo.addActionListener(new ComboModelUpdater(this, currentDateStr));
        this.progressBar.setIndeterminate(true);
        this.progressBar.setString(TagConstants.PROGRESS_TEXT.text());
        this.progressBar.setStringPainted(true);
        mainPanel.add(optionsPanel, "North");
        mainPanel.add(this.progressBar, "Center");
        mainPanel.add(buttonPanel, "South");
        optionsPanel.setBorder(BorderFactory.createTitledBorder(TagConstants.OPTIONS_BORDER_TITLE.text()));
        // One listener is shared by the run button and both text fields; the combos don't get it,
        // so Enter there does not submit.
        this.keyListener = new KeyEnterListener(this);
        this.runButton.addKeyListener(this.keyListener);
        this.productsField.addKeyListener(this.keyListener);
        this.marketsField.addKeyListener(this.keyListener);
        // Packed while the progress bar is still visible so that the centre region reserves its
        // height; it is then hidden until a request is submitted.
        this.pack();
        this.progressBar.setVisible(false);
    }

    public void actionPerformed(ActionEvent e) {
        boolean sendToday = ContractParameter.FALSE_FLAG;
        // Cancel only disposes; a request already handed to the owner is not withdrawn here.
        if (e.getSource().equals(this.cancelButton)) {
            this.dispose();
            if (!sendToday) {
                return;
            }
        }

        if (e.getSource().equals(this.runButton)) {
            this.submitRequest();
        }

    }

    private boolean isReady() {
        return false;
    }

    private void submitRequest() {
        boolean sendToday = ContractParameter.FALSE_FLAG;
        this.progressBar.setVisible(true);
        this.runButton.grabFocus();
        Map<String, String> requestMap = new HashMap<String, String>();

        StringBuilder summaryBuffer;
        summaryBuffer = new StringBuilder();
        // The summary starts with the current time in Date.toString form, followed by region=US,
        // which is always sent.
        summaryBuffer.append((new Date()).toString()).append(" ");
        String region = DEFAULT_REGION;
        requestMap.put(REGION_KEY, region);
        summaryBuffer.append("region").append("=").append(region);
        String products = this.productsField.getText();
        this.productsField.setEditable(false);
        if (products.length() > 0) {
            // Upper-cases and strips spaces around commas, so ibm , msft becomes IBM,MSFT, and
            // writes the normalised text back to the field.
            products = products.toUpperCase().replaceAll(" *, *", ",");
            this.productsField.setText(products);
            requestMap.put(PRODUCTS_KEY, products);
            summaryBuffer.append(", ").append("products").append("=").append(products);
        }

        String markets = this.marketsField.getText();
        this.marketsField.setEditable(false);
        // An empty field puts no key in the map and adds nothing to the summary; markets are sent
        // as typed.
        if (markets.length() > 0) {
            requestMap.put(MARKETS_KEY, markets);
            summaryBuffer.append(", ").append("markets").append("=").append(markets);
        }

        String dateStr = (String)this.dateCombo.getSelectedItem();
        Date date = null;

        try {
            // A selection that fails to parse is logged and aborts the request, with the text
            // fields already made read-only.
            date = DISPLAY_DATE_FORMAT.parse(dateStr);
        } catch (ParseException ex) {
            StringUtils.error("Cannot parse " + dateStr);
            return;
        }

        String yyyyMMdd = FILE_DATE_FORMAT.format(date);
        if (yyyyMMdd.length() > 0) {
            requestMap.put(DUMP_DATE_KEY, yyyyMMdd);
            summaryBuffer.append(", date=").append(yyyyMMdd);
        }

        // Example: with the short list, choosing Closing gives index 1, shifted to 2, which sends
        // 162000.
        int timeIndex = this.timeCombo.getSelectedIndex();

        int optionCount = this.timeCombo.getModel().getSize();
        // without the opening entry the indexes are shifted by one
        if (optionCount == SHORT_TIME_OPTIONS.length) {
            ++timeIndex;
        }

        switch(timeIndex) {
            case 1:
                requestMap.put(DUMP_TIME_KEY, "103500");
                if (sendToday) {
                    requestMap.put(DUMP_TIME_KEY, "162000");
                }
                break;
            case 2:
                requestMap.put(DUMP_TIME_KEY, "162000");
                break;
            default:
                break;
        }

        // Only a real time choice adds a suffix, such as _10:35:00; the opening choice adds none.
        if (timeIndex > 0) {
            summaryBuffer.append("_").append(this.timeCombo.getSelectedItem().toString());
        }

        // Inputs and Run stay disabled from here on, while Cancel remains usable during the
        // request.
        this.timeCombo.setEnabled(false);
        this.dateCombo.setEnabled(false);
        this.runButton.setEnabled(false);
        this.owner.requestDump(this, requestMap, summaryBuffer.toString());
    }

    private static JPanel wrapInPanel(JComponent editor) {
        // Zero gaps and left alignment keep each editor at its fixed 200 by 16 size instead of
        // stretching to fill the grid cell.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        editor.setPreferredSize(new Dimension(200, 16));
        panel.add(editor);
        return panel;
    }

    /**
     * Package-level access to private parts, used by helper classes such as the date-change
     * listener and KeyEnterListener.
     */
    static JComboBox getDateCombo(DumpRequestDialog dialog) {
        return dialog.dateCombo;
    }

    static JComboBox getTimeCombo(DumpRequestDialog dialog) {
        return dialog.timeCombo;
    }

    static String[] getTimeOptions() {
        return TIME_OPTIONS;
    }

    static String[] getShortTimeOptions() {
        return SHORT_TIME_OPTIONS;
    }

    static void submit(DumpRequestDialog dialog) {
        dialog.submitRequest();
    }
}
