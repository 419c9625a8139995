package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.ConfirmationCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.event.BomCompletedEvent;
import com.alvotor.solumina.planning.bom.event.BomDeletedEvent;
import com.alvotor.solumina.planning.bom.event.BomEvent;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.planning.bom.integration.BomSyncEventProcessor;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncBOMDocument;
import org.openapplications.oagis.x9.SyncBOMType;

/**
 * Class that processes the bom completed and deleted events and prepares the mapping actions and builds the xmlBod for a given bom.
 *
 */
public class BomSyncEventProcessorImpl extends BaseEventProcessor	implements BomSyncEventProcessor{
	private BomMapper bomMapper;

	/**
	 * Gets the mapping actions for the given event.
	 * @param evt event containing information about the bom created/updated.
	 * @return the mapping actions for the given event.
	 */
	public MappingAction[] getMappingActions(SoluminaApplicationEvent evt ) {
		// Only completed and deleted BOM events give actions: completed maps to REPLACE, deleted
		// to DELETE, one action per BOM in the event.
		List actionList = null;
		if ( evt instanceof BomCompletedEvent || evt instanceof BomDeletedEvent ) {
			ActionCode actionCode = null;

			Bom[] boms = ( ( BomEvent ) evt ).getBomList();
			if ( evt instanceof BomCompletedEvent )
				actionCode = ActionCode.REPLACE;
			else if ( evt instanceof BomDeletedEvent )
				actionCode = ActionCode.DELETE;

			if ( boms != null)
			{
				actionList = new ArrayList();

				for (int i=0; i<boms.length;i++)
					actionList.add( new MappingAction(actionCode,boms[i]));
			}
		}

		// Null is returned both for other event types and for an empty or null BOM list, never an
		// empty array.
		if ( actionList != null && ! actionList.isEmpty() )
		{
			return (MappingAction[] )actionList.toArray( new MappingAction[actionList.size()] );
		}
		else
			return null;
	}

	/**
	 * Builds the bod for the bom event.
	 * @param evt event containing information about the bom created/updated.
	 * @return bod containing the bom details.
	 */
	public XmlObject createBod( SoluminaApplicationEvent evt ) {
		// Builds the empty skeleton the mapper fills: one DataArea with one BOM and one Sync with
		// one ActionCriteria, which the mapper reads at index 0.
		if ( evt instanceof BomEvent ) {
			SyncBOMDocument syncBomDocument;
			syncBomDocument = SyncBOMDocument.Factory.newInstance();
			SyncBOMType syncBomType = syncBomDocument.addNewSyncBOM();

			// Set the ReleaseID.
			syncBomType.setReleaseID( super.getReleaseId() );

			// Map the applicationArea..
			super.initializeApplicationArea(syncBomType.addNewApplicationArea(),
						"MBOM",
						"MBOM",
						ConfirmationCode.ON_ERROR.toString() );

			syncBomType.addNewDataArea();
			syncBomType.getDataArea().addNewBOM();
			syncBomType.getDataArea().addNewSync().addNewActionCriteria();
			return syncBomDocument;

		}
		else {
			return null;
		}
	}

	/**
	 * Maps the bom and its sub items to the SyncBom document.
	 * @param mappingActions contains mapping actions which determines how to map the bom.
	 * @param outboundBod contains the bod containing the bom details.
	 * @param evt event containing information about the bom created/updated.
	 * @param logPar log parameters.
	 */
	public void processEvent(MappingAction[] mappingActions, XmlObject outboundBod, SoluminaApplicationEvent evt, MessageLoggerParams logPar) {
		SyncBOMDocument syncBomDocument;
		syncBomDocument = ( SyncBOMDocument ) outboundBod;

		// With no mapping actions the document is left unmapped; setting the local variable to
		// null has no effect on the caller's bod.
		if ( mappingActions == null)
			syncBomDocument = null;
		else
			//Map the mapping action to the bod
			this.bomMapper.map(mappingActions,syncBomDocument);
	}

	/**
	 * @return the bomMapper
	 */
	public BomMapper getBomMapper() {
		return this.bomMapper;
	}

	/**
	 * @param bomMapper the bomMapper to set
	 */
	public void setBomMapper(BomMapper bomMapper) {
		this.bomMapper = bomMapper;
	}

}
