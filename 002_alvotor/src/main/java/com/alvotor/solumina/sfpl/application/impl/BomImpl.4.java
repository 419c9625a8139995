package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BomImpl implements IBom {
	private IBomDao bomDao = null;
	private IValidator validator = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;

	protected Log logger = LogFactory.getLog(BomImpl.class);

	@Reference
	private IFile file = null;

	
	/**
	 * Ensures the BOM line numbered bomLineNo exists on bomId (creating it if not), then ties
	 * document objectId to that line, either by moving an existing assignment or by assigning it
	 * fresh.
	 */
	@Override
	public void copyImportedBomDocument(String objectId, String generatingSystem,
			String obsoleteRecordFlag, String storeInDatabase,
			String insertFlag, String objectTag, String bomId, String bomNo,
			String bomRev, String classification, String itemId,
			String partNo, String partChg, String bomLineId, String bomLineNo,
			String notes) {
		
		boolean bomLineExists = false;
		// Any exception from the lookup, not only a missing row, is logged at debug level and
		// treated as "line does not exist", which leads to a new line being inserted.
		try {
			Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
			// A successful lookup replaces the caller's bomLineId, so the passed value is ignored
			// whenever a line with this number already exists on the BOM.
			bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
			bomLineExists = true;
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}

		if (!bomLineExists) {
			// Creates the line with only part, BOM and line number set; the returned id becomes
			// the line the document is attached to below.
			bomLineId = insertMBomLine(partNo, bomId, bomLineNo, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null);
		}

		boolean documentExists = false;
		String tempBomLineId = null;
		try {
			// The document is looked up by BOM and object only, so at most one line assignment per
			// document per BOM is expected; any exception here means "not yet assigned".
			Map documentMap = bomDao.selectMBomDocumentInformation(bomId, objectId);
			tempBomLineId = (String) documentMap.get("BOM_LINE_ID");
			documentExists = true;
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		if (documentExists) {
			// Update the bom line with the new one (which was created if need be)
			if (!SoluminaUtils.stringEquals(tempBomLineId, bomLineId)) {
				updateBomDocumentLineNo(bomId, bomLineId, objectId);
			}
		} else {
			// New documents go through the file service so that the BOM number, revision, item and
			// part are recorded with the assignment.
			file.assignDocToBOM(bomId, bomNo, bomRev, objectId, itemId, partNo, partChg, bomLineId);
		}
	 
	// Runs for both new and existing documents, always with flag "N" and action "COPY", so the
	// transformation tab is refreshed after every import.
	selectMBOMDocumentTransformationTab(bomId, null, objectId, notes, "N", "COPY");
		
	}
	
	/**
	   * @see com.alvotor.solumina.sfpl.application.IBom#deleteFromTransformedBOM(java.lang.String, java.lang.String, java.lang.String, 
	   * java.lang.String, java.lang.String, java.lang.String)
	   */

	@Override
	public void deleteFromTransformedBOM (String itemId,
            String manufacturingBomChange,
            String parentItemId,
            String bomId,
            String bomNumber,
            String bomComponentId) {

		// Deletes directly; the RefreshSource variant below instead opens a dialog for the user.
		deleteMBom(itemId, manufacturingBomChange, parentItemId, bomId, bomNumber, bomComponentId);
}
	
	/**
	   * @see com.alvotor.solumina.sfpl.application.IBom#deleteFromTransformedBOMRefreshSource(java.lang.String, java.lang.String, java.lang.String, 
	   * java.lang.String, java.lang.String, java.lang.String)
	   */

	@Override
	public void deleteFromTransformedBOMRefreshSource (String itemId,
            String manufacturingBomChange,
            String parentItemId,
            String bomId,
            String bomNumber,
            String bomComponentId) {
	
		StringBuilder parameters = new StringBuilder();
		// Each value is passed through wrapUtils before being placed in the comma-separated
		// key=value list, so values containing separators reach the dialog intact; the keys must
		// match the parameters the dialog expects.
		parameters.append("TRANSFORMED_ITEM_ID=").append(wrapUtils.wrapValue(itemId)).append(",").append("MFG_BOM_CHG=").append(wrapUtils.wrapValue(manufacturingBomChange)).append(",").append("ITEM_ID=").append(wrapUtils.wrapValue(parentItemId)).append(",").append("BOM_ID=").append(wrapUtils.wrapValue(bomId)).append(",").append("BOM_NO=").append(wrapUtils.wrapValue(bomNumber)).append(",").append("TRANSFORMED_BOM_COMP_ID=").append(wrapUtils.wrapValue(bomComponentId));
		// Opens the named UDV in "Insert" mode with the auto-accept caption; the deletion itself
		// is then driven by that dialog, not by this method.
		event.showUdv("MFI_27CE76CB6D1842D0A6371827FAEC4E5F", "Insert", LanguageUtils.getMessage("auto.accept"), null, parameters.toString());
	
	}
	
	/**
	   * @see com.alvotor.solumina.sfpl.application.IBom#processTransformations
	   */

	@Override
	public void processTransformations(String parentItemId, String parentManufacturingBomChange, 
			String manufacturingBomChange, String itemId, String partNumber, String partChange,
			Number quantity, String findNumber, String phantomKitFlag, String serialFlag, String lotFlag, String expFlag,
			String spoolFlag, String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, 
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, 
			String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, 
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, 
			String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, 
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1, 
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, 
			java.util.Date ucfMbomDate5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, 
			String ucfMbomFlag5, String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag,
			String program, String project, String workLocation, String bomId, String bomLineId, String transformationId,
			String notes, String uom) {
	
		// Overload without the quantity-UOM override flag; forwards with that flag set to null.
		processTransformations (
				 parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, partNumber, partChange, 
				 quantity, findNumber, phantomKitFlag, serialFlag, lotFlag, expFlag, 
				 spoolFlag, itemNotes, effectivityType, effectivityFrom, effectivityThru,
				 effectivityFromDate, effectivityThruDate, bomNumber, parentBomNumber, 
				 bomComponentId, lineNo, calledFrom, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, 
				 ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, 
				 ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, 
				 ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, 
				 ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, 
				 ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, 
				 ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, 
				 ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag,
				 program, project, workLocation, bomId, bomLineId, transformationId, notes, uom, null);

		
	}
	
	/**
	   * @see com.alvotor.solumina.sfpl.application.IBom#processTransformations
	   */

	@Override
	public void processTransformations(String parentItemId, String parentManufacturingBomChange, 
			String manufacturingBomChange, String itemId, String partNumber, String partChange,
			Number quantity, String findNumber, String phantomKitFlag, String serialFlag, String lotFlag, String expFlag,
			String spoolFlag, String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, 
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, 
			String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, 
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, 
			String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, 
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1, 
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, 
			java.util.Date ucfMbomDate5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, 
			String ucfMbomFlag5, String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag,
			String program, String project, String workLocation, String bomId, String bomLineId, String transformationId,
			String notes, String uom, String qtyUomOverrideFlag) {

		// Overload without an alternate group; forwards with altGroup set to null, which is passed
		// on unchanged to the insert or update.
		processTransformations (
				 parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, partNumber, partChange, 
				 quantity, findNumber, phantomKitFlag, serialFlag, lotFlag, expFlag, 
				 spoolFlag, itemNotes, effectivityType, effectivityFrom, effectivityThru,
				 effectivityFromDate, effectivityThruDate, bomNumber, parentBomNumber, 
				 bomComponentId, lineNo, calledFrom, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, 
				 ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, 
				 ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, 
				 ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, 
				 ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, 
				 ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, 
				 ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, 
				 ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag,
				 program, project, workLocation, bomId, bomLineId, transformationId, notes, uom, qtyUomOverrideFlag, null);
    
	}
    
	/**
	   * @see com.alvotor.solumina.sfpl.application.IBom#processTransformations
	   */
    
	@Override
	public void processTransformations(String parentItemId, String parentManufacturingBomChange, 
			String manufacturingBomChange, String itemId, String partNumber, String partChange,
			Number quantity, String findNumber, String phantomKitFlag, String serialFlag, String lotFlag, String expFlag,
			String spoolFlag, String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, 
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, 
			String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, 
			String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, 
			String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552, 
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1, 
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5, 
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, 
			java.util.Date ucfMbomDate5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, 
			String ucfMbomFlag5, String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag,
			String program, String project, String workLocation, String bomId, String bomLineId, String transformationId,
			String notes, String uom, String qtyUomOverrideFlag, String altGroup) {

        
		// These five checks run before any lookup or write, so a missing line number, part,
		// revision, quantity or UOM fails without touching the BOM.
		validator.checkMandatoryField("Transformed Line No", lineNo);
		validator.checkMandatoryField("Transformed Part No", partNumber);
		validator.checkMandatoryField("Transformed Part Rev", partChange);
		validator.checkMandatoryField("Transformed Qty", quantity);
		validator.checkMandatoryField("Transformed UOM", uom);

		// A caller-supplied bomLineId is trusted as is; only when it is null or empty is the line
		// resolved by lineNo and bomId.
		if (StringUtils.isEmpty(bomLineId)) {
			try {
				// Lookup failures are swallowed and logged; the emptiness check below then decides
				// whether to insert.
				Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
				bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
			}

			// Checked again because the lookup may have thrown or returned an empty id; either way
			// a new line is inserted for lineNo.
			if (StringUtils.isEmpty(bomLineId)) {
				bomLineId = insertMBomLine(partNumber, bomId, lineNo, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null);
			}
		}

		// An empty bomComponentId means a new transformed component; a non-empty one means update
		// in place.
		if (StringUtils.isEmpty(bomComponentId)) {
			// The insert receives the resolved bomLineId, so the line must be settled above before
			// this call; itemId, transformationId and qtyUomOverrideFlag are not passed on this
			// path.
			bomComponentId = insertMBomWithEffectivity(parentItemId, partNumber, partChange, 
					 manufacturingBomChange, parentManufacturingBomChange, parentBomNumber, bomNumber, findNumber,
					 quantity, null, itemNotes, ucfMbomVch1, 
					 ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, 
					 ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, 
					 ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, 
					 ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, 
					 ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, 
					 ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, 
					 ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, 
					 ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, 
					 ucfMbomDate4, ucfMbomDate5, effectivityType, effectivityFrom, effectivityThru,
					 effectivityFromDate, effectivityThruDate, lineNo, calledFrom, serialFlag, lotFlag,
					 expFlag, spoolFlag, bomLineNumber, phantomKitFlag, optDc1Flag, optDc2Flag, optDc3Flag,
					 optDc4Flag, program, project, workLocation, bomId, bomLineId, uom, altGroup);
			// The transformation tab is refreshed with "Insert" only for new components; the
			// update path does not call it here.
			selectMBOMTransformationTab(bomId, null, bomComponentId, notes, "N", "Insert", null);
		} else {
			// Updates pass notes, the override flag and altGroup, while transformationId is not
			// forwarded.
			updateMBomComponent(parentItemId, parentManufacturingBomChange, 
					 manufacturingBomChange, itemId, partNumber, partChange,
					 quantity, findNumber, phantomKitFlag, serialFlag, lotFlag, expFlag, 
					 spoolFlag, itemNotes, effectivityType, effectivityFrom, effectivityThru,
					 effectivityFromDate, effectivityThruDate, bomNumber, parentBomNumber, 
					 bomComponentId, lineNo, calledFrom, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, 
					 ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, 
					 ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, 
					 ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, 
					 ucfMbomVch40001, ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, 
					 ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, 
					 ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, 
					 ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag,
					 program, project, workLocation, bomId, bomLineId,
					 notes, uom, qtyUomOverrideFlag, altGroup);
		}

	}

}
