package veldaren;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.Timer;

/**
 * A popup menu that opens when the mouse rests on its invoker and closes once the mouse has left
 * both the invoker and the menu.
 */
public class HoverMenu extends JPopupMenu {

    /** Whether the mouse is over the menu itself. */
    public static class HoverState {
        private boolean hovered;

        public boolean isHovered() {
            return hovered;
        }
    }

    private static final int DELAY = 400;

    private final Component anchor;
    private final HoverState hoverState = new HoverState();
    // started when the mouse leaves the shown menu's invoker: hides the menu
    private final Timer enterTimer;
    // started when the mouse enters the invoker of the hidden menu: shows the menu
    private final Timer exitTimer;

    public HoverMenu(Component anchor) {
        this.anchor = anchor;
        enterTimer = new Timer(DELAY, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!hoverState.hovered) {
                    setVisible(false);
                }
            }
        });
        exitTimer = new Timer(DELAY, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (HoverMenu.this.anchor.isShowing()) {
                    show(HoverMenu.this.anchor, 0, HoverMenu.this.anchor.getHeight());
                }
            }
        });
        enterTimer.setRepeats(false);
        exitTimer.setRepeats(false);
        anchor.addMouseListener(new HoverMenuListener(this));
        addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                hoverState.hovered = true;
                enterTimer.stop();
            }

            public void mouseExited(MouseEvent e) {
                hoverState.hovered = false;
                enterTimer.restart();
            }
        });
    }

    static Timer enterTimer(HoverMenu menu) {
        return menu.enterTimer;
    }

    static Timer exitTimer(HoverMenu menu) {
        return menu.exitTimer;
    }

    static HoverState state(HoverMenu menu) {
        return menu.hoverState;
    }
}
