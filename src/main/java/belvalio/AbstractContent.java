package belvalio;

import java.util.Hashtable;
import java.util.Vector;

import feature.description.DescriptionWindowContent;

import jclient.AppContext;

import trader.tab.TabItem;
import trader.tab.TradingTab;

import veldaren.ContentSlider;

public class AbstractContent extends DescriptionWindowContent {
    /** The window's saved configurations (sorting, column widths ...) by key. */
    private Hashtable m_configurations = new Hashtable();
    /** The sliders registered with the content; components, so never saved with it. */
    private transient Vector m_sliders;

    /** The configuration saved under the key, null without one. */
    public Object get(String key) {
        return m_configurations.get(key);
    }

    public void put(String key, Object value) {
        m_configurations.put(key, value);
    }

    /** Forgets what the content holds; subclasses clear their own state. */
    public void clear() {
        m_configurations.clear();
    }

    /** True while the content holds nothing to save. */
    public boolean isEmpty() {
        return m_configurations.isEmpty();
    }

    public void add(ContentSlider slider) {
        if (m_sliders == null) {
            m_sliders = new Vector();
        }
        if (!m_sliders.contains(slider)) {
            m_sliders.add(slider);
        }
    }

    public void remove(ContentSlider slider) {
        if (m_sliders != null) {
            m_sliders.remove(slider);
        }
    }

    /** Forgets the page the content was saved from; by default what clear() forgets. */
    public void purge() {
        clear();
    }

    /** Takes what the content keeps from the tab being saved; a content with nothing of its own takes nothing. */
    public void save(TabItem tabItem) {
    }

    /** Rebuilds its page on the trading tab; a content with no page of its own builds none. */
    public void restore(AppContext ctx, TradingTab tab) {
    }

    /** Brings content read from an older settings file to the current form; nothing to do by default. */
    public void upgrade() {
    }

    /** Called once the content has been read back; brings it to the current form. */
    public void afterLoad() {
        upgrade();
    }

    /** True when one content serves every tab of its kind; a content kept per tab says false. */
    public boolean isShared() {
        return true;
    }

    /** True when the content holds changes not saved yet; a content with nothing of its own holds none. */
    public boolean isDirty() {
        return false;
    }

    /** Reads its settings again after the configuration changed; a content with nothing of its own reads nothing. */
    public void reloadSettings() {
    }

    /** Sets the content up for the trading tab it is shown on; nothing to set up by default. */
    public void init(AppContext context, TradingTab tab) {
    }

    /** Sets the content up for the tab item it belongs to; nothing to set up by default. */
    public void init(TabItem tab) {
    }
}
