/*
 * Builds the margin-requirements section of an account panel. The constructor wraps a MarginTable
 * fed by a MarginValueParser in an AccountSection and registers it with addSection.
 * addRequirementComponents later adds the header controls and the border. When
 * AppFlags.controlFlag is set, each construction increments the shared MarginTable.toggleCount,
 * and while that count is nonzero the parser's addAccount ignores every account.
 */
package jalrotor.margin;

import feature.ui.DisplayControl;

import jalrotor.base.AccountSection;
import jalrotor.base.AccountSectionPanel;
import jalrotor.base.TableColors;

import java.awt.Component;

import javax.swing.BorderFactory;

import jclient.AppContext;

import ji18n.Language;

import belvalio.IContentProvider;

import trader.common.GroupedBorder;
import trader.common.SwingUtils;
import trader.common.buttons.ExpandButton;

import obtator.jutils.AppFlags;

public class MarginSection extends AccountSectionPanel {

  private static final String MARGIN_TITLE = "Margin";

  private final AccountSection marginPanel;

  private static AppContext getSession() { return AppContext.getInstance(); }

  public MarginSection(IContentProvider p) {
    super(p, new MarginTable(p, new MarginValueParser()));

    int toggleCount=MarginTable.toggleCount;

    marginPanel = new AccountSection(this, MARGIN_TITLE, Language.getString("Margin_Requirements"), null, SwingUtils.wrapTable(table));
    initTable(table);
    addSection(table, marginPanel);
    if(AppFlags.controlFlag)
    {
      toggleCount++;
      MarginTable.toggleCount = toggleCount;
    }
  }


  public void addRequirementComponents(Component c) {
    Component link = createHelpLink("usersguidebook_realtimeactivitymonitoring_real-time_margin_monitoring_htm");
    ExpandButton expand = ExpandButton.create(((MarginTable)table).getExpandableModel());
    DisplayControl.attach(marginPanel, expand, true);
    Component[] comps;

    // Compact mode drops the caller's component c, and help mode adds the help link, so compact
    // with help gives {link, expand} and full mode without help gives {c, expand}. The expand
    // button is always last.
    if(getSession().isCompact() && getSession().hasHelp())
      comps = new Component[] { link, expand };
    else if(getSession().isCompact())
      comps = new Component[] { expand };
    else if(getSession().hasHelp())
      comps = new Component[] { c, link, expand };
    else
      comps = new Component[] { c, expand };

    GroupedBorder border = GroupedBorder.create(comps, true, false);
    border.setColor(TableColors.SECTION_COLOR);
    border.init();
    // The 3-pixel empty top border sits inside the grouped border, between it and the table.
    marginPanel.setBorder(BorderFactory.createCompoundBorder(border, BorderFactory.createEmptyBorder(3, 0, 0, 0)));
    marginPanel.setInset(6);
  }

}
