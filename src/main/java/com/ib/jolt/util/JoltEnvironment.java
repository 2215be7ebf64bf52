package com.ib.jolt.util;

/**
 * What the program hands to the tools it loads: the PDF controller.
 */
public class JoltEnvironment {

    private static final JoltEnvironment INSTANCE = new JoltEnvironment();

    private PdfControlIf pdfController;

    public static JoltEnvironment getInstance() {
        return INSTANCE;
    }

    public void setPdfController(PdfControlIf pdfController) {
        this.pdfController = pdfController;
    }
}
