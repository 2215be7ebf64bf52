/*
 * The table's owner calls syncSettings more than once: the m_applied flag splits the first call,
 * which restores widths, from later calls, which save them. Widths are kept in the provider's
 * current content under the table name plus "_Widths", so two tables with the same name share one
 * entry.
 */
package belvalio;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Keeps a table's column widths in its window's content, under the table's name: the first sync
 * gives the columns their saved widths (or the defaults), each later one saves the current widths.
 */
public class ProfilableTableSupport {
    private final JTable m_table;
    private final IContentProvider m_contentProvider;
    private final String m_tableName;
    private final int[] m_defaultWidths;
    /**
     * Set on the first syncSettings even when nothing could be applied, so a missing content or
     * widths array still ends the restore phase.
     */
    private boolean m_applied;

    public ProfilableTableSupport(JTable table, IContentProvider contentProvider, String tableName, int[] defaultWidths) {
        m_table = table;
        m_contentProvider = contentProvider;
        m_tableName = tableName;
        m_defaultWidths = defaultWidths;
    }

    public String getTableName() {
        return m_tableName;
    }

    public int[] getDefaultColumnWidths() {
        return m_defaultWidths;
    }

    public void syncSettings() {
        AbstractContent content = m_contentProvider == null ? null : m_contentProvider.getContent();
        String key = m_tableName + "_Widths";
        TableColumnModel columns = m_table.getColumnModel();
        if (!m_applied) {
            m_applied = true;
            // Saved widths win over the defaults, and the value under the key is read as an int
            // array.
            int[] widths = content == null ? null : (int[]) content.get(key);
            if (widths == null) widths = m_defaultWidths;
            if (widths == null) return;
            // Only columns that both the array and the model have are set: three saved widths on
            // five columns set the first three, and the other two keep their widths.
            for (int i = 0; i < widths.length && i < columns.getColumnCount(); i++) {
                columns.getColumn(i).setPreferredWidth(widths[i]);
            }
            return;
        }
        // With no content there is nowhere to save, so this call's widths are dropped.
        if (content == null) return;
        int[] widths = new int[columns.getColumnCount()];
        for (int i = 0; i < widths.length; i++) {
            // getWidth gives the current width, which the user may have dragged, not the preferred
            // width set during the restore.
            widths[i] = columns.getColumn(i).getWidth();
        }
        content.put(key, widths);
    }
}
