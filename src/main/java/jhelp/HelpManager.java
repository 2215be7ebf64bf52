package jhelp;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import ji18n.Language;
import jutils.StringUtils;

/**
 * The online help: the help topic of each registered component or action, and the help window
 * that shows a topic. Topics are pages under the help address that the system property
 * help.url names; without it the window names the topic.
 */
public class HelpManager {
    public static final String URL_PROPERTY = "help.url";

    private static final HelpManager INSTANCE = new HelpManager();

    private final Map topics = new WeakHashMap();
    private String currentId;
    private boolean loggedIn;
    private JFrame window;
    private JEditorPane page;

    private HelpManager() {
    }

    public static HelpManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Object owner, String topic) {
        if (owner != null)
            topics.put(owner, topic);
    }

    /** The topic registered for the owner; for a node name without one, the topic HelpMappings maps it to. */
    public synchronized String getTopic(Object owner) {
        String topic = (String) topics.get(owner);
        return topic != null ? topic : (String) HelpMappings.HELP_IDS.get(owner);
    }

    public void setCurrentId(String topic) {
        this.currentId = topic;
    }

    public String getCurrentId() {
        return currentId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * The address of a topic under the help address; the topic itself without one.
     */
    public static String topicUrl(String topic) {
        String base = System.getProperty(URL_PROPERTY);
        return StringUtils.isEmpty(base) ? topic : base + topic;
    }

    /**
     * Selects the topic: an open help window shows it (the window follows what the user does, as a transmit's topic);
     * a closed one stays closed, its callers show it first.
     */
    public void showTopic(String topic) {
        currentId = topic;
        if (window != null && window.isVisible())
            openTopic(topicUrl(topic));
    }

    public void showHelp(String topic) {
        setVisible(true);
        showTopic(topic);
    }

    /**
     * Shows the page in the help window; a topic (HelpLink's) is its page under the help address,
     * and text that is still no address is shown as the topic's name.
     */
    public void openTopic(String url) {
        setVisible(true);
        if (url != null && url.indexOf(':') < 0)
            url = topicUrl(url);
        try {
            if (url != null && url.indexOf(':') > 0)
                page.setPage(url);
            else
                page.setText(Language.format("Help_topic", new String[] { String.valueOf(url) }));
        } catch (Exception e) {
            StringUtils.logException("Cannot open help page " + url, e);
            page.setText(String.valueOf(url));
        }
    }

    public synchronized void setVisible(boolean visible) {
        if (visible && window == null) {
            window = new JFrame(Language.get("Help"));
            page = new JEditorPane();
            page.setEditable(false);
            window.getContentPane().add(new JScrollPane(page), BorderLayout.CENTER);
            window.setSize(640, 480);
            window.setLocationRelativeTo(null);
        }
        if (window != null)
            window.setVisible(visible);
    }

    public void hide() {
        setVisible(false);
    }

    /**
     * The topic of a help id (a settings node's or window's name, as HelpMappings.HELP_IDS maps
     * them); null when it has none.
     */
    public String findTopic(String helpId) {
        return helpId == null ? null : (String) HelpMappings.HELP_IDS.get(helpId);
    }

    /**
     * Shows the topic in the help window, placed over the parent window.
     */
    public void showTopic(String topic, java.awt.Component parent) {
        showHelp(topic);
        if (window != null && parent != null)
            window.setLocationRelativeTo(parent);
    }
}
