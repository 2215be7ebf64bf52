/*
 * Pairs a security definition query with its request key for a timestamped queue; the key is the
 * comparable identity, and the timestamp is the last value set, zero until set.
 */
package jclient;

import jsecdef.SecDefQuery;

import jutils.thread.TimestampedKey;

class SecDefRequest implements TimestampedKey {
    private final SecDefQuery definition;
    private final RequestKey key;
    private long sequence;

    SecDefRequest(RequestKey requestKey, SecDefQuery request) {
        key = requestKey;
        definition = request;
    }

    public long getTimestamp() {
        return sequence;
    }

    public Comparable getKey() {
        return key;
    }

    public SecDefQuery getQuery() {
        return definition;
    }

    public void setTimestamp(long sequence) {
        this.sequence = sequence;
    }
}
