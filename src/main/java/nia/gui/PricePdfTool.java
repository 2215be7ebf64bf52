/*
 * Factory for the price PDF window. In mode zero the first show installs a new PDF controller in
 * the environment and then builds, shows and registers the frame once. Later calls reshow that
 * same frame, while getWindow reports it only when it is visible. Failures of entitlement or
 * loading are logged rather than thrown.
 */
package nia.gui;

import com.ib.jolt.util.JoltEnvironment;

import feature.messages.Messages;

import jclient.AppContext;

import pelbetec.NotAccessibleException;

import jutils.StringUtils;

import nia.pdf.PricePdfController;

import trader.common.factory.ToolFactory;
import trader.common.factory.ToolWindow;

/**
 * Price PDF Tool.
 *
 */

public class PricePdfTool extends ToolFactory {

    private PricePdfFrame pdfFrame;

    public PricePdfTool() {
        super(AppContext.getInstance(),
               "PricePdf");
        pdfFrame = null;
    }

    @Override
    public ToolWindow getWindow() {
        int mode = OptionModelEditorFrame.mode;
        PricePdfFrame frame = pdfFrame;
        if (mode == 0 && frame == null) {
            return null;
        }
        if (mode != 0) {
            return frame;
        }
        // In mode zero a hidden frame is reported as no window.
        return frame.isVisible() ? pdfFrame : null;
    }

    @Override
    public void show() {
        try {
            PricePdfFrame frame = pdfFrame;
            if (OptionModelEditorFrame.mode == 0) {
                if (frame == null) {
                    // The controller is installed before the frame is constructed.
                    JoltEnvironment.getInstance().setPdfController(new PricePdfController());
                    pdfFrame = new PricePdfFrame();
                    pdfFrame.setVisible(true);
                    Messages.TOOL_WINDOWS.add(pdfFrame);
                }
                frame = pdfFrame;
            }
            frame.setVisible(true);
        }
        catch (NotAccessibleException e) {
            // A failed construction leaves pdfFrame null, so the next show tries again.
            StringUtils.logError("not accessible Price PDF tool", e);
        }
    }

}
