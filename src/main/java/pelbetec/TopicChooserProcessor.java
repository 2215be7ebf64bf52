/*
 * Combo row that stores each result through ShowTopicChooserAction.setTopic and then passes
 * ShowTopicChooserAction.getTopic(), rather than the argument itself, to the inherited process.
 */
package pelbetec;

import jclient.AppContext;
import jclient.ComboHost;
import jclient.ComboRow;
import jclient.ManagedFrame;
import jclient.RequestFactory;

import jsecdef.SecDefListener;
import jsecdef.SecDefResult;

class TopicChooserProcessor extends ComboRow {

    TopicChooserProcessor(ComboHost host, RequestFactory requestFactory, boolean flag, SecDefListener listener) {
        super(host, requestFactory, flag, listener);
    }

    @Override
    public void process(SecDefResult topic, AppContext client, ManagedFrame launcher) {
        // The static store must come first, since the super call reads the topic back from it.
        ShowTopicChooserAction.setTopic(topic);
        super.process(ShowTopicChooserAction.getTopic(), client, launcher);
    }
}
