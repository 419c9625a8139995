package com.alvotor.common;

/**
 * Base class that declares that a class is an implementation of another class.
 */
public abstract class ImplementationOf<T> {
    /**
     * A reference to the "Super" object.
     */
    protected final T Super = null;
}
