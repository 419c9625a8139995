package com.alvotor.solumina.planning.item.integration;

/**
 * A marker for the mapper of objects an item refers to; it adds no methods, its implementation
 * only takes its collaborators through setters.
 */
public interface ItemReferenceObjectMapper {

}
