/*
 * A Swing root pane UI delegate that, when default look-and-feel decoration is on, paints its own
 * background, a two-pixel window border and a title panel, and below them a red banner that
 * repeats the window's subtitle. installUI builds the title panel and layout, then attaches mouse,
 * window and property listeners to the enclosing window, retrying later on the event thread if no
 * window is found yet. An ancestor change detaches and may reattach. Resize requests are stored
 * and handed to a paced job, and beginDrag/endDrag swap live painting for a snapshot image.
 * Package helpers reach private state through the static accessors at the end.
 */
package veldaren.plaf;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

import jclient.SubtitledWindow;

import jutils.StringUtils;
import jutils.thread.JobHost;

import jxmlable.DontObfuscate;

public class JtsRootPaneUI extends BasicRootPaneUI implements
		DontObfuscate, DecoratedRootPane {

	protected static final int BORDER_SIZE = 12;
	/**
	 * Used only while the window has a non-empty subtitle; the red banner is half of it, 16
	 * pixels.
	 */
	private static final int SUBTITLE_HEIGHT = 32;

	private JRootPane m_root;
	private TitlePanel m_titlePanel;
	private Window m_window;
	private boolean m_menuBarVisible;

	private RootPaneMouseHandler m_mouseInputListener;
	private ActiveWindowHandler m_activeListener;
	private PropertyHandler m_propertyListener;

	/**
	 * Mirrors the root pane's windowDecorationStyle, refreshed in propertyChange.
	 */
	private int m_style = JRootPane.NONE;

	/**
	 * Snapshot of the root pane taken by beginDrag; update draws it while m_startDrag is set, and
	 * endDrag releases it.
	 */
	private BufferedImage m_dragImage;
	private boolean m_startDrag;
	private boolean m_isDragging;

	/**
	 * requestResize triggers this pacer, so bursts of resize requests go to ResizePacerTask
	 * instead of straight to the window.
	 */
	private final JobHost m_resizePacer = JobHost
			.create(40, new ResizePacerTask(this));

	/**
	 * Posted with invokeLater when attachToWindow cannot find a window yet.
	 */
	private final Runnable m_installListeners = new InstallListenersTask(this);


	/**
	 * Only the latest request is kept; each requestResize overwrites it, and it is never cleared,
	 * so a repeat apply does nothing once the window bounds match.
	 */
	private Rectangle m_newSize;
	/**
	 * Written through the static setActive; update reads it to choose the border color and the
	 * title panel's active state.
	 */
	private boolean m_isActive;
	private Color m_background = Flags.getTheme().getBackground();

	@SuppressWarnings("UnusedDeclaration")
	public static ComponentUI createUI(JComponent c) {
		return new JtsRootPaneUI();
	}

	public JRootPane getRootPane() {
		return m_root;
	}

	public boolean isDragging() {
		return m_isDragging;
	}

	public Window getWindow() {
		return m_window;
	}

	/**
	 * Returns null when the window is not a JFrame, including when no window is attached.
	 */
	public JFrame getFrame() {
		Window w = null;
		if (m_window instanceof JFrame) {
			w = m_window;
		}
		return (JFrame) w;
	}

	public JDialog getDialog() {
		Window w = null;
		if (m_window instanceof JDialog) {
			w = m_window;
		}
		return (JDialog) w;
	}

	public TitlePanel getTitlePanel() {
		return m_titlePanel;
	}

	public int getStyle() {
		return m_style;
	}

	public Color getBackgroundColor() {
		return m_background;
	}

	public void setBackgroundColor(Color background) {
		m_background = background;
	}

	public void updateTitlePanel() {
		// Null before installUI has run.
		if (m_titlePanel != null) {
			m_titlePanel.invalidateImages();
		}
	}

	@Override
	public void installUI(JComponent c) {
		jutils.health.HealthMonitor.check();
		super.installUI(c);
		UiInitializer.init();
		// installUI expects a JRootPane; any other component fails this cast.
		m_root = (JRootPane) c;
		// The title panel type is picked once, at install time, from the global decoration flag.
		m_titlePanel = JFrame.isDefaultLookAndFeelDecorated() ? new TitleBar(
				this) : new SimpleTitlePanel();
		m_root.setLayout(new RootPaneLayout(this));
		scheduleInstallListeners();
	}

	@Override
	public void uninstallUI(JComponent c) {
		// Detach first, while m_window still names the window the listeners were added to.
		removeWindowListeners();
		super.uninstallUI(c);
	}

	private void applyWindowSize() {
		if (m_newSize == null) {
			return;
		}
		// Skips the call when the bounds already match. The rectangle is copied so the window does
		// not share the stored request, and sync flushes the toolkit's pending drawing.
		if (!m_newSize.equals(getWindow().getBounds())) {
			getWindow().setBounds(new Rectangle(m_newSize));
			getWindow().validate();
			Toolkit.getDefaultToolkit().sync();
		}
	}

	public void requestResize(Rectangle size) {
		m_newSize = size;
		m_resizePacer.trigger();
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		super.propertyChange(e);
		String pname = e.getPropertyName();
		if (pname == null) {
			return;
		}
		if (pname.equals("windowDecorationStyle")) {
			m_style = m_root.getWindowDecorationStyle();
			m_root.invalidate();
			return;
		}
		// Detach from the old window, then reattach only if this root pane is decorated;
		// installUI, by contrast, schedules the attach whatever the style.
		if (pname.equals("ancestor")) {
			removeWindowListeners();
			if (((JRootPane) e.getSource()).getWindowDecorationStyle() != JRootPane.NONE) {
				scheduleInstallListeners();
			}
		}
	}

	private void removeWindowListeners() {
		if (m_window == null) {
			return;
		}
		m_window.removeMouseListener(m_mouseInputListener);
		m_window.removeMouseMotionListener(m_mouseInputListener);
		m_window.removePropertyChangeListener(m_propertyListener);
		m_window.removeWindowListener(m_activeListener);
		// Gives the title panel a chance to run its window action before the window reference is
		// dropped.
		m_titlePanel.runWindowAction();
		m_window = null;
	}

	// The root pane's parent may not be set yet when the ancestor changes,
	// so if attaching fails now it is retried later on the event thread.
	private void scheduleInstallListeners() {
		if (!attachToWindow()) {
			SwingUtilities.invokeLater(m_installListeners);
		}
	}

	/**
	 * Returns false both when already attached and when no window is found. A root pane inside a
	 * JInternalFrame never attaches to the outer window.
	 */
	private boolean attachToWindow() {
		if (m_window != null) {
			return false;
		}
		Container parent = m_root.getParent();

		if (parent instanceof Window) {
			m_window = (Window) m_root.getParent();
		} else {
			parent = SwingUtilities.getAncestorOfClass(JInternalFrame.class,
					m_root);
			if (parent == null) {
				m_window = SwingUtilities.getWindowAncestor(m_root);
			}
		}
		if (m_window == null) {
			return false;
		}
		m_titlePanel.createPopupMenu();
		// Frames report their extended state; dialogs and other windows get 0.
		if (m_window instanceof Frame) {
			m_titlePanel.setWindowState(
					((Frame) m_window).getExtendedState()
			);
		} else {
			m_titlePanel.setWindowState(0);
		}

		// Listeners are created once and reused, so every later removal finds the same instances
		// that were added.
		if (m_mouseInputListener == null) {
			m_mouseInputListener = new RootPaneMouseHandler(this);
		}
		if (m_propertyListener == null) {
			m_propertyListener = new PropertyHandler(this, null);
		}
		if (m_activeListener == null) {
			m_activeListener = new ActiveWindowHandler(this, null);
		}
		m_window.addPropertyChangeListener(m_propertyListener);
		m_window.addWindowListener(m_activeListener);
		m_window.addMouseListener(m_mouseInputListener);
		m_window.addMouseMotionListener(m_mouseInputListener);
		return true;
	}

	@Override
	public void update(Graphics g, JComponent c) {
		Graphics2D g2 = (Graphics2D) g;
		Stroke oldStroke = g2.getStroke();
		Rectangle bounds = c.getBounds();
		// The clip decides what to fill and whether the title panel and banner need repainting.
		Rectangle clip = g2.getClipBounds();

		boolean decorated = JFrame.isDefaultLookAndFeelDecorated();

		if (decorated) {
			boolean active = m_isActive;
			g2.setColor(getBackgroundColor());
			g2.fillRect(clip.x, clip.y, clip.width, clip.height);

			if (m_startDrag && m_dragImage != null) {
				g2.drawImage(m_dragImage, 0, 0, null);
			}

			g2.setColor(active ? UIManager
					.getColor("RootPane.selectedBorderColor")
					: UIManager.getColor("RootPane.unselectedBorderColor")
			);
			g2.setStroke(new BasicStroke(2f));
			// The 2-pixel stroke is centered on a line inset by 1, so it covers the outermost two
			// pixels of the component.
			g2.drawRect(1, 1, bounds.width - 2, bounds.height - 2);
			// While a drag is starting, the snapshot already holds the title panel and banner, so
			// only the border is drawn fresh.
			if (m_startDrag) {
				return;
			}
			if (getFrame() != null) {
				m_titlePanel
						.setWindowState(getFrame().getExtendedState());
			} else {
				m_titlePanel.setWindowState(0);
			}
			m_titlePanel.setActive(active);
			if (clip.intersects(m_titlePanel.getBounds())) {
				m_titlePanel.paint(g2);
			}
		}

		// Repeat the subtitle across a red banner below the title bar.
		String subtitle = getSubtitle();
		if (StringUtils.isNotEmpty(subtitle)) {
			int subtitleHeight = getSubtitleHeight();
			int bannerHeight = subtitleHeight / 2;
			g2.setColor(Color.RED);
			// Example: inset 3, title panel height 24, width 800 gives a banner at (3, 27) that is
			// 794 wide and 16 high.
			Rectangle banner = new Rectangle(getTitleInset(),
					getTitleInset() +
							m_titlePanel
									.getHeight(),
					bounds.width -
							getTitleInset() *
									2,
					bannerHeight);
			if (clip.intersects(banner)) {
				g2.fillRect(banner.x, banner.y, banner.width, banner.height);
				subtitle = subtitle.toUpperCase();
				g2.setFont(Flags.getTheme().getSubtitleFont());
				FontMetrics fm = g2.getFontMetrics();
				// Half of this is added to the banner's middle to get a baseline that centers the
				// text vertically.
				int textHeight = fm.getAscent() - fm.getDescent();
				// Width left for text after the insets and a banner-height margin on each side,
				// never below 1. Example: 800 - 6 - 32 = 762.
				int max = Math.max(1, bounds.width -
						getTitleInset() * 2 -
						bannerHeight * 2);
				int textWidth = fm.stringWidth(subtitle);
				// Spacing between repeated subtitle copies: max is split into as many slots as fit
				// copies of about 1.5 times the text width. Example: max 600, textWidth 100 gives 600/150
				// = 4 slots of 150 pixels each. The inner Math.max keeps the divisor at least 1
				// when the text is wider than the space.
				int spacing = max / Math.max(1, (int) (max / (textWidth * 1.5)));
				// Centers the first copy in its slot. Example: max 762, text 100 gives 5 slots of
				// 152, a first x of 26 + 3 + 16 = 45, and copies at 45, 197, 349, 501 and 653.
				int x = Math.max(0, ((spacing - textWidth) / 2) +
						getTitleInset() +
						bannerHeight);
				g2.setColor(Color.white);
				for (; x < max; x += spacing) {
					obtator.veldaren.plaf.BackgroundPainter.drawText(
							g2,
							subtitle,
							x,
							getTitleInset() +
									m_titlePanel
											.getHeight() +
									bannerHeight /
											2 +
									textHeight /
											2
					);
				}
			}
		}
		g2.setStroke(oldStroke);
	}

	/**
	 * Needs an attached window for the image size. The snapshot is painted before the flags are
	 * set, then the root pane is laid out and repainted with them set.
	 */
	public void beginDrag() {
		m_dragImage = new BufferedImage(m_window.getWidth(),
				m_window.getHeight(),
				BufferedImage.TYPE_INT_ARGB
		);
		Graphics2D g2 = m_dragImage.createGraphics();
		m_root.paint(g2);
		g2.dispose();
		m_startDrag = true;
		m_isDragging = true;
		m_root.doLayout();
		m_root.repaint();
	}

	/**
	 * Does nothing unless beginDrag ran. m_startDrag is cleared before the relayout, but
	 * m_isDragging is cleared only after it.
	 */
	public void endDrag() {
		if (!m_startDrag) {
			return;
		}
		m_startDrag = false;
		m_root.doLayout();
		m_isDragging = false;
		m_root.repaint();
		m_dragImage.flush();
		m_dragImage = null;
	}

	private int getSubtitleHeight() {
		return StringUtils.isNotEmpty(getSubtitle()) ? SUBTITLE_HEIGHT
				: 0;
	}

	/**
	 * Three pixels when decorated, otherwise 0.
	 */
	public static int getTitleInset() {
		return JFrame.isDefaultLookAndFeelDecorated() ? 3 : 0;
	}

	public String getSubtitle() {
		// Null for windows that are not a SubtitledWindow and when no window is attached.
		if (m_window instanceof SubtitledWindow) {
			return ((SubtitledWindow) m_window).getSubtitle();
		}
		return null;
	}

	/**
	 * Repaints the title panel plus four 6-pixel strips along the left, top, right and bottom
	 * edges.
	 */
	public void repaintBorders() {
		repaintTitlePanel(false);
		Rectangle bounds = m_root.getBounds();
		int strip = 6;
		m_root.repaint(bounds.x, bounds.y, strip, bounds.height);
		m_root.repaint(bounds.x, bounds.y, bounds.width, strip);
		m_root.repaint(bounds.x + bounds.width - strip,
				bounds.y,
				strip,
				bounds.height
		);
		m_root.repaint(bounds.x, bounds.y + bounds.height - strip,
				bounds.width, strip
		);
	}

	public void repaintTitlePanel(boolean syncState) {
		// When true, cached title images are dropped first so the repaint redraws them.
		if (syncState) {
			m_titlePanel.invalidateImages();
		}
		m_root.repaint(m_titlePanel.getBounds());
	}

	protected int computeRemaining(int width, int north, int south, int pad) {
		// Example: 500 - 30 - 20 - 10 = 440.
		return width - north - south - pad;
	}

	static Color withAlpha(Color color, double alpha) {
		// Alpha is a fraction scaled to 0..255 and truncated, so 0.5 becomes 127. Values outside
		// 0..1 make the Color constructor throw IllegalArgumentException.
		return new Color(color.getRed(),
				color.getGreen(),
				color.getBlue(),
				(int) (alpha * 255)
		);
	}

	public void syncTitlePanel() {
		m_titlePanel.updateColors();
	}

	static void applyPendingSize(JtsRootPaneUI ui) {
		ui.applyWindowSize();
	}

	static boolean tryAttach(JtsRootPaneUI ui) {
		return ui.attachToWindow();
	}

	static TitlePanel getTitlePanel(JtsRootPaneUI ui) {
		return ui.m_titlePanel;
	}

	static int getStyle(JtsRootPaneUI ui) {
		return ui.m_style;
	}

	/**
	 * Returns the subtitle height, 32 or 0, not the title panel's height.
	 */
	static int getTitleBarHeight(JtsRootPaneUI ui) {
		return ui.getSubtitleHeight();
	}

	static JRootPane getRootPane(JtsRootPaneUI ui) {
		return ui.m_root;
	}

	static boolean isDragStarted(JtsRootPaneUI ui) {
		return ui.m_startDrag;
	}

	static boolean setMenuBarVisible(JtsRootPaneUI ui, boolean visible) {
		// Returns the value it just assigned.
		return ui.m_menuBarVisible = visible;
	}

	static boolean isMenuBarVisible(JtsRootPaneUI ui) {
		return ui.m_menuBarVisible;
	}

	static boolean setActive(JtsRootPaneUI ui, boolean active) {
		return ui.m_isActive = active;
	}
}
