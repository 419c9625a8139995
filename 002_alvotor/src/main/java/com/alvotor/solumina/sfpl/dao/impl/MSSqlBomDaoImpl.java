package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * SQL Server form of the BOM queries: the statements rely on TOP, LEN, ISNULL and '+' string
 * concatenation.
 */
public class MSSqlBomDaoImpl extends BomDaoImpl {

	/*
	 * Returns the row with the highest manufacturing BOM change for the item,
	 * or null when the item has no BOM revision.
	 */
	public Map selectMBomChange(String itemId) {
		final String manufacturingBomChange;
		// TOP 1 with ORDER BY MFG_BOM_CHG DESC keeps just the row with the highest change for the
		// item; when several rows share that value, which one comes back is not fixed by the
		// query.
		final StringBuffer selectSql = new StringBuffer()
				.append("SELECT ").append("    TOP 1 ")
				.append("    MFG_BOM_CHG, ").append("    BOM_NO ")
				.append("FROM ").append("    SFPL_MFG_BOM_REV ")
				.append("WHERE ").append("    ITEM_ID = ? ")
				.append("ORDER BY ").append("    MFG_BOM_CHG DESC ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);

		// The query returns at most one row, because of TOP 1.
		List manufacturingBomChangeList = queryForList(selectSql.toString(),
				parameters);
		Iterator manufacturingBomChangeIterator = manufacturingBomChangeList
				.listIterator();
		Map row = null;
		// Only the first row is read; an empty result leaves row null, and that null is what the
		// caller receives.
		if (manufacturingBomChangeIterator.hasNext()) {
			row = (Map) manufacturingBomChangeIterator.next();
		}
		return row;
	}
	
	@Override
	public List selectMBOMScope(String toPartNumber, String toPartChange,
			String toPartType, String toBOMType, String toBOMSubtype,
			String toBOMRev, String toLocation, String toBOMId,
			String toMBOMRevDate, String showAsImported,
			String defaultTransformationView, String differencesView,
			String bomId, String itemId) {
		final StringBuilder selectSql;
		selectSql = new StringBuilder();
		// Each row echoes the "to" arguments as constant columns, and a null argument comes back
		// as a single space rather than null. A CASE column returns its argument when set, or a
		// default when the argument is null or empty. The default is 'N' for SHOW_AS_IMPORTED and
		// the DIFFERENCES_VIEW columns, and 'Y' for the DEFAULT_TRANS_VIEW columns. LEN ignores
		// trailing blanks, so an all-space argument also gets the default. PARTNO_PARTCHG joins
		// part number and change with ' , ', so 'P1' and 'A' give 'P1 , A'. WORK_LOC stays null
		// when the BOM has no location. VISUAL_FILE_LINK is wrapped by the link function only when
		// it is set, and the raw value is kept in VISUAL_FILE_LINK_PATH. PHANTOM_KIT_FLAG defaults
		// to 'N'. Both filters compare for equality with bound values, so a null itemId or bomId
		// matches no rows.
		selectSql.append("SELECT PART_NO,").append("       PART_CHG,").append("       ITEM_NO,")
				.append("       ITEM_REV,").append("       ITEM_TYPE,").append("       ITEM_SUBTYPE,")
				.append("       PART_TITLE,").append("       MFG_BOM_CHG,").append("       PARENT_MFG_BOM_CHG,")
				.append("       BOM_ID,").append("       CREATED_FROM_BOM_ID,").append("       SOURCE,")
				.append("       BOM_SUBTYPE,").append("       WORK_FLOW,").append("       COMMENTS,")
				.append("       MFG_BOM_STATUS,").append("       CURRENT_STATUS,").append("       UPDT_USERID,")
				.append("       TIME_STAMP,").append("       PARTNO_PARTCHG,").append("       ITEM_ID,")
				.append("       MFG_BOM_REV_OBSOLETE_FLAG,").append("       BOM_NO,").append("       PROGRAM,")
				.append("       LOCATION_ID,").append("       WORK_LOC,").append("       PROJECT,")
				.append("       BOM_TYPE,").append("       PLG_GROUP,").append("       ENG_GROUP,")
				.append("       MBOM_REV_DATE,").append("       VISUAL_FILE_LINK,")
				.append("       VISUAL_FILE_LINK_PATH,").append("       EXTERNAL_PLM_NO,")
				.append("       UCF_MBOM_REV_VCH1,").append("       UCF_MBOM_REV_VCH2,")
				.append("       UCF_MBOM_REV_VCH3,").append("       UCF_MBOM_REV_VCH4,")
				.append("       UCF_MBOM_REV_VCH5,").append("       UCF_MBOM_REV_VCH6,")
				.append("       UCF_MBOM_REV_VCH7,").append("       UCF_MBOM_REV_VCH8,")
				.append("       UCF_MBOM_REV_VCH9,").append("       UCF_MBOM_REV_VCH10,")
				.append("       UCF_MBOM_REV_VCH11,").append("       UCF_MBOM_REV_VCH12,")
				.append("       UCF_MBOM_REV_VCH13,").append("       UCF_MBOM_REV_VCH14,")
				.append("       UCF_MBOM_REV_VCH15,").append("       UCF_MBOM_REV_VCH255_1,")
				.append("       UCF_MBOM_REV_VCH255_2,").append("       UCF_MBOM_REV_VCH255_3,")
				.append("       UCF_MBOM_REV_VCH4000_1,").append("       UCF_MBOM_REV_VCH4000_2,")
				.append("       UCF_MBOM_REV_NUM1,").append("       UCF_MBOM_REV_NUM2,")
				.append("       UCF_MBOM_REV_NUM3,").append("       UCF_MBOM_REV_NUM4,")
				.append("       UCF_MBOM_REV_NUM5,").append("       UCF_MBOM_REV_FLAG1,")
				.append("       UCF_MBOM_REV_FLAG2,").append("       UCF_MBOM_REV_FLAG3,")
				.append("       UCF_MBOM_REV_FLAG4,").append("       UCF_MBOM_REV_FLAG5,")
				.append("       UCF_MBOM_REV_DATE1,").append("       UCF_MBOM_REV_DATE2,")
				.append("       UCF_MBOM_REV_DATE3,").append("       UCF_MBOM_REV_DATE4,")
				.append("       UCF_MBOM_REV_DATE5,").append("       SECURITY_GROUP,")
				.append("       PHANTOM_KIT_FLAG,").append("       COALESCE(?, ' ') AS TO_PART_NO,")
				.append("       COALESCE(?, ' ') AS TO_PART_CHG,").append("       COALESCE(?, ' ') AS TO_PART_TYPE,")
				.append("       COALESCE(?, ' ') AS TO_BOM_TYPE,").append("       COALESCE(?, ' ') AS TO_BOM_SUBTYPE,")
				.append("       COALESCE(?, ' ') AS TO_BOM_REV,").append("       COALESCE(?, ' ') AS TO_LOCATION,")
				.append("       COALESCE(?, ' ') AS TO_BOM_ID,").append("       COALESCE(?, ' ') AS TO_MBOM_REV_DATE,")
				.append("       CASE").append("         WHEN LEN(COALESCE(?, '')) = 0 THEN").append("          'N'")
				.append("         ELSE").append("          ?").append("       END AS SHOW_AS_IMPORTED,")
				.append("       CASE").append("         WHEN LEN(COALESCE(?, '')) = 0 THEN").append("          'Y'")
				.append("         ELSE").append("          ?").append("       END AS DEFAULT_TRANS_VIEW_BOM,")
				.append("       CASE").append("         WHEN LEN(COALESCE(?, '')) = 0 THEN").append("          'Y'")
				.append("         ELSE").append("          ?").append("       END AS DEFAULT_TRANS_VIEW_PART,")
				.append("       CASE").append("         WHEN LEN(COALESCE(?, '')) = 0 THEN").append("          'Y'")
				.append("         ELSE").append("          ?").append("       END AS DEFAULT_TRANS_VIEW_TOOL,")
				.append("       CASE").append("         WHEN LEN(COALESCE(?, '')) = 0 THEN").append("          'Y'")
				.append("         ELSE").append("          ?").append("       END AS DEFAULT_TRANS_VIEW_DOC,")
				.append("       CASE").append("         WHEN LEN(COALESCE(?, '')) = 0 THEN").append("          'Y'")
				.append("         ELSE").append("          ?").append("       END AS DEFAULT_TRANS_VIEW_PART_HIST,")
				.append("       CASE").append("         WHEN LEN(COALESCE(?, '')) = 0 THEN").append("          'Y'")
				.append("         ELSE").append("          ?").append("       END AS DEFAULT_TRANS_VIEW_TOOL_HIST,")
				.append("       CASE").append("         WHEN LEN(COALESCE(?, '')) = 0 THEN").append("          'N'")
				.append("         ELSE").append("          ?").append("       END AS DIFFERENCES_VIEW_PART,")
				.append("       CASE").append("         WHEN LEN(COALESCE(?, '')) = 0 THEN").append("          'N'")
				.append("         ELSE").append("          ?").append("       END AS DIFFERENCES_VIEW_TOOL,")
				.append("       CASE").append("         WHEN LEN(COALESCE(?, '')) = 0 THEN").append("          'N'")
				.append("         ELSE").append("          ?").append("       END AS DIFFERENCES_VIEW_DOC,")
				.append("       PLANNED_ACTION_ALRT ")
				.append("  FROM (SELECT I.PART_NO,").append("               I.PART_CHG,")
				.append("               I.PART_NO AS ITEM_NO,").append("               I.PART_CHG AS ITEM_REV,")
				.append("               I.ITEM_TYPE,").append("               I.ITEM_SUBTYPE,")
				.append("               I.PART_TITLE,").append("               B.MFG_BOM_CHG,")
				.append("               B.MFG_BOM_CHG AS PARENT_MFG_BOM_CHG,").append("               B.BOM_ID,")
				.append("               B.CREATED_FROM_BOM_ID,").append("               SOURCE,")
				.append("               B.BOM_SUBTYPE,").append("               B.WORK_FLOW,")
				.append("               B.COMMENTS,").append("               B.MFG_BOM_STATUS,")
				.append("               B.MFG_BOM_STATUS AS CURRENT_STATUS,").append("               B.UPDT_USERID,")
				.append("               B.TIME_STAMP,").append("               I.PART_NO + ' , ' + I.PART_CHG AS PARTNO_PARTCHG,")
				.append("               B.ITEM_ID,").append("               B.OBSOLETE_RECORD_FLAG AS MFG_BOM_REV_OBSOLETE_FLAG,")
				.append("               B.BOM_NO,").append("               B.PROGRAM,")
				.append("               B.LOCATION_ID,").append("               CASE")
				.append("                 WHEN LOCATION_ID IS NULL THEN").append("                  NULL")
				.append("                 ELSE").append("                  (SELECT WORK_LOC")
				.append("                     FROM SFFND_WORK_LOC_DEF LOC")
				.append("                    WHERE LOC.LOCATION_ID = B.LOCATION_ID)")
				.append("               END AS WORK_LOC,").append("               B.PROJECT,")
				.append("               B.BOM_TYPE,").append("               B.PLG_GROUP,")
				.append("               B.ENG_GROUP,").append("               B.MBOM_REV_DATE,")
				.append("               CASE").append("                 WHEN B.VISUAL_FILE_LINK IS NULL THEN")
				.append("                  B.VISUAL_FILE_LINK").append("                 ELSE")
				.append("                  SFMFG.SFFND_EVENT_UDV_LINK('MFI_DEB1D9C0C0CE4836BB670D55CDB7E82D',")
				.append("                                             'INSERT',")
				.append("                                             B.VISUAL_FILE_LINK,")
				.append("                                             'HYPERTEXT',")
				.append("                                             '',")
				.append("                                             'BLUE',")
				.append("                                             'VISUAL_FILE_LINK=' +").append("                                             B.VISUAL_FILE_LINK)")
				.append("               END AS VISUAL_FILE_LINK,")
				.append("               B.VISUAL_FILE_LINK AS VISUAL_FILE_LINK_PATH,")
				.append("               B.EXTERNAL_PLM_NO,").append("               UCF_MBOM_REV_VCH1,")
				.append("               UCF_MBOM_REV_VCH2,").append("               UCF_MBOM_REV_VCH3,")
				.append("               UCF_MBOM_REV_VCH4,").append("               UCF_MBOM_REV_VCH5,")
				.append("               UCF_MBOM_REV_VCH6,").append("               UCF_MBOM_REV_VCH7,")
				.append("               UCF_MBOM_REV_VCH8,").append("               UCF_MBOM_REV_VCH9,")
				.append("               UCF_MBOM_REV_VCH10,").append("               UCF_MBOM_REV_VCH11,")
				.append("               UCF_MBOM_REV_VCH12,").append("               UCF_MBOM_REV_VCH13,")
				.append("               UCF_MBOM_REV_VCH14,").append("               UCF_MBOM_REV_VCH15,")
				.append("               UCF_MBOM_REV_VCH255_1,").append("               UCF_MBOM_REV_VCH255_2,")
				.append("               UCF_MBOM_REV_VCH255_3,").append("               UCF_MBOM_REV_VCH4000_1,")
				.append("               UCF_MBOM_REV_VCH4000_2,").append("               UCF_MBOM_REV_NUM1,")
				.append("               UCF_MBOM_REV_NUM2,").append("               UCF_MBOM_REV_NUM3,")
				.append("               UCF_MBOM_REV_NUM4,").append("               UCF_MBOM_REV_NUM5,")
				.append("               UCF_MBOM_REV_FLAG1,").append("               UCF_MBOM_REV_FLAG2,")
				.append("               UCF_MBOM_REV_FLAG3,").append("               UCF_MBOM_REV_FLAG4,")
				.append("               UCF_MBOM_REV_FLAG5,").append("               UCF_MBOM_REV_DATE1,")
				.append("               UCF_MBOM_REV_DATE2,").append("               UCF_MBOM_REV_DATE3,")
				.append("               UCF_MBOM_REV_DATE4,").append("               UCF_MBOM_REV_DATE5,")
				.append("               B.SECURITY_GROUP,").append("               ISNULL(B.PHANTOM_KIT_FLAG, 'N') AS PHANTOM_KIT_FLAG,")
				.append("               SFMFG.SFPL_BOM_ALERT_PLAN_ACTION(BOM_ID) AS PLANNED_ACTION_ALRT ")
				.append("          FROM SFPL_MFG_BOM_REV      B,").append("               SFPL_ITEM_DESC_MASTER I")
				.append("         WHERE I.ITEM_ID = B.ITEM_ID")
				.append("           AND I.ITEM_ID = ?")
				.append("           AND B.BOM_ID = ?")
				.append("           AND I.ITEM_ID != 'N/A' /*+ @FILTER */ )AA");
		// Parameters follow the order of the placeholders; each CASE column binds its value twice.
		final ParameterHolder params = new ParameterHolder();
		// The nine "to" values fill the COALESCE placeholders in SELECT-list order, from
		// TO_PART_NO through TO_MBOM_REV_DATE. Reordering those columns means reordering these
		// bindings to match.
		params.addParameter(toPartNumber);
		params.addParameter(toPartChange);
		params.addParameter(toPartType);
		params.addParameter(toBOMType);
		params.addParameter(toBOMSubtype);
		params.addParameter(toBOMRev);
		params.addParameter(toLocation);
		params.addParameter(toBOMId);
		params.addParameter(toMBOMRevDate);
		// SHOW_AS_IMPORTED uses two placeholders: one tested by LEN, one returned in the ELSE
		// branch.
		params.addParameter(showAsImported);
		params.addParameter(showAsImported);
		// Twelve bindings cover six DEFAULT_TRANS_VIEW columns at two placeholders each, all fed
		// from one argument, so every transformation view column gets the same value. Adding or
		// removing a view column changes this count by two.
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		// Six bindings cover the three DIFFERENCES_VIEW columns at two placeholders each, all fed
		// from differencesView.
		params.addParameter(differencesView);
		params.addParameter(differencesView);
		params.addParameter(differencesView);
		params.addParameter(differencesView);
		params.addParameter(differencesView);
		params.addParameter(differencesView);
		// The item and BOM ids fill the last two placeholders, in the same order as the WHERE
		// clause (ITEM_ID, then BOM_ID). The total must stay 31: 9 COALESCE, 20 CASE and 2 filter
		// bindings. A mismatch shifts every later value into the wrong column or filter.
		params.addParameter(itemId);
		params.addParameter(bomId);
		return queryForList(selectSql.toString(), params);
	}

	

}
