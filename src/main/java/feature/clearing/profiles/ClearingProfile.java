package feature.clearing.profiles;

/**
 * A saved clearing profile: the symbol whose orders it routes.
 */
public class ClearingProfile {
    private String m_symbol;

    public String getSymbol() {
        return m_symbol;
    }
}
