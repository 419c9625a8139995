/*
 * Exposes a readable and replaceable operation key for components tied to an operation.
 */
package com.alvotor.solumina.type.impl;

public interface OperationComponent {
    public Number getOperKey();

    public void setOperKey(Number operKey);
}
