package belvalio;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/**
 * A news link: the pattern a news item is matched with and the link the news is read from.
 */
public class LinkPattern implements DontObfuscate {

    private String m_pattern;
    private String m_link;

    public LinkPattern() {
    }

    public LinkPattern(String pattern, String link) {
        m_pattern = pattern;
        m_link = link;
    }

    public String getPattern() {
        return m_pattern;
    }

    public void setPattern(String pattern) {
        m_pattern = pattern;
    }

    public String getLink() {
        return m_link;
    }

    public void setLink(String link) {
        m_link = link;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LinkPattern)) {
            return false;
        }
        LinkPattern other = (LinkPattern) obj;
        return StringUtils.isEqual(m_pattern, other.m_pattern) && StringUtils.isEqual(m_link, other.m_link);
    }

    @Override
    public int hashCode() {
        return StringUtils.hashOf(m_pattern) * 31 + StringUtils.hashOf(m_link);
    }

    /**
     * True when both arrays hold equal patterns in the same order.
     */
    public static boolean isSame(LinkPattern[] first, LinkPattern[] second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            if (!StringUtils.isEqual(first[i], second[i])) {
                return false;
            }
        }
        return true;
    }
}
