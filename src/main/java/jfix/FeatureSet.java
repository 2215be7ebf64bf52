package jfix;

/** Features the server allows this user. */
public class FeatureSet {
    private boolean pdfToolAllowed;

    public boolean isPdfToolAllowed() {
        return pdfToolAllowed;
    }

    public void setPdfToolAllowed(boolean allowed) {
        this.pdfToolAllowed = allowed;
    }
}
