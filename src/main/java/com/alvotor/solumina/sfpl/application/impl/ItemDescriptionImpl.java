package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.dao.IItemDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The item (part) description service of process planning: reads an item's description row for a
 * program and work location (SFPL_ITEM_DESC_ALL), the item holds in force (SFPL_ITEM_HOLDS),
 * whether a part is referenced by plans, orders, BOMs or discrepancies, and keeps the BOM
 * effectivities (SFPL_MFG_BOM_COMP, SFPL_MFG_BOM_REV_EFF) in line when the build flags or the
 * descriptions of an item change.
 * <p>
 * No DAO of the planning area offers these reads scoped by program and location, so the service
 * runs its own parameterized SQL; the reference checks go through the item DAO.
 * </p>
 */
public class ItemDescriptionImpl extends JdbcDaoSupport implements IItem {

	/** Program or location value meaning "no restriction". */
	private static final String ANY = "ANY";

	/** Effectivity (unit) type that needs the build item serialized. */
	private static final String SERIAL = "SERIAL";

	/** Effectivity (unit) type that needs the build item lot controlled. */
	private static final String LOT = "LOT";

	protected Log logger = LogFactory.getLog(ItemDescriptionImpl.class);

	/**
	 * This must be set through setItemDao before getPartReferenced runs; it stays null otherwise.
	 */
	private IItemDao itemDao = null;

	/**
	 * The description row of the part and change that is not obsolete, for the program and work
	 * location: a row of exactly that program or location comes before a row for any ("ANY" or
	 * "N/A"); "ANY" as argument accepts every program or location. An empty map when there is
	 * none.
	 */
	public Map<String, Object> getItemDescriptionInformation(String partNumber, String partChange, String program,
			String workLocation) {
		return selectItemDescription(partNumber, partChange, program, workLocation, false);
	}

	/**
	 * As getItemDescriptionInformation, obsolete rows included (OBSOLETE_RECORD_FLAG tells them).
	 */
	public Map<String, Object> getItemDescriptionAllInformation(String partNumber, String partChange, String program,
			String workLocation) {
		return selectItemDescription(partNumber, partChange, program, workLocation, true);
	}

	/**
	 * The types of the open holds on the item that apply to the program and work location (a hold
	 * for "ANY" applies everywhere), upper case and separated by commas; an empty string when
	 * there is none.
	 */
	public String getHoldTypes(String itemId, String program, String workLocation) {
		StringBuilder select = new StringBuilder()
				.append("SELECT DISTINCT HOLD_TYPE ")
				.append("FROM SFPL_ITEM_HOLDS ")
				.append("WHERE ITEM_ID = ? ")
				.append("  AND HOLD_STATUS = 'OPEN' ")
				.append("  AND (NVL(PROGRAM, 'ANY') = 'ANY' OR PROGRAM = ?) ")
				.append("  AND (NVL(SUPPLIER_CODE, 'ANY') = 'ANY' OR SUPPLIER_CODE = ?) ")
				.append("ORDER BY HOLD_TYPE ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		// A null or empty program or location becomes ANY. Then only holds whose program or
		// supplier code is null or ANY match.
		params.addParameter(StringUtils.defaultIfEmpty(program, ANY));
		params.addParameter(StringUtils.defaultIfEmpty(workLocation, ANY));
		List holdTypes = new ArrayList();
		Iterator rows = queryForList(select.toString(), params).iterator();
		while (rows.hasNext()) {
			String holdType = (String) ((Map) rows.next()).get("HOLD_TYPE");
			// Rows without a hold type are left out.
			if (holdType != null) {
				holdTypes.add(StringUtils.upperCase(holdType));
			}
		}
		// Example: open holds QA and ENG give "ENG,QA", in the query's order. No open hold gives
		// an empty string.
		return StringUtils.join(holdTypes, ",");
	}

	/**
	 * True when the part number is made or used by work orders or plans, is in a manufacturing
	 * BOM, or has discrepancies.
	 */
	public boolean getPartReferenced(Item part) {
		String partNumber = part.getItemNumber();
		// This stops at the first check that finds a reference. part must not be null.
		return itemDao.selectWorkOrderMakePartExists(partNumber)
				|| itemDao.selectWorkOrderComponentExists(partNumber, true)
				|| itemDao.selectPlanMakePartExists(partNumber, true)
				|| itemDao.selectIsPartMBomOrComponentInMBom(partNumber)
				|| itemDao.selectDiscrepancyExists(partNumber);
	}

	/**
	 * Puts the item that was COMPLETE back IN PROCESS (SFPL_ITEM_DESC_MASTER_ALL).
	 */
	public void updateItemStatusOk(String itemId, String partNumber, String partChange, String itemType) {
		StringBuilder update = new StringBuilder()
				.append("UPDATE SFPL_ITEM_DESC_MASTER_ALL ")
				.append("SET ITEM_STATUS = 'IN PROCESS', ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ITEM_ID = ? ")
				.append("  AND ITEM_STATUS = 'COMPLETE' ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(itemId);
		int updated = update(update.toString(), params);
		if (logger.isDebugEnabled()) {
			logger.debug("Item " + partNumber + " " + partChange + " (" + itemType + "): " + updated + " row(s) back in process");
		}
	}

	/**
	 * Removes the serial effectivities (work order serial flag N) and the lot effectivities (work
	 * order lot flag N) of the BOMs built for the part for the program and location: the
	 * effectivity of the components is cleared and the BOM-level effectivity of that type is
	 * deleted.
	 */
	public void deleteRelatedBomEffectivitiesForBuildItemFlagUpdatedToN(String partNumber, String partChange,
			String program, String workOrderSerialFlag, String workOrderLotFlag, String calledFrom, String locationId) {
		List unitTypes = new ArrayList();
		// Flags compare ignoring case. Null or any value other than N leaves that type out.
		if (StringUtils.equalsIgnoreCase(workOrderSerialFlag, "N")) {
			unitTypes.add(SERIAL);
		}
		if (StringUtils.equalsIgnoreCase(workOrderLotFlag, "N")) {
			unitTypes.add(LOT);
		}
		// With neither flag N nothing is touched. This also keeps deleteBomEffectivities from
		// building an empty IN ().
		if (unitTypes.isEmpty()) {
			return;
		}
		// Every item of the part and change is cleared, each for the same program and location.
		Iterator items = selectItemIds(partNumber, partChange).iterator();
		while (items.hasNext()) {
			String itemId = (String) ((Map) items.next()).get("ITEM_ID");
			int cleared = deleteBomEffectivities(itemId, program, locationId, unitTypes);
			if (logger.isDebugEnabled()) {
				logger.debug("Build item " + partNumber + " " + partChange + " (" + calledFrom + "): " + cleared
						+ " BOM effectivities of type " + unitTypes + " removed");
			}
		}
	}

	/**
	 * Removes every BOM effectivity of the BOMs built for the item for the program and location
	 * whose description is deleted.
	 */
	public void deleteRelatedBomEffectivitiesWhileDeletingItemDescription(String itemId, String partNumber,
			String partChange, String program, String locationId) {
		int cleared = deleteBomEffectivities(itemId, program, locationId, null);
		if (logger.isDebugEnabled()) {
			logger.debug("Item " + partNumber + " " + partChange + ": " + cleared + " BOM effectivities removed");
		}
	}

	// ------------------------------------------------------------------ helpers

	protected Map<String, Object> selectItemDescription(String partNumber, String partChange, String program,
			String workLocation, boolean withObsolete) {
		// A null or empty program or location is treated as ANY, which then accepts every row.
		program = StringUtils.defaultIfEmpty(program, ANY);
		workLocation = StringUtils.defaultIfEmpty(workLocation, ANY);
		StringBuilder select = new StringBuilder()
				.append("SELECT * ")
				.append("FROM SFPL_ITEM_DESC_ALL ")
				.append("WHERE PART_NO = ? ")
				.append("  AND PART_CHG = ? ")
				.append("  AND (NVL(PROGRAM, 'ANY') IN ('ANY', 'N/A') OR PROGRAM = ? OR ? = 'ANY') ")
				.append("  AND (NVL(WORK_LOC, 'ANY') IN ('ANY', 'N/A') OR WORK_LOC = ? OR ? = 'ANY') ");
		if (!withObsolete) {
			select.append("  AND NVL(OBSOLETE_RECORD_FLAG, 'N') = 'N' ");
		}
		// An exact program match ranks before an exact location match. Then the flag puts N before
		// Y, and Oracle sorts a null flag last in ascending order. Example: program P1, location
		// ANY, rows (P1, L2) and (ANY, ANY): the P1 row is returned.
		select.append("ORDER BY CASE WHEN PROGRAM = ? THEN 0 ELSE 1 END, ")
				.append("         CASE WHEN WORK_LOC = ? THEN 0 ELSE 1 END, ")
				.append("         OBSOLETE_RECORD_FLAG ");
		ParameterHolder params = new ParameterHolder();
		// The eight bindings follow the placeholders in order: part, change, program twice,
		// location twice, then program and location for the ORDER BY.
		params.addParameter(partNumber);
		params.addParameter(partChange);
		params.addParameter(program);
		params.addParameter(program);
		params.addParameter(workLocation);
		params.addParameter(workLocation);
		params.addParameter(program);
		params.addParameter(workLocation);
		List rows = queryForList(select.toString(), params);
		// Only the best-ranked row is returned.
		return rows.isEmpty() ? new HashMap<String, Object>() : (Map<String, Object>) rows.get(0);
	}

	/**
	 * The ids of the items (one per program detail) of the part and change.
	 */
	protected List selectItemIds(String partNumber, String partChange) {
		ParameterHolder params = new ParameterHolder();
		params.addParameter(partNumber);
		params.addParameter(partChange);
		return queryForList("SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ", params);
	}

	/**
	 * Clears the effectivity of the given unit types (all when null) of the components of the BOMs
	 * built for the item for the program and location, and deletes the BOM-level effectivity of
	 * those types of the same BOMs. Returns the number of rows changed.
	 */
	protected int deleteBomEffectivities(String itemId, String program, String locationId, List unitTypes) {
		// A component with a null program or location is matched by an empty or ANY argument. Here
		// ANY is not a wildcard: it only selects those rows.
		StringBuilder scope = new StringBuilder()
				.append("PARENT_ITEM_ID = ? ")
				.append("AND NVL(PROGRAM, 'ANY') = ? ")
				.append("AND NVL(LOCATION_ID, 'ANY') = ? ");
		StringBuilder typeFilter = new StringBuilder();
		// When not null, unitTypes must hold at least one value, or "IN ()" is produced.
		if (unitTypes != null) {
			typeFilter.append("AND UNIT_TYPE IN (");
			for (int i = 0; i < unitTypes.size(); i++) {
				typeFilter.append(i == 0 ? "?" : ", ?");
			}
			typeFilter.append(") ");
		} else {
			// With null types, rows without a unit type are left untouched by both statements.
			typeFilter.append("AND UNIT_TYPE IS NOT NULL ");
		}

		// Every BOM having a component in scope is taken. The type filter then applies to
		// SFPL_MFG_BOM_REV_EFF's own UNIT_TYPE.
		StringBuilder delete = new StringBuilder()
				.append("DELETE FROM SFPL_MFG_BOM_REV_EFF ")
				.append("WHERE BOM_ID IN (SELECT BOM_ID FROM SFPL_MFG_BOM_COMP WHERE ").append(scope).append(") ")
				.append(typeFilter);
		// The bindings follow the placeholders: the scope values first, then the types.
		ParameterHolder deleteParams = scopeParameters(itemId, program, locationId);
		addAll(deleteParams, unitTypes);
		int changed = delete(delete.toString(), deleteParams);

		StringBuilder update = new StringBuilder()
				.append("UPDATE SFPL_MFG_BOM_COMP ")
				.append("SET UNIT_TYPE = NULL, ")
				.append("    EFF_FROM = NULL, ")
				.append("    EFF_THRU = NULL, ")
				.append("    EFF_FROM_DATE = NULL, ")
				.append("    EFF_THRU_DATE = NULL, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = 'UPDATED' ")
				.append("WHERE ").append(scope)
				.append(typeFilter);
		// The user id comes first because the SET placeholder precedes the scope, so
		// scopeParameters cannot be reused here.
		ParameterHolder updateParams = new ParameterHolder();
		updateParams.addParameter(ContextUtil.getUsername());
		updateParams.addParameter(itemId);
		updateParams.addParameter(StringUtils.defaultIfEmpty(program, ANY));
		updateParams.addParameter(StringUtils.defaultIfEmpty(locationId, ANY));
		addAll(updateParams, unitTypes);
		// The count adds deleted BOM-level rows and cleared component rows, e.g. 2 + 3 = 5.
		return changed + update(update.toString(), updateParams);
	}

	private ParameterHolder scopeParameters(String itemId, String program, String locationId) {
		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(StringUtils.defaultIfEmpty(program, ANY));
		params.addParameter(StringUtils.defaultIfEmpty(locationId, ANY));
		return params;
	}

	/**
	 * Values must be Strings. A null list adds nothing.
	 */
	private static void addAll(ParameterHolder params, List values) {
		if (values != null) {
			for (Iterator i = values.iterator(); i.hasNext();) {
				params.addParameter((String) i.next());
			}
		}
	}

	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}
}
