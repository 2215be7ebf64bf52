package jclient.selectmenu;

import jutils.Message;

/** Takes the answer to a request: the message that answers it, or the reason it failed. */
public interface ResponseCallback
{
    void onSuccess(Message message);

    void onFailure(Object request, String reason);
}
