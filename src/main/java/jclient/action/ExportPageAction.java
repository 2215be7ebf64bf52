/*
 * Menu action that starts FileMenu's ticker export through the static runExport helper, because
 * exportTickers is private to FileMenu.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import jhelp.HelpTopic;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

class ExportPageAction extends BaseAction { 
    final FileMenu owner;

    ExportPageAction(FileMenu menu, DescriptionTag tag, HelpTopic topic) {
        super(tag, topic);
        owner = menu;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        FileMenu.runExport(owner);
    }
}
