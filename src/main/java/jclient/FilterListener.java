package jclient;

/** Hears the session's account filter once it is there. */
public interface FilterListener {
    void setFilter(jutils.Filter filter);
}
