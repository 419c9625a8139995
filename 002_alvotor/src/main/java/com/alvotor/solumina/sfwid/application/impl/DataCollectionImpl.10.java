package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public abstract class DataCollectionImpl implements IDataCollection
{

	/**
	 * Message component.
	 */
	protected IMessage message = null;	
		
	protected IDataCollectionDao dataCollectionDao = null;
	
	private IOperationDao    operationDao = null;
	
	/**
	 * The Logger.
	 */
	protected final Log logger = LogFactory.getLog(DataCollectionImpl.class);

	private ISerialDao serialDao = null;
	
	private ICDCVariableDao cdcVariableDao = null;

	@Reference
	private IStep sfplStep = null;

	// get list of data collections.
	public List getMobileAvailableDataCollections(String orderId, Number operationKey, Number stepKey, String serialNumber)
	{
		String headerUnderscore = "HEADER_";
		String tagType = null;
		String textType = null;
		String relatedKey1 = null;
		String relatedKey2 = null;
		String stepNumber = null;
		ListIterator listTagType = null;
		Map<String, String> mapDatColInfo = null;
		List datColList = null;
		List tempList = null;
		ListIterator iterator = null;
		Map buyoffInfo = null;
		String buyoffType = null;
		String buyoffCert = null;

		List returnList = new ArrayList();
		datColList = dataCollectionDao.selectMobileAvailableDataCollections(orderId, operationKey, stepKey, serialNumber);

		listTagType = datColList.listIterator();
		while (listTagType.hasNext())
		{
			// values are reset for every row
			String blockType = null;
			String firstInfo = null;
			String secondInfo = null;
			Number quantity = null;
			String buyoffTitle = null;
			String dataCollectionUOM = null;
			String dataCollectionType = null;
			String dataCollectionFormat = null;
			String collectSerial = null;
			String collectLot = null;
			String collectExpDate = null;
			String collectSpool = null;
			String collectOptDC1 = null;
			String collectOptDC2 = null;
			String collectOptDC3 = null;
			String collectOptDC4 = null;

			Map map = (Map) listTagType.next();
			stepNumber = (String)map.get("STEP_NO");
			tagType = (String) map.get("TAG_TYPE");
			textType = (String) map.get("TEXT_TYPE");
			relatedKey1 = (String) map.get("RELATED_KEY1");
			relatedKey2 = (String) map.get("RELATED_KEY2");
			// A row without a step number is a header when its TEXT_TYPE starts with "HEADER_" and
			// a footer otherwise; TEXT_TYPE must be non-null here or startsWith throws.
			if(stepNumber == null && textType.startsWith(headerUnderscore))
				blockType = "HEADER";
			else if(stepNumber == null && !textType.startsWith(headerUnderscore))
				blockType = "FOOTER";
			else
			{	
			  // Gives e.g. "STEP 10" for step number "10".
			  blockType = StringUtils.upperCase("Step") + " " + stepNumber; 
			}

			// TAG_TYPE is matched without regard to case, and a DATCOL row is then renamed to
			// DATCOLLIST, DATCOLDATE or DATCOLEDIT so the client can pick the input kind.
			if (StringUtils.equalsIgnoreCase(tagType,"DATCOL"))
			{
				mapDatColInfo = operationDao.selectOperationDataCollectionInformation(orderId, operationKey, stepKey, relatedKey1);
				String datColUOM = mapDatColInfo.get("DAT_COL_UOM");
				String datColType = mapDatColInfo.get("DAT_COL_TYPE");
				String datColTitle = mapDatColInfo.get("DAT_COL_TITLE");
				String selectableDCFlag = mapDatColInfo.get("SELECTABLE_DC_FLAG");
				String format = mapDatColInfo.get("FORMAT");

				// The selectable flag wins over the format, so a selectable date column is still
				// DATCOLLIST.
				if (StringUtils.equalsIgnoreCase(selectableDCFlag,"Y"))
				{
					tagType = "DATCOLLIST";
				}
				else if (StringUtils.upperCase(format).startsWith("DATE"))
				{
					tagType = "DATCOLDATE";
				}
				else
				{
					tagType = "DATCOLEDIT";
				}
				dataCollectionUOM = datColUOM;
				dataCollectionType = datColType;
				dataCollectionFormat = format;
				firstInfo = datColType;
				secondInfo = datColTitle;
			} 
			else if (StringUtils.equalsIgnoreCase(tagType,"TOOL"))
			{
				Map toolInfo = operationDao.selectOperationToolInformation(orderId, operationKey, stepKey, relatedKey1);
				Number toolQty = (Number) toolInfo.get("QTY");
				String serialFlag = (String) toolInfo.get("SERIAL_FLAG");
				String expFlag = (String) toolInfo.get("EXP_FLAG");
				collectSerial = serialFlag;
				collectExpDate = expFlag;
				firstInfo = relatedKey1;
				secondInfo = relatedKey2;
				quantity = toolQty;
			}
			else if (StringUtils.equalsIgnoreCase(tagType,"PART"))
			{

				Map plannedItemInfo = dataCollectionDao.selectPlannedItemQuantity(orderId, operationKey, stepKey, relatedKey1);
				String partNumber = (String) plannedItemInfo.get("PART_NO");
				String partChange = (String) plannedItemInfo.get("PART_CHG");
				String serialFlag = (String) plannedItemInfo.get("SERIAL_FLAG");
				String lotFlag = (String) plannedItemInfo.get("LOT_FLAG");
				String expFlag = (String) plannedItemInfo.get("EXP_FLAG");
				String spoolFlag = (String) plannedItemInfo.get("SPOOL_FLAG");
				String optDC1Flag = (String) plannedItemInfo.get("OPT_DC1_FLAG");
				String optDC2Flag = (String) plannedItemInfo.get("OPT_DC2_FLAG");
				String optDC3Flag = (String) plannedItemInfo.get("OPT_DC3_FLAG");
				String optDC4Flag = (String) plannedItemInfo.get("OPT_DC4_FLAG");
				Number partQty = (Number) plannedItemInfo.get("PLND_ITEM_QTY");
				collectSerial = serialFlag;
				collectLot = lotFlag;
				collectExpDate = expFlag;
				collectSpool = spoolFlag;
				collectOptDC1 = optDC1Flag;
				collectOptDC2 = optDC2Flag;
				collectOptDC3 = optDC3Flag;
				collectOptDC4 = optDC4Flag;
				firstInfo = partNumber;
				secondInfo = partChange;
				quantity = partQty;
			}
			else if (StringUtils.equalsIgnoreCase(tagType,StringUtils.upperCase("Buyoff")))
			{
				
				// Only the first buyoff row is used; with no rows FIRST_INFO, SECOND_INFO and
				// BUYOFF_TITLE stay as they were in the row.
				tempList = serialDao.selectBuyoffInfo(orderId, operationKey, stepKey, relatedKey1);
				iterator = tempList.listIterator();
				if(iterator.hasNext())
				{
				  buyoffInfo = (Map) iterator.next();
				  buyoffType = (String) buyoffInfo.get("BUYOFF_TYPE");
				  buyoffCert = (String) buyoffInfo.get("BUYOFF_CERT");
				  buyoffTitle = (String) buyoffInfo.get("BUYOFF_TITLE");				
				  map.put("BUYOFF_TITLE",buyoffTitle);
				  firstInfo = buyoffType;
				  secondInfo = buyoffCert;
				}

			}
			// Every row gets the same set of keys; fields that do not apply to its tag type are
			// written as null, because the per-row variables are reset at the top of the loop.
			map.put("TAG_TYPE", tagType);
			map.put("BLOCK_TYPE", blockType);
			map.put("FIRST_INFO", firstInfo);
			map.put("SECOND_INFO", secondInfo);
			map.put("QTY", quantity);
			map.put("DAT_COL_UOM",dataCollectionUOM);
			map.put("DAT_COL_TYPE", dataCollectionType);
			map.put("DAT_COL_TYPE_FORMAT", dataCollectionFormat);
			map.put("COLLECT_SERIAL",collectSerial);
			map.put("COLLECT_LOT", collectLot);
			map.put("COLLECT_EXP_DATE",collectExpDate);
			map.put("COLLECT_SPOOL", collectSpool);
			map.put("COLLECT_OPT_DC1", collectOptDC1);
			map.put("COLLECT_OPT_DC2", collectOptDC2);
			map.put("COLLECT_OPT_DC3",collectOptDC3);
			map.put("COLLECT_OPT_DC4", collectOptDC4);
			returnList.add(map);
		}
		return returnList;
	}
	
	/**
	 * Get Work Order Controls for a work order.
	 * 
	 * @param orderId
	 *            ID of the work order.
	 * @param serialNumber
	 *            the serial number.
	 * 
	 * @return Work Order Controls on the work order.
	 */
	
	public List getMobileUserWorkOrderControls(String orderId, String serialNumber)
	{
		return getMobileUserWorkOrderControls(orderId, serialNumber, null, null);
	}
	
	public List getMobileUserWorkOrderControls(String orderId, String serialNumber, String userId, String assignedWorkCenter)
	{
		List returnList = new ArrayList();
		List datColList = dataCollectionDao.selectMobileUserWorkOrderControls(orderId, serialNumber, userId, assignedWorkCenter);
		ListIterator datColIt = datColList.listIterator();
		
		while (datColIt.hasNext())
		{
			Map map = (Map) datColIt.next();
			Number operationKey = (Number) map.get("OPER_KEY");
			Number stepKey = (Number) map.get("STEP_KEY");
			String stepNumber = (String)map.get("STEP_NO");
			String textType = (String) map.get("TEXT_TYPE");
			String serialId = (String) map.get("SERIAL_ID");
			String lotId = (String) map.get("LOT_ID");
			String blockType = (String) map.get("BLOCK_TYPE");
			String operationNumber = (String) map.get("OPER_NO");
			String title = (String) map.get("TITLE");
			// The block label is rebuilt in mixed case, e.g. "HEADER SECTION" becomes "Header
			// Section" and any other block becomes "Step " plus the step number.
			if(StringUtils.equalsIgnoreCase(blockType,"HEADER SECTION"))
				blockType = "Header Section" ;
			else if(StringUtils.equalsIgnoreCase(blockType,"FOOTER SECTION"))
				blockType = "Footer Section";
			else
		 	  blockType = "Step " + stepNumber;
			
			StringBuffer columnViewed = new StringBuffer();
			// Gives e.g. "Oper 20 / Step 10 - Drill", with " - title" only when a title is
			// present.
			columnViewed.append("Oper ").append(operationNumber).append(" / ").append(blockType);
			if(StringUtils.isNotEmpty(title))
				columnViewed.append(" - ").append(title);

			map.put("COLUMN_VIEWED", columnViewed.toString());
			// now check to see if the data collection has really data or not.
			// Only if data collection is work-able then will it be included in the list.
			boolean workable = dataCollectionDao.selectMobileWorkOrderControlExists(orderId, 
					                                                                operationKey, 
					                                                                stepKey, 
					                                                                textType, 
					                                                                serialId, 
					                                                                lotId);
			// Rows without workable data are left out, so the count method below counts only
			// workable controls.
			if (workable)
		      returnList.add(map);
			
		}
		return returnList;
	}
	
	public List getMobileUserWorkOrderControlsCount(String orderId, String serialNumber)
	{
		return getMobileUserWorkOrderControlsCount(orderId, serialNumber, null, null);
	}
	
	public List getMobileUserWorkOrderControlsCount(String orderId, String serialNumber, String userId, String assignedWorkCenter)
	{
		List returnList = new ArrayList();
		List controlList = getMobileUserWorkOrderControls(orderId, serialNumber, userId, assignedWorkCenter);
		// The count is returned as a single-row list under OPER_COUNT, matching the list form of
		// the other queries.
		Number controlCount = Integer.valueOf(controlList.size());
		Map map = new HashMap ();
		map.put("OPER_COUNT", controlCount);
		returnList.add(map);
		return returnList;

	}

	/**
	 * return value for DAT_COL_INFO by concatenating multiple variables.
	 * 
	 * @param orderId
	 *            ID of the work order.
	 * @param operationKey
	 *            the operation key.
	 * @param stepKey
	 *            the step key.
	 * @param dataCollectionId
	 *            ID of the data collection.
	 * 
	 */
	public Map getDCSideNote(String orderId, Number operationKey, Number stepKey, String dataCollectionId)
	{
		Map returnMap= new HashMap ();
		Map row = dataCollectionDao.selectOrderDCSideNote(orderId, operationKey, stepKey, dataCollectionId);
		String dataCollectionTitle = (String) row.get("DAT_COL_TITLE");
		String dataCollectionType = (String) row.get("DAT_COL_TYPE");
		String dataCollectionUom = (String) row.get("DAT_COL_UOM");
		String lowerLimit = (String) row.get("LOWER_LIMIT");
		String upperLimit = (String) row.get("UPPER_LIMIT");
		String targetValue = (String) row.get("TARGET_VALUE");
		String uom = (String) row.get("DAT_COL_UOM");
		String certificate = (String) row.get("DAT_COL_CERT");
		String calculatedDcFlag = (String) row.get("CALC_DC_FLAG");
		String optionalFlag = (String) row.get("OPTIONAL_FLAG");
		String crossOrderFlag = (String) row.get("CROSS_ORDER_FLAG");
		String orientationFlag = (String) row.get("ORIENTATION_FLAG");
		// The UOM's format decides whether the limits and target are turned from the general date
		// form into the locale's form.
		String dcFormat = cdcVariableDao.selectUomFormat(dataCollectionUom);
		row.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(dcFormat,targetValue));		
	    row.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(dcFormat,lowerLimit));		
		row.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(dcFormat,upperLimit));
		
		// The step component may rewrite the limits and target in the row, so they are read back
		// from the map before the text is built.
		sfplStep.parseDataCollectionValue(row, upperLimit, lowerLimit, targetValue, null, null, dcFormat);
		upperLimit = (String)row.get("UPPER_LIMIT");	
		lowerLimit = (String)row.get("LOWER_LIMIT");
		targetValue = (String)row.get("TARGET_VALUE");
		
		StringBuffer returnString = new StringBuffer();
		returnString.append("Information for Parametric Data Collection: ").
		 append(StringUtils.defaultIfEmpty(dataCollectionTitle, "")).append("\n").
		 append("Data Collection Type : ").append(StringUtils.defaultIfEmpty(dataCollectionType, "")).append("\n").
		 append("UOM          : ").append(StringUtils.defaultIfEmpty(uom, "")).append("\n").
		 append("LSL          : ").append(StringUtils.defaultIfEmpty(lowerLimit, "")).append("\n").
		 append("Target Value : ").append(StringUtils.defaultIfEmpty(targetValue, "")).append("\n").
		 append("USL          : ").append(StringUtils.defaultIfEmpty(upperLimit, "")).append("\n").
		 append("Required Cert: ").append(StringUtils.defaultIfEmpty(certificate, "")).append("\n").
		 append("Calculated?  : ").append(StringUtils.defaultIfEmpty(calculatedDcFlag, "")).append("\n").
		 append("Optional?    : ").append(StringUtils.defaultIfEmpty(optionalFlag, "")).append("\n").
		 append("Cross Order? : ").append(StringUtils.defaultIfEmpty(crossOrderFlag, "")).append("\n").
		 append("Orientation  : ");
		 // Any orientation flag other than "U", including null, is shown as data collection
		 // centric.
		 if (StringUtils.equalsIgnoreCase(orientationFlag,"U"))
		 {
		   returnString.append("Unit Centric");
		 }
		 else
		 {
		   returnString.append("Data Collection Centric");
		 }	
		 returnMap.put("DAT_COL_INFO",returnString.toString());
		 return returnMap;
	}
	
	/**
	 * return value for DC Selectable Value for given data collection type.
	 * 
	 * @param datColType
	 *            the data collection type.
	 * 
	 */
	public List selectOrderDCSelectableValue(String datColType)
	{
		return selectOrderDCSelectableValue(datColType,null,null);
	}	
	
	public List selectOrderDCSelectableValue(String datColType, String datColUom, String resultId)
	{
		List returnList = new ArrayList();
		returnList = dataCollectionDao.selectOrderDCSelectableValue( datColType, datColUom);
		Iterator i = returnList.iterator();
		while(i.hasNext())
		{
			Map<String,String> map = (Map<String,String>) i.next();
			String dcValue = (String) map.get("DCVALUE");
			String dcFormat = (String) map.get("FORMAT");
			// FORMAT is dropped from each row so that only the value columns reach the caller; the
			// format is still used to convert DCVALUE below.
			map.remove("FORMAT");
			// Rewrites DCVALUE in place in the row map; the returned string is not used further
			// here.
			dcValue = parseDcValueToClientFormatForDateAndNumeric(map, dcValue, dcFormat,"DCVALUE");
		}
		// Must run before returnEmptyList, otherwise the placeholder row would make the list
		// non-empty and the result-id lookup would never run.
		selectDCValueByResultIdIfResultListEmpty(resultId, returnList);
		returnEmptyList(returnList);
		return returnList;
	}	

	/**
	 * Parse the data collection value to the client format if format is date/numeric
	 * @param map
	 * @param dcValue
	 * @param dcFormat
	 * @param dcValueKey
	 * @return
	 */
	@Override
	public String parseDcValueToClientFormatForDateAndNumeric(Map map, String dcValue, String dcFormat, String dcValueKey) {
		// The date conversion is applied first, whatever the format; the numeric conversion then
		// follows only for numeric formats.
		dcValue = parseDateTypeDCValueToClientDateFormat(map, dcValue, dcFormat, dcValueKey);
		if(isFormatNumericType(dcFormat)){
			dcValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(dcValue);
			// The numeric result is always stored under "DCVALUE", not under dcValueKey, while the
			// date step above writes under dcValueKey.
			map.put("DCVALUE", dcValue);
		}
		return dcValue;
	}

	/**
	 * Add an empty row if the input list is empty
	 * @param returnList
	 */
	protected void returnEmptyList(List returnList) {
		// Callers always get at least one row; an empty list becomes a single row with null
		// DCVALUE and VALID_RESULT. Order matters: this runs after the result-id lookup, so the
		// placeholder is only added when that lookup also found nothing.
		if(returnList.size() == 0)
		{
			Map emptyList = new  ListOrderedMap();
			emptyList.put("DCVALUE", null);
			emptyList.put("VALID_RESULT", null);
			returnList.add(emptyList);
		
		}
	}

	/**
	 *If result list is empty then check whether the result is defined using sql id
	 * @param resultId
	 * @param returnList
	 */
	protected void selectDCValueByResultIdIfResultListEmpty(String resultId, List returnList) {
		if (returnList.size() == 0 && !StringUtils.isEmpty(resultId)) {
			//if query not return any result
			//check if result defined using SQL ID
			String sqlIdText = dataCollectionDao.selectSqlTextWithResultId(resultId);
			List sqlIdResultList = dataCollectionDao.selectSqlResult(sqlIdText);
			Iterator sqlIdResultItr = sqlIdResultList.iterator();
			while(sqlIdResultItr.hasNext()){
				Map row = (Map) sqlIdResultItr.next();
				// Takes the column name from the key set's string form, e.g. "[VAL]" gives "VAL",
				// so each result row is expected to hold one column; a null cell in that column
				// makes toString() throw.
				Object result = row.keySet();
				String result1 = row.get(StringUtils.remove(StringUtils.remove(result.toString(),"["),"]")).toString();
				Map row1 = new  ListOrderedMap();
				row1.put("DCVALUE", result1);
				returnList.add(row1);
			}
		}
	}
	/**
	 * Set the DCvalue based on the data collection format
	 * @param map
	 * @param dcValue
	 * @param dcFormat
	 * @param dcValueKey
	 * @return
	 */
	protected String parseDateTypeDCValueToClientDateFormat(Map map, String dcValue, String dcFormat, String dcValueKey) {
		dcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(dcFormat, dcValue);
		map.put(dcValueKey, dcValue);
		return dcValue;
	}
	
	public List selectDatColSelectableValue(String stdDatColId,String format, String whereClause)
	{		
		List returnList = new ArrayList();
		List list = dataCollectionDao.selectDatColTypeSelectableValues(stdDatColId, whereClause);
		ListIterator i = list.listIterator();
		String dcValue = null;
		String validResultFlag = null;
		Number displayLineNo = null;

		while (i.hasNext())
		{
			// This new map is replaced by the query row on the next line; the query row itself is
			// changed and returned.
			Map map = new ListOrderedMap();
			map = (Map<String, String>) i.next();
			dcValue = (String) map.get("DC_VALUE");
			validResultFlag = (String) map.get("VALID_RESULT_FLAG");
			displayLineNo = (Number) map.get("DISPLAY_LINE_NO");
			dcValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, dcValue);
			// Date formats are converted first, then numeric formats ("Day", "Integer", "Month",
			// "Numeric") go to the locale number form.
			if(isFormatNumericType(format)){
				dcValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(dcValue);
			}			
			
			map.put("DC_VALUE", dcValue);
			// OLD_DC_VALUE and OLD_DISPLAY_LINE_NO start equal to the current values, so later
			// edits can be compared with what was loaded.
			map.put("OLD_DC_VALUE",dcValue);	
			map.put("OLD_DISPLAY_LINE_NO",displayLineNo);	
			returnList.add(map);

		}

		// With no rows, a single all-null row with the full column set is returned so the caller
		// still sees the columns.
		if (list.size() == 0 || list == null)
		{
			Map emptyMap = new ResultSetMetaDataHashMap ();
			emptyMap.put("STD_DATCOL_ID", null);
			emptyMap.put("DC_VALUE", null);
			emptyMap.put("OLD_DC_VALUE", null);
			emptyMap.put("DC_DESC", null);
			emptyMap.put("DISPLAY_LINE_NO",null);
			emptyMap.put("OLD_DISPLAY_LINE_NO", null);
			emptyMap.put("VALID_RESULT", null);
			emptyMap.put("OBSOLETE_RECORD_FLAG", null);
			emptyMap.put("UPDT_USERID", null);
			emptyMap.put("TIME_STAMP", null);
			emptyMap.put("LAST_ACTION", null);
			returnList.add(emptyMap);
		}
		return returnList;
	}
	
	/**
	 * Check if data collection format is numeric type.
	 * @param format of data collection.
	 * @return true if numeric type else false.
	 */
	@Override
	public boolean isFormatNumericType(String format){
		// The comparison ignores case, and a null format gives false.
		return (StringUtils.equalsIgnoreCase(format, "Day")|| StringUtils.equalsIgnoreCase(format, "Integer")|| StringUtils
				.equalsIgnoreCase(format, "Month") || StringUtils.equalsIgnoreCase(format, "Numeric")?true:false);	
	}
	
	/**
	 * right pad zero as per precision in uom for display
	 * @param datColValue the input dc value string
	 * @param decimalDigits as per data collection precision       
	 * @return String which is padded in right
	 */
	@Override
	public String rightPadZeroAsPerUOMPrecision(String datColValue, Number decimalDigits){
		
		// A null precision is treated as zero digits.
		if (decimalDigits==null)
		  decimalDigits = 0;
		
	    // An empty or null value is returned as is.
	    if ( StringUtils.isNotEmpty(datColValue))
	    {	
	      // Example: "5" with 2 digits gives "5.00"; "5.1" with 2 digits gives "5.10"; "5.123"
	      // with 2 digits stays "5.123", because rightPad never shortens. With zero digits "5"
	      // becomes "5.".
	      int index = datColValue.indexOf(".");
	      if (index==-1)
	      {
	    	// Decimal point is not there. So add the decimal point
	    	datColValue = datColValue + ".";
	    	// Add required number of zero's as per precision to the numeric part.
	    	for(int i=1; i<=decimalDigits.intValue();i++)	    		
	    		datColValue = datColValue + "0";
	      }
	      else
		    datColValue = StringUtils.rightPad(datColValue, index+decimalDigits.intValue()+1, "0");
	    }

		return datColValue;
	}	
	
	public void insertDataCollectionTool(String stdDatColId, String toolNo, String toolChange, 
			String serialFlag, String expFlag, Number toolQty, String toolNotes)
	{
		if(toolQty != null)
		{
			// A tool quantity below 1 raises an error before the insert; a null quantity is let
			// through.
			if(toolQty.doubleValue() < 1)
				message.raiseError("MFI_BF6E9B2DC6994DBAAC4D28690D6B6D5F");
		}		
		try{
			dataCollectionDao.insertDataCollectionTool(
					stdDatColId, toolNo, toolChange, serialFlag, expFlag, toolQty, toolNotes);	
		}catch(DataIntegrityViolationException exception){
			logger.debug(exception.getMessage(), exception); 
			message.raiseError("MFI_1754B42BC7A34A6A88C1024C26D83DC3");			
		} 
	}
}
