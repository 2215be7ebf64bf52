/*
 * Builds a toolbar row with four LogicChangeListener value buttons on the left, each bound to a
 * tag and a callback holding this panel, and the chain logic's hotkey, load, clear and reset
 * buttons on the right. The fourth value button is created but kept hidden. Callers feed values
 * through setValues, setSecondValues and rebuild; rebuild reads the names and items from the
 * button model's symbol list and then resets every button to its title. updateStyles binds each
 * value button to one key of a chain style.
 */
package trader.option.gui;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import jalrorio.ChainStyle;
import jalrorio.StyleKey;

import trader.common.SwingUtils;
import trader.common.tag.Tags;
import trader.option.OptionButtonModel;
import trader.option.OptionContext;
import trader.option.logic.OptionChainLogic;

import obtator.jutils.AppFlags;

public class OptionButtonPanel extends JPanel {
    private OptionContext optionTrader;
    /**
     * In order: assign items, assign names, remove names, and the hidden remove items button.
     */
    private LogicChangeListener firstButton;
    private LogicChangeListener secondButton;
    private LogicChangeListener thirdButton;
    private LogicChangeListener hiddenButton;

    public OptionButtonPanel(OptionContext option) {
        optionTrader = option;
        firstButton = new LogicChangeListener(Tags.ASSIGN_ITEMS, new AssignItemsCallback(this));
        secondButton = new LogicChangeListener(Tags.ASSIGN_NAMES, new AssignNamesCallback(this));
        thirdButton = new LogicChangeListener(Tags.REMOVE_NAMES, new RemoveNamesCallback(this));
        hiddenButton = new LogicChangeListener(Tags.REMOVE_ITEMS, new RemoveItemsCallback(this));
        OptionChainLogic chainLogic = optionTrader.getChainLogic();
        JButton hotkeyButton = chainLogic.getHotkeyAction().createButton();
        JButton loadButton = chainLogic.getLoadAction().createButton();
        JButton clearButton = chainLogic.getClearAction().createButton();
        JButton resetButton = chainLogic.getResetAction().createButton();
        JPanel actionPanel = new JPanel();
        actionPanel.setLayout(new BoxLayout(actionPanel, BoxLayout.LINE_AXIS));
        // 第一个按钮后添加分隔符
        actionPanel.add(firstButton);
        actionPanel.add(SwingUtils.createSeparator());  // 第一个分隔符
        
        // 第二个按钮后添加分隔符
        actionPanel.add(secondButton);
        actionPanel.add(SwingUtils.createSeparator());  // 第二个分隔符
        
        // 第三个按钮后添加分隔符
        actionPanel.add(thirdButton);
        actionPanel.add(SwingUtils.createSeparator());  // 第三个分隔符
        
        // 第四个按钮后添加分隔符
        actionPanel.add(hiddenButton);
        actionPanel.add(SwingUtils.createSeparator());  // 第四个分隔符
        JPanel hotkeyPanel = new JPanel();
        hotkeyPanel.setLayout(new BoxLayout(hotkeyPanel, BoxLayout.LINE_AXIS));
        hotkeyPanel.add(Box.createHorizontalGlue());  // 使按钮靠右对齐
        hotkeyPanel.add(SwingUtils.createSeparator());
        hotkeyPanel.add(hotkeyButton);
        hotkeyPanel.add(SwingUtils.createSeparator());

        hotkeyPanel.add(loadButton);
        hotkeyPanel.add(SwingUtils.createSeparator());

        hotkeyPanel.add(clearButton);
        hotkeyPanel.add(SwingUtils.createSeparator());

        hotkeyPanel.add(resetButton);


        // With BoxLayout along the line axis the WEST and EAST constraints passed to add have no
        // effect. The action panel sits left of the hotkey panel only because it is added first,
        // and the glue inside the hotkey panel takes up its spare width.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        add(actionPanel, BorderLayout.WEST);
        add(hotkeyPanel, BorderLayout.EAST);
        // One listener instance serves all four value buttons and also holds the action panel, so
        // a text change on any button is handled against the row that contains them.
        TextChangeListener buttonListener = new TextChangeListener(this, actionPanel);
        firstButton.addPropertyChangeListener("text", buttonListener);
        secondButton.addPropertyChangeListener("text", buttonListener);
        thirdButton.addPropertyChangeListener("text", buttonListener);
        hiddenButton.addPropertyChangeListener("text", buttonListener);
        // The button is hidden only after its listener is attached; property change listeners fire
        // regardless of visibility, so its text changes are still reported.
        hiddenButton.setVisible(false);

        if (AppFlags.ENABLED) {
            OptionTraderTab.MID++;
        }
    }

    /**
     * Each value button gets a different style key; only the fourth is bound with the extra true
     * flag.
     */
    public void updateStyles(ChainStyle chainStyle) {
        firstButton.bindStyle(chainStyle, StyleKey.BID_STYLE);
        secondButton.bindStyle(chainStyle, StyleKey.ASK_STYLE);
        thirdButton.bindStyle(chainStyle, StyleKey.LAST_STYLE);
        hiddenButton.bindStyle(chainStyle, StyleKey.VOLUME_STYLE, true);
    }

    /**
     * Feeds only the first button; setSecondValues feeds the second, and rebuild feeds the third
     * and fourth.
     */
    public void setValues(Object[] list) {
        firstButton.setValues(list);
    }

    public void setSecondValues(Object[] list) {
        secondButton.setValues(list);
    }

    /**
     * Resets all four value buttons in creation order, including the hidden one.
     */
    public void refreshButtons() {
        firstButton.reset();
        secondButton.reset();
        thirdButton.reset();
        hiddenButton.reset();
    }

    // Accessor for the button callbacks of this panel.
    static OptionContext getOptionTrader(OptionButtonPanel panel) {
        return panel.optionTrader;
    }

    /**
     * After a pick changed the symbol list: the remove buttons offer what the list holds now (names
     * and items), and every button shows its title again.
     */
    public void rebuild() {
        // The symbol list is read once, so names and items come from the same list, and the reset
        // runs after both buttons hold their new values.
        OptionButtonModel.SymbolList symbols = optionTrader.getButtonModel().getSymbolList();
        thirdButton.setValues(symbols.getNames());
        hiddenButton.setValues(symbols.getItems());
        refreshButtons();
    }

}
