/*
 * Builds a scrollable dialog in its constructor, with one HTML panel for each applicable
 * FeatureSection, then a list of offered features, and an action button at the bottom.
 * buildSectionPanel filters sections by connection mode, public flag, broker and the section's own
 * check, and records the kept sections in selectedSections. buildFeaturePanel filters the
 * application's feature set and disables and commits any feature that is not offered. Static
 * accessors let helper classes in the package read these lists and pass hyperlink events to
 * handleHyperlink.
 */
package feature.selector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import jclient.AppContext;

import veldaren.BaseDialog;
import veldaren.PlainPanel;
import veldaren.plaf.Flags;

import jutils.StringUtils;

import trader.common.LinkTarget;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

/**
 * Dialog that shows the information sections and the list of optional
 * features available to the user, laid out in a scrollable area.
 */
public class FeatureDialog extends BaseDialog {
	
	public static final String TAG = TagConstants.FEATURES_DIALOG.text();
	
	private static final int SPACING = 10;
	private static final String IB_ONLY_TAG = "ibonly";
	private static final int DEFAULT_PADDING = (2*SPACING);
	private static int WIDTH = 420;
	
	private final AppContext api;
	/**
	 * Features that passed buildFeaturePanel's filters, in the order the feature set returns them.
	 */
	private final ArrayList features = new ArrayList();
	private int renderedCount; // number of sections rendered so far
	private ArrayList selectedSections = new ArrayList();
	
	public int getFeatureCount() {
		return features.size();
	}
	
	public int getRenderedCount() {
		return renderedCount;
	}
	
	/**
	 * True if at least one feature passed the filters or at least one section was rendered; only
	 * the constructor fills both counts.
	 */
	public boolean hasFeatures() {
		return getFeatureCount() > 0 || getRenderedCount() > 0;
	}
	
	private static AppContext getClient() {
		return AppContext.getInstance();
	}
	
	public FeatureDialog() {
		this(TAG);
	}
	
	private FeatureDialog(String tag) {
		super(getClient(), tag, getClient().getMainFrame(), tag, false);
		
		this.api = getClient();
		
		JPanel panel = new FeatureScrollPanel(this, new BorderLayout());
		
		JPanel scrollPanel = new JPanel();
		scrollPanel.setLayout(new BoxLayout(scrollPanel, BoxLayout.Y_AXIS));
		
		// Sections are added first, so the feature list sits below them in the vertical box.
		JPanel list = buildSectionPanel(FeatureSection.ALL);
		scrollPanel.add(list);
		// Alignment 0 (left) on both children keeps BoxLayout from offsetting them against each
		// other.
		list.setAlignmentX(0.0f);
		
		// Render the features
		list = buildFeaturePanel();
		scrollPanel.add(list);
		list.setAlignmentX(0.0f);
		
		JScrollPane scrollPane = new JScrollPane(scrollPanel);
		panel.add(scrollPane);
		
		StringUtils.apply(new ScrollSetup(this, scrollPane));
		
		// The button panel
		trader.action.DialogAction action = new ActionButton(this, TagConstants.DIALOG_ACTION);
		JPanel buttons = new JPanel();
		buttons.setLayout(new BoxLayout(buttons, BoxLayout.X_AXIS));
		buttons.add(Box.createHorizontalGlue());
		JButton button = action.createButton();
		buttons.add(button);
		button.setAlignmentX(1.0f); // right side...
		list = new JPanel();
		list.setLayout(new BoxLayout(list, BoxLayout.Y_AXIS));
		// Two gaps separate the button row from the scroll area above.
		list.add(SwingUtils.createGap());
		list.add(SwingUtils.createGap());
		list.add(buttons);
		// 5-pixel empty border on the left, right and bottom, none on top.
		list.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
		panel.add(list, BorderLayout.SOUTH);
		
		// Window stuff...
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel);
		// pack sizes the dialog to the preferred sizes of the assembled panels.
		pack();
	}
	
	/**
	 * Only showing refreshes the client state and passes a RefreshTask to StringUtils.apply;
	 * StringUtils.apply(this) runs both when showing and when hiding, before the superclass call.
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			getClient().refreshState();
			StringUtils.apply(new RefreshTask(this));
		}
		StringUtils.apply(this);
		super.setVisible(visible);
	}
	
	private JPanel buildFeaturePanel() {
		FeatureListModel listModel = new FeatureListModel(this, null);
		final JList list = new JList(listModel);
		list.setOpaque(false);
		
		FeatureSet fs = api.getFeatureManager().getFeatureSet();
		Feature[] _features = fs.getFeatures();
		
		for (int i = 0; i < _features.length; i++) {
			// Excluded ids are dropped before the availability check and are not disabled.
			if (fs.isExcluded(_features[i].getId())) continue;

			// Only features available for the current connection mode.
			int isEnabled = _features[i].getAvailability().valueFor(api.getConnection().getMode());
			// A value of 0 or less for the current connection mode means unavailable; such
			// features are skipped and left unchanged.
			if (isEnabled <= 0) continue;
			
			// A feature that is not offered, or whose expanded set is non-null and differs from
			// ExpandedSet.DEFAULT, is disabled and committed, then left out of the list.
			if (!_features[i].isOffered() || (_features[i].getExpandedSet() != null && !_features[i].getExpandedSet().equals(ExpandedSet.DEFAULT))) {
				_features[i].setEnabled(false);
				_features[i].commit();
				continue;
			}
			
			features.add(_features[i]);
		}
		
		list.addMouseListener(new HyperlinkHandler(this, listModel, list, null));
		FeatureRenderer renderer = new FeatureRenderer(this);
		list.setCellRenderer(renderer);
		JPanel panel = new FeaturePanel(this, new BorderLayout());
		
		// Only show the list when there are features.
		if (getFeatureCount() > 0) {
			JLabel label = new JLabel();
			// Bold heading, two points larger than the label's default font.
			label.setFont(label.getFont().deriveFont(Font.BOLD, label.getFont().getSize() + 2));
			label.setText(TagConstants.FEATURES_HEADING.text() + ":");
			JPanel labelPanel = new JPanel();
			labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
			labelPanel.add(label);
			label.setAlignmentX(0.0f);
			labelPanel.add(Box.createVerticalStrut(SPACING));
			panel.add(labelPanel, BorderLayout.NORTH);
			panel.add(list, BorderLayout.CENTER);
			panel.setBorder(createPadding());
		}
		return panel;
	}
	
	private JPanel buildSectionPanel(FeatureSection[] sections) {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		// Checks run in order: when connected, availability for the mode must be above 0; when not
		// connected, the section must be public; then the broker must be supported and
		// isApplicable must hold. A section that passes every check is recorded and rendered.
		for (int i = 0; i < sections.length; i++) {
			// Test on connection type...
			if (api.isConnected() && sections[i].getAvailability().valueFor(api.getConnection().getMode()) <= 0)
				continue;
			if (!api.isConnected() && !sections[i].isPublic())
				continue;
			
			// Test on broker...
			if (!sections[i].supports(api.getBroker()))
				continue;
			
			// And lastly the implementing class should decide...
			if (!sections[i].isApplicable()) continue;
			
			selectedSections.add(sections[i]);
			JComponent component = buildSection(sections[i]);
			panel.add(component);
		}
		
		return panel;
	}
	
	private JComponent buildSection(FeatureSection section) {
		final HTMLEditorKit kit = new HTMLEditorKit();
		final StyleSheet root = kit.getStyleSheet();
		// A new sheet layered over the kit's default, so the colour and font rules below are added
		// without editing root.
		StyleSheet styles = new StyleSheet();
		styles.addStyleSheet(root);
		
		// The theme text colour becomes #rrggbb via toHex, e.g. RGB (51,51,51) gives "#333333".
		String style = "body { color: " + toHex(Flags.current().textColor()) + "} ";
		styles.addRule(style);
		style = "body { font: Dialog 12} ";
		styles.addRule(style);
		kit.setStyleSheet(styles);
		
		JTextPane pane = new JTextPane();
		pane.setEditorKit(kit);
		pane.setEditable(false);
		pane.setOpaque(false);
		pane.setBorder(createPadding());
		pane.addHyperlinkListener(new LinkListener(this));
		
		StringBuilder sb = new StringBuilder();
		sb.append("<html>");
		String text = section.toString();
		// For users who are not internal, each non-empty ibonly element is removed from the
		// section text.
		if (!getClient().getSession().getUserInfo().isInternalUser()) {
			text = stripTag(text, IB_ONLY_TAG, "");
		}
		// A horizontal rule goes before every section except the first, which separates
		// consecutive sections.
		if (renderedCount > 0) {
			sb.append("\n<hr>");
		}
		sb.append(text);
		renderedCount++;
		sb.append("</html>");
		pane.setText(sb.toString());
		
		// HTMLEditorKit's style sheet is shared by all kits, so it is set back to root once the
		// pane's document exists; otherwise the colour and font rules would carry over to later
		// HTML panes.
		kit.setStyleSheet(root);
		JPanel appPanel = new PlainPanel();
		appPanel.setLayout(new BoxLayout(appPanel, BoxLayout.Y_AXIS));
		appPanel.add(pane);
		// An optional extra component from the section is stacked below its text.
		if (section.getComponent() != null)
			appPanel.add(section.getComponent());
		
		return appPanel;
	}
	
	private void handleHyperlink(HyperlinkEvent event) {
		// With featureFlag set, every branch and guard below is skipped, and each event ends by
		// setting the default cursor on its source.
		boolean n_flag = FeatureCatalog.featureFlag;
		
		// ACTIVATED: the href is resolved through LinkTarget; an invalid target only logs a
		// warning.
		if (!n_flag && event.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
			String link = event.getDescription();
			LinkTarget browser = LinkTarget.resolve(link);
			if (browser.isValid()) {
				browser.open();
			}
			else {
				StringUtils.warn("Unable to locate url for href: " + link);
			}
			return;
		}
		// ENTERED sets the hand cursor, then reaches the EXITED test below, which returns because
		// the type differs.
		if (!n_flag && event.getEventType().equals(HyperlinkEvent.EventType.ENTERED)) {
			
			if (!n_flag && !(event.getSource() instanceof Component))
				return;
			
			((Component) event.getSource()).setCursor(Cursor
					.getPredefinedCursor(Cursor.HAND_CURSOR));
			if (n_flag) return;
		}
		
		// With the flag clear, only EXITED events from a Component get past here, and they restore
		// the default cursor.
		if (!n_flag && !event.getEventType().equals(HyperlinkEvent.EventType.EXITED))
			return;
		if (!n_flag && !(event.getSource() instanceof Component))
			return;
		
		((Component) event.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	private Border createPadding() {
		return BorderFactory.createEmptyBorder(SPACING, SPACING, SPACING, SPACING);
	}
	
	/**
	 * Example: "a<ibonly>b</ibonly >c" becomes "ac", because the closing tag may have trailing
	 * whitespace.
	 */
	private static String stripTag(String html, String tagName, String s) {
		// Regex; the third argument is unused. DOTALL lets tag content span lines; the lazy .+?
		// means empty tags are not removed.
		html = html.replaceAll("(?s)<" + tagName + ".*?>.+?</" + tagName + "\\s*>", "");
		return html;
	}
	
	/**
	 * Two lower-case hex digits per channel, with alpha dropped, e.g. (255,0,128) gives "#ff0080".
	 */
	private static String toHex(Color color) {
		String ret = String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
		return ret;
	}

	static int getDefaultWidth() {
		return WIDTH;
	}

	/**
	 * Returns the dialog's own list, so callers see the recorded sections and can change them.
	 */
	static ArrayList getSections(FeatureDialog feature_dialog) {
		return feature_dialog.selectedSections;
	}

	static void forwardHyperlink(FeatureDialog feature_dialog, HyperlinkEvent event) {
		feature_dialog.handleHyperlink(event);
	}

	static ArrayList getFeatures(FeatureDialog dialog) {
		return dialog.features;
	}
	
}
