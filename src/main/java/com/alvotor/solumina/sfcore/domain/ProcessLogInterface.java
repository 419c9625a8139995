/*
 * Marker interface with no methods; implementing it adds only the type.
 */
package com.alvotor.solumina.sfcore.domain;

public interface ProcessLogInterface
{
}
