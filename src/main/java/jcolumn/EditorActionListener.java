/*
 * Action listener that applies its column editor's edit through ColumnEditor.applyEdit on every
 * action event, without reading the event.
 */
package jcolumn;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorActionListener
  implements ActionListener
{
  final ColumnEditor editor;
  
  EditorActionListener(ColumnEditor editor)
  {
    this.editor = editor;
  }
  
  public void actionPerformed(ActionEvent paramActionEvent)
  {
    ColumnEditor.applyEdit(this.editor);
  }
}
