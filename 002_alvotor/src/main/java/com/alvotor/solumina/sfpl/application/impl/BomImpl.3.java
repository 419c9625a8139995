package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BomImpl implements 	IBom
{
	private IBomDao bomDao = null;
	private IDateUtils dateUtils;

	protected Log logger = LogFactory.getLog(BomImpl.class);

	/**
	 * Delegates to the wider overload with two nulls, "N" and "EA" as the values for the trailing
	 * parameters this signature does not take.
	 */
	@Override
	public void updateComponent(final String parentItemId, final String parentManufacturingBomChange,
			final String manufacturingBomChange, final String itemId, final Number quantity,
			final String findNumber, final String serialFlag, final String lotFlag, final String expFlag, final String spoolFlag, final String itemNotes,
			final String effectivityType, final String effectivityFrom, final String effectivityThru, final java.util.Date effectivityFromDate, final java.util.Date effectivityThruDate,
			final String bomNumber, final String parentBomNumber, final String bomComponentId, final String lineNo,final String calledFrom, final String ucfMbomVch1,
			final String ucfMbomVch2, final String ucfMbomVch3, final String ucfMbomVch4, final String ucfMbomVch5, final String ucfMbomVch6,
			final String ucfMbomVch7, final String ucfMbomVch8, final String ucfMbomVch9, final String ucfMbomVch10,
			final String ucfMbomVch11, final String ucfMbomVch12, final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15,
			final String ucfMbomVch2551, final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002,
			final Number ucfMbomNumber1, final Number ucfMbomNumber2, final Number ucfMbomNumber3, final Number ucfMbomNumber4, final Number ucfMbomNumber5,
			final java.util.Date ucfMbomDate1, final java.util.Date ucfMbomDate2, final java.util.Date ucfMbomDate3, final java.util.Date ucfMbomDate4, final java.util.Date ucfMbomDate5, final String ucfMbomFlag1,
			final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4, final String ucfMbomFlag5, final String bomLineNumber, final String optDc1Flag,
			final String optDc2Flag, final String optDc3Flag, final String optDc4Flag,
			final String program, final String project, final String workLocation)
	{
		this.updateComponent(parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, quantity, findNumber, serialFlag, lotFlag, expFlag, spoolFlag,
				itemNotes, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, bomNumber, parentBomNumber, bomComponentId, lineNo, calledFrom,
				ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
				ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,ucfMbomVch40002,
				ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program, project, workLocation, null, null,
				"N", "EA");
	}

	@Override
	public void copyImportedBom(final String parentItemId, final String parentPartNumber, final String parentPartChange,
			final String parentManufacturingBomChange, final String manufacturingBomChange, final String itemId, final String partNumber,
			final String partChange, final Number quantity, final String findNumber, final String phatomKitFlag, final String serialFlag,
			final String lotFlag, final String expFlag, final String spoolFlag, final String itemNotes, final String effectivityType,
			final String effectivityFrom, final String effectivityThru, final java.util.Date effectivityFromDate, final java.util.Date effectivityThruDate,
			final String bomNumber, final String parentBomNumber, final String bomComponentId, final String lineNo, final String calledFrom,
			final String ucfMbomVch1, final String ucfMbomVch2, final String ucfMbomVch3, final String ucfMbomVch4, final String ucfMbomVch5, final String ucfMbomVch6,
			final String ucfMbomVch7, final String ucfMbomVch8, final String ucfMbomVch9, final String ucfMbomVch10,
			final String ucfMbomVch11, final String ucfMbomVch12, final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15,
			final String ucfMbomVch2551, final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002,
			final Number ucfMbomNumber1, final Number ucfMbomNumber2, final Number ucfMbomNumber3, final Number ucfMbomNumber4, final Number ucfMbomNumber5,
			final java.util.Date ucfMbomDate1, final java.util.Date ucfMbomDate2, final java.util.Date ucfMbomDate3, final java.util.Date ucfMbomDate4, final java.util.Date ucfMbomDate5,
			final String ucfMbomFlag1, final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4, final String ucfMbomFlag5, final String bomLineNumber,
			final String optDc1Flag, final String optDc2Flag, final String optDc3Flag, final String optDc4Flag,
			final String program, final String project, final String workLocation,
			final String bomId, final String bomLineId, final String referenceDesgnator,
			final Number referenceDesignatorRank, final String notes, final String uom)
	{

		// Forwards every argument unchanged and passes a null alternate group.
		copyImportedBom(parentItemId, parentPartNumber, parentPartChange, parentManufacturingBomChange, manufacturingBomChange, itemId, partNumber, partChange, quantity, findNumber,
						phatomKitFlag, serialFlag, lotFlag ,expFlag, spoolFlag, itemNotes, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
						bomNumber, parentBomNumber, bomComponentId, lineNo, calledFrom, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4,
						ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
						ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2,
						ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3,
						ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, 	program, project, workLocation, 
						bomId, bomLineId, referenceDesgnator, referenceDesignatorRank, notes, uom, null);
	}



	/**
	 * Copies an imported component into the same BOM: it reuses or creates the BOM line, inserts
	 * the component unless a transformed copy already exists, and then copies its reference
	 * designators, alternates and configurations.
	 */
	@Override
	public void copyImportedBom(final String parentItemId, final String parentPartNumber, final String parentPartChange,
			final String parentManufacturingBomChange, final String manufacturingBomChange, final String itemId, final String partNumber,
			final String partChange, final Number quantity, final String findNumber, final String phatomKitFlag, final String serialFlag,
			final String lotFlag, final String expFlag, final String spoolFlag, final String itemNotes, final String effectivityType,
			final String effectivityFrom, final String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate,
			final String bomNumber, final String parentBomNumber, String bomComponentId, final String lineNo, final String calledFrom,
			final String ucfMbomVch1, final String ucfMbomVch2, final String ucfMbomVch3, final String ucfMbomVch4, final String ucfMbomVch5, final String ucfMbomVch6,
			final String ucfMbomVch7, final String ucfMbomVch8, final String ucfMbomVch9, final String ucfMbomVch10,
			final String ucfMbomVch11, final String ucfMbomVch12, final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15,
			final String ucfMbomVch2551, final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002,
			final Number ucfMbomNumber1, final Number ucfMbomNumber2, final Number ucfMbomNumber3, final Number ucfMbomNumber4, final Number ucfMbomNumber5,
			final java.util.Date ucfMbomDate1, final java.util.Date ucfMbomDate2, final java.util.Date ucfMbomDate3, final java.util.Date ucfMbomDate4, final java.util.Date ucfMbomDate5,
			final String ucfMbomFlag1, final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4, final String ucfMbomFlag5, final String bomLineNumber,
			final String optDc1Flag, final String optDc2Flag, final String optDc3Flag, final String optDc4Flag,
			final String program, final String project, final String workLocation,
			String bomId, String bomLineId, final String referenceDesgnator,
			final Number referenceDesignatorRank, final String notes, final String uom, final String altGroup)
	{
		// Starts true but is always overwritten just below, so every later branch depends only on
		// the imported-exists and not-transformed checks against the DAO.
		boolean okToCopyComp = true;
		boolean bomLineExists = false;

		// Should not be a Transformed Component and Should be a Imported Component when doing a COPY.
		okToCopyComp = bomDao.importedBomCompExists(bomId, bomComponentId) && !bomDao.transformedBomCompExists(bomId, bomComponentId);
		if(okToCopyComp)
		{
			// Reuse the existing BOM line when there is one, otherwise create it
			try {
				// Any exception from this lookup, not just a missing row, is treated as "no line
				// yet" and leads to inserting a new line, so a failing lookup can create a
				// duplicate BOM line number.
				Map bomLineMap = bomDao.selectBomLineId(bomLineNumber, bomId);
				bomLineId= (String) bomLineMap.get("BOM_LINE_ID");
				// Set only after the cast succeeds, so a map without a BOM_LINE_ID entry still
				// counts as an existing line and leaves bomLineId null.
				bomLineExists = true;
			}catch(Exception e){
				// Logged at debug level because a missing line is the normal path here; the tool
				// copy logs the same case at error level.
				logger.debug(e.getMessage(), e);
			}
			if(!bomLineExists){
				// The id returned here replaces the caller's bomLineId, so the component below is
				// always attached to the line for bomLineNumber and never to a passed-in line id.
				bomLineId= insertMBomLine(parentPartNumber, bomId, bomLineNumber,null, null, null,
						calledFrom, null, null, null, null, null,
						null, null, null, null, null, null, null, null,null,null, null,
						null, null, null, null, null, null, null,
						null, null, null, null, null, null, null);
			}
			// To adjust the timezone offset
			if(null!=effectivityFromDate)
				effectivityFromDate = dateUtils.tzShiftToServer(effectivityFromDate);
			// Both dates are shifted before the transformed-record check and the insert, so every
			// date written from here on is in server time; shifting a date twice would move it by
			// the offset again.
			if(null!=effectivityThruDate)
				effectivityThruDate = dateUtils.tzShiftToServer(effectivityThruDate);

			// Looked up with the resolved bomLineId, so a line created just above can only match
			// if the DAO finds transformations for it.
			boolean isTransformedCompFound = bomDao.selectMatchingTransformedRecords(bomId, bomLineId, bomComponentId);

			// When a transformed component already exists, no new component is inserted and
			// bomComponentId keeps the caller's value for the later reference designator and
			// transformation steps.
			if(isTransformedCompFound){
				// Update only if the reference designator is not blank
				if(StringUtils.isNotEmpty(referenceDesgnator)){
					// With a blank reference designator the existing transformation is left
					// untouched.
					bomDao.updateRelevantTransformation(bomId, bomComponentId, "COPY");
				}
			} else{
				// The returned id replaces bomComponentId, so the reference designator,
				// transformation and child copies that follow all use the new component's id, not
				// the imported one.
				bomComponentId = insertMBomWithEffectivity(parentItemId, partNumber, partChange, manufacturingBomChange, parentManufacturingBomChange, parentBomNumber,
						bomNumber, findNumber, quantity, null, itemNotes, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8,
						ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, 
						ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2,ucfMbomDate3, ucfMbomDate4,ucfMbomDate5,
						effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, lineNo, calledFrom, serialFlag, lotFlag, expFlag, spoolFlag, bomLineNumber, phatomKitFlag,
						optDc1Flag,optDc2Flag,optDc3Flag,optDc4Flag,program, project, workLocation, bomId, bomLineId, uom, altGroup, bomComponentId);
			}

			if(StringUtils.isNotEmpty(referenceDesgnator)){
				// The quantity is always 1 for the designator added here, whatever the component
				// quantity is.
				insertComponentReferenceDesignator(bomComponentId, referenceDesgnator, (Number) NumberUtils.createNumber("1"),
						referenceDesignatorRank, parentBomNumber, parentManufacturingBomChange, itemId, bomId, "REF_DES");
			}
		}

		// Runs even when the copy was refused, so the transformation below can be written for a
		// component that was not copied.
		Map bomInfo = bomDao.selectBomInfo(bomId);
		String obsoleteRecordFlag = (String) bomInfo.get("OBSOLETE_RECORD_FLAG");

		// Only a BOM whose flag equals "N", ignoring case, gets a transformation record; a null
		// flag skips it.
		if(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "N")){
			String lastAction = "INSERTED";
			// The default "INSERTED" is passed in and may be replaced depending on calledFrom.
			lastAction = selectLastAction(calledFrom, lastAction);
			// The component id is passed as both the component and the transformed component,
			// linking the record to itself.
			insertUpdateTransformation(bomId, bomComponentId, calledFrom, null, new HashMap<>(), null, null, bomComponentId, notes, lastAction);
		}

		// Children are copied only after the component exists, because each copy below looks rows
		// up by bomComponentId.
		if(okToCopyComp){
			copyReferenceDesignatorsWithComponent(bomId, bomComponentId, notes);
			copyAlternatesWithComponent(bomId, bomComponentId, notes);
			copyConfigurationsWithComponent(bomId, bomComponentId, notes);
		}
	}

	/**
	 * Copies the imported alternates of the component and removes their unused transformations.
	 */
	protected void copyAlternatesWithComponent(String bomId, String bomComponentId, String notes) {
		// The component id is passed twice, as both the source and the target of the lookup.
		List<Map<String, Object>> compAlternates = selectAltTransformationTab(bomId, null, bomComponentId, notes, "N", "COPY", null, null, bomComponentId);

		// Rows without an imported component id are skipped, so alternates that exist only on the
		// transformed side are not copied.
		if(!compAlternates.isEmpty()){
			compAlternates.forEach( compAltMap -> {
				if(StringUtils.isNotEmpty((String) compAltMap.get("IMPORTED_BOM_COMP_ID"))){
					// The imported component id fills both id arguments, so each alternate is
					// copied onto the same component it came from.
					copyImportedAlternates(bomId, (String) compAltMap.get("IMPORTED_BOM_COMP_ID"), (String) compAltMap.get("IMPORTED_BOM_COMP_ID"), (Number) compAltMap.get("IMPORTED_PRIORITY"),
							(String) compAltMap.get("IMPORTED_UNIT_TYPE"), (String) compAltMap.get("IMPORTED_EFF_FROM"), (String) compAltMap.get("IMPORTED_EFF_THRU"),
							(java.util.Date) compAltMap.get("IMPORTED_EFF_FROM_DATE"), (java.util.Date) compAltMap.get("IMPORTED_EFF_THRU_DATE"), null, null, null, null,
							null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
							null, null, null, null, null, null, null, null, null, null, null, (String) compAltMap.get("IMPORTED_PART_NO"), (String) compAltMap.get("IMPORTED_PART_CHG"),
							notes, (String) compAltMap.get("IMPORTED_REF_DES"), (String) compAltMap.get("TRANSFORMED_REF_DES"));

					// Deleted right after its copy, so a failing copy leaves the unused
					// transformation in place.
					bomDao.deleteUnusedAltTransformation(null, (String) compAltMap.get("IMPORTED_BOM_COMP_ID"), (String) compAltMap.get("IMPORTED_ITEM_ID"));
				}
			});
		}

	}

	/**
	 * Copies the imported reference designators of the component and removes their unused transformations.
	 */
	protected void copyReferenceDesignatorsWithComponent(String bomId, String bomComponentId,
			String notes) {
		// Each row pairs an imported designator with its transformation; only rows with an
		// imported component id are copied.
		List<Map<String, Object>> compRefDes = selectMBOMReferenceDesignatorTab(bomId, bomComponentId, bomComponentId, null, null);
		if(!compRefDes.isEmpty()){
			compRefDes.forEach( refDesMap -> {
				Number importedRefDesQty= ((Number) refDesMap.get("IMPORTED_REF_DES_QTY"));
				Number importedRefDesPrefRank = ((Number) refDesMap.get("IMPORTED_REF_DES_PREF_RANK"));
				String importedBomComponenetId = (String) refDesMap.get("IMPORTED_BOM_COMP_ID");
				if(StringUtils.isNotEmpty(importedBomComponenetId)){
					String importedRefDes= (String) refDesMap.get("IMPORTED_REF_DES");
					// A null quantity or rank is passed as an empty string rather than as "null".
					copyCompRefDes((String) refDesMap.get("REF_DES_TRANSFORMATION_ID"), bomId, (String) refDesMap.get("IMPORTED_BOM_COMP_ID"), (String) refDesMap.get("IMPORTED_BOM_COMP_ID"),
							importedRefDes, (importedRefDesQty == null) ? "" : importedRefDesQty.toString(),
									(importedRefDesPrefRank == null) ? "" : importedRefDesPrefRank.toString(), notes, null);

					// Deleted by component id and designator text, so every transformation with
					// the same designator on that component is affected.
					bomDao.deleteUnusedRefDesTransformation(null, importedBomComponenetId, null, importedRefDes);
				}
			});
		}
	}

	/**
	 * Copies the imported configurations of the component and removes their unused transformations.
	 */
	protected void copyConfigurationsWithComponent(String bomId, String bomComponentId, String notes) {
		// Rows without an imported component id are left as they are.
		List<Map<String, Object>> compConfigs = selectMBOMConfigurationTab(bomId, bomComponentId, bomComponentId, null, null);
		if(!compConfigs.isEmpty()){
			compConfigs.forEach( configMap -> {
				String importedBomComponenetId = (String) configMap.get("IMPORTED_BOM_COMP_ID");
				if(StringUtils.isNotEmpty(importedBomComponenetId)){
					String importedConfigId = (String) configMap.get("IMPORTED_CONFIG_ID");
					copyCompConfig((String) configMap.get("CONFIG_TRANSFORMATION_ID"), bomId, null, null, (String) configMap.get("IMPORTED_BOM_COMP_ID"),
							importedConfigId, notes, null);

					// Deleted by configuration id on the imported component, and only after the
					// copy has been made.
					bomDao.deleteUnusedConfigTransformation(null, importedBomComponenetId, null, importedConfigId);
				}
			});
		}
	}

	/**
	 * Implementation for copying an imported tool in the same bom.
	 */
	public void copyImportedBomTool(final String bomId, final String buildItemId, final String parentPartNumber,
			final String parentPartChange,
			String bomComponentToolId, final String toolNumber, final String toolChange, final Number quantity,
			final String dataSource, final String itemNotes,
			final String ucfMbomVch1, final String ucfMbomVch2, final String ucfMbomVch3, final String ucfMbomVch4,
			final String ucfMbomVch5, final String ucfMbomVch6, final String ucfMbomVch7, final String ucfMbomVch8,
			final String ucfMbomVch9, final String ucfMbomVch10, final String ucfMbomVch11, final String ucfMbomVch12,
			final String ucfMbomVch13, final String ucfMbomVch14, final String ucfMbomVch15, final String ucfMbomVch2551,
			final String ucfMbomVch2552, final String ucfMbomVch2553, final String ucfMbomVch40001, final String ucfMbomVch40002, final Number ucfMbomNum1,
			final Number ucfMbomNum2, final Number ucfMbomNum3, final Number ucfMbomNum4, final Number ucfMbomNum5,
			final String ucfMbomFlag1, final String ucfMbomFlag2, final String ucfMbomFlag3, final String ucfMbomFlag4,
			final String ucfMbomFlag5, final java.util.Date ucfMbomDate1, final java.util.Date ucfMbomDate2, final java.util.Date ucfMbomDate3,
			final java.util.Date ucfMbomDate4, final java.util.Date ucfMbomDate5, final String effectivityType,
			final String effectivityFrom, final String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate,
			final String serialFlag, final String expFlag,
			final String program, final String project, final String workLocation, final String transactionType, final String bomLineNo, String bomLineId,
			final String notes) {

		// The tool must be imported and not yet transformed, the reverse order of the component
		// check, so the transformed test runs first.
		boolean okToCopyTool;
		// This fixed label goes into the tool insert and decides the last action recorded below.
		String calledFrom = "Copy from Imported BOM Tool No";

		okToCopyTool = !bomDao.transformedToolExists(bomId, bomComponentToolId) && bomDao.importedBOMToolExists(bomId, bomComponentToolId);
		boolean bomLineExists = false;
		if(okToCopyTool)
		{
			try{
				Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
				bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
				bomLineExists = true;
			}
			catch(Exception e){
				// A failed lookup is logged at error level but still falls through to inserting a
				// new line.
				logger.error(e.getMessage(), e);
			}

			if(!bomLineExists){
				bomLineId = insertMBomLine(parentPartNumber, bomId, bomLineNo,
						null, null, null, null, null,
						null, null, null, null, null,
						null, null, null, null, null, null, null,null,null, null,
						null, null, null, null, null, null, null,
						null, null, null, null, null, null, null);
			}

			// To adjust the timezone offset if any
			if(null!=effectivityFromDate)
				effectivityFromDate = dateUtils.tzShiftToServer(effectivityFromDate);
			if(null!=effectivityThruDate)
				effectivityThruDate = dateUtils.tzShiftToServer(effectivityThruDate);

			// Always called with "Insert", and the returned id replaces the caller's tool id for
			// the transformation below.
			bomComponentToolId = insertUpdateMbomRelatedTool(bomId, buildItemId, bomComponentToolId,
					toolNumber,toolChange,quantity,
					dataSource,itemNotes,ucfMbomVch1,
					ucfMbomVch2, ucfMbomVch3, ucfMbomVch4,
					ucfMbomVch5, ucfMbomVch6, ucfMbomVch7,
					ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
					ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
					ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551,
					ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,ucfMbomVch40002,
					ucfMbomNum1, ucfMbomNum2, ucfMbomNum3,
					ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1,
					ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
					ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2,
					ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
					effectivityType, effectivityFrom,effectivityThru,
					effectivityFromDate, effectivityThruDate,
					serialFlag,expFlag, program,
					project, workLocation, "Insert",bomLineNo, bomLineId, calledFrom);

		}

		// Runs even when the tool was not copied, so the transformation uses the caller's tool id
		// in that case.
		String lastAction = "INSERTED";
		lastAction = selectLastAction(calledFrom, lastAction);

		// Proper tool numbers need to be shown, therefore filling them both
		insertUpdateBomToolTransformation(bomId, bomComponentToolId, calledFrom, new HashMap<>(),
				bomComponentToolId,
				bomComponentToolId,
				notes, lastAction);
	}

}
