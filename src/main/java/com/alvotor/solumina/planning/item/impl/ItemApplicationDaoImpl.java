/*
 * Reads and writes manufacturing item (part) records and their related plan, order, tool and file
 * rows, mostly through the injected generic DAO and partly through plain SQL via JdbcDaoSupport.
 * The batch entry points are updateItems and insertItems. For each part they copy the item id into
 * its program details and alternate-item cross references, check the cost fields, write the part,
 * and mirror TOOL or MACHINE items into a Tool row. On update, differences against the stored
 * ItemDescAll row are pushed to every revision of the part number, and stock UOM changes reach the
 * plans, plan steps and work-order components that use the part; each cascade adds a
 * ProcessingMessage. The many select*Exists and is* methods reduce a query to a count above zero,
 * so callers can decide whether a part may change. The dao, soluminaSequence, bomApplicationDao
 * and fileDao fields are filled only through their setters and must be set before the methods that
 * use them are called.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.DeleteQuery;
import com.alvotor.solumina.domain.dao.ExampleQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.item.AlternateItem;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.ItemDetail;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.Tool;
import com.alvotor.solumina.sffnd.domain.ToolId;
import com.alvotor.solumina.sffnd.domain.ToolManufacturer;
import com.alvotor.solumina.sffnd.domain.ToolSerialDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.domain.EngBom;
import com.alvotor.solumina.sfpl.domain.ItemAltXref;
import com.alvotor.solumina.sfpl.domain.ItemDescAll;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemDescSecGrp;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetailId;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;
import com.alvotor.solumina.sfpl.domain.ItemTypeDefId;
import com.alvotor.solumina.sfpl.domain.PlanDesc;
import com.alvotor.solumina.sfpl.domain.StepItem;
import com.alvotor.solumina.sfpl.domain.StepTool;
import com.alvotor.solumina.sfqa.domain.DiscComponent;
import com.alvotor.solumina.sfqa.domain.DiscItem;
import com.alvotor.solumina.sfwid.domain.AsWorkedBom;
import com.alvotor.solumina.sfwid.domain.OperItems;
import com.alvotor.solumina.sfwid.domain.OperTool;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class ItemApplicationDaoImpl extends JdbcDaoSupport implements ItemApplicationDao {

	/**
	 * Generic DAO behind every object, example, update and delete query in this class; it is
	 * protected, so subclasses share the same instance.
	 */
	protected DAO dao;
	/**
	 * Held only for getItem and setItem; no other method here reads it.
	 */
	private IItem item = null;
	/**
	 * Source of new item ids for insertItems, insertRevisions and getNextStringValue; it stays
	 * null until setSoluminaSequence is called.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;
	/**
	 * Used only by updateItemDescriptionUom to detect whether an MBOM uses the part.
	 */
	private BomApplicationDao bomApplicationDao;
	/**
	 * Used only by assignFileToItem to read and insert item file links; it stays null until
	 * setFileDao is called.
	 */
	private IFileDao fileDao = null;
	
	public void setFileDao(IFileDao fileDao) {
		
		this.fileDao = fileDao;
	}
	
	/**
	 * Each call takes a new value from the sequence, so callers that want the same id twice must
	 * keep the result.
	 */
	public String getNextStringValue() {
		return soluminaSequence.nextStringValue();
	}

	public Item selectItemInfo(ItemId partIdentifier) {
		return selectItemInfo(partIdentifier, false);
	}

	/**
	 * Behaves like selectItemInfo(ItemId) except that the revision in the id is ignored and the
	 * highest stored part change for the item number is used instead.
	 */
	public Item selectDefaultInfoFromMaxRevision(ItemId partIdentifier) {
		return selectItemInfo(partIdentifier, true);
	}

	private ItemDescMasterAll selectItemInfo(ItemId partIdentifier,
			boolean maxChange) {
		return (ItemDescMasterAll) loadItemMasterInfo(partIdentifier, maxChange);
	}

	/**
	 * The maxChange flag only selects where the part change comes from; the item number always
	 * comes from partId.
	 */
	private Item loadItemMasterInfo(ItemId partId, boolean maxChange) {
		String partChange = "";
		if (maxChange) {
			partChange = selectMaximumPartChange(partId.getItemNumber());
		} else {
			partChange = partId.getItemRevision();
		}
		// The cast is safe on the no-match path, because queryItemMasterInfo then returns null.
		return (ItemDescMasterAll) queryItemMasterInfo(partId.getItemNumber(),
				partChange);
	}

	/**
	 * The example query matches on part number and part change together; when several rows match,
	 * the first one in the DAO's result order is returned, and null is returned when none match.
	 */
	public Item queryItemMasterInfo(String partNumber, String partChange) {
		ItemDescMasterAll item = new ItemDescMasterAll();
		item.setPartNo(partNumber);
		item.setPartChg(partChange);
		List list = dao.select(new ExampleQuery(item));
		if (list.size() > 0) {
			return (Item) list.get(0);
		}
		return null;
	}

	/**
	 * The named query is expected to yield a single string value; only its first element is read.
	 */
	private String selectMaximumPartChange(String partNumber) {
		List itemList = dao.findByNamedQuery(
				"ItemDescMasterAll.selectMaxPartChange",
				new Object[] { partNumber });
		String partChange = "";
		if(itemList.isEmpty() == false && itemList != null ){
			Iterator iterator = itemList.listIterator();
			if(iterator.hasNext()){
				partChange = (String)iterator.next();
			}
		} 
		return partChange;
	}

	/**
	 * Parts are processed in array order, and all their messages go into one shared list. The cost
	 * check runs after the write and only adds messages, so a part with bad costs is still
	 * persisted and its tool row still saved.
	 */
	public List<ProcessingMessage> updateItems(Item[] parts) {
		List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
		for (int i = 0; i < parts.length; i++) {
			// Update Basic Item Info
			ItemDescMasterAll itemDescMasterAll = updateBasicPartSpecificInfoForAllPartRev(
					parts, messageList, i);
			validateAvgCostPerUnit(messageList, itemDescMasterAll);
			saveTool(itemDescMasterAll);
		}

		return messageList;

	}

	/**
	 * The stored ItemDescAll is looked up inside updateItemIdForPartAndAltItem before dao.persist,
	 * so writeProcessingMessage compares against the row as it was read before this part was
	 * written. The timestamp is set before persist so that it is written with the part.
	 */
	protected ItemDescMasterAll updateBasicPartSpecificInfoForAllPartRev(
			Item[] parts, List<ProcessingMessage> messageList, int i) {
		ItemDescMasterAll itemDescMasterAll = (ItemDescMasterAll) parts[i];
		ItemDescAll item = updateItemIdForPartAndAltItem(parts, i,
				itemDescMasterAll);
		updateItemDescMasterAllTimeStamp(parts, i, itemDescMasterAll);
		dao.persist(itemDescMasterAll);
		// A null phantom kit flag must become false before writeProcessingMessage, because
		// updateOtherPart unboxes it with booleanValue().
		setPhantomKitFlag(itemDescMasterAll);
		// A null item means no stored revision row could be found, so there is nothing to compare
		// and no cascade runs.
		if (item != null) {
			writeProcessingMessage(messageList, itemDescMasterAll, item);
		}
		return itemDescMasterAll;
	}

	/**
	 * The timestamp is replaced only when the part's user field updateTimeStampFlag equals "Y";
	 * otherwise the timestamp already on the object is kept.
	 */
	protected void updateItemDescMasterAllTimeStamp(Item[] parts, int i,
			ItemDescMasterAll itemDescMasterAll) {
		if (SoluminaUtils.stringEquals((String) parts[i]
				.getUserField("updateTimeStampFlag"), "Y")) {
			Date updateTimeStamp = new Date();
			try {
				SimpleDateFormat formatter = new SimpleDateFormat(
						"MM/dd/yyyy hh:mm:ss a");
				// The text from getTimestampFunction() is parsed with the 12-hour pattern above.
				// If parsing fails, the error is logged and the current JVM time set on the line
				// before is used instead.
				updateTimeStamp = formatter.parse(getTimestampFunction());
			} catch (ParseException E) {
				logger.error("Parse Exception for Date Time format");
			}
			itemDescMasterAll.setTimeStamp(updateTimeStamp);
		}
	}

	/**
	 * Two independent checks run here. If any shared header field differs from the stored row,
	 * every revision of the part number is updated. If the stock UOM differs, the UOM is pushed to
	 * all revision rows and to the plans and orders that use the part.
	 */
	protected void writeProcessingMessage(List<ProcessingMessage> messageList,
			ItemDescMasterAll itemDescMasterAll, ItemDescAll item) {
		ProcessingMessage processingMessage;
		if ((!SoluminaUtils.stringEquals(itemDescMasterAll.getPartTitle(),
				item.getPartTitle())
				|| !SoluminaUtils.stringEquals(itemDescMasterAll
						.getParentEngineeringPartNumber(), item
						.getParentEngPartNo())
				|| !SoluminaUtils.stringEquals(itemDescMasterAll
						.getParentEngineeringPartChange(), item
						.getParentEngPartChg())
				|| (itemDescMasterAll.isStandardPart() != item
						.getStandardPartFlag())
				|| (itemDescMasterAll.getPhantomKitFlag()) != (item
						.getPhantomKitFlag()))) {
			// A message is added only when at least one master row was actually updated.
			if (updateOtherPart(itemDescMasterAll) > 0) {
				processingMessage = new ProcessingMessage(itemDescMasterAll
						.getItemID(),
						"All of the part revisions for this part number have been updated.");
				messageList.add(processingMessage);
			}
		}

		// The stock UOM on the primary detail is compared with the stored row's stock UOM; equal
		// values, including two nulls if stringEquals treats them as equal, skip the whole UOM
		// cascade.
		if (!SoluminaUtils.stringEquals((itemDescMasterAll.getItemDetail())
				.getStockUom(), (item.getStockUom()))) {
			updateStockUomByPartNo(((ItemProgramDetail) itemDescMasterAll
					.getItemDetail()), itemDescMasterAll.getItemID()
					.getItemNumber());
			List<ProcessingMessage> processingMessages = updateItemDescriptionUom(itemDescMasterAll);
			if (processingMessages != null && processingMessages.size() > 0) {
				messageList.addAll(processingMessages);
			}
		}

	}

	protected void setPhantomKitFlag(ItemDescMasterAll itemDescMasterAll) {
		if ((itemDescMasterAll).getPhantomKitFlag() == null) {
			(itemDescMasterAll).setPhantomKitFlag(false);
		}
	}

	/**
	 * The stored row is keyed by the database item id plus the primary detail's program and work
	 * location. The loops afterwards only fill blank ids, so ids already present on details or
	 * cross references are left as they are.
	 */
	protected ItemDescAll updateItemIdForPartAndAltItem(Item[] parts, int i,
			ItemDescMasterAll itemDescMasterAll) {
		ItemDetail[] details = itemDescMasterAll.getItemDetails();
		// When no ItemDescAll row matches itemId, program and work location, the result may be
		// null, and writeProcessingMessage is then skipped.
		ItemDescAll item = findItemDescAll(itemDescMasterAll.getDatabaseItemId(),
				itemDescMasterAll.getItemDetail().getProgram().getValue(),
				((ItemProgramDetail) itemDescMasterAll.getItemDetail())
						.getWorkLocDef().getWorkLoc());

		for (int j = 0; j < details.length; j++) {
			updateDetailItemId((ItemProgramDetail) details[j],
					itemDescMasterAll.getDatabaseItemId());
		}

		// perform updates on the Item-to-Alternate-Item Cross Reference
		AlternateItem[] alternatePartArray = itemDescMasterAll
				.getAlternateItems();

		for (int j = 0; j < alternatePartArray.length; j++) {
			updateAltPartItemId(alternatePartArray[j], itemDescMasterAll);
		}
		return item;
	}

	/**
	 * Each cost field produces at most one message, checked in the order null, zero, negative; a
	 * positive value produces none. For example, a make part with material cost 0 and labor cost
	 * null adds two messages, one saying ZERO and one saying NULL. A part flagged both buy and
	 * make is checked on all three fields.
	 */
	public void validateAvgCostPerUnit(List<ProcessingMessage> messageList,
			ItemDescMasterAll itemDescMasterAll) {
		if (itemDescMasterAll.getBuyFlag()) { // If Buy flag is set
			String message = null;
			if (itemDescMasterAll.getAvgPurchasePricePerUnit() == null) {
				message = "Value of AveragePurchasePricePerUnit is NULL";
			} else if (itemDescMasterAll.getAvgPurchasePricePerUnit()
					.doubleValue() == NumberUtils.DOUBLE_ZERO.doubleValue()) {
				message = "Value of AveragePurchasePricePerUnit is ZERO";
			} else if (itemDescMasterAll.getAvgPurchasePricePerUnit().doubleValue() < NumberUtils.DOUBLE_ZERO) {
				message = "Value of AveragePurchasePricePerUnit is Negative["
						+ itemDescMasterAll.getAvgPurchasePricePerUnit() + "]";
			}
			if (message != null) {
				messageList.add(new ProcessingMessage(itemDescMasterAll
						.getItemID(), message));
			}
		}
		if (itemDescMasterAll.getMakeFlag()) { // If Make flag is set
			String message = null;
			if (itemDescMasterAll.getAvgMaterialCostPerUnit() == null) {
				message = "Value of AverageMaterialCostPerUnit is NULL";

			} else if (itemDescMasterAll.getAvgMaterialCostPerUnit()
					.doubleValue() == NumberUtils.DOUBLE_ZERO.doubleValue()) {
				message = "Value of AverageMaterialCostPerUnit is ZERO";

			} else if (itemDescMasterAll.getAvgMaterialCostPerUnit().doubleValue() < NumberUtils.DOUBLE_ZERO) {
				message = "AverageMaterialCostPerUnit is Negative["
						+ itemDescMasterAll.getAvgMaterialCostPerUnit() + "]";

			}
			if (message != null) {
				messageList.add(new ProcessingMessage(itemDescMasterAll
						.getItemID(), message));
				// The reset is needed because the labor checks only assign when a problem is
				// found; without it, a positive labor cost would re-add the material message.
				message = null; // reset it
			}

			if (itemDescMasterAll.getAvgLaborCostPerUnit() == null) {
				message = "Value of AverageLaborCostPerUnit is NULL";

			} else if (itemDescMasterAll.getAvgLaborCostPerUnit().doubleValue() == NumberUtils.DOUBLE_ZERO
					.doubleValue()) {
				message = "Value of AverageLaborCostPerUnit is ZERO";
			} else if (itemDescMasterAll.getAvgLaborCostPerUnit().doubleValue() < NumberUtils.DOUBLE_ZERO) {
				message = "Value of AverageLaborCostPerUnit is Negative["
						+ itemDescMasterAll.getAvgLaborCostPerUnit() + "]";
			}
			if (message != null) {
				messageList.add(new ProcessingMessage(itemDescMasterAll
						.getItemID(), message));
			}
		}
	}

	/**
	 * The item type is compared without regard to case. An existing Tool row with the same number
	 * and revision is updated; otherwise a new one is inserted. All other item types are left
	 * alone.
	 */
	public void saveTool(Item item) {
		if (StringUtils.equalsIgnoreCase(item.getItemType(), "TOOL")
				|| StringUtils.equalsIgnoreCase(item.getItemType(),
						"MACHINE")) {
			if (selectToolExists(item.getItemID().getItemNumber(), item
					.getItemID().getItemRevision())) {
				updateTool(item);
			} else {
				insertTool(item);
			}
		}

	}

	/**
	 * The delete matches the part number only, so security groups are removed for the part number
	 * as a whole; the return value is the number of rows deleted.
	 */
	public int deleteItemSecurityGroup(Item part) {
		DeleteQuery q = new DeleteQuery(ItemDescSecGrp.class);
		q.add(q.eq("id.partNo", part.getItemID().getItemNumber()));
		return (dao.executeDelete(q));
	}

	public List getItemSecurityGroups(String partNumber) {
		ObjectQuery q = new ObjectQuery(ItemDescSecGrp.class);
		q.and(q.eq("id.partNo", partNumber));
		return dao.select(q);
	}

	/**
	 * The id is filled only when the alternate item has no item id string yet. The cast means
	 * every alternate item passed here must be an ItemAltXref.
	 */
	public void updateAltPartItemId(AlternateItem alternatePart,
			Item parentPart) {
		if (StringUtils.isBlank(alternatePart.getItemIdString())) {
			((ItemAltXref) alternatePart).getId().setItemId(
					parentPart.getDatabaseItemId());
		}
	}

	/**
	 * Detail ids that are already set are kept, which lets updates pass through details that were
	 * loaded from the database.
	 */
	public void updateDetailItemId(ItemProgramDetail detail, String itemId) {
		if (StringUtils.isBlank(detail.getId().getItemId())) {
			detail.getId().setItemId(itemId);
		}
	}

	/**
	 * The subquery collects the item ids of all revisions of the part number. The ne condition
	 * leaves out detail rows that already hold the requested flag, so the update count reflects
	 * only real changes.
	 */
	public void updatePhantomKit(boolean phantomKit, String partNumber) {
		ProjectionQuery pq = new ProjectionQuery(ItemDescMasterAll.class);
		pq.addProperty("itemId");
		pq.where(pq.eq("partNo", partNumber));
		UpdateQuery q = new UpdateQuery(ItemProgramDetail.class);
		q.set("phantomKitFlag", new Boolean(phantomKit)).where(q.in("item", pq))
				.and(q.ne("phantomKitFlag", new Boolean(phantomKit)));
		dao.executeUpdate(q);

	}

	/**
	 * The order matters. The new id is assigned before the alternate items copy it, the insert
	 * happens before assignFileToItem so that the item row exists when file links are made, and
	 * the tool row is saved last. Cost messages do not stop the insert.
	 */
	public List<ProcessingMessage> insertItems(Item[] parts) {

		List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();

		for (int i = 0; i < parts.length; i++) {
			Item newPart = parts[i];
			setNewItemIdInProgramDetails(newPart);
			updateItemIdReferenceInAlternateItems(newPart);
			ItemDescMasterAll itemDescMasterAll = (ItemDescMasterAll) parts[i];
			validateAvgCostPerUnit(messageList, itemDescMasterAll);
			dao.insert(newPart);
			assignFileToItem(newPart);
			saveTool(newPart);
		}
		return messageList;

	}

	protected void updateItemIdReferenceInAlternateItems(Item newPart) {
		AlternateItem[] alternatePartArray = newPart.getAlternateItems();
		for (int j = 0; j < alternatePartArray.length; j++) {
			updateAltPartItemId(alternatePartArray[j], newPart);
		}
	}

	/**
	 * The primary detail's id is overwritten unconditionally with the new id. The other details
	 * get the id only if theirs is blank, through updateDetailItemId.
	 */
	protected void setNewItemIdInProgramDetails(Item newPart) {
		String itemId = soluminaSequence.nextStringValue();
		newPart.changeItemId(itemId);
		ItemProgramDetailId id = ((ItemProgramDetail) newPart.getItemDetail())
				.getId();
		id.setItemId(itemId);
		ItemDetail[] details = newPart.getItemDetails();
		for (int j = 0; j < details.length; j++) {
			ItemProgramDetail detail = (ItemProgramDetail) details[j];
			updateDetailItemId(detail, itemId);
		}
	}

	/**
	 * One ItemDescAll row is written per part, with program and work location both fixed to "ANY".
	 * Boolean flags are turned into strings with ConversionUtils.toString and turned back into
	 * booleans inside insertItemDescription.
	 */
	public void insertRevisions(Item[] parts) {
		for (int i = 0; i < parts.length; i++) {
			ItemDescAll newItem = new ItemDescAll();
			newItem.setItemId(soluminaSequence.nextStringValue());

			insertItemDescription(soluminaSequence.nextStringValue(), // itemid
					ContextUtil.getUsername(), // user id
					parts[i].getItemID().getItemNumber(), // Part No.
					parts[i].getItemID().getItemRevision(),// PART Change
					parts[i].getItemType(), // PART Type
					parts[i].getItemSubtype(), // PART Sub Type
					"ANY",// program
					"ANY",// location
					parts[i].getTitle(), // Part title
					parts[i].getItemDetail().getStockUom(), // Stock Uom
					ConversionUtils.toString(parts[i].getItemDetail()
							.getWorkOrderSerialFlag()),
					ConversionUtils.toString(parts[i].getItemDetail()
							.getWorkOrderLotFlag()),
					ConversionUtils.toString(parts[i].getItemDetail()
							.getComponentSerialFlag()),
					ConversionUtils.toString(parts[i].getItemDetail()
							.getComponentLotFlag()),
					ConversionUtils.toString(parts[i].getItemDetail()
							.getExpireFlag()),
					ConversionUtils.toString(parts[i].getItemDetail()
							.getSpoolFlag()),
					parts[i].getParentEngineeringPartNumber(),// Eng part
					parts[i].getParentEngineeringPartChange(),// Eng Pat Change
					parts[i].getItemVarChar1(), // VCH 1
					parts[i].getItemVarChar2(),// VCH2
					parts[i].getItemVarChar3(), // VCH3
					parts[i].getItemVarChar4(), // vch4
					parts[i].getItemVarChar5(), // vch5
					parts[i].getItemVarChar6(), // vch 6
					parts[i].getItemVarChar7(), // vch7
					parts[i].getItemVarChar8(), // vch 8
					parts[i].getItemVarChar9(), // vch 9
					parts[i].getItemVarChar10(), // vch 10
					parts[i].getItemVarChar11(), // vch11
					parts[i].getItemVarChar12(), // vch12
					parts[i].getItemVarChar13(), // vch13
					parts[i].getItemVarChar14(), // vch14
					parts[i].getItemVarChar15(), // vch15
					parts[i].getItemNumber1(), // item num1
					parts[i].getItemNumber2(), // item num2
					parts[i].getItemNumber3(), // item num3
					parts[i].getItemNumber4(), // item num4
					parts[i].getItemNumber5(), // item num5
					ConversionUtils.toString(parts[i].getItemFlag1()), // item
																		// flag1
					ConversionUtils.toString(parts[i].getItemFlag2()), // item
																		// flag2
					ConversionUtils.toString(parts[i].getItemFlag3()), // item
																		// flag3
					ConversionUtils.toString(parts[i].getItemFlag4()), // item
																		// flag4
					ConversionUtils.toString(parts[i].getItemFlag5()), // item
																		// flag5
					parts[i].getItemDate1(), parts[i].getItemDate2(),
					parts[i].getItemDate3(), parts[i].getItemDate4(),
					parts[i].getItemDate5(), ConversionUtils.toString(parts[i]
							.getItemDetail().getOptionalDataCollectionFlag1()), // dataCollectionFlag1
					ConversionUtils.toString(parts[i].getItemDetail()
							.getOptionalDataCollectionFlag2()),// dataCollectionFlag2
					ConversionUtils.toString(parts[i].getItemDetail()
							.getOptionalDataCollectionFlag3()),// dataCollectionFlag3
					ConversionUtils.toString(parts[i].getItemDetail()
							.getOptionalDataCollectionFlag4()),// dataCollectionFlag4
					ConversionUtils.toString(parts[i].isStandardPart()));// isStandardPart
		}

	}

	/**
	 * For TOOL or MACHINE items, the Tool row for the same number and revision is obsoleted first.
	 * Every part then has its revision rows flagged obsolete by database item id.
	 */
	public void obsoleteItems(Item[] parts) {
		for (int i = 0; i < parts.length; i++) {
			if (StringUtils.equalsIgnoreCase(parts[i].getItemType(),
					"TOOL")
					|| StringUtils.equalsIgnoreCase(parts[i].getItemType(),
							"MACHINE")) {
				obsoleteTool(parts[i].getItemID().getItemNumber(), parts[i]
						.getItemID().getItemRevision());
			}
			updatePartToObsolete(parts[i].getDatabaseItemId());
		}
	}

	/**
	 * Sets the obsolete flag on the ItemDescAll rows that carry the given item id and returns how
	 * many were updated.
	 */
	private int updatePartToObsolete(String itemKey) {
		UpdateQuery q = new UpdateQuery(ItemDescAll.class);
		q.set("obsoleteRecordFlag", new Boolean(true)).where(
				q.eq("itemId", itemKey));
		return (dao.executeUpdate(q));
	}

	/**
	 * A part type is looked up as a subtype under the fixed item type "PART".
	 */
	public boolean selectItemTypeExists(String partType) {
		return selectItemSubtypeExists("PART", partType);
	}

	/**
	 * A subtype of "N/A", compared without regard to case, counts as existing without any query.
	 * Otherwise an exact, non-obsolete ItemTypeDef match is required.
	 */
	public boolean selectItemSubtypeExists(String itemType, String itemSubtype) {
		boolean exists = false;
		if (("N/A").equalsIgnoreCase(itemSubtype)) {
			exists = true;
		} else {
			ObjectQuery q = new ObjectQuery(ItemTypeDef.class);
			q.add(q.eq("id.itemType", itemType));
			q.add(q.eq("id.itemSubtype", itemSubtype));
			q.add(q.eq("obsoleteRecordFlag", new Boolean(false)));

			exists = dao.selectCount(q) > 0;
		}
		return exists;
	}

	public boolean selectItemSecurityGroupExists(String itemNumber,
			String securityGroup) {
		boolean exists = false;

		ObjectQuery q = new ObjectQuery(ItemDescSecGrp.class);
		q.add(q.eq("id.partNo", itemNumber));
		q.add(q.eq("id.securityGroup", securityGroup));
		exists = dao.selectCount(q) > 0;
		return exists;
	}

	/**
	 * Returns true when the revision appears in a discrepancy component either as the original
	 * part or as the replacement part.
	 */
	public boolean selectDiscrepancyComponentExists(ItemId partId) {
		ObjectQuery q = new ObjectQuery(DiscComponent.class);
		q
				.add(
						q.and(q.eq("partNo", partId.getItemNumber()), q
								.eq("partChg", partId.getItemRevision())))
				.or(
						q.and(
								q.eq("replacementPartNo", partId
										.getItemNumber()), q.eq(
										"replacementPartChg", partId
												.getItemRevision())));
		return dao.selectCount(q) > 0;
	}

	/**
	 * Only the parent part number is matched, so an engineering BOM under any revision makes this
	 * true.
	 */
	public boolean selectEBomExists(ItemId partId) {
		ObjectQuery q = new ObjectQuery(EngBom.class);
		q.add(q.eq("id.parentPartNo", partId.getItemNumber()));
		return dao.selectCount(q) > 0;
	}

	/**
	 * Builds a revision row from plain arguments. The part flag is always set to TRUE and the
	 * obsolete flag to FALSE, and string flags are converted to Boolean or Character as each
	 * setter needs.
	 */
	public void insertItemDescription(String itemId, String userName,
			String partNumber, String partChange, String itemType,
			String itemSubtype, String program, String workLocation,
			String partTitle, String stockUom, String workOrderSerialFlag,
			String workOrderLotFlag, String componentSerialFlag,
			String componentLotFlag, String expirationFlag, String spoolFlag,
			String parentEngineeringPartNumber,
			String parentEngineeringPartChange, String ucfItemVch1,
			String ucfItemVch2, String ucfItemVch3, String ucfItemVch4,
			String ucfItemVch5, String ucfItemVch6, String ucfItemVch7,
			String ucfItemVch8, String ucfItemVch9, String ucfItemVch10,
			String ucfItemVch11, String ucfItemVch12, String ucfItemVch13,
			String ucfItemVch14, String ucfItemVch15, Number ucfItemNumber1,
			Number ucfItemNumber2, Number ucfItemNumber3, Number ucfItemNumber4,
			Number ucfItemNumber5, String ucfItemFlag1, String ucfItemFlag2,
			String ucfItemFlag3, String ucfItemFlag4, String ucfItemFlag5,
			Date ucfItemDate1, Date ucfItemDate2, Date ucfItemDate3,
			Date ucfItemDate4, Date ucfItemDate5,
			String optionalDataCollection1Flag,
			String optionalDataCollection2Flag,
			String optionalDataCollection3Flag,
			String optionalDataCollection4Flag, String standardPartFlag) {
		ItemDescAll newItem = new ItemDescAll();
		newItem.setItemId(itemId);
		newItem.setPartNo(partNumber);
		newItem.setPartChg(partChange);
		newItem.setPartTitle(partTitle);
		newItem.setItemType(itemType);
		newItem.setItemSubtype(itemSubtype);
		newItem.setParentEngPartNo(parentEngineeringPartNumber);
		newItem.setParentEngPartChg(parentEngineeringPartChange);
		newItem.setPartFlag(Boolean.TRUE);
		newItem.setStandardPartFlag(ConversionUtils
				.toBoolean(standardPartFlag));
		newItem.setObsoleteRecordFlag(Boolean.FALSE);
		newItem.setUcfItemVch1(ucfItemVch1);
		newItem.setUcfItemVch2(ucfItemVch2);
		newItem.setUcfItemVch3(ucfItemVch3);
		newItem.setUcfItemVch4(ucfItemVch4);
		newItem.setUcfItemVch5(ucfItemVch5);
		newItem.setUcfItemVch6(ucfItemVch6);
		newItem.setUcfItemVch7(ucfItemVch7);
		newItem.setUcfItemVch8(ucfItemVch8);
		newItem.setUcfItemVch9(ucfItemVch9);
		newItem.setUcfItemVch10(ucfItemVch10);
		newItem.setUcfItemVch11(ucfItemVch11);
		newItem.setUcfItemVch12(ucfItemVch12);
		newItem.setUcfItemVch13(ucfItemVch13);
		newItem.setUcfItemVch14(ucfItemVch14);
		newItem.setUcfItemVch15(ucfItemVch15);

		newItem.setUcfItemDate1(ucfItemDate1);
		newItem.setUcfItemDate2(ucfItemDate2);
		newItem.setUcfItemDate3(ucfItemDate3);
		newItem.setUcfItemDate4(ucfItemDate4);
		newItem.setUcfItemDate5(ucfItemDate5);

		newItem.setUcfItemFlag1(ConversionUtils
				.toCharacterNoCheck(ucfItemFlag1));
		newItem.setUcfItemFlag2(ConversionUtils
				.toCharacterNoCheck(ucfItemFlag2));
		newItem.setUcfItemFlag3(ConversionUtils
				.toCharacterNoCheck(ucfItemFlag3));
		newItem.setUcfItemFlag4(ConversionUtils
				.toCharacterNoCheck(ucfItemFlag4));
		newItem.setUcfItemFlag5(ConversionUtils
				.toCharacterNoCheck(ucfItemFlag5));

		newItem.setUcfItemNum1(ConversionUtils.toBigDecimal(ucfItemNumber1));
		newItem.setUcfItemNum2(ConversionUtils.toBigDecimal(ucfItemNumber2));
		newItem.setUcfItemNum3(ConversionUtils.toBigDecimal(ucfItemNumber3));
		newItem.setUcfItemNum4(ConversionUtils.toBigDecimal(ucfItemNumber4));
		newItem.setUcfItemNum5(ConversionUtils.toBigDecimal(ucfItemNumber5));

		newItem.setStockUom(stockUom);
		newItem.setProgram(program);
		newItem.setWorkLoc(workLocation);
		newItem.setCompLotFlag(ConversionUtils.toBoolean(componentLotFlag));
		newItem.setCompSerialFlag(ConversionUtils
				.toBoolean(componentSerialFlag));
		newItem.setExpFlag(ConversionUtils.toBoolean(expirationFlag));
		newItem.setOptDc1Flag(ConversionUtils
				.toBoolean(optionalDataCollection1Flag));
		newItem.setOptDc2Flag(ConversionUtils
				.toBoolean(optionalDataCollection2Flag));
		newItem.setOptDc3Flag(ConversionUtils
				.toBoolean(optionalDataCollection3Flag));
		newItem.setOptDc4Flag(ConversionUtils
				.toBoolean(optionalDataCollection4Flag));
		newItem.setSpoolFlag(ConversionUtils.toBoolean(spoolFlag));
		newItem.setWoLotFlag(ConversionUtils.toBoolean(workOrderLotFlag));
		newItem.setWoSerialFlag(ConversionUtils.toBoolean(workOrderSerialFlag));

		dao.insert(newItem);
	}

	/**
	 * Only non-obsolete work locations count.
	 */
	public boolean selectLocationExists(String location) {
		ObjectQuery q = new ObjectQuery(WorkLocDef.class);
		q.add(q.eqSpecialChar("workLoc", location));
		q.and(q.eq("obsoleteRecordFlag", new Boolean(false)));
		return dao.selectCount(q) > 0;
	}

	/**
	 * Only non-obsolete programs count.
	 */
	public boolean selectProgramExists(String program) {
		ObjectQuery q = new ObjectQuery(ProgramDef.class);
		q.add(q.eq("program", program));
		q.and(q.eq("obsoleteRecordFlag", new Boolean(false)));
		return dao.selectCount(q) > 0;

	}

	/**
	 * Type and subtype are matched case-insensitively with no obsolete filter, unlike
	 * selectItemSubtypeExists; the first match is returned, or null when there is none.
	 */
	public ItemTypeDef selectItemTypeInfo(String itemType, String itemSubType) {
		ItemTypeDef itemTypeDef = null;
		ObjectQuery q = new ObjectQuery(ItemTypeDef.class);
		q.add(q.ieq("id.itemType", itemType));
		q.add(q.ieq("id.itemSubtype", itemSubType));
		List<ItemTypeDef> itemTypes = dao.select(q);
		if (itemTypes != null && itemTypes.size() > 0) {
			itemTypeDef = itemTypes.listIterator().next();
		}
		return itemTypeDef;
	}

	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	public IItem getItem() {
		return item;
	}

	public void setItem(IItem item) {
		this.item = item;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}

	/**
	 * Stops at the first step item whose serial flag is true; an empty set of step items gives
	 * false.
	 */
	public boolean isSerialPlanComponent(Item part) {
		boolean planComponentExists = false;

		// Select SerialFlag = true for planComponents of this part.
		Set stepItems = part.getStepItems();
		Iterator stepItemIterator = stepItems.iterator();
		while (stepItemIterator.hasNext() && !planComponentExists) {
			StepItem stepItem = (StepItem) stepItemIterator.next();
			if ((stepItem.getSerialFlag()).booleanValue()) {
				planComponentExists = true;
			}
		}
		return planComponentExists;
	}

	/**
	 * Counts work-order operation items for the part number whose planned quantity, compared as
	 * text, contains a period. For example, 2.5 matches and 3 does not.
	 */
	public boolean isNonIntegerOrderComponent(ItemId partId) {
		OperItems oper = new OperItems();
		oper.setItem(new ItemDescMasterAll());
		oper.getItem().setPartNo(partId.getItemNumber());
		ExampleQuery q = new ExampleQuery(oper);
		q.add(q.like("plndItemQty", "%.%"));
		return dao.selectCount(q) > 0;
	}

	/**
	 * The named query is expected to return one Long count as its first element; an empty result
	 * is treated as a count of 0.
	 */
	public boolean isSerialOrderComponent(ItemId partId) {
		List list = dao.findByNamedQuery(
						"ItemDescMasterAll.selectWorkOrderSerialComponentExists",
						new Object[] { partId.getItemNumber() });
		int count = 0;
		Iterator iterator = list.listIterator();
		if(iterator.hasNext()){
			count = ((Long)iterator.next()).intValue();
		}
		return count > 0;
	}

	/**
	 * intValueExact throws ArithmeticException when the quantity has a nonzero fraction or does
	 * not fit in an int. For example, 2.5 throws and is reported as non-integer, while 3.00
	 * returns 3 and is not.
	 */
	public boolean isNonIntegerPlanComponent(Item part) {
		boolean planComponentExists = false;

		// Look for planComponents of this part with a non-integer quantity.
		Set stepItems = part.getStepItems();
		Iterator stepItemIterator = stepItems.iterator();
		while (stepItemIterator.hasNext() && !planComponentExists) {
			StepItem stepItem = (StepItem) stepItemIterator.next();
			try {
				stepItem.getItemQty().intValueExact();
			} catch (ArithmeticException e) {
				planComponentExists = true;
			}
		}
		return planComponentExists;

	}

	/**
	 * Stops at the first plan that makes this part with the serial flag set; no plans gives false.
	 */
	public boolean isSerailPlanMakePart(Item part) {
		boolean serialPlanMakePart = false;
		Set plans = part.getPlanDescs();
		Iterator iterator = plans.iterator();
		while (iterator.hasNext() && !serialPlanMakePart) {
			PlanDesc plan = (PlanDesc) iterator.next();
			if ((plan.getSerialFlag()).booleanValue()) {
				serialPlanMakePart = true;
			}
		}
		return serialPlanMakePart;
	}

	/**
	 * Any as-worked BOM row for the part number counts, whatever its revision.
	 */
	public boolean selectWorkOrderDataCollectionExists(ItemId partId) {
		ObjectQuery q = new ObjectQuery(AsWorkedBom.class);
		q.add(q.eq("partNo", partId.getItemNumber()));
		return dao.selectCount(q) > 0;
	}

	/**
	 * Looks at ItemDescAll rows for the part number with either the work-order serial flag or the
	 * component serial flag set.
	 */
	public boolean isSerialPartRevision(ItemId partId) {
		ObjectQuery q = new ObjectQuery(ItemDescAll.class);
		q.add(q.eq("woSerialFlag", new Boolean(true)));
		q.or(q.eq("compSerialFlag", new Boolean(true)));
		q.and(q.eq("partNo", partId.getItemNumber()));
		return dao.selectCount(q) > 0;
	}

	/**
	 * Returns true when no revision row for this part number, revision, program and work location
	 * already has the detail's stock UOM; that happens when the UOM differs or when no such row
	 * exists.
	 */
	public boolean isNewStockUom(Item part) {
		ObjectQuery q = new ObjectQuery(ItemDescAll.class);
		q.add(q.eq("partNo", part.getItemID().getItemNumber()));
		q.add(q.eq("partChg", part.getItemID().getItemRevision()));
		q.add(q.eq("program", part.getItemDetail().getProgram().getValue()));
		q.add(q.eq("workLoc", part.getItemDetail().getWorkLocation()
				.getWorkLocation()));
		q.add(q.eq("stockUom", part.getItemDetail().getStockUom()));
		return dao.selectCount(q) == 0;
	}

	/**
	 * An exact ItemDescAll row is tried first; if there is none, a row built from the program
	 * detail is returned; null comes back only when both lookups find nothing.
	 */
	public ItemDescAll findItemDescAll(String itemId, String program,
			String workLocation) {
		ObjectQuery q = new ObjectQuery(ItemDescAll.class);
		q.add(q.eq("itemId", itemId));
		q.and(q.eq("program", program));
		q.and(q.eq("workLoc", workLocation));
		List<ItemDescAll> res = dao.select(q);
		if (res.size() > 0) {
			return res.get(0);
		}
		return this.getItemDescAllUsingProgramWorkLocation(itemId, program, workLocation);
	}

	/**
	 * The returned ItemDescAll is built in memory and never saved. Only the fields that
	 * writeProcessingMessage compares, plus the ids, subtype, UOM definition and serial flags, are
	 * filled in.
	 */
	protected ItemDescAll getItemDescAllUsingProgramWorkLocation(String itemId, String program,
			String workLocation) {
		ObjectQuery q = new ObjectQuery(ItemProgramDetail.class);
		q.add(q.eq("id.itemId", itemId));
		q.and(q.eq("id.program", program));
		q.and(q.eq("workLocDef.workLoc",workLocation));

		List<ItemProgramDetail> itemProgramDetailList = dao.select(q);

		if (!itemProgramDetailList.isEmpty()) {
			ItemProgramDetail itemProgramDetail = itemProgramDetailList.get(0);

			ItemDescAll item = new ItemDescAll();
			ItemDescMasterAll itemMaster = itemProgramDetail.getItem();
			// Set the essential fields
			item.setItemId(itemId);
			item.setProgram(program);
			item.setWorkLoc(workLocation);
			item.setPartTitle(itemMaster.getPartTitle());
			item.setParentEngPartNo(itemMaster
					.getParentEngineeringPartNumber());
			item.setParentEngPartChg(itemMaster
					.getParentEngineeringPartChange());
			item.setItemSubtype(itemMaster.getItemSubtype());

			// UoM.
			String uom = itemProgramDetail.getStockUom();
			item.setStockUom(uom);

			// Get UomDef.
			UomDef uomDef = getUomDef(uom);
			item.setUomDef(uomDef);

			// Get the rest of the fields now
			item.setCompSerialFlag(itemProgramDetail.getComponentSerialFlag());
			item.setStandardPartFlag(itemMaster.getStandardPartFlag());
			item.setWoSerialFlag(itemProgramDetail.getWorkOrderSerialFlag());
			item.setPhantomKitFlag(itemMaster.getPhantomKitFlag());

			return item;
		} else {
			return null;
		}
	}

	/**
	 * Every master row with this part number is updated, including the revision just persisted, so
	 * the count is normally at least one when the part exists. The phantom kit flag must not be
	 * null here.
	 */
	public int updateOtherPart(Item part) {
		UpdateQuery q = new UpdateQuery(ItemDescMasterAll.class);
		q.set("partTitle", part.getTitle());
		q.set("parentEngPartNo", part.getParentEngineeringPartNumber());
		q.set("parentEngPartChg", part.getParentEngineeringPartChange());
		q.set("standardPartFlag", new Boolean(part.isStandardPart()));
		q.set("phantomKitFlag", new Boolean(part.getPhantomKitFlag()
				.booleanValue()));
		q.where(q.eq("partNo", part.getItemID().getItemNumber()));
		return dao.executeUpdate(q);
	}

	/**
	 * Looks up the UOM by primary key, so the case must match exactly; findUom below matches
	 * case-insensitively instead.
	 */
	public UomDef getUomDef(String uom) {
		return (UomDef) dao.get(UomDef.class, uom);
	}

	public UomDef findUom(String uom) {
		ObjectQuery pj = new ObjectQuery(UomDef.class);
		pj.and(pj.ieq("uom", uom));
		List list = dao.select(pj);
		if (list.size() > 0) {
			return (UomDef) list.get(0);
		}
		return null;

	}

	/**
	 * Expects the named query to return one numeric count; an empty result list would make get(0)
	 * throw.
	 */
	public boolean selectStockUomExists(String partNumber, String stockUom) {
		List res = dao.findByNamedQuery(
				"ItemDescMasterAll.selectStockUomExists", new Object[] {
						partNumber, stockUom });
		return ((Number) res.get(0)).intValue() > 0;
	}

	/**
	 * Builds an example master item that holds a cross reference pointing back to itself as the
	 * alternate item, and counts the matches for the part number.
	 */
	public boolean isItemAssignedAsAlternateItem(String partNumber) {
		ItemAltXref altPart = new ItemAltXref();
		ItemDescMasterAll item = new ItemDescMasterAll();
		item.setPartNo(partNumber);
		item.getItemAltXrefs().add(altPart);
		altPart.setAltItem(item);
		return dao.selectCount(new ExampleQuery(item)) > 0;
	}

	public boolean selectPlanMakePartExists(String partNumber, Boolean serialFlag) {
		PlanDesc plan = new PlanDesc();
		plan.setPartNo(partNumber);
		plan.setSerialFlag(serialFlag);
		return dao.selectCount(new ExampleQuery(plan)) > 0;
	}

	public boolean selectWorkOrderMakePartExists(String partNumber) {
		OrderDesc orderDesc = new OrderDesc();
		orderDesc.setPartNo(partNumber);
		return dao.selectCount(new ExampleQuery(orderDesc)) > 0;
	}

	/**
	 * Discrepancy items are checked first, and discrepancy components are queried only when no
	 * discrepancy item was found.
	 */
	public boolean selectDiscrepancyExists(String partNumber) {
		DiscItem di = new DiscItem();
		di.setPartNo(partNumber);
		boolean discrepancyExists = dao.selectCount(new ExampleQuery(di)) > 0;
		if (!discrepancyExists) {
			DiscComponent dc = new DiscComponent();
			dc.setPartNo(partNumber);
			discrepancyExists = dao.selectCount(new ExampleQuery(dc)) > 0;
		}
		return discrepancyExists;
	}

	/**
	 * The database item id is bound to both parameters of the named query, one for the MBOM item
	 * and one for the component.
	 */
	public boolean isPartMBomOrComponentInMBom(Item item) {
		List res = dao
				.findByNamedQuery(
						"ItemDescMasterAll.selectCountMbomItemOrComponent",
						new Object[] { item.getDatabaseItemId(),
								item.getDatabaseItemId() });
		return ((Number) res.get(0)).intValue() > 0;
	}

	/**
	 * Returns the raw count instead of a boolean, so callers can tell how many revision rows
	 * matched.
	 */
	public int selectIsSerialItem(String partNumber, Boolean workOrderSerialFlag, Boolean componentSerialFlag) {
		ObjectQuery q = new ObjectQuery(ItemDescAll.class);
		q.add(q.eq("woSerialFlag", workOrderSerialFlag));
		q.or(q.eq("compSerialFlag", componentSerialFlag));
		q.and(q.eq("partNo", partNumber));
		return dao.selectCount(q);
	}

	/**
	 * With includeQuantity set, only step items whose quantity text contains a period are counted.
	 */
	public boolean selectPlanComponentExists(String partNumber, Boolean serialFlag,
			boolean includeQuantity) {
		StepItem step = new StepItem();
		step.setSerialFlag(serialFlag);
		step.setItem(new ItemDescMasterAll());
		step.getItem().setPartNo(partNumber);
		ExampleQuery q = new ExampleQuery(step);
		if (includeQuantity) {
			q.add(q.like("itemQty", "%.%"));
		}
		return dao.selectCount(q) > 0;
	}

	public boolean selectWorkOrderComponentExists(String partNumber, Boolean serialFlag) {
		OperItems operItem = new OperItems();
		operItem.setPartNo(partNumber);
		operItem.setSerialFlag(serialFlag);
		return dao.selectCount(new ExampleQuery(operItem)) > 0;
	}

	/**
	 * Same decimal-point test as isNonIntegerOrderComponent, built as an object query on
	 * item.partNo.
	 */
	public boolean selectWorkOrderComponentQuantityExists(String partNumber) {
		ObjectQuery q = new ObjectQuery(OperItems.class);
		q.and(q.eq("item.partNo", partNumber));
		q.and(q.like("plndItemQty", "%.%"));
		return dao.selectCount(q) > 0;
	}

	/**
	 * Every revision row for the part number gets the detail's stock UOM, whatever its revision,
	 * program or work location.
	 */
	public int updateStockUomByPartNo(ItemProgramDetail detail,
            String partNumber) {
		UpdateQuery q = new UpdateQuery(ItemDescAll.class);
		q.set("stockUom", detail.getStockUom()).where(
				q.eq("partNo", partNumber));
		return dao.executeUpdate(q);
	}
	
	/**
	 * Up to four messages can be produced. Each update skips rows that already have the new UOM,
	 * and a message is added whenever the existence check passes, even if no row needed changing.
	 * For example, a part used in plan steps and work orders but made by no plan gets two
	 * messages.
	 */
	public List<ProcessingMessage> updateItemDescriptionUom( Item part){
		List<ProcessingMessage> messagesList = new ArrayList<ProcessingMessage>();
		ProcessingMessage processingMessage = null;
		
		String stockUom = part.getItemDetail().getStockUom();
		String partNumber = part.getItemID().getItemNumber();
		
		if( selectPlanMakePartExists( partNumber, null )){
			UpdateQuery q = new UpdateQuery(PlanDesc.class);
			q.set("uomDef.uom", stockUom)
			.where(q.eq("partNo", partNumber))
			.and(q.ne("uomDef.uom", stockUom));
			dao.executeUpdate(q);
			
			
			processingMessage = new ProcessingMessage(part.getItemID(),"The order Stock UOM of work plans that make this part number have been updated.");
			messagesList.add(processingMessage);
	
			
		}
		
		if( selectPlanComponentExists( partNumber, null, false ) ){
			ProjectionQuery pq = new ProjectionQuery(ItemDescMasterAll.class);		
			pq.addProperty("itemId");
			pq.where(pq.eq("partNo",partNumber));		
			UpdateQuery q = new UpdateQuery(StepItem.class);
			q.set("uom", stockUom)
			.where(q.in("item", pq))
			.and(q.ne("uom", stockUom));
			dao.executeUpdate(q);
			
		
			processingMessage = new ProcessingMessage(part.getItemID(),"The Stock UOM of work plans that use this part number have been updated");
			messagesList.add(processingMessage);
			
		}
		
		if( selectWorkOrderComponentExists(partNumber, null)){
			UpdateQuery q = new UpdateQuery(OperItems.class);
			q.set("uom", stockUom)
			.where(q.eq("partNo", partNumber))
			.and(q.ne("uom", stockUom));
			dao.executeUpdate(q);
			
			processingMessage = new ProcessingMessage(part.getItemID(),"The Stock UOM of work orders that use this part number have been updated");
			messagesList.add(processingMessage);
			
			
		}
		
		if( bomApplicationDao.selectMBomExists(partNumber, "N/A", false)){
			// Only a message is reported here; no MBOM record is updated.
			processingMessage = new ProcessingMessage(part.getItemID(),"The Stock UOM of MBOM that use this part number have been updated");
			messagesList.add(processingMessage);
			
		}
		
		return messagesList;
		
	}

	/**
	 * Returns every revision of the part number except the one on the given part; the result is
	 * empty when there is only one revision.
	 */
	public Item[] selectPartRevisionsForPartNumber(Item part) {
		ObjectQuery q = new ObjectQuery(ItemDescMasterAll.class);
		q.and(q.eq("partNo", part.getItemID().getItemNumber()));
		q.and(q.ne("partChg", part.getItemID().getItemRevision()));
		List partList = dao.select(q);
		return (Item[])partList.toArray(new Item[partList.size()]);

	}

	/**
	 * True only when this exact revision has an external PLM number that is not null.
	 */
	public boolean selectItemExternalPlmNumberExists(ItemId partId) {
		ObjectQuery q = new ObjectQuery(ItemDescMasterAll.class);
		q.and(q.eq("partNo", partId.getItemNumber()));
		q.and(q.eq("partChg", partId.getItemRevision()));
		q.and(q.isNotNull("externalPlmNo"));
		return dao.selectCount(q) > 0;
	}

	public boolean selectToolExists(ItemId partId) {
		boolean toolExists = false;
		Tool tool = new Tool();
		ToolId toolId = new ToolId(partId.getItemNumber(), partId
				.getItemRevision());
		tool.setId(toolId);
		toolExists = dao.selectCount(new ExampleQuery(tool)) > 0;

		return toolExists;

	}
	/**
	 * A null obsolete flag is defaulted to false before the SQL is built, because it is unboxed to
	 * "Y" or "N" below. The timestamp is put into the SQL text from getTimestampFunction(), while
	 * all other values are bound parameters, and the last action is always "INSERTED".
	 */
	public void insertItemType(ItemTypeDef itemTypeDef) {
		if(itemTypeDef.getObsoleteRecordFlag() == null ) {
			itemTypeDef.setObsoleteRecordFlag(false);
		}
		StringBuffer insertSql = new StringBuffer();
		insertSql.append(" INSERT INTO ")
		.append(" SFPL_ITEM_TYPE_DEF ( ")
		.append("    ITEM_TYPE, ")
		.append("    ITEM_SUBTYPE, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    OBSOLETE_RECORD_FLAG ) ")
		.append(" VALUES ( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    " + getTimestampFunction() + ", ")
		.append("    ?, ")
		.append("    ? ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(itemTypeDef.getId().getItemType());
		parameters.addParameter(itemTypeDef.getId().getItemSubtype());
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("INSERTED");
		parameters.addParameter((itemTypeDef.getObsoleteRecordFlag().booleanValue())?"Y":"N");
		
		insert(insertSql.toString(), parameters);
    }

	/**
	 * A null or empty revision is replaced with "N/A" before the lookup; null is returned when no
	 * id is found.
	 */
	public String selectItemId(ItemId partId) {
		List list = dao.findByNamedQuery("ItemDescMasterAll.selectItemId", new Object[] {partId.getItemNumber(), StringUtils.defaultIfEmpty(partId.getItemRevision(), "N/A")});
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return (String) list.get(0);
		}
	}

	public void updateItemTypeInfo(ItemTypeDef itemTypeDef) {
		dao.update(itemTypeDef);
	}

	public BomApplicationDao getBomApplicationDao() {
		return bomApplicationDao;
	}

	public void setBomApplicationDao(BomApplicationDao bomApplicationDao) {
		this.bomApplicationDao = bomApplicationDao;
	}
	/**
	 * New tool rows start with all three calibration settings set to "N", and their obsolete flag
	 * follows the item.
	 */
	public void insertTool(Item item) {
		Tool tool = new Tool();
		tool.setId(new ToolId(item.getItemID().getItemNumber(), item.getItemID()
				.getItemRevision()));
		tool.setToolTitle(item.getTitle());
		tool.setItemSubtype(item.getItemSubtype());
		tool.setItemType(item.getItemType());
		tool.setSecurityGroup(item.getSecurityGroup());
		tool.setToolCalibrateDays("N");
		tool.setToolCalibrateHours("N");
		tool.setToolCalibrateUses("N");
		tool.setObsoleteRecordFlag(item.isObsolete());

		dao.insert(tool);

	}

	/**
	 * Only title, subtype, security group and obsolete flag are changed; the item type of an
	 * existing tool row stays as it is.
	 */
	public void updateTool(Item tool) {
		UpdateQuery q = new UpdateQuery(Tool.class);
		q.set("toolTitle", tool.getTitle());
		q.set("itemSubtype", tool.getItemSubtype());
		q.set("securityGroup", tool.getSecurityGroup());
		q.set("obsoleteRecordFlag", tool.isObsolete());
		q.where(q.eq("id.toolNo", tool.getItemID().getItemNumber())).and(
				q.eq("id.toolChg", tool.getItemID().getItemRevision()));
		dao.executeUpdate(q);
	}

	/**
	 * Returns the number of Tool rows flagged obsolete, 0 when no tool has this number and change.
	 */
	public int obsoleteTool(String toolNumber, String toolChange) {
		UpdateQuery q = new UpdateQuery(Tool.class);
		q.set("obsoleteRecordFlag", new Boolean(true)).where(
				q.eq("id.toolNo", toolNumber)).and(
				q.eq("id.toolChg", toolChange));
		return (dao.executeUpdate(q));
	}

	public void deleteTool(Item tool) {
		DeleteQuery q = new DeleteQuery(Tool.class);
		q.add(q.eq("id.toolNo", tool.getItemID().getItemNumber())).and(
				q.eq("id.toolChg", tool.getItemID().getItemRevision()));
		dao.executeDelete(q);
	}

	/**
	 * "N/A" counts as existing without a query. Otherwise an example ItemTypeDef under the type
	 * "TOOL" is counted, and no obsolete condition is added here.
	 */
	public boolean selectToolTypeDefExists(String toolType) {
		boolean toolTypeDefExists = false;
		if (("N/A").equalsIgnoreCase(toolType)) {
			toolTypeDefExists = true;
		} else {
			ItemTypeDef toolTypeDef = new ItemTypeDef();
			toolTypeDef.setId(new ItemTypeDefId());
			toolTypeDef.getId().setItemType("TOOL");
			toolTypeDef.getId().setItemSubtype(toolType);
			toolTypeDefExists = dao.selectCount(new ExampleQuery(toolTypeDef)) > 0;
		}
		return toolTypeDefExists;
	}

	public boolean selectToolExists(String toolNumber, String toolChange) {
		boolean toolExists = false;
		Tool tool = new Tool();
		ToolId toolId = new ToolId(toolNumber, toolChange);
		tool.setId(toolId);
		toolExists = dao.selectCount(new ExampleQuery(tool)) > 0;
		return toolExists;
	}

	public boolean selectToolSerialExists(Item tool) {
		boolean toolSerialExists = false;
		ObjectQuery q = new ObjectQuery(ToolSerialDef.class);
		q.add(q.eq("id.toolNo", tool.getItemID().getItemNumber()));
		q.and(q.eq("id.toolChg", tool.getItemID().getItemRevision()));
		toolSerialExists = dao.selectCount(q) > 0;
		return toolSerialExists;
	}

	public boolean selectToolManufacturerExists(Item tool) {
		boolean toolManufacturerExists = false;
		ObjectQuery q = new ObjectQuery(ToolManufacturer.class);
		q.add(q.eq("id.toolNo", tool.getItemID().getItemNumber()));
		q.and(q.eq("id.toolChg", tool.getItemID().getItemRevision()));
		toolManufacturerExists = dao.selectCount(q) > 0;
		return toolManufacturerExists;
	}

	/**
	 * Matches cross references whose alternate item id equals item.getItemId(), while other
	 * methods use getDatabaseItemId().
	 */
	public boolean selectAlternateItemReferencedExist(Item item) {
		ObjectQuery q = new ObjectQuery(ItemAltXref.class);
		q.add(q.eq("id.altItemId", item.getItemId()));
		return dao.selectCount(q) > 0;
	}

	public boolean selectStepToolExists(Item tool) {
		boolean stepToolExists = false;
		ObjectQuery q = new ObjectQuery(StepTool.class);
		q.add(q.eq("toolNo", tool.getItemID().getItemNumber()));
		q.and(q.eq("toolChg", tool.getItemID().getItemRevision()));
		stepToolExists = dao.selectCount(q) > 0;
		return stepToolExists;
	}

	public boolean selectSfwidOperToolExists(Item tool) {
		boolean operToolExistst = false;
		ObjectQuery q = new ObjectQuery(OperTool.class);
		q.add(q.eq("toolNumber", tool.getItemID().getItemNumber()));
		q.and(q.eq("toolChange", tool.getItemID().getItemRevision()));
		operToolExistst = dao.selectCount(q) > 0;
		return operToolExistst;
	}

	/**
	 * Always returns false.
	 * @param tool
	 * @return false
	 */
	public boolean selectSfaltOperToolExists(Item tool) {
		return false;
	}

	public String selectItemStatus(String itemId) {
		List list = dao.findByNamedQuery("ItemDescMasterAll.selectItemStatus",
				new Object[] { itemId });
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return (String) list.get(0);
		}
	}

	/**
	 * Any mandate row for the item id makes this true; a null or empty result list gives false.
	 */
	public boolean isItemHasMandate(String itemId) {
		boolean result = false;
		
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT *")
		.append("FROM ")
		.append("    SFSQA_ITEM_MANDATES ")
		.append("WHERE ")
		.append("    ITEM_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(itemId);
		
		List mandateList = queryForList(selectSql.toString(), parameters);
		
		if(mandateList != null && !mandateList.isEmpty()){
			result = true;
		}
		
		return result;
		
		
	}

	/**
	 * Returns the distinct phantom kit flag values over all revisions of the part number, so more
	 * than one row means the revisions disagree.
	 */
	public List checkPhantomKitFlagForOtherRevision(String partNo) {

		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ")
		.append(" DISTINCT ")
		.append(" PHANTOM_KIT_FLAG ")
		.append(" FROM ")
		.append("  SFPL_ITEM_DESC_MASTER_ALL ")
		.append(" WHERE ")
		.append("  PART_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		return queryForList(selectSql.toString(), parameters);
	}
	

	/**
	 * Returns the multimedia object ids linked to the item id, one row each.
	 */
	public List getAttachedDocumentsList(String itemId) {
		
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ")
		.append(" OBJECT_ID ")
		.append(" FROM ")
		.append("  SFPL_ITEM_MM_OBJECT_XREF ")
		.append(" WHERE ")
		.append("  ITEM_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		return queryForList(selectSql.toString(), parameters);
	}

	
	/**
	 * Skipped entirely when the part's ACTION_CODE user field equals "Change". Each reference
	 * object is linked to the item, with default flag "Y" only when selectRelatedDocuments returns
	 * nothing for the item; if it returns links made earlier in this loop, later files get "N".
	 */
	public void assignFileToItem(Item part) {
		if (!SoluminaUtils.stringEquals((String)part.getUserField("ACTION_CODE"), "Change")) {
			List itemReferenceObjectList = part.getReferenceobjectList();
			Iterator itemReferenceObjectIterator = itemReferenceObjectList.iterator();
			while (itemReferenceObjectIterator.hasNext()) {
				MultimediaObject mo = (MultimediaObject) itemReferenceObjectIterator.next();
				String newObjectId = mo.getObjectId();
				String itemId = part.getItemId();
				try{
	                List defaultDocList = fileDao.selectRelatedDocuments(itemId);
	                String defaultFlag = "Y";
	                if (!defaultDocList.isEmpty()) {
		                defaultFlag = "N";
	                }
	            	// A DataIntegrityViolationException on one link is swallowed, so the remaining
	            	// reference objects are still processed.
	            	fileDao.insertItemFile(itemId,newObjectId,defaultFlag);
				} catch (DataIntegrityViolationException e) {
					// Ignored: the file link could not be inserted.
				}
            }
		}
	}

	/**
	 * Returns the first item type string from the named query, or null when the result is null or
	 * empty.
	 */
	public String selectItemTypeIgnoreCaseExists(String itemType) {
		List list = dao.findByNamedQuery("ItemTypeDef.selectItemType",
				new Object[] { itemType });
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return (String) list.get(0);
		}
	}

	/**
	 * True when the revision appears in a plan step item as either the original or the replacement
	 * part.
	 */
	public boolean selectStepItemsExists(ItemId partId) {
		ObjectQuery q = new ObjectQuery(StepItem.class);
		q
				.add(
						q.and(q.eq("partNo", partId.getItemNumber()), q
								.eq("partChg", partId.getItemRevision())))
				.or(
						q.and(
								q.eq("replacementPartNo", partId
										.getItemNumber()), q.eq(
										"replacementPartChg", partId
												.getItemRevision())));
		return dao.selectCount(q) > 0;
	}

	/**
	 * Same two-way match as selectStepItemsExists, applied to work-order operation items.
	 */
	public boolean selectOperItemsExists(ItemId partId) {
		ObjectQuery q = new ObjectQuery(OperItems.class);
		q
				.add(
						q.and(q.eq("partNo", partId.getItemNumber()), q
								.eq("partChg", partId.getItemRevision())))
				.or(
						q.and(
								q.eq("replacementPartNo", partId
										.getItemNumber()), q.eq(
										"replacementPartChg", partId
												.getItemRevision())));
		return dao.selectCount(q) > 0;
	}
}
