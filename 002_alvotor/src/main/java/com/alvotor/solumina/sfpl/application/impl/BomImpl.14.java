package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import java.util.Date;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomImpl implements IBom{

	private IBomDao bomDao = null;
    private IMessage message = null;
    private IValidator validator = null;
    private IItemDao itemDao = null;

    private DataFieldMaxValueIncrementer soluminaSequence = null;

    protected Log logger = LogFactory.getLog(BomImpl.class);
    
    @Reference
    private ILocDeptCentrDao locDeptCentrDao;

    public void insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, 
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,  Number ucfMbomNum1, Number ucfMbomNum2, 
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2, 
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2, 
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom, 
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String lineNo, String calledFrom) {

    	// This overload takes no 255 or 4000 length text fields and passes null for all five of
    	// them. It returns nothing, discarding the new component id.
    	insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, 
    			parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber, quantity, 
    			dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, 
    			ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, 
    			ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, null, 
    			null, null, null, null, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, 
    			ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, 
    			ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType, effectivityFrom, 
    			effectivityThru, effectivityFromDate, effectivityThruDate, lineNo, calledFrom);
	}
    
    public void insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2,
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2,
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String lineNo, String calledFrom) {

    	// The extended fields from serialFlag through bomLineId are passed as null. The unit of
    	// measure defaults to "EA", so the mandatory UOM check passes.
    	insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, 
    			parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber, quantity, 
    			dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, 
    			ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, 
    			ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, 
    			ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, 
    			ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3,
    			ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, 
    			effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, 
    			lineNo, calledFrom, null, null, null, null, null, null, null, null, null, null, null, null, null, 
    			null, null, "EA");
	}
    
	@Override
	public String insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2,
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2,
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String lineNo, String calledFrom,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag, String bomLineNumber, String phantomKit,
			String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag, String program,
			String project, String workLocation, String bomId, String bomLineId,String uom) {
		
		// This overload takes no alternate group, so altGroup is passed as null.
		return insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, 
				parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber, quantity, 
				dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, 
				ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, 
				ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, 
				ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, 
				ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3,
				ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, 
				effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, 
				lineNo, calledFrom,serialFlag,lotFlag,expFlag,spoolFlag,bomLineNumber,phantomKit,
				optDc1Flag,optDc2Flag,optDc3Flag,optDc4Flag,program,project,workLocation,bomId,bomLineId,uom, null);
		
	}

	@Override
	public String insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2,
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2,
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,  Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String lineNo, String calledFrom,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag, String bomLineNumber, String phantomKit,
			String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag, String program,
			String project, String workLocation, String bomId, String bomLineId,String uom,String altGroup) {
		
		// This overload takes no component id, so null is passed and a new id is drawn from the
		// sequence.
		return insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, 
				parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber, quantity, 
				dataSource, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, 
				ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, 
				ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, 
				ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, 
				ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3,
				ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, 
				effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, 
				lineNo, calledFrom,serialFlag,lotFlag,expFlag,spoolFlag,bomLineNumber,phantomKit,
				optDc1Flag,optDc2Flag,optDc3Flag,optDc4Flag,program,project,workLocation,bomId,bomLineId,uom,altGroup,null);
		
	}

	@Override
	public String insertMBomWithEffectivity(String parentItemId, String partNumber, String partChange,
			String manufacturingBomChange, String parentManufacturingBomChange, String parentBomNumber,
			String bomNumber, String findNumber, Number quantity, String dataSource, String itemNotes, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2,
			Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2,
			String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,  Date ucfMbomDate1, Date ucfMbomDate2,
			Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String lineNo, String calledFrom,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag, String bomLineNumber, String phantomKit,
			String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag, String program,
			String project, String workLocation, String bomId, String bomLineId,String uom,String altGroup,String bomComponentId) {
		
		if(StringUtils.isEmpty(bomLineId)) {
			
			// A missing line id is filled from the BOM's "N/A" line, which is created if absent,
			// so every component row gets a line before the insert.
			bomLineId = getBomLineId(partNumber, bomId, bomLineId);
		}
		
		// Only PLIST revisions reject a part already present as a component; other BOM types allow
		// the same part on several rows.
		if(StringUtils.equalsIgnoreCase(bomDao.selectMBomRevisionBomType(bomId), "PLIST")) {
			
			raiseErrorIfComponentPartExists(partNumber, partChange, bomId);
		}

		String userName = ContextUtil.getUsername();
		String itemId;
		// The privilege is checked before any field validation, so a user without MBOM_UPDATE gets
		// that error first.
		validator.checkUserPrivilege("MBOM_UPDATE");
		validator.checkMandatoryField("Part No", partNumber, "MFI_53568");
		validator.checkMandatoryField("UOM", uom, "MFI_53568");
		String obsoleteFlag = "";
		String bomProgram = "";
		String bomPhantomFlag = "";
		String locationId = "";
		String bomSubtype = "";		
		String bomType = "";
		
		// The part change must be defaulted before the item lookup, because items with no change
		// are looked up under "N/A".
		partChange = getPartChangeIfItIsEmpty(partChange);
		itemId = itemDao.selectItemId(partNumber, partChange);
		
		if(StringUtils.isEmpty(itemId)){
			
			message.raiseError("MFI_54773");
		}
		
		raiseErrorIfEffectivityNotOkWithPhantomFlag(parentItemId, effectivityType);
		
		try {
			
			Map<String, Object> bomInformationMap = bomDao.selectMbomRevisionInformation(parentItemId, bomId);
			bomType = (String) bomInformationMap.get("BOM_TYPE");
			bomSubtype = (String) bomInformationMap.get("BOM_SUBTYPE");
			locationId = (String) bomInformationMap.get("LOCATION_ID");
			obsoleteFlag = (String) bomInformationMap.get("OBSOLETE_RECORD_FLAG");
			bomPhantomFlag = (String) bomInformationMap.get("PHANTOM_KIT_FLAG");
			bomProgram = (String) bomInformationMap.get("PROGRAM");
		}catch(EmptyResultDataAccessException erdae) {
			
			logger.debug(erdae.getMessage(), erdae);
			message.raiseError("MFI_50100",partNumber);
		}
		
		// The revision's phantom kit flag is read in the try block above, so this check needs that
		// lookup to have succeeded.
		checkCompEffIsOkWithBomPhantomFlag(effectivityType, bomPhantomFlag);
		if (StringUtils.equalsIgnoreCase(obsoleteFlag, "Y")){
				    
			message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F", parentBomNumber,
					parentManufacturingBomChange);
		}
		
		// The returned BOM id is stored with the row as the latest component BOM id.
		String latestComBomId = validatePhantomKitFlag(phantomKit, bomId, itemId, bomType, bomSubtype, 
				locationId, bomProgram);
		
		// A null quantity skips the length check. The next check also accepts null and rejects
		// only negative values.
		if (quantity != null) {
			
		    validator.checkStringLength(quantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH, "MFI_4F7288FE06DA469D992839CF363EF793");
		}
		validator.checkIsValueNotNullAndLessThanZero("MFI_3826A7D3F23F417580296F2A99D62BEA", quantity);

		checkBOMStatusIsOk(serialFlag, bomId, uom, quantity);
		checkBomCompIsOK(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, 
				bomNumber, bomId, itemId, bomType);

		// Empty MBOM change and BOM number are stored as "N/A", but only after checkBomCompIsOK
		// has seen the values as passed.
		manufacturingBomChange = StringUtils.defaultIfEmpty(manufacturingBomChange, "N/A");
		bomNumber = StringUtils.defaultIfEmpty(bomNumber, "N/A");
		// Effectivity is either a from/thru value pair or a from/thru date pair, never both. With
		// no type, or type DATE, the value pair is blanked.
		if (StringUtils.isEmpty(effectivityType) || SoluminaUtils.stringEquals(effectivityType, "DATE")){
			
		    effectivityFrom = "";
		    effectivityThru = "";
		}

		// With no type, or any type other than DATE, the date pair is nulled. With no type both
		// pairs end up empty before the range check.
		if (StringUtils.isEmpty(effectivityType) || !SoluminaUtils.stringEquals(effectivityType, "DATE")){
			
		    effectivityFromDate = null;
		    effectivityThruDate = null;
		}
		effectivityRangeCheck(effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);

		if(StringUtils.isEmpty(bomComponentId)) {
			// A caller-supplied component id is kept as given, which lets a known id be reused;
			// otherwise the next value of the shared sequence is drawn. The id is drawn only after
			// every check has passed, so a rejected insert consumes no sequence value.
			bomComponentId = soluminaSequence.nextStringValue();
		}
		
		// This replaces the location read from the BOM revision. The revision's location is used
		// only for the phantom kit check above, and the stored row takes the location of the given
		// work location.
		locationId = locDeptCentrDao.selectLocationId(workLocation);
		bomDao.insertMBom(bomComponentId, itemId, parentItemId, userName, findNumber,quantity, itemNotes, 
				dataSource, true, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, 
			ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, 
			ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, 
			ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, 
			ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, 
			ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType, effectivityFrom, effectivityThru,
			effectivityFromDate, effectivityThruDate, serialFlag, lotFlag, expFlag, spoolFlag,
			phantomKit,optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program, project, 
			locationId,bomId, bomLineId,latestComBomId, uom,altGroup,"N");
		
		// This must run after the insert, because it is given the new component id and the row has
		// to exist first.
		insertLineComponentToPlanAfterInsertPhantomComp(calledFrom, bomId, bomComponentId);
		
		// This returns the generated or supplied component id, so callers can refer to the new
		// row.
		return bomComponentId;
	}

	protected void raiseErrorIfEffectivityNotOkWithPhantomFlag(String parentItemId, String effectivityType) {
		
		// Only value-based effectivity is limited by phantom kits. DATE effectivity and an empty
		// type skip the lookup.
		if(StringUtils.isNotEmpty(effectivityType) && !StringUtils.equalsIgnoreCase(effectivityType, "DATE")) {
			
			Map<String, Object> checkEffTypeIsValidWithPhantom =  bomDao.isEffOkWithPhantomFlag(parentItemId);

			// A non-empty result means a parent in the structure conflicts. The error names that
			// parent's part number and change.
			if(checkEffTypeIsValidWithPhantom.size() > 0) {
				
				Map<String,Object> partInfo = bomDao.selectPartInformation((String) checkEffTypeIsValidWithPhantom.get("PARENT_ITEM_ID"));
				message.raiseError("MFI_67B3125913E34AB1B4AFCFCF2F8EF94C", (String) partInfo.get("PART_NO"),(String) partInfo.get("PART_CHG"));
			}
		}
	}

	protected void raiseErrorIfComponentPartExists(String partNumber, String partChange, String bomId) {
		
		// The lookup is case-insensitive here, unlike the item lookup in the main insert.
		String itemId = bomDao.selectItemIdNotCaseSensitive(partNumber, partChange);
		if (bomDao.pbomComponentPartExists(itemId, bomId))   {
		
			message.raiseError("MFI_66D39775104E45B687D11E93076A39E0", partNumber, partChange);
		}
	}

	/**
	 * The incoming bomLineId is overwritten by the lookup result. Lookup failures of any kind are
	 * only logged, so a missing or failed line lookup falls through to creating a new "N/A" line.
	 */
	protected String getBomLineId(String partNumber, String bomId, String bomLineId) {
		
		String lineNo = "N/A"; // lineNo is always "N/A" here
		try {
			Map<String, Object> bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
			bomLineId = (String)bomLineMap.get("BOM_LINE_ID");
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		if(StringUtils.isEmpty(bomLineId)) {
			
			// This creates the "N/A" line with no optional attributes and returns its id.
			bomLineId = insertMBomLine(partNumber, bomId, lineNo,null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null);
		}
		
		return bomLineId;
	}

	/**
	 * Null and empty both map to "N/A". Any other value is returned unchanged.
	 */
	protected String getPartChangeIfItIsEmpty(String partChange) {
		
		if(StringUtils.isEmpty(partChange)) {
			
			partChange = "N/A";  // Default part Chg is N/A
		}
		
		return partChange;
	}
}
