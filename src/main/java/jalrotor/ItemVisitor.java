/*
 * Visitor handed extra data, which can also map that data to a key char.
 */
package jalrotor;

public interface ItemVisitor {
    void accept( Object extras);
    char toKeyChar( Object extras);
}
