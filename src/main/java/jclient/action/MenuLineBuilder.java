package jclient.action;

import jclient.action.ui2menu.MenuContext;

import obtator.jutils.LineHandler;

/**
 * Builds a help menu line by line with the menu line parser of the builder's context.
 */
public class MenuLineBuilder implements LineHandler {
    private final LineHandler parser;

    public MenuLineBuilder(HelpMenuBuilder builder, TradingMenu menu) {
        this.parser = MenuContext.createParser(builder, menu);
    }

    public void handleLine(String line) {
        parser.handleLine(line);
    }
}
