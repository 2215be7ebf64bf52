package veldaren;

/** An order option that is checked or not. */
public class OrderPanel {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
