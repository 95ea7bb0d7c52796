package com.dalraren.tfp.common.utils;

import java.util.ArrayDeque;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides a mechanism for storing a fixed number of values.  The purpose of
 * this container is to contain a set of values to be averaged, fitted or otherwise analyzed.
 */
public class EvictingQueue<T> {
    private static final Logger log = LoggerFactory.getLogger(EvictingQueue.class);
    private final int windowSize;
    private final ArrayDeque<T> window;


    /** Creates a new EvictingQueue
     *
     * @param windowSize the maximum number of elements in the vector.  Once the array
     * is full, adding a new element will evict (remove) the oldest element.
     */
    public EvictingQueue(int windowSize) {
        // A size of zero or less would make the queue unable to hold its newest value.
        if (windowSize < 1) {
            throw new IllegalArgumentException("windowSize must be greater than zero");
        }
        this.windowSize = windowSize;
        window = new ArrayDeque<>();
    }


    /**  Adds a value to the end of the array, evicting the oldest element if the array is already
     * full.
     *
     *  @param value the value to add.
     */
    public void addValue(T value) {
        // e.g. with windowSize 3, adding a, b, c, d leaves b, c, d.
        if(window.size() >= windowSize) {
            window.removeFirst();
        }
        // ArrayDeque rejects null, so adding a null value throws NullPointerException.
        window.addLast(value);
    }


    /** Clear the contents of the data window.
     */
    public void reset() {
        window.clear();
    }


    /**
     * Creates a Java 8 stream for processing the data.
     */
    public Stream<T> stream() {
        // Streams from oldest to newest.
        return window.stream();
    }
}
