/*
 * Converts item data between OAGIS item-master XML (XmlBeans types) and the Item domain model, in
 * both directions. Inbound, map(actions, part, ecnList) handles each MappingAction by the type of
 * its source. A whole ItemMaster goes through mapItemheader, which fills header fields,
 * specifications, costs, status, alternates and UCFs, and its ItemLocations are queued and handed
 * to programDetailsMapper in one batch at the end. Outbound, map(actions, document) writes an
 * action expression and an ItemMaster per action, and mapOutboundItemMaster fills header,
 * specifications, costs, attachments, user area and program details. The message and oagiUtils
 * collaborators start null and must be set through their setters before any mapping call.
 */
package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.admin.bis.BISAdminUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectImpl;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.oagis.AttachmentUserAreaDocument;
import com.alvotor.solumina.oagis.AttachmentUserAreaType;
import com.alvotor.solumina.oagis.ItemLocationUserAreaDocument;
import com.alvotor.solumina.oagis.ItemLocationUserAreaType;
import com.alvotor.solumina.oagis.ItemMasterHeaderUserAreaDocument;
import com.alvotor.solumina.oagis.ItemMasterHeaderUserAreaType;
import com.alvotor.solumina.oagis.OptionalDataCollectionIndicatorType;
import com.alvotor.solumina.oagis.UserConfigurableDateTimeType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.UserConfigurableIdentifierType;
import com.alvotor.solumina.oagis.UserConfigurableNumberType;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.impl.EngineeringChangeRequestImpl;
import com.alvotor.solumina.planning.item.AlternateItem;
import com.alvotor.solumina.planning.item.AlternateItemId;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemDetail;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.planning.item.integration.ProgramDetailsMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.program.ProgramId;
import com.alvotor.solumina.systemadmin.unitofmeasure.UnitOfMeasureId;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.AmountType;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.ItemHeaderType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemLocationType;
import org.openapplications.oagis.x9.ItemMasterType;
import org.openapplications.oagis.x9.ItemValueType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.OpenAttachmentType;
import org.openapplications.oagis.x9.PriceABIEType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SequencedIDType;
import org.openapplications.oagis.x9.SequencedIDsType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.StatusType;
import org.openapplications.oagis.x9.SyncItemMasterDocument;

/**
 * <p>
 * Mapping bettween domain and request data corresponding to item is done in this class. This class has overridden methods methods
 * which can map from request to domain(mainly from OAGI to Part idoc) and
 * from domain type to request type(mainly from Part idoc to OAGI).
 * <p>
 * 
 * 
 */

public class ItemMapperImpl implements ItemMapper {
    /**
     * Action-level marker passed to programDetailsMapper and to mapAlternateParts. At this level
     * mapAlternateParts reports adding an alternate that already exists and changing or deleting
     * one that does not; the "PART" level used for header user-area alternates skips those checks.
     */
    private static final String DETAIL = "DETAIL";
    /**
     * Only used to log a failed clob-to-string conversion while building attachment notes; mapping
     * carries on after the log entry.
     */
    Log logger = LogFactory.getLog(this.getClass());

	/**
	 * Every validation failure in this class is reported through message.raiseBISError. The field
	 * stays null until setMessage is called, so it must be wired before any map call that can
	 * reach a validation.
	 */
	private IMessage message = null;

	/**
	 * Provides root-noun lookup, user-area extraction and creation, UCF parsing, duration
	 * conversion and the add-UCF helpers used in both directions; it is set through setOagiUtils
	 * and is null until then.
	 */
	private IOAGIUtils oagiUtils;
    /**
     * Revision used by getPartId when the incoming ItemID has no RevisionID or an empty one, so an
     * item sent without a revision is keyed as its number plus "N/A".
     */
    static final String DEFAULT_PART_CHANGE = "N/A";
    /**
     * Item type assumed when the header carries no Type. It is also the one type whose missing
     * storage UOM is left unset instead of defaulting to "EA".
     */
    static final String DEFAULT_ITEM_TYPE = "PART";
    static final String DEFAULT_ITEM_SUBTYPE = "N/A";
    static final String AVG_LABOR_COST_PERUNIT = "AverageLaborCostPerUnit";
    static final String AVG_PURCHASE_PRICE_PERUNIT = "AveragePurchasePricePerUnit";
    static final String AVG_MATERIAL_COST_PERUNIT = "AverageMaterialCostPerUnit";
    /**
     * Classification names; setAliasForObjectClassiferUCFVchFields compares the attachment
     * classification against these same literal values to choose drawing, process-spec or 3D-model
     * aliases.
     */
    static final String DRAWINGS = "Drawings";
    static final String PROCESS_SPECS = "Process Specs";
    static final String THREE_D_MODELS = "3D Models";

	/**
	 * Default program-detail mapper, replaceable through setProgramDetailsMapper. It gets single
	 * ItemLocation actions as they arrive, and the ItemLocations cascaded from an added or
	 * replaced ItemMaster in one batch after the action loop.
	 */
	ProgramDetailsMapper programDetailsMapper = new ProgramDetailsMapperImpl();

   /**
    * Formats converted UCF dates as month/day/year with a 24-hour time, so they can be compared as
    * text with the fixed empty-date timestamp. Item and alternate-item date mapping share it as
    * instance state.
    */
   SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

	/**
	 * Resolves the item key from an ItemMasterType, or from any node that oagiUtils can trace back
	 * to its ItemMasterType root noun, such as an ItemLocationType. It always reads the first
	 * ItemID of the master header. A header without an ItemID triggers the caught index error and
	 * an error report; if raiseBISError returns, itemID stays null and getPartId yields null.
	 */
	@Override
	public ItemId getItemId(final XmlObject xmlObject) throws MappingException {
		ItemId partId = null;
        ItemIDType itemID = null;
        try {
            if (xmlObject instanceof ItemMasterType) {
                itemID = ((ItemMasterType) xmlObject).getItemMasterHeader().getItemIDArray(0);
            } else {
                // For a nested node the enclosing ItemMaster comes from oagiUtils.getRootNoun, so
                // an ItemLocation reports the key of the master that holds it, not any identifier
                // inside the location itself.
                ItemMasterType itemMaster = (ItemMasterType) oagiUtils.getRootNoun(xmlObject, ItemMasterType.class);
                itemID = itemMaster.getItemMasterHeader().getItemIDArray(0);
            }
        }
		catch (final ArrayIndexOutOfBoundsException e) {
			message.raiseBISError("MFI_A001EEFABD5B45368295B5AE7A705597");
		}
		// getPartId does the normalising and defaulting; a null itemID gives a null result here.
		partId = getPartId(itemID);
        return partId;
    	
    }

	/**
	 * Builds the ItemId key from an OAGIS ItemID, passing both number and revision through
	 * SoluminaUtils.toUpperCaseWithSpecialChars. A null ItemID returns null, which
	 * mapAlternateParts reports as an error. The resulting pair is compared against destination
	 * parts in map and used to build AlternateItemId keys.
	 */
	@Override
	public ItemId getPartId(final ItemIDType itemID) {
    	
    	ItemId partId = null;
		String partNumber = null;
		String partChange = null;
		if (itemID != null) {
			// Only the number is trimmed: an ID of " AB-1 " is normalised from "AB-1", while a
			// revision with surrounding spaces keeps them.
			partNumber = SoluminaUtils.toUpperCaseWithSpecialChars(itemID.getID().getStringValue().trim());
			// A missing RevisionID element and an empty revision string both become "N/A". A
			// revision made only of spaces is not empty for StringUtils.isEmpty and passes through
			// unchanged.
			if (itemID.getRevisionID() == null) {
				partChange = DEFAULT_PART_CHANGE;
			} else if (StringUtils.isEmpty(itemID.getRevisionID().getStringValue())) {
				partChange = DEFAULT_PART_CHANGE;
        } else {
				partChange =
						SoluminaUtils
						.toUpperCaseWithSpecialChars(itemID.getRevisionID().getStringValue());
        }
			partId = new ItemId(partNumber, partChange);
        }
        return partId;
    }

	/**
	 * Applies inbound actions to one destination part and returns true if any ItemMaster action
	 * was a delete; removing the part is left to the caller. A whole ItemMaster goes through
	 * mapItemheader, an ItemHeader is mapped only on Change, an ItemLocation goes straight to
	 * programDetailsMapper, and any other source is treated as an alternate item. Change requests
	 * found in document references are appended to ecnList. The part must be an ItemDescMasterAll,
	 * since several steps cast to it.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean map(final MappingAction[] actions, Item destinationPart, final List ecnList)
			throws Exception {
        boolean wasDeleted = false;
		destinationPart = (ItemDescMasterAll) destinationPart;
		((ItemDescMasterAll) destinationPart).setUserField("updateTimeStampFlag", "N");
		// Collects ItemLocations of added or replaced ItemMasters. They are mapped after the loop,
		// so program details see the header as left by every action in the batch.
		List<MappingAction> cascadingActions = new ArrayList<MappingAction>();
		for (int i = 0; i < actions.length; i++) {
            MappingAction partAction = actions[i];
			// actionCode is a local copy that the branches below may rewrite. The code stored on
			// the action object is changed separately, and the two can end up different.
			ActionCode actionCode = partAction.getActionCode();
            Object sourceObject = partAction.getSourceObject();
			if (sourceObject instanceof ItemMasterType) {
				ItemMasterType itemMaster = (ItemMasterType) sourceObject;
				// A delete only sets the return flag. The non-delete branch below is skipped, but
				// the external-incomplete and timestamp updates that follow it still run.
				if (actionCode.isDelete()) {
                    wasDeleted = true;
                }
				if (!actionCode.isDelete()) {
					// A Change for a part that has no database id has nothing to update, so it
					// becomes an Add. The change is made both on the action object, where the
					// caller and the cascaded locations see it, and in the local code.
					if (actionCode.isChange() && StringUtils.isEmpty(destinationPart.getDatabaseItemId())) {
						actions[i].changeActionCode(ActionCode.ADD);
						actionCode = ActionCode.ADD;
					}
					// Set when the part already exists but carries the external-incomplete flag;
					// such an Add completes the part as a Replace instead of being reported as
					// already existing.
					boolean externIncompletePart = false;
					if (actionCode.isAdd()) {
						// Example: part AB-1/B is loaded with an item id and external-incomplete
						// true, and an Add arrives. The local code becomes REPLACE, the obsolete
						// flag is cleared, and the existence check below is skipped.
						if (StringUtils.isNotEmpty(destinationPart.getItemId()) &&
								destinationPart.getExternalIncompleteFlag()) {
							// Only the local code changes here. The action object keeps ADD, so
							// ItemLocations cascaded below are still sent with ADD while the
							// header is mapped as REPLACE.
							actionCode = ActionCode.REPLACE;
	    					destinationPart.changeobsoleteRecordFlag(false);
	    					externIncompletePart = true;
                        }
	    				// An Add for an obsolete part revives it: the flag is cleared and the
	    				// action object is switched to REPLACE. The local code stays ADD, so the
	    				// header is mapped as an Add while cascaded locations go out as REPLACE.
	    				if (destinationPart.isObsolete()) {
	    					destinationPart.changeobsoleteRecordFlag(new Boolean(false));
							actions[i].changeActionCode(ActionCode.REPLACE);
						} else if (StringUtils.isNotEmpty(destinationPart.getDatabaseItemId())
	    		    			&& !externIncompletePart) {
	    					message.raiseBISError("MFI_B5FF444FE75446EE89E911395C9C7883",
								destinationPart.getItemID().toString());
    		    		}
                    }

                    // Runs for every non-delete ItemMaster action with the possibly rewritten
                    // local code. It fills header fields, specifications, costs, status, user area
                    // and UCFs, and appends change requests to ecnList.
                    mapItemheader(itemMaster, destinationPart, actionCode, ecnList);

					// Only Add and Replace, judged by the local code, look at locations; a Change
					// of a whole ItemMaster leaves program details as they are.
					if (actionCode.isAdd() || actionCode.isReplace()) {
						ItemId parentPartId = null;
						if (itemMaster.getItemLocationList() != null
								&& !itemMaster.getItemLocationList().isEmpty()) {
							Iterator iterator = itemMaster.getItemLocationList().iterator();
                            while (iterator.hasNext()) {
								ItemLocationType locations = (ItemLocationType) iterator.next();
								// getItemId on a location resolves its enclosing master, so this
								// compares that master's first ItemID with the destination part.
								// The location is queued only when both number and revision match.
								parentPartId = getItemId(locations);

								if (SoluminaUtils.stringEquals(destinationPart.getItemID().getItemNumber(),
										parentPartId.getItemNumber()) &&
										SoluminaUtils.stringEquals(destinationPart.getItemID()
												.getItemRevision(), parentPartId.getItemRevision())) {
									ItemLocationType itemLocationType =
											locations;

                                    // Each queued action takes the code currently stored on the
                                    // action object, not the local code. The Change-to-Add and
                                    // obsolete-to-Replace rewrites made above are therefore
                                    // carried into program-detail mapping.
                                    MappingAction cascade = new MappingAction(partAction.getActionCode(),
                                            itemLocationType);
                                    cascadingActions.add(cascade);
                                }
                            }

						} else if (actionCode.isReplace()) {
							ItemDetail[] details = destinationPart.getItemDetails();
                            for (int j = 0; j < details.length; j++) {
                                ItemDetail detail = details[j];
								// The cast assumes every detail returned by the part is an
								// ItemProgramDetail.
								ItemProgramDetail programDetail = (ItemProgramDetail) detail;
								if (!detail.getProgram().equals(ProgramId.ANY)){
									destinationPart.removeItemDetail(detail.getProgram());
								} else if (!programDetail.getWorkLocDef().getWorkLocationId()
										.equals(WorkLocationId.ANY)){
									destinationPart.removeItemDetail(programDetail.getWorkLocDef()
												.getWorkLocationId());
								}
                        }

                    }
					}

				}
				((ItemDescMasterAll) destinationPart).setExternalIncompleteFlag(false);
				((ItemDescMasterAll) destinationPart).setUserField("updateTimeStampFlag", "Y");

			} else if (sourceObject instanceof ItemHeaderType) {
				// Any code other than Add on a bare ItemHeader needs the part to be in the
				// database; otherwise number and revision are reported. Only Change then maps
				// fields, so Add, Replace and Delete on a header change nothing here.
				ItemHeaderType itemHeader = (ItemHeaderType) sourceObject;
				if (!actionCode.isAdd()) {
					if (destinationPart.getDatabaseItemId() == null
							|| StringUtils.isBlank(destinationPart.getDatabaseItemId())) {
						message.raiseBISError("MFI_12A8B06893A4422DA9FFB8ACDA207AE2", destinationPart
								.getItemID().getItemNumber(), destinationPart.getItemID()
								.getItemRevision());
					}
				}
				if (actionCode.isChange()) {
					// The header is mapped with Change semantics, so fields the header omits keep
					// their current values and no reset happens.
					mapItemheader(itemHeader, destinationPart, actionCode, ecnList);
					((ItemDescMasterAll) destinationPart).setUserField("updateTimeStampFlag", "Y");

				}
			} else if (sourceObject instanceof ItemLocationType) {
				// A standalone ItemLocation needs an existing part for every action code, Add
				// included, because it only adds detail to an item that is already stored.
				if (destinationPart.getDatabaseItemId() == null
						|| StringUtils.isBlank(destinationPart.getDatabaseItemId())) {
					message.raiseBISError("MFI_12A8B06893A4422DA9FFB8ACDA207AE2", destinationPart
							.getItemID().getItemNumber(), destinationPart.getItemID()
							.getItemRevision());
				}
                ItemLocationType itemDetail = (ItemLocationType) sourceObject;
				// Mapped at once at DETAIL level, unlike locations inside an ItemMaster, which
				// wait for the cascade. The sourceObject user field then records that a location
				// was the source.
				programDetailsMapper.map(itemDetail, destinationPart, actionCode, DETAIL);
				((ItemDescMasterAll) destinationPart).setUserField("sourceObject", "ItemLocationType");

			}

			else {
				// Any remaining source is taken to be an alternate item. For a part not yet in the
				// database, type and subtype are taken from the enclosing ItemHeader, so a part
				// created through an alternate action still gets them. An empty Type keeps the
				// current type.
				if (StringUtils.isEmpty(destinationPart.getDatabaseItemId())
						&& (sourceObject instanceof AlternateItemType)) {
					// The source must be an XmlObject nested in an ItemHeader for the root-noun
					// lookup to succeed.
					ItemHeaderType parentItemHeaderType =
                            (ItemHeaderType) oagiUtils.getRootNoun((XmlObject) sourceObject,
                                    ItemHeaderType.class);
					if (parentItemHeaderType.isSetType()
							&& StringUtils.isNotEmpty(parentItemHeaderType.getType().getStringValue())) {
						destinationPart.changeItemType(parentItemHeaderType.getType().getStringValue());
                    }
					mapItemSubType(destinationPart, parentItemHeaderType);

                }
				// copy().changeType reinterprets a copy of the element as AlternateItemType. The
				// source XML is left untouched, and the cast holds for any element whose content
				// fits the alternate-item schema.
				AlternateItemType convertedObject =
                        (AlternateItemType) ((XmlObject) sourceObject).copy().changeType(
                                AlternateItemType.type);
				AlternateItemType alternateItem = convertedObject;
				// Mapped at DETAIL level so the existence checks apply; the returned alternate id
				// is not needed on this path.
				mapAlternateParts(destinationPart, actionCode, alternateItem, DETAIL);
            }
        }
		// Runs once, after every action has been applied, with the cascaded locations in the order
		// they were queued.
		if (cascadingActions.size() > 0) {
            programDetailsMapper.map(cascadingActions.toArray(new MappingAction[cascadingActions
                    .size()]), destinationPart);

        }
		return wasDeleted;
    }
	
	/**
	 * <p>
	 * Resets all the item header fields of ItemMasterInfo to null/false
	 * </p>
	 * 
	 * @param parent
	 */
	protected void resetItemMasterHeader(final Item parent) {
		// Called only for Replace, before remapping, so any header field the replacing message
		// omits ends up cleared instead of keeping its old value. Item type, phantom/kit flag,
		// make/buy flags and costs are not touched here; mapItemheader writes type and costs on
		// every call anyway.
		parent.changeTitle(null);

		// The item-level stock UOM is cleared here, but mapItemheader then sets both the item and
		// the detail UOM, so neither keeps an old value.
		parent.changeItemSubtype(null);
		parent.changeStockUom(null);
		parent.changeParentEngineeringPartNumber(null);
		parent.changeParentEngineeringPartChange(null);
        // The standard part flag becomes false, not null, so a replaced part reads as non-standard
        // unless the user area sets the indicator again.
        parent.changeStandardPartFlag(false);

        // reset the work order / component serial and lot flags and the expire flag of the item detail
		parent.getItemDetail().changeWorkOrderSerialFlag(false);
		parent.getItemDetail().changeWorkOrderLotFlag(false);
		parent.getItemDetail().changeComponentSerialFlag(false);
		parent.getItemDetail().changeComponentLotFlag(false);

		// Expire and spool flags become false. They only turn true again if the message carries
		// the expiration code or the spool indicator.
		parent.getItemDetail().changeExpireFlag(false);
		parent.getItemDetail().changeSpoolFlag(false);
        // Optional Data Collection fields
		parent.getItemDetail().changeOptionalDataCollectionFlag1(false);
		parent.getItemDetail().changeOptionalDataCollectionFlag2(false);
		parent.getItemDetail().changeOptionalDataCollectionFlag3(false);
		parent.getItemDetail().changeOptionalDataCollectionFlag4(false);
		
		// User Area Fields to nulls

		parent.changeItemVarChar1(null);
		parent.changeItemVarChar2(null);
		parent.changeItemVarChar3(null);
		parent.changeItemVarChar4(null);
		parent.changeItemVarChar5(null);
		parent.changeItemVarChar6(null);
		parent.changeItemVarChar7(null);
		parent.changeItemVarChar8(null);
		parent.changeItemVarChar9(null);
		parent.changeItemVarChar10(null);
		parent.changeItemVarChar11(null);
		parent.changeItemVarChar12(null);
		parent.changeItemVarChar13(null);
		parent.changeItemVarChar14(null);
		parent.changeItemVarChar15(null);
		// Flags, numbers and dates are cleared to null like the varchars, so after a Replace the
		// UCF setters leave only the fields present in the message.
		parent.changeItemFlag1(null);
		parent.changeItemFlag2(null);
		parent.changeItemFlag3(null);
		parent.changeItemFlag4(null);
		parent.changeItemFlag5(null);
		parent.changeItemNumber1(null);
		parent.changeItemNumber2(null);
		parent.changeItemNumber3(null);
		parent.changeItemNumber4(null);
		parent.changeItemNumber5(null);
		parent.changeItemDate1(null);
		parent.changeItemDate2(null);
		parent.changeItemDate3(null);
		parent.changeItemDate4(null);
		parent.changeItemDate5(null);
		// These five long text fields receive ItemText1 to ItemText5 in setItemUCFTexts. That
		// setter does nothing for a missing key, so this reset is the only way a Replace clears
		// them.
		parent.changeUcfItemVch2551(null);
		parent.changeUcfItemVch2552(null);
		parent.changeUcfItemVch2553(null);
		parent.changeUcfItemVch40001(null);
		parent.changeUcfItemVch40002(null);

	}

	/**
	 * Map ItemMaster and ItemHeader field from request to ItemMasterInfo data
	 * 
	 * @param objectType
	 * @param parent
	 * @param actionCode
	 * @param ecnList
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected void mapItemheader(final Object objectType, final Item parent, final ActionCode actionCode, final List ecnList)
			throws Exception {

        // Holds the header to map: the ItemMasterHeader of a whole ItemMaster, or else the object
        // itself, which must then be an ItemHeaderType.
        ItemHeaderType itemHeader = null;
        // externalPlmNo is built from item number and revision
		parent.changeExternalPlmNo(parent.getItemID().getItemNumber() + parent.getItemID().getItemRevision());
		// Starts empty on every call and collects the alternate ids mapped from the header user
		// area. mapItemMasterHeaderUserAreaAlternateItems then removes every other alternate from
		// the part.
		List existingAlternateParts = new ArrayList();

		if (objectType instanceof ItemMasterType) {

			ItemMasterType itemMasterType = (ItemMasterType) objectType;
			itemHeader = itemMasterType.getItemMasterHeader();

		} else {

			itemHeader = (ItemHeaderType) objectType;

		}
		if (actionCode.isReplace()) {
            // REPLACE clears the header fields before mapping them again
			resetItemMasterHeader(parent);
		}
        // Without a Type element the item is treated as a PART.
        String itemType = DEFAULT_ITEM_TYPE;
		if (itemHeader.isSetType()) {

			itemType = itemHeader.getType().getStringValue();
        }
		// A part already in the database cannot change type. The comparison ignores case, so
		// "part" against a stored "PART" passes and nothing is written. A different type is
		// reported with the number, revision, old type and new type.
		if (StringUtils.isNotEmpty(parent.getDatabaseItemId()) && ! StringUtils.equalsIgnoreCase(parent.getItemType(), itemType)) {
			message.raiseBISError("MFI_4441C14C5F4F4DEA996D21B001C5BB6F", parent.getItemID().getItemNumber(), parent.getItemID().getItemRevision(), parent.getItemType(), itemType);
		}
		else {
			parent.changeItemType(itemType);
		}
		
		// The title comes from the first untyped description and the subtype from the first
		// classification code. Both keep their current values when absent, which after a Replace
		// reset means null.
		mapItemTitle(parent, itemHeader.getDescriptionList());
		mapItemSubType(parent, itemHeader);

		// for later use:
		parent.setUserField("ACTION_CODE", actionCode.toString());

		// Mapping Specifications
		mapItemHeaderSpecificationArray(parent, actionCode, itemHeader);
		// Reads the ACTION_CODE user field assigned just above to decide whether attachments are
		// remapped, so it must stay after that assignment.
		mapDocumentReferenceList(parent, ecnList, itemHeader);
		// Only the day component of the duration is used: a lead time of five days and twelve
		// hours is stored as 5.
		if (itemHeader.isSetLeadTimeDuration()) {
            int leadTimeDuration = itemHeader.getLeadTimeDuration().getDay();
            parent.setAvgOrderLeadTimeDays(ConversionUtils.toBigDecimal(leadTimeDuration));
        }
		String uom = null;
		if (itemHeader.isSetStorageUOMCode()) {
            uom = itemHeader.getStorageUOMCode().getStringValue();
        }
        // Only PART keeps an absent UOM as sent; any other type gets "EA". The equals check is
        // case-sensitive, so a type sent as "part" does not count as PART here and also gets "EA".
        if (!DEFAULT_ITEM_TYPE.equals(itemType) && StringUtils.isEmpty(uom)) {
            uom = StringUtils.defaultIfEmpty(uom, "EA"); // default to "EA"
        }
        // The same UOM string goes to the item, wrapped in a UnitOfMeasureId, and to the item
        // detail. Both carry the same value, null included for a PART sent without one.
        parent.changeStockUom(new UnitOfMeasureId(uom));
		parent.getItemDetail().changeStockUom(uom);

		// Must run after mapItemHeaderSpecificationArray, because the MakeBuy specification sets
		// the make and buy flags that decide which costs are allowed or defaulted.
		mapMakeBuyFlagRelatedInfo(parent, itemHeader);
		mapWorkOrderSerialLotFlag(parent, itemHeader);

		// The expire flag changes only when the code element is present, parsed by
		// ConversionUtils.getBooleanValue under the field name. Otherwise it keeps its value,
		// which is false after a Replace reset.
		if (itemHeader.isSetExpirationControlCode()) {
			parent.getItemDetail().changeExpireFlag(
					ConversionUtils.getBooleanValue("ExpirationControlCode",
							itemHeader.getExpirationControlCode().getStringValue()));
		}

		// Status comes after the cost and flag steps. The user area, with alternates and UCFs, is
		// mapped last.
		mapItemStatusAndObsoleteFlag(parent, actionCode, itemHeader);
		mapItemHeaderUserArea(parent, actionCode, itemHeader, existingAlternateParts);
    }
	
	/**
	 * Maps the EDM Item Subtype field
	 * 
	 * @param parent
	 * @param itemHeader
	 */
	@SuppressWarnings("unchecked")
	protected void mapItemSubType(final Item parent, final ItemHeaderType itemHeader) {
		// The subtype comes from the first code of the first Classification only; later
		// classifications or codes are ignored. With no usable code the subtype is left as it was.
		String itemSubtype = null;

        if (itemHeader.getClassificationList() != null
                && !itemHeader.getClassificationList().isEmpty()) {
            ClassificationType firstValue = itemHeader
                    .getClassificationList().iterator().next();

            // isSetCodes guards the Codes element, and the emptiness check guards the
            // getCodeArray(0) read.
            if (firstValue.isSetCodes() && !firstValue.getCodes().getCodeList().isEmpty()) {
                itemSubtype = firstValue.getCodes().getCodeArray(0)
					.getStringValue();
                parent.changeItemSubtype(itemSubtype);
            }
        }
	}

	/**
	 * Map ItemMasterSpecification array into ItemMasterInfo
	 * 
	 * @param parent
	 * @param actionCode
	 * @param itemHeader
	 */
	protected void mapItemHeaderSpecificationArray(final Item parent, final ActionCode actionCode,
			final ItemHeaderType itemHeader) {
		// Specifications are handled only when the first one has one of the four known types. If
		// the first has another type, the whole list is ignored, known types later in it included,
		// and the else branch below applies. Inside the loop, unknown types are skipped.
		if (itemHeader.getSpecificationList() != null && itemHeader.getSpecificationList().size() > 0
				&& ("SecurityGroups".equals(itemHeader.getSpecificationArray(0).getType())
						|| "Suppliers".equals(itemHeader.getSpecificationArray(0).getType())
						|| "Phantom/Kit".equals(itemHeader.getSpecificationArray(0).getType())
						|| "MakeBuy".equals(itemHeader.getSpecificationArray(0).getType()))) {
			int count = itemHeader.getSpecificationList().size();
			// One map is added per SecurityGroups or Suppliers specification, in message order;
			// the finished lists replace the part's lists as a whole.
			List securityGroupList = new ArrayList<Map>();
			List supplierInfoList = new ArrayList<Map>();
			 for (int i=0; ((count-1) >= i); i++) {
                SpecificationType specificationType = itemHeader.getSpecificationArray(i);
				String specificationTypeValue = specificationType.getType();
				// Phantom/Kit and MakeBuy are written to the part directly for every action code,
				// Change included.
				if ("SecurityGroups".equals(specificationTypeValue)) {
					addSecurityGroupList(securityGroupList, specificationType);
				} else if ("Suppliers".equals(specificationTypeValue)) {
					addSupplierInfoList(supplierInfoList, specificationType);
				} else if ("Phantom/Kit".equals(specificationTypeValue)) {
					mapPhantomKitFlag(parent, specificationType);
				} else if ("MakeBuy".equals(specificationTypeValue)) {
					mapMakeBuyFlag(parent, specificationType);
                }

                }
			 // On Change the collected security groups and suppliers are discarded, so an
			 // ItemHeader change cannot alter those lists. Add and Replace overwrite them, with
			 // empty lists when no such specification was present.
			 if (!actionCode.isChange()) {
            parent.changeItemSecurityGroups(securityGroupList);
            parent.changeItemSupplier(supplierInfoList);
        }
		 } else if (actionCode.isAdd() || actionCode.isReplace()) {
            parent.changeItemSecurityGroups(null);
            parent.changeItemSupplier(null);
		}
	}

	/**
	 * @param securityGroupList
	 * @param specificationType
	 */
	@SuppressWarnings("unchecked")
	protected void addSecurityGroupList(final List securityGroupList,
			final SpecificationType specificationType) {

		// Builds one map from a SecurityGroups specification, taking the first value of each
		// property, so a property sent twice keeps its first value. The group is stored through
		// toString and the others as returned. A specification with none of the four properties
		// adds nothing.
		Map sp = new HashMap();
		List securityGroups =
		        OAGIToSolumina.getPropertyValueFromSpecification(specificationType,
					"SecurityGroup");
		List securityGroupDescription =
		        OAGIToSolumina.getPropertyValueFromSpecification(specificationType,
					"SecurityGroupDescription");
		List securityGroupIssuingAgency =
		        OAGIToSolumina.getPropertyValueFromSpecification(specificationType,
					"SecurityGroupIssuingAgency");
		List securityGroupExpirationDate =
		        OAGIToSolumina.getPropertyValueFromSpecification(specificationType,
					"SecurityGroupExpirationDate");
		if (!securityGroups.isEmpty()) {
			sp.put("SecurityGroup", securityGroups.get(0).toString());
		}

		if (!securityGroupDescription.isEmpty()) {
			sp.put("SecurityGroupDescription", securityGroupDescription.get(0));
		}
		if (!securityGroupIssuingAgency.isEmpty()) {
			sp.put("SecurityGroupIssuingAgency", securityGroupIssuingAgency.get(0));
		}
		if (!securityGroupExpirationDate.isEmpty()) {
			sp.put("SecurityGroupExpirationDate", securityGroupExpirationDate.get(0));
		}
		if (!sp.isEmpty()) {
			securityGroupList.add(sp);
		}
	}

	/**
	 * @param supplierInfoList
	 * @param specificationType
	 */
	@SuppressWarnings("unchecked")
	protected void addSupplierInfoList(final List supplierInfoList,
			final SpecificationType specificationType) {
		// Builds one map per Suppliers specification from the first value of each property. A
		// missing SupplierItemRev becomes "N/A", so every Suppliers specification adds an entry,
		// even one with no properties at all.
		Map sp = new HashMap();

		List supplier =
		        OAGIToSolumina.getPropertyValueFromSpecification(specificationType, "Supplier");
		List supplierItemNo =
		        OAGIToSolumina.getPropertyValueFromSpecification(specificationType, "SupplierItemNo");
		List supplierItemRev =
		        OAGIToSolumina.getPropertyValueFromSpecification(specificationType,
					"SupplierItemRev");

		if (!supplier.isEmpty()) {
			sp.put("Supplier", supplier.get(0));
		}
		if (!supplierItemNo.isEmpty()) {
			sp.put("SupplierItemNo", supplierItemNo.get(0));
		}
		if (!supplierItemRev.isEmpty()) {
			sp.put("SupplierItemRev", supplierItemRev.get(0));
		} else {
			sp.put("SupplierItemRev", "N/A");
		}

		if (!sp.isEmpty()) {
			supplierInfoList.add(sp);
        }

    }

	protected void mapPhantomKitFlag(final Item parent,
			final SpecificationType specificationType) {

		// The flag is set false first. A Phantom/Kit specification without a PHANTOM property, or
		// with an unrecognised value, therefore leaves it false rather than keeping the previous
		// value.
		List phantomSpecification =
		        OAGIToSolumina.getPropertyValueFromSpecification(specificationType, "PHANTOM");
		
        /* set null values to default */
		parent.changePhantomKitFlag(Boolean.FALSE);		
		if (!phantomSpecification.isEmpty()) {
			// The first PHANTOM value is cast to String and tested with isPhantom.
			if (isPhantom((String)phantomSpecification.get(0))) {
			parent.changePhantomKitFlag(Boolean.TRUE);
		}
		}

        }

    /**
	 * @param phantomParameter
	 * @return true if the phantom parameter is a valid "true" value and false if not
	 */
	protected boolean isPhantom(final String phantomParameter){
		// Case-insensitive match against three words. "phantom", "TRUE" and "y" give true; "N",
		// "false", an empty string and null give false.
		return StringUtils.equalsIgnoreCase(phantomParameter, "PHANTOM")
				|| StringUtils.equalsIgnoreCase(phantomParameter, "True")
				|| StringUtils.equalsIgnoreCase(phantomParameter, "Y");
    }

    /**
	 * Map Make indicator And Buy Indicator Flag.
	 * 
	 * @param parent the parent
	 * @param specificationType the specification type
	 */
	protected void mapMakeBuyFlag(Item parent, SpecificationType specificationType){
    	// The flag to set is chosen by the name of the first property, and its value is then
    	// looked up under that name. Example: Make=Y sets make true and leaves buy unchanged;
    	// MakeBuy=N sets both false; a name other than Buy, Make or MakeBuy is reported.
    	String makeBuy = specificationType.getPropertyArray(0).getNameValue().getName();
		// Names are compared ignoring case. "Y" or "True" in any case count as true; any other
		// value, or no value, clears the chosen flag.
		if (StringUtils.equalsIgnoreCase(makeBuy,"Buy")) {
			List<String> buyValue = OAGIToSolumina.getPropertyValueFromSpecification(specificationType, makeBuy);
			if (!buyValue.isEmpty()) {
				if (StringUtils.equalsIgnoreCase(buyValue.get(0), "Y") || StringUtils.equalsIgnoreCase(buyValue.get(0), "True")) {
					parent.setBuyFlag(true);
				}
				else {
					parent.setBuyFlag(false);
				}
			}
			else {
				parent.setBuyFlag(false);
			}
		}
		else if (StringUtils.equalsIgnoreCase(makeBuy, "Make")) {
			List<String> makeValue = OAGIToSolumina.getPropertyValueFromSpecification(specificationType, makeBuy);
			if (!makeValue.isEmpty()) {
				if (StringUtils.equalsIgnoreCase(makeValue.get(0), "Y") || StringUtils.equalsIgnoreCase(makeValue.get(0), "True")) {
					parent.setMakeFlag(true);
				}
				else {
					parent.setMakeFlag(false);
				}
			}
			else {
				parent.setMakeFlag(false);
			}
		}
		else if(StringUtils.equalsIgnoreCase(makeBuy,"MakeBuy")){
			List<String> makeBuyValue = OAGIToSolumina.getPropertyValueFromSpecification(specificationType, makeBuy);
			if (!makeBuyValue.isEmpty()) {
				if (StringUtils.equalsIgnoreCase(makeBuyValue.get(0), "Y") || StringUtils.equalsIgnoreCase(makeBuyValue.get(0), "True")) {
					parent.setBuyFlag(true);
					parent.setMakeFlag(true);
				}
				else {
					parent.setBuyFlag(false);
					parent.setMakeFlag(false);
				}
			}
			else {
				parent.setBuyFlag(false);
				parent.setMakeFlag(false);
			}
		}
		else {
			// The unrecognised property name is passed into the report.
			message.raiseBISError("MFI_566B94F5057A4B67AC397C7D5FEBE5A5", makeBuy);
		}
		
	}

	@SuppressWarnings("unchecked")
	protected void mapDocumentReferenceList(Item parent, List ecnList, ItemHeaderType itemHeader)
    {
		// Reads document references in two passes. First every ChangeRequest reference becomes an
		// engineering change request in ecnList. Then, unless the action is a Change, references
		// of the attachment type become multimedia objects on the part.
		List<DocumentReferenceType> documentReferenceList = itemHeader.getDocumentReferenceList();
		
		if( documentReferenceList!=null && documentReferenceList.size()>0)
		{
			for( int i=0; i<documentReferenceList.size(); i++)
			{
				DocumentReferenceType docRefType = documentReferenceList.get(i);
				String docType = docRefType.getType2();
				
				// Type2 must equal "ChangeRequest" exactly. Each such reference adds one request,
				// so a change number sent twice is added twice.
				if( "ChangeRequest".equals(docType))
				{
					String changeNo = docRefType.getDocumentID().getID().getStringValue();
					String changeType = "";
					
					if(docRefType.getType() != null && StringUtils.isNotEmpty(docRefType.getType().getStringValue())){						
						changeType = docRefType.getType().getStringValue();
					}
					
					// A missing Type and an empty one both fall back to "ECN", so a change number
					// sent without a type becomes an ECN request.
					if(StringUtils.isEmpty(changeType)){
						changeType = "ECN";
					}
					
					ChangeRequestID changeRequestID = new ChangeRequestID(changeNo);
					EngineeringChangeRequest ecn = new EngineeringChangeRequestImpl(changeRequestID);
					ecn.changeChangeType(changeType);
					ecnList.add(ecn);
				}
			}
		}
		
		// Map Reference Object List to Part
		if( !"Change".equals((String)parent.getUserField("ACTION_CODE")) && documentReferenceList!=null && !documentReferenceList.isEmpty() ){
			Iterator<DocumentReferenceType> documentReferenceItr = documentReferenceList.iterator();
			
			List<MultimediaObject> multimediaObjectList = new ArrayList<MultimediaObject>();
			
			while(documentReferenceItr.hasNext()){
				
				DocumentReferenceType documentReference = documentReferenceItr.next();
				
				if( documentReference.isSetType2() && StringUtils.equalsIgnoreCase(documentReference.getType2(), "PTC") && documentReference.isSetDocumentID()) {
					MultimediaObject multimediaObject = new MultimediaObjectImpl();
					// The object type is stored as the literal, whatever case it arrived in.
					multimediaObject.changeObjectType("PTC");
					multimediaObject.changeObjectTag(documentReference.getDocumentID().getID().getStringValue());
					
					// The revision becomes the object version only when present; otherwise the
					// version is left unset.
					if (documentReference.getDocumentID().isSetRevisionID())
						multimediaObject.changeObjectVer(documentReference.getDocumentID().getRevisionID().getStringValue());
					
					multimediaObjectList.add(multimediaObject);
				}
				
			}
			
			// The part's reference list is replaced only when at least one reference matched. A
			// message without attachment references keeps the existing list, even on Replace.
			if(!multimediaObjectList.isEmpty()){
				parent.changeReferenceobjectList(multimediaObjectList);
			}
		}
		  
		
    }

    /**
     * Maps the work order serial lot flag.
     *
     * @param parent the parent
     * @param itemHeader the item header
     */
    protected void mapWorkOrderSerialLotFlag(Item parent, ItemHeaderType itemHeader){
        
        // Each indicator changes its work-order flag only when present. An absent one keeps the
        // current value, which after a Replace reset is false.
        if (itemHeader.isSetSerialControlIndicator()) {
            parent.getItemDetail().changeWorkOrderSerialFlag(itemHeader.getSerialControlIndicator());
        }
        
        if (itemHeader.isSetLotControlIndicator()) {
            parent.getItemDetail().changeWorkOrderLotFlag(itemHeader.getLotControlIndicator());
        }
    }

    protected void mapItemStatusAndObsoleteFlag(Item parent, ActionCode actionCode, ItemHeaderType itemHeader) {
        // The status code is matched ignoring case. "IN PROCESS" and "COMPLETE" are stored in
        // upper case and clear the obsolete flag. "Obsolete" sets the obsolete flag and leaves the
        // status as it was. Any other non-blank code is reported along with the three accepted
        // values.
        if(itemHeader.isSetItemStatus()){
            StatusType statusType = itemHeader.getItemStatus();
            
            if(statusType.isSetCode()){
                // A blank code counts as no status. A missing ItemStatus or Code element changes
                // nothing at all, so a new part keeps whatever status it started with.
                boolean flag = StringUtils.isNotBlank(statusType.getCode().getStringValue());

                if(flag){
                    if("IN PROCESS".equalsIgnoreCase(statusType.getCode().getStringValue())){
                        parent.changeobsoleteRecordFlag( Boolean.FALSE);
                        parent.changeItemStatus("IN PROCESS");
                    }
                    else if("COMPLETE".equalsIgnoreCase(statusType.getCode().getStringValue())){
                        parent.changeobsoleteRecordFlag( Boolean.FALSE);
                        parent.changeItemStatus("COMPLETE");
                    }
                    else if("Obsolete".equalsIgnoreCase(statusType.getCode().getStringValue())){
                        parent.changeobsoleteRecordFlag( Boolean.TRUE);
                    }
                    else{
                        //Send an exception
                        //status code should be in the 'IN PROCESS', 'COMPLETE','Obsolete'
                        message.raiseBISError("MFI_15FF0C34F2874D07A66F93F794863E58", parent.getItemID().toString(), statusType.getCode().getStringValue(), "IN PROCESS".toUpperCase(), "COMPLETE".toUpperCase(),"Obsolete".toUpperCase());
                    }
                }
                else{
					// A blank code on Add or Replace clears the obsolete flag, and on Add it also
					// sets the status to COMPLETE. On Change it changes nothing.
					if (actionCode.isAdd() || actionCode.isReplace()) {
						parent.changeobsoleteRecordFlag(Boolean.FALSE);
						if(actionCode.isAdd()) {
							parent.changeItemStatus("COMPLETE");
						}
					}
                }
            }
        }
    }

    /**
     * Gets the Title from part description
     *
     * @param parent - Item
     * @param descriptionList - description
     * 
     */
    public void mapItemTitle(Item parent,List<DescriptionType> descriptionList)
    {
        // The title is the first description without a type attribute; typed descriptions are
        // skipped. If every description is typed, or the list is empty, the title keeps its value.
        if (descriptionList == null || descriptionList.isEmpty()) {
			return;
		}
        
        Iterator iter = descriptionList.iterator();
        
        while(iter.hasNext()){
        	DescriptionType firstValue = (DescriptionType)iter.next();
        	if(!firstValue.isSetType()){
        		parent.changeTitle(firstValue.getStringValue());
        		break;
        	}
        }
        
        
    }

    /**
     * Method to map values to Part from Item Header Change User Area.
     *
     * @param parent the parent
     * @param actionCode the action code
     * @param itemHeader the item header
     * @param existingAlternateParts the existing alternate parts
     * @throws Exception the exception
     */
    @SuppressWarnings({"unchecked" })
	protected void mapItemHeaderUserArea(Item parent, ActionCode actionCode, ItemHeaderType itemHeader, List existingAlternateParts) throws Exception{
    	// The header user area is read through oagiUtils.getObjectFromAnyTypeByType. If it holds
    	// no ItemMasterHeaderUserArea, nothing below runs. The steps run in a fixed order ending
    	// with alternates and then UCFs, which receive the caller name "R_PART_SYNC".
    	if( itemHeader.isSetUserArea() ) {
    		ItemMasterHeaderUserAreaType itemMasterHeaderUserArea = (ItemMasterHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType( itemHeader.getUserArea(), ItemMasterHeaderUserAreaType.type);
            
            if(itemMasterHeaderUserArea!=null){
            	//	Engineering Parent Item Number
    			mapItemMasterHeaderUserAreaEngineeringParentItem(parent, itemMasterHeaderUserArea);
    			
    			//	Component Serial Flag and Component Lot Flag
    			mapComponentSerialLotFlag(parent, itemMasterHeaderUserArea);
    			
    			//	Spool Indicator
    			if( itemMasterHeaderUserArea.isSetSpoolIndicator() )
                    parent.getItemDetail().changeSpoolFlag(itemMasterHeaderUserArea.getSpoolIndicator());
    			
    			//	Optional Data Collection Flags
    			mapItemMasterHeaderUserAreaOptionalDCFlags(parent, itemMasterHeaderUserArea);
    			
                // Standard Part Indicator
                if(itemMasterHeaderUserArea.isSetStandardItemIndicator())
                    parent.changeStandardPartFlag(itemMasterHeaderUserArea.getStandardItemIndicator());
                
                //	Alternate Parts
    			mapItemMasterHeaderUserAreaAlternateItems(parent, actionCode, existingAlternateParts, itemMasterHeaderUserArea);
                
                // User Configurable Fields
                mapItemMasterHeaderUserAreaUCFs(parent, actionCode, itemMasterHeaderUserArea, "R_PART_SYNC");
            }
    	}
    }

    /**
     * Map Engineering Parent Item Number in Part.
     *
     * @param parent the parent
     * @param itemMasterHeaderUserArea the item master header user area
     */
    protected void mapItemMasterHeaderUserAreaEngineeringParentItem(Item parent, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
		
		// The parent number is written only when the ID element is non-null, and the revision only
		// when RevisionID is set. A Change that omits the revision therefore keeps the old one.
		if (itemMasterHeaderUserArea.isSetEngineeringParentItem()) {
			if (itemMasterHeaderUserArea.getEngineeringParentItem().getID() != null)
				parent.changeParentEngineeringPartNumber(itemMasterHeaderUserArea.getEngineeringParentItem().getID().getStringValue());
			if (itemMasterHeaderUserArea.getEngineeringParentItem().isSetRevisionID())
				parent.changeParentEngineeringPartChange(itemMasterHeaderUserArea.getEngineeringParentItem().getRevisionID().getStringValue());
		}
	}

    /**
     * Method to map Component Serial Lot Flag to Part.
     *
     * @param parent the parent
     * @param itemMasterHeaderUserArea the item master header user area
     */
    protected void mapComponentSerialLotFlag(Item parent, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
		
		// Each component indicator changes its flag only when set in the user area; otherwise the
		// flag keeps its value.
		if (itemMasterHeaderUserArea.isSetComponentSerialControlIndicator())
			parent.getItemDetail().changeComponentSerialFlag(itemMasterHeaderUserArea.getComponentSerialControlIndicator());
		if (itemMasterHeaderUserArea.isSetComponentLotControlIndicator())
			parent.getItemDetail().changeComponentLotFlag(itemMasterHeaderUserArea.getComponentLotControlIndicator());
    }

    //********************************************************************************
    //  Optional Data Collection Logic
    //********************************************************************************
    
    protected void mapItemMasterHeaderUserAreaOptionalDCFlags(Item parent, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
		
		// Builds a name-to-value map, so a name sent twice keeps its last value. Only
		// OptionalDataCollectionIndicator1 to 4 are read, each parsed by
		// ConversionUtils.getBooleanValue. Other names are ignored, and an absent indicator keeps
		// its flag.
		if (itemMasterHeaderUserArea.sizeOfOptionalDataCollectionIndicatorArray() > 0) {
			HashMap optionalDataCollectionFlagList = new HashMap();
			Iterator iterator = itemMasterHeaderUserArea.getOptionalDataCollectionIndicatorList().iterator();
			while (iterator.hasNext()) {
				OptionalDataCollectionIndicatorType optionalDCs = (OptionalDataCollectionIndicatorType) iterator.next();
				optionalDataCollectionFlagList.put(optionalDCs.getName(), optionalDCs.getStringValue());
			}
			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator1")) {
				parent.getItemDetail().changeOptionalDataCollectionFlag1(
						ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator1", (String) optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator1")));
			}
			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator2")) {
				parent.getItemDetail().changeOptionalDataCollectionFlag2(
						ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator2", (String) optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator2")));
			}
			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator3")) {
				parent.getItemDetail().changeOptionalDataCollectionFlag3(
						ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator3", (String) optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator3")));
			}
			if (optionalDataCollectionFlagList.containsKey("OptionalDataCollectionIndicator4")) {
				parent.getItemDetail().changeOptionalDataCollectionFlag4(
						ConversionUtils.getBooleanValue("OptionalDataCollectionIndicator4", (String) optionalDataCollectionFlagList.get("OptionalDataCollectionIndicator4")));
			}
		}
    }

    /**
     * Maps the item master header user area alternate items.
     *
     * @param parent the parent
     * @param actionCode the action code
     * @param existingAlternateParts the existing alternate parts
     * @param itemMasterHeaderUserArea the item master header user area
     * @throws Exception the exception
     */
    @SuppressWarnings("unchecked")
	protected void mapItemMasterHeaderUserAreaAlternateItems(Item parent, ActionCode actionCode, List existingAlternateParts, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) throws Exception {
		
		// On Add or Replace with alternates in the header, every listed alternate is created or
		// updated at PART level, then any alternate on the part that was not listed is removed.
		// The part ends with exactly the listed set. Change never touches alternates here; Replace
		// with none removes them all; Add with none leaves them.
		if( itemMasterHeaderUserArea.sizeOfAlternateItemArray() > 0 && !actionCode.isChange() ) {
			AlternateItemId modifiedAlternatePartId = null;
			Iterator iterator = itemMasterHeaderUserArea.getAlternateItemList().iterator();
			
			while(iterator.hasNext()) {
				AlternateItemType alternateItemType = (AlternateItemType)iterator.next();
				// At PART level an existing alternate is updated in place, not reported. The
				// returned id is the key of the last ItemID in the element, or null when no key
				// was built.
				modifiedAlternatePartId = mapAlternateParts(parent, actionCode, alternateItemType, "PART");
				if(modifiedAlternatePartId != null)
					existingAlternateParts.add(modifiedAlternatePartId);
			}
			
			//	Remove the ones not in the existing list from the part
			AlternateItem[] alternates = parent.getAlternateItems();
			for(int k=0; k < alternates.length; k++) {
				// Membership uses the list's contains, so AlternateItemId equality decides which
				// alternates survive. The key includes parent, alternate, program and work
				// location.
				if(!existingAlternateParts.contains(alternates[k].getAlternateItemId()))
					((ItemDescMasterAll)parent).removeAlternateItem(alternates[k].getAlternateItemId());
			}
        }
        else if(itemMasterHeaderUserArea.sizeOfAlternateItemArray() == 0 && actionCode.isReplace()) {
			//	Remove all alternate parts from the part
			AlternateItem[] alternates = parent.getAlternateItems();
			// Replace with an empty alternate list removes every alternate on the part.
			for(int k=0; k < alternates.length; k++) {
				((ItemDescMasterAll)parent).removeAlternateItem(alternates[k].getAlternateItemId());
			}
		}
    }

    /**
	 * Map all user configurable fields to Part
	 * 
	 * @param parent
	 * @param actionCode
	 * @param itemMasterHeaderUserArea
	 * @param calledFrom
	 * @throws Exception
	 */
	public void mapItemMasterHeaderUserAreaUCFs(Item parent, ActionCode actionCode, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea, String calledFrom) throws Exception {
		// A null user area, a missing UserConfigurableFields element or an empty map changes
		// nothing. The map from oagiUtils.getUserConfigurableFields is keyed by field name, and
		// each setter writes only the keys present. On Change absent UCFs keep their values; on
		// Replace they stay null from the reset.
		if( itemMasterHeaderUserArea != null ) {
			//	User configurable fields
			UserConfigurableFieldType userConfigurableFields = itemMasterHeaderUserArea.getUserConfigurableFields();
			if( userConfigurableFields != null ) {
				// Keys are the OAGIS field names such as ItemVarChar1 or ItemDate3, which the
				// setters below look up.
				HashMap ucfList = oagiUtils.getUserConfigurableFields(userConfigurableFields);
				if( ucfList.size() > 0 ) {
					setItemUCFVarChars( parent, ucfList );
					setItemUCFTexts( parent, ucfList );
					setItemUCFFlags( parent, actionCode, ucfList, calledFrom );
					setItemUCFNumbers( parent, ucfList);
					setItemUCFDates( parent, ucfList);
				}
			}
		}
	}

	/**
	 * Set UCF Var Chars to Part
	 * 
	 * @param parent
	 * @param ucfList
	 */
	protected void setItemUCFVarChars( Item parent, HashMap ucfList ){
		
		// Each ItemVarChar key present is written as sent, cast to String. A key present with a
		// null value clears the field, while an absent key leaves it alone.
		if( ucfList.containsKey("ItemVarChar1") )
			parent.changeItemVarChar1((String)ucfList.get("ItemVarChar1"));
		if( ucfList.containsKey("ItemVarChar2" ))
			parent.changeItemVarChar2((String)ucfList.get("ItemVarChar2" ));
		if( ucfList.containsKey("ItemVarChar3") )
			parent.changeItemVarChar3((String)ucfList.get("ItemVarChar3") );
		if( ucfList.containsKey("ItemVarChar4") )
			parent.changeItemVarChar4((String)ucfList.get("ItemVarChar4") );
		if( ucfList.containsKey("ItemVarChar5") )
			parent.changeItemVarChar5((String)ucfList.get("ItemVarChar5") );
		if( ucfList.containsKey("ItemVarChar6") )
			parent.changeItemVarChar6((String)ucfList.get("ItemVarChar6") );
		if( ucfList.containsKey("ItemVarChar7") )
			parent.changeItemVarChar7((String)ucfList.get("ItemVarChar7") );
		if( ucfList.containsKey("ItemVarChar8") )
			parent.changeItemVarChar8((String)ucfList.get("ItemVarChar8") );
		if( ucfList.containsKey("ItemVarChar9") )
			parent.changeItemVarChar9((String)ucfList.get("ItemVarChar9") );
		if( ucfList.containsKey("ItemVarChar10") )
			parent.changeItemVarChar10((String)ucfList.get("ItemVarChar10") );
		if( ucfList.containsKey("ItemVarChar11") )
			parent.changeItemVarChar11((String)ucfList.get("ItemVarChar11") );
		if( ucfList.containsKey("ItemVarChar12") )
			parent.changeItemVarChar12((String)ucfList.get("ItemVarChar12") );
		if( ucfList.containsKey("ItemVarChar13") )
			parent.changeItemVarChar13((String)ucfList.get("ItemVarChar13") );
		if( ucfList.containsKey("ItemVarChar14") )
			parent.changeItemVarChar14((String)ucfList.get("ItemVarChar14") );
		if( ucfList.containsKey("ItemVarChar15") )
			parent.changeItemVarChar15((String)ucfList.get("ItemVarChar15") );
	}

	/**
	 * Set UCF Texts to Part
	 * 
	 * @param parent
	 * @param ucfList
	 */
	protected void setItemUCFTexts( Item parent, HashMap ucfList ){
		
		// ItemText1 to ItemText3 go to the three Vch255 fields, and ItemText4 and ItemText5 to the
		// two Vch4000 fields.
		if( ucfList.containsKey("ItemText1") )
			parent.changeUcfItemVch2551( (String)ucfList.get("ItemText1" ) );
		if( ucfList.containsKey("ItemText2") )
			parent.changeUcfItemVch2552( (String)ucfList.get("ItemText2" ) );
		if( ucfList.containsKey("ItemText3") )
			parent.changeUcfItemVch2553( (String)ucfList.get("ItemText3" ) );
		if( ucfList.containsKey("ItemText4") )
			parent.changeUcfItemVch40001((String)ucfList.get("ItemText4" ) );
		if( ucfList.containsKey("ItemText5") )
			parent.changeUcfItemVch40002((String)ucfList.get("ItemText5" ) );
	}

	/**
	 * Set UCF Flags to Part
	 * 
	 * @param parent
	 * @param actionCode
	 * @param ucfList
	 * @param calledFrom
	 * @throws Exception
	 */
	protected void setItemUCFFlags( Item parent, ActionCode actionCode, HashMap ucfList, String calledFrom ) throws Exception{
		
		// A blank value is ignored and the flag keeps its value. A value longer than one character
		// after trimming is reported. Otherwise the trimmed character goes through
		// ConversionUtils.toCharacterCheck. Example: " Y " becomes "Y" and is accepted, "YES" is
		// reported. calledFrom is not read here.
		if (ucfList.containsKey("ItemFlag1")
				&& StringUtils.isNotBlank(ucfList.get("ItemFlag1").toString())) {
			// validate the length of UCF Flag character
			if (ucfList.get("ItemFlag1").toString().trim().length() > 1) {
				message.raiseBISError("MFI_13D858138B0248B08E328A8C3306110D", (String) ucfList.get("ItemFlag1"));
			} else {
				parent.changeItemFlag1((ConversionUtils.toCharacterCheck(ucfList.get("ItemFlag1").toString().trim())));
			}
		}
        
		// Same blank, length and conversion rule as ItemFlag1, with its own error code.
		if (ucfList.containsKey("ItemFlag2")
				&& StringUtils.isNotBlank(ucfList.get("ItemFlag2").toString())) {
			// validate the length of UCF Flag character
			if (ucfList.get("ItemFlag2").toString().trim().length() > 1) {
				message.raiseBISError("MFI_707A425BBE4949AD974C0A9430010525", (String) ucfList.get("ItemFlag2"));
			} else {
				parent.changeItemFlag2((ConversionUtils.toCharacterCheck(ucfList.get("ItemFlag2").toString().trim())));
			}
		}
        
		// Same rule for ItemFlag3.
		if (ucfList.containsKey("ItemFlag3")
				&& StringUtils.isNotBlank(ucfList.get("ItemFlag3").toString())) {
			// validate the length of UCF Flag character
			if (ucfList.get("ItemFlag3").toString().trim().length() > 1) {
				message.raiseBISError("MFI_4D2E71B0C9704D66B55E838F501B6496", (String) ucfList.get("ItemFlag3"));
			} else {
				parent.changeItemFlag3((ConversionUtils.toCharacterCheck(ucfList.get("ItemFlag3").toString().trim())));
			}
		}
        
		if (ucfList.containsKey("ItemFlag4")
				&& StringUtils.isNotBlank(ucfList.get("ItemFlag4").toString())) {
			// validate the length of UCF Flag character
			if (ucfList.get("ItemFlag4").toString().trim().length() > 1) {
				message.raiseBISError("MFI_3A363C6797AA4E03B485DA6A92E659F6", (String) ucfList.get("ItemFlag4"));
			} else {
				parent.changeItemFlag4((ConversionUtils.toCharacterCheck(ucfList.get("ItemFlag4").toString().trim())));
			}
		}
        
		if (ucfList.containsKey("ItemFlag5")
				&& StringUtils.isNotBlank(ucfList.get("ItemFlag5").toString())) {
			// validate the length of UCF Flag character
			if (ucfList.get("ItemFlag5").toString().trim().length() > 1) {
				message.raiseBISError("MFI_63F49FF16BFD4F019866DD1D08A5EFB9", (String) ucfList.get("ItemFlag5"));
			} else {
				parent.changeItemFlag5((ConversionUtils.toCharacterCheck(ucfList.get("ItemFlag5").toString().trim())));
			}
		}
	}

   protected void setItemUCFNumbers(Item parent, HashMap ucfList) {
      // Numbers go through ConversionUtils.toBigDecimal, so the map value need not already be a
      // BigDecimal, unlike the alternate-item numbers, which are cast directly.
      if (ucfList.containsKey("ItemNumber1")) {
         parent.changeItemNumber1(ConversionUtils.toBigDecimal(ucfList.get("ItemNumber1")));
      }
      if (ucfList.containsKey("ItemNumber2")) {
         parent.changeItemNumber2(ConversionUtils.toBigDecimal(ucfList.get("ItemNumber2")));
      }
      if (ucfList.containsKey("ItemNumber3")) {
         parent.changeItemNumber3(ConversionUtils.toBigDecimal(ucfList.get("ItemNumber3")));
      }
      if (ucfList.containsKey("ItemNumber4")) {
         parent.changeItemNumber4(ConversionUtils.toBigDecimal(ucfList.get("ItemNumber4")));
      }
      if (ucfList.containsKey("ItemNumber5")) {
         parent.changeItemNumber5(ConversionUtils.toBigDecimal(ucfList.get("ItemNumber5")));
      }
   }

   protected void setItemUCFDates(Item parent, HashMap ucfList) throws Exception {
      // Each date present goes through getDateValueFromUCFList, which turns the fixed empty-date
      // timestamp into null, so sending that value clears the date.
      if (ucfList.containsKey("ItemDate1")) {
         parent.changeItemDate1(getDateValueFromUCFList(ucfList, "ItemDate1"));
      }
      if (ucfList.containsKey("ItemDate2")) {
         parent.changeItemDate2(getDateValueFromUCFList(ucfList, "ItemDate2"));
      }
      if (ucfList.containsKey("ItemDate3")) {
         parent.changeItemDate3(getDateValueFromUCFList(ucfList, "ItemDate3"));
      }
      if (ucfList.containsKey("ItemDate4")) {
         parent.changeItemDate4(getDateValueFromUCFList(ucfList, "ItemDate4"));
      }
      if (ucfList.containsKey("ItemDate5")) {
         parent.changeItemDate5(getDateValueFromUCFList(ucfList, "ItemDate5"));
      }
   }

   /**
    * Helper method to process dates from user configurable field list.
    */
   protected Date getDateValueFromUCFList(HashMap ucfList, String key) throws Exception {
      // The converted date is formatted with the shared formatter and compared as text with the
      // fixed timestamp. Only an exact match, to the second and in the default time zone, gives
      // null; any other date is returned unchanged.
      Date itemDate = ConversionUtils.toDate(ucfList.get(key));
      // 01/03/0001 00:00:00 is treated as an empty date
      return ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate)) ? null : itemDate);

   }

   /**
    * Creates, updates or removes the alternates named by one AlternateItemType on the parent. It
    * returns the key of the last one built, or null for a delete. The key combines parent id,
    * alternate id, program and work location, the latter two defaulting to ANY. DETAIL marks a
    * direct alternate action with strict existence checks; PART marks a header user-area sync.
    */
   protected AlternateItemId mapAlternateParts(Item parent, ActionCode actionCode, AlternateItemType alternateItemType, String actionLevel)
         throws Exception {
      AlternateItemId alternatePartId = null;
      ItemId altPartId = null;
      String program = "ANY";
      // Program and work location start as ANY, and an empty value in the message also leaves ANY.
      String workLocation = "ANY";

      // Only the first ID of the Location element is used as the work location.
      if (alternateItemType.isSetLocation() && alternateItemType.getLocation().sizeOfIDArray() > 0) {
         workLocation = StringUtils.defaultIfEmpty(alternateItemType.getLocation().getIDArray(0).getStringValue(), workLocation);
      }

      StringUtils.isEmpty(workLocation);

      // An empty Program element keeps ANY through defaultIfEmpty.
      if (alternateItemType.isSetProgram()) {
         program = StringUtils.defaultIfEmpty(alternateItemType.getProgram().getStringValue(), program);
      }

      // A program sent as "N/A", in any case, is reported.
      if (StringUtils.equalsIgnoreCase(program, "N/A")) {
         message.raiseBISError("MFI_7257904DEDC5496BA4534F508D00ADE7");
      }

      // location and program may not both be given
      if (!"ANY".equals(workLocation) && !"ANY".equals(program)) {
         // Example: location "L1" with program "P1" is reported, while "L1" alone or "P1" alone is
         // accepted with the other left at ANY.
         message.raiseBISError("MFI_C0F1DC40FFC14C71876B76AA3D9FD14E");
      }

      // Every ItemID under Item is processed with the same program and location. alternatePartId
      // is overwritten each time, so the last one is returned.
      if (alternateItemType.isSetItem() && alternateItemType.getItem().sizeOfItemIDArray() > 0) {
         for (Iterator iterator = alternateItemType.getItem().getItemIDList().iterator(); iterator.hasNext();) {
            altPartId = getPartId((ItemIDType) iterator.next());
            // getPartId returns null only for a null ItemID, which is reported.
            if (altPartId == null) {
               message.raiseBISError("MFI_B586E12854414DEF946E952216C0B5BF");
            } else {
               // All four parts must be non-empty. getPartId defaults a missing revision and
               // program and location default to ANY, so an empty ID is what skips an entry,
               // without any report.
               if (altPartId.getItemNumber().length() > 0 && altPartId.getItemRevision().length() > 0 && program.length() > 0
                     && workLocation.length() > 0) {

                  // The same alternate under a different program or work location gives a
                  // different key and is a separate record.
                  alternatePartId = new AlternateItemId(parent.getItemID(), altPartId, new ProgramId(program),
                        new WorkLocationId(workLocation));

                  AlternateItem parentPartContainsAltPart = parent.getAlternateItem(alternatePartId);
                  AlternateItem newAlternatePart = null;

                  // When the parent lacks this alternate, a DETAIL Change or Delete is reported;
                  // the alternate is then created and filled.
                  if (parentPartContainsAltPart == null) {
                     if ("DETAIL".equals(actionLevel) && (actionCode.isDelete() || actionCode.isChange())) {
                        message.raiseBISError("MFI_6D4FA11F449F406980221013A7F09DF5", altPartId.getItemNumber(),
                              altPartId.getItemRevision());
                     }

                     // createAlternateItem builds the record under this key, and its details are
                     // mapped with the incoming action code.
                     newAlternatePart = parent.createAlternateItem(alternatePartId);
                     mapAlternatePartDetails(actionCode, alternateItemType, newAlternatePart);
                  } else {
                     // adding at DETAIL level is rejected when the alternate part exists already
                     if (actionCode.isAdd() && "DETAIL".equals(actionLevel)) {
                        // The alternate number and revision are passed into the report.
                        message.raiseBISError("MFI_A1D7DB53512743D4886AC3AC518C4358", altPartId.getItemNumber(),
                              altPartId.getItemRevision());
                     }

                     // A DETAIL Delete removes the alternate. Every other case maps the details
                     // onto the existing record and stores it again under the same key.
                     if (actionCode.isDelete() && "DETAIL".equals(actionLevel)) {
                        parent.removeAlternateItem(alternatePartId);
                     } else {
                        mapAlternatePartDetails(actionCode, alternateItemType, parentPartContainsAltPart);
                        // persist changes to the existing alternate part
                        parent.addAlternateItem(alternatePartId, parentPartContainsAltPart);
                     }
                  }
               }
            }
         }
      }

      // Returning null for a delete keeps a removed alternate out of the caller's list of ids to
      // retain.
      if (actionCode.isDelete()) {
         // no alternate item id is returned for deletes
         return null;
      } else {
         return alternatePartId;
      }
   }

   protected void mapAlternatePartDetails(ActionCode actionCode, AlternateItemType alternateItemType, AlternateItem alternatePart)
         throws Exception {
      //Alternate Part Information
      if (alternateItemType.isSetAlternateItemRank()) {
         // Rank and note are set when present. When absent they are cleared on Replace and kept on
         // Add or Change.
         alternatePart.changeAlternateItemRank(alternateItemType.getAlternateItemRank());
      } else if (actionCode.isReplace()) {
         alternatePart.changeAlternateItemRank(null);
      }
      if (alternateItemType.isSetNote()) {
         alternatePart.changeComments(alternateItemType.getNote().getStringValue());
      } else if (actionCode.isReplace()) {
         alternatePart.changeComments(null);
      }

      //User Configurable Fields.
      if (alternateItemType.isSetUserConfigurableFields()) {
         // UCFs are touched only when the element is present. Without it, or with an empty map, no
         // UCF changes, not even on Replace.
         HashMap ucfList = oagiUtils.getUserConfigurableFields(alternateItemType.getUserConfigurableFields());
         Date altDate = null;

         if (ucfList.size() > 0) {

            // Every varchar follows the same rule: a present key writes its value, and an absent
            // key clears the field on Replace and leaves it on Add or Change.
            if (ucfList.containsKey("ItemAlternateVarChar1")) {
               alternatePart.changeItemAltVarChar1((String) ucfList.get("ItemAlternateVarChar1"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar1(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar2")) {
               alternatePart.changeItemAltVarChar2((String) ucfList.get("ItemAlternateVarChar2"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar2(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar3")) {
               alternatePart.changeItemAltVarChar3((String) ucfList.get("ItemAlternateVarChar3"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar3(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar4")) {
               alternatePart.changeItemAltVarChar4((String) ucfList.get("ItemAlternateVarChar4"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar4(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar5")) {
               alternatePart.changeItemAltVarChar5((String) ucfList.get("ItemAlternateVarChar5"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar5(null);
            }

            // A flag present but blank changes nothing, even on Replace. More than one trimmed
            // character is reported; otherwise the single character is stored through
            // ConversionUtils.toCharacterCheck.
            if (ucfList.containsKey("ItemAlternateFlag1")) {
               if (StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag1").toString())) {
                  if (ucfList.get("ItemAlternateFlag1").toString().trim().length() > 1) {
                     message.raiseBISError("MFI_2B0BCE705CE64CD1AD7534E7B215F15C",
                           (String) ucfList.get("ItemAlternateFlag1"));
                  } else {
                     alternatePart.changeItemAltFlag1(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag1")
                           .toString().trim()));
                  }
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltFlag1(null);
            }

            if (ucfList.containsKey("ItemAlternateFlag2")) {
               if (StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag2").toString())) {
                  if (ucfList.get("ItemAlternateFlag2").toString().trim().length() > 1) {
                     message.raiseBISError("MFI_9FD5C84A451E43E8915237F3F1E81BBD",
                           (String) ucfList.get("ItemAlternateFlag2"));
                  } else {
                     alternatePart.changeItemAltFlag2(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag2")
                           .toString().trim()));
                  }
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltFlag2(null);
            }

            // Alternate numbers are cast straight to BigDecimal, so the UCF map must hold
            // BigDecimal values under these keys; item numbers instead go through
            // ConversionUtils.toBigDecimal.
            if (ucfList.containsKey("ItemAlternateNumber1")) {
               alternatePart
                     .changeItemAltNumber1((BigDecimal) ucfList.get("ItemAlternateNumber1"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltNumber1(null);
            }

            if (ucfList.containsKey("ItemAlternateNumber2")) {
               alternatePart
                     .changeItemAltNumber2((BigDecimal) ucfList.get("ItemAlternateNumber2"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltNumber2(null);
            }

            if (ucfList.containsKey("ItemAlternateDate1")) {
               // Dates are converted by ConversionUtils.toDate and compared with the fixed
               // empty-date timestamp through the shared formatter; a match clears the date
               // instead of storing it.
               altDate = ConversionUtils.toDate(ucfList.get("ItemAlternateDate1"));
               if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(altDate))) {
                  alternatePart.changeItemAltDate1(null);
               } else {
                  alternatePart.changeItemAltDate1(altDate);
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltDate1(null);
            }
            if (ucfList.containsKey("ItemAlternateDate2")) {
               altDate = ConversionUtils.toDate(ucfList.get("ItemAlternateDate2"));
               if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(altDate))) {
                  alternatePart.changeItemAltDate2(null);
               } else {
                  alternatePart.changeItemAltDate2(altDate);
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltDate2(null);
            }

            // VarChar6 to VarChar15 follow the same present-or-clear-on-Replace rule as VarChar1
            // to 5.
            if (ucfList.containsKey("ItemAlternateVarChar6")) {
               alternatePart.changeItemAltVarChar6((String) ucfList.get("ItemAlternateVarChar6"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar6(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar7")) {
               alternatePart.changeItemAltVarChar7((String) ucfList.get("ItemAlternateVarChar7"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar7(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar8")) {
               alternatePart.changeItemAltVarChar8((String) ucfList.get("ItemAlternateVarChar8"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar8(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar9")) {
               alternatePart.changeItemAltVarChar9((String) ucfList.get("ItemAlternateVarChar9"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar9(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar10")) {
               alternatePart.changeItemAltVarChar10((String) ucfList
                     .get("ItemAlternateVarChar10"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar10(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar11")) {
               alternatePart.changeItemAltVarChar11((String) ucfList
                     .get("ItemAlternateVarChar11"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar11(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar12")) {
               alternatePart.changeItemAltVarChar12((String) ucfList
                     .get("ItemAlternateVarChar12"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar12(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar13")) {
               alternatePart.changeItemAltVarChar13((String) ucfList
                     .get("ItemAlternateVarChar13"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar13(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar14")) {
               alternatePart.changeItemAltVarChar14((String) ucfList
                     .get("ItemAlternateVarChar14"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar14(null);
            }

            if (ucfList.containsKey("ItemAlternateVarChar15")) {
               alternatePart.changeItemAltVarChar15((String) ucfList
                     .get("ItemAlternateVarChar15"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar15(null);
            }

            // Flags 3 to 5 use the same blank, length and conversion rules as flags 1 and 2, each
            // with its own error code.
            if (ucfList.containsKey("ItemAlternateFlag3")) {
               if (StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag3").toString())) {
                  if (ucfList.get("ItemAlternateFlag3").toString().trim().length() > 1) {
                     message.raiseBISError("MFI_9D2AD9D535E24933B6ADF0A81A255C42",
                           (String) ucfList.get("ItemAlternateFlag3"));
                  } else {
                     alternatePart.changeItemAltFlag3(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag3")
                           .toString().trim()));
                  }
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltFlag3(null);
            }

            if (ucfList.containsKey("ItemAlternateFlag4")) {
               if (StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag4").toString())) {
                  if (ucfList.get("ItemAlternateFlag4").toString().trim().length() > 1) {
                     message.raiseBISError("MFI_A9E0DBE5CE204F2491E89BAD055FD81C",
                           (String) ucfList.get("ItemAlternateFlag4"));
                  } else {
                     alternatePart.changeItemAltFlag4(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag4")
                           .toString().trim()));
                  }
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltFlag4(null);
            }

            if (ucfList.containsKey("ItemAlternateFlag5")) {
               if (StringUtils.isNotBlank(ucfList.get("ItemAlternateFlag5").toString())) {
                  if (ucfList.get("ItemAlternateFlag5").toString().trim().length() > 1) {
                     message.raiseBISError("MFI_572DCEDC57934765BCB20C3814C60924",
                           (String) ucfList.get("ItemAlternateFlag5"));
                  } else {
                     alternatePart.changeItemAltFlag5(ConversionUtils.toCharacterCheck(ucfList.get("ItemAlternateFlag5")
                           .toString().trim()));
                  }
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltFlag5(null);
            }

            // Numbers 3 to 5 are also cast directly and must be BigDecimal in the map.
            if (ucfList.containsKey("ItemAlternateNumber3")) {
               alternatePart
                     .changeItemAltNumber3((BigDecimal) ucfList.get("ItemAlternateNumber3"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltNumber3(null);
            }

            if (ucfList.containsKey("ItemAlternateNumber4")) {
               alternatePart
                     .changeItemAltNumber4((BigDecimal) ucfList.get("ItemAlternateNumber4"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltNumber4(null);
            }

            if (ucfList.containsKey("ItemAlternateNumber5")) {
               alternatePart
                     .changeItemAltNumber5((BigDecimal) ucfList.get("ItemAlternateNumber5"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltNumber5(null);
            }
            // Dates 3 to 5 use the same empty-date rule as dates 1 and 2.
            if (ucfList.containsKey("ItemAlternateDate3")) {
               altDate = ConversionUtils.toDate(ucfList.get("ItemAlternateDate3"));
               if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(altDate))) {
                  alternatePart.changeItemAltDate3(null);
               } else {
                  alternatePart.changeItemAltDate3(altDate);
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltDate3(null);
            }
            if (ucfList.containsKey("ItemAlternateDate4")) {
               altDate = ConversionUtils.toDate(ucfList.get("ItemAlternateDate4"));
               if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(altDate))) {
                  alternatePart.changeItemAltDate4(null);
               } else {
                  alternatePart.changeItemAltDate4(altDate);
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltDate4(null);
            }
            if (ucfList.containsKey("ItemAlternateDate5")) {
               altDate = ConversionUtils.toDate(ucfList.get("ItemAlternateDate5"));
               if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(altDate))) {
                  alternatePart.changeItemAltDate5(null);
               } else {
                  alternatePart.changeItemAltDate5(altDate);
               }
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltDate5(null);
            }

            // ItemAlternateText1 to 3 go to the three Vch255 fields and Text4 and Text5 to the two
            // Vch4000 fields, the same mapping the outbound side uses.
            if (ucfList.containsKey("ItemAlternateText1")) {
               alternatePart
                     .changeItemAltVarChar2551((String) ucfList.get("ItemAlternateText1"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar2551(null);
            }

            if (ucfList.containsKey("ItemAlternateText2")) {
               alternatePart
                     .changeItemAltVarChar2552((String) ucfList.get("ItemAlternateText2"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar2552(null);
            }

            if (ucfList.containsKey("ItemAlternateText3")) {
               alternatePart
                     .changeItemAltVarChar2553((String) ucfList.get("ItemAlternateText3"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar2553(null);
            }

            if (ucfList.containsKey("ItemAlternateText4")) {
               alternatePart
                     .changeItemAltVarChar40001((String) ucfList.get("ItemAlternateText4"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar40001(null);
            }

            if (ucfList.containsKey("ItemAlternateText5")) {
               alternatePart
                     .changeItemAltVarChar40002((String) ucfList.get("ItemAlternateText5"));
            } else if (actionCode.isReplace()) {
               alternatePart.changeItemAltVarChar40002(null);
            }
         }
      }
   }

	/**
	 * Maps Make/Buy flag related per unit cost information to various
	 * values of item objects.
	 */
	public void mapMakeBuyFlagRelatedInfo(Item parent, ItemHeaderType itemHeader)
	{
		// Reads the make and buy flags as the specifications left them, then checks and defaults
		// the three average costs from the header ItemValues. Both flags are unboxed below, so
		// they must be non-null.
		Boolean buyFlag = parent.getBuyFlag();
		Boolean makeFlag = parent.getMakeFlag();
		List<ItemValueType> itemValueList = itemHeader.getItemValueList();

		HashMap<String, BigDecimal> itemValueTypeMap = new HashMap<String, BigDecimal>();
		// The only accepted cost codes; getPerUnitPrice reports any other code.
		ArrayList<String> validCodeValues = new ArrayList<String>();
		validCodeValues.add("AveragePurchasePricePerUnit");
		validCodeValues.add("AverageMaterialCostPerUnit");
		validCodeValues.add("AverageLaborCostPerUnit");

		// Fills itemValueTypeMap with each code's amount divided by its per-quantity; a code given
		// twice keeps the later value.
		getPerUnitPrice(parent, itemValueList, itemValueTypeMap, validCodeValues);

		BigDecimal averagePurchasePricePerUnit = itemValueTypeMap.get("AveragePurchasePricePerUnit");
		BigDecimal averageMaterialCostPerUnit = itemValueTypeMap.get("AverageMaterialCostPerUnit");
		BigDecimal averageLaborCostPerUnit = itemValueTypeMap.get("AverageLaborCostPerUnit");

		// A purchase price sent for a part without the buy flag is reported.
		if (!buyFlag && averagePurchasePricePerUnit != null)
		{
			message.raiseBISError("MFI_20ED5896E66C47FB8EB91969D4F7C192");
		}

		// With buy set and no price, the purchase price defaults to 0. Without buy and without a
		// price it stays null and is stored as null.
		if (buyFlag && averagePurchasePricePerUnit == null)
		{
			averagePurchasePricePerUnit = new BigDecimal(NumberUtils.INTEGER_ZERO);
		}

		parent.setAvgPurchasePricePerUnit(averagePurchasePricePerUnit);

		// With make set, a missing material or labor cost defaults to 0; without make, either cost
		// being present is reported. Example: make true, material 4.5 and no labor gives 4.5 and
		// 0; make false with no costs stores null for both.
		if (((makeFlag) && ((averageMaterialCostPerUnit == null) || (averageLaborCostPerUnit == null)))
				|| ((!makeFlag)
						&& ((averageMaterialCostPerUnit != null) || (averageLaborCostPerUnit != null))))
		{
			if ((makeFlag) && ((averageMaterialCostPerUnit == null) || (averageLaborCostPerUnit == null)))
			{
				if (averageMaterialCostPerUnit == null)
				{
					averageMaterialCostPerUnit = new BigDecimal(NumberUtils.INTEGER_ZERO);
				}

				if (averageLaborCostPerUnit == null)
				{
					averageLaborCostPerUnit = new BigDecimal(NumberUtils.INTEGER_ZERO);
				}
			}

			if ((!makeFlag) && ((averageMaterialCostPerUnit != null) || (averageLaborCostPerUnit != null)))
			{
				message.raiseBISError("MFI_30B46439816B4783B9CF86AACE9FC31B");
			}
		}

		// Costs are written on every header mapping. An Add, Replace or Change without ItemValues
		// resets them to 0 or null according to the flags.
		parent.setAvgMaterialCostPerUnit(averageMaterialCostPerUnit);
		parent.setAvgLaborCostPerUnit(averageLaborCostPerUnit);
	}

	/**
	 * Helper function to retrieve per unit cost information for
	 * Make/Buy flag related processing.
	 */
	protected void getPerUnitPrice(Item parent, List<ItemValueType> itemValueList,
			HashMap<String, BigDecimal> itemValueTypeMap, ArrayList<String> validCodeValues)
	{
		// Only the first non-empty currency is written to the part's price cost unit; later
		// currencies are ignored even if they differ.
		boolean isSetPriceCostUnit = false;

		if ((itemValueList != null) && (itemValueList.size() > 0))
		{
			ListIterator<ItemValueType> itemValueListItr = itemValueList.listIterator();
			// Declared outside the loop, so an entry whose code list is null reuses the previous
			// entry's code.
			String codeValue = "";

			while (itemValueListItr.hasNext())
			{
				ItemValueType itemValueType = itemValueListItr.next();

				// Entries without a UnitValue are skipped entirely. Entries with one must also
				// carry Amount and PerQuantity, which are read without checks.
				if (itemValueType.getUnitValue() != null)
				{
					String priceCostUnit = itemValueType.getUnitValue().getAmount().getCurrencyID();

					if (StringUtils.isNotEmpty(priceCostUnit))
					{
						if (!isSetPriceCostUnit)
						{
							parent.setPriceCostUnit(priceCostUnit);
						}

						isSetPriceCostUnit = true;
					}

					if (itemValueType.getUnitValue().getCodeList() != null)
					{
						codeValue = itemValueType.getUnitValue().getCodeArray(0).getStringValue();
					}

					BigDecimal amount = itemValueType.getUnitValue().getAmount().getBigDecimalValue();
					BigDecimal perQuantity = itemValueType.getUnitValue().getPerQuantity().getBigDecimalValue();

					// The code must be one of the three average-cost names; any other is reported
					// with the code as argument.
					if (!validCodeValues.contains(codeValue))
					{
						message.raiseBISError("MFI_A448787471A94371BF2B048EE765E93D", codeValue);
					}

					// A per-quantity of zero or less is reported with its text.
					if (perQuantity.doubleValue() <= NumberUtils.DOUBLE_ZERO)
					{
						message.raiseBISError("MFI_0EC6460F9DC34D409A61A799A7BD12C8",
								perQuantity.toString());
					}

					BigDecimal avgCost = null;

					// A zero per-quantity yields a cost of 0 rather than a division by zero.
					if (perQuantity.compareTo(BigDecimal.valueOf(0)) == 0)
					{
						avgCost = new BigDecimal(NumberUtils.INTEGER_ZERO);
					}
					else
					{
						// The division is done in float and then turned into a BigDecimal through
						// its decimal text, so the result has float precision. Amount 10 over
						// per-quantity 3 gives 3.3333333, and amount 7.5 over 1 gives 7.5.
						avgCost = new BigDecimal(Float.toString(amount.floatValue()
								/ perQuantity.floatValue()));
					}

					// Stored under its code; a later entry with the same code replaces the earlier
					// cost.
					itemValueTypeMap.put(codeValue, avgCost);
				}
			}
		}
	}

	/**
	 * Maps Item object data to the Item Entity Base structures of Sync Item Master
	 */
	@Override
	public void map(MappingAction[] outboundActions, SyncItemMasterDocument destinationDocument)
	{
		// Writes one action expression and one ItemMaster per outbound action. The first action
		// reuses the ItemMaster already at index 0 of the document's data area, which must exist;
		// later ones append new ItemMasters. A delete sends only the item key; every other code
		// sends the full part.
		for (int i = 0; i < outboundActions.length; i++)
		{
			MappingAction partAction = outboundActions[i];
			ActionCode actionCode = partAction.getActionCode();
			Item part = (Item) partAction.getSourceObject();

			// A null source is reported; the part is used right after, so mapping needs it to be
			// present.
			if (part == null)
			{
				message.raiseBISError("MFI_FCCCF90CF8FF4028AC70F2AD90890254");
			}

			// The action expression is written before the ItemMaster, one per action, on the first
			// ActionCriteria.
			setActionCode(actionCode, part, destinationDocument);

			ItemMasterType itemMasterType = null;
			// Index 0 relies on the document having been created with one ItemMaster already in
			// place.
			if (i == 0)
			{
				itemMasterType = destinationDocument.getSyncItemMaster().getDataArea()
						.getItemMasterArray(i);
			}
			else
			{
				itemMasterType = destinationDocument.getSyncItemMaster().getDataArea()
						.addNewItemMaster();
			}
			if (actionCode.isDelete())
			{

				// For a delete only ID and revision are written, so the receiver gets the key
				// without field values.
				mapOutboundItemMaster(itemMasterType, part.getItemID());

			}
			else
			{
				mapOutboundItemMaster(itemMasterType, part);
			}
		}
	}

	/**
	 * Sets action code on Sync Item Master while mapping Item object data
	 * to various segments.
	 */
	protected void setActionCode(ActionCode actionCode, Item part,
			SyncItemMasterDocument destinationDocument)
	{
		// Builds a selector that names the ItemMaster by ID and RevisionID. Example: part AB-1
		// revision B gives /SyncItemMaster/DataArea/ItemMaster[ItemMasterHeader/ItemID[ID='AB-1'
		// and RevisionID='B']]. The values are inserted as they are, with no escaping.
		String actionEx;

		actionEx = "/SyncItemMaster/DataArea/ItemMaster[ItemMasterHeader/ItemID[ID='"
				+ part.getItemID().getItemNumber() + "' and RevisionID='" + part.getItemID().getItemRevision()
				+ "']]";

		// Each call appends another expression to the first ActionCriteria of the Sync verb, which
		// must already exist in the document.
		ActionExpressionType actionExpression = destinationDocument.getSyncItemMaster().getDataArea()
				.getSync().getActionCriteriaArray(0).addNewActionExpression();

		// The string form of the action code becomes the expression's action code.
		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);
	}

	/**
	 * Maps part ID to item header as part of mapping Item object data to
	 * Item Entity Base for Sync Item Master delete operation.
	 */
	public ItemHeaderType mapOutboundItemMaster(ItemMasterType itemMasterType, ItemId partId)
	{
		// Writes the ItemMasterHeader and its ItemID. The header is returned so the full-part
		// overload can keep filling it.
		ItemHeaderType itemHeaderType = itemMasterType.addNewItemMasterHeader();
		ItemIDType itemIDType = itemHeaderType.addNewItemID();

		itemIDType.addNewID().setStringValue(partId.getItemNumber());

		// RevisionID is added only for a non-null revision; inbound, a missing revision becomes
		// "N/A".
		if (partId.getItemRevision() != null)
		{
			itemIDType.addNewRevisionID().setStringValue(partId.getItemRevision());
		}

		return itemHeaderType;
	}

	/**
	 * Maps Item object data to various block in
	 * Item Entity Base for Sync Item Master create operation.
	 */
	public void mapOutboundItemMaster(ItemMasterType itemMasterType, Item part)
	{
		// Fills one ItemMaster from a part. All header helpers write into the same
		// ItemMasterHeader, and program details finally become ItemLocation elements on the
		// ItemMaster itself.
		ItemHeaderType itemHeaderType = mapOutboundItemMaster(itemMasterType, part.getItemID());
		mapOutboundItemTileAndType(part, itemHeaderType);
		mapOutboundItemSecurityGroups(part, itemHeaderType);
		mapOutboundItemSupplier(part, itemHeaderType);
		mapOutboundItemPhantomKitFlag(part, itemHeaderType);
		mapOutboundItemMakeBuyFlag(part, itemHeaderType);
		mapOutboundItemStatusAndUom(part, itemHeaderType);
		mapOutboundItemCost(part, itemHeaderType);
		mapOutboundItemAssociatedChanges(part, itemHeaderType);
		mapOutboundItemRelatedDocuments(part, itemHeaderType);
		mapOutboundItemSerialLotExpireFlag(part, itemHeaderType);
		mapOutboundItemUserArea(part, itemHeaderType);
		mapOutboundItemProgramDetails(itemMasterType, part);
	}

	/**
	 * Maps ItemStatus, Avg order lead time (Days) and Stock UOM fields of
	 * Item to related elements for Sync Item Master create operation.
	 */
	protected void mapOutboundItemStatusAndUom(Item part, ItemHeaderType itemHeaderType)
	{
		// Lead-time days become a duration through oagiUtils.daysToDuration; inbound mapping reads
		// back only the day part.
		if (part.getAvgOrderLeadTimeDays() != null)
		{
			itemHeaderType.setLeadTimeDuration(oagiUtils.daysToDuration(part.getAvgOrderLeadTimeDays()));
		}

		// The obsolete flag is read through a cast to ItemDescMasterAll, so part must be that type
		// or a ClassCastException is thrown. Obsolete wins over any item status. Any non-null
		// status is sent as its own value.
		if ((((ItemDescMasterAll) part).getObsoleteRecordFlag() != null)
				&& (((ItemDescMasterAll) part).getObsoleteRecordFlag()))
		{
			itemHeaderType.addNewItemStatus().addNewCode().setStringValue("OBSOLETE");
		}
		else if (part.getItemStatus() != null)
		{
			itemHeaderType.addNewItemStatus().addNewCode().setStringValue(part.getItemStatus());
		}

		if ((part.getItemDetail() != null) && (part.getItemDetail().getStockUom() != null))
		{
			// The storage UOM comes from the item detail's stock UOM, not the item-level one.
			itemHeaderType.addNewStorageUOMCode().setStringValue(part.getItemDetail().getStockUom());
		}
	}

	/**
	 * Maps Title and Item Type, Item Subtype of Part into header segment of
	 * Sync Item Master.
	 */
	protected void mapOutboundItemTileAndType(Item part, ItemHeaderType itemHeaderType)
	{
		// The title goes out as an untyped Description, which is what mapItemTitle picks on the
		// way back in.
		if (part.getTitle() != null)
		{
			itemHeaderType.addNewDescription().setStringValue(part.getTitle());
		}

		if (part.getItemType() != null)
		{
			String itemType = part.getItemType();
			itemHeaderType.addNewType().setStringValue(itemType);

			if (part.getItemSubtype() != null)
			{
				String itemSubtype = part.getItemSubtype();
				// The code name is built from the item type: "PART" becomes "PartType" and "TOOL"
				// becomes "ToolType". A subtype is written only when the item type is non-null.
				String codeName = StringUtils.capitalize(StringUtils.lowerCase(itemType)) + "Type";
				SequencedCodeType sequencedCode = itemHeaderType.addNewClassification().addNewCodes()
						.addNewCode();

				sequencedCode.setName(codeName);
				sequencedCode.setStringValue(itemSubtype);
				// The single code gets sequence 1.
				sequencedCode.setSequence(new BigInteger("1"));
			}
		}
	}

	/**
	 * Maps securityGroup, securityGroupDescription, securityGroupIssuingAgency
	 * and securityGroupExpirationDate of Part to related elements under
	 * specification segment of Sync Item Master for create operation.
	 */
	@SuppressWarnings("unchecked")
	private void mapOutboundItemSecurityGroups(Item part, ItemHeaderType itemHeaderType)
	{
		// Reads the ITEM_SECURITY_GROUPS user field, a list of maps using the same keys as
		// addSecurityGroupList. A Specification of type SecurityGroups is added for every map,
		// even when its SecurityGroup is empty, in which case the specification has no properties.
		List<Map<String, String>> itemSecurityGroupsInfo = (List<Map<String, String>>) part
				.getUserField("ITEM_SECURITY_GROUPS");

		if ((itemSecurityGroupsInfo != null) && (itemSecurityGroupsInfo.size() > 0))
		{
			for (Map<String, String> partSecGroup : itemSecurityGroupsInfo)
			{
				String securityGroup = partSecGroup.get("SecurityGroup");
				String securityGroupDesc = partSecGroup.get("SecurityGroupDescription");
				String securityGroupIssueAgency = partSecGroup.get("SecurityGroupIssuingAgency");
				String securityGroupExpDate = partSecGroup.get("SecurityGroupExpirationDate");
				SpecificationType specification = itemHeaderType.addNewSpecification();
				specification.setType("SecurityGroups");

				// Description, issuing agency and expiration date are written only alongside a
				// non-empty group.
				if (StringUtils.isNotEmpty(securityGroup))
				{
					NameValuePairType nameValueSecGroup = specification.addNewProperty().addNewNameValue();
					nameValueSecGroup.setName("SecurityGroup");
					nameValueSecGroup.setStringValue(securityGroup);

					if (StringUtils.isNotEmpty(securityGroupDesc))
					{
						NameValuePairType nameValueSecGroupDesc = specification.addNewProperty()
								.addNewNameValue();
						nameValueSecGroupDesc.setName("SecurityGroupDescription");
						nameValueSecGroupDesc.setStringValue(securityGroupDesc);
					}

					if (StringUtils.isNotEmpty(securityGroupIssueAgency))
					{
						NameValuePairType nameValueSecGroupIssAgency = specification.addNewProperty()
								.addNewNameValue();
						nameValueSecGroupIssAgency.setName("SecurityGroupIssuingAgency");
						nameValueSecGroupIssAgency.setStringValue(securityGroupIssueAgency);
					}

					// The expiration date is checked only for null, so an empty date string is
					// still written.
					if (securityGroupExpDate != null)
					{
						NameValuePairType nameValueSecGroupExpDate = specification.addNewProperty()
								.addNewNameValue();
						nameValueSecGroupExpDate.setName("SecurityGroupExpirationDate");
						nameValueSecGroupExpDate.setStringValue(securityGroupExpDate);
					}
				}
			}
		}
	}

	/**
	 * Maps Part's ITEM_SUPPLIER_LOCATIONS user info field values into
	 * specification segment of Sync Item Master.
	 */
	@SuppressWarnings("unchecked")
	protected void mapOutboundItemSupplier(Item part, ItemHeaderType itemHeaderType)
	{
		// Reads ITEM_SUPPLIER_LOCATIONS, whose maps use SUPPLIER_CODE, SUPP_PART_NO and
		// SUPP_PART_CHG rather than the inbound property names. An entry is sent only when all
		// three are non-empty.
		List<Map<String, Object>> itemSupplierInfo = (List<Map<String, Object>>) part
				.getUserField("ITEM_SUPPLIER_LOCATIONS");

		if ((itemSupplierInfo != null) && (itemSupplierInfo.size() > 0))
		{
			for (Map<String, Object> partsupplierInfo : itemSupplierInfo)
			{
				String supplierCode = (String) partsupplierInfo.get("SUPPLIER_CODE");
				String supplierItemNo = (String) partsupplierInfo.get("SUPP_PART_NO");
				String supplierItemRev = (String) partsupplierInfo.get("SUPP_PART_CHG");

				if (StringUtils.isNotEmpty(supplierCode) && StringUtils.isNotEmpty(supplierItemNo)
						&& StringUtils.isNotEmpty(supplierItemRev))
				{
					SpecificationType itemSupplierSpecification = itemHeaderType.addNewSpecification();
					itemSupplierSpecification.setType("Suppliers");

					NameValuePairType itemSupplierName = itemSupplierSpecification.addNewProperty()
							.addNewNameValue();
					itemSupplierName.setName("Supplier");
					itemSupplierName.setStringValue(supplierCode);

					NameValuePairType itemSupplierPartNo = itemSupplierSpecification.addNewProperty()
							.addNewNameValue();
					itemSupplierPartNo.setName("SupplierItemNo");
					itemSupplierPartNo.setStringValue(supplierItemNo);

					NameValuePairType itemSupplierPartChg = itemSupplierSpecification.addNewProperty()
							.addNewNameValue();
					itemSupplierPartChg.setName("SupplierItemRev");
					itemSupplierPartChg.setStringValue(supplierItemRev);
				}
			}
		}
	}

	/**
	 * Maps PhantomKitFlag in Part object to specification segment of
	 * Sync Item Master for create operation.
	 */
	protected void mapOutboundItemPhantomKitFlag(Item part, ItemHeaderType itemHeaderType)
	{
		// Sent whenever the flag is non-null, as the Boolean text "true" or "false". isPhantom
		// accepts "True" ignoring case on the way back, so both values round-trip.
		if (part.getPhantomKitFlag() != null)
		{
			SpecificationType itemPhantomSpecification = itemHeaderType.addNewSpecification();
			itemPhantomSpecification.setType("Phantom/Kit");

			PropertyType phantomProperty = itemPhantomSpecification.addNewProperty();
			NameValuePairType phantomNameValue = phantomProperty.addNewNameValue();

			phantomNameValue.setName("PHANTOM");
			phantomNameValue.setStringValue(part.getPhantomKitFlag().toString());
		}
	}

	/**
	 * Maps MakeFlag and BuyFlag fields of Part object to specification segment of
	 * Sync Item Master for create operation.
	 */
	protected void mapOutboundItemMakeBuyFlag(Item part, ItemHeaderType itemHeaderType)
	{
		// Sent only when both flags are non-null and at least one is true. The property name
		// encodes the combination and the value is "Y": make and buy give MakeBuy, make alone
		// gives Make, buy alone gives Buy, which mapMakeBuyFlag reads back the same way.
		if ((part.getMakeFlag() != null) && (part.getBuyFlag() != null)
				&& (part.getBuyFlag() || part.getMakeFlag()))
		{
			SpecificationType itemMakeBuySpecType = itemHeaderType.addNewSpecification();
			itemMakeBuySpecType.setType("MakeBuy");

			String propertyName = part.getMakeFlag() ? (part.getBuyFlag() ? "MakeBuy" : "Make") : (part
					.getBuyFlag() ? "Buy" : "");

			if (StringUtils.isNotEmpty(propertyName))
			{
				PropertyType makeBuyPropType = itemMakeBuySpecType.addNewProperty();
				NameValuePairType makeBuyFlagNameValue = makeBuyPropType.addNewNameValue();

				makeBuyFlagNameValue.setName(propertyName);
				makeBuyFlagNameValue.setStringValue("Y");
			}
		}
	}

	/**
	 * Maps Average Purchase Price Per Unit, Average Material Cost Per Unit,
	 * Average Labor Cost Per Unit fields of the Part object to
	 * Sync Item Master for create operation.
	 */
	protected void mapOutboundItemCost(Item part, ItemHeaderType itemHeaderType)
	{
		// Each cost is sent only when it is set and its flag is true: purchase price with buy,
		// material and labor cost with make.
		if ((part.getAvgPurchasePricePerUnit() != null) && (part.getBuyFlag() != null) && (part.getBuyFlag()))
		{
			mapOutboundItemCostValues(part, itemHeaderType, part.getAvgPurchasePricePerUnit(),
					"AveragePurchasePricePerUnit");
		}

		if ((part.getAvgMaterialCostPerUnit() != null) && (part.getMakeFlag() != null)
				&& (part.getMakeFlag()))
		{
			mapOutboundItemCostValues(part, itemHeaderType, part.getAvgMaterialCostPerUnit(),
					"AverageMaterialCostPerUnit");
		}

		if ((part.getAvgLaborCostPerUnit() != null) && (part.getMakeFlag() != null) && (part.getMakeFlag()))
		{
			mapOutboundItemCostValues(part, itemHeaderType, part.getAvgLaborCostPerUnit(),
					"AverageLaborCostPerUnit");
		}
	}

	/**
	 * Maps PriceCostUnit and Cost Values fields of the Part object to
	 * cost segment of Sync Item Master for create operation.
	 */
	protected void mapOutboundItemCostValues(Item part, ItemHeaderType itemHeaderType,
			BigDecimal costValue, String costName)
	{
		// Per-quantity is fixed at 1, so the amount is the per-unit cost; getPerUnitPrice divides
		// amount by per-quantity on the way in and gets the same figure back, within float
		// precision. The currency is the part's price cost unit.
		ItemValueType itemAvgPurchasePriceTag = itemHeaderType.addNewItemValue();

		PriceABIEType itemPurchaseUnitValue = itemAvgPurchasePriceTag.addNewUnitValue();
		AmountType itemPurchaseAmount = itemPurchaseUnitValue.addNewAmount();
		itemPurchaseAmount.setCurrencyID(part.getPriceCostUnit());
		itemPurchaseUnitValue.addNewPerQuantity().setBigDecimalValue(new BigDecimal("1"));
		itemPurchaseAmount.setBigDecimalValue(costValue);
		itemPurchaseUnitValue.addNewCode().setStringValue(costName);
	}

	/**
	 * Populates document reference based on part associated change(s)
	 * for Sync Item Master Create operation.
	 */
	@SuppressWarnings("unchecked")
	protected void mapOutboundItemAssociatedChanges(Item part, ItemHeaderType itemHeaderType)
	{
		// Reads ITEM_CHANGE_INFO and writes each entry as a ChangeRequest document reference, with
		// CHANGE_NO as ID and CHANGE_TYPE as Type. That is the shape mapDocumentReferenceList
		// turns back into change requests.
		List<Map<String, String>> associatedChangeNoList = (List<Map<String, String>>) part
				.getUserField("ITEM_CHANGE_INFO");

		if ((associatedChangeNoList != null) && (associatedChangeNoList.size() > 0))
		{
			for (Map<String, String> partChangeInfo : associatedChangeNoList)
			{
				DocumentReferenceType itemChangeRequestType = itemHeaderType.addNewDocumentReference();
				itemChangeRequestType.setType2("ChangeRequest");
				itemChangeRequestType.addNewDocumentID().addNewID()
						.setStringValue(partChangeInfo.get("CHANGE_NO"));
				itemChangeRequestType.addNewType().setStringValue(partChangeInfo.get("CHANGE_TYPE"));
			}
		}
	}

	/**
	 * Extract related objects from the Part object as
	 * list of maps where the map contains MM_OBJECT and
	 * OBJECT_CLASSIFICATION objects.  Pass each map contents
	 * to the maOutboundItemRelatedDocumentInfo() function to
	 * set the OPEN attachment type.  Retrieve the classification
	 * string and pass it to the mapOutboundItemRelatedDocumentUCFFields()
	 * to set the UCF fields.
	 */
	@SuppressWarnings("unchecked")
	protected void mapOutboundItemRelatedDocuments(Item part, ItemHeaderType itemHeaderType)
	{
		// Reads ITEM_ATTACHED_DOCS, where each map holds an MM_OBJECT and an optional
		// OBJECT_CLASSIFICATION. Entries without an object, or whose object has an empty
		// classification, are skipped.
		List<Map<String, Object>> itemAttachedDocumentList = (List<Map<String, Object>>) part
				.getUserField("ITEM_ATTACHED_DOCS");

		if ((itemAttachedDocumentList != null) && (itemAttachedDocumentList.size() > 0))
		{
			for (Map itemAttachedDoc : itemAttachedDocumentList)
			{
				MmObject mmObject = (MmObject) itemAttachedDoc.get("MM_OBJECT");

				if (mmObject != null)
				{
					// The classification may be absent; the helpers below then add no clob note
					// and no user area.
					ObjectClassification objectClassification = (ObjectClassification) itemAttachedDoc
							.get("OBJECT_CLASSIFICATION");
					String objectType = mmObject.getClassification();

					if (StringUtils.isNotEmpty(objectType))
					{
						OpenAttachmentType attachmentType = itemHeaderType.addNewAttachment();
						// The returned type is "General" for "Other" and the object's
						// classification otherwise; it decides the aliases of the classification
						// VarChar fields.
						String classification = maOutboundItemRelatedDocumentInfo(mmObject,
								objectClassification, objectType, attachmentType);
						mapOutboundItemRelatedDocumentUCFFields(objectClassification, classification,
								attachmentType);
					}
				}
			}
		}
	}

  /**
   * Fills the outbound attachment from the related document and returns the attachment type used.
   */
  protected String maOutboundItemRelatedDocumentInfo(MmObject mmObject, ObjectClassification objectClassification,
                                                     String objectType, OpenAttachmentType openAtt) {
    // Fills one attachment from a multimedia object and returns the attachment type written. URI,
    // file name, description, bookmark note and classification clob note are added only when
    // non-empty, while file type and title are added unconditionally.
    String type = null;
    // "Other", in any case, is sent as "General"; any other classification is sent as it is.
    if ("Other".equalsIgnoreCase(objectType)) {
      openAtt.setType("General");
      type = "General";
    } else {
      openAtt.setType(mmObject.getClassification());
      type = mmObject.getClassification();
    }

    if (StringUtils.isNotEmpty(mmObject.getObjectParameters())) {
      openAtt.setURI(mmObject.getObjectParameters());
    }

    if (StringUtils.isNotEmpty(mmObject.getObjectReference())) {
      openAtt.addNewFileName().setStringValue(mmObject.getObjectReference());
    }

    if (StringUtils.isNotEmpty(mmObject.getObjectDesc())) {
      openAtt.addNewDescription().setStringValue(mmObject.getObjectDesc());
    }

    if (StringUtils.isNotEmpty(mmObject.getBookmark())) {
      NoteType note = openAtt.addNewNote();
      note.setType("Bookmark");
      note.setStringValue(mmObject.getBookmark());
    }

    try {
      // objectClassification may be null here; it then adds no note, and
      // mapOutboundItemRelatedDocumentUCFFields adds no user area.
      if (objectClassification != null && objectClassification.getFcfObjclassClob1() != null &&
          objectClassification.getFcfObjclassClob1().length() > 0) {
        // The first classification clob becomes an untyped note after conversion by
        // BISAdminUtils.convertClobToString.
        openAtt.addNewNote().setStringValue(BISAdminUtils.convertClobToString(objectClassification.getFcfObjclassClob1
            ()));
      }
    } catch (SQLException e) {
      // A failed conversion is only logged, and the attachment is still completed without that
      // note.
      logger.error("Error converting clob to string ", e);
    }
    // The file type joins the object type and classification with a slash, for example X and
    // Drawings give "X/Drawings"; getObjectTypeDef must be non-null.
    openAtt.addNewFileType().setStringValue(mmObject.getObjectTypeDef().getObjectType() + "/" + mmObject.getClassification());
    openAtt.addNewTitle().setStringValue(mmObject.getObjectTag());
    return type;
  }

  protected void mapOutboundItemRelatedDocumentUCFFields(ObjectClassification objectClassification, String type, OpenAttachmentType openAtt) {
    // A user area is added only when a classification exists and has any classification or object
    // UCF set. Both helpers then run, and the object helper adds a UserConfigurableFields element
    // even when only classification fields are set, leaving it empty.
    if (objectClassification != null && (checkMmObjectClassificationUCFFieldsExists(objectClassification) ||
        checkMmObjectUCFFieldsExists(objectClassification))) {
      AttachmentUserAreaType attachmentArea = (AttachmentUserAreaType) oagiUtils.addObjectToAnyType(openAtt.addNewUserArea(),
          AttachmentUserAreaDocument.Factory.newInstance().addNewAttachmentUserArea());

      mapOutboundItemRelatedDocumentObjectClassificationUCFFields(objectClassification, type, attachmentArea);
      mapOutboundItemRelatedDocumentObjectUCFFields(objectClassification, attachmentArea);
   }
  }

  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFFields(ObjectClassification objectClassification,
                                                                             String type,
                                                                             AttachmentUserAreaType attachmentArea) {
    // Flags, VarChars and LongChars all become ObjectClassificationIdentifier elements, so their
    // order in the user area follows this call order.
    mapOutboundItemRelatedDocumentObjectClassificationUCFFlag(objectClassification, attachmentArea);
    mapOutboundItemRelatedDocumentObjectClassificationUCFVch(objectClassification, type, attachmentArea);
    mapOutboundItemRelatedDocumentObjectClassificationUCFText(objectClassification, attachmentArea);
    mapOutboundItemRelatedDocumentObjectClassificationUCFNumber(objectClassification, attachmentArea);
    mapOutboundItemRelatedDocumentObjectClassificationUCFDate(objectClassification, attachmentArea);
  }

  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFDate(ObjectClassification objectClassification,
                                                                           AttachmentUserAreaType attachmentArea) {
    // Each non-null classification date is written with name and alias both set to its fixed field
    // name.
    if (objectClassification.getFcfObjclassDate1() != null) {
      UserConfigurableDateTimeType userConfigurableDate = attachmentArea.addNewObjectClassificationDateTime();
      userConfigurableDate.setObjectValue(objectClassification.getFcfObjclassDate1());
      userConfigurableDate.setName("ObjectClassificationDate1");
      userConfigurableDate.setAlias("ObjectClassificationDate1");
    }

    if (objectClassification.getFcfObjclassDate2() != null) {
      UserConfigurableDateTimeType userConfigurableDate = attachmentArea.addNewObjectClassificationDateTime();
      userConfigurableDate.setObjectValue(objectClassification.getFcfObjclassDate2());
      userConfigurableDate.setName("ObjectClassificationDate2");
      userConfigurableDate.setAlias("ObjectClassificationDate2");
    }

    if (objectClassification.getFcfObjclassDate3() != null) {
      UserConfigurableDateTimeType userConfigurableDate = attachmentArea.addNewObjectClassificationDateTime();
      userConfigurableDate.setObjectValue(objectClassification.getFcfObjclassDate3());
      userConfigurableDate.setName("ObjectClassificationDate3");
      userConfigurableDate.setAlias("ObjectClassificationDate3");
    }

    if (objectClassification.getFcfObjclassDate4() != null) {
      UserConfigurableDateTimeType userConfigurableDate = attachmentArea.addNewObjectClassificationDateTime();
      userConfigurableDate.setObjectValue(objectClassification.getFcfObjclassDate4());
      userConfigurableDate.setName("ObjectClassificationDate4");
      userConfigurableDate.setAlias("ObjectClassificationDate4");
    }

    if (objectClassification.getFcfObjclassDate5() != null) {
      UserConfigurableDateTimeType userConfigurableDate = attachmentArea.addNewObjectClassificationDateTime();
      userConfigurableDate.setObjectValue(objectClassification.getFcfObjclassDate5());
      userConfigurableDate.setName("ObjectClassificationDate5");
      userConfigurableDate.setAlias("ObjectClassificationDate5");
    }
  }

  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFNumber(ObjectClassification objectClassification,
                                                                             AttachmentUserAreaType attachmentArea) {
    // Numbers are written through toString, so their text form is sent.
    if (objectClassification.getFcfObjclassNum1() != null) {
      UserConfigurableNumberType userConfigurableNumber = attachmentArea.addNewObjectClassificationNumber();
      userConfigurableNumber.setStringValue(objectClassification.getFcfObjclassNum1().toString());
      userConfigurableNumber.setName("ObjectClassificationNumber1");
      userConfigurableNumber.setAlias("ObjectClassificationNumber1");
    }

    if (objectClassification.getFcfObjclassNum2() != null) {
      UserConfigurableNumberType userConfigurableNumber = attachmentArea.addNewObjectClassificationNumber();
      userConfigurableNumber.setStringValue(objectClassification.getFcfObjclassNum2().toString());
      userConfigurableNumber.setName("ObjectClassificationNumber2");
      userConfigurableNumber.setAlias("ObjectClassificationNumber2");
    }

    if (objectClassification.getFcfObjclassNum3() != null) {
      UserConfigurableNumberType userConfigurableNumber = attachmentArea.addNewObjectClassificationNumber();
      userConfigurableNumber.setStringValue(objectClassification.getFcfObjclassNum3().toString());
      userConfigurableNumber.setName("ObjectClassificationNumber3");
      userConfigurableNumber.setAlias("ObjectClassificationNumber3");
    }

    if (objectClassification.getFcfObjclassNum4() != null) {
      UserConfigurableNumberType userConfigurableNumber = attachmentArea.addNewObjectClassificationNumber();
      userConfigurableNumber.setStringValue(objectClassification.getFcfObjclassNum4().toString());
      userConfigurableNumber.setName("ObjectClassificationNumber4");
      userConfigurableNumber.setAlias("ObjectClassificationNumber4");
    }

    if (objectClassification.getFcfObjclassNum5() != null) {
      UserConfigurableNumberType userConfigurableNumber = attachmentArea.addNewObjectClassificationNumber();
      userConfigurableNumber.setStringValue(objectClassification.getFcfObjclassNum5().toString());
      userConfigurableNumber.setName("ObjectClassificationNumber5");
      userConfigurableNumber.setAlias("ObjectClassificationNumber5");
    }
  }

  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFText(ObjectClassification objectClassification,
                                                                           AttachmentUserAreaType attachmentArea) {
    // The five long-character fields go out as identifiers named ObjectClassificationLongChar1 to
    // 5, each only when non-empty.
    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch1())) {
      UserConfigurableIdentifierType userConfigurableText = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableText.setStringValue(objectClassification.getFcfObjclassLvch1());
      userConfigurableText.setName("ObjectClassificationLongChar1");
      userConfigurableText.setAlias("ObjectClassificationLongChar1");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch2())) {
      UserConfigurableIdentifierType userConfigurableText = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableText.setStringValue(objectClassification.getFcfObjclassLvch2());
      userConfigurableText.setName("ObjectClassificationLongChar2");
      userConfigurableText.setAlias("ObjectClassificationLongChar2");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch3())) {
      UserConfigurableIdentifierType userConfigurableText = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableText.setStringValue(objectClassification.getFcfObjclassLvch3());
      userConfigurableText.setName("ObjectClassificationLongChar3");
      userConfigurableText.setAlias("ObjectClassificationLongChar3");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch4())) {
      UserConfigurableIdentifierType userConfigurableText = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableText.setStringValue(objectClassification.getFcfObjclassLvch4());
      userConfigurableText.setName("ObjectClassificationLongChar4");
      userConfigurableText.setAlias("ObjectClassificationLongChar4");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch5())) {
      UserConfigurableIdentifierType userConfigurableText = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableText.setStringValue(objectClassification.getFcfObjclassLvch5());
      userConfigurableText.setName("ObjectClassificationLongChar5");
      userConfigurableText.setAlias("ObjectClassificationLongChar5");
    }
  }

  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFVch(ObjectClassification objectClassification,
                                                                          String classification,
                                                                          AttachmentUserAreaType attachmentArea) {
    // VarChar1 to 10 take an alias that depends on the classification, while VarChar11 to 15 use
    // their own name. Example: in "Drawings" VarChar1 gets alias DrawingNo; in "Process Specs"
    // VarChar3 has no specific alias and falls back to ObjectClassificationVarChar3; in "3D
    // Models" VarChar10 gets ItemSubtype.
    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch1())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch1());
      userConfigurableVch.setName("ObjectClassificationVarChar1");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "DrawingNo", "ProcessSpecNo", "PartNo", "ObjectClassificationVarChar1");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch2())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch2());
      userConfigurableVch.setName("ObjectClassificationVarChar2");
      // The process-spec alias for VarChar2 is the literal "Process SpecRevision" exactly as
      // written.
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "DrawingRevision", "Process SpecRevision", "PartRev", "ObjectClassificationVarChar2");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch3())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch3());
      userConfigurableVch.setName("ObjectClassificationVarChar3");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "SheetNo", "", "EngineeringRev", "ObjectClassificationVarChar3");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch4())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch4());
      userConfigurableVch.setName("ObjectClassificationVarChar4");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "Zone", "", "ItemType", "ObjectClassificationVarChar4");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch5())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch5());
      userConfigurableVch.setName("ObjectClassificationVarChar5");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "XCoordinate", "", "Program", "ObjectClassificationVarChar5");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch6())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch6());
      userConfigurableVch.setName("ObjectClassificationVarChar6");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "YCoordinate", "", "Model", "ObjectClassificationVarChar6");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch7())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch7());
      userConfigurableVch.setName("ObjectClassificationVarChar7");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "ZCoordinate", "", "OperNo", "ObjectClassificationVarChar7");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch8())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch8());
      userConfigurableVch.setName("ObjectClassificationVarChar8");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "", "", "Location", "ObjectClassificationVarChar8");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch9())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch9());
      userConfigurableVch.setName("ObjectClassificationVarChar9");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "", "", "Customer", "ObjectClassificationVarChar9");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch10())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch10());
      userConfigurableVch.setName("ObjectClassificationVarChar10");
      setAliasForObjectClassiferUCFVchFields(classification, userConfigurableVch, "", "", "ItemSubtype", "ObjectClassificationVarChar10");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch11())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch11());
      userConfigurableVch.setName("ObjectClassificationVarChar11");
      userConfigurableVch.setAlias("ObjectClassificationVarChar11");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch12())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch12());
      userConfigurableVch.setName("ObjectClassificationVarChar12");
      userConfigurableVch.setAlias("ObjectClassificationVarChar12");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch13())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch13());
      userConfigurableVch.setName("ObjectClassificationVarChar13");
      userConfigurableVch.setAlias("ObjectClassificationVarChar13");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch14())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch14());
      userConfigurableVch.setName("ObjectClassificationVarChar14");
      userConfigurableVch.setAlias("ObjectClassificationVarChar14");
    }

    if (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch15())) {
      UserConfigurableIdentifierType userConfigurableVch = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableVch.setStringValue(objectClassification.getFcfObjclassVch15());
      userConfigurableVch.setName("ObjectClassificationVarChar15");
      userConfigurableVch.setAlias("ObjectClassificationVarChar15");
    }

  }

  protected void mapOutboundItemRelatedDocumentObjectClassificationUCFFlag(ObjectClassification objectClassification,
                                                                           AttachmentUserAreaType attachmentArea) {
    // Flags are sent through the toString of their stored value, each with name and alias equal.
    if (objectClassification.getFcfObjclassFlag1() != null) {
      UserConfigurableIdentifierType userConfigurableFlag = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableFlag.setStringValue(objectClassification.getFcfObjclassFlag1().toString());
      userConfigurableFlag.setName("ObjectClassificationFlag1");
      userConfigurableFlag.setAlias("ObjectClassificationFlag1");
    }

    if (objectClassification.getFcfObjclassFlag2() != null) {
      UserConfigurableIdentifierType userConfigurableFlag = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableFlag.setStringValue(objectClassification.getFcfObjclassFlag2().toString());
      userConfigurableFlag.setName("ObjectClassificationFlag2");
      userConfigurableFlag.setAlias("ObjectClassificationFlag2");
    }

    if (objectClassification.getFcfObjclassFlag3() != null) {
      UserConfigurableIdentifierType userConfigurableFlag = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableFlag.setStringValue(objectClassification.getFcfObjclassFlag3().toString());
      userConfigurableFlag.setName("ObjectClassificationFlag3");
      userConfigurableFlag.setAlias("ObjectClassificationFlag3");
    }

    if (objectClassification.getFcfObjclassFlag4() != null) {
      UserConfigurableIdentifierType userConfigurableFlag = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableFlag.setStringValue(objectClassification.getFcfObjclassFlag4().toString());
      userConfigurableFlag.setName("ObjectClassificationFlag4");
      userConfigurableFlag.setAlias("ObjectClassificationFlag4");
    }

    if (objectClassification.getFcfObjclassFlag5() != null) {
      UserConfigurableIdentifierType userConfigurableFlag = attachmentArea.addNewObjectClassificationIdentifier();
      userConfigurableFlag.setStringValue(objectClassification.getFcfObjclassFlag5().toString());
      userConfigurableFlag.setName("ObjectClassificationFlag5");
      userConfigurableFlag.setAlias("ObjectClassificationFlag5");
    }
  }

  protected void mapOutboundItemRelatedDocumentObjectUCFFields(ObjectClassification objectClassification,
                                                               AttachmentUserAreaType attachmentArea) {
    // Object-level UCFs go into one UserConfigurableFields element in the order VarChar, Flag,
    // Number, Date; there are no text fields at this level.
    UserConfigurableFieldType userConfigurableField = attachmentArea.addNewUserConfigurableFields();
    mapOutboundItemRelatedDocumentObjectUCFVch(objectClassification, userConfigurableField);
    mapOutboundItemRelatedDocumentObjectUCFFlag(objectClassification, userConfigurableField);
    mapOutboundItemRelatedDocumentObjectUCFNumber(objectClassification, userConfigurableField);
    mapOutboundItemRelatedDocumentObjectUCFDate(objectClassification, userConfigurableField);
  }

    /***
     * Add ObjectDate Fields to the UserConfigurableField
     * @param objectClassification
     * @param userConfigurableField
     */
    protected void mapOutboundItemRelatedDocumentObjectUCFDate(ObjectClassification objectClassification, UserConfigurableFieldType userConfigurableField) {
        // Each non-null object date is added with name and alias ObjectDate1 to 5.
        if (objectClassification.getUcfDate1() != null) {
            UserConfigurableDateTimeType ucfDate = userConfigurableField.addNewUserConfigurableDateTime();
            ucfDate.setObjectValue(objectClassification.getUcfDate1());
            ucfDate.setName("ObjectDate1");
            ucfDate.setAlias("ObjectDate1");
        }
        if (objectClassification.getUcfDate2() != null) {
            UserConfigurableDateTimeType ucfDate = userConfigurableField.addNewUserConfigurableDateTime();
            ucfDate.setObjectValue(objectClassification.getUcfDate2());
            ucfDate.setName("ObjectDate2");
            ucfDate.setAlias("ObjectDate2");
        }
        if (objectClassification.getUcfDate3() != null) {
            UserConfigurableDateTimeType ucfDate = userConfigurableField.addNewUserConfigurableDateTime();
            ucfDate.setObjectValue(objectClassification.getUcfDate3());
            ucfDate.setName("ObjectDate3");
            ucfDate.setAlias("ObjectDate3");
        }
        if (objectClassification.getUcfDate4() != null) {
            UserConfigurableDateTimeType ucfDate = userConfigurableField.addNewUserConfigurableDateTime();
            ucfDate.setObjectValue(objectClassification.getUcfDate4());
            ucfDate.setName("ObjectDate4");
            ucfDate.setAlias("ObjectDate4");
        }
        if (objectClassification.getUcfDate5() != null) {
            UserConfigurableDateTimeType ucfDate = userConfigurableField.addNewUserConfigurableDateTime();
            ucfDate.setObjectValue(objectClassification.getUcfDate5());
            ucfDate.setName("ObjectDate5");
            ucfDate.setAlias("ObjectDate5");
        }
    }

    /***
     * Add ObjectNumber fields to the UserConfigurableField
     * @param objectClassification
     * @param userConfigurableField
     */
    protected void mapOutboundItemRelatedDocumentObjectUCFNumber(ObjectClassification objectClassification, UserConfigurableFieldType userConfigurableField) {
        // Numbers go out as their toString text.
        if (objectClassification.getUcfNum1() != null) {
            UserConfigurableNumberType ucfNumber = userConfigurableField.addNewUserConfigurableNumber();
            ucfNumber.setStringValue(objectClassification.getUcfNum1().toString());
            ucfNumber.setName("ObjectNumber1");
            ucfNumber.setAlias("ObjectNumber1");
        }
        if (objectClassification.getUcfNum2() != null) {
            UserConfigurableNumberType ucfNumber = userConfigurableField.addNewUserConfigurableNumber();
            ucfNumber.setStringValue(objectClassification.getUcfNum2().toString());
            ucfNumber.setName("ObjectNumber2");
            ucfNumber.setAlias("ObjectNumber2");
        }
        if (objectClassification.getUcfNum3() != null) {
            UserConfigurableNumberType ucfNumber = userConfigurableField.addNewUserConfigurableNumber();
            ucfNumber.setStringValue(objectClassification.getUcfNum3().toString());
            ucfNumber.setName("ObjectNumber3");
            ucfNumber.setAlias("ObjectNumber3");
        }
        if (objectClassification.getUcfNum4() != null) {
            UserConfigurableNumberType ucfNumber = userConfigurableField.addNewUserConfigurableNumber();
            ucfNumber.setStringValue(objectClassification.getUcfNum4().toString());
            ucfNumber.setName("ObjectNumber4");
            ucfNumber.setAlias("ObjectNumber4");
        }
        if (objectClassification.getUcfNum5() != null) {
            UserConfigurableNumberType ucfNumber = userConfigurableField.addNewUserConfigurableNumber();
            ucfNumber.setStringValue(objectClassification.getUcfNum5().toString());
            ucfNumber.setName("ObjectNumber5");
            ucfNumber.setAlias("ObjectNumber5");
        }
    }

    /***
     * Add ObjectFlag fields to the UserConfigurableField
     * @param objectClassification
     * @param userConfigurableField
     */
    protected void mapOutboundItemRelatedDocumentObjectUCFFlag(ObjectClassification objectClassification, UserConfigurableFieldType userConfigurableField) {
        // Flags go out as the toString of their value.
        if (objectClassification.getUcfFlag1() != null) {
            UserConfigurableIdentifierType ucfFlag = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfFlag.setStringValue(objectClassification.getUcfFlag1().toString());
            ucfFlag.setName("ObjectFlag1");
            ucfFlag.setAlias("ObjectFlag1");
        }
        if (objectClassification.getUcfFlag2() != null) {
            UserConfigurableIdentifierType ucfFlag = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfFlag.setStringValue(objectClassification.getUcfFlag2().toString());
            ucfFlag.setName("ObjectFlag2");
            ucfFlag.setAlias("ObjectFlag2");
        }
        if (objectClassification.getUcfFlag3() != null) {
            UserConfigurableIdentifierType ucfFlag = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfFlag.setStringValue(objectClassification.getUcfFlag3().toString());
            ucfFlag.setName("ObjectFlag3");
            ucfFlag.setAlias("ObjectFlag3");
        }
        if (objectClassification.getUcfFlag4() != null) {
            UserConfigurableIdentifierType ucfFlag = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfFlag.setStringValue(objectClassification.getUcfFlag4().toString());
            ucfFlag.setName("ObjectFlag4");
            ucfFlag.setAlias("ObjectFlag4");
        }
        if (objectClassification.getUcfFlag5() != null) {
            UserConfigurableIdentifierType ucfFlag = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfFlag.setStringValue(objectClassification.getUcfFlag5().toString());
            ucfFlag.setName("ObjectFlag5");
            ucfFlag.setAlias("ObjectFlag5");
        }
    }

    /***
     * Add ObjectVarchar  fields to UserConfigurableField
     * @param objectClassification
     * @param userConfigurableField
     */
    protected void mapOutboundItemRelatedDocumentObjectUCFVch(ObjectClassification objectClassification, UserConfigurableFieldType userConfigurableField) {
        // Only non-empty varchars are written, with name and alias both ObjectVarChar plus the
        // index.
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch1())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch1());
            ucfVarchar.setName("ObjectVarChar1");
            ucfVarchar.setAlias("ObjectVarChar1");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch2())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch2());
            ucfVarchar.setName("ObjectVarChar2");
            ucfVarchar.setAlias("ObjectVarChar2");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch3())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch3());
            ucfVarchar.setName("ObjectVarChar3");
            ucfVarchar.setAlias("ObjectVarChar3");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch4())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch4());
            ucfVarchar.setName("ObjectVarChar4");
            ucfVarchar.setAlias("ObjectVarChar4");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch5())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch5());
            ucfVarchar.setName("ObjectVarChar5");
            ucfVarchar.setAlias("ObjectVarChar5");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch6())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch6());
            ucfVarchar.setName("ObjectVarChar6");
            ucfVarchar.setAlias("ObjectVarChar6");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch7())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch7());
            ucfVarchar.setName("ObjectVarChar7");
            ucfVarchar.setAlias("ObjectVarChar7");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch8())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch8());
            ucfVarchar.setName("ObjectVarChar8");
            ucfVarchar.setAlias("ObjectVarChar8");
        }

        if (StringUtils.isNotEmpty(objectClassification.getUcfVch9())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch9());
            ucfVarchar.setName("ObjectVarChar9");
            ucfVarchar.setAlias("ObjectVarChar9");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch10())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch10());
            ucfVarchar.setName("ObjectVarChar10");
            ucfVarchar.setAlias("ObjectVarChar10");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch11())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch11());
            ucfVarchar.setName("ObjectVarChar11");
            ucfVarchar.setAlias("ObjectVarChar11");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch12())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch12());
            ucfVarchar.setName("ObjectVarChar12");
            ucfVarchar.setAlias("ObjectVarChar12");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch13())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch13());
            ucfVarchar.setName("ObjectVarChar13");
            ucfVarchar.setAlias("ObjectVarChar13");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch14())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch14());
            ucfVarchar.setName("ObjectVarChar14");
            ucfVarchar.setAlias("ObjectVarChar14");
        }
        if (StringUtils.isNotEmpty(objectClassification.getUcfVch15())) {
            UserConfigurableIdentifierType ucfVarchar = userConfigurableField.addNewUserConfigurableIdentifier();
            ucfVarchar.setStringValue(objectClassification.getUcfVch15());
            ucfVarchar.setName("ObjectVarChar15");
            ucfVarchar.setAlias("ObjectVarChar15");
        }
    }

    /***
     * Check Object UserConfigurable field isPresent
     * @param objectClassification
     * @return true if any fields are present
     */
    protected boolean checkMmObjectUCFFieldsExists(ObjectClassification objectClassification) {
        // True when any object-level VarChar, Date, Number or Flag UCF is set; this decides, with
        // the classification check, whether an attachment user area is needed.
        return (checkMmObjectUCFVchFieldsExists(objectClassification) || checkMmObjectUCFDateFieldsExists(objectClassification)
                || checkMmObjectUCFNumberFieldsExists(objectClassification) || checkMmObjectUCFFlagFieldsExists(objectClassification));
    }

    /***
     * Checks UCFVch Fields exists
     * @param objectClassification
     * @return true if fields are present
     */
    protected boolean checkMmObjectUCFVchFieldsExists(ObjectClassification objectClassification) {
        // Empty strings count as unset, matching the isNotEmpty checks used when writing.
        return (StringUtils.isNotEmpty(objectClassification.getUcfVch1()) || StringUtils.isNotEmpty(objectClassification.getUcfVch2())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch3()) || StringUtils.isNotEmpty(objectClassification.getUcfVch4())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch5()) || StringUtils.isNotEmpty(objectClassification.getUcfVch6())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch7()) || StringUtils.isNotEmpty(objectClassification.getUcfVch8())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch9()) || StringUtils.isNotEmpty(objectClassification.getUcfVch10())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch11()) || StringUtils.isNotEmpty(objectClassification.getUcfVch12())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch13()) || StringUtils.isNotEmpty(objectClassification.getUcfVch14())
                || StringUtils.isNotEmpty(objectClassification.getUcfVch15()));
    }

    /***
     * Checks UCFNumber Fields exists
     * @param objectClassification
     * @return true if fields are present
     */
    protected boolean checkMmObjectUCFNumberFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getUcfNum1() != null || objectClassification.getUcfNum2() != null
                || objectClassification.getUcfNum3() != null || objectClassification.getUcfNum4() != null
                || objectClassification.getUcfNum5() != null);
    }

    /***
     * Checks UCFDate Fields exists
     * @param objectClassification
     * @return true if fields are present
     */
    protected boolean checkMmObjectUCFDateFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getUcfDate1() != null || objectClassification.getUcfDate2() != null
                || objectClassification.getUcfDate3() != null || objectClassification.getUcfDate4() != null
                || objectClassification.getUcfDate5() != null);
    }

    /***
     * Checks UCFFlag Fields exists
     * @param objectClassification
     * @return true if fields are present
     */
    protected boolean checkMmObjectUCFFlagFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getUcfFlag1() != null || objectClassification.getUcfFlag2() != null
                || objectClassification.getUcfFlag3() != null || objectClassification.getUcfFlag4() != null
                || objectClassification.getUcfFlag5() != null);
    }

    /**
     * Unlike the object-level check, this one also counts the five long-character fields.
     */
    protected boolean checkMmObjectClassificationUCFFieldsExists(ObjectClassification objectClassification) {
        return (checkMmObjectClassificationUCFVchFieldsExists(objectClassification) || checkMmObjectClassificationUCFNumberFieldsExists(objectClassification)
                || checkMmObjectClassificationUCFDateFieldsExists(objectClassification) || checkMmObjectClassificationUCFFlagFieldsExists(objectClassification)
                || checkMmObjectClassificationUCFTextFieldsExists(objectClassification));
    }

    protected boolean checkMmObjectClassificationUCFVchFieldsExists(ObjectClassification objectClassification) {
        return (StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch1()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch2())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch3()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch4())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch5()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch6())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch7()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch8())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch9()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch10())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch11()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch12())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch13()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch14())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassVch15()));
    }

    protected boolean checkMmObjectClassificationUCFFlagFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getFcfObjclassFlag1() != null || objectClassification.getFcfObjclassFlag2() != null
                || objectClassification.getFcfObjclassFlag3() != null || objectClassification.getFcfObjclassFlag4() != null
                || objectClassification.getFcfObjclassFlag5() != null);
    }

    protected boolean checkMmObjectClassificationUCFNumberFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getFcfObjclassNum1() != null || objectClassification.getFcfObjclassNum2() != null
                || objectClassification.getFcfObjclassNum3() != null || objectClassification.getFcfObjclassNum4() != null
                || objectClassification.getFcfObjclassNum5() != null);
    }

    protected boolean checkMmObjectClassificationUCFDateFieldsExists(ObjectClassification objectClassification) {
        return (objectClassification.getFcfObjclassDate1() != null || objectClassification.getFcfObjclassDate2() != null
                || objectClassification.getFcfObjclassDate3() != null || objectClassification.getFcfObjclassDate4() != null
                || objectClassification.getFcfObjclassDate5() != null);
    }

    protected boolean checkMmObjectClassificationUCFTextFieldsExists(ObjectClassification objectClassification) {
        return (StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch1()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch2())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch3()) || StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch4())
                || StringUtils.isNotEmpty(objectClassification.getFcfObjclassLvch5()));
    }

    /***
     * Sets the alias of the Vch field from the alias that belongs to the classification,
     * falling back to the default alias when that alias is empty or the classification is unknown.
     * @param classification
     * @param vch
     * @param drawingAlias
     * @param processSpecAlais
     * @param threeDModelAlias
     * @param defaultAlias
     */
    protected void setAliasForObjectClassiferUCFVchFields(String classification, UserConfigurableIdentifierType vch, String drawingAlias, String processSpecAlais, String threeDModelAlias, String defaultAlias) {
            // The classification is compared with SoluminaUtils.stringEquals. An empty specific
            // alias, an unknown or null classification, or "General" produced from "Other" all
            // fall back to the default alias.
            if (SoluminaUtils.stringEquals(classification, "Drawings")) {
                vch.setAlias(StringUtils.isNotEmpty(drawingAlias) ? drawingAlias : defaultAlias);
            } else if (SoluminaUtils.stringEquals(classification, "Process Specs")) {
                vch.setAlias(StringUtils.isNotEmpty(processSpecAlais) ? processSpecAlais : defaultAlias);
            } else if (SoluminaUtils.stringEquals(classification, "3D Models")) {
                vch.setAlias(StringUtils.isNotEmpty(threeDModelAlias) ? threeDModelAlias : defaultAlias);
            }else {
                vch.setAlias(defaultAlias);
            }
    }

    /***
     * Sets the serial control, lot control and expiration control code of the outbound Item header
     * from the item detail flags.
     * @param part
     * @param itemHeaderType
     */
    protected void mapOutboundItemSerialLotExpireFlag(Item part, ItemHeaderType itemHeaderType) {
        // Work-order serial and lot flags go to the header indicators through their text and
        // ConversionUtils.getBooleanValue. The expire flag is sent as its text in
        // ExpirationControlCode, which the inbound side parses back with getBooleanValue.
        if (part.getItemDetail() != null) {
            if (part.getItemDetail().getWorkOrderSerialFlag() != null) {
                itemHeaderType.setSerialControlIndicator(ConversionUtils.getBooleanValue("WorkOrderSerialFlag",
                        part.getItemDetail().getWorkOrderSerialFlag().toString()));
            }
            if (part.getItemDetail().getWorkOrderLotFlag() != null) {
                itemHeaderType.setLotControlIndicator(ConversionUtils.getBooleanValue("WorkOrderLotFlag",
                        part.getItemDetail().getWorkOrderLotFlag().toString()));
            }
            if (part.getItemDetail().getExpireFlag() != null) {
                itemHeaderType.addNewExpirationControlCode().setStringValue(part.getItemDetail().getExpireFlag().toString());
            }
        }
    }

    /***
     * Method to map the Items to UserArea
     * @param part
     * @param itemHeaderType
     */
    protected void mapOutboundItemUserArea(Item part, ItemHeaderType itemHeaderType) {
        // A user area is created only if the part has an engineering parent, any standard,
        // component, spool or optional data-collection flag, any varchar, number, flag or date
        // UCF, or alternates. Text UCFs do not count toward this test.
        if (part.getParentEngineeringPartNumber() != null || checkOutboundItemFlags(part)
                || checkOutboundItemUCFExists(part)||(part.getAlternateItems()!=null&&part.getAlternateItems().length >0)) {
            ItemMasterHeaderUserAreaType itemMasterHeaderUserArea = (ItemMasterHeaderUserAreaType) oagiUtils.addObjectToAnyType(itemHeaderType.addNewUserArea(),
                    ItemMasterHeaderUserAreaDocument.Factory.newInstance().addNewItemMasterHeaderUserArea());
            mapOutboundItemComponentFlagAndEnggItem(part, itemMasterHeaderUserArea);
            mapOutboundItemOptionalDCFlags(part, itemMasterHeaderUserArea);
            // The standard item indicator is written only when true, so false is sent as an absent
            // element.
            if (part.isStandardPart()){
                itemMasterHeaderUserArea.setStandardItemIndicator(part.isStandardPart());
            }
            mapOutboundItemAlternateItems(part, itemMasterHeaderUserArea);
            mapOutboundItemUCFFields(part, itemMasterHeaderUserArea);
        }
    }

    /***
     * Checks if any Item flags exists
     * @param part
     * @return true if flags exists
     */
    protected boolean checkOutboundItemFlags(Item part) {
        // Work-order serial and lot flags are not counted here because they travel in the header,
        // not in the user area.
        return part.isStandardPart() || ((part.getItemDetail() != null)
                && (part.getItemDetail().getComponentSerialFlag() != null || part.getItemDetail().getComponentLotFlag() != null
                || part.getItemDetail().getSpoolFlag() != null || checkOutboundItemOptionalDCFlagsExists(part)));
    }

    /***
     * Method to check if any OptionalDCFlags exists.
     * @param part
     * @return true if flag exists.
     */
    protected boolean checkOutboundItemOptionalDCFlagsExists(Item part) {
        // Reads the item detail directly; its callers check getItemDetail for null first.
        return (part.getItemDetail().getOptionalDataCollectionFlag1() != null || part.getItemDetail().getOptionalDataCollectionFlag2() != null
                || part.getItemDetail().getOptionalDataCollectionFlag3() != null || part.getItemDetail().getOptionalDataCollectionFlag4() != null);
    }

    protected void mapOutboundItemComponentFlagAndEnggItem(Item part, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
        // The engineering parent revision is added only when the part has one.
        if (part.getParentEngineeringPartNumber() != null) {
            ItemIDType engParentItem = itemMasterHeaderUserArea.addNewEngineeringParentItem();
            engParentItem.addNewID().setStringValue(part.getParentEngineeringPartNumber());
            if (part.getParentEngineeringPartChange() != null) {
                engParentItem.addNewRevisionID().setStringValue(part.getParentEngineeringPartChange());
            }
        }

        if (part.getItemDetail() != null) {
            // Component serial, lot and spool flags are converted through their text and
            // ConversionUtils.getBooleanValue; a null flag is left out.
            if (part.getItemDetail().getComponentSerialFlag() != null) {
                itemMasterHeaderUserArea.setComponentSerialControlIndicator(ConversionUtils.getBooleanValue("ComponentSerialFlag", part
                        .getItemDetail().getComponentSerialFlag().toString()));
            }
            if (part.getItemDetail().getComponentLotFlag() != null) {
                itemMasterHeaderUserArea.setComponentLotControlIndicator(ConversionUtils.getBooleanValue("ComponentLotFlag()", part
                        .getItemDetail().getComponentLotFlag().toString()));
            }
            if (part.getItemDetail().getSpoolFlag() != null) {
                itemMasterHeaderUserArea.setSpoolIndicator(ConversionUtils.getBooleanValue("SpoolFlag", part.getItemDetail().getSpoolFlag()
                        .toString()));
            }
        }
    }

    protected void mapOutboundItemOptionalDCFlags(Item part, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
        if (part.getItemDetail() != null) {
            // each flag gets its own numbered name and alias
            if (part.getItemDetail().getOptionalDataCollectionFlag1() != null) {
                // The flag's Boolean value is written directly as the indicator value.
                OptionalDataCollectionIndicatorType optDCFlag1 = itemMasterHeaderUserArea.addNewOptionalDataCollectionIndicator();
                optDCFlag1.setName("OptionalDataCollectionIndicator1");
                optDCFlag1.setAlias("OptionalDataCollectionIndicator1");
                optDCFlag1.setBooleanValue(part.getItemDetail().getOptionalDataCollectionFlag1());
            }

            if (part.getItemDetail().getOptionalDataCollectionFlag2() != null) {
                OptionalDataCollectionIndicatorType optDCFlag2 = itemMasterHeaderUserArea.addNewOptionalDataCollectionIndicator();
                optDCFlag2.setName("OptionalDataCollectionIndicator2");
                optDCFlag2.setAlias("OptionalDataCollectionIndicator2");
                optDCFlag2.setBooleanValue(part.getItemDetail().getOptionalDataCollectionFlag2());
            }

            if (part.getItemDetail().getOptionalDataCollectionFlag3() != null) {
                OptionalDataCollectionIndicatorType optDCFlag3 = itemMasterHeaderUserArea.addNewOptionalDataCollectionIndicator();
                optDCFlag3.setName("OptionalDataCollectionIndicator3");
                optDCFlag3.setAlias("OptionalDataCollectionIndicator3");
                optDCFlag3.setBooleanValue(part.getItemDetail().getOptionalDataCollectionFlag3());
            }

            if (part.getItemDetail().getOptionalDataCollectionFlag4() != null) {
                OptionalDataCollectionIndicatorType optDCFlag4 = itemMasterHeaderUserArea.addNewOptionalDataCollectionIndicator();
                optDCFlag4.setName("OptionalDataCollectionIndicator4");
                optDCFlag4.setAlias("OptionalDataCollectionIndicator4");
                optDCFlag4.setBooleanValue(part.getItemDetail().getOptionalDataCollectionFlag4());
            }
        }
    }

    protected void mapOutboundItemAlternateItems(Item part, ItemMasterHeaderUserAreaType itemMasterHeaderUserArea) {
        // Each alternate becomes an AlternateItem element with its item ID and revision. Program
        // and work location are written when non-empty, ANY included, which is also the inbound
        // default when they are absent.
        if ((part.getAlternateItems() != null) && (part.getAlternateItems().length > 0)) {
            for (AlternateItem itemAlternatePart : part.getAlternateItems()) {
                AlternateItemType alternateItemType = itemMasterHeaderUserArea.addNewAlternateItem();
                ItemIDType alternateItemId = alternateItemType.addNewItem().addNewItemID();
                alternateItemId.addNewID().setStringValue(itemAlternatePart.getAlternateItemId().getAlternateItemId().getItemNumber());
                alternateItemId.addNewRevisionID().setStringValue(itemAlternatePart.getAlternateItemId().getAlternateItemId().getItemRevision());
                if (itemAlternatePart.getAlternateItemId().getProgramId() != null
                        && StringUtils.isNotEmpty(itemAlternatePart.getAlternateItemId().getProgramId().getValue())) {
                    alternateItemType.addNewProgram().setStringValue(itemAlternatePart.getAlternateItemId().getProgramId().getValue());
                }
                if (itemAlternatePart.getAlternateItemId().getWorkLocationId() != null
                        && StringUtils.isNotEmpty(itemAlternatePart.getAlternateItemId().getWorkLocationId().getValue())) {
                    alternateItemType.addNewLocation().addNewID().setStringValue(itemAlternatePart.getAlternateItemId().getWorkLocationId().getValue());
                }
                if (itemAlternatePart.getAlternateItemRank() != null) {
                    alternateItemType.setAlternateItemRank(itemAlternatePart.getAlternateItemRank());
                }
                if (StringUtils.isNotEmpty(itemAlternatePart.getComments())) {
                    alternateItemType.addNewNote().setStringValue(itemAlternatePart.getComments());
                }
                // The alternate's UCFs are added only if at least one of them is set.
                mapOutboundItemAlternateItemUCFFields(itemAlternatePart, alternateItemType);
            }
        }
    }

    protected void mapOutboundItemAlternateItemUCFFields(AlternateItem itemAlternatePart, AlternateItemType alternateItemType) {
        // Creates the UserConfigurableFields element only when some UCF of the alternate is set,
        // then fills varchars, numbers, flags, dates and texts into it.
        if (checkOutboundItemAlternateItemUCFExists(itemAlternatePart)) {
            UserConfigurableFieldType alternateItemUserArea = alternateItemType.addNewUserConfigurableFields();
            mapOutboundItemAlternateItemUCFVch(itemAlternatePart, alternateItemUserArea);
            mapOutboundItemAlternateItemUCFNumber(itemAlternatePart, alternateItemUserArea);
            mapOutboundItemAlternateItemUCFFlag(itemAlternatePart, alternateItemUserArea);
            mapOutboundItemAlternateItemUCFDate(itemAlternatePart, alternateItemUserArea);
            mapOutboundItemAlternateItemUCFText(itemAlternatePart, alternateItemUserArea);
        }
    }

    protected void mapOutboundItemAlternateItemUCFVch(AlternateItem itemAlternatePart, UserConfigurableFieldType alternateItemUserArea) {
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch1())) {
            // Written through oagiUtils.addUserConfigurableIdentifierType with name and alias both
            // ItemAlternateVarChar plus the index.
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch1(), "ItemAlternateVarChar1", "ItemAlternateVarChar1");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch2())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch2(), "ItemAlternateVarChar2", "ItemAlternateVarChar2");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch3())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch3(), "ItemAlternateVarChar3", "ItemAlternateVarChar3");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch4())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch4(), "ItemAlternateVarChar4", "ItemAlternateVarChar4");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch5())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch5(), "ItemAlternateVarChar5", "ItemAlternateVarChar5");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch6())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch6(), "ItemAlternateVarChar6", "ItemAlternateVarChar6");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch7())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch7(), "ItemAlternateVarChar7", "ItemAlternateVarChar7");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch8())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch8(), "ItemAlternateVarChar8", "ItemAlternateVarChar8");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch9())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch9(), "ItemAlternateVarChar9", "ItemAlternateVarChar9");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch10())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch10(), "ItemAlternateVarChar10", "ItemAlternateVarChar10");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch11())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch11(), "ItemAlternateVarChar11", "ItemAlternateVarChar11");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch12())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch12(), "ItemAlternateVarChar12", "ItemAlternateVarChar12");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch13())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch13(), "ItemAlternateVarChar13", "ItemAlternateVarChar13");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch14())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch14(), "ItemAlternateVarChar14", "ItemAlternateVarChar14");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch15())) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch15(), "ItemAlternateVarChar15", "ItemAlternateVarChar15");
        }
    }

    protected void mapOutboundItemAlternateItemUCFNumber(AlternateItem itemAlternatePart, UserConfigurableFieldType alternateItemUserArea) {
        if (itemAlternatePart.getUcfItemAltNum1() != null) {
            // Non-null numbers are added through oagiUtils.addUserConfigurableNumberType.
            oagiUtils.addUserConfigurableNumberType(alternateItemUserArea, itemAlternatePart.getUcfItemAltNum1(), "ItemAlternateNumber1", "ItemAlternateNumber1");
        }
        if (itemAlternatePart.getUcfItemAltNum2() != null) {
            oagiUtils.addUserConfigurableNumberType(alternateItemUserArea, itemAlternatePart.getUcfItemAltNum2(), "ItemAlternateNumber2", "ItemAlternateNumber2");
        }
        if (itemAlternatePart.getUcfItemAltNum3() != null) {
            oagiUtils.addUserConfigurableNumberType(alternateItemUserArea, itemAlternatePart.getUcfItemAltNum3(), "ItemAlternateNumber3", "ItemAlternateNumber3");
        }
        if (itemAlternatePart.getUcfItemAltNum4() != null) {
            oagiUtils.addUserConfigurableNumberType(alternateItemUserArea, itemAlternatePart.getUcfItemAltNum4(), "ItemAlternateNumber4", "ItemAlternateNumber4");
        }
        if (itemAlternatePart.getUcfItemAltNum5() != null) {
            oagiUtils.addUserConfigurableNumberType(alternateItemUserArea, itemAlternatePart.getUcfItemAltNum5(), "ItemAlternateNumber5", "ItemAlternateNumber5");
        }
    }

    protected void mapOutboundItemAlternateItemUCFFlag(AlternateItem itemAlternatePart, UserConfigurableFieldType alternateItemUserArea) {
        if (itemAlternatePart.getUcfItemAltFlag1() != null) {
            // Flag values become text through ConversionUtils.toString before being added as
            // identifiers.
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, ConversionUtils.toString(itemAlternatePart.getUcfItemAltFlag1()), "ItemAlternateFlag1", "ItemAlternateFlag1");
        }
        if (itemAlternatePart.getUcfItemAltFlag2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, ConversionUtils.toString(itemAlternatePart.getUcfItemAltFlag2()), "ItemAlternateFlag2", "ItemAlternateFlag2");
        }
        if (itemAlternatePart.getUcfItemAltFlag3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, ConversionUtils.toString(itemAlternatePart.getUcfItemAltFlag3()), "ItemAlternateFlag3", "ItemAlternateFlag3");
        }
        if (itemAlternatePart.getUcfItemAltFlag4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, ConversionUtils.toString(itemAlternatePart.getUcfItemAltFlag4()), "ItemAlternateFlag4", "ItemAlternateFlag4");
        }
        if (itemAlternatePart.getUcfItemAltFlag5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(alternateItemUserArea, ConversionUtils.toString(itemAlternatePart.getUcfItemAltFlag5()), "ItemAlternateFlag5", "ItemAlternateFlag5");
        }
    }

    protected void mapOutboundItemAlternateItemUCFDate(AlternateItem itemAlternatePart, UserConfigurableFieldType alternateItemUserArea) {
        if (itemAlternatePart.getUcfItemAltDate1() != null) {
            // Non-null dates go through oagiUtils.addUserConfigurableDateTimeType; a null date is
            // simply left out.
            oagiUtils.addUserConfigurableDateTimeType(alternateItemUserArea, itemAlternatePart.getUcfItemAltDate1(), "ItemAlternateDate1", "ItemAlternateDate1");
        }
        if (itemAlternatePart.getUcfItemAltDate2() != null) {
            oagiUtils.addUserConfigurableDateTimeType(alternateItemUserArea, itemAlternatePart.getUcfItemAltDate2(), "ItemAlternateDate2", "ItemAlternateDate2");
        }
        if (itemAlternatePart.getUcfItemAltDate3() != null) {
            oagiUtils.addUserConfigurableDateTimeType(alternateItemUserArea, itemAlternatePart.getUcfItemAltDate3(), "ItemAlternateDate3", "ItemAlternateDate3");
        }
        if (itemAlternatePart.getUcfItemAltDate4() != null) {
            oagiUtils.addUserConfigurableDateTimeType(alternateItemUserArea, itemAlternatePart.getUcfItemAltDate4(), "ItemAlternateDate4", "ItemAlternateDate4");
        }
        if (itemAlternatePart.getUcfItemAltDate5() != null) {
            oagiUtils.addUserConfigurableDateTimeType(alternateItemUserArea, itemAlternatePart.getUcfItemAltDate5(), "ItemAlternateDate5", "ItemAlternateDate5");
        }
    }

    protected void mapOutboundItemAlternateItemUCFText(AlternateItem itemAlternatePart, UserConfigurableFieldType alternateItemUserArea) {
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch2551())) {
            // The Vch2551 to 2553 and Vch40001 to 40002 fields go out as ItemAlternateText1 to 5,
            // matching the inbound mapping.
            oagiUtils.addUserConfigurableTextType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch2551(), "ItemAlternateText1", "ItemAlternateText1");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch2552())) {
            oagiUtils.addUserConfigurableTextType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch2552(), "ItemAlternateText2", "ItemAlternateText2");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch2553())) {
            oagiUtils.addUserConfigurableTextType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch2553(), "ItemAlternateText3", "ItemAlternateText3");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch40001())) {
            oagiUtils.addUserConfigurableTextType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch40001(), "ItemAlternateText4", "ItemAlternateText4");
        }
        if (StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch40002())) {
            oagiUtils.addUserConfigurableTextType(alternateItemUserArea, itemAlternatePart.getUcfItemAltVch40002(), "ItemAlternateText5", "ItemAlternateText5");
        }
    }

    protected boolean checkOutboundItemAlternateItemUCFExists(AlternateItem itemAlternatePart) {
        // Texts are included in this check, so an alternate whose only UCFs are texts still gets
        // its UCF element.
        return checkOutboundItemAlternateItemUCFVchExists(itemAlternatePart) || checkOutboundItemAlternateItemUCFTextExists(itemAlternatePart)
                || checkOutboundItemAlternateItemUCFDateExists(itemAlternatePart) || checkOutboundItemAlternateItemUCFFlagExists(itemAlternatePart)
                || checkOutboundItemAlternateItemUCFNumberExists(itemAlternatePart);
    }

    protected boolean checkOutboundItemAlternateItemUCFVchExists(AlternateItem itemAlternatePart) {
        return StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch1()) 
        || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch2()) 
        || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch3()) 
        || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch4()) 
        || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch5())
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch6()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch7())
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch8()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch9())
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch10()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch11()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch12())
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch13()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch14()) 
                || StringUtils.isNotEmpty(itemAlternatePart.getUcfItemAltVch15());
    }

    protected boolean checkOutboundItemAlternateItemUCFFlagExists(AlternateItem itemAlternatePart) {
        return (itemAlternatePart.getUcfItemAltFlag1() != null) || (itemAlternatePart.getUcfItemAltFlag2() != null) || (itemAlternatePart.getUcfItemAltFlag3() != null)
                || (itemAlternatePart.getUcfItemAltFlag4() != null) || (itemAlternatePart.getUcfItemAltFlag5() != null);
    }

    protected boolean checkOutboundItemAlternateItemUCFDateExists(AlternateItem itemAlternatePart) {
        return (itemAlternatePart.getUcfItemAltDate1() != null) || (itemAlternatePart.getUcfItemAltDate2() != null) || (itemAlternatePart.getUcfItemAltDate3() != null)
                || (itemAlternatePart.getUcfItemAltDate4() != null) || (itemAlternatePart.getUcfItemAltDate5() != null);
    }

    protected boolean checkOutboundItemAlternateItemUCFNumberExists(AlternateItem itemAlternatePart) {
        return (itemAlternatePart.getUcfItemAltNum1() != null) || (itemAlternatePart.getUcfItemAltNum2() != null) || (itemAlternatePart.getUcfItemAltNum3() != null)
                || (itemAlternatePart.getUcfItemAltNum4() != null) || (itemAlternatePart.getUcfItemAltNum5() != null);
    }

	/**
	 * <p>
	 * Checks whether or not the indicated alternate item has any of its UCF
	 * Text fields set.
	 * </p>
	 *
	 * @param itemAlternatePart the item to check
	 *
	 * @return <code>true</code> if the item has any of its UCF Text fields set
	 */
	protected boolean checkOutboundItemAlternateItemUCFTextExists( AlternateItem itemAlternatePart ) {
	    // Empty strings count as unset.
	    return StringUtils.isNotEmpty( itemAlternatePart.getUcfItemAltVch2551() )  || 
	    	   StringUtils.isNotEmpty( itemAlternatePart.getUcfItemAltVch2552() )  || 
	    	   StringUtils.isNotEmpty( itemAlternatePart.getUcfItemAltVch2553() )  || 
	    	   StringUtils.isNotEmpty( itemAlternatePart.getUcfItemAltVch40001() ) || 
	    	   StringUtils.isNotEmpty( itemAlternatePart.getUcfItemAltVch40002() );			
	}

	/**
	 * <p>
	 * Maps any UCF data on the given Item to the
	 * supplied UserAreaType.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param itemMasterHeaderUserArea the UserAreaType to map values onto
	 */
	protected void mapOutboundItemUCFFields( Item part,
	                                         ItemMasterHeaderUserAreaType itemMasterHeaderUserArea ) {

	    // The test does not include text UCFs, so a part whose only UCFs are texts gets no
	    // UserConfigurableFields element and its texts are not sent.
	    if( checkOutboundItemUCFExists( part ) ) {
	        UserConfigurableFieldType ucnvt = itemMasterHeaderUserArea.addNewUserConfigurableFields();

	        mapOutboundItemUCFVch( part, ucnvt );
	        mapOutboundItemUCFNumber( part, ucnvt );
	        mapOutboundItemUCFFlag( part, ucnvt );
	        mapOutboundItemUCFDate( part, ucnvt );
	        mapOutboundItemUCFText( part, ucnvt );
	    }
	}

	/**
	 * <p>
	 * Maps populated UCF Text fields from the supplied Item
	 * to the indicated UserConfigurableFieldType user-area data structure.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param ucnvt the UserConfigurableFieldType to add fields to
	 */
	protected void mapOutboundItemUCFText( Item part,
	                                       UserConfigurableFieldType ucnvt ) {

		// The long text getters are reached through a cast, so the part must be an
		// ItemDescMasterAll.
		ItemDescMasterAll itemMaster = (ItemDescMasterAll) part;
		
	    // add in the text UCF fields
	    if( StringUtils.isNotEmpty( itemMaster.getUcfItemVch2551() ) ) {
	        // ItemText1 to 5 are read back by setItemUCFTexts into the same fields.
	        oagiUtils.addUserConfigurableTextType( ucnvt,
	        		                              itemMaster.getUcfItemVch2551(),
	                                               "ItemText1",
	                                               "ItemText1" );
	    }

	    if( StringUtils.isNotEmpty( itemMaster.getUcfItemVch2552() ) ) {
	        oagiUtils.addUserConfigurableTextType( ucnvt,
	        		                              itemMaster.getUcfItemVch2552(),
	                                               "ItemText2",
	                                               "ItemText2" );
	    }
	
	    if( StringUtils.isNotEmpty( itemMaster.getUcfItemVch2553() ) ) {
	        oagiUtils.addUserConfigurableTextType( ucnvt,
	        		                              itemMaster.getUcfItemVch2553(),
	                                               "ItemText3",
	                                               "ItemText3" );
	    }
	
	    if( StringUtils.isNotEmpty( itemMaster.getUcfItemVch40001() ) ) {
	        oagiUtils.addUserConfigurableTextType( ucnvt,
	        		                              itemMaster.getUcfItemVch40001(),
	                                               "ItemText4",
	                                               "ItemText4" );
	    }
	
	    if( StringUtils.isNotEmpty( itemMaster.getUcfItemVch40002() ) ) {
	        oagiUtils.addUserConfigurableTextType( ucnvt,
	        		                              itemMaster.getUcfItemVch40002(),
	                                               "ItemText5",
	                                               "ItemText5" );
	    }
	}

	/**
	 * <p>
	 * Maps populated Varchar UCF fields from the supplied Item
	 * to the indicated UserConfigurableFieldType user-area data structure.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param ucnvt the UserConfigurableFieldType to add fields to
	 */
	protected void mapOutboundItemUCFVch( Item part,
	                                      UserConfigurableFieldType ucnvt ) {

	    // add in the varchar UCF fields; the alias is the same as the field name
	    if( StringUtils.isNotEmpty( part.getItemVarChar1() ) ) {
	        // Only non-empty varchars are sent, with name and alias equal.
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar1(),
	                                           "ItemVarChar1",
	                                           "ItemVarChar1" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar2() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar2(),
	                                           "ItemVarChar2",
	                                           "ItemVarChar2" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar3() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar3(),
	                                           "ItemVarChar3",
	                                           "ItemVarChar3" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar4() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar4(),
	                                           "ItemVarChar4",
	                                           "ItemVarChar4" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar5() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar5(),
	                                           "ItemVarChar5",
	                                           "ItemVarChar5" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar6() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar6(),
	                                           "ItemVarChar6",
	                                           "ItemVarChar6" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar7() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar7(),
	                                           "ItemVarChar7",
	                                           "ItemVarChar7" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar8() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar8(),
	                                           "ItemVarChar8",
	                                           "ItemVarChar8" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar9() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar9(),
	                                           "ItemVarChar9",
	                                           "ItemVarChar9" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar10() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar10(),
	                                           "ItemVarChar10",
	                                           "ItemVarChar10" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar11() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
	                                           part.getItemVarChar11(),
	                                           "ItemVarChar11",
	                                           "ItemVarChar11" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar12() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           part.getItemVarChar12(),
                                           "ItemVarChar12",
                                           "ItemVarChar12" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar13() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           part.getItemVarChar13(),
                                           "ItemVarChar13",
                                           "ItemVarChar13" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar14() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           part.getItemVarChar14(),
                                           "ItemVarChar14",
                                           "ItemVarChar14" );
	    }
	
	    if( StringUtils.isNotEmpty( part.getItemVarChar15() ) ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           part.getItemVarChar15(),
                                           "ItemVarChar15",
                                           "ItemVarChar15" );
	    }
	}

	/**
	 * <p>
	 * Maps populated Number UCF fields from the supplied Item
	 * to the indicated UserConfigurableFieldType user-area data structure.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param ucnvt the UserConfigurableFieldType to add fields to
	 */
	protected void mapOutboundItemUCFNumber( Item part,
	                                         UserConfigurableFieldType ucnvt ) {

	    // add in the number UCF fields; the alias is the same as the field name
	    if( part.getItemNumber1() != null ) {
	        // Only non-null numbers are sent.
	        oagiUtils.addUserConfigurableNumberType( ucnvt,
	                                       part.getItemNumber1(),
	                                       "ItemNumber1",
	                                       "ItemNumber1" );
	    }
	
	    if( part.getItemNumber2() != null ) {
	        oagiUtils.addUserConfigurableNumberType( ucnvt,
	                                       part.getItemNumber2(),
	                                       "ItemNumber2",
	                                       "ItemNumber2" );
	    }
	
	    if( part.getItemNumber3() != null ) {
	        oagiUtils.addUserConfigurableNumberType( ucnvt,
	                                       part.getItemNumber3(),
	                                       "ItemNumber3",
	                                       "ItemNumber3" );
	    }
	
	    if( part.getItemNumber4() != null ) {
	        oagiUtils.addUserConfigurableNumberType( ucnvt,
	                                       part.getItemNumber4(),
	                                       "ItemNumber4",
	                                       "ItemNumber4" );
	    }
	
	    if( part.getItemNumber5() != null ) {
	        oagiUtils.addUserConfigurableNumberType( ucnvt,
	                                       part.getItemNumber5(),
	                                       "ItemNumber5",
	                                       "ItemNumber5" );
	    }
	}

	/**
	 * <p>
	 * Maps populated Flag UCF fields from the supplied Item
	 * to the indicated UserConfigurableFieldType user-area data structure.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param ucnvt the UserConfigurableFieldType to add fields to
	 */
	protected void mapOutboundItemUCFFlag( Item part,
	                                       UserConfigurableFieldType ucnvt ) {

	    // add in the boolean UCF fields; the alias is the same as the field name
	    if( part.getItemFlag1() != null ) {
	        // Flags become text through ConversionUtils.toString; on the way in setItemUCFFlags
	        // accepts only a single character.
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           ConversionUtils.toString( part.getItemFlag1() ),
                                           "ItemFlag1",
                                           "ItemFlag1" );
	    }
	
	    if( part.getItemFlag2() != null ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           ConversionUtils.toString( part.getItemFlag2() ),
                                           "ItemFlag2",
                                           "ItemFlag2" );
	    }
	
	    if( part.getItemFlag3() != null ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           ConversionUtils.toString( part.getItemFlag3() ),
                                           "ItemFlag3",
                                           "ItemFlag3" );
	    }
	
	    if( part.getItemFlag4() != null ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           ConversionUtils.toString( part.getItemFlag4() ),
                                           "ItemFlag4",
                                           "ItemFlag4" );
	    }
	
	    if( part.getItemFlag5() != null ) {
	        oagiUtils.addUserConfigurableIdentifierType( ucnvt,
                                           ConversionUtils.toString( part.getItemFlag5() ),
                                           "ItemFlag5",
                                           "ItemFlag5" );
	    }
	}

	/**
	 * <p>
	 * Maps populated Date UCF fields from the supplied Item
	 * to the indicated UserConfigurableFieldType user-area data structure.
	 * </p>
	 *
	 * @param part the Part object to extract fields from
	 * @param ucnvt the UserConfigurableFieldType to add fields to
	 */
	protected void mapOutboundItemUCFDate( Item part,
	                                       UserConfigurableFieldType ucnvt ) {

	    // add in the date UCF fields; the alias is the same as the field name
	    if( part.getItemDate1() != null ) {
	        // A null date is left out; nothing outbound produces the inbound empty-date timestamp.
	        oagiUtils.addUserConfigurableDateTimeType( ucnvt,
	                                         part.getItemDate1(),
	                                         "ItemDate1",
	                                         "ItemDate1" );
	    }
	
	    if( part.getItemDate2() != null ) {
	        oagiUtils.addUserConfigurableDateTimeType( ucnvt,
	                                         part.getItemDate2(),
	                                         "ItemDate2",
	                                         "ItemDate2" );
	    }
	
	    if( part.getItemDate3() != null ) {
	        oagiUtils.addUserConfigurableDateTimeType( ucnvt,
	                                         part.getItemDate3(),
	                                         "ItemDate3",
	                                         "ItemDate3" );
	    }
	
	    if( part.getItemDate4() != null ) {
	        oagiUtils.addUserConfigurableDateTimeType( ucnvt,
	                                         part.getItemDate4(),
	                                         "ItemDate4",
	                                         "ItemDate4" );
	    }
	
	    if( part.getItemDate5() != null ) {
	        oagiUtils.addUserConfigurableDateTimeType( ucnvt,
	                                         part.getItemDate5(),
	                                         "ItemDate5",
	                                         "ItemDate5" );
	    }
	}

	/**
	 * <p>
	 * Check  if UCF Varchar, Number, Flag, or Date fields are set.
	 * </p>
	 *
	 * @param part the part to check for UCF values
	 *
	 * @return <code>true</code> if the Part has any UCF Varchar, Number, Flag, or Date fields
	 *         set
	 */
	protected boolean checkOutboundItemUCFExists( Item part ) {
	    // Texts are not checked here, and the same result also decides whether
	    // mapOutboundItemUserArea creates a user area.
	    return checkOutboundItemUCFVchExists( part ) ||
	    	   checkOutboundItemUCFNumberExists( part )  ||
	    	   checkOutboundItemUCFFlagExists( part )    ||
	           checkOutboundItemUCFDateExists( part );
	}

	/**
	 * <p>
	 * Identifies if a Part has any UCF Number fields
	 * set.
	 * </p>
	 *
	 * @param part the part to inspect for UCF values
	 *
	 * @return <code>true</code> if the Part has any UCF Number fields
	 *         set to a non-null value
	 */
	protected boolean checkOutboundItemUCFNumberExists( Item part ) {
	    // True when any of the five item numbers is non-null.
	    return part.getItemNumber1() != null ||
	           part.getItemNumber2() != null ||
	           part.getItemNumber3() != null ||
	           part.getItemNumber4() != null ||
	           part.getItemNumber5() != null;
	}

	/**
	 * <p>
	 * Identifies if a Part has any UCF Date fields
	 * set.
	 * </p>
	 *
	 * @param part the part to inspect for UCF values
	 *
	 * @return <code>true</code> if the Part has any UCF Date fields
	 *         set to a non-null value
	 */
	protected boolean checkOutboundItemUCFDateExists( Item part ) {
	    // True when any of the five item dates is non-null.
	    return part.getItemDate1() != null ||
	           part.getItemDate2() != null ||
	           part.getItemDate3() != null ||
	           part.getItemDate4() != null ||
	           part.getItemDate5() != null;
	}

	/**
	 * <p>
	 * Identifies if a Part has any UCF Flag fields
	 * set.
	 * </p>
	 *
	 * @param part the part to inspect for UCF values
	 *
	 * @return <code>true</code> if the Part has any UCF Flag fields
	 *         set to a non-null value
	 */
	protected boolean checkOutboundItemUCFFlagExists( Item part ) {
	    // True when any of the five item flags is non-null.
	    return part.getItemFlag1() != null ||
	           part.getItemFlag2() != null ||
	           part.getItemFlag3() != null ||
	           part.getItemFlag4() != null ||
	           part.getItemFlag5() != null;
	}

	/**
	 * <p>
	 * Identifies if a Part has any UCF Varchar fields
	 * set.
	 * </p>
	 *
	 * @param part the part to inspect for UCF values
	 *
	 * @return <code>true</code> if the Part has any UCF Varchar fields
	 *         set to a non-empty value
	 */
	protected boolean checkOutboundItemUCFVchExists( Item part ) {
	    // Empty strings count as unset, matching the writing checks.
	    return StringUtils.isNotEmpty( part.getItemVarChar1() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar2() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar3() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar4() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar5() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar6() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar7() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar8() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar9() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar10() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar11() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar12() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar13() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar14() ) ||
	    	   StringUtils.isNotEmpty( part.getItemVarChar15() );
	}

	/**
	 * <p>
	 * Maps the ItemLocations and their corresponding Program, WorkLocDef,
	 * and UCF fields to the outbound ItemMaster
	 * </p>
	 *
	 * @param itemMasterType the outbound ItemMaster instance
	 * @param part the Part to extract the Programs from
	 *
	 */
	protected void mapOutboundItemProgramDetails( ItemMasterType itemMasterType,
	                                              Item part ) {
	        
	    // Each program detail becomes one ItemLocation with the subtype classification, standard
	    // cost and work-location facility. A user area with program, flags and UCFs is added only
	    // when any of them applies. A detail with nothing set still produces a bare ItemLocation.
	    if( part.getItemProgramDetails() != null && part.getItemProgramDetails().size() > 0 ) {
	        for( Object obj : part.getItemProgramDetails() ) {
	        	// Every element of the list must be an ItemProgramDetail.
	        	ItemProgramDetail itemProgramDetail = (ItemProgramDetail) obj;
	        	
		        ItemLocationType itemLocationType = itemMasterType.addNewItemLocation();
		        
		        // map the item subtype
		        if( itemProgramDetail.getItemSubType() != null ) {
		            String itemSubtype = itemProgramDetail.getItemSubType();
	
		            // Named after the part's item type, not anything on the detail: part type
		            // "PART" gives "PartType".
		            String codeName = StringUtils.capitalize( StringUtils.lowerCase( part.getItemType() ) ) + 
		                              "Type";
		
		            SequencedCodeType sequencedCode = itemLocationType.addNewClassification().addNewCodes().addNewCode();
		            sequencedCode.setName( codeName );
		            sequencedCode.setStringValue( itemSubtype );
		            sequencedCode.setSequence( new BigInteger( "1" ) );
		        }
		
		        if( itemProgramDetail.getStdCost() != null ) {
		            PriceABIEType itemLocUnitValue = itemLocationType.addNewItemValue().addNewUnitValue();
		            AmountType itemLocUnitAmount = itemLocUnitValue.addNewAmount();
		            // The standard cost goes out in USD with per-quantity "1", whatever the part's
		            // price cost unit is.
		            itemLocUnitAmount.setCurrencyID( "USD" );
		            itemLocUnitAmount.setBigDecimalValue(itemProgramDetail.getStdCost());
		            itemLocUnitValue.addNewPerQuantity().setStringValue( "1" );
		        }
		        
		        //Populate facility if it is not null. This contains work location details.
		        if(itemProgramDetail.getWorkLocDef()!= null &&
		        		StringUtils.isNotEmpty( itemProgramDetail.getWorkLocDef().getWorkLocation() )){
		        
		        	// The work location goes out as a single sequenced ID named WorkLocation with
		        	// sequence 1.
		        	SequencedIDsType itemLocationSeqIDs = itemLocationType.addNewFacility().addNewIDs();
		
		        	SequencedIDType itemLocationSeq = itemLocationSeqIDs.addNewID();
		        	itemLocationSeq.setSequence( new BigInteger( "1" ) );
		        	itemLocationSeq.setSequenceName( "WorkLocation" );
		        	itemLocationSeq.setStringValue( itemProgramDetail.getWorkLocDef().getWorkLocation() );
		        }
		
		        // add the user area fields if present
		        if( itemProgramDetail.getProgramDef() == null && 
		        	itemProgramDetail.getWorkOrderSerialFlag() == null &&
		        	itemProgramDetail.getWorkOrderLotFlag() == null &&
		        	itemProgramDetail.getComponentSerialFlag() == null &&
		        	itemProgramDetail.getComponentLotFlag() == null &&
		        	itemProgramDetail.getExpireFlag() == null &&
		        	itemProgramDetail.getSpoolFlag() == null &&
		        	itemProgramDetail.getOptDc1Flag() == null &&
		        	itemProgramDetail.getOptDc2Flag() == null &&
		        	itemProgramDetail.getOptDc3Flag() == null &&
		        	itemProgramDetail.getOptDc4Flag() == null &&
		        	! checkOutboundItemLocationUCFExists( itemProgramDetail ) ) {
		
		            // no user area necessary - skip this program
		            continue;
		        }
		        
		        // Reached only when the detail has a program definition, any of the ten flags or
		        // any location UCF; for other details the loop skipped the user area.
		        ItemLocationUserAreaType itemLocationUserArea = (ItemLocationUserAreaType) oagiUtils.addObjectToAnyType( 
		                                              itemLocationType.addNewUserArea(),
		                                              ItemLocationUserAreaDocument.Factory.newInstance().addNewItemLocationUserArea() );
		        
		        // A program definition with an empty program name still creates the user area but
		        // writes no Program.
		        if( itemProgramDetail.getProgramDef() != null &&
		        	StringUtils.isNotEmpty( itemProgramDetail.getProgramDef().getProgram() ) ) {
		            itemLocationUserArea.addNewProgram().setStringValue( itemProgramDetail.getProgramDef().getProgram() );
		        }
		        
		        // Serial and lot flags come first, then the expiration and spool indicators,
		        // optional data collection and UCFs.
		        this.mapOutboundItemLocationSerialLotFlags( itemProgramDetail, itemLocationUserArea );
		        
		        if( itemProgramDetail.getExpireFlag() != null ) {
		            // Expire and spool flags are converted through their text and
		            // ConversionUtils.getBooleanValue.
		            itemLocationUserArea.setExpirationControlIndicator( ConversionUtils.getBooleanValue( 
		            		                        "ExpirationControlIndicator",
		                    								              itemProgramDetail.getExpireFlag().toString() ) );
		        }
		
		        if( itemProgramDetail.getSpoolFlag() != null ) {
		            itemLocationUserArea.setSpoolIndicator( ConversionUtils.getBooleanValue( "SpoolIndicator",
		                    								              itemProgramDetail.getSpoolFlag().toString() ) );
		        }
		
		        // map the 4 boolean optional data collection indicators
		        mapOutboundItemLocationOptionalDCFlag( itemProgramDetail, itemLocationUserArea );
		
		        // map locationUCFs
		        mapOutboundItemLocationUCFFields( itemProgramDetail, itemLocationUserArea );
	        }
	    }
	    
	}

	/**
	 * <p>
	 * Maps the <code>WorkOrderSerial</code>, <code>WorkOrderLot</code>, <code>ComponentSerial</code>, and <code>ComponentLot</code>
	 * ItemProgramDetail flags to the control indicators on the outbound ItemLocation user area.
	 * </p>
	 * 
	 *  @param itemProgramDetail the program detail to extract data from
	 *  @param itemLocationUserArea the outbound user area to set the indicators on
	 */
	protected void mapOutboundItemLocationSerialLotFlags( ItemProgramDetail itemProgramDetail, 
			                                              ItemLocationUserAreaType itemLocationUserArea ) {
		
		// Each flag goes through its text and ConversionUtils.getBooleanValue and is skipped when
		// null.
		if(itemProgramDetail.getWorkOrderSerialFlag() != null ) {
		    itemLocationUserArea.setWorkOrderSerialControlIndicator( ConversionUtils.getBooleanValue( 
		    		          "WorkOrderSerialControlIndicator",
		    		          itemProgramDetail.getWorkOrderSerialFlag().toString() ) );
		}
		
		if( itemProgramDetail.getWorkOrderLotFlag() != null ) {
		    itemLocationUserArea.setWorkOrderLotControlIndicator( ConversionUtils.getBooleanValue( 
		    		          "WorkOrderLotControlIndicator",
		    		          itemProgramDetail.getWorkOrderLotFlag().toString() ) );
		}
		
		if( itemProgramDetail.getComponentSerialFlag() != null ) {
		    itemLocationUserArea.setComponentSerialControlIndicator( ConversionUtils.getBooleanValue( 
		    		          "ComponentSerialControlIndicator",
		    		          itemProgramDetail.getComponentSerialFlag().toString() ) );
		}
		
		if( itemProgramDetail.getComponentLotFlag() != null ) {
		    itemLocationUserArea.setComponentLotControlIndicator( ConversionUtils.getBooleanValue( 
		    		          "ComponentLotControlIndicator",
		    		          itemProgramDetail.getComponentLotFlag().toString() ) );
		}
		
	}

	/**
	 * <p>
	 * Maps populated UCF fields from the supplied ItemLocation DataFields
	 * to the indicated ItemLocationUserAreaType user-area data structure.
	 * </p>
	 *
	 * @param itemProgramDetail the program detail to extract fields from
	 * @param itemLocationUserArea the ItemLocationUserAreaType to add fields to
	 */
	protected void mapOutboundItemLocationUCFFields( ItemProgramDetail itemProgramDetail,
	                                                 ItemLocationUserAreaType itemLocationUserArea ) {

	    // This check, unlike the item-level one, includes texts, so location UCFs that are only
	    // texts are still sent.
	    if( checkOutboundItemLocationUCFExists( itemProgramDetail ) ) {
	        UserConfigurableFieldType itemLocationUCFArea = itemLocationUserArea.addNewUserConfigurableFields();
	        mapOutboundItemLocationUCFVch( itemProgramDetail, itemLocationUCFArea );
	        mapOutboundItemLocationUCFDate( itemProgramDetail, itemLocationUCFArea );
	        mapOutboundItemLocationUCFFlag( itemProgramDetail, itemLocationUCFArea );
	        mapOutboundItemLocationUCFNumber( itemProgramDetail, itemLocationUCFArea );
	        mapOutboundItemLocationUCFText( itemProgramDetail, itemLocationUCFArea );
	    }
	}

	/**
	 * <p>
	 * Maps any of the optional data collection indicators to the
	 * corresponding location user data area. Does nothing if
	 * no indicators are actually set.
	 * </p>
	 *
	 * @param itemProgramDetail the program detail to extract fields from
	 * @param itemLocationUserArea the ItemLocationUserAreaType to add fields to
	 */
	protected void mapOutboundItemLocationOptionalDCFlag( ItemProgramDetail itemProgramDetail,
			                                              ItemLocationUserAreaType itemLocationUserArea ) {
		
		// Each non-null flag becomes an indicator with name and alias
		// OptionalDataCollectionIndicator plus its index.
		if( itemProgramDetail.getOptDc1Flag() != null ) {
		    OptionalDataCollectionIndicatorType itemProgramOptDC1 = itemLocationUserArea.addNewOptionalDataCollectionIndicator();
		    itemProgramOptDC1.setName( "OptionalDataCollectionIndicator1" );
		    itemProgramOptDC1.setAlias( "OptionalDataCollectionIndicator1" );
		    itemProgramOptDC1.setBooleanValue( itemProgramDetail.getOptDc1Flag() );
		}
		
		if( itemProgramDetail.getOptDc2Flag() != null ) {
		    OptionalDataCollectionIndicatorType itemProgramOptDC2 = itemLocationUserArea.addNewOptionalDataCollectionIndicator();
		    itemProgramOptDC2.setName( "OptionalDataCollectionIndicator2" );
		    itemProgramOptDC2.setAlias( "OptionalDataCollectionIndicator2" );
		    itemProgramOptDC2.setBooleanValue( itemProgramDetail.getOptDc2Flag() );
		}
		
		if( itemProgramDetail.getOptDc3Flag() != null ) {
		    OptionalDataCollectionIndicatorType itemProgramOptDC3 = itemLocationUserArea.addNewOptionalDataCollectionIndicator();
		    itemProgramOptDC3.setName( "OptionalDataCollectionIndicator3" );
		    itemProgramOptDC3.setAlias( "OptionalDataCollectionIndicator3" );
		    itemProgramOptDC3.setBooleanValue( itemProgramDetail.getOptDc3Flag() );
		}
		
		if( itemProgramDetail.getOptDc4Flag() != null ) {
		    OptionalDataCollectionIndicatorType itemProgramOptDC4 = itemLocationUserArea.addNewOptionalDataCollectionIndicator();
		    itemProgramOptDC4.setName( "OptionalDataCollectionIndicator4" );
		    itemProgramOptDC4.setAlias( "OptionalDataCollectionIndicator4" );
		    itemProgramOptDC4.setBooleanValue( itemProgramDetail.getOptDc4Flag() );
		}
	}

	/**
	 * <p>
	 * Checks if a 'ItemLocation' object has set values for
	 * any of its corresponding UCF fields. The <code>ItemLocation</code> 
	 * UCF fields exist on the <code>ItemProgramDetail</code> table.
	 * </p>
	 *
	 * @param itemProgramDetail the instance to inspect
	 *
	 * @return <code>true</code> if any values are set on the location
	 */
	protected boolean checkOutboundItemLocationUCFExists( ItemProgramDetail itemProgramDetail ) {
	    // True when any location varchar, flag, number, date or text UCF is set; empty strings
	    // count as unset.
	    return checkOutboundItemLocationUCFVchExists( itemProgramDetail ) ||
	    	   checkOutboundItemLocationUCFFlagExists( itemProgramDetail )    ||
	    	   checkOutboundItemLocationUCFNumberExists( itemProgramDetail )  ||
	    	   checkOutboundItemLocationUCFDateExists( itemProgramDetail )    ||
	    	   checkOutboundItemLocationUCFTextExists( itemProgramDetail );
	}

	protected boolean checkOutboundItemLocationUCFVchExists(ItemProgramDetail itemProgramDetail){
		return (StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch1())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch3())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch4())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch5())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch6())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch7())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch8())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch9())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch10())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch11())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch12())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch13())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch14())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch15()));
	}

	protected boolean checkOutboundItemLocationUCFFlagExists(ItemProgramDetail itemProgramDetail){
		return(
				itemProgramDetail.getUcfItemProgDetailFlag1() != null
				|| itemProgramDetail.getUcfItemProgDetailFlag2() != null
				|| itemProgramDetail.getUcfItemProgDetailFlag3() != null
				|| itemProgramDetail.getUcfItemProgDetailFlag4() != null
				|| itemProgramDetail.getUcfItemProgDetailFlag5() != null );
	}

	protected boolean checkOutboundItemLocationUCFNumberExists(ItemProgramDetail itemProgramDetail){
		return(
				itemProgramDetail.getUcfItemProgDetailNum1() != null
				|| itemProgramDetail.getUcfItemProgDetailNum2() != null
				|| itemProgramDetail.getUcfItemProgDetailNum3() != null
				|| itemProgramDetail.getUcfItemProgDetailNum4() != null
				|| itemProgramDetail.getUcfItemProgDetailNum5() != null );
	}

	protected boolean checkOutboundItemLocationUCFDateExists(ItemProgramDetail itemProgramDetail){
		return(
				itemProgramDetail.getUcfItemProgDetailDate1() != null
				|| itemProgramDetail.getUcfItemProgDetailDate2() != null
				|| itemProgramDetail.getUcfItemProgDetailDate3() != null
				|| itemProgramDetail.getUcfItemProgDetailDate4() != null
				|| itemProgramDetail.getUcfItemProgDetailDate5() != null);
	}

	protected boolean checkOutboundItemLocationUCFTextExists(ItemProgramDetail itemProgramDetail){
		return(
				StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2551())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2552())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2553())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch40001())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch40002())
				);
	}

	protected void mapOutboundItemLocationUCFVch(ItemProgramDetail itemProgramDetail, UserConfigurableFieldType itemLocationUCFArea){
		// Checking the UCF Fields for having null values before they are set to Bod
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch1()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch1(), "ItemLocationVarChar1", "ItemLocationVarChar1");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch2(), "ItemLocationVarChar2", "ItemLocationVarChar2");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch3()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch3(), "ItemLocationVarChar3", "ItemLocationVarChar3");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch4()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch4(), "ItemLocationVarChar4", "ItemLocationVarChar4");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch5()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch5(), "ItemLocationVarChar5", "ItemLocationVarChar5");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch6()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch6(), "ItemLocationVarChar6", "ItemLocationVarChar6");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch7()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch7(), "ItemLocationVarChar7", "ItemLocationVarChar7");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch8()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch8(), "ItemLocationVarChar8", "ItemLocationVarChar8");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch9()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch9(), "ItemLocationVarChar9", "ItemLocationVarChar9");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch10()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch10(), "ItemLocationVarChar10", "ItemLocationVarChar10");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch11()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch11(), "ItemLocationVarChar11", "ItemLocationVarChar11");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch12()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch12(), "ItemLocationVarChar12", "ItemLocationVarChar12");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch13()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch13(), "ItemLocationVarChar13", "ItemLocationVarChar13");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch14()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch14(), "ItemLocationVarChar14", "ItemLocationVarChar14");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch15()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch15(), "ItemLocationVarChar15", "ItemLocationVarChar15");
	}

	/**
	 * Non-null dates are added as ItemLocationDate1 to 5.
	 */
	protected void mapOutboundItemLocationUCFDate(ItemProgramDetail itemProgramDetail, UserConfigurableFieldType itemLocationUCFArea){
		// Checking the UCF Fields for having null values before they are set to Bod
		if(itemProgramDetail.getUcfItemProgDetailDate1() != null)
			oagiUtils.addUserConfigurableDateTimeType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailDate1(), "ItemLocationDate1", "ItemLocationDate1");
		if(itemProgramDetail.getUcfItemProgDetailDate2() != null)
			oagiUtils.addUserConfigurableDateTimeType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailDate2(), "ItemLocationDate2", "ItemLocationDate2");
		if(itemProgramDetail.getUcfItemProgDetailDate3() != null)
			oagiUtils.addUserConfigurableDateTimeType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailDate3(), "ItemLocationDate3", "ItemLocationDate3");
		if(itemProgramDetail.getUcfItemProgDetailDate4() != null)
			oagiUtils.addUserConfigurableDateTimeType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailDate4(), "ItemLocationDate4", "ItemLocationDate4");
		if(itemProgramDetail.getUcfItemProgDetailDate5() != null)
			oagiUtils.addUserConfigurableDateTimeType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailDate5(), "ItemLocationDate5", "ItemLocationDate5");
	}

	/**
	 * Flags become text through ConversionUtils.toString and are added as ItemLocationFlag1 to 5.
	 */
	protected void mapOutboundItemLocationUCFFlag(ItemProgramDetail itemProgramDetail, UserConfigurableFieldType itemLocationUCFArea){
		// Checking the UCF Fields for having null values before they are set to Bod
		if(itemProgramDetail.getUcfItemProgDetailFlag1() != null)
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, ConversionUtils.toString(itemProgramDetail.getUcfItemProgDetailFlag1()), "ItemLocationFlag1", "ItemLocationFlag1");
		if(itemProgramDetail.getUcfItemProgDetailFlag2() != null)
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, ConversionUtils.toString(itemProgramDetail.getUcfItemProgDetailFlag2()), "ItemLocationFlag2", "ItemLocationFlag2");
		if(itemProgramDetail.getUcfItemProgDetailFlag3() != null)
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, ConversionUtils.toString(itemProgramDetail.getUcfItemProgDetailFlag3()), "ItemLocationFlag3", "ItemLocationFlag3");
		if(itemProgramDetail.getUcfItemProgDetailFlag4() != null)
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, ConversionUtils.toString(itemProgramDetail.getUcfItemProgDetailFlag4()), "ItemLocationFlag4", "ItemLocationFlag4");
		if(itemProgramDetail.getUcfItemProgDetailFlag5() != null)
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, ConversionUtils.toString(itemProgramDetail.getUcfItemProgDetailFlag5()), "ItemLocationFlag5", "ItemLocationFlag5");
	}

	/**
	 * Non-null numbers are added as ItemLocationNumber1 to 5.
	 */
	protected void mapOutboundItemLocationUCFNumber(ItemProgramDetail itemProgramDetail, UserConfigurableFieldType itemLocationUCFArea){
		// Checking the UCF Fields for having null values before they are set to Bod
		if(itemProgramDetail.getUcfItemProgDetailNum1() != null)
			oagiUtils.addUserConfigurableNumberType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailNum1(), "ItemLocationNumber1", "ItemLocationNumber1");
		if(itemProgramDetail.getUcfItemProgDetailNum2() != null)
			oagiUtils.addUserConfigurableNumberType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailNum2(), "ItemLocationNumber2", "ItemLocationNumber2");
		if(itemProgramDetail.getUcfItemProgDetailNum3() != null)
			oagiUtils.addUserConfigurableNumberType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailNum3(), "ItemLocationNumber3", "ItemLocationNumber3");
		if(itemProgramDetail.getUcfItemProgDetailNum4() != null)
			oagiUtils.addUserConfigurableNumberType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailNum4(), "ItemLocationNumber4", "ItemLocationNumber4");
		if(itemProgramDetail.getUcfItemProgDetailNum5() != null)
			oagiUtils.addUserConfigurableNumberType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailNum5(), "ItemLocationNumber5", "ItemLocationNumber5");
	}

	/**
	 * Vch2551 to 2553 and Vch40001 to 40002 go out as ItemLocationText1 to 5.
	 */
	protected void mapOutboundItemLocationUCFText(ItemProgramDetail itemProgramDetail, UserConfigurableFieldType itemLocationUCFArea){
		// Checking the UCF Fields for having null values before they are set to Bod
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2551()))
			oagiUtils.addUserConfigurableTextType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch2551(), "ItemLocationText1", "ItemLocationText1");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2552()))
			oagiUtils.addUserConfigurableTextType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch2552(), "ItemLocationText2", "ItemLocationText2");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2553()))
			oagiUtils.addUserConfigurableTextType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch2553(), "ItemLocationText3", "ItemLocationText3");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch40001()))
			oagiUtils.addUserConfigurableTextType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch40001(), "ItemLocationText4", "ItemLocationText4");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch40002()))
			oagiUtils.addUserConfigurableTextType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch40002(), "ItemLocationText5", "ItemLocationText5");
	}

	/**
	 * Replaces the default ProgramDetailsMapperImpl used for both immediate and cascaded location
	 * actions.
	 */
	public void setProgramDetailsMapper(
			ProgramDetailsMapper programDetailsMapper) {
		this.programDetailsMapper = programDetailsMapper;
	}

	/**
	 * Must be set before mapping, since every error report goes through it.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * Must be set before mapping, since both directions call it.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
