/*
 * Applies the first font of each change to all three option tables of one exercise window, which
 * registers this listener when built and removes it on dispose.
 */
package trader.exercise;

import java.awt.Font;

import jclient.FontListener;

class FontChangeListener implements FontListener, jclient.FontChangeListener {
    final ExerciseWindow view;

    FontChangeListener(ExerciseWindow view) {
        this.view = view;
    }

    @Override
    public void onFontChanged(Font font1, Font font2) {
        ExerciseWindow.leftTableOf(view).setFont(font1);
        ExerciseWindow.middleTableOf(view).setFont(font1);
        ExerciseWindow.rightTableOf(view).setFont(font1);
    }
}
