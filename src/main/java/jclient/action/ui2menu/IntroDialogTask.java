/*
 * Runnable that builds and shows a new NoticeDialog on each run, taking its text and title from
 * the intro description tags, with no link owner passed.
 */
package jclient.action.ui2menu;

import jclient.AppContext;

import trader.common.tag.DescriptionTag;

class IntroDialogTask implements Runnable {

  IntroDialogTask(AppContext appContext) {
    owner = appContext;
  }

  public void run() {
    NoticeDialog dialog = (new NoticeDialog(owner, (new DescriptionTag("UI2_menu_intro_txt")).getText(), (new DescriptionTag("UI2_menu_intro_title")).getText(), null));
    dialog.setVisible(true);
  }

  final AppContext owner;
}
