package norveza;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/** The click trader's price ladder table. */
public class ClickTraderTable extends JTable {
        private final ClickTraderModel model;
        /** Whether the ladder holds still while the pointer is over it (no recentring under the mouse). */
        private boolean safeRecenter = true;

        public ClickTraderTable(ClickTraderModel model) {
                super(model);
                this.model = model;
                addMouseListener(new TableMouseHandler(this));
        }

        public ClickTraderModel model() {
                return model;
        }

        public boolean safeRecenter() {
                return safeRecenter;
        }

        /**
         * The ladder header's UI. It keeps the header's own mouse handling (column resizing and
         * moving) and remembers the component of an editable column that a press started on, so that
         * the release and drags go to the same component.
         */
        public class ClickTraderEditableHeaderUI extends BasicTableHeaderUI {
                private Component editorComponent;

                public ClickTraderTable getTable() {
                        return ClickTraderTable.this;
                }

                static Component getEditorComponent(ClickTraderEditableHeaderUI ui) {
                        return ui.editorComponent;
                }

                static void setEditorComponent(ClickTraderEditableHeaderUI ui, Component component) {
                        ui.editorComponent = component;
                }
        }
}
