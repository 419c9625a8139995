/*
 * Creates, looks up, validates, saves and removes item records (parts, tools and machines) and
 * their program/location detail rows, alternates, security groups, suppliers and attached files.
 * In saveItems, every part is first checked by the field validator. Each part is then normalised
 * in place by setItemDescription, which may create missing item types, units of measure, security
 * groups, programs and locations. Parts are split into new and modified by their update timestamp;
 * modified parts go through updateItemDetail and new parts through insertItemDetail. removeItems
 * runs a fixed chain of reference checks and either deletes each item or marks it obsolete. Steps
 * pass state to each other through user fields on the Item (ACTION_CODE, SERVICE_NAME,
 * NEW_REVISION, NEW_PART_LIST, Existing), and collaborators are injected through the setters.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ExampleQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.planning.item.AlternateItem;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.ItemDetail;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ISecurityGroup;
import com.alvotor.solumina.sffnd.application.IUnitOfMeasure;
import com.alvotor.solumina.sffnd.dao.ISecurityGroupDao;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IItemSyncOutbound;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.domain.ItemAltXref;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemDescSecGrp;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetailId;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;
import com.alvotor.solumina.sfpl.domain.ItemTypeDefId;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.application.IMandate;
import com.alvotor.solumina.sfsqa.application.ISupplier;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.supplierquality.supplier.SupplierApplicationDao;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import com.alvotor.solumina.systemadmin.program.ProgramApplication;
import com.alvotor.solumina.systemadmin.program.ProgramId;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public class ItemApplicationImpl implements ItemApplication {
	/**
	 * Stock unit used by createItem when the caller passes a null or empty unit.
	 */
	static final String DEFAULT_STOCK_UOM = "EA";
	/**
	 * Item type used whenever a type is missing. It also picks the "Part[...]" validation label,
	 * limits which items enter the NEW_PART_LIST user field, and is the type passed when
	 * inspection definitions are copied between revisions.
	 */
	static final String DEFAULT_ITEM_TYPE = "PART";
	/**
	 * Within this class it is read only by getDEFAULT_ITEM_SUBTYPE; createItem maps an empty
	 * subtype to null, not to this value.
	 */
	static final String DEFAULT_ITEM_SUBTYPE = "N/A";
	/**
	 * Utilization rule written to detail rows together with a false trackable flag whenever detail
	 * defaults are applied.
	 */
	static final String DEFAULT_UTILIZATION_RULE = "Any";
	/**
	 * User-field key holding a Boolean that is true when other revisions of the same part number
	 * exist. changeNewPartDescription and updateOtherRevisions set it, and insertItemDetail reads
	 * it to decide whether to insert number-level security groups.
	 */
	static final String NEW_REVISION = "NEW_REVISION";

	/**
	 * Generic data access used for example and object queries, and for inserting, updating and
	 * deleting item entities directly.
	 */
	protected DAO dao;

	/**
	 * Header validator that saveItems runs over every input part, collecting all errors, before
	 * anything is written.
	 */
	private ItemValidator fieldValidator = null;

	/**
	 * Validator applied to each detail row of each part in every validateParts call.
	 */
	private ItemDetailsValidator partDetailValidator = null;

	/**
	 * Validator applied to each alternate of each part inside validateParts, whichever header
	 * validator is in use.
	 */
	private AlternateItemValidator alternatePartValidator = null;

	/**
	 * Header validator for parts classified as new; runs in insertItemDetail and stops at the
	 * first error.
	 */
	private ItemInsertValidator insertValidator = null;

	/**
	 * Header validator for parts classified as modified; runs in updateItemDetail and stops at the
	 * first error.
	 */
	private ItemUpdateValidator updateValidator = null;

	/**
	 * Only stored and returned through its setter and getter here.
	 */
	ApplicationMessageSource applicationMessageSource;

	/**
	 * Main item data access: existence and reference checks, inserts and updates, sequence values
	 * for new ids, revision lookups and file links.
	 */
	private ItemApplicationDao itemApplicationDao = null;

	/**
	 * Used only to check whether a security group definition exists before one is created.
	 */
	private SecurityGroupDao securityGroupDao = null;

	/**
	 * Writes item-to-security-group links and creates issuing agencies and security group
	 * definitions.
	 */
	private ISecurityGroup fndSecurityGroup = null;

	/**
	 * Reads an item's stored security group string and checks whether an issuing agency exists.
	 */
	private ISecurityGroupDao fndSecurityGroupDao = null;

	/**
	 * Creates program definitions on demand for details and alternates whose program is neither
	 * ANY nor not-applicable.
	 */
	private ProgramApplication programApplication = null;

	/**
	 * Resolves and creates work locations for detail rows and alternates.
	 */
	private WorkLocationApplication workLocationApplication;

	/**
	 * Deletes BOM effectivities, applies the status change from COMPLETE to IN PROCESS, and
	 * answers whether a part is referenced for the phantom-kit check.
	 */
	private IItem fndItem = null;

	/**
	 * Reads the item's program detail rows as stored, before an update, so they can be compared
	 * with the edited rows.
	 */
	@Reference
	private IItemDao fndItemDao = null;

	/**
	 * Used only to confirm that each supplier code on an incoming part already exists.
	 */
	private SupplierApplicationDao supplierApplicationDao = null;

	/**
	 * Inserts and deletes item supplier rows.
	 */
	private ISupplier fndItemSupplier = null;

	/**
	 * Item owner rows both block deletion in getPartReferenced and list the SUPPLIER_CODE values
	 * that deleteSuppliers removes.
	 */
	private IItemOwnerDao fndItemOwnerDao = null;

	/**
	 * Creates a unit of measure when an incoming stock unit is unknown.
	 */
	private IUnitOfMeasure unitOfMeasure = null;

	/**
	 * Raises errors by message key and builds the text prefix for detail and alternate validation
	 * labels.
	 */
	private IMessage message = null;

	/**
	 * Saves each reference object attached to a part and validates them during validateParts.
	 */
	private MultimediaObjectApplication multimediaObjectApplication = null;

	/**
	 * Removes the link between an item and one attached object id.
	 */
	private IFileDao fileDao = null;

	/**
	 * Produces the outbound delete-sync document for deleted parts in removeItems.
	 */
	private IItemSyncOutbound itemSyncOutbound = null;

	/**
	 * Returns an unsaved item carrying only number and revision, with no detail row and no default
	 * flags, unlike createItem.
	 */
	public Item createEmptyPart(ItemId partId) {
		ItemDescMasterAll part = new ItemDescMasterAll();
		part.setPartNo(partId.getItemNumber());
		part.setPartChg(partId.getItemRevision());
		return part;
	}

	/**
	 * Keeps the item type fixed at PART and passes partType on as the subtype; null serial and lot
	 * flags end up false.
	 */
	@Override
	public Item createItem(ItemId partId, String partType, String stockUOM, String itemID) {
		return createItem(partId, DEFAULT_ITEM_TYPE, partType, stockUOM, itemID, null, null);
	}

	/**
	 * Same as the full overload with both component tracking flags left null, which makes them
	 * false.
	 */
	public Item createItem(ItemId partId, String itemType, String itemSubtype, String stockUOM, String itemID) {
		return createItem(partId, itemType, itemSubtype, stockUOM, itemID, null, null);
	}

	/**
	 * Builds an unsaved item header plus one default detail row. Empty type becomes PART, empty
	 * subtype becomes null, and empty stock unit becomes EA. Serial and lot flags are true only
	 * for "Y" in any case, then the fixed header defaults are applied.
	 */
	@Override
	public Item createItem(ItemId partId, String itemType, String itemSubtype, String stockUOM, String itemID,
			String compSerialFlag, String compLotFlag) {
		ItemDescMasterAll itemDescMasterAll = new ItemDescMasterAll();
		itemDescMasterAll.setPartNo(partId.getItemNumber());
		itemDescMasterAll.setPartChg(partId.getItemRevision());
		// External PLM number is number followed by revision with no separator; for example "A100"
		// and "B" give "A100B".
		itemDescMasterAll.setExternalPlmNo(partId.getItemNumber() + partId.getItemRevision());
		itemDescMasterAll.setDatabaseItemId(itemID);
		itemDescMasterAll.changeItemType(StringUtils.defaultIfEmpty(itemType, DEFAULT_ITEM_TYPE));
		itemDescMasterAll.changeItemSubtype(StringUtils.defaultIfEmpty(itemSubtype, null));
		// The default detail must exist before the getItemDetail calls below, which set the stock
		// unit and component flags on it.
		itemDescMasterAll.createDefaultPartDetail();
		itemDescMasterAll.getItemDetail().changeStockUom(StringUtils.defaultIfEmpty(stockUOM, DEFAULT_STOCK_UOM));
		// Only "Y" or "y" yields true; null, "N", blank or any other text gives false.
		boolean serialflag = compSerialFlag != null && compSerialFlag.equalsIgnoreCase("Y");
		boolean lotflag = compLotFlag != null && compLotFlag.equalsIgnoreCase("Y");
		itemDescMasterAll.getItemDetail().changeComponentLotFlag(lotflag);
		itemDescMasterAll.getItemDetail().changeComponentSerialFlag(serialflag);
		// Applies the header defaults last, after the stock unit and component flags have been set
		// on the detail.
		setDefautlPartFlags(itemDescMasterAll);
		return itemDescMasterAll;
	}

	/**
	 * Runs one example query per identifier. All matches are appended, so one identifier can
	 * contribute several items. An identifier with no match contributes an unsaved item from
	 * createItem with a null subtype and the identifier's stock unit. The result therefore has at
	 * least one entry per identifier, in input order.
	 */
	@Override
	public Item[] findItems(ItemId[] partIdentifiers) throws SoluminaApplicationException {
		List result = new ArrayList(1);
		for (int i = 0; i < partIdentifiers.length; i++) {
			ItemDescMasterAll part = new ItemDescMasterAll();
			ExampleQuery query = new ExampleQuery(part);
			// Number and revision are set on the example object after the query is built around
			// it; the query keeps a reference to that same object.
			part.setPartNo(partIdentifiers[i].getItemNumber());
			part.setPartChg(partIdentifiers[i].getItemRevision());
			List existingPart = dao.select(query);
			if (existingPart != null && existingPart.size() > 0) {
				result.addAll(existingPart);
			} else {
				// This item is not persisted, and its database item id is null, so removeItems
				// would report it as not existing.
				result.add(createItem(partIdentifiers[i], null, partIdentifiers[i].getStockUom(), null));
			}
		}
		return (Item[]) result.toArray(new Item[result.size()]);
	}

	/**
	 * Forces the part flag true and the incomplete, standard, flight safety, flight essential and
	 * obsolete flags false. Buy and make flags are only filled in when null, so values already set
	 * survive.
	 */
	private void setDefautlPartFlags(ItemDescMasterAll part) {
		part.setPartFlag(new Boolean(true));
		part.setExternalIncompleteFlag(new Boolean(false));
		part.setStandardPartFlag(new Boolean(false));
		part.setFlightSafetyFlag(new Boolean(false));
		part.setFlightEssentialFlag(new Boolean(false));
		if (part.getBuyFlag() == null) {
			part.setBuyFlag(new Boolean(false));
		}
		if (part.getMakeFlag() == null) {
			part.setMakeFlag(new Boolean(false));
		}
		// The default detail row is passed with no default detail to copy from.
		setDefaultPartDetailFlags((ItemProgramDetail) part.getItemDetail(), null);
		part.setObsoleteRecordFlag(new Boolean(false));
	}

	/**
	 * Sets the trackable flag to false and the utilization rule to the default. For the ANY-ANY row, or a row
	 * that already has any of its flags set, null flags are defaulted to false; otherwise the flags are copied
	 * from the default item detail.
	 * 
	 * @param detail
	 * @param defaultItemDetail
	 */
	protected void setDefaultPartDetailFlags(ItemProgramDetail detail, ItemDetail defaultItemDetail) {
		// Trackable and utilization rule are reset on every call, whatever branch follows.
		if (detail != null) {
			detail.setTrackableFlag(new Boolean(false));
			detail.setUtilizationRule(DEFAULT_UTILIZATION_RULE);
		}
		// For example, a row for program "P1" at location ANY with all ten flags null takes the
		// else branch and copies each flag from defaultItemDetail. The same row with only the
		// spool flag set takes this branch and keeps the spool value.
		if ((StringUtils.equalsIgnoreCase(detail.getId().getProgram(), ProgramId.ANY.getValue()) && StringUtils
				.equalsIgnoreCase(detail.getWorkLocDef().getWorkLocation(), WorkLocationId.ANY.getValue()))
				|| (detail.getComponentLotFlag() != null) || (detail.getComponentSerialFlag() != null)
				|| (detail.getWorkOrderLotFlag() != null) || (detail.getWorkOrderSerialFlag() != null)
				|| (detail.getSpoolFlag() != null) || (detail.getExpireFlag() != null)
				|| (detail.getOptionalDataCollectionFlag1() != null) || (detail.getOptionalDataCollectionFlag2() != null)
				|| (detail.getOptionalDataCollectionFlag3() != null) || (detail.getOptionalDataCollectionFlag4() != null)) {
			// Only null flags are filled in with false; flags already true or false are left as
			// they are.
			if (detail.getComponentLotFlag() == null) {
				detail.changeComponentLotFlag(false);
			}
			if (detail.getComponentSerialFlag() == null) {
				detail.changeComponentSerialFlag(false);
			}
			if (detail.getWorkOrderLotFlag() == null) {
				detail.changeWorkOrderLotFlag(false);
			}
			if (detail.getWorkOrderSerialFlag() == null) {
				detail.changeWorkOrderSerialFlag(false);
			}
			if (detail.getSpoolFlag() == null) {
				detail.changeSpoolFlag(false);
			}
			if (detail.getExpireFlag() == null) {
				detail.changeExpireFlag(false);
			}
			if (detail.getOptionalDataCollectionFlag1() == null) {
				detail.changeOptionalDataCollectionFlag1(false);
			}
			if (detail.getOptionalDataCollectionFlag2() == null) {
				detail.changeOptionalDataCollectionFlag2(false);
			}
			if (detail.getOptionalDataCollectionFlag3() == null) {
				detail.changeOptionalDataCollectionFlag3(false);
			}
			if (detail.getOptionalDataCollectionFlag4() == null) {
				detail.changeOptionalDataCollectionFlag4(false);
			}
		} else {
			// Each of the ten flags is copied as it stands from the default detail.
			// changeItemProgramDetails passes the part's header detail here.
			detail.changeComponentLotFlag(defaultItemDetail.getComponentLotFlag());
			detail.changeComponentSerialFlag(defaultItemDetail.getComponentSerialFlag());
			detail.changeWorkOrderLotFlag(defaultItemDetail.getWorkOrderLotFlag());
			detail.changeWorkOrderSerialFlag(defaultItemDetail.getWorkOrderSerialFlag());
			detail.changeSpoolFlag(defaultItemDetail.getSpoolFlag());
			detail.changeExpireFlag(defaultItemDetail.getExpireFlag());
			detail.changeOptionalDataCollectionFlag1(defaultItemDetail.getOptionalDataCollectionFlag1());
			detail.changeOptionalDataCollectionFlag2(defaultItemDetail.getOptionalDataCollectionFlag2());
			detail.changeOptionalDataCollectionFlag3(defaultItemDetail.getOptionalDataCollectionFlag3());
			detail.changeOptionalDataCollectionFlag4(defaultItemDetail.getOptionalDataCollectionFlag4());
		}
	}

	/**
	 * this method deletes the items from Items table and deletes tool from Tools ,associated tables for tool deletion.
	 * 
	 * @param items
	 * @return messages after processing
	 */
	public List<ProcessingMessage> removeItems(Item[] items) throws SoluminaApplicationException {
		// One message is added per input item, in input order.
		List<ProcessingMessage> messagesList = new ArrayList<ProcessingMessage>();
		// Referenced items are collected so that a single obsoleteParts call at the end can handle
		// them together.
		List<Item> obsoleteParts = new ArrayList<Item>();
		// Only non-tool deletions whose status is COMPLETE and which were not already obsolete go
		// into the outbound delete sync.
		List<Item> deletedParts = new ArrayList<Item>();
		ProcessingMessage processingMessage = null;
		for (int i = 0; i < items.length; i++) {
			Item item = items[i];
			// A null database id means the item was never saved, so it only gets the "does not
			// exist" message.
			if (item.getDatabaseItemId() != null) {
				// General reference checks run first. For TOOL or MACHINE items, the tool-specific
				// checks run only when those found nothing. Either check returns null, or a
				// non-empty reason, which sends the item to obsolete.
				String itemReferenced = getPartReferenced(item);
				if ((StringUtils.equalsIgnoreCase(item.getItemType(), "TOOL") || StringUtils.equalsIgnoreCase(
						item.getItemType(), "MACHINE")) && StringUtils.isEmpty(itemReferenced)) {
					itemReferenced = getToolReferenced(item);
				}
				if (itemReferenced != null) {
					obsoleteParts.add(item);
					// The message is the blocking reason followed by " - Marking it obsolete"; the
					// item is not deleted.
					processingMessage = new ProcessingMessage(item.getItemID(), itemReferenced + " - Marking it obsolete");
				} else {
					// delete associated files for item if any
					validateAndRemoveAttachedFiles(item);
					// Attached file links are removed before any row is deleted. Tools and
					// machines go through the tool delete in the DAO, which gets no security group
					// cleanup and no outbound sync here.
					if (StringUtils.equalsIgnoreCase(item.getItemType(), "TOOL")
							|| StringUtils.equalsIgnoreCase(item.getItemType(), "MACHINE")) {
						// delete the tool associated details and tool
						itemApplicationDao.deleteTool(item);
						processingMessage = new ProcessingMessage(item.getItemID(), "Item was deleted");
					} else {
						// delete item
						dao.delete(item);
						// Ordinary items are deleted through the generic DAO, then their security
						// group links are removed by number and revision.
						processingMessage = new ProcessingMessage(item.getItemID(), "Item was deleted");
						fndSecurityGroup.deleteItemSecurityGroups(item.getItemID().getItemNumber(), item.getItemID()
								.getItemRevision());
						if (SoluminaUtils.stringEquals(item.getItemStatus(), "COMPLETE") && !item.isObsolete()) {
							deletedParts.add(item);
						}
					}
				}
			} else {
				processingMessage = new ProcessingMessage(item.getItemID(),
						"Cannot delete item because item does not exist");
			}
			messagesList.add(processingMessage);
		}
		// The outbound delete document is generated once for the whole batch, and only when at
		// least one item qualified.
		if (deletedParts.size() > 0) {
			itemSyncOutbound.generateDeletePartSyncOutboundXml(deletedParts);
		}
		// Called even when nothing was referenced, in which case an empty array is passed.
		obsoleteParts(obsoleteParts.toArray(new Item[obsoleteParts.size()]));
		return messagesList;
	}

	/**
	 * Checks are ordered, and the first hit sets the reason and skips the rest: item serial, then
	 * use as an order component in either of two operation lookups, then step equipment, then
	 * manufacturer. Returns null when none apply.
	 */
	private String getToolReferenced(Item tool) {

		String referencedTool = null;

		boolean serialExists = itemApplicationDao.selectToolSerialExists(tool);
		if (serialExists) {
			referencedTool = "Cannot delete item because item serial exists";
		} else {
			boolean toolExistsAsOperComp = itemApplicationDao.selectSfwidOperToolExists(tool)
					|| itemApplicationDao.selectSfaltOperToolExists(tool);
			if (toolExistsAsOperComp) {
				referencedTool = "Cannot delete tool because it is used as Order Component";
			} else {
				boolean toolExistsInStepEquipment = itemApplicationDao.selectStepToolExists(tool);
				if (toolExistsInStepEquipment) {
					referencedTool = "Cannot delete tool because step tool exists";
				} else {
					boolean manufacturerExists = itemApplicationDao.selectToolManufacturerExists(tool);
					if (manufacturerExists) {
						referencedTool = "Cannot delete item because item manufacturer exists";
					}
				}
			}
		}
		return referencedTool;
	}

	/**
	 * Returns the reason why the item cannot be deleted, or null if nothing references it.
	 * 
	 * @param part
	 * @return
	 */
	private String getPartReferenced(Item part) {
		String referencedPart = null;
		// The cast requires the runtime type ItemDescMasterAll for the plan, order, discrepancy,
		// owner and resulting-object lookups.
		ItemDescMasterAll item = (ItemDescMasterAll) part;
		// Checks run in a fixed order and the first match wins: plans, plan components, orders,
		// order components, discrepancies, discrepancy components, alternate use, manufacturing
		// BOM, eBOM, item owners, mandates, and finally resulting objects. Returns null only when
		// every check passes.
		boolean planExists = item.getPlanDescs().size() > 0;
		if (planExists) {
			referencedPart = "Cannot delete item because of plan exists against the item";
		} else {
			// Check if item is used in any plan
			boolean planComponentExists = itemApplicationDao.selectStepItemsExists(part.getItemID());
			if (planComponentExists) {
				referencedPart = "Cannot delete item because of item is used as Plan Component";
			} else {
				// Check if item is order for that item
				boolean orderExists = item.getOrderDescs().size() > 0;
				if (orderExists) {
					referencedPart = "Cannot delete item because of order exists against the item";
				} else {
					// Check if item is used as Order Component
					boolean orderComponentExists = itemApplicationDao.selectOperItemsExists(part.getItemID());
					if (orderComponentExists) {
						referencedPart = "Cannot delete item because of item is used as Order Component";
					} else {
						// check if discrepancy exists
						boolean discrepancyExists = item.getDiscItems().size() > 0;
						if (discrepancyExists) {
							referencedPart = "Cannot delete item because of discrepancy exists against the item";
						} else {
							boolean discrepancyComponentExists = selectDiscrepancyComponentExists(part.getItemID());
							if (discrepancyComponentExists) {
								referencedPart = "Cannot delete item because of discrepancy Component against the item";
							} else {
								// check if item acts as a alternate item for different item
								boolean referencedItemWhereUsed = itemApplicationDao.selectAlternateItemReferencedExist(part);
								// The alternate check blocks deletion when the item has alternate
								// cross-references of its own or is referenced as an alternate by
								// another item. Either case produces the message in the else
								// branch.
								if (part.getItemAltXrefs().isEmpty() && !referencedItemWhereUsed) {
									// check if manufacturing bom exists for the item
									if (!part.getMfgBoms().isEmpty()) {
										referencedPart = "Cannot delete item because of manufacturing Bom exists against the item";
									} else {
										// check if ebom exists for the item
										boolean eBomExists = selectEBomExists(part.getItemID());
										if (eBomExists) {
											referencedPart = "Cannot delete item because of eBom exists against the item";
										} else {
											// check if authorized supplier exists for the item
											boolean itemOwnerExists = !fndItemOwnerDao.selectItemOwner(item.getItemId()).isEmpty();
											// The item owner rows read here are the same rows
											// deleteSuppliers iterates when replacing suppliers.
											if (itemOwnerExists) {
												referencedPart = "Cannot delete item because of Authorized Supplier/Location exists against the item";
											} else {
												// check if requirement group exists for the item
												boolean itemMandatesExists = itemApplicationDao.isItemHasMandate(item.getItemId());
												if (itemMandatesExists) {
													referencedPart = "Cannot delete item because of Requirement Group exists against the item";
												} else if (item.getResultingObjects().size() > 0) {
													// check if the item is used as items in Change Request
													referencedPart = "Cannot delete item because it is used as Resulting Object in Change Request";
												}
											}
										}
									}
								} else {
									// Reached when the item's own alternate list is non-empty, or
									// when the DAO reports it is used as an alternate elsewhere.
									referencedPart = "Cannot delete item because of item is acting as an alternate for other items";
								}
							}
						}
					}
				}
			}
		}
		return referencedPart;
	}

	/**
	 * Order matters here: field validation of the whole batch, then normalisation and
	 * classification of each part, then updates, then inserts. Creation of item types, units of
	 * measure, programs, locations and alternates happens during normalisation, before the insert
	 * and update validators run.
	 */
	@Override
	public List<ProcessingMessage> saveItems(Item[] parts) throws ValidationException, SoluminaApplicationException {
		List<ProcessingMessage> messasgeList = new ArrayList<ProcessingMessage>();
		List<Item> newParts = new ArrayList<Item>();
		List<Item> modifiedParts = new ArrayList<Item>();
		// Errors are collected across all parts rather than stopping early, so a failure here
		// throws before any part is normalised or written.
		validateParts(parts, fieldValidator, partDetailValidator, false);
		for (int i = 0; i < parts.length; i++) {
			// Normalising part i can also append other stored revisions of the same number to
			// modifiedParts, and can change the security group on earlier parts of the array.
			setItemDescription(parts, newParts, modifiedParts, i);
		}
		if (modifiedParts.size() > 0) {
			// The update result replaces the initially empty list, so with no modified parts the
			// empty list is kept and insert warnings are appended to it.
			messasgeList = updateItemDetail(modifiedParts);
		}
		if (newParts.size() > 0) {
			insertItemDetail(messasgeList, newParts);
		}
		return messasgeList;
	}

	/**
	 * Validates new parts with the insert validator, stopping at the first error, then inserts
	 * them all. Each part then gets security groups (first revision of a number only), suppliers,
	 * data carried over from the previous revision, and its NEW_PART_LIST user field.
	 */
	protected void insertItemDetail(List<ProcessingMessage> messasgeList, List<Item> newParts) {
		Item[] newPartsArray = newParts.toArray(new Item[newParts.size()]);
		validateParts(newPartsArray, insertValidator, partDetailValidator, true);
		List<ProcessingMessage> warningList = itemApplicationDao.insertItems(newPartsArray);
		if (warningList.size() > 0) {
			messasgeList.addAll(warningList);
		}
		for (int i = 0; i < newPartsArray.length; i++) {
			Item newPart = newPartsArray[i];
			// NEW_REVISION is always set by changeNewPartDescription before a part reaches this
			// list. Security group links are keyed by part number in insertPartSecurityGroups, so
			// later revisions skip this step.
			if (!(Boolean) newPart.getUserField(NEW_REVISION)) {
				insertPartSecurityGroups(newPart);
			}
			insertSuppliers(newPart);
			// Runs after the insert because it updates the stored row and copies child data by
			// database item id.
			updateFromPrevRevision((ItemDescMasterAll) newPart);
			checkAndAddPartToOutboundPartsList(new Item[]{newPart});
		}
	}

	/**
	 * Marks each part as newly created ("Existing" = "N") and adds it to its own NEW_PART_LIST if
	 * it is a PART that is not already listed. The list is then stored back. For example, a new
	 * part P whose list already holds a newly inserted alternate Q ends with [Q, P].
	 */
	protected void checkAndAddPartToOutboundPartsList(Item[] newParts) {
		for (int i = 0; i < newParts.length; i++) {
			List<Item> newPartsList = checkPartContainsNewPartsList(newParts[i]);
			newParts[i].setUserField("Existing", "N");
			addNewlyCreatedItemsToList(newPartsList, newParts[i]);
			addNewPartsListToPartUserfields(newParts[i], newPartsList);
		}
	}

	protected void addNewPartsListToPartUserfields(Item newPart, List<Item> newPartsList) {
		// The list object itself is stored, so later additions to the same list are visible
		// through the user field.
		newPart.setUserField("NEW_PART_LIST", newPartsList);

	}

	@SuppressWarnings("unchecked")
	protected List<Item> checkPartContainsNewPartsList(Item newPart) {
		List<Item> newPartsList = (List<Item>) newPart.getUserField("NEW_PART_LIST");
		if (newPartsList == null) {
			newPartsList = new ArrayList<Item>();
		}
		return newPartsList;
	}

	/**
	 * Validates modified parts, compares program and location rows against the stored rows, writes
	 * the updates, then handles build-flag effectivities and file assignment.
	 */
	protected List<ProcessingMessage> updateItemDetail(List<Item> modifiedParts) {

		// delete bom effectivities when a program or location code is removed from the item description
		String itemId = "";
		List<ProcessingMessage> messasgeList;
		List<Map<String, Object>> itemProgramDetailsAfterUpdate = new ArrayList<Map<String, Object>>();
		Item[] modifiedPartsArray = modifiedParts.toArray(new Item[modifiedParts.size()]);
		validateParts(modifiedPartsArray, updateValidator, partDetailValidator, true);
		// Must run before updateItems, because it reads the program detail rows as still stored in
		// the database to find removed programs or locations.
		updateItemProgramOrLocationDetails(itemProgramDetailsAfterUpdate, modifiedPartsArray);
		// Messages returned by the update become the result list that saveItems later appends
		// insert warnings to.
		messasgeList = itemApplicationDao.updateItems(modifiedPartsArray);

		// delete bom effectivities for changed build flags and assign attached files
		updateItemRelatedBomEffectivitiesAndMmObjectDetails(modifiedPartsArray);
		return messasgeList;
	}

	/**
	 * For every modified part, including other revisions added by updateOtherRevisions,
	 * re-evaluates build-flag BOM effectivities and links attached files to the item.
	 */
	protected void updateItemRelatedBomEffectivitiesAndMmObjectDetails(Item[] modifiedPartsArray) {
		for (int i = 0; i < modifiedPartsArray.length; i++) {
			String itemNumber = modifiedPartsArray[i].getItemNumber();
			String itemRevision = modifiedPartsArray[i].getItemRevision();
			// Called for each detail row whether or not its flags changed; the callee receives the
			// current Y/N values.
			deleteRelatedBomEffectivities(modifiedPartsArray, itemNumber, itemRevision,
					(ItemDescMasterAll) modifiedPartsArray[i]);
			// assign the attached files (multimedia objects) to the item
			Item part = modifiedPartsArray[i];
			itemApplicationDao.assignFileToItem(part);
		}
	}

	/**
	 * The after-update list is shared by the whole batch and is cleared for each part. When part N is
	 * compared, it holds only the rows collected for part N. The before-update rows are
	 * read from the database for each part.
	 */
	protected void updateItemProgramOrLocationDetails(List<Map<String,Object>> itemProgramDetailsAfterUpdate, Item[] modifiedPartsArray) {
		// The database item id read here keys both the stored-row query and the ITEM_ID of every
		// after-update map.
		for (int i = 0; i < modifiedPartsArray.length; i++) {
			String itemId = modifiedPartsArray[i].getDatabaseItemId();
			itemProgramDetailsAfterUpdate.clear();
			// fetch the details and insert into list before item description update
			List<Map<String, Object>> itemProgramDetailsBeforeUpdate = fndItemDao.selectItemProgramDetails(itemId);
			// The after-update maps use the same keys as the stored rows, but the comparison below
			// looks only at map values, not keys.
			ItemDescMasterAll itemDescMasterAll = (ItemDescMasterAll) modifiedPartsArray[i];
			// fetch data after updation
			for (Iterator itemProgDetailsItr = itemDescMasterAll.getItemProgramDetails().iterator(); itemProgDetailsItr
					.hasNext();) {
				ItemProgramDetail itemProgDetail = (ItemProgramDetail) itemProgDetailsItr.next();
				String locationId = itemProgDetail.getId().getLocationId();
				String program = itemProgDetail.getId().getProgram();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("ITEM_ID", itemId);
				map.put("PART_NO", modifiedPartsArray[i].getItemNumber());
				map.put("PART_CHG", modifiedPartsArray[i].getItemRevision());
				map.put("LOCATION_ID", locationId);
				map.put("PROGRAM", program);
				itemProgramDetailsAfterUpdate.add(map);
			}
			deleteBomEffectivitiesWhenProgramOrLocationIsChanged(itemProgramDetailsBeforeUpdate, itemProgramDetailsAfterUpdate);
		}
	}

	/**
	 * For each stored row, checks whether its location id and its program still appear as a value
	 * in at least one edited row. If either is missing, effectivities are deleted for that stored
	 * row's item, program and location. For example, stored rows (L1, P1) and (L2, P1) against
	 * edited row (L1, P1) delete effectivities only for L2 and P1.
	 */
	protected void deleteBomEffectivitiesWhenProgramOrLocationIsChanged(
			List<Map<String, Object>> itemProgramDetailsBeforeUpdate,
			List<Map<String, Object>> itemProgramDetailsAfterUpdate) {
		boolean locationIdRemoved = false;
		boolean programRemoved = false;
		String itemId = "";
		String partNumber = "";
		String partChg = "";
		for (Map<String, Object> mapBeforeUpdate : itemProgramDetailsBeforeUpdate) {
			// Item id, number and revision come from the stored row, so the deletion targets the
			// row as it was before the edit.
			itemId = (String) mapBeforeUpdate.get("ITEM_ID");
			partNumber = (String) mapBeforeUpdate.get("PART_NO");
			partChg = (String) mapBeforeUpdate.get("PART_CHG");
			String locationId = (String) mapBeforeUpdate.get("LOCATION_ID");
			String program = (String) mapBeforeUpdate.get("PROGRAM");
			//compare with after updates list to identify if location id or program is removed
			for (Map<String, Object> mapAfterUpdate : itemProgramDetailsAfterUpdate) {
				// containsValue searches every value in the map, so a match on any field of an
				// edited row counts as the location or program still being present.
				if (!mapAfterUpdate.containsValue(locationId)) {
					locationIdRemoved = true;
				} else {
					locationIdRemoved = false;
					// One edited row containing the value is enough, and the scan stops there.
					break;
				}
			}
			for (Map<String, Object> mapAfterUpdate : itemProgramDetailsAfterUpdate) {
				if (!mapAfterUpdate.containsValue(program)) {
					programRemoved = true;
				} else {
					programRemoved = false;
					break;
				}
			}
			if (locationIdRemoved || programRemoved) {
				// delete bom effectivity's
				fndItem.deleteRelatedBomEffectivitiesWhileDeletingItemDescription(itemId, partNumber, partChg,
						program, locationId);
			}

		}
	}

	/**
	 * For every detail row, converts the work order lot and serial flags to "Y" or "N" and passes
	 * them, with program and location id, to the effectivity cleanup. For example, lot true and
	 * serial false pass "N" for serial and "Y" for lot.
	 */
	protected void deleteRelatedBomEffectivities(Item[] modifiedPartsArray, String itemNumber, String itemRevision,
			ItemDescMasterAll itemDescMasterAll) {
		ItemDetail[] details = itemDescMasterAll.getItemDetails();
		// If build item (wo_serial_flag,wo_lot_flag) flags updated to 'N ,'N', we have to remove bom effectivities for existing sources
		for (int j = 0; j < details.length; j++) {
			String program = details[j].getProgram().getValue();
			String locationId = ((ItemProgramDetail) details[j]).getWorkLocDef().getLocationId();
			// The Boolean flags are unboxed here, so each detail row needs both work order flags
			// set.
			String woLotFlag = ((ItemProgramDetail) details[j]).getWoLotFlag() ? "Y" : "N";
			String woSerialFlag = ((ItemProgramDetail) details[j]).getWoSerialFlag() ? "Y" : "N";
			fndItem.deleteRelatedBomEffectivitiesForBuildItemFlagUpdatedToN(itemNumber, itemRevision, program,
					woSerialFlag, woLotFlag, null, locationId);
		}
	}

	/**
	 * Normalises part i in place, then classifies it as new or modified. The order is: item type
	 * definition, stock unit, phantom-kit check, security groups and suppliers, header defaults,
	 * detail rows, alternates, reference objects.
	 */
	protected void setItemDescription(Item[] parts, List newParts, List modifiedParts, int i) {
		Item part = parts[i];
		// check and create ItemTypeDef record if it doesn't exists for the input item type and subtype
		ItemTypeDef itemTypeDef = checkExistanceAndCreateItemSubType(part.getItemType(), part.getItemSubtype());
		// The item type definition is only looked up or created when a subtype is given, so only
		// then are the stored type and subtype spellings copied back.
		if (StringUtils.isNotEmpty(part.getItemSubtype())) {
			part.changeItemType(itemTypeDef.getId().getItemType());
			part.changeItemSubtype(itemTypeDef.getId().getItemSubtype());
		}
		// check and create UOM record if it doesnt exists for the input item uom
		checkExistanceAndCreateUOM(part);
		// The phantom-kit check runs before any defaults, so it sees the incoming flag.
		checkPhantomSettings(part);
		// Security groups are created and suppliers checked only when an action code is present
		// and is not "Change".
		if ((part.getUserField("ACTION_CODE")) != null) {
			if (!SoluminaUtils.stringEquals((String) part.getUserField("ACTION_CODE"), "Change")) {
				// check and create security groups for the input item description
				checkExistanceAndCreateSecurityGroups(part);
				// check and create supplier for the input item description
				checkExistanceSupplier(part);
			}
		}
		// These defaults are applied after security group handling: an empty type becomes PART, an
		// empty subtype becomes null, and an empty status becomes COMPLETE.
		if (part.getItemType() == null || StringUtils.isEmpty(part.getItemType())) {
			part.changeItemType(DEFAULT_ITEM_TYPE);
		}
		if (part.getItemSubtype() == null || StringUtils.isEmpty(part.getItemSubtype())) {
			part.changeItemSubtype(null);
		}
		if (part.getItemStatus() == null || StringUtils.isEmpty(part.getItemStatus())) {
			part.changeItemStatus("COMPLETE");
		}
		changeItemProgramDetails(part);
		setAlternateItemDescription(part);
		// Reference objects are saved unless the action code is "Change"; this also happens when
		// no action code is set.
		if (!SoluminaUtils.stringEquals((String) part.getUserField("ACTION_CODE"), "Change")) {
			saveItemReferencedObjects(part);
		}
		// Classification relies only on a null update timestamp, meaning the header row was never
		// stored.
		if (isNewPart(part)) {
			changeNewPartDescription(parts, newParts, modifiedParts, i, part);
		} else {
			changeModifiedPartDescription(parts, modifiedParts, i, part);
		}
	}

	/**
	 * New detail rows (null update timestamp) get their type definition resolved, take the
	 * header's stock unit and component flags, receive detail defaults, and have program and
	 * location resolved. Stored rows only have their stock unit synchronised with the header.
	 */
	protected void changeItemProgramDetails(Item part) {
		ItemDetail[] details = part.getItemDetails();
		for (int j = 0; j < details.length; j++) {
			ItemProgramDetail detail = (ItemProgramDetail) details[j];
			if (detail.getUpdateTimestamp() == null) { // new row
				if (detail.getItemTypeDef() != null && detail.getItemTypeDef().getId() != null) {
					// check and create ItemTypeDef record if it doesn't exists for the input item type and subtype
					ItemTypeDef itemTypeDef = checkExistanceAndCreateItemSubType(detail.getItemTypeDef().getId()
							.getItemType(), detail.getItemTypeDef().getId().getItemSubtype());
					if (StringUtils.isNotEmpty(detail.getItemTypeDef().getId().getItemSubtype())) {
						detail.getItemTypeDef().getId().setItemType(itemTypeDef.getId().getItemType());
						detail.getItemTypeDef().getId().setItemSubtype(itemTypeDef.getId().getItemSubtype());
					}
				}
				// The header detail is the source for new rows and for the flag copy in
				// setDefaultPartDetailFlags.
				ItemDetail d = part.getItemDetail();
				detail.changeStockUom(d.getStockUom());
				// Copying the header's component flags first means a row with a non-null copied
				// flag keeps it, and only its null flags are defaulted.
				detail.changeComponentLotFlag(d.getComponentLotFlag());
				detail.changeComponentSerialFlag(d.getComponentSerialFlag());
				setDefaultPartDetailFlags(detail, part.getItemDetail());
				// set the program and location for the part detail object
				setProgramAndLocation(detail);
			} else {
				// Stored rows differing from the header's stock unit are overwritten, so one unit
				// applies across all rows.
				if (!SoluminaUtils.stringEquals(detail.getStockUom(), part.getItemDetail().getStockUom())) { // modified row
					detail.changeStockUom(part.getItemDetail().getStockUom());
				}
			}
		}
	}

	/**
	 * Handles a part that already exists. Moving from stored COMPLETE to incoming IN PROCESS
	 * triggers the status call. Unless the action code is "Change" or the source is
	 * ItemLocationType, security groups and suppliers are replaced and the stored security group
	 * string is pushed to earlier entries of the same number. The part is always queued for
	 * update.
	 */
	protected void changeModifiedPartDescription(Item[] parts, List modifiedParts, int i, Item part) {
		String oldItemStatus;
		// A null incoming status is treated as COMPLETE for this comparison only; the part itself
		// is not changed.
		String defaultItemStatus = part.getItemStatus();
		if (defaultItemStatus == null) {
			defaultItemStatus = "COMPLETE";
		}
		oldItemStatus = itemApplicationDao.selectItemStatus(part.getItemId());
		if (SoluminaUtils.stringEquals(oldItemStatus, "COMPLETE")
				&& SoluminaUtils.stringEquals(defaultItemStatus, "IN PROCESS")) {
			fndItem.updateItemStatusOk(part.getItemId(), part.getItemNumber(), part.getItemRevision(), part
					.getItemType());
		}
		if (!SoluminaUtils.stringEquals((String) part.getUserField("ACTION_CODE"), "Change")
				&& !"ItemLocationType".equals(part.getUserField("sourceObject"))) {
			// update security groups for the input item description
			updatePartSecurityGroups(part);
			// update supplier for the input item description
			updateSuppliers(part);
			// After the replacement, the stored security group string is read back so the
			// in-memory header matches it.
			String securityGroup = fndSecurityGroupDao.selectItemSecurityGroups(part.getItemId());
			if (StringUtils.isNotEmpty(securityGroup)) {
				part.changeSecurityGroup(securityGroup);
				for (int k = 0; k < parts.length; k++) {
					// Only earlier array entries (k < i) with the same number are updated. For
					// example, with [P rev A, P rev B, Q] and i = 1, only entry 0 changes.
					if (k < i && SoluminaUtils.stringEquals(parts[k].getItemNumber(), part.getItemNumber())) {
						parts[k].changeSecurityGroup(securityGroup);
					}
				}
			}
		}
		modifiedParts.add(part);
	}

	/**
	 * Fills null type and status, resets the flight flags and new detail rows unless the action
	 * code is "Change", queues the part for insert, then reconciles it with other stored
	 * revisions.
	 */
	protected void changeNewPartDescription(Item[] parts, List newParts, List modifiedParts, int i, Item part) {
		if (part.getItemType() == null) {
			part.changeItemType(DEFAULT_ITEM_TYPE);
		}
		if (part.getItemSubtype() == null) {
			part.changeItemSubtype(null);
		}
		if (part.getItemStatus() == null) {
			part.changeItemStatus("COMPLETE");
		}
		if (!(SoluminaUtils.stringEquals((String) part.getUserField("ACTION_CODE"), "Change"))) {
			part.changeFlightSafetyFlag(new Boolean(false));
			part.changeFlightEssentialFlag(new Boolean(false));
			if (part.getItemDetails() != null) {
				ItemDetail[] details2 = part.getItemDetails();
				for (int j = 0; j < details2.length; j++) {
					ItemProgramDetail detail = (ItemProgramDetail) details2[j];
					if (detail.getUpdateTimestamp() == null) { // new row
						detail.setTrackableFlag(new Boolean(false));
						detail.setUtilizationRule(DEFAULT_UTILIZATION_RULE);
					}
				}
			}
		}
		newParts.add(part);
		// Set false first so the flag is always present; updateOtherRevisions overwrites it from
		// the revisions found in the database.
		part.setUserField(NEW_REVISION, new Boolean(false));
		// May add other stored revisions to modifiedParts and may overwrite this part's header
		// fields and security group.
		updateOtherRevisions(parts, part, modifiedParts, i);
	}

	/**
	 * For each alternate: link it to the stored item if one exists, resolve program and location,
	 * insert it if missing, require the same stock unit as the main part, and reset its flags
	 * unless the action code is "Change". Newly inserted PART alternates are added to the main
	 * part's NEW_PART_LIST.
	 */
	protected void setAlternateItemDescription(Item part) {
		List<Item> newPartsList = checkPartContainsNewPartsList(part);
		AlternateItem[] alternates = part.getAlternateItems();
		for (int j = 0; j < alternates.length; j++) {
			// Looks up the alternate by its own number and revision; a null result means the
			// alternate item does not exist yet.
			ItemDescMasterAll existingAlternatePart = (ItemDescMasterAll) itemApplicationDao
					.selectItemInfo(alternates[j].getAlternateItemId().getAlternateItemId());
			ItemAltXref alternatePart = (ItemAltXref) part.getAlternateItem((alternates[j].getAlternateItemId()));
			// set the alternate items details.
			if (existingAlternatePart != null) {
				// Linking sets both the cross-reference's item object and its alternate item id to
				// the stored item's database id.
				alternatePart.setAltItem(existingAlternatePart);
				alternatePart.getId().setAltItemId(existingAlternatePart.getDatabaseItemId());
				// set the program for the alternate part object.
				if (!(StringUtils.equalsIgnoreCase(alternatePart.getId().getProgram(), ProgramId.ANY.getValue()))
						&& !(StringUtils.equalsIgnoreCase(alternatePart.getId().getProgram(), ProgramId.NOT_APPLICABLE
								.getValue()))) {
					ProgramDef programDef = (ProgramDef) programApplication
							.checkExistanceAndCreateProgram((new ProgramDef(alternatePart.getId().getProgram())));
					alternatePart.setProgramDef(programDef);
				}
			}
			// A location other than ANY must already exist, or an error is raised through the
			// message service.
			if (!(SoluminaUtils.stringEquals(alternatePart.getWorkLocDef().getWorkLoc(), WorkLocationId.ANY.getValue()))) {
				// throw new error if the location is not in wc1 table
				if (!(itemApplicationDao.selectLocationExists(alternatePart.getWorkLocDef().getWorkLoc()))) {
					message.raiseBISError("MFI_1C1D2D9143B6459CACC8D973C63132EC", alternatePart.getWorkLocDef()
							.getWorkLoc());
				}
			}
			// check and set the location information
			WorkLocDef wc1 = (WorkLocDef) workLocationApplication.getLocation(new WorkLocationId(alternatePart
					.getWorkLocDef().getWorkLoc()));
			// When the location is found, its location id is written to both the cross-reference
			// id and its work location.
			if (wc1 != null) {
				alternatePart.getId().setLocationId(wc1.getLocationId());
				alternatePart.getWorkLocDef().setLocationId(wc1.getLocationId());
			}
			// A missing or blank database id triggers an insert. The inserted alternate is marked
			// "Existing" = "N" so that addNewlyCreatedItemsToList can pick it up.
			if (existingAlternatePart == null || StringUtils.isBlank(existingAlternatePart.getDatabaseItemId())) {
				existingAlternatePart = insertAlternatePart(part, alternatePart);
				existingAlternatePart.setUserField("Existing", "N");
				addNewlyCreatedItemsToList(newPartsList, existingAlternatePart);
			}
			// insertAlternatePart copies the main part's stock unit onto new alternates. An
			// existing alternate with a different unit raises an error through the message
			// service.
			if (!SoluminaUtils.stringEquals(existingAlternatePart.getItemDetail().getStockUom(), part.getItemDetail()
					.getStockUom())) {
				message.raiseBISError("MFI_39F7AC40EB3E4C0CA2D97C74041ECD2B");
			}
			if (!SoluminaUtils.stringEquals((String) part.getUserField("ACTION_CODE"), "Change")) {
				existingAlternatePart.changeFlightSafetyFlag(new Boolean(false));
				existingAlternatePart.changeFlightEssentialFlag(new Boolean(false));
				ItemDetail[] altItemDetails = existingAlternatePart.getItemDetails();
				for (int jk = 0; jk < altItemDetails.length; jk++) {
					ItemProgramDetail detail = (ItemProgramDetail) altItemDetails[jk];
					detail.setTrackableFlag(new Boolean(false));
					detail.setUtilizationRule(DEFAULT_UTILIZATION_RULE);
				}
			}
		}
		addNewPartsListToPartUserfields(part, newPartsList);
	}

	/**
	 * An item is added only when it is marked "Existing" = "N", is not already in the list by
	 * number and revision, and has item type exactly PART. A TOOL or an already listed revision is
	 * skipped.
	 */
	protected void addNewlyCreatedItemsToList(List<Item> newPartsList, Item item) {
		String existingPart = (String) item.getUserField("Existing");
		if (StringUtils.isNotEmpty(existingPart)) {
			if (SoluminaUtils.stringEquals(existingPart, "N") && !isInItemList(newPartsList, item.getItemID())
					&& SoluminaUtils.stringEquals(item.getItemType(), DEFAULT_ITEM_TYPE)) {
				newPartsList.add(item);
			}
		}
	}

	/**
	 * Matching ignores case on both number and revision, and each list entry is cast to
	 * ItemDescMasterAll.
	 */
	protected boolean isInItemList(List<Item> partsList, ItemId partId) {
		boolean isInList = false;
		if (!partsList.isEmpty()) {
			Iterator iterator = partsList.iterator();
			while (iterator.hasNext()) {
				Item item = (Item) iterator.next();
				ItemDescMasterAll part = (ItemDescMasterAll) item;
				if (StringUtils.equalsIgnoreCase(part.getPartNo(), partId.getItemNumber())
						&& StringUtils.equalsIgnoreCase(part.getPartChg(), partId.getItemRevision())) {
					isInList = true;
					break;
				}
			}
		}
		return isInList;
	}

	/**
	 * Turns the unsaved alternate item on the cross-reference into a stored item. Its type is its
	 * own, else the main part's, else PART; its subtype and stock unit always come from the main
	 * part. It gets header and detail defaults, a new id from the sequence, and is then inserted
	 * and passed to saveTool.
	 */
	protected ItemDescMasterAll insertAlternatePart(Item part, ItemAltXref alternatePart) {
		ItemDescMasterAll existingAlternatePart = alternatePart.getAltItem();
		existingAlternatePart.setExternalPlmNo(existingAlternatePart.getItemNumber()
				+ existingAlternatePart.getItemRevision());
		existingAlternatePart.changeItemType(StringUtils.defaultIfEmpty(existingAlternatePart.getItemType(),
				StringUtils.defaultIfEmpty(part.getItemType(), DEFAULT_ITEM_TYPE)));
		existingAlternatePart.changeItemSubtype(part.getItemSubtype());
		existingAlternatePart.setPartFlag(new Boolean(true));
		existingAlternatePart.setStandardPartFlag(new Boolean(false));
		existingAlternatePart.setObsoleteRecordFlag(new Boolean(false));
		existingAlternatePart.changeTitle(null);
		existingAlternatePart.changeItemStatus("COMPLETE");
		existingAlternatePart.setBuyFlag(false);
		existingAlternatePart.setMakeFlag(false);
		existingAlternatePart.setExternalIncompleteFlag(new Boolean(false));
		// Default detail flags are applied with no default detail to copy from.
		setDefaultPartDetailFlags(existingAlternatePart.getDefaultProgramDetail(), null);
		existingAlternatePart.changeFlightSafetyFlag(new Boolean(false));
		existingAlternatePart.changeFlightEssentialFlag(new Boolean(false));
		// Sets the alternate's detail type and subtype from the main part.
		existingAlternatePart.getItemDetail().changeItemSubType(part.getItemType(), part.getItemSubtype());
		existingAlternatePart.getItemDetail().changeStockUom(part.getItemDetail().getStockUom());
		// The id is generated before the insert so the cross-reference, the default detail id,
		// every detail row and every alternate of this item can carry it first.
		String newItemId = itemApplicationDao.getNextStringValue();
		existingAlternatePart.changeItemId(newItemId);
		alternatePart.getId().setAltItemId(newItemId);
		ItemProgramDetailId id = ((ItemProgramDetail) existingAlternatePart.getItemDetail()).getId();
		id.setItemId(newItemId);
		ItemDetail[] altItemDetails = existingAlternatePart.getItemDetails();
		for (int jk = 0; jk < altItemDetails.length; jk++) {
			ItemProgramDetail detail = (ItemProgramDetail) altItemDetails[jk];
			detail.setTrackableFlag(new Boolean(false));
			detail.setUtilizationRule(DEFAULT_UTILIZATION_RULE);
			itemApplicationDao.updateDetailItemId(detail, newItemId);
		}
		AlternateItem[] alternatePartArray = existingAlternatePart.getAlternateItems();
		for (int j1 = 0; j1 < alternatePartArray.length; j1++) {
			itemApplicationDao.updateAltPartItemId(alternatePartArray[j1], existingAlternatePart);
		}
		if (!(StringUtils.equalsIgnoreCase(alternatePart.getId().getProgram(), ProgramId.ANY.getValue()))
				&& !(StringUtils.equalsIgnoreCase(alternatePart.getId().getProgram(), ProgramId.NOT_APPLICABLE
						.getValue()))) {
			// create the program if it does not exist
			ProgramDef programDef = (ProgramDef) programApplication
					.checkExistanceAndCreateProgram((new ProgramDef(alternatePart.getId().getProgram())));
			alternatePart.setProgramDef(programDef);
		}
		// The insert follows id propagation and program creation; saveTool then receives the same
		// object.
		dao.insert(existingAlternatePart);
		itemApplicationDao.saveTool(existingAlternatePart);
		return existingAlternatePart;
	}

	/**
	 * @param detail
	 */
	protected void setProgramAndLocation(ItemProgramDetail detail) {
		// A detail with both program and location ANY is left unchanged.
		if ((StringUtils.equalsIgnoreCase(detail.getId().getProgram(), ProgramId.ANY.getValue()))
				&& (StringUtils.equalsIgnoreCase(detail.getWorkLocDef().getWorkLocation(), WorkLocationId.ANY
						.getValue()))) {
			// nothing to set for the ANY-ANY combination
		} else {
			// a detail may not have both a specific location and a specific program
			if ((!(StringUtils.equalsIgnoreCase(detail.getWorkLocDef().getWorkLocation(), WorkLocationId.ANY
					.getValue())))
					&& (!(StringUtils.equalsIgnoreCase(detail.getId().getProgram(), ProgramId.ANY.getValue())))) {
				// A row may not name both a specific location and a specific program; this raises
				// an error through the message service.
				message.raiseBISError("MFI_DE6824CD41D24D3A9FE2B9C71599F121", detail.getWorkLocDef().getWorkLocation(),
						detail.getId().getProgram());
			}
			// For a specific location: if it is not yet stored, a new location id is taken from
			// the sequence and placed on the row. The location is then resolved or created, and
			// the row takes the returned work location and its location id.
			if (!(StringUtils.equalsIgnoreCase(detail.getWorkLocDef().getWorkLocation(), WorkLocationId.ANY.getValue()))) {
				LocationImpl loc = new LocationImpl(detail.getWorkLocDef().getWorkLoc(), null, null);
				loc.setWorkLocationObject(detail.getWorkLocDef());
				ItemProgramDetailId itemProgramId = detail.getId();
				if (!(itemApplicationDao.selectLocationExists(detail.getWorkLocDef().getWorkLoc()))) {
					// generate new locationId for items if location is not in wc1 table
					String locationId = itemApplicationDao.getNextStringValue();
					itemProgramId.setLocationId(locationId);
					detail.setId(itemProgramId);
					WorkLocDef workLocDef = detail.getWorkLocDef();
					workLocDef.setLocationId(locationId);
					detail.setWorkLocDef(workLocDef);
				}
				loc = (LocationImpl) (workLocationApplication.checkExistanceAndCreateLocation(loc));
				WorkLocDef wc1 = (WorkLocDef) loc.getWorkLocationObject();
				detail.setWorkLocDef(wc1);
				// The location id stored on the row comes from the resolved work location, not
				// from the sequence value set above.
				itemProgramId.setLocationId(wc1.getLocationId());
				detail.setId(itemProgramId);
			}
			ItemProgramDetailId itemProgramId = detail.getId();
			// after creating the wc1 entries if location is any then put the ANY as the
			// LocationID in c_item_program_detail table
			if (StringUtils.equalsIgnoreCase(detail.getWorkLocDef().getWorkLocation(), WorkLocationId.ANY.getValue())
					&& StringUtils.isEmpty(itemProgramId.getLocationId())) {
				// The literal "ANY" is used only when the location is ANY and the row has no
				// location id yet.
				itemProgramId.setLocationId("ANY");
				detail.setId(itemProgramId);
				WorkLocDef workLocDef = detail.getWorkLocDef();
				workLocDef.setLocationId("ANY");
				detail.setWorkLocDef(workLocDef);
			}
			// Program definitions are created for every value except ANY and not-applicable.
			if (!(StringUtils.equalsIgnoreCase(detail.getId().getProgram(), ProgramId.ANY.getValue())
					|| (StringUtils.equalsIgnoreCase(detail.getId().getProgram(), ProgramId.NOT_APPLICABLE.getValue())))) {
				// create the program if it does not exist
				ProgramDef programDef = (ProgramDef) programApplication
						.checkExistanceAndCreateProgram((new ProgramDef(detail.getId().getProgram())));
				detail.setProgramDef(programDef);
			}
		}
	}

	/**
	 * Reads all stored revisions of the part number and sets NEW_REVISION when any exist. For
	 * R_PART_SYNC, or the first revision of a number, this part's header fields are pushed to each
	 * other revision, which is queued for update. Otherwise the header fields and security group
	 * are pulled from the first returned revision. For example, a new rev C with stored A and B,
	 * outside R_PART_SYNC, copies from whichever revision the DAO returns first.
	 */
	public void updateOtherRevisions(Item[] parts, Item part, List modifiedParts, int i) {
		Item[] partRevisions = itemApplicationDao.selectPartRevisionsForPartNumber(part);
		String serviceName = (String) part.getUserField("SERVICE_NAME");
		if (partRevisions.length > 0) {
			// update security group for the input item description
			if ((SoluminaUtils.stringEquals(serviceName, "R_PART_SYNC"))) {
				updatePartSecurityGroups(part);
			}
			part.setUserField(NEW_REVISION, new Boolean(true));
		} else {
			part.setUserField(NEW_REVISION, new Boolean(false));
		}
		if (SoluminaUtils.stringEquals(serviceName, "R_PART_SYNC") || !((Boolean) part.getUserField(NEW_REVISION))) {
			for (int k = 0; k < partRevisions.length; k++) {
				ItemDescMasterAll partRevision = (ItemDescMasterAll) partRevisions[k];
				// The incoming revision is skipped so a stored copy of itself is not queued.
				if (!SoluminaUtils.stringEquals(part.getItemID().getItemRevision(), partRevision.getItemID()
						.getItemRevision())) {
					// Set part header level params to all other revisions
					setPartHeaderLevelParams(part, partRevision);
					// The phantom-kit flag is pushed together with the header fields.
					partRevision.setPhantomKitFlag(part.getPhantomKitFlag());
					changeSecurityGroupFromPriorRevision(parts, part, i, partRevision);
					modifiedParts.add(partRevision);
				}
			}
		} else {
			ItemDescMasterAll partRevision = (ItemDescMasterAll) partRevisions[0];
			if (!SoluminaUtils.stringEquals(part.getItemID().getItemRevision(), partRevision.getItemID()
					.getItemRevision())) {
				setPartHeaderLevelParams(partRevision, part);
				part.changeSecurityGroup(partRevision.getSecurityGroup());
			}
		}
	}

	/**
	 * Copies seven header values from source to destination: stock unit, title, parent engineering
	 * number and change, item type, subtype and standard-part flag. Argument order decides the
	 * direction of the copy.
	 */
	public void setPartHeaderLevelParams(Item sourcePart, Item destinationPart) {
		destinationPart.getItemDetail().changeStockUom(sourcePart.getItemDetail().getStockUom());
		destinationPart.changeTitle(sourcePart.getTitle());
		destinationPart.changeParentEngineeringPartNumber(sourcePart.getParentEngineeringPartNumber());
		destinationPart.changeParentEngineeringPartChange(sourcePart.getParentEngineeringPartChange());
		destinationPart.changeItemType(sourcePart.getItemType());
		destinationPart.changeItemSubtype(sourcePart.getItemSubtype());
		destinationPart.changeStandardPartFlag(sourcePart.isStandardPart());
	}

	/**
	 * Unless the action code is "Change", takes the stored security group string of the other
	 * revision. If it is non-empty, the string is applied to the incoming part, that revision, and
	 * earlier array entries with the same number.
	 */
	protected void changeSecurityGroupFromPriorRevision(Item[] parts, Item part, int i, ItemDescMasterAll partRevision) {
		if (!("Change".equals((String) part.getUserField("ACTION_CODE")))) {
			String securityGroup = fndSecurityGroupDao.selectItemSecurityGroups(partRevision.getItemId());
			if (StringUtils.isNotEmpty(securityGroup)) {
				part.changeSecurityGroup(securityGroup);
				partRevision.changeSecurityGroup(securityGroup);
				for (int j = 0; j < parts.length; j++) {
					if (j < i && SoluminaUtils.stringEquals(parts[j].getItemNumber(), part.getItemNumber())) {
						parts[j].changeSecurityGroup(securityGroup);
					}
				}
			}
		}
	}

	/**
	 * Replacement is delete then insert; deletion only removes links carrying an external ERP or
	 * PLM number.
	 */
	public void updatePartSecurityGroups(Item part) {
		deletePartSecurityGroups(part);
		insertPartSecurityGroups(part);
	}

	/**
	 * Deletes all owner-listed suppliers of the item, then inserts the incoming ones.
	 */
	private void updateSuppliers(Item part) {
		deleteSuppliers(part);
		insertSuppliers(part);
	}

	/**
	 * Each entry is read as a map with key "SecurityGroup". A link is inserted only when the part
	 * number does not already have that group, and it carries the part's external PLM number.
	 */
	public void insertPartSecurityGroups(Item newPart) {
		List<HashMap> securityGroups = newPart.getItemSecurityGroups();
		String partNumber = newPart.getItemNumber();
		if (securityGroups != null && securityGroups.size() > 0) {
			// import the security groups
			Iterator iter = securityGroups.iterator();
			while (iter.hasNext()) {
				Map securityGroupMap = (Map) iter.next();
				String securityGroup = (String) securityGroupMap.get("SecurityGroup");
				boolean isSecGrpAssigned = itemApplicationDao.selectItemSecurityGroupExists(partNumber, securityGroup);
				if (!isSecGrpAssigned) {
					fndSecurityGroup.insertItemSecurityGroup(newPart.getItemID().getItemNumber(), securityGroup, null,
							newPart.getExternalPlmNo());
				}
			}
		}
	}

	/**
	 * Each entry is read as a map with keys Supplier, SupplierItemNo and SupplierItemRev. Only
	 * these three values and the item id are passed; every other argument of the supplier insert
	 * is null.
	 */
	public void insertSuppliers(Item newPart) {
		List<String> suppliers = newPart.getItemSuppliers();
		if (suppliers != null && suppliers.size() > 0) {
			// import the suppliers
			Iterator iter = suppliers.iterator();
			while (iter.hasNext()) {
				Map supplierMap = (Map) iter.next();
				String supplier = (String) supplierMap.get("Supplier");
				String supplierItemNumber = (String) supplierMap.get("SupplierItemNo");
				String supplierItemRev = (String) supplierMap.get("SupplierItemRev");
				fndItemSupplier.insertItemSupplier(newPart.getItemId(), supplier, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, supplierItemNumber,
						supplierItemRev, null, null, null, null, null);
			}
		}
	}

	/**
	 * Reads all group links for the part number and deletes only those with a non-empty external
	 * ERP or PLM number. Links with both numbers empty are kept.
	 */
	public void deletePartSecurityGroups(Item newPart) {
		List securityGroupsList = itemApplicationDao.getItemSecurityGroups(newPart.getItemID().getItemNumber());
		if (!securityGroupsList.isEmpty()) {
			Iterator secGrpIt = securityGroupsList.listIterator();
			while (secGrpIt.hasNext()) {
				ItemDescSecGrp itemDescSecGrp = (ItemDescSecGrp) secGrpIt.next();
				if (itemDescSecGrp != null) {
					String externalErpNo = itemDescSecGrp.getExternalErpNo();
					String externalPlmNo = itemDescSecGrp.getExternalPlmNo();
					if (StringUtils.isNotEmpty(externalErpNo) || StringUtils.isNotEmpty(externalPlmNo)) {
						fndSecurityGroup.deleteItemSecurityGroup(newPart.getItemID().getItemNumber(), itemDescSecGrp
								.getId().getSecurityGroup(), null);
					}
				}
			}
		}
	}

	/**
	 * Removes each SUPPLIER_CODE found in the item owner rows, passing the item id as a string.
	 */
	public void deleteSuppliers(Item newPart) {
		List supplierList = fndItemOwnerDao.selectItemOwner(newPart.getItemId());
		String supplier = null;
		if (!supplierList.isEmpty()) {
			Iterator supplierIt = supplierList.listIterator();
			while (supplierIt.hasNext()) {
				Map supplierMap = (Map) supplierIt.next();
				supplier = (String) supplierMap.get("SUPPLIER_CODE");
				fndItemSupplier.deleteItemSupplier(newPart.getItemId().toString(), supplier);
			}
		}
	}

	/**
	 * Entries may be plain group names or maps that also carry agency, description and expiration
	 * date. Groups that do not exist are created, creating the issuing agency first when needed.
	 * All names are joined with commas into the part's security group; for example, "S1" and a map
	 * naming "S2" give "S1,S2".
	 */
	private void checkExistanceAndCreateSecurityGroups(Item part) {
		List<HashMap> securityGroups = part.getItemSecurityGroups();
		String securityGroupString = null;
		if (securityGroups != null && securityGroups.size() > 0) {

			// import the security groups
			Iterator iter = securityGroups.iterator();
			while (iter.hasNext()) {
				Object nextItem = iter.next();
				String securityGroup = null;
				String securityGroupIssuingAgency = null;
				String securityGroupDescription = null;
				Date securityGroupExpirationDate = null;
				if (nextItem instanceof String) {
					securityGroup = (String) nextItem;
				} else {
					Map securityGroupMap = (Map) nextItem;
					securityGroup = (String) securityGroupMap.get("SecurityGroup");
					securityGroupIssuingAgency = (String) securityGroupMap.get("SecurityGroupIssuingAgency");
					securityGroupDescription = (String) securityGroupMap.get("SecurityGroupDescription");
					String sDate = (String) securityGroupMap.get("SecurityGroupExpirationDate");
					SimpleDateFormat tformatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					// A date containing ":" is parsed as date and time, otherwise as date only. A
					// value that fails to parse leaves the expiration date null.
					if (StringUtils.isNotEmpty(sDate)) {
						try {
							if (StringUtils.contains(sDate, ":")) {
								securityGroupExpirationDate = tformatter.parse(sDate);
							} else {
								securityGroupExpirationDate = formatter.parse(sDate);
							}
						} catch (ParseException e) {
						}
					}
				}

				if (StringUtils.isNotBlank(securityGroup)) {
					if (!(securityGroupDao.selectSecurityGroupExists(securityGroup))) {
						// create the issuing agency first if it does not exist
						if (StringUtils.isNotBlank(securityGroupIssuingAgency)) {
							if (!(fndSecurityGroupDao.selectIssuingAgencyExists(securityGroupIssuingAgency))) {
								fndSecurityGroup.insertIssuingAgency(securityGroupIssuingAgency, null);
							}
						}
						fndSecurityGroup.insertSecurityGroup(securityGroup, securityGroupExpirationDate,
								securityGroupIssuingAgency, null, securityGroupDescription, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null);
					}
				}
				if (StringUtils.isEmpty(securityGroupString)) {
					securityGroupString = securityGroup;
				} else {
					securityGroupString = securityGroupString + "," + securityGroup;
				}
			}
			// The part's security group is overwritten only when the list is non-empty; otherwise
			// it is left untouched.
			part.changeSecurityGroup(securityGroupString);
		}
	}

	/**
	 * Only checks; each supplier code not found raises an error through the message service, and
	 * nothing is created.
	 */
	private void checkExistanceSupplier(Item part) {
		List<String> suppliers = part.getItemSuppliers();
		if (suppliers != null && suppliers.size() > 0) {
			// check the suppliers
			Iterator iter = suppliers.iterator();
			while (iter.hasNext()) {
				Map supplierMap = (Map) iter.next();
				String supplier = (String) supplierMap.get("Supplier");
				// check if the supplier exists in the supplier tables.If not then error out with
				// supplier code doesn't exist.
				if (!(supplierApplicationDao.selectSupplierExists(supplier))) {
					message.raiseBISError("MFI_44EDD99EF85541828080FD07DB645E4A", supplier);
				}
			}
		}
	}

	/**
	 * An unknown stock unit is created with the code as its own description, and format Integer
	 * when isIntegerFormatRequired is true. A known unit replaces the part's value with the unit
	 * code as stored.
	 */
	protected void checkExistanceAndCreateUOM(Item part) {
		UomDef ud = itemApplicationDao.findUom(part.getItemDetail().getStockUom());
		if (ud == null) {
			// Create UOM Record if doesn't exists for that input item uom
			String uom = part.getItemDetail().getStockUom();
			String uomDescription = part.getItemDetail().getStockUom();
			String uomFormat = null;
			if (isIntegerFormatRequired(part)) {
				uomFormat = "Integer";
			}
			unitOfMeasure.insertUnitOfMeasure(uom, uomDescription, null, null, uomFormat, null);
		} else {
			part.getItemDetail().changeStockUom(ud.getUom());
		}
	}

	/**
	 * UomDef format should be Integer if :<br>
	 * 1. service name is R_PROCESS_ROUTG_SYNC and UOM_INTEGER_FORMAT is Integer <br>
	 * 2. service name is R_PART_SYNC and the work order serial flag is set <br>
	 * 3. the component serial flag is set
	 */
	protected boolean isIntegerFormatRequired(Item part) {
		// The service name is compared ignoring case, while the UOM_INTEGER_FORMAT value is
		// compared with stringEquals. The Boolean flags on the header detail are unboxed.
		String serviceName = (String) part.getUserField("SERVICE_NAME");
		return (StringUtils.equalsIgnoreCase(serviceName, "R_PROCESS_ROUTG_SYNC") && SoluminaUtils.stringEquals(
				(String) part.getUserField("UOM_INTEGER_FORMAT"), "Integer"))
				|| (StringUtils.equalsIgnoreCase(serviceName, "R_PART_SYNC") && part.getItemDetail()
						.getWorkOrderSerialFlag()) || part.getItemDetail().getComponentSerialFlag()
				|| (StringUtils.equalsIgnoreCase(serviceName, "R_BOM_SYNC") && part.getItemDetail()
						.getComponentSerialFlag());
	}

	/**
	 * Runs only when other revisions of the number have rows, and reads only the first row. A part
	 * whose phantom-kit flag differs from that row's "Y" value, and which fndItem reports as
	 * referenced, raises an error. For example, a stored "Y" with incoming false on a referenced
	 * part. A null incoming flag becomes false.
	 */
	private void checkPhantomSettings(Item part) {
		Boolean phantomKitFlagCheck = Boolean.FALSE;
		List list = itemApplicationDao.checkPhantomKitFlagForOtherRevision(part.getItemNumber());
		if (list != null && list.size() > 0) {
			Map map = (Map) list.get(0);
			if (StringUtils.equalsIgnoreCase((String) map.get("PHANTOM_KIT_FLAG"), "Y")) {
				phantomKitFlagCheck = Boolean.TRUE;
			}
			// error if the phantom kit flag differs from the other revisions and the part is referenced
			if (part.getPhantomKitFlag() != null) {
				if ((part.getPhantomKitFlag().booleanValue() != phantomKitFlagCheck.booleanValue())
						&& fndItem.getPartReferenced(part)) {
					message.raiseBISError("MFI_AA457FF11CF446CC8BAC926C3C38D959");
				}
			} else {
				part.changePhantomKitFlag(Boolean.FALSE);
			}
		}
	}

	private void saveItemReferencedObjects(Item part) {
		// Remove the file reference if and only if for replace action code
		if (SoluminaUtils.stringEquals((String) part.getUserField("ACTION_CODE"), "Replace")) {
			// Only the "Replace" action removes every attached file link before the reference
			// objects are saved again.
			validateAndRemoveAttachedFiles(part);
		}
		// Each reference object is saved against the part, in list order.
		List itemReferenceObjectList = part.getReferenceobjectList();
		Iterator itemReferenceObjectIterator = itemReferenceObjectList.iterator();
		while (itemReferenceObjectIterator.hasNext()) {
			MultimediaObject mo = (MultimediaObject) itemReferenceObjectIterator.next();
			multimediaObjectApplication.saveMMObject(mo, part);
		}
	}

	/**
	 * Does nothing when the item has no database id; otherwise removes the link to each OBJECT_ID
	 * attached to it.
	 */
	public void validateAndRemoveAttachedFiles(Item part) {
		if (StringUtils.isNotEmpty(part.getDatabaseItemId())) {
			List attachedDocumentsList = itemApplicationDao.getAttachedDocumentsList(part.getDatabaseItemId());
			Iterator attachedDocumentsItr = attachedDocumentsList.iterator();
			while (attachedDocumentsItr.hasNext()) {
				Map map = (Map) attachedDocumentsItr.next();
				String attachedObjectTd = (String) map.get("OBJECT_ID");
				fileDao.deleteItemFile(part.getDatabaseItemId(), attachedObjectTd);
			}
		}
	}

	/**
	 * Returns null whenever the subtype is empty. Otherwise the subtype is trimmed. An existing
	 * definition with a null or true obsolete flag is reactivated. A missing one is created using
	 * the stored spelling of the type when a case-insensitive match exists. For example, "part"
	 * and " X " become ("PART", "X") if "PART" is stored.
	 */
	protected ItemTypeDef checkExistanceAndCreateItemSubType(String itemType, String itemSubtype) {
		ItemTypeDef itemTypeDef = null;
		// An empty type is treated as PART before the lookup.
		if (StringUtils.isEmpty(itemType)) {
			itemType = DEFAULT_ITEM_TYPE;
		}
		if (StringUtils.isNotEmpty(itemSubtype)) {
			itemSubtype = itemSubtype.trim();
			itemTypeDef = itemApplicationDao.selectItemTypeInfo(itemType, itemSubtype);
			if (itemTypeDef != null) {
				if (itemTypeDef.getObsoleteRecordFlag() == null || itemTypeDef.getObsoleteRecordFlag().booleanValue()) {
					itemTypeDef.setObsoleteRecordFlag(false);
					itemApplicationDao.updateItemTypeInfo(itemTypeDef);
				}
			} else {
				if (StringUtils.isNotEmpty(itemType) && StringUtils.isNotEmpty(itemSubtype) && itemTypeDef == null) { // create one if it doesnt
					// exists
					String itemTypeExisting = itemApplicationDao.selectItemTypeIgnoreCaseExists(itemType);
					if (StringUtils.isNotEmpty(itemTypeExisting)) {
						itemType = itemTypeExisting;
					}
					itemTypeDef = new ItemTypeDef();
					ItemTypeDefId id = new ItemTypeDefId(itemType, itemSubtype);
					itemTypeDef.setId(id);
					itemApplicationDao.insertItemType(itemTypeDef);
				}
			}
		}
		return itemTypeDef;
	}

	/**
	 * New means the header has no update timestamp.
	 */
	private boolean isNewPart(Item part) {
		if (part.getUpdateTimestamp() == null) {
			return true;
		}
		return false;
	}

	/**
	 * Each part gets a BindException labelled by type: exact PART gives Part, TOOL gives Tool,
	 * anything else gives Item. Header errors are collected. With stopAtFirstError, the loop ends
	 * after the part with the error, while detail and alternate validators throw at once with only
	 * their own error. Whatever was collected is thrown as one ValidationException.
	 */
	protected void validateParts(final Item[] parts, Validator partValidator, Validator partDetailValidator,
			boolean stopAtFirstError) throws ValidationException {
		List errorList = new ArrayList();
		boolean stop = false;
		// The stop flag is tested only between parts, so the current part's detail, alternate and
		// multimedia validation still run.
		for (int i = 0; i < parts.length && !stop; i++) {
			Errors e = null;
			if (DEFAULT_ITEM_TYPE.equals(parts[i].getItemType())) {
				e = new BindException(parts[i], new StringBuilder().append("Part[Part Number=")
						.append(parts[i].getItemID().getItemNumber()).append(", ").append("Part Change=")
						.append(parts[i].getItemID().getItemRevision()).append("]").toString());
			} else if ("TOOL".equals(parts[i].getItemType())) {
				e = new BindException(parts[i], new StringBuilder().append("Tool[Tool Number=")
						.append(parts[i].getItemID().getItemNumber()).append(", ").append("Tool Change=")
						.append(parts[i].getItemID().getItemRevision()).append("]").toString());
			} else {
				e = new BindException(parts[i], new StringBuilder().append("Item[Item Number=")
						.append(parts[i].getItemID().getItemNumber()).append(", ").append("Item Change=")
						.append(parts[i].getItemID().getItemRevision()).append("]").toString());
			}
			partValidator.validate(parts[i], e);
			if (e.hasErrors()) {
				errorList.add(e);
				if (stopAtFirstError) {
					stop = true;
				}
			}
			// Details and alternates are validated even when the header already failed.
			validatePartDetails(parts[i], partDetailValidator, stopAtFirstError, errorList);
			validateAlternateParts(parts[i], alternatePartValidator, stopAtFirstError, errorList);
			List itemReferenceObjectList = parts[i].getReferenceobjectList();
			if (itemReferenceObjectList != null && !itemReferenceObjectList.isEmpty()) {
				multimediaObjectApplication.validateMultimediaObject((MultimediaObject[])
						itemReferenceObjectList.toArray(new MultimediaObject[itemReferenceObjectList.size()]),
						stopAtFirstError, errorList);
			}
		}
		if (errorList.size() > 0) {
			throw new ValidationException((Errors[]) errorList.toArray(new Errors[errorList.size()]));
		}
	}

	/**
	 * Labels each alternate as the message prefix followed by [number,revision,program,location],
	 * using a blank when program or location is null; for example "[A100,B, ,ANY]". Errors are
	 * collected, or thrown at once when stopAtFirstError is set.
	 */
	private void validateAlternateParts(Item part, Validator alternatePartvalidator, boolean stopAtFirstError,
			List errorList) throws ValidationException {
		AlternateItem[] alternateParts = part.getAlternateItems();
		for (int i = 0; i < alternateParts.length; i++) {
			AlternateItem alternatePart = alternateParts[i];
			String error = message.buildMessage("", "MFI_6642062FA9CB4BBCAC964C76EAFCC4EB")
					+ "["
					+ alternatePart.getAlternateItemId().getAlternateItemId().getItemNumber()
					+ ","
					+ alternatePart.getAlternateItemId().getAlternateItemId().getItemRevision()
					+ ",";
			if (alternatePart.getAlternateItemId().getProgramId() != null) {
				error = error + alternatePart.getAlternateItemId().getProgramId().getValue() + ",";
			} else {
				error = error + " ,";
			}
			if (alternatePart.getAlternateItemId().getWorkLocationId() != null) {
				error = error + alternatePart.getAlternateItemId().getWorkLocationId().getValue() + "]";
			} else {
				error = error + " ]";
			}
			Errors e = new BindException(alternatePart, error);
			alternatePartvalidator.validate(alternatePart, e);
			if (e.hasErrors()) {
				if (stopAtFirstError) {
					throw new ValidationException(e);
				}
				errorList.add(e);
			}
		}
	}

	/**
	 * Labels each detail row as the message prefix followed by [number,revision,program,location].
	 * Errors are collected, or thrown at once when stopAtFirstError is set.
	 */
	private void validatePartDetails(Item part, Validator validator, boolean stopAtFirstError, List errorList)
			throws ValidationException {
		ItemDetail[] details = part.getItemDetails();
		for (int i = 0; i < details.length; i++) {
			ItemDetail detail = details[i];
			Errors e = null;
			e = new BindException(detail, message.buildMessage("", "MFI_5BEFDFC60ECB4008BBABB05453B41381") + "["
					+ part.getItemID().getItemNumber() + "," + part.getItemID().getItemRevision() + ","
					+ detail.getProgram().getValue() + "," + detail.getWorkLocation().getWorkLocation() + "]");
			validator.validate(detail, e);
			if (e != null && e.hasErrors()) {
				if (stopAtFirstError) {
					throw new ValidationException(e);
				}
				errorList.add(e);
			}
		}
	}

	/**
	 * Returns the database item id of the part, creating the part when needed. For R_BOM_SYNC the
	 * item type must match the stored one. A stored, complete item is reactivated if obsolete, or
	 * has its security groups created and linked. A missing item goes through saveItems, its new
	 * id is read back, and it is marked "Existing" = "N". A null part or identifier returns null.
	 */
	@Override
	public String checkExistanceAndCreateItem(Item part) {
		String itemId = null;
		if (part != null && part.getItemID() != null) {
			Item existingPart = itemApplicationDao.selectItemInfo(part.getItemID());
			raiseErrorIfSameItemExistsWithDiffItemType(existingPart, part);
			if (existingPart != null && !StringUtils.isEmpty(existingPart.getDatabaseItemId())) {
				// Items flagged as externally incomplete skip both reactivation and security group
				// linking, but their id is still returned.
				if (!existingPart.getExternalIncompleteFlag()) {
					if (existingPart.isObsolete()) {
						existingPart.changeobsoleteRecordFlag(false);
						itemApplicationDao.updateItems(new Item[]{existingPart});
					} else {
						checkExistanceAndCreateSecurityGroups(part);
						insertPartSecurityGroups(part);
					}
				}
				itemId = existingPart.getDatabaseItemId();
			} else {
				// The full save path runs for a single part, including all validation and
				// normalisation.
				saveItems(new Item[]{part});
				itemId = itemApplicationDao.selectItemId(part.getItemID());
				part.changeItemId(itemId);
				part.setUserField("Existing", "N");
			}
			part = existingPart;
		}
		return itemId;
	}

	/**
	 * Only for the R_BOM_SYNC service. When this revision is not stored, the item type is compared
	 * against the highest stored revision of the number instead.
	 */
	protected void raiseErrorIfSameItemExistsWithDiffItemType(Item existingPart, Item part) {
		// the item type is only checked for the BOM sync service
		if ((part.getUserField("SERVICE_NAME") != null)
				&& (SoluminaUtils.stringEquals(part.getUserField("SERVICE_NAME").toString(), "R_BOM_SYNC"))) {
			if (existingPart != null) {
				raiseErrorIfItemTypeDoesNotMatch(existingPart, part);
			} else {
				Item existingPartWithMaxRev = itemApplicationDao.selectDefaultInfoFromMaxRevision(part.getItemID());
				raiseErrorIfItemTypeDoesNotMatch(existingPartWithMaxRev, part);
			}
		}
	}

	protected void raiseErrorIfItemTypeDoesNotMatch(Item existingPart, Item part) {
		if (itemTypeDoesNotMatch(part, existingPart)) {
			message.raiseBISError("MFI_4E37D94B47AE4196BB76973A0B80077C", existingPart.getItemID().getItemNumber(),
					existingPart.getItemType(), part.getItemType());
		}
	}

	/**
	 * True only when the other item is stored (non-empty database id) and its type differs
	 * ignoring case; a null other item gives false.
	 */
	protected boolean itemTypeDoesNotMatch(Item part, Item existingPart) {
		return (existingPart != null && StringUtils.isNotEmpty(existingPart.getDatabaseItemId()) && !(StringUtils
				.equalsIgnoreCase(part.getItemType(), existingPart.getItemType())));
	}

	/**
	 * When an earlier parts-list revision exists, copies its source and destination inspection
	 * plan ids and its security group, and updates the new row. Suppliers, mandates and inspection
	 * definitions are then copied from it, using services located at call time.
	 */
	private void updateFromPrevRevision(ItemDescMasterAll newItem) {
		ItemDescMasterAll previousRev = getPreviousRevision(newItem);
		if (previousRev != null) {
			newItem.setSourceInspPlanId(previousRev.getSourceInspPlanId());
			newItem.setDestInspPlanId(previousRev.getDestInspPlanId());
			newItem.setSecurityGroup(previousRev.getSecurityGroup());
			dao.update(newItem);
			ISupplier supplier = SoluminaServiceLocator.locateService(ISupplier.class);
			supplier.copyItemSupplier(previousRev.getDatabaseItemId(), newItem.getDatabaseItemId());
			IMandate mandate = SoluminaServiceLocator.locateService(IMandate.class);
			mandate.copyItemMandates(previousRev.getDatabaseItemId(), newItem.getDatabaseItemId());
			IInspectionDefinition inspection = SoluminaServiceLocator
					.locateService(IInspectionDefinition.class);
			inspection.copyInspectionDefinition(previousRev.getDatabaseItemId(), DEFAULT_ITEM_TYPE, newItem
					.getDatabaseItemId(), DEFAULT_ITEM_TYPE);
		}
	}

	/**
	 * Returns the stored row of the same number with the highest parts-list revision at or below
	 * rev - 1, or null. The fraction is truncated, so 2.5 searches at or below 1. A revision of 1
	 * or less, or null, returns null. For example, rev 3 with stored revs 1 and 2 returns rev 2.
	 */
	protected ItemDescMasterAll getPreviousRevision(ItemDescMasterAll item) {
		BigDecimal srev = item.getPartsListRev();
		int rev = 0;
		if (srev != null) {
			rev = srev.intValue();
		}
		if (rev > 1) {
			ObjectQuery q = new ObjectQuery(ItemDescMasterAll.class);
			q.add(q.eq("partNo", item.getPartNo()));
			q.and(q.le("partsListRev", new BigDecimal(rev - 1)));
			q.setDescendingOrder(new ArrayList());
			q.getDescendingOrder().add("partsListRev");
			q.setMaxResults(1);
			List res = dao.select(q);
			if (!res.isEmpty()) {
				return (ItemDescMasterAll) res.get(0);
			}
		}
		return null;
	}

	public void setFieldValidator(ItemValidator fieldValidator) {
		this.fieldValidator = fieldValidator;
	}

	public void setInsertValidator(ItemInsertValidator insertValidator) {
		this.insertValidator = insertValidator;
	}

	public void setUpdateValidator(ItemUpdateValidator updateValidator) {
		this.updateValidator = updateValidator;
	}

	public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource) {
		this.applicationMessageSource = applicationMessageSource;
	}

	public void setPartDetailValidator(ItemDetailsValidator partDetailValidator) {
		this.partDetailValidator = partDetailValidator;
	}

	public void setAlternatePartValidator(AlternateItemValidator alternatePartValidator) {
		this.alternatePartValidator = alternatePartValidator;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}

	public ItemApplicationDao getItemApplicationDao() {
		return itemApplicationDao;
	}

	public void setItemApplicationDao(ItemApplicationDao itemApplicationDao) {
		this.itemApplicationDao = itemApplicationDao;
	}

	/**
	 * Accepts an empty array, as removeItems may pass one.
	 */
	public void obsoleteParts(Item[] partsArray) {
		itemApplicationDao.obsoleteItems(partsArray);
	}

	public boolean selectDiscrepancyComponentExists(ItemId partId) {
		return itemApplicationDao.selectDiscrepancyComponentExists(partId);
	}

	public boolean selectEBomExists(ItemId partId) {
		return itemApplicationDao.selectEBomExists(partId);
	}

	/**
	 * Draws from the same sequence used here for alternate item ids and new location ids.
	 */
	public String getNewItemId() {
		return itemApplicationDao.getNextStringValue();
	}

	public void setSecurityGroupDao(SecurityGroupDao securityGroupDao) {
		this.securityGroupDao = securityGroupDao;
	}

	public void setFndSecurityGroup(ISecurityGroup fndSecurityGroup) {
		this.fndSecurityGroup = fndSecurityGroup;
	}

	public void setProgramApplication(ProgramApplication programApplication) {
		this.programApplication = programApplication;
	}

	public void setFndItem(IItem fndItem) {
		this.fndItem = fndItem;
	}

	/**
	 * Static accessor for the default stock unit used by createItem.
	 */
	public static String getDEFAULT_STOCK_UOM() {
		return DEFAULT_STOCK_UOM;
	}

	public static String getDEFAULT_ITEM_TYPE() {
		return DEFAULT_ITEM_TYPE;
	}

	public static String getDEFAULT_ITEM_SUBTYPE() {
		return DEFAULT_ITEM_SUBTYPE;
	}

	public DAO getDao() {
		return dao;
	}

	public ItemValidator getFieldValidator() {
		return fieldValidator;
	}

	public ItemDetailsValidator getPartDetailValidator() {
		return partDetailValidator;
	}

	public AlternateItemValidator getAlternatePartValidator() {
		return alternatePartValidator;
	}

	public ItemInsertValidator getInsertValidator() {
		return insertValidator;
	}

	public ItemUpdateValidator getUpdateValidator() {
		return updateValidator;
	}

	public ApplicationMessageSource getApplicationMessageSource() {
		return applicationMessageSource;
	}

	public SecurityGroupDao getSecurityGroupDao() {
		return securityGroupDao;
	}

	public ISecurityGroup getFndSecurityGroup() {
		return fndSecurityGroup;
	}

	public ISecurityGroupDao getFndSecurityGroupDao() {
		return fndSecurityGroupDao;
	}

	public ProgramApplication getProgramApplication() {
		return programApplication;
	}

	public IItem getFndItem() {
		return fndItem;
	}

	public SupplierApplicationDao getSupplierApplicationDao() {
		return supplierApplicationDao;
	}

	public ISupplier getFndItemSupplier() {
		return fndItemSupplier;
	}

	public IItemOwnerDao getFndItemOwnerDao() {
		return fndItemOwnerDao;
	}

	public void setFndItemOwnerDao(IItemOwnerDao fndItemOwnerDao) {
		this.fndItemOwnerDao = fndItemOwnerDao;
	}

	public IUnitOfMeasure getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(IUnitOfMeasure unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	public IMessage getMessage() {
		return message;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setMultimediaObjectApplication(MultimediaObjectApplication multimediaObjectApplication) {
		this.multimediaObjectApplication = multimediaObjectApplication;
	}

	public WorkLocationApplication getWorkLocationApplication() {
		return workLocationApplication;
	}

	public void setWorkLocationApplication(WorkLocationApplication workLocationApplication) {
		this.workLocationApplication = workLocationApplication;
	}

	public void setFndSecurityGroupDao(ISecurityGroupDao fndSecurityGroupDao) {
		this.fndSecurityGroupDao = fndSecurityGroupDao;
	}

	public void setSupplierApplicationDao(SupplierApplicationDao supplierApplicationDao) {
		this.supplierApplicationDao = supplierApplicationDao;
	}

	public void setFndItemSupplier(ISupplier fndItemSupplier) {
		this.fndItemSupplier = fndItemSupplier;
	}

	public void setFileDao(IFileDao fileDao) {
		this.fileDao = fileDao;
	}

	public void setFndItemDao(IItemDao fndItemDao) {
		this.fndItemDao = fndItemDao;
	}

	/**
	 * @param itemSyncOutbound
	 *            the itemSyncOutbound to set
	 */
	public void setItemSyncOutbound(IItemSyncOutbound itemSyncOutbound) {
		this.itemSyncOutbound = itemSyncOutbound;
	}

}
