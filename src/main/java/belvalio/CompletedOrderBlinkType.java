package belvalio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

import ji18n.Language;

import talrenex.history.BlinkSupport;
import talrenex.history.BlinkVolume;

/**
 * When the completed orders button blinks: for every completed order, only for orders the system
 * cancelled, or never.
 */
public enum CompletedOrderBlinkType {
    ALWAYS("Completed_order_blink_always"),
    ON_CANCELLED_BY_SYSTEM("Completed_order_blink_on_cancelled_by_system"),
    NEVER("Completed_order_blink_never");

    private final String m_key;

    CompletedOrderBlinkType(String key) {
        m_key = key;
    }

    public String getDisplayName() {
        return Language.getString(m_key);
    }

    /**
     * Ties this type to settings: the radio button it makes stores this type when selected.
     */
    public Binding bind(ICompletedOrderBlinkTypeSettings settings) {
        return new Binding(this, settings);
    }

    /**
     * How a completed orders button blinks under this type: until stopped for every completed
     * order, a few times (then the support's action) for system cancels, not at all for never.
     */
    public BlinkVolume volumeFor(BlinkSupport support) {
        switch (this) {
        case ALWAYS:
            return BlinkVolume.LOUD;
        case ON_CANCELLED_BY_SYSTEM:
            return BlinkVolume.QUIET;
        default:
            return BlinkVolume.NONE;
        }
    }

    public static class Binding implements ActionListener {
        private final CompletedOrderBlinkType m_type;
        private final ICompletedOrderBlinkTypeSettings m_settings;

        Binding(CompletedOrderBlinkType type, ICompletedOrderBlinkTypeSettings settings) {
            m_type = type;
            m_settings = settings;
        }

        public JRadioButton radioButton() {
            JRadioButton button = new JRadioButton(m_type.getDisplayName());
            button.addActionListener(this);
            return button;
        }

        public void actionPerformed(ActionEvent e) {
            m_settings.setBlinkType(m_type);
        }
    }
}
