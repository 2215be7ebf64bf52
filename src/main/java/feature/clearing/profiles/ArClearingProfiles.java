package feature.clearing.profiles;

import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/** The saved clearing profiles of the session's settings. */
public class ArClearingProfiles extends Vector implements ListOfXmlables, DontObfuscate {
    private static final long serialVersionUID = 1L;

    public Class getItemClass() {
        return ClearingProfile.class;
    }

    /**
     * The profile kept for the symbol, null when none.
     */
    public ClearingProfile findProfile(String symbol) {
        for (int i = 0; i < size(); i++) {
            ClearingProfile profile = (ClearingProfile) get(i);
            if (symbol != null && symbol.equals(profile.getSymbol()))
                return profile;
        }
        return null;
    }
}
