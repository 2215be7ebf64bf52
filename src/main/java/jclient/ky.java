package jclient;

/** The tag type of HotkeyCursorListener's access constructor (it only tells that constructor apart). */
final class ky {
    private ky() {
    }
}
