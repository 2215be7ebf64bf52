package jclient;

import jhelp.HelpManager;
import jutils.StringUtils;

/**
 * Turns the link of a message (its help topic) into the address of the help page; null, so that no
 * details link is shown, while no help address is configured or the link is blank.
 */
public class LinkResolver {

    public String resolve(String fileLink) {
        if (StringUtils.isEmpty(fileLink) || StringUtils.isEmpty(System.getProperty(HelpManager.URL_PROPERTY)))
            return null;
        return HelpManager.topicUrl(fileLink.trim());
    }
}
