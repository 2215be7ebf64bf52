/*
 * A Window2 subclass that sets its title icon when built, falling back to a fixed icon when the
 * UiFactory does not support icons. It keeps its bounds unchanged across showing and hiding, and
 * restores an iconified frame before raising it. Static helpers go through every AWT frame from
 * Frame.getFrames and pick out the ManagedFrame instances, either to release them through
 * ScanOwner or to set them busy through FrameUtils. The level field is volatile, so a value
 * written on one thread is visible to reads on others.
 */
package jclient;

import java.awt.Frame;
import java.awt.Rectangle;
import java.util.ArrayList;

import veldaren.FrameUtils;
import jutils.StringUtils;

public class ManagedFrame extends Window2 implements ScheduledJob {
    private volatile int level = 0;

    public ManagedFrame(UiFactory uiFactory,
                        String title, trader.common.TitleButtonIcon icon) {
        // The short constructor passes no subtitle and uses the default help link.
        this(uiFactory, title, null, icon, trader.common.HelpLink.DEFAULT);
    }

    public ManagedFrame(
            UiFactory uiFactory,
            String title, String subtitle,
            trader.common.TitleButtonIcon icon, trader.common.HelpLink helpLinkKey) {
        super(uiFactory, title, subtitle, helpLinkKey);
        applyIcon(uiFactory, icon);
    }

    private void applyIcon(UiFactory uiFactory,
                           trader.common.TitleButtonIcon icon) {
        if (uiFactory.supportsIcons()) {
            setTitleIcon(icon);
        } else {
            setTitleIcon(trader.common.ButtonIcons.FALLBACK);
        }
    }

    @Override
    public void setVisible(boolean b) {
        // boundsBefore holds the bounds from before the call. If showing or hiding moved or resized
        // the frame, the change is logged and those bounds are restored.
        Rectangle boundsBefore = getBounds();
        super.setVisible(b);
        Rectangle boundsAfter = getBounds();
        if (!boundsAfter.equals(boundsBefore)) {
            StringUtils.log("bounds are being changed : before [" + boundsBefore + "], "
                    + "after [" + boundsAfter + "]");
            setBounds(boundsBefore);
        }
    }

    @Override
    public void toFront() {
        Frame frame = this;

        // With controlFlag at zero, an iconified frame is first set back to NORMAL, so it is
        // restored as well as brought to the front.
        if ((ClientApp.controlFlag == 0) && frame.getState() == Frame.ICONIFIED) {
            frame = this;

            frame.setState(Frame.NORMAL);
        }

        super.toFront();
    }

    /**
     * Releases each open ManagedFrame from ScanOwner; with controlFlag at zero, frames of other
     * types are skipped.
     */
    public static final void forEachFrame() {
        int controlFlag = ClientApp.controlFlag;
        Frame[] frames = Frame.getFrames();

        int count = frames.length;

        for (int index = 0; index < count; index++) {
            Frame frm = frames[index];
            ManagedFrame frame;

            if (controlFlag == 0) {
                if (frm instanceof ManagedFrame) {
                    frame = (ManagedFrame) frames[index];
                    frame.releaseWindow();
                }
            } else {
                frame = (ManagedFrame) frm;

                frame.releaseWindow();
            }

            if (controlFlag != 0) {
                break;
            }
        }
    }

    public void registerWindow() {
        ScanOwner.register(this);
    }

    public void unregisterWindow() {
        ScanOwner.unregister(this);
    }

    private void releaseWindow() {
        ScanOwner.release(this);
    }

    public void onShown() {
    }

    /**
     * Applies the same busy state to every ManagedFrame that getAllFrames returns.
     */
    public static void setAllBusy(boolean busy) {
        ManagedFrame[] frames = getAllFrames();

        for (int i = 0; i < frames.length; i++) {
            FrameUtils.setBusy(frames[i], busy);
            if (ClientApp.controlFlag != 0) {
                break;
            }
        }
    }

    /**
     * Collects the ManagedFrame instances among all AWT frames into a typed array; when there are
     * none, the array is empty.
     */
    private static ManagedFrame[] getAllFrames() {
        int controlFlag = ClientApp.controlFlag;
        ArrayList mgFrames = new ArrayList();
        Frame[] frames = Frame.getFrames();
        Object[] objs = null;

        for (int i = 0; i < frames.length; i++) {
            objs = frames;
            if (controlFlag != 0) {
                return ((ManagedFrame[]) objs);
            }
            if (frames[i] instanceof ManagedFrame) {
                mgFrames.add((ManagedFrame) frames[i]);
            }
        }

        objs = mgFrames.toArray(new ManagedFrame[mgFrames.size()]);

        return ((ManagedFrame[]) objs);
    }

    public boolean acceptsClass(Class clazz) {
        return true;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
