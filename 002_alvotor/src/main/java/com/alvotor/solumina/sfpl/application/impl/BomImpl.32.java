package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

public class BomImpl implements IBom {

	private IBomDao bomDao = null;
	private IValidator validator = null;
	private IEvent event = null;
	
	/**
	 * Compares two BOMs line by line and returns one ordered map per line, holding a change
	 * indicator and the component ids, line ids and effectivity types for both sides. A blank from
	 * BOM returns an empty list.
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> compareBOM(String fromBOMId, String toBOMId) {

		List<Map<String, Object>> returnList = new ArrayList<Map<String, Object>>();
		Map<String, Object> returnMap = null;
		List<Map<String, Object>> bomDetailsList = new ArrayList<Map<String, Object>>();
		// A blank or whitespace-only target BOM still returns one placeholder row, with an empty
		// indicator and null for every other column, so the caller never gets an empty list for
		// this case.
		if ((toBOMId == null) || (StringUtils.isEmpty(toBOMId.trim()))) {
			returnMap = createBomCompareMap("", null, null, null, null, null, null, null, null, null, null, null, null);
			returnList.add(returnMap);
		} else if ((fromBOMId == null) || (StringUtils.isEmpty(fromBOMId.trim()))) {
			// Without a from BOM there is nothing to compare
		} else {
			// Each returned detail row produces exactly one output row, in DAO order, with two
			// existence lookups per row.
			bomDetailsList = bomDao.selectCompareBOMDetails(fromBOMId, toBOMId);
			String changeIndicator = "";
			String lineNo = null, partNo = null, refDes = null, stdPart = null, stdPartNo = null, partRev = null, title = null;
			String fromBOMCompId = null, toBOMCompId = null, fromBOMLineID = null, toBOMLineID = null, fromEffType = null, toEffType = null;
			boolean fromBOMDetailsExists = false, toBOMDetailsExists = false;
			for (ListIterator<Map<String, Object>> bomDetailsIterator = bomDetailsList.listIterator(); bomDetailsIterator.hasNext();) {
				Map<String, Object> bomInfoMap = bomDetailsIterator.next();
				lineNo = (String) bomInfoMap.get("LINE_NO");
				partNo = (String) bomInfoMap.get("PART_NO");
				refDes = (String) bomInfoMap.get("REF_DES");
				stdPart = (String) bomInfoMap.get("STD_ITEM_ID");
				stdPartNo=(String) bomInfoMap.get("STD_PART");
				partRev = (String) bomInfoMap.get("PART_CHG");
				title = (String) bomInfoMap.get("PART_TITLE");

				fromBOMDetailsExists = bomDao.isBOMDetailsExists(fromBOMId, lineNo,
						stdPart, partNo, partRev, title, refDes);
				toBOMDetailsExists = bomDao.isBOMDetailsExists(toBOMId, lineNo, stdPart, partNo, partRev,
						title, refDes);
				// Existence on each side decides the indicator. MINUS_MARK means the row is only
				// in the from BOM, PLUS_MARK means it is only in the to BOM, and rows in both are
				// checked further for CHECK_MARK or PENCIL_MARK.
				if ((fromBOMDetailsExists) && (!toBOMDetailsExists)) {
					changeIndicator = "MINUS_MARK";

					/*
					 * The line is only in the "From BOM" (removed): populate the BOM_COMP_ID
					 * and effectivity type for the "From BOM" and set the "To BOM" component id
					 * and effectivity type to null
					 */
					Map<String, Object> fromBOMLineIDMap = bomDao.selectBomLineId(lineNo, fromBOMId);
					fromBOMLineID = (String)fromBOMLineIDMap.get("BOM_LINE_ID");
					String itemID = (String) bomInfoMap.get("ITEM_ID");
					if (itemID != null)
					{
						List<Map<String,Object>> fromBOMCompIDList = bomDao.selectBomCompId(fromBOMId, fromBOMLineID, itemID, refDes);
						// Only the first matching component row is used. The list must hold at
						// least one row, or get(0) throws.
						fromBOMCompId = (String) fromBOMCompIDList.get(0).get(
								"BOM_COMP_ID");
						fromEffType = (String) fromBOMCompIDList.get(0).get(
								"EFFECTIVITY_TYPE");
						toBOMCompId = null;
						toEffType = null;
					}
				} else if ((!fromBOMDetailsExists) && (toBOMDetailsExists)) {
					changeIndicator = "PLUS_MARK";
					
					/*
					 * The line is only in the "To BOM" (added): populate the BOM_COMP_ID
					 * and effectivity type for the "To BOM" and set the "From BOM" component id
					 * and effectivity type to null
					 */
					Map<String, Object> toBOMLineIDMap = bomDao.selectBomLineId(lineNo, toBOMId);
					toBOMLineID = (String) toBOMLineIDMap.get("BOM_LINE_ID");
					String itemID = (String) bomInfoMap.get("ITEM_ID");
					if (itemID != null)
					{
						List<Map<String,Object>> toBOMCompIDList = bomDao.selectBomCompId(toBOMId, toBOMLineID, itemID, refDes);
						toBOMCompId = (String) toBOMCompIDList.get(0).get(
								"BOM_COMP_ID");
						toEffType = (String) toBOMCompIDList.get(0).get(
								"EFFECTIVITY_TYPE");
						fromBOMCompId = null;
						fromEffType = null;
					}
				} else if ((fromBOMDetailsExists) && (toBOMDetailsExists)) {
					Map<String, Object> fromBOMLineIDMap = bomDao.selectBomLineId(lineNo, fromBOMId);
					Map<String, Object> toBOMLineIDMap = bomDao.selectBomLineId(lineNo, toBOMId);
					fromBOMLineID = (String) fromBOMLineIDMap.get("BOM_LINE_ID");
					toBOMLineID = (String) toBOMLineIDMap.get("BOM_LINE_ID");
					Map<String, Object> fromBOMRevLineDtls = bomDao.selectBOMRevLineDetails(fromBOMId, fromBOMLineID);
					Map<String, Object> toBOMRevLineDtls = bomDao.selectBOMRevLineDetails(toBOMId, toBOMLineID);
					// The whole revision-line detail maps are compared with equals, so any
					// differing column makes the line PENCIL_MARK. A null from-side result also
					// falls through to PENCIL_MARK, even when the to side is null as well.
					if ((fromBOMRevLineDtls != null)&&
							(fromBOMRevLineDtls.equals(toBOMRevLineDtls))) {
						String itemID = (String) bomInfoMap.get("ITEM_ID");
						if (itemID != null)
						{
							List<Map<String,Object>> fromBOMCompIDList = bomDao.selectBomCompId(fromBOMId, fromBOMLineID, itemID, refDes);
							List<Map<String,Object>> toBOMCompIDList = bomDao.selectBomCompId(toBOMId, toBOMLineID, itemID, refDes);
							fromBOMCompId = (String) fromBOMCompIDList.get(0).get(
									"BOM_COMP_ID");
							fromEffType = (String) fromBOMCompIDList.get(0).get(
									"EFFECTIVITY_TYPE");
							toBOMCompId = (String) toBOMCompIDList.get(0).get(
									"BOM_COMP_ID");	
							toEffType = (String) toBOMCompIDList.get(0).get(
									"EFFECTIVITY_TYPE");
							Map<String, Object> fromBOMCompRefDtls = bomDao.selectBomCompRefDetails(fromBOMId,
									fromBOMCompId, fromBOMLineID, refDes);
							Map<String, Object> toBOMCompRefDtls = bomDao.selectBomCompRefDetails(toBOMId,
									toBOMCompId, toBOMLineID, refDes);
							if ((fromBOMCompRefDtls != null)&&
									(fromBOMCompRefDtls.equals(toBOMCompRefDtls))) {
								List<Map<String, Object>> fromBOMCompConfigDtls = bomDao.selectMBOMConfig(fromBOMId,
										fromBOMCompId);
								List<Map<String, Object>> toBOMCompConfigDtls = bomDao.selectMBOMConfig(toBOMId,
										toBOMCompId);
								// List equality is order-sensitive, so identical configuration
								// rows returned in a different order count as a change.
								if (fromBOMCompConfigDtls.equals(toBOMCompConfigDtls))
									changeIndicator = "CHECK_MARK";
								else
									changeIndicator = "PENCIL_MARK";
							}
							else
								changeIndicator = "PENCIL_MARK";
						}
						else
							changeIndicator = "CHECK_MARK";
					} else {
						changeIndicator = "PENCIL_MARK";
					}	
				}				
				returnMap = createBomCompareMap(changeIndicator, lineNo, partNo,
						refDes, stdPartNo, partRev, title, fromBOMCompId, 
						toBOMCompId, fromBOMLineID, toBOMLineID, fromEffType, toEffType);
				returnList.add(returnMap);
			}
		}
		// The tool is refreshed on every path, including the early blank-id returns.
		event.refreshTool();
		return returnList;
	}
	
	/**
	 * Builds one result row. Arguments may be null, and SECURITY_GROUP is always null.
	 */
	protected  Map createBomCompareMap(String changeInd, String lineNo,
			String partNo, String refDes, String stdPartNo, String partRev,
			String title, String fromBOMCompId, String toBOMCompId,
			String fromBOMLineId, String toBOMLineId, String fromEffType, String toEffType) {
		// ListOrderedMap keeps insertion order, so the order of the put calls below is the column
		// order the caller sees. Note that the part number key is spelled "Part_No", unlike the
		// upper-case input key.
		Map<String, Object> returnMap = new ListOrderedMap();
		returnMap.put("CHANGE_INDICATOR", changeInd);
		returnMap.put("LINE_NO", lineNo);		
		returnMap.put("STD_PART",stdPartNo);
		returnMap.put("Part_No", partNo);
		returnMap.put("PART_CHG", partRev);
		returnMap.put("TITLE", title);
		returnMap.put("REF_DES", refDes);
		returnMap.put("SECURITY_GROUP", null);

		returnMap.put("FROM_BOM_COMP_ID", fromBOMCompId);
		returnMap.put("TO_BOM_COMP_ID", toBOMCompId);
		returnMap.put("FROM_BOM_LINE_ID", fromBOMLineId);
		returnMap.put("TO_BOM_LINE_ID", toBOMLineId);

		returnMap.put("FROM_EFFECTIVITY_TYPE", fromEffType);
		returnMap.put("TO_EFFECTIVITY_TYPE", toEffType);
		return returnMap;
	}	

	/**
	 * Fills the target-side form parameters and launches the BOM tool in "Compare" mode against
	 * refBomId.
	 */
	public void compareBOMShow(String bomType, String bomSubtype,
			String partNo, String partChg, String bomRevisionLevel,
			String partStd, String partStdChg, String mbomId, String refBomId,
			String toBomId, String partType, String toolRevisonDateTime,
			String location) {
		// These five fields are checked before any parameter is built or the tool is refreshed.
		validator.checkMandatoryField("Part No", partNo, "MANDATORY_FIELD");
		validator.checkMandatoryField("Part Rev", partChg, "MANDATORY_FIELD");
		validator.checkMandatoryField("Bom Type", bomType, "MANDATORY_FIELD");
		validator.checkMandatoryField("Bom Subtype", bomSubtype, "MANDATORY_FIELD");
		validator.checkMandatoryField("Bom Rev", bomRevisionLevel, "MANDATORY_FIELD");
		Map<String, Object> formParams = new HashMap<String, Object>();
		formParams.put("BOM_TYPE", bomType);
		formParams.put("TO_PART_NO", partNo);
		formParams.put("TO_PART_CHG", partChg);
		formParams.put("TO_PART_TYPE", partType);
		// BOM_TYPE and TO_BOM_TYPE both carry bomType.
		formParams.put("TO_BOM_TYPE", bomType);
		formParams.put("TO_BOM_SUBTYPE", bomSubtype);
		formParams.put("TO_BOM_REV", bomRevisionLevel);
		// A null or empty location is sent as an empty string, never null.
		formParams.put("TO_LOCATION", StringUtils.isEmpty(location) ? ""
				: location);
		formParams.put("TO_BOM_ID", toBomId);
		formParams.put("TO_MBOM_REV_DATE", toolRevisonDateTime);
		event.refreshTool();
		event.launchBom(refBomId, partStd, formParams, null, false, "Compare");
	}

	/**
	 * Stores the view flags for the chosen compare tab in the user context, keyed by the target
	 * BOM id, then refreshes the data pages.
	 */
	public void invokeBomTransformationTab(String toBOMId, String stdPart,
			String fillGap, String bomComponents, String usablility, String compareTabName) {
		// The user context holds one map per BOM id. A missing entry starts as an empty map and is
		// written back below.
		Map<String,Object> userContext = (Map<String,Object>) SoluminaContextHolder.getUserContext().get(toBOMId);
		if (userContext == null) {
			userContext = new HashMap<String,Object>();
		}
		// An unrecognised tab name changes no view flags; only SHOW_AS_IMPORTED is updated.
		if (SoluminaUtils.stringEquals(compareTabName, "Component Detail")) {
			setDefaultFlagForComponentDetail(bomComponents, usablility,
					userContext);
		} else if (SoluminaUtils.stringEquals(compareTabName,
				"Component History")) {
			setDefaultFlagForComponentHistory(bomComponents, userContext);
		} else if (SoluminaUtils.stringEquals(compareTabName, "Tool Detail")) {
			setDefaultFlagForToolDetail(bomComponents, usablility, userContext);
		} else if (SoluminaUtils.stringEquals(compareTabName, "Tool History")) {
			setDefaultFlagForToolHistory(bomComponents, userContext);
		} else if (SoluminaUtils.stringEquals(compareTabName, "Document Detail")) {
			setDefaultFlagForDocumentDetail(bomComponents, usablility, userContext);
		}
		// SHOW_AS_IMPORTED is set for every tab, after the tab-specific flags.
		userContext.put("SHOW_AS_IMPORTED", fillGap);
		// The map is stored again so that a newly created map becomes visible to later lookups for
		// this BOM id.
		SoluminaContextHolder.getUserContext().set(toBOMId, userContext);
		event.refreshDataPages();
	}

	/**
	 * Sets the document view flag and the document differences flag. When given no map, it first
	 * seeds the other default views with "Y".
	 */
	protected void setDefaultFlagForDocumentDetail(String bomComponents,
			String usablility, Map userContext) {
		if(userContext == null){
			userContext = new HashMap<String,Object>();				
			userContext.put("DEFAULT_TRANS_VIEW_TOOL", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", "Y");
		}					
		userContext.put("DEFAULT_TRANS_VIEW_DOC", bomComponents);
		userContext.put("DIFFERENCES_VIEW_DOC", usablility);
	}

	/**
	 * Same pattern as the document tab, applied to the tool views.
	 */
	protected void setDefaultFlagForToolDetail(String bomComponents,
			String usablility, Map userContext) {
		if(userContext == null){
			userContext = new HashMap<String,Object>();				
			userContext.put("DEFAULT_TRANS_VIEW_DOC", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", "Y");
		}					
		userContext.put("DEFAULT_TRANS_VIEW_TOOL", bomComponents);
		userContext.put("DIFFERENCES_VIEW_TOOL", usablility);
	}

	/**
	 * History tabs set only the history flag; they have no differences flag.
	 */
	protected void setDefaultFlagForToolHistory(String bomComponents, Map userContext) {
		if(userContext == null){
			userContext = new HashMap<String,Object>();				
			userContext.put("DEFAULT_TRANS_VIEW_DOC", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", "Y");
		}					
		userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", bomComponents);
	}

	protected void setDefaultFlagForComponentHistory(String bomComponents, Map userContext) {
		if(userContext == null){
			userContext = new HashMap<String,Object>();				
			userContext.put("DEFAULT_TRANS_VIEW_TOOL", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_DOC", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", "Y");
		}					
		userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", bomComponents);
	}

	/**
	 * Same pattern as the document tab, applied to the part views.
	 */
	protected void setDefaultFlagForComponentDetail(String bomComponents,
			String usablility,
			Map userContext) {
		if(userContext == null){
			userContext = new HashMap<String,Object>();				
			userContext.put("DEFAULT_TRANS_VIEW_TOOL", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_DOC", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", "Y");
		}				
		userContext.put("DEFAULT_TRANS_VIEW_PART", bomComponents);
		userContext.put("DIFFERENCES_VIEW_PART", usablility);
	}
	/**
	 * Returns the view settings for a BOM as a one-element list. The first call for a BOM id
	 * stores defaults: every view "Y", every differences flag "N", and SHOW_AS_IMPORTED "N".
	 */
	public List getBomScopeVaribale(String bomId) {
		
		Map<String,Object> userContext = (Map<String,Object>) SoluminaContextHolder.getUserContext().get(bomId);
		if (userContext == null) {
			userContext = new HashMap<String,Object>();
			userContext.put("SHOW_AS_IMPORTED", "N");
			userContext.put("DEFAULT_TRANS_VIEW_PART", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_DOC", "Y");
			userContext.put("DIFFERENCES_VIEW_PART", "N");
			userContext.put("DIFFERENCES_VIEW_TOOL", "N");
			userContext.put("DIFFERENCES_VIEW_DOC", "N");
			userContext.put("DEFAULT_TRANS_VIEW_PART_HIST", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_TOOL_HIST", "Y");
			userContext.put("DEFAULT_TRANS_VIEW_BOM", "Y");
			// The defaults are saved in the context so that later tab changes update this same
			// map.
			SoluminaContextHolder.getUserContext().set(bomId, userContext);

		}
		List list = new ArrayList();
		list.add(userContext);
		return list;
	}

	public void launchInspOrder(String inspOrderId) {
		// Builds the Extinvoke command text. A null or empty id becomes an empty INSP_ORDER_ID
		// value. For example, id "42" gives
		// Extinvoke(InspOrderInstructions(INSP_ORDER_ID=42,@InvokeToolmode=ViewModes.VIEW,@InvokeTab=New)).
		String invokeCmd = new StringBuilder()
				.append("Extinvoke(InspOrderInstructions(INSP_ORDER_ID=")
				.append(StringUtils.defaultIfEmpty(inspOrderId, ""))
				.append(",@InvokeToolmode=").append("ViewModes.VIEW")
				.append(",@InvokeTab=New").append("))").toString();
		this.event.launchSqaTool(invokeCmd, "EVENT13");
	}

	/**
	 * Delegates to the twelve-argument overload with null as the last argument.
	 */
	public void updateBOMBuildPart(String mbomId,String revisionLevel,String revisionNumber,String revisionStatus,String bomType,String locationId,String mbomSubtype ,String oldPartNo,String oldPartChange,String newPartNo,String newPartChange){
		updateBOMBuildPart(mbomId,
				revisionLevel,
				revisionNumber,
		revisionStatus,
		bomType,
		locationId,
		mbomSubtype,
		oldPartNo,
		oldPartChange,
		newPartNo,
		newPartChange,
		null);
	}

}
