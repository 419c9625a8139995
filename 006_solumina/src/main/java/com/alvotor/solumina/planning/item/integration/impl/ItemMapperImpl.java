package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.oagis.AlternateItemType;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemDetail;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.planning.item.integration.ProgramDetailsMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.program.ProgramId;
import com.alvotor.solumina.systemadmin.unitofmeasure.UnitOfMeasureId;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.ItemHeaderType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemLocationType;
import org.openapplications.oagis.x9.ItemMasterType;
import org.openapplications.oagis.x9.SpecificationType;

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
    private static final String DETAIL = "DETAIL";
    Log logger = LogFactory.getLog(this.getClass());
    private IMessage message = null;
    private IOAGIUtils oagiUtils;
    static final String DEFAULT_PART_CHANGE = "N/A";
    static final String DEFAULT_ITEM_TYPE = "PART";
    static final String DEFAULT_ITEM_SUBTYPE = "N/A";
    static final String AVG_LABOR_COST_PERUNIT = "AverageLaborCostPerUnit";
    static final String AVG_PURCHASE_PRICE_PERUNIT = "AveragePurchasePricePerUnit";
    static final String AVG_MATERIAL_COST_PERUNIT = "AverageMaterialCostPerUnit";
    static final String DRAWINGS = "Drawings";
    static final String PROCESS_SPECS = "Process Specs";
    static final String THREE_D_MODELS = "3D Models";
    ProgramDetailsMapper programDetailsMapper = new ProgramDetailsMapperImpl();

    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

	@Override
	public ItemId getItemId(final XmlObject xmlObject) throws MappingException {
		ItemId partId = null;
        ItemIDType itemID = null;
        try {
            // Uses the first item id only; an empty id array is reported as a business error
            // instead of an index exception.
            if (xmlObject instanceof ItemMasterType) {
                itemID = ((ItemMasterType) xmlObject).getItemMasterHeader().getItemIDArray(0);
            } else {
                ItemMasterType itemMaster = (ItemMasterType) oagiUtils.getRootNoun(xmlObject, ItemMasterType.class);
                itemID = itemMaster.getItemMasterHeader().getItemIDArray(0);
            }
        }
		catch (final ArrayIndexOutOfBoundsException e) {
			message.raiseBISError("MFI_A001EEFABD5B45368295B5AE7A705597");
		}
		// If the error call returns, itemID is still null and getPartId returns null.
		partId = getPartId(itemID);
        return partId;
    	
    }

	@Override
	public ItemId getPartId(final ItemIDType itemID) {
    	
    	ItemId partId = null;
		String partNumber = null;
		String partChange = null;
		if (itemID != null) {
			// The part number is trimmed and upper-cased; the revision is upper-cased but not
			// trimmed.
			partNumber = SoluminaUtils.toUpperCaseWithSpecialChars(itemID.getID().getStringValue().trim());
			// A missing or empty revision becomes "N/A", so an unrevised item always has a
			// non-null revision.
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

	@Override
	@SuppressWarnings("unchecked")
	public boolean map(final MappingAction[] actions, Item destinationPart, final List ecnList)
			throws Exception {
        boolean wasDeleted = false;
		// The cast only checks the type; later lines still cast to ItemDescMasterAll to reach
		// setUserField and setExternalIncompleteFlag, so any other Item implementation fails here
		// with ClassCastException.
		destinationPart = (ItemDescMasterAll) destinationPart;
		((ItemDescMasterAll) destinationPart).setUserField("updateTimeStampFlag", "N");
		List<MappingAction> cascadingActions = new ArrayList<MappingAction>();
		for (int i = 0; i < actions.length; i++) {
            MappingAction partAction = actions[i];
			ActionCode actionCode = partAction.getActionCode();
            Object sourceObject = partAction.getSourceObject();
			if (sourceObject instanceof ItemMasterType) {
				ItemMasterType itemMaster = (ItemMasterType) sourceObject;
				// A delete only sets the return flag; no mapping is done for it, but the
				// incomplete and timestamp flags below are still updated.
				if (actionCode.isDelete()) {
                    wasDeleted = true;
                }
				if (!actionCode.isDelete()) {
					// A CHANGE for an item with no database id cannot update anything, so it is
					// turned into an ADD, both in the action array and in the local code used
					// below.
					if (actionCode.isChange() && StringUtils.isEmpty(destinationPart.getDatabaseItemId())) {
						actions[i].changeActionCode(ActionCode.ADD);
						actionCode = ActionCode.ADD;
					}
					boolean externIncompletePart = false;
					// An ADD against an existing item that still carries the external-incomplete
					// flag becomes a local REPLACE, so the later header reset and detail cleanup
					// run instead of the duplicate-item error below.
					if (actionCode.isAdd()) {
						if (StringUtils.isNotEmpty(destinationPart.getItemId()) &&
								destinationPart.getExternalIncompleteFlag()) {
							actionCode = ActionCode.REPLACE;
	    					destinationPart.changeobsoleteRecordFlag(false);
	    					externIncompletePart = true;
                        }
	    				// An obsolete item is revived by ADD: the obsolete flag is cleared and the
	    				// stored action itself becomes REPLACE, while the local actionCode stays
	    				// ADD for this pass.
	    				if (destinationPart.isObsolete()) {
	    					destinationPart.changeobsoleteRecordFlag(new Boolean(false));
							actions[i].changeActionCode(ActionCode.REPLACE);
						} else if (StringUtils.isNotEmpty(destinationPart.getDatabaseItemId())
	    		    			&& !externIncompletePart) {
	    					message.raiseBISError("MFI_B5FF444FE75446EE89E911395C9C7883",
								destinationPart.getItemID().toString());
    		    		}
                    }

                    mapItemheader(itemMaster, destinationPart, actionCode, ecnList);

					if (actionCode.isAdd() || actionCode.isReplace()) {
						ItemId parentPartId = null;
						if (itemMaster.getItemLocationList() != null
								&& !itemMaster.getItemLocationList().isEmpty()) {
							Iterator iterator = itemMaster.getItemLocationList().iterator();
                            while (iterator.hasNext()) {
								ItemLocationType locations = (ItemLocationType) iterator.next();
								// Each location's own item id is read, and only locations naming
								// this same item number and revision are queued for cascading.
								parentPartId = getItemId(locations);

								if (SoluminaUtils.stringEquals(destinationPart.getItemID().getItemNumber(),
										parentPartId.getItemNumber()) &&
										SoluminaUtils.stringEquals(destinationPart.getItemID()
												.getItemRevision(), parentPartId.getItemRevision())) {
									ItemLocationType itemLocationType =
											(ItemLocationType) locations;

                                    // The cascade uses the action's original code, not the REPLACE
                                    // or ADD it may have been rewritten to above.
                                    MappingAction cascade = new MappingAction(partAction.getActionCode(),
                                            itemLocationType);
                                    cascadingActions.add(cascade);
                                }
                            }

						} else if (actionCode.isReplace()) {
							ItemDetail[] details = destinationPart.getItemDetails();
                            for (int j = 0; j < details.length; j++) {
                                ItemDetail detail = details[j];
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
				ItemHeaderType itemHeader = (ItemHeaderType) sourceObject;
				// Every header action other than ADD needs the item to exist already; only CHANGE
				// actually maps the header.
				if (!actionCode.isAdd()) {
					if (destinationPart.getDatabaseItemId() == null
							|| StringUtils.isBlank(destinationPart.getDatabaseItemId())) {
						message.raiseBISError("MFI_12A8B06893A4422DA9FFB8ACDA207AE2", destinationPart
								.getItemID().getItemNumber(), destinationPart.getItemID()
								.getItemRevision());
					}
				}
				if (actionCode.isChange()) {
					mapItemheader(itemHeader, destinationPart, actionCode, null);
					((ItemDescMasterAll) destinationPart).setUserField("updateTimeStampFlag", "Y");

				}
			} else if (sourceObject instanceof ItemLocationType) {
				// Location details can only be attached to an item that already has a database id,
				// whatever the action code.
				if (destinationPart.getDatabaseItemId() == null
						|| StringUtils.isBlank(destinationPart.getDatabaseItemId())) {
					message.raiseBISError("MFI_12A8B06893A4422DA9FFB8ACDA207AE2", destinationPart
							.getItemID().getItemNumber(), destinationPart.getItemID()
							.getItemRevision());
				}
                ItemLocationType itemDetail = (ItemLocationType) sourceObject;
				programDetailsMapper.map(itemDetail, destinationPart, actionCode, DETAIL);
				((ItemDescMasterAll) destinationPart).setUserField("sourceObject", "ItemLocationType");

			}

			else {
				// For a new item, an alternate-item message also sets the type and subtype from
				// its parent header, since no ItemMaster set them.
				if (StringUtils.isEmpty(destinationPart.getDatabaseItemId())
						&& (sourceObject instanceof AlternateItemType)) {
					ItemHeaderType parentItemHeaderType =
                            (ItemHeaderType) oagiUtils.getRootNoun((XmlObject) sourceObject,
                                    ItemHeaderType.class);
					if (parentItemHeaderType.isSetType()
							&& StringUtils.isNotEmpty(parentItemHeaderType.getType().getStringValue())) {
						destinationPart.changeItemType(parentItemHeaderType.getType().getStringValue());
                    }
					mapItemSubType(destinationPart, parentItemHeaderType);

                }
				// The source is copied before retyping so the incoming XML object is left
				// untouched.
				AlternateItemType convertedObject =
                        (AlternateItemType) ((XmlObject) sourceObject).copy().changeType(
                                AlternateItemType.type);
				AlternateItemType alternateItem = (AlternateItemType) convertedObject;
				mapAlternateParts(destinationPart, actionCode, alternateItem, DETAIL);
            }
        }
		// Cascaded location actions run after all actions, so they see the header as finally
		// mapped.
		if (cascadingActions.size() > 0) {
            programDetailsMapper.map((MappingAction[]) cascadingActions.toArray(new MappingAction[cascadingActions
                    .size()]), destinationPart);

        }
		// True if any ItemMaster action in the batch was a delete.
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
		parent.changeTitle(null);

		parent.changeItemSubtype(null);
		parent.changeStockUom(null);
		parent.changeParentEngineeringPartNumber(null);
		parent.changeParentEngineeringPartChange(null);
        parent.changeStandardPartFlag(false);

        // reset the work order / component serial and lot flags and the expire flag of the item detail
		parent.getItemDetail().changeWorkOrderSerialFlag(false);
		parent.getItemDetail().changeWorkOrderLotFlag(false);
		parent.getItemDetail().changeComponentSerialFlag(false);
		parent.getItemDetail().changeComponentLotFlag(false);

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

        ItemHeaderType itemHeader = null;
        // externalPlmNo is built from item number and revision
		parent.changeExternalPlmNo(parent.getItemID().getItemNumber() + parent.getItemID().getItemRevision());
		List existingAlternateParts = new ArrayList();

		if (objectType instanceof ItemMasterType) {

			ItemMasterType itemMasterType = (ItemMasterType) objectType;
			itemHeader = itemMasterType.getItemMasterHeader();

		} else {

			itemHeader = (ItemHeaderType) objectType;

		}
		// Reset must come first so fields absent from a REPLACE message end up cleared rather than
		// kept from the old item.
		if (actionCode.isReplace()) {
            // REPLACE clears the header fields before mapping them again
			resetItemMasterHeader(parent);
		}
        // With no type in the header the item is treated as a "PART".
        String itemType = DEFAULT_ITEM_TYPE;
		if (itemHeader.isSetType()) {

			itemType = itemHeader.getType().getStringValue();
        }
		// The type of an item already stored cannot be changed; a different type, ignoring case,
		// raises an error.
		if (StringUtils.isNotEmpty(parent.getDatabaseItemId()) && ! StringUtils.equalsIgnoreCase(parent.getItemType(), itemType)) {
			message.raiseBISError("MFI_4441C14C5F4F4DEA996D21B001C5BB6F", parent.getItemID().getItemNumber(), parent.getItemID().getItemRevision(), parent.getItemType(), itemType);
		}
		else {
			parent.changeItemType(itemType);
		}
		
		mapItemTitle(parent, itemHeader.getDescriptionList());
		mapItemSubType(parent, itemHeader);

		// for later use:
		parent.setUserField("ACTION_CODE", actionCode.toString());

		// Mapping Specifications
		mapItemHeaderSpecificationArray(parent, actionCode, itemHeader);
		mapDocumentReferenceList(parent, ecnList, itemHeader);
		if (itemHeader.isSetLeadTimeDuration()) {
            // Only the day part of the lead time is used; hours and smaller units are dropped.
            int leadTimeDuration = itemHeader.getLeadTimeDuration().getDay();
            parent.setAvgOrderLeadTimeDays(ConversionUtils.toBigDecimal(leadTimeDuration));
        }
		String uom = null;
		if (itemHeader.isSetStorageUOMCode()) {
            uom = itemHeader.getStorageUOMCode().getStringValue();
        }
        // Non-PART items with no storage UOM default to "EA"; a PART may keep a null UOM.
        if (!DEFAULT_ITEM_TYPE.equals(itemType) && StringUtils.isEmpty(uom)) {
            uom = StringUtils.defaultIfEmpty(uom, "EA"); // default to "EA"
        }
        parent.changeStockUom(new UnitOfMeasureId(uom));
		parent.getItemDetail().changeStockUom(uom);

		mapMakeBuyFlagRelatedInfo(parent, itemHeader);
		mapWorkOrderSerialLotFlag(parent, itemHeader);

		if (itemHeader.isSetExpirationControlCode()) {
			parent.getItemDetail().changeExpireFlag(
					ConversionUtils.getBooleanValue("ExpirationControlCode",
							itemHeader.getExpirationControlCode().getStringValue()));
		}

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
		String itemSubtype = null;

        if (itemHeader.getClassificationList() != null
                && !itemHeader.getClassificationList().isEmpty()) {
            ClassificationType firstValue = (ClassificationType) itemHeader
                    .getClassificationList().iterator().next();

            // Only the first code of the first classification is used; without one the subtype is
            // left as it was.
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
		// Specifications are taken only when the first one has a known type; otherwise the whole
		// list is ignored, and ADD or REPLACE clear security groups and suppliers.
		if (itemHeader.getSpecificationList() != null && itemHeader.getSpecificationList().size() > 0
				&& ("SecurityGroups".equals(itemHeader.getSpecificationArray(0).getType())
						|| "Suppliers".equals(itemHeader.getSpecificationArray(0).getType())
						|| "Phantom/Kit".equals(itemHeader.getSpecificationArray(0).getType())
						|| "MakeBuy".equals(itemHeader.getSpecificationArray(0).getType()))) {
			int count = itemHeader.getSpecificationList().size();
			List securityGroupList = new ArrayList<Map>();
			List supplierInfoList = new ArrayList<Map>();
			 for (int i=0; ((count-1) >= i); i++) {
                SpecificationType specificationType = itemHeader.getSpecificationArray(i);
				String specificationTypeValue = specificationType.getType();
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
			 // A CHANGE keeps the stored security groups and suppliers; only ADD and REPLACE
			 // overwrite them with the lists built here.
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
		// Each property uses only its first value; a map with no values is not added.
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
			// A supplier entry always gets a revision, "N/A" when none is given, so sp is never
			// empty here.
			sp.put("SupplierItemRev", "N/A");
		}

		if (!sp.isEmpty()) {
			supplierInfoList.add(sp);
        }

    }

	protected void mapPhantomKitFlag(final Item parent,
			final SpecificationType specificationType) {

		List phantomSpecification =
		        OAGIToSolumina.getPropertyValueFromSpecification(specificationType, "PHANTOM");
		
        /* set null values to default */
		parent.changePhantomKitFlag(Boolean.FALSE);		
		if (!phantomSpecification.isEmpty()) {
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
		// Case-insensitive; "PHANTOM", "True" and "Y" count as phantom, anything else, including
		// null, does not.
		return StringUtils.equalsIgnoreCase(phantomParameter, "PHANTOM")
				|| StringUtils.equalsIgnoreCase(phantomParameter, "True")
				|| StringUtils.equalsIgnoreCase(phantomParameter, "Y");
    }
}
