/*
 * Panel that holds a content component and a tabbed pane, laid out by CornerLabelLayout. Static
 * accessors let other classes in the package reach both parts.
 */
package veldaren;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TabbedContentPanel extends JPanel {
	private JTabbedPane tabbedPane;
	private JComponent content; 
	
	public TabbedContentPanel(JTabbedPane tabbedPane,
		JComponent content) {	
		this.tabbedPane = tabbedPane;
		this.content = content;
		// Adding order makes the content child 0 and the tabbed pane child 1.
		add(this.content);
		add(this.tabbedPane);
		// The layout receives this panel, after both children are already added.
		setLayout(new CornerLabelLayout(this));
	}
	
	public JComponent getContent() {
		return content;
	}
	
	static JTabbedPane tabsOf(TabbedContentPanel panel) {
		return panel.tabbedPane;
	}
	
	static JComponent contentOf(TabbedContentPanel panel) {
		return panel.content;
	}
}
