/*
 * Static helpers build Swing gaps, panels, borders, fonts, colours and fixed sizes, mostly by
 * delegating to Box, BorderFactory and UIManager, and many differently named methods call one
 * shared implementation. The key helpers bind Enter and Escape on a window's root pane through
 * named input-map and action-map entries, so binding the same key again under the same name
 * replaces the earlier action. An instance is a dialog whose constructor puts a content panel
 * above a centred row of OK, a hidden third button and Cancel, and makes OK the root pane's
 * default button. OK closes the dialog only when onOk returns true. Cancel and Escape both call
 * onCancel and then dispose2(false), while the third button calls on3dButn and leaves the dialog
 * open.
 */
package trader.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import obtator.ji18n.Language2;

/**
 * Swing helpers: gaps and panels, borders, fonts and colours, sizes, and the keys of a window.
 * An instance is a dialog with a content panel over the buttons OK, a third one shown once it has
 * a text, and Cancel; subclasses answer onOk, on3dButn and onCancel.
 */
public class SwingUtils extends JDialog {
    /** The gap between neighbouring components. */
    public static final Dimension GAP = new Dimension(5, 5);
    /** The spacing between rows of a grid. */
    public static final Dimension SPACING = new Dimension(4, 4);
    /**
     * Two pixels on every side. Insets has public mutable fields, so these must not be changed in
     * place, or every user of both constants sees the change.
     */
    public static final Insets DEFAULT_INSETS = new Insets(2, 2, 2, 2);
    /**
     * The very same Insets object as DEFAULT_INSETS under a second name, not a copy.
     */
    public static final Insets defaultInsets = DEFAULT_INSETS;
    /**
     * Backgrounds for a field whose input is valid or not; the invalid one is a light red, RGB
     * 255, 200, 200.
     */
    public static final Color VALID_BACKGROUND = Color.white;
    public static final Color INVALID_BACKGROUND = new Color(255, 200, 200);

    /**
     * Names under which the Escape and Enter actions are stored in a root pane's action map;
     * reusing a name replaces the earlier action, so a window holds at most one of each.
     */
    private static final String CLOSE_KEY = "jts-close";
    private static final String ENTER_KEY = "jts-enter";

    // ---- gaps and spacers

    public static Component createGap() {
        // A fixed 5 by 5 pixel box taken from GAP; createSpacer and innerGap return the same size.
        return Box.createRigidArea(GAP);
    }

    public static Component createSpacer() {
        return Box.createRigidArea(GAP);
    }

    public static Component createSmallGap() {
        // Two by two pixels, fixed and not derived from GAP.
        return Box.createRigidArea(new Dimension(2, 2));
    }

    public static Component createWideGap() {
        // Three gaps wide (15 pixels) but only one gap tall (5 pixels).
        return Box.createRigidArea(new Dimension(GAP.width * 3, GAP.height));
    }

    public static Component createHorizontalGap() {
        // A strut is rigid along one axis only: 5 pixels wide here, while its height can stretch
        // with the box layout.
        return Box.createHorizontalStrut(GAP.width);
    }

    public static Component createHorizontalSpacer() {
        return Box.createHorizontalStrut(GAP.width);
    }

    public static Component createVerticalSpacer() {
        // Five pixels of fixed height; the width can stretch with the box layout.
        return Box.createVerticalStrut(GAP.height);
    }

    public static Component createSectionGap() {
        // Two gaps, 10 pixels, of vertical space between sections.
        return Box.createVerticalStrut(GAP.height * 2);
    }

    public static Component createStrut() {
        return Box.createHorizontalStrut(GAP.width);
    }

    public static Component createLeadingGap() {
        // Twice the horizontal gap, 10 pixels; createTrailingGap gives the same strut.
        return Box.createHorizontalStrut(GAP.width * 2);
    }

    public static Component createTrailingGap() {
        return Box.createHorizontalStrut(GAP.width * 2);
    }

    public static Component outerGap() {
        // Ten by ten pixels, twice GAP in both directions.
        return Box.createRigidArea(new Dimension(GAP.width * 2, GAP.height * 2));
    }

    public static Component innerGap() {
        return Box.createRigidArea(GAP);
    }

    public static Component createGlue() {
        // Glue absorbs extra space along both axes, whereas createFiller's vertical glue absorbs
        // it only vertically.
        return Box.createGlue();
    }

    public static Component createFiller() {
        return Box.createVerticalGlue();
    }

    public static JComponent createSeparator() {
        // A horizontal separator, the JSeparator default orientation.
        return new JSeparator();
    }

    // ---- panels

    /** A panel laid out along the given BoxLayout axis. */
    public static JPanel createBoxPanel(int axis) {
        JPanel panel = new JPanel();
        // BoxLayout needs the panel it lays out as its target, so the panel is created first and
        // then passed to its own layout. The axis must be a BoxLayout constant such as PAGE_AXIS
        // or LINE_AXIS; any other value makes BoxLayout throw an AWTError.
        panel.setLayout(new BoxLayout(panel, axis));
        return panel;
    }

    public static JPanel createBoxPanel(int axis, Component[] components) {
        JPanel panel = createBoxPanel(axis);
        // Components are added in array order, so the first one sits at the start of the axis; a
        // null array throws NullPointerException.
        for (int i = 0; i < components.length; i++)
            panel.add(components[i]);
        return panel;
    }

    public static JPanel createPanel(int axis) {
        // createPanel, createRow, createRowPanel and createColumnPanel all return this same box
        // panel, and the axis argument, not the method name, decides the direction.
        return createBoxPanel(axis);
    }

    public static JPanel createPanel(int axis, Component[] components) {
        return createBoxPanel(axis, components);
    }

    public static JPanel createRow(int axis) {
        return createBoxPanel(axis);
    }

    public static JPanel createRowPanel(int axis) {
        return createBoxPanel(axis);
    }

    public static JPanel createColumnPanel(int axis) {
        return createBoxPanel(axis);
    }

    public static JPanel createVerticalPanel() {
        // With PAGE_AXIS, components stack from top to bottom in a left-to-right orientation.
        return createBoxPanel(BoxLayout.PAGE_AXIS);
    }

    /** A left-aligned row whose components stand gap pixels apart. */
    public static JPanel createHorizontalPanel(int gap) {
        // The vertical gap is zero, so components touch the top and bottom edges. FlowLayout also
        // puts hgap at both row ends, so a gap of 5 leaves 5 pixels before the first component as
        // well.
        return new JPanel(new FlowLayout(FlowLayout.LEFT, gap, 0));
    }

    /** The component in a flow of the given alignment and gaps. */
    public static JPanel wrap(Component component, int align, int hgap, int vgap) {
        // The align argument must be a FlowLayout constant such as LEFT, CENTER or RIGHT.
        JPanel panel = new JPanel(new FlowLayout(align, hgap, vgap));
        panel.add(component);
        return panel;
    }

    /** The component at the given BorderLayout position of a new panel. */
    public static JPanel wrap(Component component, String position) {
        JPanel panel = new JPanel(new BorderLayout());
        // The position must be a BorderLayout constraint such as CENTER or NORTH.
        panel.add(component, position);
        return panel;
    }

    /** The component in a panel of its own size: a box layout does not stretch it (its glue takes the rest). */
    public static JPanel wrapInPanel(Component component) {
        JPanel panel = wrap(component, BorderLayout.CENTER);
        // The maximum is the preferred size measured at this call, so later changes to the
        // component's preferred size do not widen the panel.
        panel.setMaximumSize(panel.getPreferredSize());
        return panel;
    }

    public static JPanel createIndented(Component component, int left, int top) {
        JPanel panel = wrap(component, BorderLayout.WEST);
        // The empty border pads only the top and left; for example, left 20 and top 5 shift the
        // component 20 pixels right and 5 pixels down.
        panel.setBorder(BorderFactory.createEmptyBorder(top, left, 0, 0));
        // Left alignment keeps the indented panel flush left inside a vertical box.
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        return panel;
    }

    public static JPanel createTablePanel(JTable table) {
        // Placing the scroll pane at CENTER lets the table area take all of the panel's space.
        return wrap(new JScrollPane(table), BorderLayout.CENTER);
    }

    public static JTextField createTextField(String text, int columns) {
        JTextField field = new JTextField(text, columns);
        // Right alignment suits numbers. The width is then locked to the preferred width for the
        // given column count, so no layout stretches the field.
        field.setHorizontalAlignment(SwingConstants.RIGHT);
        setFixedWidth(field, field.getPreferredSize().width);
        return field;
    }

    // ---- borders

    public static Border titledBorder(String title) {
        return BorderFactory.createTitledBorder(title);
    }

    public static Border createTitledBorder(String title) {
        // Both createTitledBorder and createTextBorder use the title exactly as given, with no
        // language lookup.
        return titledBorder(title);
    }

    public static Border createTextBorder(String title) {
        return titledBorder(title);
    }

    /** A titled border whose title is the text of a language key. */
    public static Border localizedTitledBorder(String key) {
        return titledBorder(Language2.get(key));
    }

    public static Border createBorder(String key) {
        // Takes a language key rather than display text, the same as localizedTitledBorder.
        return localizedTitledBorder(key);
    }

    public static Border createPanelBorder() {
        // Five pixels on each side from GAP: top and bottom use its height, left and right its
        // width.
        return BorderFactory.createEmptyBorder(GAP.height, GAP.width, GAP.height, GAP.width);
    }

    public static void setBordered(JComponent component, boolean bordered) {
        // Etched when bordered; otherwise an empty border with zero insets, so removing the border
        // takes no space.
        component.setBorder(bordered ? BorderFactory.createEtchedBorder() : BorderFactory.createEmptyBorder());
    }

    // ---- fonts

    public static Font getToolbarFont() {
        // A look and feel without a toolbar font falls back to the label font, so the result is
        // null only if Label.font is missing too.
        Font font = UIManager.getFont("ToolBar.font");
        return font != null ? font : UIManager.getFont("Label.font");
    }

    /** The label font in the given style. */
    public static Font deriveFont(int style) {
        // Only the style changes (Font.PLAIN, BOLD or ITALIC) while the size is kept; this relies
        // on UIManager defining Label.font.
        return UIManager.getFont("Label.font").deriveFont(style);
    }

    /** A one point smaller copy of the font. */
    public static Font deriveFont(Font font) {
        return scaleDownFont(font);
    }

    public static Font scaleDownFont(Font font) {
        // The 1 point floor stops repeated shrinking from reaching zero or negative sizes: 12
        // gives 11, 1.5 gives 1, and 1 stays 1.
        return font.deriveFont(Math.max(1f, font.getSize2D() - 1f));
    }

    public static Font shrinkFont(Font font) {
        return scaleDownFont(font);
    }

    public static Font adjustFont(Font font) {
        // Plain style, with the same family and size.
        return font.deriveFont(Font.PLAIN);
    }

    public static Font toBold(Font font) {
        return font.deriveFont(Font.BOLD);
    }

    public static Font bold(Font font) {
        return toBold(font);
    }

    /** A one point larger copy of the font. */
    public static Font larger(Font font) {
        // Sizes are float, so 11.5 becomes 12.5.
        return font.deriveFont(font.getSize2D() + 1f);
    }

    /** The font for a title over plain text: bold and one point larger. */
    public static Font deriveEmphasizedFont(Font font) {
        // Size changes first, then style: a 12 point plain font gives a 13 point bold one.
        return bold(larger(font));
    }

    /** Shows the component's text in the given point size; a component with no font yet starts from the label font. */
    public static void applyStyle(Component component, int size) {
        Font font = component.getFont() != null ? component.getFont() : javax.swing.UIManager.getFont("Label.font");
        // The size is cast to float because deriveFont(int) would change the style instead of the
        // size.
        component.setFont(font.deriveFont((float) size));
    }

    public static void styleHeader(JLabel label) {
        // Only the style changes, so the label keeps its size; applyHeaderStyle and
        // applyStyle(JLabel) reach this same result.
        label.setFont(toBold(label.getFont()));
    }

    public static void applyHeaderStyle(JLabel label) {
        styleHeader(label);
    }

    public static void applyStyle(JLabel label) {
        styleHeader(label);
    }

    /** Keeps the component's font the label font, so it scales with the look and feel. */
    public static void registerFontScaling(Component component) {
        component.setFont(UIManager.getFont("Label.font"));
    }

    // ---- colours

    public static Color getBackgroundColor() {
        // Returns null under a look and feel that defines no TextArea.background, as every
        // UIManager.getColor lookup here can.
        return UIManager.getColor("TextArea.background");
    }

    public static Color getPanelBackground() {
        return UIManager.getColor("Panel.background");
    }

    public static Color paneBackground() {
        return getPanelBackground();
    }

    public static Color getHintBackground() {
        // getTipBackground reads the same ToolTip.background key, so both return the same colour.
        return UIManager.getColor("ToolTip.background");
    }

    public static Color getTipBackground() {
        return UIManager.getColor("ToolTip.background");
    }

    public static Color getInfoBackground() {
        // SystemColor.info is the desktop's colour for informational text such as tooltips; it is
        // not a UIManager key, so the look and feel does not change it.
        return SystemColor.info;
    }

    public static Color headerBackground() {
        return UIManager.getColor("TableHeader.background");
    }

    public static Color getDefaultBackground() {
        return UIManager.getColor("Button.background");
    }

    public static Color getForegroundFor(Component component) {
        // An AWT component without its own foreground inherits its parent's, so the label
        // foreground applies only when none is found up the chain.
        Color color = component.getForeground();
        return color != null ? color : UIManager.getColor("Label.foreground");
    }

    /** The CSS style of a link. */
    public static String linkStyle() {
        // Two CSS declarations separated by a semicolon, ready for an inline style attribute.
        return "color:blue;text-decoration:underline";
    }

    // ---- sizes and alignment

    public static void setFixedWidth(JComponent component, int width) {
        // The height is the current preferred height. Setting minimum, preferred and maximum to
        // one size pins the width in any layout that honours them; width 80 on a 22-pixel field
        // gives 80 by 22 for all three.
        Dimension size = new Dimension(width, component.getPreferredSize().height);
        component.setMinimumSize(size);
        component.setPreferredSize(size);
        component.setMaximumSize(size);
    }

    public static void setFixedHeight(JComponent component, int height) {
        Dimension size = component.getPreferredSize();
        // The width stays flexible (minimum width kept, preferred width kept, maximum width
        // unbounded), while all three heights equal the given one.
        component.setMinimumSize(new Dimension(component.getMinimumSize().width, height));
        component.setPreferredSize(new Dimension(size.width, height));
        component.setMaximumSize(new Dimension(Integer.MAX_VALUE, height));
    }

    public static void setMinWidth(JComponent component, int width) {
        // Only the minimum changes; the preferred and maximum sizes are left as they are.
        component.setMinimumSize(new Dimension(width, component.getMinimumSize().height));
    }

    public static void setWidth(JComponent component, int width) {
        component.setPreferredSize(new Dimension(width, component.getPreferredSize().height));
    }

    /** Keeps the component at its present preferred size. */
    public static void fixSize(JComponent component) {
        // The size is read once before any setter runs, so all three setters receive the same
        // measured value.
        Dimension size = component.getPreferredSize();
        component.setMinimumSize(size);
        component.setMaximumSize(size);
        component.setPreferredSize(size);
    }

    public static void copyHeight(JComponent from, JComponent to) {
        // Only the height is copied; the target keeps its own preferred width.
        to.setPreferredSize(new Dimension(to.getPreferredSize().width, from.getPreferredSize().height));
    }

    public static void equalizeHeights(JComponent[] components) {
        // Two passes: the first finds the tallest preferred height, the second gives it to each
        // component, which keeps its own width. For example, heights 20, 26 and 22 all become 26;
        // an empty array changes nothing.
        int height = 0;
        for (int i = 0; i < components.length; i++)
            height = Math.max(height, components[i].getPreferredSize().height);
        for (int i = 0; i < components.length; i++)
            components[i].setPreferredSize(new Dimension(components[i].getPreferredSize().width, height));
    }

    public static void makeSameSize(JComponent[] components) {
        // Width and height maxima are taken separately, so the result can exceed every single
        // component: 60x20 and 40x30 both become 60x30.
        Dimension max = new Dimension();
        for (int i = 0; i < components.length; i++) {
            Dimension size = components[i].getPreferredSize();
            max.width = Math.max(max.width, size.width);
            max.height = Math.max(max.height, size.height);
        }
        for (int i = 0; i < components.length; i++)
            components[i].setPreferredSize(new Dimension(max));
    }

    public static void alignPanels(JComponent first, JComponent second) {
        makeSameSize(new JComponent[] { first, second });
    }

    public static void alignVertical(JComponent reference, JComponent component) {
        // X alignment is what a vertical box uses; align copies the Y alignment, which a
        // horizontal box uses.
        component.setAlignmentX(reference.getAlignmentX());
    }

    public static void align(JComponent reference, JComponent component) {
        component.setAlignmentY(reference.getAlignmentY());
    }

    // ---- styles

    /** A row of a box layout: left aligned, no taller than it needs. */
    public static void applyPanelStyle(JComponent panel) {
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // The maximum height is the preferred height measured now, and the unbounded width lets
        // the row fill the box.
        panel.setMaximumSize(new Dimension(Integer.MAX_VALUE, panel.getPreferredSize().height));
    }

    public static void applyStyle(JPanel panel) {
        applyPanelStyle(panel);
    }

    public static void applyStyle(JSplitPane pane) {
        // A null border drops the split pane's frame. Continuous layout redraws both sides while
        // the divider is dragged rather than only on release.
        pane.setBorder(null);
        pane.setContinuousLayout(true);
    }

    public static void applyDefaults(JComponent panel) {
        // Replaces any existing border with 5 pixels of empty padding.
        panel.setBorder(createPanelBorder());
    }

    public static void applyFieldStyle(JTextField field) {
        field.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    /** A button that fills the width of its column. */
    public static void styleButton(AbstractButton button) {
        // The height stays capped at the preferred height, so only the width stretches.
        button.setMaximumSize(new Dimension(Integer.MAX_VALUE, button.getPreferredSize().height));
    }

    public static void styleComponent(JComponent component) {
        component.setAlignmentX(Component.CENTER_ALIGNMENT);
    }

    public static void configureButton(AbstractButton button) {
        button.setFocusPainted(false);
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
    }

    /** Shows the text on the button; a null or empty text leaves an icon-only button. */
    public static void setButtonText(AbstractButton button, String text) {
        // Passing null rather than an empty string leaves no text at all on the button.
        button.setText(text == null || text.length() == 0 ? null : text);
    }

    public static void registerButton(AbstractButton button) {
        button.setFocusPainted(false);
    }

    /** Registers the component with the tooltip manager, so its tooltip shows. */
    public static void registerComponent(JComponent component) {
        ToolTipManager.sharedInstance().registerComponent(component);
    }

    public static void prepare(AbstractButton button) {
        // Two pixels above and below the text, and 10 on each side.
        button.setMargin(new Insets(2, 10, 2, 10));
    }

    public static void prepare(JComponent component) {
        // A non-opaque component paints no background, so its parent's shows through.
        component.setOpaque(false);
    }

    /** The label of a table cell: transparent, so the row's background shows. */
    public static void configureLabel(JLabel label) {
        label.setOpaque(false);
    }

    public static void initComponent(JComponent component) {
        component.setAlignmentX(Component.LEFT_ALIGNMENT);
    }

    public static void configureComponents(JComponent[] components) {
        // Each component is left-aligned along the X axis, as initComponent does for one.
        for (int i = 0; i < components.length; i++)
            initComponent(components[i]);
    }

    public static void initComboBox(JComboBox box) {
        // Up to 20 rows show before the popup list scrolls.
        box.setMaximumRowCount(20);
    }

    public static void initTable(JTable table) {
        // The table fills the scroll pane's height even with few rows, so the empty area below the
        // rows is still the table.
        table.setFillsViewportHeight(true);
    }

    public static void setupTable(JTable table) {
        initTable(table);
        // Columns cannot be dragged into a new order.
        table.getTableHeader().setReorderingAllowed(false);
    }

    public static void setOpaqueRecursive(Container container, boolean opaque) {
        // Depth-first over the whole tree. JComponents get the flag, and plain AWT containers are
        // walked but not changed; every Swing component is a Container, so each one is reached.
        if (container instanceof JComponent)
            ((JComponent) container).setOpaque(opaque);
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (child instanceof Container)
                setOpaqueRecursive((Container) child, opaque);
        }
    }

    public static void setOpaqueTree(Container container, boolean opaque) {
        setOpaqueRecursive(container, opaque);
    }

    public static void groupButtons(AbstractButton[] buttons) {
        // A ButtonGroup keeps at most one of its buttons selected. The buttons' models hold the
        // group, so dropping the local variable does not end the grouping.
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < buttons.length; i++)
            group.add(buttons[i]);
    }

    public static void revalidateAll(JComponent[] components) {
        for (int i = 0; i < components.length; i++) {
            // Revalidate queues a new layout and repaint redraws, for each component in array
            // order.
            components[i].revalidate();
            components[i].repaint();
        }
    }

    public static void refresh(JComponent component) {
        component.revalidate();
        component.repaint();
    }

    /** The simple name of the object's class. */
    public static String nameOf(Object object) {
        // A null object throws NullPointerException.
        return object.getClass().getSimpleName();
    }

    // ---- linked components

    /** The follower is shown exactly while the source is. */
    public static void bindVisibility(Component source, Component follower) {
        // The follower starts in the source's current state, and the listener then mirrors each
        // later show or hide. These events come only from the source's own visibility changes, not
        // from an ancestor being hidden. The listener is never removed.
        follower.setVisible(source.isVisible());
        source.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent e) {
                follower.setVisible(true);
            }

            public void componentHidden(ComponentEvent e) {
                follower.setVisible(false);
            }
        });
    }

    public static void linkVisibility(Component source, Component follower) {
        bindVisibility(source, follower);
    }

    public static void linkSeparator(Component item, Component separator) {
        // The separator is shown exactly while the item is; setSpacer does the same for a spacer.
        bindVisibility(item, separator);
    }

    public static void setSpacer(Component component, Component spacer) {
        bindVisibility(component, spacer);
    }

    /** The button is enabled while the field holds text. */
    public static void link(JTextField field, AbstractButton button) {
        // Sets the initial state from the current text; the listener then keeps it in step with
        // every document change.
        button.setEnabled(field.getText().length() > 0);
        field.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                // Insert, remove and attribute changes all re-check the text length.
                button.setEnabled(field.getText().length() > 0);
            }

            public void removeUpdate(DocumentEvent e) {
                button.setEnabled(field.getText().length() > 0);
            }

            public void changedUpdate(DocumentEvent e) {
                button.setEnabled(field.getText().length() > 0);
            }
        });
    }

    /**
     * While the field has the focus the button is its window's default button, so Enter presses it
     * unless the field's own action listeners take the key.
     */
    public static void bindDefaultButton(final JButton button, final JTextField field) {
        field.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent e) {
                // The root pane is null while the field is not inside a window, so nothing happens
                // until it is.
                JRootPane root = field.getRootPane();
                if (root != null)
                    root.setDefaultButton(button);
            }
        });
    }

    // ---- keys of a window

    private static void bindKey(RootPaneContainer container, int keyCode, String name, ActionListener listener) {
        JRootPane root = container.getRootPane();
        // WHEN_IN_FOCUSED_WINDOW fires wherever the focus is in the window. The key, with no
        // modifiers, maps to the name, and the name maps to an action that forwards the event;
        // binding again under the same name replaces both entries.
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(keyCode, 0), name);
        root.getActionMap().put(name, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                listener.actionPerformed(e);
            }
        });
    }

    /** Enter runs the action. */
    public static void installAction(RootPaneContainer container, ActionListener listener) {
        bindKey(container, KeyEvent.VK_ENTER, ENTER_KEY, listener);
    }

    public static void bindAction(RootPaneContainer container, ActionListener listener) {
        installAction(container, listener);
    }

    public static void setDefaultAction(RootPaneContainer container, Action action) {
        // An Action is an ActionListener, so it passes straight through. Only its actionPerformed
        // is called, because the wrapping action is always enabled, whatever the Action's own
        // enabled state.
        installAction(container, action);
    }

    /** Escape runs the listener. */
    public static void registerCancelAction(RootPaneContainer container, ActionListener listener) {
        // Shares CLOSE_KEY with setupRootPane, so the later of the two registrations wins.
        bindKey(container, KeyEvent.VK_ESCAPE, CLOSE_KEY, listener);
    }

    public static void bindCloseKey(RootPaneContainer container, ActionListener listener) {
        registerCancelAction(container, listener);
    }

    /** Escape closes the window as its close button does. */
    public static void setupRootPane(RootPaneContainer container) {
        registerCancelAction(container, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // WINDOW_CLOSING runs the window's own close handling, its close operation and
                // window listeners, as the title-bar button would. A root pane with no window
                // ancestor does nothing.
                Window window = SwingUtilities.getWindowAncestor(container.getRootPane());
                if (window != null)
                    window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            }
        });
    }

    public static void prepare(RootPaneContainer container) {
        setupRootPane(container);
    }

    // ---- the dialog

    private final JPanel contentPanel = new JPanel(new BorderLayout());
    /**
     * The OK and Cancel texts come from language keys; the third button starts with no text.
     */
    private final JButton okButton = new JButton(Language2.get("OK"));
    private final JButton thirdButton = new JButton();
    private final JButton cancelButton = new JButton(Language2.get("Cancel"));

    public SwingUtils(Window owner, boolean modal) {
        // Modal uses DEFAULT_MODALITY_TYPE, which is application modal; otherwise the dialog is
        // modeless.
        super(owner, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        // Hidden until setThirdButtonText gives it a non-empty text.
        thirdButton.setVisible(false);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // When onOk returns false the dialog stays open, for example so the user can
                // correct the input.
                if (onOk())
                    dispose2(true);
            }
        });
        thirdButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The third button never closes the dialog itself.
                on3dButn();
            }
        });
        // A single listener serves both the Cancel button and Escape, so both run onCancel before
        // dispose2(false).
        ActionListener cancel = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
                dispose2(false);
            }
        };
        cancelButton.addActionListener(cancel);
        // Bound to this dialog's root pane under CLOSE_KEY; a later setupRootPane call on the
        // dialog would replace it with a plain window-closing event that skips onCancel.
        registerCancelAction(this, cancel);
        // Centred buttons with 10 pixels between them and 5 above and below.
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER, GAP.width * 2, GAP.height));
        buttons.add(okButton);
        buttons.add(thirdButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        // The content at CENTER takes all extra space, while the buttons at SOUTH keep their
        // preferred height.
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Enter presses OK through the same onOk check, unless the focused component consumes the
        // key first.
        getRootPane().setDefaultButton(okButton);
    }

    public void setContent(Component content) {
        // Replaces any earlier content. Nothing here revalidates, so a dialog already on screen
        // shows the change only after its next layout.
        contentPanel.removeAll();
        contentPanel.add(content, BorderLayout.CENTER);
    }

    public JButton okButton() {
        return okButton;
    }

    public JButton thirdButton() {
        return thirdButton;
    }

    public JButton cancelButton() {
        return cancelButton;
    }

    public void setThirdButtonText(String text) {
        // Null or empty text hides the button and any other text shows it, so the same method both
        // reveals and hides it.
        thirdButton.setText(text);
        thirdButton.setVisible(text != null && text.length() > 0);
    }

    /** Closes the dialog, whether its input was accepted or not. */
    public void dispose2(boolean accepted) {
        // OK passes true, and Cancel or Escape pass false; subclasses can override to tell the two
        // apart.
        dispose();
    }

    /** Whether the OK button may close the dialog. */
    public boolean onOk() {
        // Subclasses return false to keep the dialog open.
        return true;
    }

    /**
     * Runs before the dialog closes, whether reached from Cancel or from Escape.
     */
    public void onCancel() {
    }

    /**
     * Called on each click of the third button; the dialog stays open afterwards.
     */
    public void on3dButn() {
    }

    /** Takes the component out of its parent, when it has one, and lays the parent out again. */
    public static void detach(Component component) {
        // A null component, or one without a parent, leaves everything unchanged.
        Container parent = component == null ? null : component.getParent();
        if (parent != null) {
            parent.remove(component);
            // validate lays the parent out at once rather than queueing it as revalidate would.
            parent.validate();
        }
    }

    /** Gives the target the source's minimum, preferred and maximum sizes. */
    public static void matchSize(Component source, Component target) {
        // Explicitly set sizes override the target's own size calculation from then on.
        target.setMinimumSize(source.getMinimumSize());
        target.setPreferredSize(source.getPreferredSize());
        target.setMaximumSize(source.getMaximumSize());
    }

    /** The table in a scroll pane, as a section shows it. */
    public static JScrollPane wrapTable(JTable table) {
        // Unlike createTablePanel, this returns the scroll pane with no panel around it.
        return new JScrollPane(table);
    }

    /** A section title of the style (the group titles of a panel's bordered groups). */
    public static javax.swing.JComponent createTitle(String text, veldaren.plaf.TitleStyle style) {
        return new veldaren.plaf.TitleLabel(text);
    }
}
