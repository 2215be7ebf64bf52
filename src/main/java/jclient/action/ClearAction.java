package jclient.action;

import jhelp.HelpTopic;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

/**
 * An item of the file menu. What it carries out is not shown by any file, so it keeps the base
 * action's behaviour.
 */
public class ClearAction extends BaseAction {
    final FileMenu owner;

    ClearAction(FileMenu menu, DescriptionTag tag, HelpTopic topic) {
        super(tag, topic);
        owner = menu;
    }
}
