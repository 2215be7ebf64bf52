/*
 * A hotkey popup menu titled with the scanner model's name. It places Open, Close and a separator
 * above the items the base class adds.
 */
package feature.company.fundamentals.ui;

import javax.swing.JPopupMenu;

import jclient.HotkeyPopupMenu;

import pelbetec.HotkeyMgr;

import trader.common.tag.TagConstants;
import trader.common.tag.TagMenuItem;

/**
 * 查看窗口弹出菜单
 */
class FundamentalsPopupMenu extends HotkeyPopupMenu
{

    @Override
    protected void initItems()
    {
        // super.initItems runs first, so the explicit indexes 0 to 2 put Open, Close and the
        // separator at the top of the menu.
        super.initItems();
        addItem(openItem, 0);
        addItem(closeItem, 1);
        addItem(new JPopupMenu.Separator(), 2);
    }

    private final TagMenuItem openItem;
    private final TagMenuItem closeItem;
    final ScannerController owner;

    FundamentalsPopupMenu(ScannerController scannerView, HotkeyMgr hotkeymgr)
    {
        super(hotkeymgr, ScannerController.getModel(scannerView).getName());
        //打开按钮
        openItem = new TagMenuItem(TagConstants.OPEN_TAG);
        closeItem = new TagMenuItem(TagConstants.CLOSE_TAG);
        owner = scannerView;
        // Open is handled by FocusHelper and Close by CloseItemListener, each given this menu and
        // the scanner view.
        openItem.addActionListener(new FocusHelper(this, scannerView));
        closeItem.addActionListener(new CloseItemListener(this, scannerView));
    }
}
