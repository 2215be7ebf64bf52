package jclient.popup;

import java.util.function.Consumer;

/**
 * An action's two possible sources and the receiver it hands its argument to; the action runs only
 * while at least one source is set.
 */
public class ActionOwner {
    private final Object first;
    private final Object second;
    private final Consumer receiver;
    private final Object argument;

    public ActionOwner(Object first, Object second, Consumer receiver, Object argument) {
        this.first = first;
        this.second = second;
        this.receiver = receiver;
        this.argument = argument;
    }

    static Object firstOf(ActionOwner owner) {
        return owner.first;
    }

    static Object secondOf(ActionOwner owner) {
        return owner.second;
    }

    static Consumer receiverOf(ActionOwner owner) {
        return owner.receiver;
    }

    static Object argumentOf(ActionOwner owner) {
        return owner.argument;
    }
}
