package obtator.jutils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One named section of an ini file; keys keep the order they were set in.
 */
public class PortfolioCatalog {
    private final String name;
    private final LinkedHashMap values = new LinkedHashMap();

    public PortfolioCatalog(String name) {
        this.name = name;
    }

    public String getValue(String key) {
        return (String) values.get(key);
    }

    public void setValue(String key, String value) {
        values.put(key, value);
    }

    public void removeValue(String key) {
        values.remove(key);
    }

    /**
     * Writes "[name]", one "key=value" line per key, then an empty line.
     */
    public void writeTo(OutputStream out) throws IOException {
        String sep = System.getProperty("line.separator");
        StringBuffer buf = new StringBuffer();
        buf.append('[').append(name).append(']').append(sep);
        for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            buf.append(e.getKey()).append('=').append(e.getValue()).append(sep);
        }
        buf.append(sep);
        out.write(buf.toString().getBytes());
    }
}
