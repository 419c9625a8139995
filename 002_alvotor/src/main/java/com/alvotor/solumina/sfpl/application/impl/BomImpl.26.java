package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * This class defines the Implementation for {@link IBom}.
 *
 */
@SuppressWarnings("PMD.FieldDeclarationsShouldBeAtStartOfClass")
public class BomImpl implements IBom {

	private IBomDao bomDao = null;
	private IMessage message = null;
	@Reference
	private IGlobalConfiguration globalConfiguration = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List selectMBOMToolsForTab(final String planId, final Number planVersion, final Number planRevision, final Number planUpdtNumber,
			final Number planAlterations, final String bomId, final String bomChange, final String whereClause, final String operNo, final String operKey,
			final Number operUpdtNo, final String calledFrom, final String bomLineId, final String bomComponentToolId) {

		String warningMessage = "N";
		final List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();

		// Check for more than one BOM
		if (StringUtils.isEmpty(bomChange)) {

			final int bomCount = this.bomDao.selectBomForPlan(planId, planUpdtNumber, this.globalConfiguration.getLocationMBomLinkParamValue(),
					this.globalConfiguration.getProgramMBomLinkParamValue());
			// A plan linked to more than one BOM yields only a placeholder row carrying this
			// warning, since no tool query is run when warningMessage is no longer "N".
			if (bomCount > 1) {
				warningMessage = this.message.buildMessage("", "MFI_F7521BB5E5784EE1BCD3B888B40A6120");
			}
		}

		// "N" doubles as the no-warning marker; the tool list is read only when the BOM count
		// check passed or was skipped because bomChange was given.
		if (SoluminaUtils.stringEquals(warningMessage, "N")) {

			final List bomToolList = this.bomDao.selectMbomToolsList(planId, planVersion, planRevision, planUpdtNumber, planAlterations, bomId, whereClause,
					operNo, operKey, operUpdtNo, bomLineId, bomComponentToolId, calledFrom);
			final List<Map> resultListForLineView = new ArrayList<Map>();

			// Set Explor Level
			Map map;
			final ListIterator result = bomToolList.listIterator();
			while (result.hasNext()) {
				map = (Map) result.next();

				// LINE_VIEW rows are level 2 so they nest under the level 1 plan line rows added
				// below; in every other view the tool rows are top level.
				if (StringUtils.equalsIgnoreCase(calledFrom, "LINE_VIEW")) {
					map.put("LVL", 2);
				} else {
					map.put("LVL", 1);
				}

				resultList.add(map);
			}

			// Based on the line's BOM line id, set master rows and their corresponding children to display
			@SuppressWarnings("PMD.PrematureDeclaration")
			int i;
			Map planLineMap;
			@SuppressWarnings("PMD.PrematureDeclaration")
			int j;
			Map resultListMap;
			List<Map<String, Object>> planLinoNoList;
			String partBomLineId;

			// In line view, each plan line row is followed by every tool row sharing its
			// BOM_LINE_ID, so children appear under their master; tool rows whose BOM_LINE_ID
			// matches no plan line are dropped. The outer loop is over plan lines, so a tool row
			// matching two plan lines appears twice.
			if (SoluminaUtils.stringEquals(calledFrom, "LINE_VIEW")) {
				planLinoNoList = this.bomDao.selectLineNoForLineView(planId, planUpdtNumber, operNo, "TOOL", whereClause);
				for (i = 0; i < planLinoNoList.size(); i++) {
					planLineMap = planLinoNoList.get(i);
					partBomLineId = (String) planLineMap.get("BOM_LINE_ID");
					resultListForLineView.add(planLineMap);
					for (j = 0; j < resultList.size(); j++) {
						resultListMap = resultList.get(j);
						if (SoluminaUtils.stringEquals(partBomLineId, (String) (resultListMap.get("BOM_LINE_ID")))) {
							resultListForLineView.add(resultListMap);
						}
					}
				}

				// A line view with no rows still returns one all-null row so the grid keeps its
				// columns.
				if (resultListForLineView.isEmpty()) {
					return createEmptyListForMBOMTool();
				}

				// Line view returns here and never reaches the placeholder logic below, so the
				// warning row is never produced in that path.
				return resultListForLineView;
			}
		}

		// For Empty result set - set columns for display
		if (StringUtils.isEmpty(bomLineId)) {
			if (resultList.isEmpty()) {
				final Map map = new HashMap();
				map.put("MBOM_PART_NO", null);
				map.put("MBOM_PART_CHG", null);
				map.put("MBOM_PART_TITLE", null);
				map.put("QTY_AUTHOR_ICON", null);
				map.put("ITEM_QTY", null);
				map.put("MBOM_ITEM_TYPE", null);
				map.put("MBOM_ITEM_SUBTYPE", null);
				map.put("SOURCE", null);
				map.put("MBOM_PROGRAM", null);
				map.put("MBOM_ITEM_ID", null);
				map.put("STOCK_UOM", null);
				map.put("ITEM_NOTES", null);
				map.put("OPER_NO", null);
				map.put("PLAN_ID", null);
				map.put("PART_NO", null);
				map.put("PART_CHG", null);
				map.put("SERIAL_FLAG", null);
				map.put("EXP_FLAG", null);
				map.put("OVER_CONSUMPTION_FLAG", null);
				map.put("OPTIONAL_FLAG", null);
				map.put("CROSS_ORDER_FLAG", null);
				map.put("ORIENTATION_FLAG", null);
				map.put("TOTAL_QTY", null);
				map.put("USE_QTY", null);
				map.put("REMOVE_QTY", null);
				map.put("AVAILABLE_QTY", null);
				map.put("SECURITY_GROUP", null);
				map.put("EFF_FROM", null);
				map.put("EFF_THRU", null);
				map.put("EFF_FROM_DATE", null);
				map.put("EFF_THRU_DATE", null);
				map.put("BOM_COMP_TOOL_ID", null);
				map.put("BOM_LINE_ID", null);
				map.put("BOM_LINE_NO", null);
				map.put("LVL", null);
				map.put("EXPLOR_FIELD", null);
				map.put("STD_PART_NO", null);
				map.put("WARNING_MESSAGE", warningMessage);
				resultList.add(map);
			}
		}

		return resultList;
	}

	/**
	 * Builds a single row with every line view column set to null, returned when the line view has
	 * no data so column metadata is still present.
	 */
	protected List<Map<String, Object>> createEmptyListForMBOMTool() {

		final Map<String, Object> map = new HashMap<String, Object>();
		final List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		map.put("BOM_LINE_ID", null);
		map.put("BOM_LINE_NO", null);
		map.put("EXPLOR_FIELD", null);
		map.put("MBOM_PART_NO", null);
		map.put("MBOM_PART_CHG", null);
		map.put("MBOM_PART_TITLE", null);
		map.put("SOURCE", null);
		map.put("BOM_COMP_TOOL_ID", null);
		map.put("REF_DES", null);
		map.put("FIND_NO", null);
		map.put("ITEM_QTY", null);
		map.put("MBOM_ITEM_TYPE", null);
		map.put("MBOM_ITEM_SUBTYPE", null);
		map.put("MBOM_PROGRAM", null);
		map.put("MBOM_PLAN_ID", null);
		map.put("MBOM_ITEM_ID", null);
		map.put("REF_DES_PREF_RANK", null);
		map.put("STOCK_UOM", null);
		map.put("ITEM_NOTES", null);
		map.put("OPER_NO", null);
		map.put("PART_ACTION", null);
		map.put("PART_NO", null);
		map.put("PART_CHG", null);
		map.put("PART_TITLE", null);
		map.put("SERIAL_FLAG", null);
		map.put("LOT_FLAG", null);
		map.put("EXP_FLAG", null);
		map.put("SPOOL_FLAG", null);
		map.put("PHANTOM_KIT_FLAG", null);
		map.put("OVER_CONSUMPTION_FLAG", null);
		map.put("ORIENTATION_FLAG", null);
		map.put("CROSS_ORDER_FLAG", null);
		map.put("OPTIONAL_FLAG", null);
		map.put("TOTAL_QTY", null);
		map.put("USE_QTY", null);
		map.put("REMOVE_QTY", null);
		map.put("AVAILABLE_QTY", null);
		map.put("SECURITY_GROUP", null);
		map.put("LATEST_COMP_BOM_ID", null);
		map.put("UCF_MBOM_NUM5", null);
		map.put("STANDARD_PART_FLAG", null);
		map.put("UNIT_TYPE", null);
		map.put("EFF_FROM", null);
		map.put("EFF_THRU", null);
		map.put("EFF_FROM_DATE", null);
		map.put("EFF_THRU_DATE", null);
		map.put("BOM_COMP_ID", null);
		map.put("PHANTOM_KIT_PART_NO", null);
		map.put("WARNING_MESSAGE", null);
		map.put("QTY_AUTHOR_ICON", null);
		map.put("LVL", null);
		map.put("STD_PART_NO", null);
		map.put("ALT_GROUP", null);
		resultList.add(map);
		return resultList;
	}

	/**
	 * The "PRIOR" view only reads stored history; every other view recomputes differences per
	 * component, records them, and then calls deleteTransformation once all rows are processed.
	 */
	@SuppressWarnings({"PMD.NPathComplexity"})
	public List selectMBOMTransformationTab(final String bomId, final String whereClause, final String bomCompId, final String notes, final String differencesView,
			final String calledFrom, final Map oldTransformedMap) {

		boolean isAnyDifferenceExists = false;

		final List resultList;
		resultList = new ArrayList();
		if (StringUtils.isNotEmpty(bomId)) {

			final List transformationList = this.bomDao.selectMBOMTransformation(bomId, differencesView, whereClause);
			ListIterator result = transformationList.listIterator();
			Map map;
			// Every other caller, including an unrecognised or null one, takes the recompute path.
			if (!"PRIOR".equalsIgnoreCase(calledFrom)) {
				while (result.hasNext()) {

					isAnyDifferenceExists = processBomTransformation(bomId, bomCompId, notes, calledFrom, oldTransformedMap, isAnyDifferenceExists, resultList,
							result);
				}

				// This runs after the loop because it needs the accumulated difference flag over
				// all components.
				addParameterForDifferenceExists(calledFrom, isAnyDifferenceExists, transformationList);
				deleteTransformation(bomId);
			} else {
				while (result.hasNext()) {
					map = (Map) result.next();

					processBomTransformationHistory(resultList, map);
				}
			}
		}

		// An empty bomId, or a query returning no rows, still gives the caller a row set with
		// columns.
		if (resultList.isEmpty()) {
			initEmptyComponentResultset(calledFrom, resultList);
		}

		return resultList;
	}

	/**
	 * When the quantity and unit of measure were overridden, the imported values are shown as the
	 * transformed ones and the delta is zeroed, so the history view does not report the override
	 * as a difference.
	 */
	private void processBomTransformationHistory(final List resultList, final Map map) {

		if (SoluminaUtils.stringEquals((String) map.get("QTY_UOM_OVERRIDE_FLAG"), "Y")) {
			if (map.get("IMPORTED_PART_NO") != null) {
				map.put("IMPORTED_QTY", map.get("TRANSFORMED_QTY"));
				map.put("IMPORTED_STOCK_UOM", map.get("TRANSFORMED_STOCK_UOM"));
				map.put("QTY_DELTA", 0);
			}
		}

		// History rows are never flagged as differing.
		map.put("PRIOR_DIFFERENCE_EXISTS", "N");

		resultList.add(map);
	}

	@SuppressWarnings({"PMD.UnnecessaryLocalBeforeReturn", "PMD.NPathComplexity", "PMD.NPathComplexity"})
	protected boolean processBomTransformation(final String bomId, final String bomCompId, final String notes, final String calledFrom, final Map oldTransformedMap,
			boolean isAnyDifferenceExists, final List resultList, final ListIterator result) {

		Map map;
		String newNotes;
		String lastAction;

		map = (Map) result.next();
		final Map importedBom = new HashMap();
		final Map transformedBom = new HashMap();
		final Map newTransformedBom;

		newTransformedBom = getImportedAndTransformedBom(map, importedBom, transformedBom);

		final String transformedBomCompId = (String) map.get("TRANSFORMED_BOM_COMP_ID");
		final String importedBomCompId = (String) map.get("IMPORTED_BOM_COMP_ID");

		// The alternate, reference designator and configuration checks are separate queries, so
		// one component costs three extra database calls.
		final boolean isDifferenceInAlternates = this.bomDao.anyDifferenceInAlternatePart(bomId, transformedBomCompId, importedBomCompId);
		final boolean isDifferenceInRefDes = this.bomDao.anyDifferenceInReferenceDesignator(bomId, transformedBomCompId, importedBomCompId);
		final boolean isDifferenceInConfig = this.bomDao.anyDifferenceInConfiguration(bomId, transformedBomCompId, importedBomCompId);

		isAnyDifferenceExists = compareImportedAndTransformedBom(calledFrom, isAnyDifferenceExists, map, importedBom, transformedBom, isDifferenceInAlternates,
				isDifferenceInRefDes, isDifferenceInConfig);

		if (StringUtils.equalsIgnoreCase(calledFrom, "Current")) {
			getYieldMessageForBomComponent(map, importedBom, transformedBom, isDifferenceInAlternates, isDifferenceInRefDes, isDifferenceInConfig);
		}

		addParameterForDifferenceExists(calledFrom, map, "N");
		newNotes = "";
		lastAction = "INSERTED";

		// Only the component being edited takes the caller's notes and a recomputed last action;
		// for BIS_BOM the other components keep their imported notes, and for other callers notes
		// are blank.
		if (StringUtils.isNotEmpty(bomCompId) && StringUtils.equalsIgnoreCase(transformedBomCompId, bomCompId)) {
			newNotes = notes;
			lastAction = selectLastAction(calledFrom, lastAction);
		} else if (("BIS_BOM").equalsIgnoreCase(calledFrom)) {
			newNotes = StringUtils.defaultString(((String) map.get("IMPORTED_ITEM_NOTES")), "");
		}

		final Map bomInfo = this.bomDao.selectBomInfo(bomId);
		// Obsolete BOMs are displayed but their transformation rows are not written.
		final String obsoleteRecordFlag = (String) bomInfo.get("OBSOLETE_RECORD_FLAG");

		if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "N")) {
			insertUpdateTransformation(bomId, bomCompId, calledFrom, oldTransformedMap, map, newTransformedBom, transformedBomCompId, importedBomCompId, newNotes,
					lastAction);
		}

		// Copy the prior approval status when the component has no differences
		if ((importedBom.equals(transformedBom)) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM") && (!isDifferenceInAlternates) && (!isDifferenceInRefDes)
				&& !isDifferenceInConfig) {
			copyPriorApprovalStatus(bomId, transformedBomCompId, false, null);
		}

		resultList.add(map);

		return isAnyDifferenceExists;
	}

	/**
	 * Each of these returns true when the matching query lists at least one differing row for the
	 * imported and transformed component pair.
	 */
	protected boolean setIsDifferenceInAlternates(final String bomId, final String transformedBomCompId, final String importedBomCompId) {

		return !this.bomDao.selectAlternatesInformation(bomId, "Y", null, importedBomCompId, transformedBomCompId).isEmpty();
	}

	protected boolean setIsDifferenceInRefDes(final String bomId, final String transformedBomCompId, final String importedBomCompId) {

		return !this.bomDao.selectMBOMReferenceDesignatorTab(bomId, "Y", transformedBomCompId, importedBomCompId, null).isEmpty();
	}

	protected boolean setIsDifferenceInConfig(final String bomId, final String transformedBomCompId, final String importedBomCompId) {

		return !this.bomDao.selectMBOMConfigurationTab(bomId, "Y", transformedBomCompId, importedBomCompId, null).isEmpty();
	}

}
