/*
 * Hosts the price PDF tool's content pane in a tool window. In mode zero it first checks the PDF
 * entitlement, then creates the tool class by name. If that creation or the cast to GuiIf fails,
 * it loads the same class from pricepdf.jar in the jar directory. A failure there is printed and
 * rethrown as NotAccessibleException. Close and visibility handling follow the model editor frame,
 * but without a split pane.
 */
package nia.gui;

import com.ib.jolt.util.GuiIf;
import com.ib.jolt.util.JarLoader;

import java.awt.Font;

import jclient.AppContext;
import jclient.BaseFrame;

import jfix.FeatureSet;

import pelbetec.NotAccessibleException;

import belvalio.Settings;

import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.factory.ToolWindow;

public class PricePdfFrame extends BaseFrame implements ToolWindow {

    public static final String EDITOR_ID = "PricePdf";
    public static final String WINDOW_TITLE = "Price PDF Tool";

    public PricePdfFrame() throws NotAccessibleException {
        super(AppContext.getInstance(), "PricePdf", IconRegistry.PRICE_PDF, HelpLink.DEFAULT);
        Object source = AppContext.getInstance().getFeatures();
        GuiIf api = null;
        boolean loaded = true;

        if (OptionModelEditorFrame.mode == 0) {
            if (!((FeatureSet) source).isPdfToolAllowed()) {
                throw NotAccessibleException.notEntitled();
            }
            try {
                // Catching Throwable sends any failure, including a class that cannot be found, to
                // the jar fallback.
                source = Class.forName("com.ib.pdf.PricePdfTool").newInstance();
            } catch (Throwable t) {
                loaded = false;
            }
        }

        if (loaded) {
            try {
                // A failed cast sets loaded to false and so also leads to the jar fallback.
                api = (GuiIf) source;
            } catch (Throwable t) {
                loaded = false;
            }
        }

        // fall back to loading the tool from its own jar
        if (!loaded) {
            try {
                api = (GuiIf) JarLoader.getInstance()
                        .loadClassFromJar(Settings.getJarDirectory(), "pricepdf.jar", "com.ib.pdf.PricePdfTool").newInstance();
            } catch (Throwable t) {
                t.printStackTrace();
                // The constructor fails as a whole, so no frame is built when neither path yields
                // the tool.
                throw NotAccessibleException.loadFailed();
            }
        }

        setContentPane(api.getContentPane());
        setTitle("Price PDF Tool");
        setIcon(IconRegistry.PRICE_PDF);
        pack();

        addWindowListener(new PdfWindowListener(this));
        restoreLayout();
    }

    public void onDispose() {
    }

    // component should perform default close action
    public void close(boolean isPersistVisibility) {
        // In mode zero, close(false) records the window as hidden and close(true) records its
        // current visibility.
        int mode = OptionModelEditorFrame.mode;
        boolean visible = isPersistVisibility;
        if (mode == 0) {
            if (!visible) {
                persistVisibility(false);
                dispose();
                return;
            }
            visible = isVisible();
        }
        persistVisibility(visible);
        dispose();
    }

    // component visibility
    public void onHidden(boolean flag) {

    }

    // persist the visibility
    public void persistVisibility(boolean isShowing) {
        // The layout is saved before the showing flag is written.
        saveLayout();
        getWindowSettings().setShowing(isShowing);
    }

    // font change callback
    public void onFontChanged(Font font) {
    }


    @Override
    public void restoreLayout() {
        super.restoreLayout();
    }

    @Override
    public void saveLayout() {
        super.saveLayout();
    }

}
