package com.alvotor.solumina.planning.item.integration.impl;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.AmountType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.ItemHeaderType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemMasterType;
import org.openapplications.oagis.x9.ItemValueType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.OpenAttachmentType;
import org.openapplications.oagis.x9.PriceABIEType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.SyncItemMasterDocument;

/**
 * ItemMapperImpl is responsible for mapping
 * Item object data to OAGIS objects.
 */
public class ItemMapperImpl implements ItemMapper
{
	private IMessage message = null;
	private IOAGIUtils oagiUtils;

	/**
	 * Maps Make/Buy flag related per unit cost information to various
	 * values of item objects.
	 */
	public void mapMakeBuyFlagRelatedInfo(Item parent, ItemHeaderType itemHeader)
	{
		// Fills the item's per-unit costs from the header's item values. Entries must use one of
		// the three valid codes and a positive per quantity.
		Boolean buyFlag = parent.getBuyFlag();
		Boolean makeFlag = parent.getMakeFlag();
		List<ItemValueType> itemValueList = itemHeader.getItemValueList();

		HashMap<String, BigDecimal> itemValueTypeMap = new HashMap<String, BigDecimal>();
		ArrayList<String> validCodeValues = new ArrayList<String>();
		validCodeValues.add("AveragePurchasePricePerUnit");
		validCodeValues.add("AverageMaterialCostPerUnit");
		validCodeValues.add("AverageLaborCostPerUnit");

		// Fills itemValueTypeMap keyed by code and may set the item's price cost unit as a side
		// effect.
		getPerUnitPrice(parent, itemValueList, itemValueTypeMap, validCodeValues);

		BigDecimal averagePurchasePricePerUnit = itemValueTypeMap.get("AveragePurchasePricePerUnit");
		BigDecimal averageMaterialCostPerUnit = itemValueTypeMap.get("AverageMaterialCostPerUnit");
		BigDecimal averageLaborCostPerUnit = itemValueTypeMap.get("AverageLaborCostPerUnit");

		// A purchase price sent for an item that is not bought is rejected. Both flags are unboxed
		// here, so a null make or buy flag throws a NullPointerException.
		if (!buyFlag && averagePurchasePricePerUnit != null)
		{
			message.raiseBISError("MFI_20ED5896E66C47FB8EB91969D4F7C192");
		}

		// A bought item with no purchase price entry defaults to zero. An item that is not bought
		// keeps null.
		if (buyFlag && averagePurchasePricePerUnit == null)
		{
			averagePurchasePricePerUnit = new BigDecimal(NumberUtils.INTEGER_ZERO);
		}

		parent.setAvgPurchasePricePerUnit(averagePurchasePricePerUnit);

		// The outer test joins the two cases below. A make item gets zero for any missing material
		// or labor cost. An item that is not made must not carry either cost. In every other case
		// the values pass through unchanged, which may be null.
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
		boolean isSetPriceCostUnit = false;

		if ((itemValueList != null) && (itemValueList.size() > 0))
		{
			ListIterator<ItemValueType> itemValueListItr = itemValueList.listIterator();
			String codeValue = "";

			while (itemValueListItr.hasNext())
			{
				ItemValueType itemValueType = itemValueListItr.next();

				if (itemValueType.getUnitValue() != null)
				{
					String priceCostUnit = itemValueType.getUnitValue().getAmount().getCurrencyID();

					if (StringUtils.isNotEmpty(priceCostUnit))
					{
						// Only the first non-empty currency ID becomes the item's price cost unit.
						// Currency IDs on later entries are ignored.
						if (!isSetPriceCostUnit)
						{
							parent.setPriceCostUnit(priceCostUnit);
						}

						isSetPriceCostUnit = true;
					}

					if (itemValueType.getUnitValue().getCodeList() != null)
					{
						// codeValue is set only when a code list exists, and only the first code
						// is read. An entry without codes keeps the previous entry's code, or the
						// empty string for the first entry. That value is then checked against
						// validCodeValues.
						codeValue = itemValueType.getUnitValue().getCodeArray(0).getStringValue();
					}

					BigDecimal amount = itemValueType.getUnitValue().getAmount().getBigDecimalValue();
					BigDecimal perQuantity = itemValueType.getUnitValue().getPerQuantity().getBigDecimalValue();

					if (!validCodeValues.contains(codeValue))
					{
						message.raiseBISError("MFI_A448787471A94371BF2B048EE765E93D", codeValue);
					}

					if (perQuantity.doubleValue() <= NumberUtils.DOUBLE_ZERO)
					{
						message.raiseBISError("MFI_0EC6460F9DC34D409A61A799A7BD12C8",
								perQuantity.toString());
					}

					BigDecimal avgCost = null;

					// perQuantity was already checked above. Zero gets its own branch so that, if
					// raiseBISError returns instead of throwing, there is no divide by zero and
					// the average is 0.
					if (perQuantity.compareTo(BigDecimal.valueOf(0)) == 0)
					{
						avgCost = new BigDecimal(NumberUtils.INTEGER_ZERO);
					}
					else
					{
						// Average cost is amount divided by perQuantity in float precision, then
						// parsed from its decimal text. For example, 10 / 4 gives "2.5". Float
						// precision loses digits for large amounts or long fractions.
						avgCost = new BigDecimal(Float.toString(amount.floatValue()
								/ perQuantity.floatValue()));
					}

					// A later entry with the same code overwrites an earlier one, so the last
					// entry for each code wins.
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
		// Each action adds one action expression and one ItemMaster, in action order.
		for (int i = 0; i < outboundActions.length; i++)
		{
			MappingAction partAction = outboundActions[i];
			ActionCode actionCode = partAction.getActionCode();
			Item part = (Item) partAction.getSourceObject();

			// If raiseBISError returns instead of throwing, the null part is dereferenced in
			// setActionCode.
			if (part == null)
			{
				message.raiseBISError("MFI_FCCCF90CF8FF4028AC70F2AD90890254");
			}

			setActionCode(actionCode, part, destinationDocument);

			ItemMasterType itemMasterType = null;
			// The first action reuses the ItemMaster element already present at index 0. Each
			// later action appends a new one, so the document must arrive holding exactly one
			// ItemMaster.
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
			// A delete sends only the item ID and revision. All other actions send the full item.
			if (actionCode.isDelete())
			{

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
		String actionEx;

		// The XPath matches the ItemMaster by ID and RevisionID. The values are concatenated
		// unescaped, so a quote inside the number or revision breaks the expression. A null
		// revision appears as the text "null".
		actionEx = "/SyncItemMaster/DataArea/ItemMaster[ItemMasterHeader/ItemID[ID='"
				+ part.getItemID().getItemNumber() + "' and RevisionID='" + part.getItemID().getItemRevision()
				+ "']]";

		// Every expression is appended to the first ActionCriteria, which must already exist.
		ActionExpressionType actionExpression = destinationDocument.getSyncItemMaster().getDataArea()
				.getSync().getActionCriteriaArray(0).addNewActionExpression();

		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);
	}

	/**
	 * Maps part ID to item header as part of mapping Item object data to
	 * Item Entity Base for Sync Item Master delete operation.
	 */
	public ItemHeaderType mapOutboundItemMaster(ItemMasterType itemMasterType, ItemId partId)
	{
		ItemHeaderType itemHeaderType = itemMasterType.addNewItemMasterHeader();
		ItemIDType itemIDType = itemHeaderType.addNewItemID();

		itemIDType.addNewID().setStringValue(partId.getItemNumber());

		// RevisionID is written only when a revision exists, so items without one carry just the
		// ID.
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
		// The header with the ID is created first because every block after it adds children to
		// that header. The calls run in this order, so repeated elements such as Specification
		// appear in this order.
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
		if (part.getAvgOrderLeadTimeDays() != null)
		{
			itemHeaderType.setLeadTimeDuration(oagiUtils.daysToDuration(part.getAvgOrderLeadTimeDays()));
		}

		// The obsolete flag is read through a cast to ItemDescMasterAll, so part must be that type
		// or a ClassCastException is thrown. Obsolete wins over any item status. Any non-null
		// status is sent as COMPLETE, not its own value.
		if ((((ItemDescMasterAll) part).getObsoleteRecordFlag() != null)
				&& (((ItemDescMasterAll) part).getObsoleteRecordFlag()))
		{
			itemHeaderType.addNewItemStatus().addNewCode().setStringValue("OBSOLETE");
		}
		else if (part.getItemStatus() != null)
		{
			itemHeaderType.addNewItemStatus().addNewCode().setStringValue("COMPLETE");
		}

		if ((part.getItemDetail() != null) && (part.getItemDetail().getStockUom() != null))
		{
			itemHeaderType.addNewStorageUOMCode().setStringValue(part.getItemDetail().getStockUom());
		}
	}

	/**
	 * Maps Title and Item Type, Item Subtype of Part into header segment of
	 * Sync Item Master.
	 */
	protected void mapOutboundItemTileAndType(Item part, ItemHeaderType itemHeaderType)
	{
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
				// The classification code name is built from the item type, for example "ASSEMBLY"
				// becomes "AssemblyType". A subtype is written only when a type exists.
				String codeName = StringUtils.capitalize(StringUtils.lowerCase(itemType)) + "Type";
				SequencedCodeType sequencedCode = itemHeaderType.addNewClassification().addNewCodes()
						.addNewCode();

				sequencedCode.setName(codeName);
				sequencedCode.setStringValue(itemSubtype);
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
				// A SecurityGroups specification is added for every map, even one with no
				// SecurityGroup, which leaves an empty specification. Description, agency and date
				// are written only when a group is present.
				SpecificationType specification = itemHeaderType.addNewSpecification();
				specification.setType("SecurityGroups");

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
		List<Map<String, Object>> itemSupplierInfo = (List<Map<String, Object>>) part
				.getUserField("ITEM_SUPPLIER_LOCATIONS");

		if ((itemSupplierInfo != null) && (itemSupplierInfo.size() > 0))
		{
			for (Map<String, Object> partsupplierInfo : itemSupplierInfo)
			{
				String supplierCode = (String) partsupplierInfo.get("SUPPLIER_CODE");
				String supplierItemNo = (String) partsupplierInfo.get("SUPP_PART_NO");
				String supplierItemRev = (String) partsupplierInfo.get("SUPP_PART_CHG");

				// A supplier is sent only when code, part number and revision are all non-empty.
				// Incomplete entries are skipped entirely.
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
		// The specification is added only when both flags are set and at least one is true. So
		// propertyName is never empty here, and the isNotEmpty check always passes.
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
		// Each cost is sent only when its flag is true, matching the rules enforced inbound in
		// mapMakeBuyFlagRelatedInfo.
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
		ItemValueType itemAvgPurchasePriceTag = itemHeaderType.addNewItemValue();

		PriceABIEType itemPurchaseUnitValue = itemAvgPurchasePriceTag.addNewUnitValue();
		AmountType itemPurchaseAmount = itemPurchaseUnitValue.addNewAmount();
		itemPurchaseAmount.setCurrencyID(part.getPriceCostUnit());
		// Costs are sent as per-unit values with per quantity 1. A value read back inbound
		// therefore divides by 1, apart from float rounding.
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
		List<Map<String, String>> associatedChangeNoList = (List<Map<String, String>>) part
				.getUserField("ITEM_CHANGE_INFO");

		if ((associatedChangeNoList != null) && (associatedChangeNoList.size() > 0))
		{
			for (Map<String, String> partChangeInfo : associatedChangeNoList)
			{
				// One ChangeRequest reference is added per change map. A missing CHANGE_NO or
				// CHANGE_TYPE is passed to the setters as null.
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
		List<Map<String, Object>> itemAttachedDocumentList = (List<Map<String, Object>>) part
				.getUserField("ITEM_ATTACHED_DOCS");

		if ((itemAttachedDocumentList != null) && (itemAttachedDocumentList.size() > 0))
		{
			for (Map itemAttachedDoc : itemAttachedDocumentList)
			{
				MmObject mmObject = (MmObject) itemAttachedDoc.get("MM_OBJECT");

				if (mmObject != null)
				{
					ObjectClassification objectClassification = (ObjectClassification) itemAttachedDoc
							.get("OBJECT_CLASSIFICATION");
					String objectType = mmObject.getClassification();

					// Attachments are added only for objects with a non-empty classification. The
					// object classification may be null when it is passed on.
					if (StringUtils.isNotEmpty(objectType))
					{
						OpenAttachmentType attachmentType = itemHeaderType.addNewAttachment();
						String classification = maOutboundItemRelatedDocumentInfo(mmObject,
								objectClassification, objectType, attachmentType);
						mapOutboundItemRelatedDocumentUCFFields(objectClassification, classification,
								attachmentType);
					}
				}
			}
		}
	}

}
