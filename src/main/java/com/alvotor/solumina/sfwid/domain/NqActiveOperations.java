/*
 * Wraps a single NqActiveOperationsId with no other state; without its own equals, two wrappers
 * holding equal ids still compare unequal.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

public class NqActiveOperations implements Serializable {
    private NqActiveOperationsId id;

    public NqActiveOperations() {
    }

    public NqActiveOperations(NqActiveOperationsId id) {
        this.id = id;
    }

    public NqActiveOperationsId getId() {
        return this.id;
    }

    public void setId(NqActiveOperationsId id) {
        this.id = id;
    }
}
