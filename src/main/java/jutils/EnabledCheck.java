package jutils;

/** Tells whether something may be used now. */
public interface EnabledCheck {
    boolean isEnabled();
}
