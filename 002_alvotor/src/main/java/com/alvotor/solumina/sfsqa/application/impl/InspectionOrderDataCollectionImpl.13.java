package com.alvotor.solumina.sfsqa.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyComplete;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IExpectedResultDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderNextTaskDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class InspectionOrderDataCollectionImpl implements IInspectionOrderDataCollection
{
	private IMessage message = null;
	private IEvent event = null;
	private IDateUtils dateUtils = null;
	private IWrapUtils wrapUtils = null;
	private IValidator validator = null;
	private IAutoNumberGenerator autoNumberGenerator = null;
	private ICertification certification = null;

	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionOrderStep inspectionOrderStep = null;
	private IExpectedResultDao expectedResultDao = null;
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
	private IDiscrepancyItem discrepancyItem = null;
	private IDispositionDao dispositionDao = null;
	private IInspectionOrderHold inspectionOrderHold = null;
	private ICa ca = null;
	private ICaDao caDao = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IInspectionOrderStepDao inspectionOrderStepDao = null;
	private IInspectionOrderNextTaskDao inspectionOrderNextTaskDao = null;
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
	private IDiscrepancyComplete discrepancyComplete = null;

	public Map selectTemplateFileUnitInfo(String inspOrderId, String inspStepId, Number inspItemSequenceNumber, String itemId,
			String compItemId, String inspectionItemId, Number inspectionItemCount, String calledFrom)
	{
		Map resultMap = new HashMap();
		String displayName = "";
		String displayName1 = "";
		String displayName2 = "";
		Number unitCount = NumberUtils.INTEGER_ZERO;
		String securityGroup = "";
		String concatedUnit = "";
		String slotIds = "";
		String templateFileId = "";
		String serialFlag = "";
		String compSerialFlag = "";
		String compLotFlag = "";

		List inspectionItemUnits = inspDataCollectionDao.selectInspectionStepInspectionItemsUnits(inspOrderId,
				inspStepId, inspItemSequenceNumber, itemId, compItemId, inspectionItemId, inspectionItemCount, calledFrom,
				null);

		if (!inspectionItemUnits.isEmpty())
		{
			unitCount = inspectionItemUnits.size();
		}
		// Zero units leaves every field empty and UNIT_COUNT at 0; only the first row's flags and
		// security group are read even when several units exist.
		if (unitCount.intValue() >= 1)
		{
			Iterator inspectionItemUnitsIter = inspectionItemUnits.iterator();
			Map InspectionItemUnitInfo = (Map) inspectionItemUnitsIter.next();
			// one item only
			if (unitCount.intValue() == 1)
			{
				String cdcValue = (String) InspectionItemUnitInfo.get("CDC_VALUE");
				// Skip logic
				if (StringUtils.equalsIgnoreCase(cdcValue, "Skip"))
				{
					// "Skip" is treated as no collected value, so the item's default
					// TEMPLATE_FILE_ID is used instead.
					cdcValue = "";
				}
				if (StringUtils.isEmpty(cdcValue))
				{
					templateFileId = (String) InspectionItemUnitInfo.get("TEMPLATE_FILE_ID");
				}
				else
				{
					templateFileId = cdcValue;
				}
			}

			serialFlag = (String) InspectionItemUnitInfo.get("SERIAL_FLAG");
			compSerialFlag = (String) InspectionItemUnitInfo.get("COMP_SERIAL_FLAG");
			compLotFlag = (String) InspectionItemUnitInfo.get("COMP_LOT_FLAG");
			securityGroup = (String) InspectionItemUnitInfo.get("SECURITY_GROUP");

			if (StringUtils.equalsIgnoreCase(serialFlag, "Y"))
			{
				displayName1 = "Serial No-Occurrence";
			}
			else if (StringUtils.equalsIgnoreCase(serialFlag, "N"))
			{
				displayName1 = "Sample No-Occurrence";
			}

			// The plain name is kept before the trailing "-" is added below, so without a
			// component DISPLAY_NAME has no dash.
			displayName = displayName1;

			if (StringUtils.isNotEmpty(compItemId))
			{
				displayName1 = displayName1 + "-";
				if (StringUtils.equalsIgnoreCase(compSerialFlag, "Y")
						&& StringUtils.equalsIgnoreCase(compLotFlag, "N"))
				{
					displayName2 = "Component Serial No-Occurrence";
				}
				else if (StringUtils.equalsIgnoreCase(compSerialFlag, "Y")
						&& StringUtils.equalsIgnoreCase(compLotFlag, "Y"))
				{
					displayName2 = "Component Serial No-Occurrence-Lot No";
				}
				else if (StringUtils.equalsIgnoreCase(compSerialFlag, "N")
						&& StringUtils.equalsIgnoreCase(compLotFlag, "N"))
				{
					displayName2 = "Component Sample No-Occurrence";
				}
				else if (StringUtils.equalsIgnoreCase(compSerialFlag, "N")
						&& StringUtils.equalsIgnoreCase(compLotFlag, "Y"))
				{
					displayName2 = "Component Sample No-Occurrence-Lot No";
				}

				// If the component flags match none of the four Y/N pairs, DISPLAY_NAME ends with
				// a bare "-".
				displayName = displayName1 + displayName2;
			}

			concatedUnit = (String) InspectionItemUnitInfo.get("CONCATED_UNIT");
			slotIds = (String) InspectionItemUnitInfo.get("SLOT_ID");
		}

		resultMap.put("DISPLAY_NAME", displayName);
		resultMap.put("DISPLAY_NAME1", displayName1);
		resultMap.put("DISPLAY_NAME2", displayName2);
		resultMap.put("SERIAL_FLAG", serialFlag);
		resultMap.put("COMP_SERIAL_FLAG", compSerialFlag);
		resultMap.put("COMP_LOT_FLAG", compLotFlag);
		resultMap.put("UNIT_COUNT", unitCount);
		resultMap.put("SECURITY_GROUP", securityGroup);

		if (unitCount.intValue() == 1)
		{
			resultMap.put("CONCATED_UNIT", concatedUnit);
			resultMap.put("SLOT_ID", slotIds);
			resultMap.put("OBJECT_ID", templateFileId);
		}
		else
		{
			resultMap.put("CONCATED_UNIT", "");
			resultMap.put("SLOT_ID", "");
			resultMap.put("OBJECT_ID", "");
		}
		return resultMap;
	}

	public List selectTemplateFileUnits(String inspOrderId, String inspStepId, Number inspItemSequenceNumber, String itemId,
			String compItemId, String inspectionItemId, Number inspectionItemCount, String calledFrom)
	{
		return selectTemplateFileUnits(inspOrderId, inspStepId, inspItemSequenceNumber, itemId, compItemId,
				inspectionItemId, inspectionItemCount, calledFrom, null);
	}

	public List selectTemplateFileUnits(String inspOrderId, String inspStepId, Number inspItemSequenceNumber, String itemId,
			String compItemId, String inspectionItemId, Number inspectionItemCount, String calledFrom, String whereClause)
	{
		List result = new ArrayList();

		List inspectionItemUnits = inspDataCollectionDao.selectInspectionStepInspectionItemsUnits(inspOrderId,
				inspStepId, inspItemSequenceNumber, itemId, compItemId, inspectionItemId, inspectionItemCount, calledFrom,
				whereClause);

		String serialFlag = "";
		String compSerialFlag = "";
		String compLotFlag = "";

		Iterator inspectionItemUnitsIter = inspectionItemUnits.iterator();
		while (inspectionItemUnitsIter.hasNext())
		{
			Map InspectionItemUnitInfo = (Map) inspectionItemUnitsIter.next();

			String concatedSample = (String) InspectionItemUnitInfo.get("CONCATED_UNIT");
			String serialNo = (String) InspectionItemUnitInfo.get("SERIAL_NO");
			Number sampleNo = (Number) InspectionItemUnitInfo.get("SAMPLE_NO");
			Number occurence = (Number) InspectionItemUnitInfo.get("OCCURANCE_NO");
			String compSerialNo = (String) InspectionItemUnitInfo.get("COMP_SERIAL_NO");
			Number compSampleNo = (Number) InspectionItemUnitInfo.get("COMP_SAMPLE_NO");
			Number compOccurence = (Number) InspectionItemUnitInfo.get("COMP_OCCURANCE_NO");
			String compLotNo = (String) InspectionItemUnitInfo.get("COMP_LOT_NO");
			// Flags are latched from the first row whose SERIAL_FLAG is non-empty and then applied
			// to every unit, so each row gets the same column set.
			if (StringUtils.isEmpty(serialFlag))
			{
				serialFlag = (String) InspectionItemUnitInfo.get("SERIAL_FLAG");
				compSerialFlag = (String) InspectionItemUnitInfo.get("COMP_SERIAL_FLAG");
				compLotFlag = (String) InspectionItemUnitInfo.get("COMP_LOT_FLAG");
			}

			// ListOrderedMap keeps insertion order, which fixes the column order of each returned
			// row.
			Map resultMap = new ListOrderedMap();

			// Any SERIAL_FLAG other than "Y", including null, yields SAMPLE_NO.
			if (StringUtils.equalsIgnoreCase(serialFlag, "Y"))
			{
				resultMap.put("SERIAL_NO", serialNo);
			}
			else
			{
				resultMap.put("SAMPLE_NO", sampleNo);
			}

			resultMap.put("OCCURRENCE", occurence);

			if (StringUtils.isNotEmpty(compItemId) && StringUtils.equalsIgnoreCase(compSerialFlag, "Y"))
			{
				resultMap.put("COMPONENT_SERIAL_NO", compSerialNo);
			}

			if (StringUtils.isNotEmpty(compItemId) && StringUtils.equalsIgnoreCase(compSerialFlag, "N"))
			{
				resultMap.put("COMPONENT_SAMPLE_NO", compSampleNo);
			}

			if (StringUtils.isNotEmpty(compItemId))
			{
				resultMap.put("COMPONENT_OCCURRENCE", compOccurence);
			}
			if (StringUtils.isNotEmpty(compItemId) && StringUtils.equalsIgnoreCase(compLotFlag, "Y"))
			{
				resultMap.put("COMPONENT_LOT_NO", compLotNo);
			}

			resultMap.put("CONCATED_UNIT", concatedSample);
			resultMap.put("SECURITY_GROUP", null);
			result.add(resultMap);
		}
		// With no units a single placeholder row is returned, so the result is never empty. Its
		// keys use COMP_ names rather than the COMPONENT_ names used for real rows.
		if (result.isEmpty())
		{
			Map resultMap = new ListOrderedMap();

			resultMap.put("CONCATED_UNIT", "");
			resultMap.put("SERIAL_NO", "");
			resultMap.put("SAMPLE_NO", null);
			resultMap.put("OCCURRENCE", null);
			resultMap.put("COMP_SERIAL_NO", "");
			resultMap.put("COMP_SAMPLE_NO", "");
			resultMap.put("COMP_OCCURRENCE", null);
			resultMap.put("COMP_LOT_NO", "");
			resultMap.put("SECURITY_GROUP", null);
			result.add(resultMap);
		}
		return result;
	}

	public Map selectTemplateFileForUnit(String inspOrderId, String inspStepId, Number inspItemSequenceNumber, String itemId,
			String compItemId, String inspectionItemId, Number inspectionItemCount, String concatedUnitList, String calledFrom)
	{
		Map resultMap = new HashMap();
		Number templateFileCount = NumberUtils.INTEGER_ZERO;
		String slotIds = "";
		String templateFileId = "";
		String templateFileIdList = "";
		String concatedUnits = "";

		if (StringUtils.isNotEmpty(concatedUnitList))
		{
			// quoted list of units; embedded quotes are doubled so they stay inside the literals
			concatedUnits = "'" + concatedUnitList.replace("'", "''").replaceAll(";", "','") + "'";
		}

		List localTemplateFiles = new ArrayList();
		List inspectionItemTemplateFiles = inspDataCollectionDao.selectInspStepInspItemTemplateFilesForUnits(
				inspOrderId, inspStepId, inspItemSequenceNumber, itemId, compItemId, inspectionItemId, inspectionItemCount,
				concatedUnits, calledFrom);

		Iterator inspectionItemTemplateFileIter = inspectionItemTemplateFiles.iterator();
		while (inspectionItemTemplateFileIter.hasNext())
		{
			String localTemplateFileId = "";
			Map InspectionItemTemplateFileInfo = (Map) inspectionItemTemplateFileIter.next();

			// The first row's default TEMPLATE_FILE_ID is the fallback when no unit has a
			// collected value.
			if (StringUtils.isEmpty(templateFileId))
			{
				templateFileId = (String) InspectionItemTemplateFileInfo.get("TEMPLATE_FILE_ID");
			}

			localTemplateFileId = (String) InspectionItemTemplateFileInfo.get("CDC_VALUE");

			//Skip logic
			if (StringUtils.equalsIgnoreCase(localTemplateFileId, "Skip"))
			{
				localTemplateFileId = "";
			}

			// Distinct collected values only, in first-seen order; "Skip" and empty values do not
			// count toward TEMPLATE_FILE_COUNT.
			if (StringUtils.isNotEmpty(localTemplateFileId) && !localTemplateFiles.contains(localTemplateFileId))
			{
				localTemplateFiles.add(localTemplateFileId);
				if (StringUtils.isEmpty(templateFileIdList))
				{
					templateFileIdList = localTemplateFileId + ";";
				}
				else
				{
					templateFileIdList = templateFileIdList + localTemplateFileId + ";";
				}
			}

			// SLOT_ID is appended for every row, duplicates included; a null slot becomes the text
			// "null".
			if (StringUtils.isEmpty(slotIds))
			{
				slotIds = (String) InspectionItemTemplateFileInfo.get("SLOT_ID") + ";";
			}
			else
			{
				slotIds = slotIds + (String) InspectionItemTemplateFileInfo.get("SLOT_ID") + ";";
			}
		}

		templateFileIdList = StringUtils.removeEnd(templateFileIdList, ";");
		slotIds = StringUtils.removeEnd(slotIds, ";");

		templateFileCount = localTemplateFiles.size();

		// One distinct collected file becomes OBJECT_ID; several give an empty OBJECT_ID, so the
		// caller must choose from TEMPLATE_FILE_IDS; none keeps the default id.
		if (templateFileCount.intValue() == 1)
		{
			templateFileId = (String) localTemplateFiles.get(0);
		}
		else if (templateFileCount.intValue() > 1)
		{
			templateFileId = "";
		}

		// With no rows every field is empty, and CONCATED_UNIT echoes the caller's unquoted list
		// only when rows exist.
		if (!inspectionItemTemplateFiles.isEmpty())
		{
			resultMap.put("SLOT_ID", slotIds);
			resultMap.put("CONCATED_UNIT", concatedUnitList);
			resultMap.put("OBJECT_ID", templateFileId);
			resultMap.put("TEMPLATE_FILE_IDS", templateFileIdList);
			resultMap.put("TEMPLATE_FILE_COUNT", templateFileCount.intValue());
		}
		else
		{
			resultMap.put("SLOT_ID", "");
			resultMap.put("CONCATED_UNIT", "");
			resultMap.put("OBJECT_ID", "");
			resultMap.put("TEMPLATE_FILE_IDS", "");
			resultMap.put("TEMPLATE_FILE_COUNT", NumberUtils.INTEGER_ZERO);
		}
		resultMap.put("SECURITY_GROUP", null);
		return resultMap;
	}

	public List getTemplatefileValueLookup(String inspOrderId, String inspStepId, Number inspItemSequenceNumber,
			String itemId, String compItemId, String inspectionItemId, Number inspectionItemCount, String concatedUnit,
			String calledFrom)
	{

		Map templateFileDataCollectionInfo = null;
		String dcValue;
		String unitNo;
		List cdcList = inspDataCollectionDao.selectInspectionStepInspectionItemsUnits(inspOrderId, inspStepId,
				inspItemSequenceNumber, itemId, compItemId, inspectionItemId, inspectionItemCount, "COPY", null);
		// Units named here are excluded from the lookup; concatedUnit must not be null or split
		// throws. Matching is exact and case-sensitive through List.contains.
		ArrayList concatedUnitList = new ArrayList(Arrays.asList(concatedUnit.split(";")));

		for (int index = 0; index < cdcList.size(); index++)
		{
			templateFileDataCollectionInfo = (Map) cdcList.get(index);
			dcValue = (String) templateFileDataCollectionInfo.get("CDC_VALUE");
			unitNo = (String) templateFileDataCollectionInfo.get("CONCATED_UNIT");

			// Each kept row is mutated in place: CDC_VALUE is exposed as OBJECT_ID and
			// CONCATED_UNIT is renamed to CONCATED_UNIT_DISPLAY.
			if (!concatedUnitList.contains(unitNo))
			{
				templateFileDataCollectionInfo.put("OBJECT_ID", dcValue);
				templateFileDataCollectionInfo.put("CONCATED_UNIT_DISPLAY", unitNo);
				templateFileDataCollectionInfo.remove("CONCATED_UNIT");
			}
			else
			{
				// Removing shifts the next row into this index, so index is stepped back to avoid
				// skipping it; rows whose unit is in the excluded list are dropped from the
				// returned list.
				cdcList.remove(index);
				index--;
			}
		}

		//define empty map in case that the cdcList is empty
		if (cdcList.isEmpty())
		{
			Map resultMap = new HashMap();
			resultMap.put("CONCATED_UNIT_DISPLAY", "");
			resultMap.put("OBJECT_ID", "");
			resultMap.put("SECURITY_GROUP", null);
			cdcList.add(resultMap);
		}

		return cdcList;
	}

	public void copyTemplateFilePre(String inspOrderId, String inspStepId, Number inspItemSequenceNumber, String itemId,
			String compItemId, String inspectionItemId, Number inspectionItemCount, String concatedUnit, String calledFrom)
	{

		List maps = this.getTemplatefileValueLookup(inspOrderId, inspStepId, inspItemSequenceNumber, itemId, compItemId,
				inspectionItemId, inspectionItemCount, concatedUnit, calledFrom);
		// Safe to take element 0 because getTemplatefileValueLookup never returns an empty list.
		// Only the first remaining unit decides whether the copy dialog opens or the error is
		// raised.
		Map collectedTemplateFileMap = (Map) maps.get(0);

		// A null OBJECT_ID (CDC_VALUE was null) is treated like a value, since
		// equalsIgnoreCase(null, "") is false, so the dialog is shown.
		if (!StringUtils.equalsIgnoreCase((String) collectedTemplateFileMap.get("OBJECT_ID"), ""))
		{
			event.showUdv("MFI_C294364C8C944AA4AE6D44364C57678C", "Update", null, null, "");
		}
		else
		{
			message.raiseError("MFI_187877CC59CD35FAE0440003BA560E35");
		}
	}

	/**
	 * Checks whether any value in the row matches the given value, ignoring case.
	 */
	private boolean isResultOK(Map row, String charDcValue)
	{
		Set keySet = row.keySet();

		for (Iterator it = keySet.iterator(); it.hasNext();)
		{
			String key = (String) it.next();
			String value = "";
			if (StringUtils.isNotEmpty(key))
			{
				if (row.get(key) != null)
				{
					value = row.get(key).toString();
				}
			}

			if (StringUtils.equalsIgnoreCase(charDcValue, value))
			{
				return true;
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionOrderDataCollection#getClientType()
	 */
	@Override
	public String getClientType()
	{
		// Read from the current user's context locale parameters on every call; nothing is cached.
		String clientType = ContextUtil.getUser().getContext().getUserLocaleParam("@ClientType");
		return clientType;
	}

	/**
	 * Check Manufacturing QA can not run with Item Lot Number = TEMP
	 * @param inspectionOrderId
	 */
	protected void validateInspectionOrderLotNumberForMFGIO(String inspectionOrderId)
	{
		// Get Inspection Order Information
		Map inspectionOrderInfo = inspDataCollectionDao.selectInspectionOrderInfo(inspectionOrderId);
		String inspectionType = (String) inspectionOrderInfo.get("INSPECTION_TYPE");
		String itemId = (String) inspectionOrderInfo.get("ITEM_ID");
		String lotFlag = (String) inspectionOrderInfo.get("LOT_FLAG");

		// Both comparisons ignore case; other inspection types, or orders without lot control,
		// skip the lot lookup entirely.
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")
				&& StringUtils.equalsIgnoreCase(lotFlag, "Y"))
		{
			// Get Inspection Order Lot Information
			Map lotInformation = inspectionOrderUnitDao.selectInspectionOrderLotInformation(inspectionOrderId, itemId);
			String lotNo = (String) lotInformation.get("LOT_NO");
			// The lot number "TEMP" is rejected in any letter case.
			if (StringUtils.equalsIgnoreCase(lotNo, "TEMP"))
			{
				message.raiseError("MFI_FCE68B1E19904251972593A689E04B81");
			}
		}
	}

	public void setInspDataCollectionDao(IInspectionOrderDataCollectionDao inspDataCollectionDao)
	{
		this.inspDataCollectionDao = inspDataCollectionDao;
	}

	public void setCertification(ICertification certification)
	{
		this.certification = certification;
	}

	public void setEvent(IEvent event)
	{
		this.event = event;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setDateUtils(IDateUtils dateUtils)
	{
		this.dateUtils = dateUtils;
	}

	public void setInspectionOrderStep(IInspectionOrderStep inspectionOrderStep)
	{
		this.inspectionOrderStep = inspectionOrderStep;
	}

	public void setExpectedResultDao(IExpectedResultDao expectedResultDao)
	{
		this.expectedResultDao = expectedResultDao;
	}

	public void setInspectionOrderUnitDao(IInspectionOrderUnitDao inspectionOrderUnitDao)
	{
		this.inspectionOrderUnitDao = inspectionOrderUnitDao;
	}

	public void setDiscrepancyItem(IDiscrepancyItem discrepancyItem)
	{
		this.discrepancyItem = discrepancyItem;
	}

	public void setDispositionDao(IDispositionDao dispositionDao)
	{
		this.dispositionDao = dispositionDao;
	}

	public void setWrapUtils(IWrapUtils wrapUtils)
	{
		this.wrapUtils = wrapUtils;
	}

	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}

	public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator)
	{
		this.autoNumberGenerator = autoNumberGenerator;
	}

	public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold)
	{
		this.inspectionOrderHold = inspectionOrderHold;
	}

	public void setCa(ICa ca)
	{
		this.ca = ca;
	}

	public void setCaDao(ICaDao caDao)
	{
		this.caDao = caDao;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao)
	{
		this.discrepancyDao = discrepancyDao;
	}

	public void setInspectionOrderStepDao(IInspectionOrderStepDao inspectionOrderStepDao)
	{
		this.inspectionOrderStepDao = inspectionOrderStepDao;
	}

	public void setInspectionOrderHoldDao(IInspectionOrderHoldDao inspectionOrderHoldDao)
	{
		this.inspectionOrderHoldDao = inspectionOrderHoldDao;
	}

	public void setInspectionOrderNextTaskDao(IInspectionOrderNextTaskDao inspectionOrderNextTaskDao)
	{
		this.inspectionOrderNextTaskDao = inspectionOrderNextTaskDao;
	}

	public void setDiscrepancyComplete(IDiscrepancyComplete discrepancyComplete)
	{
		this.discrepancyComplete = discrepancyComplete;
	}
}
