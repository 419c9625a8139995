/*
 * Maps the reference designators of a BOM item between the OAGIS type and
 * BomItemReferenceDesignator. An id is built from the OAGIS record plus the parent item's id, and
 * map applies an inbound action to a destination BomItem.
 */
package com.alvotor.solumina.planning.bom.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.BOMItemReferenceDesignatorType;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomItemRefDesId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;

import org.apache.xmlbeans.XmlObject;

public interface BomItemReferenceDesignatorMapper {
	BomItemRefDesId getBomItemRefDesId(
			BOMItemReferenceDesignatorType bomItemRefDesType, BomItemId parentBomItemId);

	BOMItemReferenceDesignatorType mapBOMItemReferenceDesignatorType(BomItemReferenceDesignator bomItemRefDes);

	void map(MappingAction inboundAction, BomItem destinationBomItem);

	Object getObjectId(XmlObject xmlObject);

}
