package feature.messages;

import trader.common.tag.DescriptionTag;

/**
 * A message of kind 1 with its own tag, registered by Messages.createCustom.
 */
public class ReducedFutureSettings extends MessageSettings {
    public ReducedFutureSettings(int id, int messageKind, DescriptionTag descTag) {
        super(id, messageKind, descTag);
    }
}
