package jtable.basic;

/** A renderer that shows how much of something is done, in percent. */
public interface PercentageProvider {
    double percentage();
}
