/*
 * Stacks a summary-type DataPanel row, a separator and a content panel in a vertical box.
 * refreshContent, reached through refreshContentOf, rebuilds the content panel from the model's
 * summary data. Two sections sit side by side as SectionPanels, any other nonzero count is stacked
 * as DataPanels, and no summary or no sections hides the content. A ConsensusObserver is
 * registered on the model at construction and removed by release, which also releases the summary
 * row and the content children.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsListener;
import feature.company.fundamentals.logic.FundamentalsModel;
import feature.company.fundamentals.types.FundamentalsType;
import feature.company.fundamentals.types.Section;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import trader.common.SwingUtils;

import obtator.trader.common.traverse.TraverseUtils;

public class FundamentalsSummaryPanel extends JPanel {
    /** 基础数据模型 */
    private final FundamentalsModel logic;
    /** 业绩速览面板 */
    private final DataPanel scannerPanel;
    /** 主面板 */
    private final JPanel contentPanel = new JPanel(new BorderLayout());

    /** 基础数据逻辑事件监听器 */
    private final FundamentalsListener logicListener = new ConsensusObserver(this);

    public FundamentalsSummaryPanel(FundamentalsContext context, FundamentalsModel model) {
        super();
        this.logic = model;

        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        //添加业绩速览容器
        scannerPanel = new DataPanel(context, this.logic, FundamentalsType.SUMMARY_TYPE);
        JPanel scannerRow = SwingUtils.createPanel(BoxLayout.LINE_AXIS);
        scannerRow.add(Box.createHorizontalStrut(5));
        scannerRow.add(scannerPanel);
        add(scannerRow);
        //添加分割线
        JComponent separator = SwingUtils.createSeparator();
        SwingUtils.bindVisibility(contentPanel, separator);
        add(separator);
        //添加内容容器
        add(contentPanel);
        //填充剩余空间
        add(SwingUtils.createFiller());
        //默认隐藏
        contentPanel.setVisible(false);
        //监听事件
        this.logic.addListener(logicListener);
        //更新面板透明度
        TraverseUtils.traverse(new ComponentOpacityVisitor(this), this).run();
    }

    /**
     * Always clears first and resets to BorderLayout, so a BoxLayout left by an earlier
     * multi-section rendering is not reused.
     */
    private void refreshContent() {
        clearContent();
        contentPanel.setLayout(new BorderLayout());
        // A null summary hides the already cleared content and queues a relayout before returning.
        FundamentalsType summary = (FundamentalsType)logic.getData().get(FundamentalsType.SUMMARY_TYPE);
        if(summary==null){
            contentPanel.setVisible(false);
            SwingUtilities.invokeLater(new RevalidateTask(this));
            return ;
        }
        Section sections[] = summary.getSections();
        // An empty section array hides the content but still reaches the deferred relayout at the
        // end.
        if(sections.length<=0){
            contentPanel.setVisible(false);
        }else{
            // With exactly two sections, the first goes WEST and the second goes CENTER with a
            // 100-pixel left inset. One section, or three or more, stack vertically instead.
            if(sections.length==2){
                //当项目数量为2个时，两个项目横向排版
                SectionPanel panel = new SectionPanel(this, logic, sections[0]);
                contentPanel.add(panel, BorderLayout.WEST);
                panel = new SectionPanel(this, logic, sections[1]);
                panel.setBorder(BorderFactory.createEmptyBorder(0, 100, 0, 0));
                contentPanel.add(panel, BorderLayout.CENTER);
            }else{
                //否则，依次排版
                contentPanel.setLayout(new BoxLayout(contentPanel,BoxLayout.PAGE_AXIS));
                for(int i=0;i<sections.length;i++){
                    // These DataPanels get a null context, unlike the summary row built in the
                    // constructor.
                    DataPanel panel = new DataPanel(null, logic, sections[i]);
                    contentPanel.add(panel);
                }
            }
            contentPanel.setVisible(true);
        }
        //更新布局
        SwingUtilities.invokeLater(new RevalidateTask(this));
    }

    /**
     * Releases each DataPanel child before removeAll. Children that are not DataPanels are removed
     * without a release call.
     */
    private void clearContent(){
        for(int i=contentPanel.getComponentCount()-1;i>=0;i--){
            Component child = contentPanel.getComponent(i);
            if(child instanceof DataPanel){
                ((DataPanel)child).release();
            }
        }
        contentPanel.removeAll();
    }

    /**
     * Detaches the model listener first, so later model events no longer reach this panel, then
     * releases the summary row and the content children.
     */
    public void release(){
        logic.removeListener(logicListener);
        scannerPanel.release();
        clearContent();
    }

    static void refreshContentOf(FundamentalsSummaryPanel panel){
        panel.refreshContent();
    }

    static JPanel getContentPanel(FundamentalsSummaryPanel panel){
        return panel.contentPanel;
    }
}
