package obtator.jutils;

import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.Method;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Shows message dialogs whose text is displayed in a read-only text area.
 */
public class MessageDialogs
{
    /** Prevent construction */
    private MessageDialogs()
    {
    }

    /**
     * Logs the message and displays it in a JOptionPane dialog.
     *
     * @param parent The parent (so the dialog is centered)
     * @param message The message text
     * @param type The JOptionPane message type
     * @param modal Whether to block whilst the dialog is visible
     */
    public static void showMessage(Component parent, String message, int type, boolean modal)
    {
        AppLog.n(message);
        showMessageInternal(parent, message, type, modal);
    }

    private static void showMessageInternal(Component parent, String message, int type, boolean modal)
    {
        JTextArea text = new JTextArea(message);
        obtator.veldaren.plaf.Theme lf = getLookAndFeel();
        text.setEditable(false);
        text.setBorder(null);
        text.setForeground(lf.foreground());
        text.setBackground(lf.background());
        text.setFont(getMessageFont());

        JDialog dialog = createDialog2(parent, text, type, modal);

        // On the EDT the dialog can be shown directly.
        if (SwingUtilities.isEventDispatchThread())
        {
            dialog.setVisible(true);
            return;
        }

        // Off the EDT, wait for a modal dialog; otherwise just queue it.
        DialogShower shower = new DialogShower(dialog);
        if (modal)
        {
            try { SwingUtilities.invokeAndWait(shower); return; }
            catch (Exception e) { AppLog.g(e); return; }
        }
        SwingUtilities.invokeLater(shower);
    }

    /**
     * Displays a modal information message.
     * <p>
     * Same as <code>showMessage(parent, message, JOptionPane.INFORMATION_MESSAGE, true);</code>
     *
     * @param parent The parent (so the dialog is centered)
     * @param message The message text
     */
    public static void showMessage(Component parent, String message)
    {
        showMessage(parent, message, JOptionPane.INFORMATION_MESSAGE, true);
    }

    /**
     * Displays a formatted message dialog
     *
     * @param parent The parent (so the dialog is centered)
     * @param resource The message resource name
     * @param title Not used
     */
    public static void showFormattedMessage(Component parent, String resource, String title)
    {
        String message = AppFlags.a(resource, new String[]{ });
        showMessage(parent, message);
    }

	private static JDialog createDialog2(Component parent, Object message, int messageType, boolean modal)
	{
		obtator.trader.common.IconLoader iconLoader
			= new obtator.trader.common.IconLoader("info", 48);
		
		Icon icon = (iconLoader != null) ? iconLoader.getIcon() : null;
		JOptionPane pane = new JOptionPane(message,messageType,JOptionPane.DEFAULT_OPTION,icon);
		JDialog dialog = pane.createDialog(parent,"");
		dialog.setModal(modal);
		return dialog;
	}
    
    private static obtator.veldaren.plaf.Theme getLookAndFeel()
    {
        // look the theme up reflectively, falling back to the default theme
        obtator.veldaren.plaf.Theme lf = null;
        try {
            Class factoryClass = Class.forName("veldaren.plaf.qc", true, Thread.currentThread().getContextClassLoader());
            Method m = factoryClass.getMethod("", (Class[]) null);
            lf = (obtator.veldaren.plaf.Theme) m.invoke(null, (Object[]) null);
        } catch (Throwable e) {
            // fall through
        }
        if (lf == null) lf = obtator.veldaren.plaf.Themes.defaultTheme();
        return lf;
    }
    
    private static Font getMessageFont()
    {
        Font f = UIManager.getFont("OptionPane.messageFont");
        return (f != null) ? f : UIManager.getFont("Label.font");
    }

    /**
     * Shows the tag's text as an information message.
     */
    public static void showTag(Component parent, trader.common.tag.DescriptionTag tag)
    {
        showMessage(parent, tag.getText(), JOptionPane.INFORMATION_MESSAGE, true);
    }

    /**
     * Shows the tag's text as an error message.
     */
    public static void showError(Component parent, trader.common.tag.DescriptionTag tag)
    {
        showMessage(parent, tag.getText(), JOptionPane.ERROR_MESSAGE, true);
    }
}
