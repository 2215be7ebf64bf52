package obtator.jutils;

import java.util.Map;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Hands a link event to the handler the pane's link map holds for the link; other links open in the browser. */
public class MappedLinkHandler extends LinkHandler {
    private final Map linkMap;

    public MappedLinkHandler(MessagePane owner, Map linkMap, String text) {
        super(owner);
        this.linkMap = linkMap;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        Object handler = linkMap.get(e.getDescription());
        if (handler instanceof HyperlinkListener) {
            ((HyperlinkListener) handler).hyperlinkUpdate(e);
        } else {
            super.hyperlinkUpdate(e);
        }
    }
}
