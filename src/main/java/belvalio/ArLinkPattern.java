/*
 * Keeps an ordered list of link patterns with index-based access, plus a separately set identity
 * list. The identity list is transient, so it is left out of serialized state. getPatterns builds
 * a new array on each call.
 */
package belvalio;

import java.util.ArrayList;
import java.util.List;

import jxmlable.DontObfuscate;

/**
 * The news link patterns of the user, and the identities retrieved for the user's own patterns.
 */
public class ArLinkPattern implements DontObfuscate {

    private ArrayList m_patterns = new ArrayList();
    private transient List m_identities;

    public ArLinkPattern() {
    }

    public int size() {
        return m_patterns.size();
    }

    public LinkPattern getLinkPattern(int index) {
        return (LinkPattern) m_patterns.get(index);
    }

    public void add(LinkPattern pattern) {
        m_patterns.add(pattern);
    }

    /**
     * Later patterns move down one index. An index outside zero to size minus one throws
     * IndexOutOfBoundsException, as get does.
     */
    public void remove(int index) {
        m_patterns.remove(index);
    }

    public LinkPattern[] getPatterns() {
        return (LinkPattern[]) m_patterns.toArray(new LinkPattern[m_patterns.size()]);
    }

    public void setIdentities(List<TwitterIdentity> identities) {
        m_identities = identities;
    }
}
