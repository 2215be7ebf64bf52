package jclient;

/** The tag type of SecDefLabel's access constructor (it only tells that constructor apart). */
final class jh {
    private jh() {
    }
}
