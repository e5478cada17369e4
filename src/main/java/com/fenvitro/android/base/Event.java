/*
 * Wraps one value for a single consumer; each instance's handled flag only ever goes from false to
 * true.
 */
package com.fenvitro.android.base;

/**
 * A LiveData value that is meant to be handled once: getContentIfNotHandled() hands the content out
 * the first time only, peekContent() always.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * null comes back both after the first call and when the content itself is null.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
