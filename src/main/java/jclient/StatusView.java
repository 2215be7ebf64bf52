package jclient;

import java.util.Observable;

import javax.swing.JLabel;

/** A label that shows the text of what it observes each time that changes. */
public class StatusView extends JLabel {
    private final Observable source;

    public StatusView(Observable source) {
        this.source = source;
        source.addObserver(new ObserverAdapter(this));
    }

    static void onChange(StatusView view) {
        view.setText(String.valueOf(view.source));
    }
}
