package feature.search.recorder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import feature.search.local.RowType;
import feature.search.local.loader.ConfigDBRow;

import jutils.StringUtils;

/**
 * The configuration search db: the rows the settings search finds, kept in a file between runs.
 * The file holds a header line, then one row a line, its fields separated by tabs: the row type,
 * the sub space, the text, the label, the node key, the feature key, the number of parents and
 * then the type and title of each parent. In a field a backslash, tab, line feed or carriage
 * return is written as \\, \t, \n or \r, and a missing value as \N. A db whose file is missing or
 * not in this form is empty and must be built again.
 */
public class SearchDB {
    static final String HEADER = "config search db 1";
    private static final String NULL = "\\N";

    private final List rows = new ArrayList();
    private boolean loaded;

    public static SearchDB open(String path) {
        SearchDB db = new SearchDB();
        File file = new File(path);
        if (!file.isFile()) {
            return db;
        }
        try {
            Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8");
            try {
                db.read(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            StringUtils.logError(e);
            db.rows.clear();
            db.loaded = false;
        }
        return db;
    }

    /**
     * True when no rows were read back: the db is to be built from the configuration tree.
     */
    public boolean needsRebuild() {
        return !loaded;
    }

    public synchronized void add(ConfigDBRow row) {
        rows.add(row);
    }

    public synchronized Iterator rows() {
        return new ArrayList(rows).iterator();
    }

    public synchronized int size() {
        return rows.size();
    }

    public void save(String path) {
        try {
            Writer out = new OutputStreamWriter(new FileOutputStream(path), "UTF-8");
            try {
                write(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            StringUtils.logError(e);
        }
    }

    synchronized void write(Writer writer) {
        PrintWriter out = new PrintWriter(writer);
        out.print(HEADER);
        out.print('\n');
        for (Iterator it = rows.iterator(); it.hasNext();) {
            ConfigDBRow row = (ConfigDBRow) it.next();
            StringBuffer line = new StringBuffer();
            line.append(escape(row.getSpaceType() == null ? null : row.getSpaceType().name()));
            line.append('\t').append(escape(row.getSubSpaceId()));
            line.append('\t').append(escape(row.getText()));
            line.append('\t').append(escape(row.getLabel()));
            line.append('\t').append(escape(row.getNodeKey()));
            line.append('\t').append(escape(row.getKey()));
            ArParent parents = row.getParents();
            line.append('\t').append(parents.size());
            for (int i = 0; i < parents.size(); i++) {
                Parent parent = parents.getParent(i);
                line.append('\t').append(escape(parent.getType()));
                line.append('\t').append(escape(parent.getTitle()));
            }
            out.print(line);
            out.print('\n');
        }
        out.flush();
    }

    /**
     * Reads the rows of a db file. A file that is not in the db's form leaves the db empty.
     */
    synchronized void read(Reader reader) throws IOException {
        rows.clear();
        loaded = false;
        BufferedReader in = new BufferedReader(reader);
        if (!HEADER.equals(in.readLine())) {
            return;
        }
        List read = new ArrayList();
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.length() == 0) {
                continue;
            }
            ConfigDBRow row = parseRow(line);
            if (row == null) {
                return;
            }
            read.add(row);
        }
        rows.addAll(read);
        loaded = true;
    }

    private static ConfigDBRow parseRow(String line) {
        String[] fields = line.split("\t", -1);
        if (fields.length < 7) {
            return null;
        }
        RowType type;
        int count;
        try {
            String typeName = unescape(fields[0]);
            type = typeName == null ? null : RowType.valueOf(typeName);
            count = Integer.parseInt(fields[6]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (count < 0 || fields.length != 7 + 2 * count) {
            return null;
        }
        ArParent parents = new ArParent();
        for (int i = 0; i < count; i++) {
            parents.add(new Parent(unescape(fields[7 + 2 * i]), unescape(fields[8 + 2 * i])));
        }
        return ConfigDBRow.restore(type, unescape(fields[1]), unescape(fields[2]), unescape(fields[3]), parents,
                unescape(fields[4]), unescape(fields[5]));
    }

    static String escape(String value) {
        if (value == null) {
            return NULL;
        }
        StringBuffer b = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            case '\\': b.append("\\\\"); break;
            case '\t': b.append("\\t"); break;
            case '\n': b.append("\\n"); break;
            case '\r': b.append("\\r"); break;
            default: b.append(c);
            }
        }
        return b.toString();
    }

    static String unescape(String field) {
        if (NULL.equals(field)) {
            return null;
        }
        StringBuffer b = new StringBuffer(field.length());
        for (int i = 0; i < field.length(); i++) {
            char c = field.charAt(i);
            if (c != '\\' || i + 1 == field.length()) {
                b.append(c);
                continue;
            }
            char next = field.charAt(++i);
            switch (next) {
            case 't': b.append('\t'); break;
            case 'n': b.append('\n'); break;
            case 'r': b.append('\r'); break;
            default: b.append(next);
            }
        }
        return b.toString();
    }
}
