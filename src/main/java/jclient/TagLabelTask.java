/*
 * Shows on an AuditDialog a message composed from the TITLE tag text and the MESSAGE tag formatted
 * with the stored text as its only argument.
 */
package jclient;

import veldaren.TextComposer;

import trader.common.tag.TagConstants;

class TagLabelTask implements Runnable {
  final AuditDialog dialog;
  final String      text;

  TagLabelTask(AuditDialog dialog, String text) {
    this.dialog = dialog;
    this.text = text;
  }

  public void run() {
    AuditDialog.showMessage(dialog, TextComposer.compose(TagConstants.TITLE.getText(),
        TagConstants.MESSAGE.format(new String[]{text})));
  }

}
