/*
 * Converts an OAGIS bill of materials into an array of planning items.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.planning.item.Item;

import org.openapplications.oagis.x9.BOMType;

public interface BomPartsMapperDelimia {
	public Item[] mapBomParts(BOMType bom);
}
