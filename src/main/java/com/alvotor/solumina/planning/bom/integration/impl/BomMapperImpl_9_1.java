/*
 * Converts between OAGIS 9 SyncBOM XML objects and the Bom domain model, in both directions.
 * Inbound, map(MappingAction[], Bom, List) walks the actions and settles each BOM-level add,
 * replace or change against the destination BOM, generating a number or marking existing items for
 * delete as needed. mapBom then copies status and document references and hands each incoming item
 * to bomItemMapper91; item-level actions go straight to that mapper. Outbound,
 * map(MappingAction[], SyncBOMDocument) writes an action expression, a header and the items into a
 * document whose BOM and ActionCriteria elements already exist. The collaborators are injected
 * through setters and must be set before any mapping call.
 */
package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.BOMItemReferenceDesignatorType;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemId;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.bom.integration.BomItemMapper;
import com.alvotor.solumina.planning.bom.integration.BomItemReferenceDesignatorMapper;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.impl.EngineeringChangeRequestImpl;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.BOMHeaderType;
import org.openapplications.oagis.x9.BOMItemDataType;
import org.openapplications.oagis.x9.BOMType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.StatusType;
import org.openapplications.oagis.x9.SyncBOMDocument;

/**
 * This mapper class is for 9.1 releas. Map SyncBomDocument in/outbound.
 */
public class BomMapperImpl_9_1 implements  BomMapper {

	/**
	 * Written as the header Type of every outbound BOM by mapOutboundBomHeader.
	 */
	static final String SYNC_BOM_TYPE = "MFG";
	/**
	 * Asked for a number under the key "BOM_NO_GEN" whenever an added or replaced BOM that is not
	 * yet in the database has a blank BOM number.
	 */
	private IAutoNumberGenerator bomNumberGenerator;
	// Child mappers
	protected BomItemMapper bomItemMapper91;
	protected BomItemReferenceDesignatorMapper bomItemRefDesMapper91;
	/**
	 * Receives every validation failure in this mapper, raised as a BIS error under a message key,
	 * sometimes with the BOM id as an argument.
	 */
	protected IMessage message;
	/**
	 * Lets getBomId climb from a nested header, item, reference designator or other element up to
	 * its enclosing BOMType.
	 */
	private IOAGIUtils oagiUtils;

	/**
	 * Holds no state of its own; all collaborators arrive through the setters below.
	 */
	public  BomMapperImpl_9_1() {
	}

	/**
	 * @see com.alvotor.solumina.planning.bom.integration.BomMapper#getBomId(com.alvotor.solumina.integration.common.MappingAction)
	 */
	public BomId getBomId( MappingAction mappingActions) {
		// The source can be the BOM itself or any element nested inside it, so each branch first
		// resolves the enclosing BOMType before the id is read from its header DocumentID.
		XmlObject sourceObject = (XmlObject) mappingActions
				.getSourceObject();
		BomId bomId = null;
		BOMType bomXml = null;
		String bomNumber = null;
		// Starts at the default so that a missing RevisionID keeps "N/A". mfgBomChg starts null
		// and is defaulted further down.
		String partChg = "N/A";
		String mfgBomChg = null;

		if ( sourceObject instanceof BOMType ) {
			bomXml = (BOMType) sourceObject;
		} else if ( sourceObject instanceof BOMHeaderType ) { // Headers
			BOMHeaderType bomHeaderXml = ( BOMHeaderType ) sourceObject;
			bomXml = ( BOMType ) oagiUtils.getRootNoun( bomHeaderXml,
					BOMType.class );
		} else if ( sourceObject instanceof BOMItemDataType ) { // Item data.
			BOMItemDataType bomItemXml = ( BOMItemDataType ) sourceObject;
			bomXml = ( BOMType ) oagiUtils.getRootNoun( bomItemXml,
					BOMType.class );
		} else if (sourceObject instanceof BOMItemReferenceDesignatorType ) { // ReferenceDesignator
			BOMItemReferenceDesignatorType bomItemRefDes = ( BOMItemReferenceDesignatorType ) sourceObject;
			bomXml = ( BOMType ) oagiUtils.getRootNoun( bomItemRefDes,
					BOMType.class );
		} else {
			// For any other element type the root noun is looked up. If it is not a BOMType an
			// error is raised, bomXml stays null and the method returns null.
			XmlObject rootNoun = oagiUtils.getRootNoun( sourceObject,
					BOMType.class );
			if ( rootNoun instanceof BOMType ) {
				bomXml = ( BOMType ) oagiUtils
						.getRootNoun( sourceObject, BOMType.class);
			} else {
				this.message.raiseBISError( "MFI_61925DCDEF7B4C1286419676C7B5F42B" );
			}
		}

		// A BomId is built only when header and DocumentID exist; without them the result is null.
		// bomNumber can still be null here if ID is absent.
		if ( bomXml != null && bomXml.getBOMHeader() != null &&
				bomXml.getBOMHeader().getDocumentID() != null ){
			if ( bomXml.getBOMHeader().getDocumentID().getID() != null)
				bomNumber = SoluminaUtils.toUpperCaseWithSpecialChars( bomXml.getBOMHeader().getDocumentID().getID().getStringValue() );
			if ( bomXml.getBOMHeader().getDocumentID().getRevisionID() != null )
				partChg = SoluminaUtils.toUpperCaseWithSpecialChars( bomXml.getBOMHeader().getDocumentID().getRevisionID().getStringValue() );
			if ( bomXml.getBOMHeader().getDocumentID().getVariationID() != null )
				mfgBomChg = SoluminaUtils.toUpperCaseWithSpecialChars( bomXml.getBOMHeader().getDocumentID().getVariationID().getStringValue() );

			// Covers elements that are present but empty. Example: ID "p1", no RevisionID and
			// VariationID "" give BomId(converted "p1", "N/A", "N/A").
			if ( StringUtils.isEmpty( partChg) )
				partChg = "N/A".toUpperCase();
			if ( StringUtils.isEmpty( mfgBomChg) )
				mfgBomChg = "N/A".toUpperCase();

			bomId = new BomId ( bomNumber, partChg,mfgBomChg );
		}

		return bomId;
	}

	/**
	 * Helper method
	 * @param bomXml -
	 * @return bomId
	 */
	protected BomId buildBomId(BOMType bomXml){
		BomId bomId = null;
		String bomNo = null;
		String partChg = null;
		String mfgBomChg = null;

		// Stricter than getBomId: a missing or empty DocumentID ID raises an error instead of
		// leaving the number null.
		if ( bomXml.getBOMHeader() != null && bomXml.getBOMHeader().getDocumentID() != null
				&& bomXml.getBOMHeader().getDocumentID().getID() != null			&& ! StringUtils.isEmpty( bomXml.getBOMHeader().getDocumentID().getID().getStringValue()) ){
			bomNo = SoluminaUtils.toUpperCaseWithSpecialChars( bomXml.getBOMHeader().getDocumentID().getID().getStringValue() );
		}   else {
			this.message.raiseBISError( "MFI_EFB096CDBB1A4592BD3350742814896C" );
		}

		// RevisionID is checked with isSetRevisionID plus emptiness, while VariationID below is
		// only null-checked; its empty value is defaulted by the checks further down.
		if ( bomXml.getBOMHeader().getDocumentID().isSetRevisionID() &&
				! StringUtils.isEmpty( bomXml.getBOMHeader().getDocumentID().getRevisionID().getStringValue() ) ) {
			partChg = SoluminaUtils.toUpperCaseWithSpecialChars( bomXml.getBOMHeader().getDocumentID().getRevisionID().getStringValue() );
		} else {
			partChg = "N/A".toUpperCase();
		}

		if ( bomXml.getBOMHeader().getDocumentID().getVariationID() == null ){
			mfgBomChg = "N/A".toUpperCase();
		} else {
			mfgBomChg = SoluminaUtils.toUpperCaseWithSpecialChars( bomXml.getBOMHeader().getDocumentID().getVariationID().getStringValue() );
		}

		// Catches a VariationID that is present but empty, and any converted value that comes back
		// empty.
		if ( StringUtils.isEmpty( partChg) )
			partChg = "N/A".toUpperCase();
		if ( StringUtils.isEmpty( mfgBomChg) )
			mfgBomChg = "N/A".toUpperCase();

		bomId = new BomId ( bomNo, partChg, mfgBomChg);
		return bomId;
	}

	/**
	 * @see com.alvotor.solumina.planning.bom.integration.BomMapper#getBomId(org.openapplications.oagis.x9.BOMType)
	 */
	public BomId getBomId(BOMType bomXml ) {
		// Delegates to buildBomId, so a missing or empty ID raises an error here rather than
		// yielding null.
		return buildBomId( bomXml );
	}

	/**
	 * @see com.alvotor.solumina.planning.bom.integration.BomMapper#map(com.alvotor.solumina.integration.common.MappingAction[], com.alvotor.solumina.planning.bom.Bom, java.util.List)
	 */
	public boolean map( MappingAction[] inboundActions, Bom destinationBom,
			List ecnList) throws Exception {

		// Set when any BOMType action is a delete. A delete triggers no mapping here; the caller
		// learns of it only through the return value.
		boolean isDelete = false;
		// Map the inbound Actions
		for ( int i = 0; i < inboundActions.length; i++ ) {
			MappingAction mappingAction = inboundActions[i];
			ActionCode actionCode = mappingAction.getActionCode();
			Object sourceObject = mappingAction.getSourceObject();
			// Actions with a null source are skipped entirely, including the external PLM number
			// step below.
			if ( sourceObject != null ) {
				if ( sourceObject instanceof BOMType ) {

					if ( actionCode.isDelete() ) {
						// We have a delete
						isDelete = true;

					}  else {

						// A REPLACE or CHANGE needs an existing destination BOM
						if ( ( actionCode.isReplace() || actionCode.isChange() )
								&& ( destinationBom == null ) ) {

							// Replace and change must act on an existing BOM; in this branch
							// mapBom is not reached for the action.
							this.message.raiseBISError("MFI_D990C40F5A564001B5BE48C17E946E3E");

						}
						else {
							// We know that there is a BOM we will map to, so only do this
							// check if we are adding
							if ( actionCode.isAdd() ) {
								// An ADD on a BOM already in the database is refused if it has
								// items. Otherwise it becomes a REPLACE, e.g. an ADD against an
								// existing BOM with zero items runs the replace block below.
								if ( destinationBom.existsInDataBase() ){
									// we have an ADD and a BOM already exists .. check for items, raise exception if one of them exists
									if ( destinationBom.getBomItems().length > 0 ) {
										this.message.raiseBISError( "MFI_2DCA810C22E04D93BA6CD0BB03F0BA7A", destinationBom.getBomId().toString() );
									} else {
										// There are no items in the existing BOM .. switch to REPLACE
										mappingAction.changeActionCode( ActionCode.REPLACE );
										// The local copy was read before the change, so it must be
										// updated too or the replace block would be skipped.
										actionCode = ActionCode.REPLACE;
									}

									// An existing BOM is expected to carry its number already;
									// none is generated for it.
									if ( StringUtils.isBlank( destinationBom.getBomId().getBomNo()) ){
										this.message.raiseBISError( "MFI_9DF1831A0FC14189B80123E6D96A7E81" );
									}

								} else {
									// A new BOM receives a generated number only if the caller
									// left it blank.
									if ( StringUtils.isBlank( destinationBom.getBomId().getBomNo()) )
										destinationBom.getBomId().setBomNo( this.bomNumberGenerator.generateNumberUsingAutoNumber( "BOM_NO_GEN" ) );
								}
							}

							// For a REPLACE on a stored BOM, every existing item and each of its
							// reference designators is marked DELETE, so that only the items
							// mapped from the incoming XML survive. A new BOM only needs a number.
							if ( actionCode.isReplace() ) {
								BomItem[] bomItemArray;
								if ( destinationBom.existsInDataBase()  ){
									// Get the existing items in the destination Bom and mark them for delete
									bomItemArray = destinationBom.getBomItems();
									for ( int j = 0 ; j < bomItemArray.length; j++ ) {
										BomItem bomItem = bomItemArray[j];
										// Set any RefDes
										BomItemReferenceDesignator [] bomItemReferenceDesignatorArray = bomItem.getBomItemRefDes();
										for (int j1=0; j1 < bomItemReferenceDesignatorArray.length; j1++) {
											BomItemReferenceDesignator bomItemReferenceDesignator = bomItemReferenceDesignatorArray[j1];
											//Action Code for DELETE ..
											bomItemReferenceDesignator.setActionCode( ActionCode.DELETE.toString() );
											bomItem.addBomItemRefDesToBomItem( bomItemReferenceDesignator );

										}

										//Action Code for DELETE ..
										bomItem.setActionCode( ActionCode.DELETE.toString() );

										destinationBom.addBomItemsToBom( bomItem );
										// Checked per item, so this is reached only when the
										// stored BOM has at least one item.
										if ( StringUtils.isBlank( destinationBom.getBomId().getBomNo()) ){
											throw new SoluminaApplicationException( destinationBom.getBomId().toString() + " Error getting Bom No." );
										}
									}

								} else {
									if ( StringUtils.isBlank( destinationBom.getBomId().getBomNo()) ) {
										destinationBom.getBomId().setBomNo( this.bomNumberGenerator.generateNumberUsingAutoNumber( "BOM_NO_GEN" ) );
									}
								}

							}


							// The returned BOM is kept so that the external PLM number step works
							// on the mapped result.
							destinationBom = mapBom( ( BOMType ) sourceObject, destinationBom, mappingAction, ecnList );

						}  // end else

					}

				} else {

					// if the bom no has not been generated yet .. generate one
					if ( ( actionCode.isReplace() || actionCode.isAdd() ) &&
						 ( ! destinationBom.existsInDataBase() ) &&
						 ( StringUtils.isBlank( destinationBom.getBomId().getBomNo()) ) ){
						// Header, item and reference designator actions skip mapBom; a new BOM
						// still needs a number before its items are mapped. destinationBom must
						// not be null on this path.
						destinationBom.getBomId().setBomNo( this.bomNumberGenerator.generateNumberUsingAutoNumber( "BOM_NO_GEN" ) );
					}

					bomItemMapper91.map(mappingAction, destinationBom );

				}

				// When no external PLM number is set, it defaults to item number, item revision
				// and mfgBomChg joined with no separator, e.g. "P100", "B", "N/A" give "P100BN/A".
				// A failure here does not stop the remaining actions.
				try {

					// check for external plm no and set it
					if ( StringUtils.isBlank( destinationBom.getExternalPlmNo() ) ){
						destinationBom.changeExternalPlmNo( destinationBom.getBomId().getPartId().getItemNumber() + destinationBom.getBomId().getPartId().getItemRevision() +
								destinationBom.getBomId().getMfgBomChg()  );

					}
				} catch ( Exception e ){
					// catch and swallow the error ..
				}

			}

		}

		// True only if a BOM-level delete was seen, even when other actions in the array mapped
		// data.
		return isDelete;
	}

	/**
	 * Map the details of the bomXml into the destination BomImpl
	 * @param bomXml - Incomming Bod.
	 * @param destinationBom - The destination
	 * @param mappingAction - The mapping action that has association to the XML.
	 * @return The BOM.
	 * @throws Exception -
	 */
	protected Bom mapBom(BOMType bomXml, Bom destinationBom, MappingAction mappingAction,
			List ecnList ) throws Exception{

		// Validates the BOM id in the XML
		buildBomId( bomXml );

		// The BomId built above is discarded; the call only enforces its validation. The
		// destination takes the action code as already adjusted by map, so a converted ADD arrives
		// here as REPLACE.
		ActionCode actionCode = mappingAction.getActionCode();
		destinationBom.setActionCode(actionCode.toString());

		List<StatusType> statusList = bomXml.getBOMHeader().getStatusList();
		// Only the first status entry, and only if it has a Code, sets the manufacturing BOM
		// status; any further entries are ignored.
		if ( statusList  != null && statusList.size() > 0
				&& statusList.get( 0 ) != null && statusList.get( 0 ).isSetCode() ){
			destinationBom.changeManufacturingBomStatus( SoluminaUtils.toUpperCaseWithSpecialChars( statusList.get( 0 ).getCode().getStringValue() ) );
		}

		// Document References
		List ecnDocsList = bomXml.getBOMHeader().getDocumentReferenceList();
		// Each document reference becomes a new change request appended to the caller's list;
		// nothing is deduplicated against entries already there.
		if ( ecnDocsList != null && ecnDocsList.size() > 0 ) {
			for ( int i = 0 ; i < ecnDocsList.size(); i++ ) {
				DocumentReferenceType docRefType = ( DocumentReferenceType ) ecnDocsList.get( i );
				// Each reference is expected to carry a DocumentID with an ID.
				String changeNo = docRefType.getDocumentID().getID().getStringValue();
				String changeType = "";
				if ( docRefType.getType() != null )
					changeType = docRefType.getType().getStringValue();

				// A reference with no Type, or an empty one, is recorded as type "ECN".
				if ( StringUtils.isEmpty( changeType ) )
					changeType = "ECN";

				// Create the ChangeRequestId
				ChangeRequestID changeRequestID = new ChangeRequestID( changeNo );
				EngineeringChangeRequest ecn = new EngineeringChangeRequestImpl( changeRequestID );
				ecn.changeChangeType( changeType );

				ecnList.add( ecn );
			}
		}


		// There is no action code in the Document Reference ..


		//Map Bom Items
		if ( ( actionCode.isAdd() || actionCode.isReplace() || actionCode.isChange() )
				&& bomXml.getBOMItemDataList() != null
				&& !bomXml.getBOMItemDataList().isEmpty() ) {

			BOMItemDataType bomItem;
			BomItem destinationItem;
			ActionCode itemActionCode;

			// The per-item action is chosen by whether the item id is already in the BOM, not by
			// the BOM action. After a REPLACE, items that were just marked DELETE are found and
			// remapped as REPLACE, while unknown ids are mapped as ADD.
			Iterator iterator = bomXml.getBOMItemDataList().iterator();
			while (iterator.hasNext()) {

		        bomItem = (BOMItemDataType) iterator.next();

		        BomItemId bomItemId = this.bomItemMapper91.getBomItemId( bomItem );
		        destinationItem = destinationBom.findItemInBom( bomItemId );

		        itemActionCode = null;

		        if ( destinationItem != null ) {
		        	//if item exists then set replace
		        	itemActionCode = ActionCode.REPLACE;

		        }
		        else {
		        	//if item dosent exists then set ADD
		        	itemActionCode = ActionCode.ADD;
		        }

		        //Map the BomItems
		        MappingAction itemAction = new MappingAction( itemActionCode, bomItem );
	        	//Call the Item mapper
		        this.bomItemMapper91.map( itemAction, destinationBom );

		    }
		}

		return destinationBom;

	}

	/**
	 * @see com.alvotor.solumina.planning.bom.integration.BomMapper#map(com.alvotor.solumina.integration.common.MappingAction[], org.openapplications.oagis.x9.SyncBOMDocument)
	 */
	public void map( MappingAction [] outboundActions, SyncBOMDocument destinationDocument ) {
		// Every action writes into the same document and into the BOM element at index 0, so
		// several actions add to one BOM element. The document must already hold a BOM element and
		// a Sync with one ActionCriteria.
		for (int i=0; i < outboundActions.length; i++) {
			MappingAction mbomAction = outboundActions[i];
			ActionCode actionCode = mbomAction.getActionCode();
			Bom bom = (Bom) mbomAction.getSourceObject();
			if ( bom == null   ){
				// A mapping action without a Bom source raises an error.
				this.message.raiseBISError("MFI_D73DC9A4C37F48109C626D5711E06075");
			}

			// Set the action code in the destinationDocument
			setActionCode( actionCode, bom, destinationDocument );

			// Get the mbomType
			BOMType bomType = destinationDocument.getSyncBOM().getDataArea().getBOMArray( 0 );

			// Add the header information ..
			mapOutboundBomHeader( bomType, bom );

			// check for the action code of delete
			if ( ! actionCode.isDelete() ){
				// Map the bom items

				BomItem[] bomItermArray = bom.getBomItems();
				for ( int k = 0; k < bomItermArray.length; k++ ) {
					// One new BOMItemData element per domain item, filled in by the item mapper.
					BOMItemDataType bomItemDataType = bomType.addNewBOMItemData();
					this.bomItemMapper91.mapBOMItemType( bomItemDataType, bomItermArray[k] );

				}

			}

		}
	}

	/**
	 * Set the action code for the outbound BOD.
	 * @param actionCode -
	 * @param bom -
	 */
	protected void setActionCode(ActionCode actionCode, Bom bom, SyncBOMDocument destinationDocument) {
		// Set the action Code
		String actionEx = null;

		// Selects the BOM by the same three values that mapOutboundBomHeader writes, e.g. "P100",
		// "B", "N/A" give /SyncBOM/DataArea/BOM[BOMHeader/DocumentID[ID='P100' and RevisionID='B'
		// and VariationID='N/A']].
		actionEx = "/SyncBOM/DataArea/BOM[BOMHeader/DocumentID[ID='"
				+ bom.getBomId().getPartId().getItemNumber()
				+ "' and RevisionID='"
				+ bom.getBomId().getPartId().getItemRevision()
				+ "' and VariationID='" + bom.getBomId().getMfgBomChg() + "']]";

		// Each call adds another expression to the first ActionCriteria instead of replacing an
		// earlier one.
		ActionExpressionType actionExpression = destinationDocument.getSyncBOM()
				.getDataArea().getSync().getActionCriteriaArray(0)
				.addNewActionExpression();
		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);
	}


	/**
	 * Map bom header
	 * @param bomType - Bom Type
	 * @param bom - Bom
	 */
	public void mapOutboundBomHeader( BOMType bomType, Bom bom ){
		// The DocumentID carries the part item number and revision, not the BOM number, matching
		// the selector built in setActionCode.
		BOMHeaderType bomHeaderType = bomType.addNewBOMHeader();
		DocumentIDType documentIdType = bomHeaderType.addNewDocumentID();
		documentIdType.addNewID()
				.setStringValue(bom.getBomId().getPartId().getItemNumber());
		documentIdType.addNewRevisionID().setStringValue(
				bom.getBomId().getPartId().getItemRevision());
		documentIdType.addNewVariationID().setStringValue(bom.getBomId().getMfgBomChg());

		// Status is written only when the BOM has one; a null status leaves the element out.
		if ( bom.getManufacturingBomStatus() != null )
			bomHeaderType.addNewStatus().addNewCode().setStringValue(bom.getManufacturingBomStatus());

		bomHeaderType.addNewType().setStringValue( SYNC_BOM_TYPE );
	}

	/**
	 * @return the bomNumberGenerator
	 */
	public IAutoNumberGenerator getBomNumberGenerator() {
		return bomNumberGenerator;
	}

	/**
	 * @param bomNumberGenerator
	 *            the bomNumberGenerator to set
	 */
	public void setBomNumberGenerator(IAutoNumberGenerator bomNumberGenerator) {
		this.bomNumberGenerator = bomNumberGenerator;
	}

	/**
	 * @return the bomItemMapper
	 */
	public BomItemMapper getBomItemMapper91() {
		return bomItemMapper91;
	}

	/**
	 * @param bomItemMapper
	 *            the bomItemMapper to set
	 */
	public void setBomItemMapper91(BomItemMapper bomItemMapper) {
		this.bomItemMapper91 = bomItemMapper;
	}

	/**
	 * @return the bomItemRefDesMapper
	 */
	public BomItemReferenceDesignatorMapper getBomItemRefDesMapper91() {
		return bomItemRefDesMapper91;
	}

	/**
	 * @param bomItemRefDesMapper
	 *            the bomItemRefDesMapper to set
	 */
	public void setBomItemRefDesMapper91(
			BomItemReferenceDesignatorMapper bomItemRefDesMapper) {
		this.bomItemRefDesMapper91 = bomItemRefDesMapper;
	}

	/**
	 * @see com.alvotor.solumina.planning.bom.integration.BomMapper#mapBomOption(com.alvotor.solumina.integration.common.MappingAction, com.alvotor.solumina.planning.bom.Bom)
	 */
	public void mapBomOption(MappingAction mappingAction, Bom destinationBom)
			throws Exception {

	}



	/**
	 * @see com.alvotor.solumina.planning.bom.integration.BomMapper#setMessage(com.alvotor.solumina.sfcore.application.IMessage)
	 */
	public void setMessage( IMessage message ){
		this.message = message;
	}

	public void mapBomHeaderItemData(Bom destinationBom,
			BOMItemDataType bomHeaderItemData) throws Exception {
		//do nothing ..
	}

	/**
	 * @param oagiUtils the oagiUtils to set
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		// Needed by getBomId(MappingAction) whenever the source is not the BOMType itself.
		this.oagiUtils = oagiUtils;
	}
}
