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

    /**
     * Whether the pattern takes the symbol: the pattern lists symbols separated by commas, where *
     * stands for any characters (IBM, MS*, *); case is ignored. An empty pattern takes every symbol,
     * and a pattern without a link takes none.
     */
    public boolean matches(String symbol) {
        if (StringUtils.isEmpty(m_link) || symbol == null) {
            return false;
        }
        if (StringUtils.isEmpty(m_pattern) || m_pattern.trim().length() == 0) {
            return true;
        }
        String[] parts = m_pattern.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.length() == 0) {
                continue;
            }
            StringBuffer regex = new StringBuffer();
            String[] pieces = part.split("\\*", -1);
            for (int j = 0; j < pieces.length; j++) {
                if (j > 0) {
                    regex.append(".*");
                }
                regex.append(java.util.regex.Pattern.quote(pieces[j]));
            }
            if (java.util.regex.Pattern.compile(regex.toString(), java.util.regex.Pattern.CASE_INSENSITIVE).matcher(symbol).matches()) {
                return true;
            }
        }
        return false;
    }

    /** The link the news of the symbol is read from: each {symbol} in the link becomes the (URL-encoded) symbol. */
    public String linkFor(String symbol) {
        return m_link.trim().replace("{symbol}", java.net.URLEncoder.encode(symbol, java.nio.charset.StandardCharsets.UTF_8));
    }
}
