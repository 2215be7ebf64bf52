/*
 * Runnable that adds a what-if result message to the owning window. The message is built from a
 * catalog entry, the result's colour and icon, and any extra components such as suggestion links.
 * It is skipped when the order's message settings exist and are disabled.
 */
package trader.order.confirm;

import javax.swing.JComponent;

import feature.messages.MessageCatalog;
import feature.messages.MessageSettings;

import ji18n.messages.LocalizedEntry;

import jutils.LinkBuilder;

import trader.configuration.gui.MessageBox;
import trader.order.OrderUtils;

class ResultPanelTask implements Runnable {
    final String orderId;
    final String messageKey;
    final WhatIfResult whatIfResult;
    final JComponent[] components;
    final FocusHelper owner;

    ResultPanelTask(final FocusHelper owner, final String orderId, final String messageKey, final WhatIfResult whatIfResult,
            final JComponent[] components) {
        this.owner = owner;
        this.orderId = orderId;
        this.messageKey = messageKey;
        this.whatIfResult = whatIfResult;
        this.components = components;
    }

    @Override
    public void run() {
        final MessageSettings accountName = OrderUtils.getMessageSettings(this.orderId);
        // Null settings count as enabled, so the message shows by default.
        if (accountName == null || accountName.isEnabled()) {
            final LocalizedEntry text = MessageCatalog.create(this.messageKey);
            final String title = LinkBuilder.localize(text.getTitle());
            final MessageBox messageBox = MessageBox.create(text.getBody(), this.whatIfResult
                    .color(), title, accountName);
            final JComponent[] components = this.components;
            for (int length = components.length, i = 0; i < length; ++i) {
                final JComponent component = components[i];
                messageBox.addComponent(component);
            }
            // The icon is added after the extra components, so it comes last. pack then resizes
            // the owner to fit the new message box.
            messageBox.addComponent(this.whatIfResult.icon());
            this.owner.add(messageBox);
            this.owner.pack();
        }
    }
}
