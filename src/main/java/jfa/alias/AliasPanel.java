/*
 * Builds the Swing panel that shows the account alias table. In read-only FA mode the table is
 * disabled and dimmed, and a disclaimer with a clickable help link is laid over it. Otherwise
 * String cells are edited with a shared editor on a cream background. setData and detachModel
 * forward to the table model, and saveAliases saves the whole session workspace.
 */
package jfa.alias;

import feature.details.order.ui.LinkLabels;
import feature.ssoserver.SsoAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import jclient.AppContext;

import jfa.FAController.FAData;

import jtable.basic.MiscCellEditor;

import veldaren.plaf.Flags;

import jutils.Colors;

import trader.common.SwingUtils;
import trader.common.document.DocumentFactory;
import trader.common.tag.TagConstants;

import obtator.jutils.ColorUtils;

public class AliasPanel extends JPanel {

  /**
   * Static, so one editor instance is shared by the tables of all panels.
   */
  private static final MiscCellEditor valueEditor =
      new MiscCellEditor(DocumentFactory.create());

  private final AliasTableModel tableModel;

  public void detachModel() {
    tableModel.detachListener();
  }

  private static AppContext getClient() {
    return AppContext.getInstance();
  }

  public AliasPanel() {
    super(new BorderLayout());
    // the branch state is read before the table model is created
    final int state = AccountAlias.branchState;
    // The model constructor may advance AccountAlias.branchState, so the state captured above, not
    // the new one, chooses the layout.
    tableModel = new AliasTableModel(this);
    final JTable table = new JTable(tableModel);

    if (state == 0) {
        if (getClient().getFaManager().isReadOnly()) {
          JLabel helpLabel = new JLabel(LinkLabels.INSTANCE.toLinkText(TagConstants.ALIAS_HELP.getText()), SwingConstants.CENTER);
          LinkLabels.INSTANCE.decorate(helpLabel);
          Font font = SwingUtils.bold(SwingUtils.larger(getClient().getBaseFont()));
          helpLabel.setFont(font);
          helpLabel.addMouseListener(new AliasHelpMouseListener(this));
          
          JLabel m_disclaimerTitle = new JLabel("<html>" + TagConstants.ALIAS_DISCLAIMER_TITLE.getText() + "</html>", SwingConstants.CENTER);
          m_disclaimerTitle.setFont(font);
  
          JLabel m_disclaimerContent = new JLabel("<html>" + TagConstants.ALIAS_DISCLAIMER.getText() + "</html>", SwingConstants.CENTER);
          m_disclaimerContent.setFont(font);
          
          JPanel disclaimer = new JPanel(new GridBagLayout());
          disclaimer.setOpaque(false);
          GridBagConstraints gc = new GridBagConstraints();
          // REMAINDER ends the row, so the title sits alone on top; the content and help link
          // follow on the next row with a 5-pixel right gap.
          gc.gridwidth = GridBagConstraints.REMAINDER;
          disclaimer.add(m_disclaimerTitle, gc);
          gc.gridwidth = GridBagConstraints.RELATIVE;
          gc.insets.right = 5;
          disclaimer.add(m_disclaimerContent, gc);
          disclaimer.add(helpLabel, gc);
  
          // In the dark theme the text is a faded table foreground; otherwise the look-and-feel's
          // disabled text-field background colour is used as the text colour.
          boolean dark = "dark".equals(Flags.getThemeName());
          
          final JPanel layeredPanel = new AliasOverlayPanel(this);
          table.setEnabled(false);
          Color fg = dark ? ColorUtils.fade(table.getForeground()) : UIManager.getColor(
              "TextField.disabledBackground");
          table.setForeground(fg);
  
          // OverlayLayout stacks both children in the same area; the disclaimer is added first,
          // putting it on top in Swing's z-order, and it is non-opaque so the table shows through.
          layeredPanel.setLayout(new OverlayLayout(layeredPanel));
          
          JScrollPane pane = new JScrollPane(table);
          
          layeredPanel.add(disclaimer);
          layeredPanel.add(pane);
  
          add(layeredPanel, BorderLayout.CENTER);
        } else {
          // Only the editable layout installs the shared editor; both model columns report String,
          // so it covers the alias column.
          table.setDefaultEditor(String.class, valueEditor);
          table.setBackground(Colors.CREAM);
          
          add(new JScrollPane(table), BorderLayout.CENTER);          
        }
    } else {
      add(new JScrollPane(table), BorderLayout.CENTER);
    }
  }

  public void setData(FAData data) {
    tableModel.setData(data);
  }

  public void saveAliases() {
    // Alias edits were already written into the FAData entries by the table model, so saving the
    // workspace persists them.
    getClient().getSession().getWorkspace().save();        

  }

  /**
   * Acts only in read-only mode, the only layout that creates the help link.
   */
  private void showAliasHelp() {
    if (getClient().getFaManager().isReadOnly()) {
      SsoAction.ACCOUNT_ALIAS.viewUrl();
    }
  }

  /**
   * Package-private static bridge that lets other classes in this package reach the private
   * showAliasHelp.
   */
  static void openAliasHelp(AliasPanel panel) {
    panel.showAliasHelp();
  }
}
