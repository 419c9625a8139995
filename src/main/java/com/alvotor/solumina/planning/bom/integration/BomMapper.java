/*
 * Maps whole BOMs. Outbound actions fill a SyncBOMDocument, while inbound actions fill a Bom
 * together with a raw ecnList and report a boolean; separate methods handle BOM options and the
 * header item data.
 */
package com.alvotor.solumina.planning.bom.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomId;

import java.util.List;

import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.SyncBOMDocument;

public interface BomMapper {
	BomId getBomId(BOMType bomXml);

	BomId getBomId(MappingAction action);

	void map(MappingAction[] outboundActions, SyncBOMDocument destinationDocument);

	boolean map(MappingAction[] inboundActions, Bom destinationBom, List ecnList) throws Exception;

	void mapBomOption(MappingAction mappingAction, Bom destinationBom) throws Exception;

	void mapBomHeaderItemData(Bom destinationBom, BOMItemDataType bomHeaderItemData)
		throws Exception;

}
