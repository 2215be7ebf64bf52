package jclient.action;

import java.util.Iterator;

import jutils.ArString;

import obtator.jutils.LineHandler;

/**
 * Collects the link lines of a help menu: lines with a key that is not one of the menu
 * directives (separators, submenu and deprecated markers).
 */
public class SingleLineCollector implements LineHandler {
    private final HelpMenuBuilder builder;
    private final ArString lines;

    public SingleLineCollector(HelpMenuBuilder builder, ArString lines) {
        this.builder = builder;
        this.lines = lines;
    }

    public void handleLine(String line) {
        String key = HelpMenuBuilder.parseLine(line).getKey();
        if (key.length() == 0) return;
        for (Iterator it = HelpMenuBuilder.getDirectives().iterator(); it.hasNext();) {
            if (key.equalsIgnoreCase((String) it.next())) return;
        }
        lines.add(line);
    }
}
