/*
 * Shows one fundamentals item as a clickable HTML title row, followed by an icon with a tooltip
 * and a Configure popup when the item is icon-tagged. The title markup is rebuilt whenever the
 * selected flag or the pressed state changes. Releasing the left button opens an apply menu for a
 * disabled item, activates a subscription for an item that needs activation, or fires the row's
 * action with the item as source. Package-level static accessors expose the row's private fields
 * and handlers to other classes in the package.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.types.FundamentalsItem;
import feature.company.fundamentals.types.FundamentalsType;
import feature.selector.Feature;
import feature.selector.menu.MenuUtils;
import feature.ssoserver.SsoAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

import jclient.AppContext;

import veldaren.IconLabel;
import veldaren.TitlePopupMenu;
import veldaren.html.HtmlBuilder;

import trader.common.IconRegistry;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.common.tag.TagMenuItem;

/**
 * 标题行面板
 */
public class FeatureRowPanel extends JPanel
{
    /** 禁用时的背景颜色 */
    private static Color disabledBackground = UIManager.getColor("Feature.disabledHighContrastBackground");

    /** 基础数据逻辑 */
    private final FundamentalsContext logic;
    /** HTML文本窗口 */
    private final JTextPane textPane;
    /** 标题数据 */
    private final FundamentalsItem item;
    /** 选择的行为方法 */
    private final Action action;
    /** 是否选择 */
    private boolean selected;
    /** 弹出菜单 */
    private JPopupMenu popupMenu;
    /** 配置按钮 */
    private JMenuItem configureItem = new TagMenuItem("Configure");

    /**
     * Builds the text pane with the adjusted label font and a PopupMouseHandler bound to this row.
     * The content is wrapped in a WrapperPanel, which carries the disabled background, unless the
     * item is both enabled and activated.
     */
    public FeatureRowPanel(FundamentalsContext logic, FundamentalsItem item, Action action)
    {
        super();

        //初始化面板
        setLayout(new BorderLayout());
        //记录事件
        this.logic = logic;
        this.item = item;
        this.action = action;
        //创建文本窗口
        textPane = HtmlBuilder.getInstance().createTextPane("", SwingUtils.adjustFont(UIManager.getFont("Label.font")), new PopupMouseHandler(this));
        // The type is compared by reference, so only the SUMMARY_TYPE constant itself gets the
        // shrunk font.
        if(item.getType()==FundamentalsType.SUMMARY_TYPE){
            //如果是业绩速览，则缩小字体
            textPane.setFont(SwingUtils.shrinkFont(SwingUtils.adjustFont(textPane.getFont())));
        }
        //更新文字
        updateText(false);
        //创建容器
        JPanel contentPanel = SwingUtils.createPanel(BoxLayout.LINE_AXIS);
        contentPanel.add(textPane);

        //如果是图标类型
        if(this.item.getTag()==TagConstants.ICON_TAG){
            //添加图标
            IconLabel iconLabel = new IconLabel(IconRegistry.ICON);
            iconLabel.setToolTipText(this.item.getTooltip());
            // Registering with the shared ToolTipManager is what lets the icon show its tooltip on
            // hover.
            ToolTipManager.sharedInstance().registerComponent(iconLabel);
            contentPanel.add(Box.createHorizontalStrut(3));
            contentPanel.add(iconLabel);
        }
        //已启用且已激活时直接添加，不使用包装容器
        if(item.isEnabled() && item.isActivated()){
            // Returning here skips the wrapper and its disabled background colour.
            add(contentPanel, BorderLayout.CENTER);
            return ;
        }
        //添加到包装容器中
        WrapperPanel wrapperPanel = new WrapperPanel(this);
        wrapperPanel.add(contentPanel, BorderLayout.CENTER);
        add(wrapperPanel, BorderLayout.CENTER);
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        // Only a real change re-renders the title; setting the same value again does nothing.
        boolean changed = this.selected != selected;
        this.selected = selected;
        if(!changed)
            return;
        updateText(false);
    }

    /**
     * Produces one of three markups. For title X: idle gives <html><a href="#apply">X</a></html>,
     * selected gives <html><b>X</b></html>, and mouseOver true gives <html><font
     * color=#0000ff><b>X</b></font></html>, whether or not the row is selected.
     */
    private void updateText(boolean mouseOver)
    {
        StringBuffer builder = new StringBuffer();
        //添加HTML标签开头
        if(!mouseOver)
            builder.append("<html>");
        else
            builder.append("<html><font color=#0000ff>");
        if(selected || mouseOver)
            builder.append("<b>");
        else
            builder.append("<a href=\"#apply\">");
        builder.append(item.getTitle());
        if(selected || mouseOver)
            builder.append("</b>");
        else
            builder.append("</a>");
        //添加HTML标签结尾
        if(mouseOver)
            builder.append("</font>");
        builder.append("</html>");
        //设置文本
        textPane.setText(builder.toString());
    }

    /**
     * Only icon-tagged rows have a popup; other rows consume the trigger without showing anything.
     */
    private void showPopup(MouseEvent e)
    {
        //如果不是图标
        if(item.getTag() != TagConstants.ICON_TAG)
        {
            //直接忽略本次事件
            e.consume();
            return;
        }
        //获取并显示弹出菜单
        JPopupMenu popup = getPopupMenu();
        if(popup != null)
        {
            // Opens at the event position, relative to the component that received the event.
            popup.show(e.getComponent(), e.getX(), e.getY());
        }
        e.consume();
    }

    /**
     * Creates the menu lazily on first use, and attaches the Configure listener only then, so it
     * is added once.
     */
    private JPopupMenu getPopupMenu()
    {
        if(popupMenu == null)
        {
            //如果弹出菜单未初始化，则默认创建
            popupMenu = new TitlePopupMenu();
            configureItem.addActionListener(new ConfigureButtonListener(this));
            popupMenu.add(configureItem);
        }
        return popupMenu;
    }

    /**
     * A selected row ignores the press; otherwise the title switches to the bold blue form and the
     * panel is relaid out and repainted.
     */
    private void onLeftMouseDown(){
        //如果已经选择，则忽略
        if(selected){
            return ;
        }
        //更新文本
        updateText(true);
        //更新布局
        revalidate();
        repaint();
    }

    /**
     * Restores the normal title, then picks one outcome in order: a disabled item opens an apply
     * menu anchored on its feature's view, an enabled item that needs activation is activated, and
     * otherwise the action fires with the item as source and the command "apply".
     */
    private void onLeftMouseUp(){
        //如果已经选择，则忽略
        if(selected){
            return ;
        }
        //恢复普通文本
        updateText(false);
        // The feature is looked up by the item's feature id in the AppContext registry.
        if(!item.isEnabled()){
            //未启用时弹出应用菜单
            Feature feature = getFeatureSession().getFeatureManager().getRegistry().getFeature(item.getFeatureId());
            MenuUtils.showMenu(
                    new ApplyMenuListener(this, feature),
                    feature.getView().getComponent());
            return ;
        }
        if(item.needsActivation()){
            //激活数据订阅
            activate(item);
            return ;
        }
        //执行行为方法
        action.actionPerformed(new ActionEvent(item,
                ActionEvent.ACTION_FIRST, "apply"));
    }

    /**
     * Does nothing without a subscription or with an invalid one. A valid one first starts the SSO
     * subscription manager when it uses one, then applies the feature with false as the second
     * argument.
     */
    private void activate(FundamentalsItem item){
        if(item.getSubscription()==null){
            //没有订阅配置时不处理
        }else if(item.getSubscription().isValid()){
            if (item.getSubscription().usesSubscriptionManager()) {
                //激活订阅
                SsoAction.activateSubscriptionManager(item.getSubscriptionId());
            }
            //应用项目
            getFeatureSession().getFeatureManager().applyFeature(item.getFeatureId(), false);
        }
    }

    public FundamentalsItem getItem()
    {
        return item;
    }

    /**
     * Always the AppContext singleton; the row keeps no session of its own.
     */
    private AppContext getFeatureSession()
    {
        return AppContext.instance();
    }

    static Color getDisabledBackground()
    {
        return disabledBackground;
    }

    /**
     * These static helpers let other package classes read the row's private fields and drive its
     * private handlers.
     */
    static FundamentalsContext getLogicOf(FeatureRowPanel row)
    {
        return row.logic;
    }

    static AppContext getSessionOf(FeatureRowPanel row)
    {
        return row.getFeatureSession();
    }

    static void activateFor(FeatureRowPanel row, FundamentalsItem item)
    {
        row.activate(item);
    }

    static Action getActionOf(FeatureRowPanel row)
    {
        return row.action;
    }

    static FundamentalsItem getItemOf(FeatureRowPanel row)
    {
        return row.item;
    }

    static void handleLeftMouseDown(FeatureRowPanel row){
        row.onLeftMouseDown();
    }

    static void handleLeftMouseUp(FeatureRowPanel row){
        row.onLeftMouseUp();
    }

    static void showPopupFor(FeatureRowPanel row, MouseEvent e)
    {
        row.showPopup(e);
    }
}
