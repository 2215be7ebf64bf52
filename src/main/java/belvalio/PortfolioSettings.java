package belvalio;

/**
 * The portfolio window's saved menu choices: the state of its check box item and of its toggle item
 * (app.portfolio CheckBoxAction and PortfolioToggleAction store them here).
 */
public class PortfolioSettings {
    private boolean m_checked;
    private boolean m_selected;

    public void setChecked(boolean checked) {
        m_checked = checked;
    }

    public void setSelected(boolean selected) {
        m_selected = selected;
    }
}
