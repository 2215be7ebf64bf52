package norrivio.attribs;

/**
 * The open/close attribute of an execution: its code ('O' opens, 'C' closes a position), and
 * whether open/close applies to it at all (it carries a code).
 */
public class OpenCloseAttrib {
    private final char m_code;

    public OpenCloseAttrib(char code) {
        m_code = code;
    }

    public char getCode() {
        return m_code;
    }

    public boolean isEnabled() {
        return m_code != 0;
    }

    /** Whether an execution's open/close text is inherited from its parent: it gives none of its own. */
    public static boolean isInherited(String text) {
        return text == null || text.trim().length() == 0;
    }
}
