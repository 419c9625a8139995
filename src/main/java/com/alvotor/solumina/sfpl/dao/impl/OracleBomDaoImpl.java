/*
 * Builds Oracle SQL for reading manufacturing BOM data and runs it through queryForList or
 * queryForMap, which are inherited from BomDaoImpl. It covers revision headers; component, tool
 * and document lists; and side-by-side comparisons of a BOM's current rows with the copies kept in
 * the tables ending in _ORIG. Each method appends SQL fragments and may append a caller-supplied
 * condition as raw text. It then adds bind values to a ParameterHolder in exactly the order the
 * '?' markers appear in the finished text. The class holds no fields, so calls share no state and
 * can come in any order.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import org.apache.commons.lang.StringUtils;

/**
 * Oracle-specific implementation of the BOM data access queries.
 */
public class OracleBomDaoImpl extends BomDaoImpl {

    /**
     * Finds the latest manufacturing BOM change for an item and returns that row as a map holding
     * MFG_BOM_CHG and BOM_NO. It returns null when the item has no revision rows. The inner ORDER
     * BY left-pads each change to 40 characters with '0' so that shorter values sort below longer
     * ones. For example, '9' becomes 39 zeros then '9' and '10' becomes 38 zeros then '10', so
     * '10' wins the descending sort, where a plain text sort would rank '9' first. LPAD cuts
     * values longer than 40 characters, so those compare on their first 40 characters only.
     */
    public Map selectMBomChange(String itemId) {
        String itemMasterId = null;
        // ROWNUM is applied after the ordering so the highest change is returned
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    MFG_BOM_CHG, ")
                .append("    BOM_NO ")
                .append("FROM ")
                .append("    (SELECT ")
                .append("        MFG_BOM_CHG, ")
                .append("        BOM_NO ")
                .append("    FROM ")
                .append("        SFPL_MFG_BOM_REV ")
                .append("    WHERE ")
                .append("        ITEM_ID = ? ")
                .append("    ORDER BY ")
                .append("        LPAD(MFG_BOM_CHG, 40, '0') DESC) ")
                .append("WHERE ")
                .append("    ROWNUM = 1 ");
        // The single bind value fills the ITEM_ID marker inside the inner query; the statement has
        // no other markers.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(itemId);
        // Each element of the list is one row map. Because ROWNUM = 1 is applied in the outer
        // query, the list holds zero or one element.
        List itemMasterList = queryForList(selectSql.toString(),parameters);
        Iterator itemMasterIterator = itemMasterList.listIterator();
        Map record = null;
        // An empty result leaves record null, so callers must check for null before reading the
        // change or BOM number.
        if (itemMasterIterator.hasNext()) {
            record = (Map) itemMasterIterator.next();
        }
        return record;
    }

    /**
     * Returns the header of one BOM revision joined to its item row, plus the caller's target
     * scope echoed back as constant columns, so source and target values arrive in one row. Each
     * COALESCE(?, default) replaces a null argument with a fixed default. The nine TO_ columns
     * default to a single space, SHOW_AS_IMPORTED and the three DIFFERENCES_VIEW_ columns to 'N',
     * and the six DEFAULT_TRANS_VIEW_ columns to 'Y'. Both itemId and bomId must match, so a BOM
     * id that belongs to a different item gives an empty list.
     */
    @Override
    public List selectMBOMScope(String toPartNumber, String toPartChange,
            String toPartType, String toBOMType, String toBOMSubtype,
            String toBOMRev, String toLocation, String toBOMId,
            String toMBOMRevDate, String showAsImported,String defaultTransformationView, String differencesView, String bomId, String itemId) {
        // Markers appear in the text in this order: nineteen in the outer select list, then the
        // item and BOM markers in the inner WHERE. The parameter additions further down follow
        // that order exactly, so moving a COALESCE column means moving its bind as well.
        StringBuilder selectSql = new StringBuilder();
        // The outer SELECT repeats every inner column by name, so a column added to the inner
        // query is returned only if it is listed here too. WORK_LOC is looked up only when
        // LOCATION_ID is set. VISUAL_FILE_LINK becomes a SFFND_EVENT.UDV_LINK value, while
        // VISUAL_FILE_LINK_PATH keeps the raw path. PHANTOM_KIT_FLAG defaults to 'N' through NVL,
        // and PLANNED_ACTION_ALRT comes from SFPL_BOM_ALERT_PLAN_ACTION for the BOM. Item rows
        // whose ITEM_ID is 'N/A' are excluded.
        selectSql.append("SELECT PART_NO,")
        .append("       PART_CHG,")
        .append("       ITEM_NO,")
        .append("       ITEM_REV,")
        .append("       ITEM_TYPE,")
        .append("       ITEM_SUBTYPE,")
        .append("       PART_TITLE,")
        .append("       MFG_BOM_CHG,")
        .append("       PARENT_MFG_BOM_CHG,")
        .append("       BOM_ID,")
        .append("       CREATED_FROM_BOM_ID,")
        .append("       SOURCE,")
        .append("       BOM_SUBTYPE,")
        .append("       WORK_FLOW,")
        .append("       COMMENTS,")
        .append("       MFG_BOM_STATUS,")
        .append("       CURRENT_STATUS,")
        .append("       UPDT_USERID,")
        .append("       TIME_STAMP,")
        .append("       PARTNO_PARTCHG,")
        .append("       ITEM_ID,")
        .append("       MFG_BOM_REV_OBSOLETE_FLAG,")
        .append("       BOM_NO,")
        .append("       PROGRAM,")
        .append("       LOCATION_ID,")
        .append("       WORK_LOC,")
        .append("       PROJECT,")
        .append("       BOM_TYPE,")
        .append("       PLG_GROUP,")
        .append("       ENG_GROUP,")
        .append("       MBOM_REV_DATE,")
        .append("       VISUAL_FILE_LINK,")
        .append("       VISUAL_FILE_LINK_PATH,")
        .append("       EXTERNAL_PLM_NO,")
        .append("       UCF_MBOM_REV_VCH1,")
        .append("       UCF_MBOM_REV_VCH2,")
        .append("       UCF_MBOM_REV_VCH3,")
        .append("       UCF_MBOM_REV_VCH4,")
        .append("       UCF_MBOM_REV_VCH5,")
        .append("       UCF_MBOM_REV_VCH6,")
        .append("       UCF_MBOM_REV_VCH7,")
        .append("       UCF_MBOM_REV_VCH8,")
        .append("       UCF_MBOM_REV_VCH9,")
        .append("       UCF_MBOM_REV_VCH10,")
        .append("       UCF_MBOM_REV_VCH11,")
        .append("       UCF_MBOM_REV_VCH12,")
        .append("       UCF_MBOM_REV_VCH13,")
        .append("       UCF_MBOM_REV_VCH14,")
        .append("       UCF_MBOM_REV_VCH15,")
        .append("       UCF_MBOM_REV_VCH255_1,")
        .append("       UCF_MBOM_REV_VCH255_2,")
        .append("       UCF_MBOM_REV_VCH255_3,")
        .append("       UCF_MBOM_REV_VCH4000_1,")
        .append("       UCF_MBOM_REV_VCH4000_2,")
        .append("       UCF_MBOM_REV_NUM1,")
        .append("       UCF_MBOM_REV_NUM2,")
        .append("       UCF_MBOM_REV_NUM3,")
        .append("       UCF_MBOM_REV_NUM4,")
        .append("       UCF_MBOM_REV_NUM5,")
        .append("       UCF_MBOM_REV_FLAG1,")
        .append("       UCF_MBOM_REV_FLAG2,")
        .append("       UCF_MBOM_REV_FLAG3,")
        .append("       UCF_MBOM_REV_FLAG4,")
        .append("       UCF_MBOM_REV_FLAG5,")
        .append("       UCF_MBOM_REV_DATE1,")
        .append("       UCF_MBOM_REV_DATE2,")
        .append("       UCF_MBOM_REV_DATE3,")
        .append("       UCF_MBOM_REV_DATE4,")
        .append("       UCF_MBOM_REV_DATE5,")
        .append("       SECURITY_GROUP,")
        .append("       PHANTOM_KIT_FLAG,")
        .append("       COALESCE(?, ' ') AS TO_PART_NO,")
        .append("       COALESCE(?, ' ') AS TO_PART_CHG,")
        .append("       COALESCE(?, ' ') AS TO_PART_TYPE,")
        .append("       COALESCE(?, ' ') AS TO_BOM_TYPE,")
        .append("       COALESCE(?, ' ') AS TO_BOM_SUBTYPE,")
        .append("       COALESCE(?, ' ') AS TO_BOM_REV,")
        .append("       COALESCE(?, ' ') AS TO_LOCATION,")
        .append("       COALESCE(?, ' ') AS TO_BOM_ID,")
        .append("       COALESCE(?, ' ') AS TO_MBOM_REV_DATE,")
        .append("       COALESCE(?, 'N') AS SHOW_AS_IMPORTED,")
        .append("       COALESCE(?, 'Y') AS DEFAULT_TRANS_VIEW_BOM,")
        .append("       COALESCE(?, 'Y') AS DEFAULT_TRANS_VIEW_PART,")
        .append("       COALESCE(?, 'Y') AS DEFAULT_TRANS_VIEW_TOOL,")
        .append("       COALESCE(?, 'Y') AS DEFAULT_TRANS_VIEW_DOC,")
        .append("       COALESCE(?, 'Y') AS DEFAULT_TRANS_VIEW_PART_HIST,")
        .append("       COALESCE(?, 'Y') AS DEFAULT_TRANS_VIEW_TOOL_HIST,")
        .append("       COALESCE(?, 'N') AS DIFFERENCES_VIEW_PART,")
        .append("       COALESCE(?, 'N') AS DIFFERENCES_VIEW_TOOL,")
        .append("       COALESCE(?, 'N') AS DIFFERENCES_VIEW_DOC,")
        .append("       PLANNED_ACTION_ALRT ")
        .append("  FROM (SELECT I.PART_NO,")
        .append("               I.PART_CHG,")
        .append("               I.PART_NO AS ITEM_NO,")
        .append("               I.PART_CHG AS ITEM_REV,")
        .append("               I.ITEM_TYPE,")
        .append("               I.ITEM_SUBTYPE,")
        .append("               I.PART_TITLE,")
        .append("               B.MFG_BOM_CHG,")
        .append("               B.MFG_BOM_CHG AS PARENT_MFG_BOM_CHG,")
        .append("               B.BOM_ID,")
        .append("               B.CREATED_FROM_BOM_ID,")
        .append("               SOURCE,")
        .append("               B.BOM_SUBTYPE,")
        .append("               B.WORK_FLOW,")
        .append("               B.COMMENTS,")
        .append("               B.MFG_BOM_STATUS,")
        .append("               B.MFG_BOM_STATUS AS CURRENT_STATUS,")
        .append("               B.UPDT_USERID,")
        .append("               B.TIME_STAMP,")
        .append("               I.PART_NO || ' , ' || I.PART_CHG AS PARTNO_PARTCHG,")
        .append("               B.ITEM_ID,")
        .append("               B.OBSOLETE_RECORD_FLAG AS MFG_BOM_REV_OBSOLETE_FLAG,")
        .append("               B.BOM_NO,")
        .append("               B.PROGRAM,")
        .append("               B.LOCATION_ID,")
        .append("               CASE")
        .append("                 WHEN LOCATION_ID IS NULL THEN")
        .append("                  NULL")
        .append("                 ELSE")
        .append("                  (SELECT WORK_LOC")
        .append("                     FROM SFFND_WORK_LOC_DEF LOC")
        .append("                    WHERE LOC.LOCATION_ID = B.LOCATION_ID)")
        .append("               END AS WORK_LOC,")
        .append("               B.PROJECT,")
        .append("               B.BOM_TYPE,")
        .append("               B.PLG_GROUP,")
        .append("               B.ENG_GROUP,")
        .append("               B.MBOM_REV_DATE,")
        .append("               CASE")
        .append("                 WHEN B.VISUAL_FILE_LINK IS NULL THEN")
        .append("                  B.VISUAL_FILE_LINK")
        .append("                 ELSE")
        .append("                  SFMFG.SFFND_EVENT.UDV_LINK('MFI_DEB1D9C0C0CE4836BB670D55CDB7E82D',")
        .append("                                             'INSERT',")
        .append("                                             B.VISUAL_FILE_LINK,")
        .append("                                             'HYPERTEXT',")
        .append("                                             '',")
        .append("                                             'BLUE',")
        .append("                                             'VISUAL_FILE_LINK=' ||")
        .append("                                             B.VISUAL_FILE_LINK)")
        .append("               END AS VISUAL_FILE_LINK,")
        .append("               B.VISUAL_FILE_LINK AS VISUAL_FILE_LINK_PATH,")
        .append("               B.EXTERNAL_PLM_NO,")
        .append("               UCF_MBOM_REV_VCH1,")
        .append("               UCF_MBOM_REV_VCH2,")
        .append("               UCF_MBOM_REV_VCH3,")
        .append("               UCF_MBOM_REV_VCH4,")
        .append("               UCF_MBOM_REV_VCH5,")
        .append("               UCF_MBOM_REV_VCH6,")
        .append("               UCF_MBOM_REV_VCH7,")
        .append("               UCF_MBOM_REV_VCH8,")
        .append("               UCF_MBOM_REV_VCH9,")
        .append("               UCF_MBOM_REV_VCH10,")
        .append("               UCF_MBOM_REV_VCH11,")
        .append("               UCF_MBOM_REV_VCH12,")
        .append("               UCF_MBOM_REV_VCH13,")
        .append("               UCF_MBOM_REV_VCH14,")
        .append("               UCF_MBOM_REV_VCH15,")
        .append("               UCF_MBOM_REV_VCH255_1,")
        .append("               UCF_MBOM_REV_VCH255_2,")
        .append("               UCF_MBOM_REV_VCH255_3,")
        .append("               UCF_MBOM_REV_VCH4000_1,")
        .append("               UCF_MBOM_REV_VCH4000_2,")
        .append("               UCF_MBOM_REV_NUM1,")
        .append("               UCF_MBOM_REV_NUM2,")
        .append("               UCF_MBOM_REV_NUM3,")
        .append("               UCF_MBOM_REV_NUM4,")
        .append("               UCF_MBOM_REV_NUM5,")
        .append("               UCF_MBOM_REV_FLAG1,")
        .append("               UCF_MBOM_REV_FLAG2,")
        .append("               UCF_MBOM_REV_FLAG3,")
        .append("               UCF_MBOM_REV_FLAG4,")
        .append("               UCF_MBOM_REV_FLAG5,")
        .append("               UCF_MBOM_REV_DATE1,")
        .append("               UCF_MBOM_REV_DATE2,")
        .append("               UCF_MBOM_REV_DATE3,")
        .append("               UCF_MBOM_REV_DATE4,")
        .append("               UCF_MBOM_REV_DATE5,")
        .append("               B.SECURITY_GROUP,")
        .append("               NVL(B.PHANTOM_KIT_FLAG, 'N') AS PHANTOM_KIT_FLAG,")
        .append("               SFMFG.SFPL_BOM_ALERT_PLAN_ACTION(BOM_ID) AS PLANNED_ACTION_ALRT ")
        .append("          FROM SFPL_MFG_BOM_REV      B,")
        .append("               SFPL_ITEM_DESC_MASTER I")
        .append("         WHERE I.ITEM_ID = B.ITEM_ID")
        .append("           AND I.ITEM_ID = ?")
        .append("           AND B.BOM_ID = ?")
        .append("           AND I.ITEM_ID != 'N/A' /*+ @FILTER */")
        .append("        )");

        // The first ten values fill the nine TO_ columns and SHOW_AS_IMPORTED in select-list
        // order. A null value is allowed and turns into that column's default inside SQL.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(toPartNumber);
        params.addParameter(toPartChange);
        params.addParameter(toPartType);
        params.addParameter(toBOMType);
        params.addParameter(toBOMSubtype);
        params.addParameter(toBOMRev);
        params.addParameter(toLocation);
        params.addParameter(toBOMId);
        params.addParameter(toMBOMRevDate);
        params.addParameter(showAsImported);
        // The same defaultTransformationView fills all six DEFAULT_TRANS_VIEW_ markers (BOM, PART,
        // TOOL, DOC, PART_HIST, TOOL_HIST), so those six columns always share one value. A loop
        // count other than six would shift every later bind by the difference.
        for (int i = 0; i < 6; i++) {
            params.addParameter(defaultTransformationView);
        }
        // Three copies fill DIFFERENCES_VIEW_PART, _TOOL and _DOC; when differencesView is null,
        // all three read 'N'.
        for (int i = 0; i < 3; i++) {
            params.addParameter(differencesView);
        }
        // itemId is added before bomId because I.ITEM_ID = ? precedes B.BOM_ID = ? in the inner
        // WHERE, although the method receives the two ids in the opposite order.
        params.addParameter(itemId);
        params.addParameter(bomId);
        return queryForList(selectSql.toString(), params); 
    }

	/**
	 * Lists the component lines of one BOM from the view SFPL_MFG_BOM_V for the given parent item.
	 * The view query is wrapped in SELECT * FROM (...) X so that the caller's filter and the ORDER
	 * BY can name derived aliases such as COMPONENT_PART_NO, CHILD_ITEM_ID, REF_DES_NAME and
	 * CONFIG_NAME. REF_DES_NAME and CONFIG_NAME are comma-joined lists built by LISTAGG and sorted
	 * alphabetically. They are null when the component has no reference designators or no
	 * configurations.
	 */
	@Override
	public List selectAllMBomComponents(String bomId, String itemId, String filterExpr) {
		// PART_NO_DISP wraps the part number in a UDV_LINK value whose last argument packs
		// ITEM_ID, LATEST_COMP_BOM_ID, PART_NO and PART_CHG as comma-separated key=value pairs.
		// Because Oracle's || treats null as empty text, a null in any of these leaves that pair's
		// value empty. VISUAL_FILE_LINK is wrapped the same way only when it is not null, and
		// VISUAL_FILE_LINK_PATH keeps the unwrapped path.
		StringBuffer sql = new StringBuffer()
			.append("\tSELECT\t* FROM ( SELECT ")

			.append("\t                  PART_NO,\t")
			.append("\t                  PART_CHG,\t")
			.append("\t                  PART_TITLE,\t")
			.append("\t                  UOM,\t")
			.append("\t                  ITEM_ID AS CHILD_ITEM_ID,\t")
			.append("\t                  FIND_NO,\t")
			.append("\t                  SERIAL_FLAG,\t")
			.append("\t                  LOT_FLAG,\t")
			.append("\t                  EXP_FLAG,\t")
			.append("\t                  SPOOL_FLAG,\t")
			.append("\t                  QTY,\t")
			.append("\t                  PARENT_ITEM_ID,\t")
			.append("\t                  ITEM_NOTES,\t")
			.append("\t                  PART_NO AS COMPONENT_PART_NO,\t")
			.append("\t                  UNIT_TYPE AS COMP_UNIT_TYPE,\t")
			.append("\t                  EFF_FROM,\t")
			.append("\t                  EFF_THRU,\t")
			.append("\t                  EFF_FROM_DATE,\t")
			.append("\t                  EFF_THRU_DATE,\t")
			.append("\t                  BOM_COMP_ID,\t")
			.append("\t                  CASE WHEN VISUAL_FILE_LINK IS NULL THEN VISUAL_FILE_LINK\t")
			.append("\t                       ELSE SFMFG.SFFND_EVENT.UDV_LINK('MFI_DEB1D9C0C0CE4836BB670D55CDB7E82D','Insert',VISUAL_FILE_LINK,'HYPERTEXT','','BLUE', 'VISUAL_FILE_LINK=' || VISUAL_FILE_LINK)\t")
			.append("\t        END AS VISUAL_FILE_LINK,\t")
			.append("\t    VISUAL_FILE_LINK AS VISUAL_FILE_LINK_PATH,\t")
			.append("\t                  UPDT_USERID,\t")
			.append("\t                  TIME_STAMP,\t")
			.append("\t                  A.UCF_MBOM_VCH1, A.UCF_MBOM_VCH2, A.UCF_MBOM_VCH3, A.UCF_MBOM_VCH4, A.UCF_MBOM_VCH5,\t")
			.append("\t                  A.UCF_MBOM_VCH6, A.UCF_MBOM_VCH7, A.UCF_MBOM_VCH8, A.UCF_MBOM_VCH9, A.UCF_MBOM_VCH10,\t")
			.append("\t                  A.UCF_MBOM_VCH11, A.UCF_MBOM_VCH12, A.UCF_MBOM_VCH13, A.UCF_MBOM_VCH14, A.UCF_MBOM_VCH15,\t")
			.append("\t                  A.UCF_MBOM_NUM1, A.UCF_MBOM_NUM2, A.UCF_MBOM_NUM3, A.UCF_MBOM_NUM4, A.UCF_MBOM_NUM5,\t")
			.append("\t                  A.UCF_MBOM_DATE1, A.UCF_MBOM_DATE2, A.UCF_MBOM_DATE3, A.UCF_MBOM_DATE4, A.UCF_MBOM_DATE5,\t")
			.append("\t                  A.UCF_MBOM_FLAG1, A.UCF_MBOM_FLAG2, A.UCF_MBOM_FLAG3, A.UCF_MBOM_FLAG4, A.UCF_MBOM_FLAG5,\t")
			.append("\t                  A.UCF_MBOM_VCH255_1, A.UCF_MBOM_VCH255_2, A.UCF_MBOM_VCH255_3, A.UCF_MBOM_VCH4000_1, A.UCF_MBOM_VCH4000_2,\t")
			.append("\t    \t\t\t  OPT_DC1_FLAG,\t")
			.append("\t    \t\t\t  OPT_DC2_FLAG,\t")
			.append("\t    \t\t\t  OPT_DC3_FLAG,\t")
			.append("\t    \t\t\t  OPT_DC4_FLAG,\t")
			.append("\t                  PROGRAM,\t")
			.append("\t                  PROJECT,\t")
			.append("\t                  WORK_LOC,\t")
			.append("\t                  A.PHANTOM_KIT_FLAG,\t")
			.append("\t                  A.SECURITY_GROUP AS SECURITY_GROUP,\t")
			.append("\t                  LATEST_COMP_BOM_ID,\t")

			.append("\t                  SFFND_EVENT.UDV_LINK('MFI_18BBF2E8D19148EBBE5DDD272CE19DEF','Insert',PART_NO,'HYPERTEXT','','BLUE','ITEM_ID='||ITEM_ID ||',BOM_ID='||LATEST_COMP_BOM_ID ||',PART_NO='||PART_NO||',PART_CHG='||PART_CHG) AS PART_NO_DISP,\t")
			.append("\t                  A.LINE_NO,\t")
			.append("\t                  A.EXTERNAL_PLM_NO,\t")

			.append("\t(SELECT LISTAGG(R.REF_DES, ',') WITHIN GROUP(ORDER BY R.REF_DES)\t")
			.append("\t          FROM SFPL_MFG_BOM_COMP_REF_DES R\t")
			.append("\t         WHERE R.BOM_COMP_ID = A.BOM_COMP_ID\t")
			.append("\t           AND R.BOM_ID = A.BOM_ID) AS REF_DES_NAME,\t")

			.append("\t       (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME)\t")
			.append("\t          FROM SFPL_MFG_BOM_COMP_CONFIG C, SFFND_CONFIG_DEF D\t")
			.append("\t         WHERE C.BOM_COMP_ID = A.BOM_COMP_ID\t")
			.append("\t           AND C.BOM_ID = A.BOM_ID\t")
			.append("\t           AND D.CONFIG_ID = C.CONFIG_ID) AS CONFIG_NAME\t")



			.append("\tFROM\t")
			.append("\t                  SFPL_MFG_BOM_V A\t")


			.append("\tWHERE\t")

			.append("\t                  A.PARENT_ITEM_ID = ? AND\t")
			.append("\t                  A.BOM_ID = ? ) X\t")

		        .append("  WHERE 1 = 1 /*+ @Filter */ ");

		// filterExpr is appended as SQL text after AND, so its column names must be those of the
		// wrapped result X. Every occurrence of PART_NO_DISP is rewritten to PART_NO, because
		// PART_NO_DISP holds link markup rather than the bare part number. A filter on the
		// displayed column therefore compares against the real part number. When filterExpr is
		// null or empty nothing is added, and WHERE 1 = 1 keeps the statement valid.
		if (StringUtils.isNotEmpty(filterExpr)) {
			sql.append(" AND " + StringUtils.replace(filterExpr, "PART_NO_DISP", "PART_NO"));
		}

		// Line numbers are left-padded to 40 characters with '0' before sorting, so '2' sorts
		// before '10'. Rows on the same line are then ordered by component part number and change.
		sql.append("\tORDER BY LPAD(LINE_NO,40,0), COMPONENT_PART_NO, PART_CHG\t");


		// itemId binds A.PARENT_ITEM_ID and bomId binds A.BOM_ID, following marker order, which is
		// the reverse of the method's parameter order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(bomId);


		// execute
		return queryForList(sql.toString(), params);
	}

	/**
	 * Returns the imported copy of a BOM's component lines in the same column shape as
	 * selectAllMBomComponents, so the two lists line up column for column. Rows come from
	 * SFPL_MFG_BOM_COMP_ORIG joined to SFPL_ITEM_DESC_MASTER_ALL and to the
	 * SFPL_ITEM_PROGRAM_DETAILS row whose PROGRAM and LOCATION_ID are both 'ANY'. A component
	 * without such a row is left out. BOM_ITEM_ID is renamed PARENT_ITEM_ID. Reference designators
	 * and configurations are read from the matching _ORIG tables.
	 */
	@Override
	public List selectAllImportedMBomComponents(String bomId, String itemId, String filterExpr) {

		// Here SECURITY_GROUP is the item's value from I. WORK_LOC is looked up from LOCATION_ID
		// and is null when LOCATION_ID is null. LINE_NO comes from SFPL_MFG_BOM_REV_LINE_NO_ORIG
		// through a scalar subquery on BOM_LINE_ID, so a component without a line row gets a null
		// LINE_NO and is not dropped.
		StringBuffer sql = new StringBuffer()
			.append("\tSELECT * FROM ( SELECT I.PART_NO, ")
			.append("\t       I.PART_CHG,\t")
			.append("\t       I.PART_TITLE,\t")
			.append("\t       A.UOM,\t")
			.append("\t       I.ITEM_ID AS CHILD_ITEM_ID,\t")
			.append("\t       FIND_NO,\t")
			.append("\t       A.SERIAL_FLAG,\t")
			.append("\t       A.LOT_FLAG,\t")
			.append("\t       A.EXP_FLAG,\t")
			.append("\t       A.SPOOL_FLAG,\t")
			.append("\t       QTY,\t")
			.append("\t       BOM_ITEM_ID AS PARENT_ITEM_ID,\t")
			.append("\t       ITEM_NOTES,\t")
			.append("\t       PART_NO AS COMPONENT_PART_NO,\t")
			.append("\t       UNIT_TYPE AS COMP_UNIT_TYPE,\t")
			.append("\t       EFF_FROM,\t")
			.append("\t       EFF_THRU,\t")
			.append("\t       EFF_FROM_DATE,\t")
			.append("\t       EFF_THRU_DATE,\t")
			.append("\t       BOM_COMP_ID,\t")
			.append("\t       CASE WHEN VISUAL_FILE_LINK IS NULL THEN VISUAL_FILE_LINK\t")
			.append("\t       ELSE SFMFG.SFFND_EVENT.UDV_LINK('MFI_DEB1D9C0C0CE4836BB670D55CDB7E82D', 'INSERT', VISUAL_FILE_LINK, 'HYPERTEXT', '', 'BLUE', 'VISUAL_FILE_LINK=' || VISUAL_FILE_LINK) END AS VISUAL_FILE_LINK,\t")
			.append("\t       VISUAL_FILE_LINK AS VISUAL_FILE_LINK_PATH,\t")
			.append("\t       A.UPDT_USERID,\t")
			.append("\t       A.TIME_STAMP,\t")
			.append("\t       A.UCF_MBOM_VCH1,\t")
			.append("\t       A.UCF_MBOM_VCH2,\t")
			.append("\t       A.UCF_MBOM_VCH3,\t")
			.append("\t       A.UCF_MBOM_VCH4,\t")
			.append("\t       A.UCF_MBOM_VCH5,\t")
			.append("\t       A.UCF_MBOM_VCH6,\t")
			.append("\t       A.UCF_MBOM_VCH7,\t")
			.append("\t       A.UCF_MBOM_VCH8,\t")
			.append("\t       A.UCF_MBOM_VCH9,\t")
			.append("\t       A.UCF_MBOM_VCH10,\t")
			.append("\t       A.UCF_MBOM_VCH11,\t")
			.append("\t       A.UCF_MBOM_VCH12,\t")
			.append("\t       A.UCF_MBOM_VCH13,\t")
			.append("\t       A.UCF_MBOM_VCH14,\t")
			.append("\t       A.UCF_MBOM_VCH15,\t")
			.append("\t       A.UCF_MBOM_NUM1,\t")
			.append("\t       A.UCF_MBOM_NUM2,\t")
			.append("\t       A.UCF_MBOM_NUM3,\t")
			.append("\t       A.UCF_MBOM_NUM4,\t")
			.append("\t       A.UCF_MBOM_NUM5,\t")
			.append("\t       A.UCF_MBOM_DATE1,\t")
			.append("\t       A.UCF_MBOM_DATE2,\t")
			.append("\t       A.UCF_MBOM_DATE3,\t")
			.append("\t       A.UCF_MBOM_DATE4,\t")
			.append("\t       A.UCF_MBOM_DATE5,\t")
			.append("\t       A.UCF_MBOM_FLAG1,\t")
			.append("\t       A.UCF_MBOM_FLAG2,\t")
			.append("\t       A.UCF_MBOM_FLAG3,\t")
			.append("\t       A.UCF_MBOM_FLAG4,\t")
			.append("\t       A.UCF_MBOM_FLAG5,\t")
			.append("\t       A.UCF_MBOM_VCH255_1,\t")
			.append("\t       A.UCF_MBOM_VCH255_2,\t")
			.append("\t       A.UCF_MBOM_VCH255_3,\t")
			.append("\t       A.UCF_MBOM_VCH4000_1,\t")
			.append("\t       A.UCF_MBOM_VCH4000_2,\t")
			.append("\t       A.OPT_DC1_FLAG,\t")
			.append("\t       A.OPT_DC2_FLAG,\t")
			.append("\t       A.OPT_DC3_FLAG,\t")
			.append("\t       A.OPT_DC4_FLAG,\t")
			.append("\t       A.PROGRAM,\t")
			.append("\t       A.PROJECT,\t")
			.append("\t       CASE WHEN A.LOCATION_ID IS NULL THEN NULL\t")
			.append("\t       ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = A.LOCATION_ID) END AS WORK_LOC, \t")
			.append("\t       A.PHANTOM_KIT_FLAG,\t")
			.append("\t       I.SECURITY_GROUP AS SECURITY_GROUP,\t")
			.append("\t       LATEST_COMP_BOM_ID,\t")

			.append("\t       SFFND_EVENT.UDV_LINK('MFI_18BBF2E8D19148EBBE5DDD272CE19DEF', 'INSERT', PART_NO, 'HYPERTEXT', '', 'BLUE', 'ITEM_ID=' || A.ITEM_ID || ',BOM_ID=' || LATEST_COMP_BOM_ID || ',PART_NO=' || I.PART_NO || ',PART_CHG=' || I.PART_CHG) AS PART_NO_DISP,\t")
			.append("\t       (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG B WHERE B.BOM_LINE_ID = A.BOM_LINE_ID AND B.BOM_ID = A.BOM_ID) AS LINE_NO,\t")
			.append("\t       A.EXTERNAL_PLM_NO,\t")

			.append("\t(SELECT LISTAGG(R.REF_DES, ',') WITHIN GROUP(ORDER BY R.REF_DES)\t")
			.append("\t          FROM SFPL_MFG_BOM_COMP_REF_DES_ORIG R\t")
			.append("\t         WHERE R.BOM_COMP_ID = A.BOM_COMP_ID\t")
			.append("\t           AND R.BOM_ID = A.BOM_ID) AS REF_DES_NAME,\t")

			.append("\t       (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME)\t")
			.append("\t          FROM SFPL_MFG_BOM_COMP_CONFIG_ORIG C, SFFND_CONFIG_DEF D\t")
			.append("\t         WHERE C.BOM_COMP_ID = A.BOM_COMP_ID\t")
			.append("\t           AND C.BOM_ID = A.BOM_ID\t")
			.append("\t           AND D.CONFIG_ID = C.CONFIG_ID) AS CONFIG_NAME\t")



			.append("\t  FROM SFPL_MFG_BOM_COMP_ORIG A, SFPL_ITEM_DESC_MASTER_ALL I, SFPL_ITEM_PROGRAM_DETAILS P\t")


			.append("\t WHERE A.BOM_ITEM_ID = ?\t")
			.append("\t   AND A.BOM_ID = ?\t")
			.append("\t   AND I.ITEM_ID = A.ITEM_ID\t")
			.append("\t   AND I.ITEM_ID = P.ITEM_ID\t")
			.append("\t   AND P.PROGRAM = 'ANY'\t")
			.append("\t   AND P.LOCATION_ID = 'ANY' )\t")

			.append("  WHERE 1=1 /*+ @Filter */ ");

		// Same filter handling as the current-component list: raw SQL after AND with PART_NO_DISP
		// mapped to PART_NO, and nothing added when filterExpr is null or empty.
		if (StringUtils.isNotEmpty(filterExpr)) {
			sql.append(" AND " + StringUtils.replace(filterExpr, "PART_NO_DISP", "PART_NO"));
		}

		// LINE_NO is sorted as returned, without the 40-character padding used by the
		// current-component list, then by component part number and change.
		sql.append("\tORDER BY LINE_NO, COMPONENT_PART_NO, PART_CHG\t");


		// itemId fills A.BOM_ITEM_ID and bomId fills A.BOM_ID, in marker order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(bomId);


		// execute
		return queryForList(sql.toString(), params);
	}

	 /**
     * Retrieve BOM Transformation details
     *
     * @param bomId the BOM whose current and original components are compared
     * @param differencesView "Y" to return only the changed components
     * @param whereClause optional extra condition on the result
     * @return the transformation rows
     */
    @Override
    public List selectMBOMTransformation(String bomId, String differencesView, String whereClause) {

        // The statement nests three levels. The innermost level pairs current rows X with imported
        // rows Y. The middle level, built on that pair as A, joins SFPL_MFG_BOM_TRANSFORMATION B,
        // derives the display columns and is exposed as M. The outer level turns the status into
        // an image name and adds TRANSFORMED_PHANTOM_CHECK_FLAG. Each level names the columns of
        // the level below it, so a new column must be added at every level it passes through.
        StringBuilder selectSql = new StringBuilder();

        // The outer select reads M's columns by name. The status image and the phantom check
        // further down are the only values computed at this level.
        selectSql.append("   SELECT TRANSFORMED_LINE_NO, ");
        selectSql.append("          TRANSFORMED_BOM_LINE_ID, ");
        selectSql.append("          TRANSFORMED_PART_NO, ");
        selectSql.append("          DISPLAY_LINE_NO, ");
        selectSql.append("          DISPLAY_PART_TITLE, ");
        selectSql.append("          DISPLAY_PART_NO, ");
        selectSql.append("          DISPLAY_PART_CHG,    ");
        selectSql.append("          DISPLAY_STOCK_UOM,   ");
        selectSql.append("          FIND_NO_DISP,   ");
        selectSql.append("          SERIAL_FLAG_DISP,");
        selectSql.append("          LOT_FLAG_DISP,");
        selectSql.append("          SPOOL_FLAG_DISP,");
        selectSql.append("          PHANTOM_KIT_DISP,");
        selectSql.append("          UNIT_TYPE_DISP,");
        selectSql.append("          EFF_FROM_DISP,");
        selectSql.append("          EFF_FROM_DATE_DISP,");
        selectSql.append("          EFF_THRU_DISP,");
        selectSql.append("          EFF_THRU_DATE_DISP,");
        // TRANSFORMED_ columns hold the current component's values; all of them are null for
        // components that exist only in the imported copy.
        selectSql.append("          TRANSFORMED_PART_CHG,    ");
        selectSql.append("          TRANSFORMED_PART_TITLE,  ");
        selectSql.append("          QTY_DELTA,   ");
        selectSql.append("          TRANSFORMED_QTY, ");
        selectSql.append("          TRANSFORMED_PHANTOM_KIT, ");
        selectSql.append("          TRANSFORMED_BOM_COMP_ID, ");
        selectSql.append("          TRANSFORMED_BOM_COMP_ID_PASS,    ");
        selectSql.append("          TRANSFORMED_ITEM_ID, ");
        selectSql.append("          TRANSFORMED_FIND_NO, ");
        selectSql.append("          TRANSFORMED_SERIAL_FLAG, ");
        selectSql.append("          TRANSFORMED_LOT_FLAG,    ");
        selectSql.append("          TRANSFORMED_SPOOL_FLAG,  ");
        selectSql.append("          TRANSFORMED_EXP_FLAG,    ");
        selectSql.append("          TRANSFORMED_UNIT_TYPE,   ");
        selectSql.append("          TRANSFORMED_EFF_FROM,    ");
        selectSql.append("          TRANSFORMED_EFF_FROM_DATE,   ");
        selectSql.append("          TRANSFORMED_EFF_THRU,    ");
        selectSql.append("          TRANSFORMED_EFF_THRU_DATE,   ");
        selectSql.append("          TRANSFORMED_ALT_GROUP,   ");

        // The UCF_ columns pass through unchanged. Each one is listed here, in the middle level
        // and in the X or Y subquery, and leaving it out of a lower level makes the level above
        // fail with an unknown-column error.
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH5,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH6,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH7,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH8,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH9,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH10,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH11,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH12,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH13,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH14,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH15,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4000_1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4000_2,");

        // IMPORTED_ columns are null for components that exist only in the current BOM, because
        // the FULL OUTER JOIN supplies no Y row for them.
        selectSql.append("          IMPORTED_LINE_NO,    ");
        selectSql.append("          IMPORTED_BOM_LINE_ID,    ");
        selectSql.append("          IMPORTED_PART_NO,    ");
        selectSql.append("          IMPORTED_PART_CHG,   ");
        selectSql.append("          IMPORTED_PART_TITLE, ");
        selectSql.append("          IMPORTED_QTY,    ");
        selectSql.append("          IMPORTED_PHANTOM_KIT,    ");
        selectSql.append("          IMPORTED_BOM_COMP_ID,    ");
        selectSql.append("          IMPORTED_BOM_COMP_ID_PASS,   ");
        selectSql.append("          IMPORTED_ITEM_ID,    ");
        selectSql.append("          IMPORTED_FIND_NO,    ");
        selectSql.append("          IMPORTED_SERIAL_FLAG,    ");
        selectSql.append("          IMPORTED_LOT_FLAG,   ");
        selectSql.append("          IMPORTED_SPOOL_FLAG, ");
        selectSql.append("          IMPORTED_EXP_FLAG,   ");
        selectSql.append("          IMPORTED_UNIT_TYPE,  ");
        selectSql.append("          IMPORTED_EFF_FROM,   ");
        selectSql.append("          IMPORTED_EFF_FROM_DATE,  ");
        selectSql.append("          IMPORTED_EFF_THRU,   ");
        selectSql.append("          IMPORTED_EFF_THRU_DATE,  ");
        selectSql.append("          IMPORTED_ALT_GROUP,  ");

        selectSql.append("       IMPORTED_UCF_MBOM_VCH1, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH2, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH3, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH5, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH6, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH7, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH8, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH9, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH10, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH11, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH12, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH13, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH14, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH15, ");

        selectSql.append("       IMPORTED_UCF_MBOM_NUM1,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM2,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM3,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM4,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM5,");

        selectSql.append("       IMPORTED_UCF_MBOM_DATE1,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE2,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE3,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE4,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE5,");

        selectSql.append("       IMPORTED_UCF_MBOM_FLAG1,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG2,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG3,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG4,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG5,");

        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_2,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_3,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4000_1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4000_2,");

        // SECURITY_GROUP and QTY_UOM_OVERRIDE_FLAG are taken only from the current side, so they
        // are null for components that exist only in the imported copy.
        selectSql.append("          SECURITY_GROUP,  ");
        selectSql.append("          QTY_UOM_OVERRIDE_FLAG,   ");
        selectSql.append("          TRANSFORMED_STOCK_UOM,   ");
        selectSql.append("          IMPORTED_STOCK_UOM,  ");
        selectSql.append("          TRANSFORMATION_ID,   ");
		// 'APPROVED' gives 'CHECK_MARK' and every other value gives 'PENCIL_MARK'. This includes
		// null, which is what a row gets when no transformation record matched, because a simple
		// CASE never matches null.
		selectSql.append("          CASE TRANSFORMATION_STATUS   ");
		selectSql.append("            WHEN 'APPROVED' THEN   ");
		selectSql.append("             'CHECK_MARK'  ");
		selectSql.append("            ELSE   ");
		selectSql.append("             'PENCIL_MARK' ");
		selectSql.append("          END AS TRANSFORMATION_STATUS,    ");
        selectSql.append("          NOTES,   ");
        selectSql.append("          UPDT_USERID, ");
        selectSql.append("          TIME_STAMP,  ");
        selectSql.append("          CASE ");
        // Counts BOM revisions of the transformed part number and change whose status differs from
        // the bound value, which is 'CANCEL'. One or more gives 'P', none gives 'NP'. When
        // TRANSFORMED_PART_NO is null the equality never holds, so components present only in the
        // imported copy always get 'NP'. Revisions with a null status are not counted either,
        // since <> against null is unknown.
        selectSql.append("            WHEN (SELECT COUNT(*)  ");
        selectSql.append("                    FROM SFPL_MFG_BOM_REV R, SFPL_ITEM_DESC C  ");
        selectSql.append("                   WHERE R.ITEM_ID = C.ITEM_ID ");
        selectSql.append("                     AND C.PART_NO = TRANSFORMED_PART_NO   ");
        selectSql.append("                     AND C.PART_CHG = TRANSFORMED_PART_CHG ");
        // This marker is the first in the statement text, which is why the status constant is
        // bound before the two BOM ids.
        selectSql.append("                     AND R.MFG_BOM_STATUS <> ? ) > 0 THEN    ");
        selectSql.append("             'P'   ");
        selectSql.append("            ELSE   ");
        selectSql.append("             'NP'  ");
        selectSql.append("          END AS TRANSFORMED_PHANTOM_CHECK_FLAG,   ");
        selectSql.append("          IMPORTED_ITEM_NOTES   ");
        // The middle level derives the display columns from each pair and adds the transformation
        // record's id, status, notes, user and time from B.
        selectSql.append("     FROM (SELECT TRANSFORMED_LINE_NO, ");
        selectSql.append("                  TRANSFORMED_BOM_LINE_ID, ");
        selectSql.append("                  TRANSFORMED_PART_NO, ");
        // A component with no current row has no transformed line, so the display falls back to
        // the imported line number.
        selectSql.append("                  COALESCE(TRANSFORMED_LINE_NO, IMPORTED_LINE_NO) AS DISPLAY_LINE_NO,  ");
        // DISPLAY_PART_NO becomes a highlighted link only when both part numbers exist and differ.
        // When either is null the <> test is unknown and the ELSE branch shows the plain number.
        // For example, transformed 'A1' with imported 'A2' gives a link on 'A1'. Transformed 'A1'
        // with no imported row gives 'A1', and no transformed row gives the imported number.
        // COALESCE(x, NULL) equals x, so the second test is only a not-null check.
        selectSql.append("                  CASE WHEN (TRANSFORMED_PART_NO <> IMPORTED_PART_NO) AND (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN   ");
        selectSql.append("                             SFFND_EVENT.UDV_LINK('MFI_AEF197CA9348437D961678CF7D0BD930','INSERT',TRANSFORMED_PART_NO,'HYPERTEXT','PALEYELLOW','BLACK',\t");
        selectSql.append("                             'PART_MSG=') ELSE  ");
        selectSql.append("                  COALESCE(TRANSFORMED_PART_NO, IMPORTED_PART_NO) END AS DISPLAY_PART_NO,  ");
        // Each DISPLAY_ or _DISP column takes the transformed value when a transformed part number
        // exists and the imported value otherwise. Rows missing on the current side therefore
        // still show their imported details. The choice depends only on TRANSFORMED_PART_NO, not
        // on whether the chosen column itself is null.
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_PART_TITLE ELSE IMPORTED_PART_TITLE END AS DISPLAY_PART_TITLE,  ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_PART_CHG ELSE IMPORTED_PART_CHG END AS DISPLAY_PART_CHG,   ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_STOCK_UOM ELSE IMPORTED_STOCK_UOM END AS DISPLAY_STOCK_UOM,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_FIND_NO ELSE IMPORTED_FIND_NO END AS FIND_NO_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_SERIAL_FLAG ELSE IMPORTED_SERIAL_FLAG END AS SERIAL_FLAG_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_LOT_FLAG ELSE IMPORTED_LOT_FLAG END AS LOT_FLAG_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_SPOOL_FLAG ELSE IMPORTED_SPOOL_FLAG END AS SPOOL_FLAG_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_PHANTOM_KIT ELSE IMPORTED_PHANTOM_KIT END AS PHANTOM_KIT_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_UNIT_TYPE ELSE IMPORTED_UNIT_TYPE END AS UNIT_TYPE_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_FROM ELSE IMPORTED_EFF_FROM END AS EFF_FROM_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_THRU ELSE IMPORTED_EFF_THRU END AS EFF_THRU_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_FROM_DATE ELSE IMPORTED_EFF_FROM_DATE END AS EFF_FROM_DATE_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_THRU_DATE ELSE IMPORTED_EFF_THRU_DATE END AS EFF_THRU_DATE_DISP,    ");
        selectSql.append("                  TRANSFORMED_PART_CHG,    ");
        selectSql.append("                  TRANSFORMED_PART_TITLE,  ");
        selectSql.append("                  QTY_DELTA,   ");
        selectSql.append("                  TRANSFORMED_QTY, ");
        selectSql.append("                  TRANSFORMED_PHANTOM_KIT, ");
        selectSql.append("                  A.TRANSFORMED_BOM_COMP_ID,   ");
        // The transformed component id is exposed twice, once under its own name and once with the
        // _PASS suffix. IMPORTED_BOM_COMP_ID is treated the same way further down.
        selectSql.append("                  A.TRANSFORMED_BOM_COMP_ID AS TRANSFORMED_BOM_COMP_ID_PASS,   ");
        selectSql.append("                  TRANSFORMED_ITEM_ID, ");
        selectSql.append("                  TRANSFORMED_FIND_NO, ");
        selectSql.append("                  TRANSFORMED_SERIAL_FLAG, ");
        selectSql.append("                  TRANSFORMED_LOT_FLAG,    ");
        selectSql.append("                  TRANSFORMED_SPOOL_FLAG,  ");
        selectSql.append("                  TRANSFORMED_EXP_FLAG,    ");
        selectSql.append("                  TRANSFORMED_UNIT_TYPE,   ");
        selectSql.append("                  TRANSFORMED_EFF_FROM,    ");
        selectSql.append("                  TRANSFORMED_EFF_FROM_DATE,   ");
        selectSql.append("                  TRANSFORMED_EFF_THRU,    ");
        selectSql.append("                  TRANSFORMED_EFF_THRU_DATE,   ");
        selectSql.append("                  TRANSFORMED_ALT_GROUP,   ");

        // Pass-through columns from A; their names must match the aliases assigned in the
        // innermost select.
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH1, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH2, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH3, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH5, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH6, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH7, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH8, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH9, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH10, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH11, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH12, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH13, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH14, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH15, ");

        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4000_1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4000_2,");

        // Imported-side pass-through columns, null whenever the pair has no Y row.
        selectSql.append("                  IMPORTED_LINE_NO,    ");
        selectSql.append("                  IMPORTED_BOM_LINE_ID,    ");
        selectSql.append("                  IMPORTED_PART_NO,    ");
        selectSql.append("                  IMPORTED_PART_CHG,   ");
        selectSql.append("                  IMPORTED_PART_TITLE, ");
        selectSql.append("                  IMPORTED_QTY,    ");
        selectSql.append("                  IMPORTED_PHANTOM_KIT,    ");
        selectSql.append("                  A.IMPORTED_BOM_COMP_ID,  ");
        selectSql.append("                  A.IMPORTED_BOM_COMP_ID AS IMPORTED_BOM_COMP_ID_PASS, ");
        selectSql.append("                  IMPORTED_ITEM_ID,    ");
        selectSql.append("                  IMPORTED_FIND_NO,    ");
        selectSql.append("                  IMPORTED_SERIAL_FLAG,    ");
        selectSql.append("                  IMPORTED_LOT_FLAG,   ");
        selectSql.append("                  IMPORTED_SPOOL_FLAG, ");
        selectSql.append("                  IMPORTED_EXP_FLAG,   ");
        selectSql.append("                  IMPORTED_UNIT_TYPE,  ");
        selectSql.append("                  IMPORTED_EFF_FROM,   ");
        selectSql.append("                  IMPORTED_EFF_FROM_DATE,  ");
        selectSql.append("                  IMPORTED_EFF_THRU,   ");
        selectSql.append("                  IMPORTED_EFF_THRU_DATE,  ");
        selectSql.append("                  IMPORTED_ALT_GROUP,  ");

        selectSql.append("       IMPORTED_UCF_MBOM_VCH1, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH2, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH3, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH5, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH6, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH7, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH8, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH9, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH10, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH11, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH12, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH13, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH14, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH15, ");

        selectSql.append("       IMPORTED_UCF_MBOM_NUM1,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM2,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM3,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM4,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM5,");

        selectSql.append("       IMPORTED_UCF_MBOM_DATE1,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE2,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE3,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE4,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE5,");

        selectSql.append("       IMPORTED_UCF_MBOM_FLAG1,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG2,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG3,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG4,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG5,");

        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_2,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_3,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4000_1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4000_2,");

        selectSql.append("                  SECURITY_GROUP,  ");
        selectSql.append("                  QTY_UOM_OVERRIDE_FLAG,   ");
        selectSql.append("                  TRANSFORMED_STOCK_UOM,   ");
        selectSql.append("                  IMPORTED_STOCK_UOM,  ");
        // These come from B and are all null when no transformation row matched the component
        // pair.
        selectSql.append("                  B.TRANSFORMATION_ID, ");
        selectSql.append("                  B.TRANSFORMATION_STATUS, ");
        selectSql.append("                  B.NOTES, ");
        // The transformation record's author and time are renamed UPDT_USERID and TIME_STAMP, so
        // both are null for rows without a transformation record.
        selectSql.append("                  TRANSFORMED_BY AS UPDT_USERID,   ");
        selectSql.append("                  TRANSFORMED_ON AS TIME_STAMP,    ");
        selectSql.append("                  IMPORTED_ITEM_NOTES    ");
        // The innermost level pairs each current component X with its imported counterpart Y. It
        // renames every column with a TRANSFORMED_ or IMPORTED_ prefix so both sides fit in one
        // row.
        selectSql.append("             FROM (SELECT X.LINE_NO AS TRANSFORMED_LINE_NO,    ");
        selectSql.append("                          X.BOM_LINE_ID AS TRANSFORMED_BOM_LINE_ID,    ");
        selectSql.append("                          X.PART_NO AS TRANSFORMED_PART_NO,    ");
        selectSql.append("                          X.PART_CHG AS TRANSFORMED_PART_CHG,  ");
        selectSql.append("                          X.PART_TITLE AS TRANSFORMED_PART_TITLE,  ");
        // Nulls count as zero on both sides. For example, transformed 5 and imported 3 give 2. A
        // component only in the imported copy with quantity 3 gives -3, and one only in the
        // current BOM with quantity 4 gives 4.
        selectSql.append("                          (COALESCE(X.QTY, 0) - COALESCE(Y.QTY, 0)) AS QTY_DELTA,  ");
        selectSql.append("                          COALESCE(X.QTY, 0) AS TRANSFORMED_QTY,    ");
        selectSql.append("                          X.PHANTOM_KIT_FLAG AS TRANSFORMED_PHANTOM_KIT,   ");
        selectSql.append("                          X.BOM_COMP_ID AS TRANSFORMED_BOM_COMP_ID,    ");
        selectSql.append("                          X.ITEM_ID AS TRANSFORMED_ITEM_ID,    ");
        selectSql.append("                          X.FIND_NO AS TRANSFORMED_FIND_NO,    ");
        selectSql.append("                          X.SERIAL_FLAG AS TRANSFORMED_SERIAL_FLAG,    ");
        selectSql.append("                          X.LOT_FLAG AS TRANSFORMED_LOT_FLAG,  ");
        selectSql.append("                          X.SPOOL_FLAG AS TRANSFORMED_SPOOL_FLAG,  ");
        selectSql.append("                          X.EXP_FLAG AS TRANSFORMED_EXP_FLAG,  ");
        selectSql.append("                          X.UNIT_TYPE AS TRANSFORMED_UNIT_TYPE,    ");
        selectSql.append("                          X.EFF_FROM AS TRANSFORMED_EFF_FROM,  ");
        selectSql.append("                          X.EFF_FROM_DATE AS TRANSFORMED_EFF_FROM_DATE,    ");
        selectSql.append("                          X.EFF_THRU AS TRANSFORMED_EFF_THRU,  ");
        selectSql.append("                          X.EFF_THRU_DATE AS TRANSFORMED_EFF_THRU_DATE,    ");
        selectSql.append("                          X.ALT_GROUP AS TRANSFORMED_ALT_GROUP,    ");

        selectSql.append("               X.UCF_MBOM_VCH1 AS TRANSFORMED_UCF_MBOM_VCH1,");
        selectSql.append("               X.UCF_MBOM_VCH2 AS TRANSFORMED_UCF_MBOM_VCH2,");
        selectSql.append("               X.UCF_MBOM_VCH3 AS TRANSFORMED_UCF_MBOM_VCH3,");
        selectSql.append("               X.UCF_MBOM_VCH4 AS TRANSFORMED_UCF_MBOM_VCH4,");
        selectSql.append("               X.UCF_MBOM_VCH5 AS TRANSFORMED_UCF_MBOM_VCH5,");
        selectSql.append("               X.UCF_MBOM_VCH6 AS TRANSFORMED_UCF_MBOM_VCH6,");
        selectSql.append("               X.UCF_MBOM_VCH7 AS TRANSFORMED_UCF_MBOM_VCH7,");
        selectSql.append("               X.UCF_MBOM_VCH8 AS TRANSFORMED_UCF_MBOM_VCH8,");
        selectSql.append("               X.UCF_MBOM_VCH9 AS TRANSFORMED_UCF_MBOM_VCH9,");
        selectSql.append("               X.UCF_MBOM_VCH10 AS TRANSFORMED_UCF_MBOM_VCH10,");
        selectSql.append("               X.UCF_MBOM_VCH11 AS TRANSFORMED_UCF_MBOM_VCH11,");
        selectSql.append("               X.UCF_MBOM_VCH12 AS TRANSFORMED_UCF_MBOM_VCH12,");
        selectSql.append("               X.UCF_MBOM_VCH13 AS TRANSFORMED_UCF_MBOM_VCH13,");
        selectSql.append("               X.UCF_MBOM_VCH14 AS TRANSFORMED_UCF_MBOM_VCH14,");
        selectSql.append("               X.UCF_MBOM_VCH15 AS TRANSFORMED_UCF_MBOM_VCH15,");

        selectSql.append("               X.UCF_MBOM_NUM1 AS TRANSFORMED_UCF_MBOM_NUM1,");
        selectSql.append("               X.UCF_MBOM_NUM2 AS TRANSFORMED_UCF_MBOM_NUM2,");
        selectSql.append("               X.UCF_MBOM_NUM3 AS TRANSFORMED_UCF_MBOM_NUM3,");
        selectSql.append("               X.UCF_MBOM_NUM4 AS TRANSFORMED_UCF_MBOM_NUM4,");
        selectSql.append("               X.UCF_MBOM_NUM5 AS TRANSFORMED_UCF_MBOM_NUM5,");

        selectSql.append("               X.UCF_MBOM_DATE1 AS TRANSFORMED_UCF_MBOM_DATE1,");
        selectSql.append("               X.UCF_MBOM_DATE2 AS TRANSFORMED_UCF_MBOM_DATE2,");
        selectSql.append("               X.UCF_MBOM_DATE3 AS TRANSFORMED_UCF_MBOM_DATE3,");
        selectSql.append("               X.UCF_MBOM_DATE4 AS TRANSFORMED_UCF_MBOM_DATE4,");
        selectSql.append("               X.UCF_MBOM_DATE5 AS TRANSFORMED_UCF_MBOM_DATE5,");

        selectSql.append("               X.UCF_MBOM_FLAG1 AS TRANSFORMED_UCF_MBOM_FLAG1,");
        selectSql.append("               X.UCF_MBOM_FLAG2 AS TRANSFORMED_UCF_MBOM_FLAG2,");
        selectSql.append("               X.UCF_MBOM_FLAG3 AS TRANSFORMED_UCF_MBOM_FLAG3,");
        selectSql.append("               X.UCF_MBOM_FLAG4 AS TRANSFORMED_UCF_MBOM_FLAG4,");
        selectSql.append("               X.UCF_MBOM_FLAG5 AS TRANSFORMED_UCF_MBOM_FLAG5,");

        selectSql.append("               X.UCF_MBOM_VCH255_1 AS TRANSFORMED_UCF_MBOM_VCH255_1,");
        selectSql.append("               X.UCF_MBOM_VCH255_2 AS TRANSFORMED_UCF_MBOM_VCH255_2,");
        selectSql.append("               X.UCF_MBOM_VCH255_3 AS TRANSFORMED_UCF_MBOM_VCH255_3,");
        selectSql.append("               X.UCF_MBOM_VCH4000_1 AS TRANSFORMED_UCF_MBOM_VCH4000_1,");
        selectSql.append("               X.UCF_MBOM_VCH4000_2 AS TRANSFORMED_UCF_MBOM_VCH4000_2,");

        selectSql.append("                          Y.LINE_NO AS IMPORTED_LINE_NO,   ");
        selectSql.append("                          Y.BOM_LINE_ID AS IMPORTED_BOM_LINE_ID,   ");
        selectSql.append("                          Y.PART_NO AS IMPORTED_PART_NO,   ");
        selectSql.append("                          Y.PART_CHG AS IMPORTED_PART_CHG, ");
        selectSql.append("                          Y.PART_TITLE AS IMPORTED_PART_TITLE, ");
        selectSql.append("                           ");
        selectSql.append("                          COALESCE(Y.QTY,0) AS IMPORTED_QTY,   ");
        selectSql.append("                          Y.PHANTOM_KIT_FLAG AS IMPORTED_PHANTOM_KIT,  ");
        selectSql.append("                          Y.BOM_COMP_ID AS IMPORTED_BOM_COMP_ID,   ");
        selectSql.append("                          Y.ITEM_ID AS IMPORTED_ITEM_ID,   ");
        selectSql.append("                          Y.FIND_NO AS IMPORTED_FIND_NO,   ");
        selectSql.append("                          Y.SERIAL_FLAG AS IMPORTED_SERIAL_FLAG,   ");
        selectSql.append("                          Y.LOT_FLAG AS IMPORTED_LOT_FLAG, ");
        selectSql.append("                          Y.SPOOL_FLAG AS IMPORTED_SPOOL_FLAG, ");
        selectSql.append("                          Y.EXP_FLAG AS IMPORTED_EXP_FLAG, ");
        selectSql.append("                          Y.UNIT_TYPE AS IMPORTED_UNIT_TYPE,   ");
        selectSql.append("                          Y.EFF_FROM AS IMPORTED_EFF_FROM, ");
        selectSql.append("                          Y.EFF_FROM_DATE AS IMPORTED_EFF_FROM_DATE,   ");
        selectSql.append("                          Y.EFF_THRU AS IMPORTED_EFF_THRU, ");
        selectSql.append("                          Y.EFF_THRU_DATE AS IMPORTED_EFF_THRU_DATE,   ");
        selectSql.append("                          Y.ALT_GROUP AS IMPORTED_ALT_GROUP,   ");

        selectSql.append("               Y.UCF_MBOM_VCH1 AS IMPORTED_UCF_MBOM_VCH1,");
        selectSql.append("               Y.UCF_MBOM_VCH2 AS IMPORTED_UCF_MBOM_VCH2,");
        selectSql.append("               Y.UCF_MBOM_VCH3 AS IMPORTED_UCF_MBOM_VCH3,");
        selectSql.append("               Y.UCF_MBOM_VCH4 AS IMPORTED_UCF_MBOM_VCH4,");
        selectSql.append("               Y.UCF_MBOM_VCH5 AS IMPORTED_UCF_MBOM_VCH5,");
        selectSql.append("               Y.UCF_MBOM_VCH6 AS IMPORTED_UCF_MBOM_VCH6,");
        selectSql.append("               Y.UCF_MBOM_VCH7 AS IMPORTED_UCF_MBOM_VCH7,");
        selectSql.append("               Y.UCF_MBOM_VCH8 AS IMPORTED_UCF_MBOM_VCH8,");
        selectSql.append("               Y.UCF_MBOM_VCH9 AS IMPORTED_UCF_MBOM_VCH9,");
        selectSql.append("               Y.UCF_MBOM_VCH10 AS IMPORTED_UCF_MBOM_VCH10,");
        selectSql.append("               Y.UCF_MBOM_VCH11 AS IMPORTED_UCF_MBOM_VCH11,");
        selectSql.append("               Y.UCF_MBOM_VCH12 AS IMPORTED_UCF_MBOM_VCH12,");
        selectSql.append("               Y.UCF_MBOM_VCH13 AS IMPORTED_UCF_MBOM_VCH13,");

        selectSql.append("               Y.UCF_MBOM_VCH14 AS IMPORTED_UCF_MBOM_VCH14,");
        selectSql.append("               Y.UCF_MBOM_VCH15 AS IMPORTED_UCF_MBOM_VCH15,");

        selectSql.append("               Y.UCF_MBOM_NUM1 AS IMPORTED_UCF_MBOM_NUM1,");
        selectSql.append("               Y.UCF_MBOM_NUM2 AS IMPORTED_UCF_MBOM_NUM2,");
        selectSql.append("               Y.UCF_MBOM_NUM3 AS IMPORTED_UCF_MBOM_NUM3,");
        selectSql.append("               Y.UCF_MBOM_NUM4 AS IMPORTED_UCF_MBOM_NUM4,");
        selectSql.append("               Y.UCF_MBOM_NUM5 AS IMPORTED_UCF_MBOM_NUM5,");

        selectSql.append("               Y.UCF_MBOM_DATE1 AS IMPORTED_UCF_MBOM_DATE1,");
        selectSql.append("               Y.UCF_MBOM_DATE2 AS IMPORTED_UCF_MBOM_DATE2,");
        selectSql.append("               Y.UCF_MBOM_DATE3 AS IMPORTED_UCF_MBOM_DATE3,");
        selectSql.append("               Y.UCF_MBOM_DATE4 AS IMPORTED_UCF_MBOM_DATE4,");
        selectSql.append("               Y.UCF_MBOM_DATE5 AS IMPORTED_UCF_MBOM_DATE5,");

        selectSql.append("               Y.UCF_MBOM_FLAG1 AS IMPORTED_UCF_MBOM_FLAG1,");
        selectSql.append("               Y.UCF_MBOM_FLAG2 AS IMPORTED_UCF_MBOM_FLAG2,");
        selectSql.append("               Y.UCF_MBOM_FLAG3 AS IMPORTED_UCF_MBOM_FLAG3,");
        selectSql.append("               Y.UCF_MBOM_FLAG4 AS IMPORTED_UCF_MBOM_FLAG4,");
        selectSql.append("               Y.UCF_MBOM_FLAG5 AS IMPORTED_UCF_MBOM_FLAG5,");

        selectSql.append("               Y.UCF_MBOM_VCH255_1 AS IMPORTED_UCF_MBOM_VCH255_1,");
        selectSql.append("               Y.UCF_MBOM_VCH255_2 AS IMPORTED_UCF_MBOM_VCH255_2,");
        selectSql.append("               Y.UCF_MBOM_VCH255_3 AS IMPORTED_UCF_MBOM_VCH255_3,");
        selectSql.append("               Y.UCF_MBOM_VCH4000_1 AS IMPORTED_UCF_MBOM_VCH4000_1,");
        selectSql.append("               Y.UCF_MBOM_VCH4000_2 AS IMPORTED_UCF_MBOM_VCH4000_2,");

        // Taken from X only, so security group and override flag are null when the component
        // exists only in the imported copy.
        selectSql.append("                          X.SECURITY_GROUP,    ");
        selectSql.append("                          X.QTY_UOM_OVERRIDE_FLAG, ");
        selectSql.append("                          X.UOM AS TRANSFORMED_STOCK_UOM,  ");
        selectSql.append("                          Y.UOM AS IMPORTED_STOCK_UOM, ");
        // BOM_ID is taken from whichever side exists, so one-sided rows still carry the BOM id
        // needed for the join to SFPL_MFG_BOM_TRANSFORMATION.
        selectSql.append("                          COALESCE(X.BOM_ID, Y.BOM_ID) AS BOM_ID,   ");
        selectSql.append("                          Y.ITEM_NOTES AS IMPORTED_ITEM_NOTES ");
        // X holds the BOM's current components: revision, line-number row, item master, program
        // details and component rows, all inner-joined. A component missing any of these rows does
        // not appear in X. The serial, lot, spool, exp and phantom-kit flags default to 'N', so a
        // null flag and an explicit 'N' compare equal in the differences filter.
        selectSql.append("                     FROM (SELECT A.BOM_ID,    ");
        selectSql.append("                                  A.BOM_NO,    ");
        selectSql.append("                                  B.LINE_NO,   ");
        selectSql.append("                                  B.BOM_LINE_ID,   ");
        selectSql.append("                                  F.PART_NO,   ");
        selectSql.append("                                  F.PART_CHG,  ");
        selectSql.append("                                  F.PART_TITLE,    ");
        selectSql.append("                                  NULL AS REF_DES, ");
        selectSql.append("                                  NULL AS REF_DES_PREF_RANK,   ");
        selectSql.append("                                  D.QTY AS QTY,    ");
        selectSql.append("                                  D.UOM,   ");
        selectSql.append("                                  COALESCE(D.PHANTOM_KIT_FLAG, 'N') AS PHANTOM_KIT_FLAG,   ");
        selectSql.append("                                  D.BOM_COMP_ID,   ");
        selectSql.append("                                  D.ITEM_ID,   ");
        selectSql.append("                                  D.FIND_NO,   ");
        selectSql.append("                                  COALESCE(D.SERIAL_FLAG, 'N') AS SERIAL_FLAG, ");
        selectSql.append("                                  COALESCE(D.LOT_FLAG, 'N') AS LOT_FLAG,   ");
        selectSql.append("                                  COALESCE(D.SPOOL_FLAG, 'N') AS SPOOL_FLAG,   ");
        selectSql.append("                                  COALESCE(D.EXP_FLAG, 'N') AS EXP_FLAG,   ");
        selectSql.append("                                  D.UNIT_TYPE, ");
        selectSql.append("                                  D.EFF_FROM,  ");
        selectSql.append("                                  D.EFF_THRU,  ");
        selectSql.append("                                  D.EFF_FROM_DATE, ");
        selectSql.append("                                  D.EFF_THRU_DATE, ");
        selectSql.append("                                  D.ALT_GROUP, ");

        selectSql.append("         D.UCF_MBOM_VCH1,    ");
        selectSql.append("         D.UCF_MBOM_VCH2,    ");
        selectSql.append("         D.UCF_MBOM_VCH3,    ");
        selectSql.append("         D.UCF_MBOM_VCH4,    ");
        selectSql.append("         D.UCF_MBOM_VCH5,    ");
        selectSql.append("         D.UCF_MBOM_VCH6,    ");
        selectSql.append("         D.UCF_MBOM_VCH7,    ");
        selectSql.append("         D.UCF_MBOM_VCH8,    ");
        selectSql.append("         D.UCF_MBOM_VCH9,    ");
        selectSql.append("         D.UCF_MBOM_VCH10,    ");
        selectSql.append("         D.UCF_MBOM_VCH11,    ");
        selectSql.append("         D.UCF_MBOM_VCH12,    ");
        selectSql.append("         D.UCF_MBOM_VCH13,    ");
        selectSql.append("         D.UCF_MBOM_VCH14,    ");
        selectSql.append("         D.UCF_MBOM_VCH15,    ");

        selectSql.append("         D.UCF_MBOM_NUM1,");
        selectSql.append("         D.UCF_MBOM_NUM2,");
        selectSql.append("         D.UCF_MBOM_NUM3,");
        selectSql.append("         D.UCF_MBOM_NUM4,");
        selectSql.append("         D.UCF_MBOM_NUM5,");

        selectSql.append("         D.UCF_MBOM_DATE1,");
        selectSql.append("         D.UCF_MBOM_DATE2,");
        selectSql.append("         D.UCF_MBOM_DATE3,");
        selectSql.append("         D.UCF_MBOM_DATE4,");
        selectSql.append("         D.UCF_MBOM_DATE5,");

        selectSql.append("         D.UCF_MBOM_FLAG1,");
        selectSql.append("         D.UCF_MBOM_FLAG2,");
        selectSql.append("         D.UCF_MBOM_FLAG3,");
        selectSql.append("         D.UCF_MBOM_FLAG4,");
        selectSql.append("         D.UCF_MBOM_FLAG5,");

        selectSql.append("         D.UCF_MBOM_VCH255_1,");
        selectSql.append("         D.UCF_MBOM_VCH255_2,");
        selectSql.append("         D.UCF_MBOM_VCH255_3,");
        selectSql.append("         D.UCF_MBOM_VCH4000_1,");
        selectSql.append("         D.UCF_MBOM_VCH4000_2,");

        selectSql.append("                                  F.SECURITY_GROUP,    ");
        // QTY_UOM_OVERRIDE_FLAG is selected only on this side; Y has no matching column.
        selectSql.append("                                  D.QTY_UOM_OVERRIDE_FLAG  ");
        selectSql.append("                             FROM SFPL_MFG_BOM_REV          A, ");
        selectSql.append("                                  SFPL_MFG_BOM_REV_LINE_NO  B, ");
        selectSql.append("                                  SFPL_ITEM_DESC_MASTER_ALL F, ");
        selectSql.append("                                  SFPL_ITEM_PROGRAM_DETAILS J, ");
        selectSql.append("                                  SFPL_MFG_BOM_COMP         D  ");
        selectSql.append("                            WHERE A.BOM_ID =   ");
        // This marker takes the first bomId, selecting the current rows.
        selectSql.append("                                  ? ");
        // The component is tied to its line-number row through both BOM_ID and BOM_LINE_ID, so the
        // line number shown is the one recorded for this BOM.
        selectSql.append("                              AND A.BOM_ID = B.BOM_ID  ");
        selectSql.append("                              AND A.BOM_ID = D.BOM_ID  ");
        selectSql.append("                              AND B.BOM_LINE_ID = D.BOM_LINE_ID    ");
        selectSql.append("                              AND D.ITEM_ID = F.ITEM_ID    ");
        selectSql.append("                              AND F.ITEM_ID = J.ITEM_ID    ");
        // Only the program details row with PROGRAM and LOCATION_ID both 'ANY' is joined.
        selectSql.append("                              AND J.PROGRAM = 'ANY'    ");
        selectSql.append("                              AND J.LOCATION_ID = 'ANY') X ");
        // The FULL OUTER JOIN keeps components present on only one side. A component added after
        // import has no Y row, and one removed since import has no X row. Each still produces a
        // result row with the other side's columns null.
        selectSql.append("                     FULL OUTER JOIN ( ");
        selectSql.append("                                       ");
        // Y mirrors X against SFPL_MFG_BOM_REV_ORIG and the other _ORIG tables, with the same flag
        // defaults so both sides compare alike. It selects ITEM_NOTES where X selects
        // QTY_UOM_OVERRIDE_FLAG.
        selectSql.append("                                     SELECT A.BOM_ID,  ");
        selectSql.append("                                             A.BOM_NO, ");
        selectSql.append("                                             B.LINE_NO,    ");
        selectSql.append("                                             B.BOM_LINE_ID,    ");
        selectSql.append("                                             F.PART_NO,    ");
        selectSql.append("                                             F.PART_CHG,   ");
        selectSql.append("                                             F.PART_TITLE, ");
        selectSql.append("                                             D.QTY AS QTY, ");
        selectSql.append("                                             D.UOM,    ");
        selectSql.append("                                             COALESCE(D.PHANTOM_KIT_FLAG, 'N') AS PHANTOM_KIT_FLAG,    ");
        selectSql.append("                                             D.BOM_COMP_ID,    ");
        selectSql.append("                                             D.ITEM_ID,    ");
        selectSql.append("                                             D.FIND_NO,    ");
        selectSql.append("                                             COALESCE(D.SERIAL_FLAG, 'N') AS SERIAL_FLAG,  ");
        selectSql.append("                                             COALESCE(D.LOT_FLAG, 'N') AS LOT_FLAG,    ");
        selectSql.append("                                             COALESCE(D.SPOOL_FLAG, 'N') AS SPOOL_FLAG,    ");
        selectSql.append("                                             COALESCE(D.EXP_FLAG, 'N') AS EXP_FLAG,    ");
        selectSql.append("                                             D.UNIT_TYPE,  ");
        selectSql.append("                                             D.EFF_FROM,   ");
        selectSql.append("                                             D.EFF_THRU,   ");
        selectSql.append("                                             D.EFF_FROM_DATE,  ");
        selectSql.append("                                             D.EFF_THRU_DATE,  ");
        selectSql.append("                                             D.ALT_GROUP,  ");

        selectSql.append("         D.UCF_MBOM_VCH1,    ");
        selectSql.append("         D.UCF_MBOM_VCH2,    ");
        selectSql.append("         D.UCF_MBOM_VCH3,    ");
        selectSql.append("         D.UCF_MBOM_VCH4,    ");
        selectSql.append("         D.UCF_MBOM_VCH5,    ");
        selectSql.append("         D.UCF_MBOM_VCH6,    ");
        selectSql.append("         D.UCF_MBOM_VCH7,    ");
        selectSql.append("         D.UCF_MBOM_VCH8,    ");
        selectSql.append("         D.UCF_MBOM_VCH9,    ");
        selectSql.append("         D.UCF_MBOM_VCH10,    ");
        selectSql.append("         D.UCF_MBOM_VCH11,    ");
        selectSql.append("         D.UCF_MBOM_VCH12,    ");
        selectSql.append("         D.UCF_MBOM_VCH13,    ");
        selectSql.append("         D.UCF_MBOM_VCH14,    ");
        selectSql.append("         D.UCF_MBOM_VCH15,    ");

        selectSql.append("         D.UCF_MBOM_NUM1,");
        selectSql.append("         D.UCF_MBOM_NUM2,");
        selectSql.append("         D.UCF_MBOM_NUM3,");
        selectSql.append("         D.UCF_MBOM_NUM4,");
        selectSql.append("         D.UCF_MBOM_NUM5,");

        selectSql.append("         D.UCF_MBOM_DATE1,");
        selectSql.append("         D.UCF_MBOM_DATE2,");
        selectSql.append("         D.UCF_MBOM_DATE3,");
        selectSql.append("         D.UCF_MBOM_DATE4,");
        selectSql.append("         D.UCF_MBOM_DATE5,");

        selectSql.append("         D.UCF_MBOM_FLAG1,");
        selectSql.append("         D.UCF_MBOM_FLAG2,");
        selectSql.append("         D.UCF_MBOM_FLAG3,");
        selectSql.append("         D.UCF_MBOM_FLAG4,");
        selectSql.append("         D.UCF_MBOM_FLAG5,");

        selectSql.append("         D.UCF_MBOM_VCH255_1,");
        selectSql.append("         D.UCF_MBOM_VCH255_2,");
        selectSql.append("         D.UCF_MBOM_VCH255_3,");
        selectSql.append("         D.UCF_MBOM_VCH4000_1,");
        selectSql.append("         D.UCF_MBOM_VCH4000_2,");

        selectSql.append("                                             F.SECURITY_GROUP,  ");
        // ITEM_NOTES is read only from the imported side and surfaces as IMPORTED_ITEM_NOTES.
        selectSql.append("                                             D.ITEM_NOTES  ");
        selectSql.append("                                       FROM SFPL_MFG_BOM_REV_ORIG         A,   ");
        selectSql.append("                                             SFPL_MFG_BOM_REV_LINE_NO_ORIG B,  ");
        selectSql.append("                                             SFPL_ITEM_DESC_MASTER_ALL     F,  ");
        selectSql.append("                                             SFPL_ITEM_PROGRAM_DETAILS     J,  ");
        selectSql.append("                                             SFPL_MFG_BOM_COMP_ORIG        D   ");
        // This marker takes the second bomId, selecting the imported rows.
        selectSql.append("                                      WHERE A.BOM_ID = ? ");
        selectSql.append("                                        AND A.BOM_ID = B.BOM_ID    ");
        selectSql.append("                                        AND A.BOM_ID = D.BOM_ID    ");
        selectSql.append("                                        AND B.BOM_LINE_ID = D.BOM_LINE_ID  ");
        selectSql.append("                                        AND D.ITEM_ID = F.ITEM_ID  ");
        selectSql.append("                                        AND F.ITEM_ID = J.ITEM_ID  ");
        selectSql.append("                                        AND J.PROGRAM = 'ANY'  ");
        selectSql.append("                                        AND J.LOCATION_ID = 'ANY') Y   ");
        // Rows pair only on equal BOM_COMP_ID. A component whose id differs between the two copies
        // therefore appears as two one-sided rows rather than one changed row.
        selectSql.append("                       ON X.BOM_ID = Y.BOM_ID  ");
        selectSql.append("                      AND X.BOM_COMP_ID = Y.BOM_COMP_ID ");
        // This filter is added only when differencesView is 'Y', in any letter case; otherwise
        // every paired and one-sided row is returned. Each comparison first replaces nulls with a
        // fixed value: a space, 0, or today's truncated date. So null on both sides counts as
        // equal, and null against a value counts as a difference. For example, X.QTY null and
        // Y.QTY 0 both compare as 0, so that pair alone does not keep the row.
        if (StringUtils.equalsIgnoreCase(differencesView, "Y")) {
            selectSql.append("         WHERE (COALESCE(X.LINE_NO, ' ') != COALESCE(Y.LINE_NO, ' ') OR");
            selectSql.append("                COALESCE(X.PART_NO, ' ') != COALESCE(Y.PART_NO, ' ') OR");
            selectSql.append("                COALESCE(X.PART_CHG, ' ') != COALESCE(Y.PART_CHG, ' ') OR");
            selectSql.append("                COALESCE(X.PART_TITLE, ' ') != COALESCE(Y.PART_TITLE, ' ') OR");
            selectSql.append("                COALESCE(X.QTY, 0) != COALESCE(Y.QTY, 0) OR");
            selectSql.append("                COALESCE(X.PHANTOM_KIT_FLAG, ' ') !=");
            selectSql.append("                COALESCE(Y.PHANTOM_KIT_FLAG, ' ') OR");
            selectSql.append("                COALESCE(X.FIND_NO, ' ') != COALESCE(Y.FIND_NO, ' ') OR");
            selectSql.append("                COALESCE(X.SERIAL_FLAG, ' ') != COALESCE(Y.SERIAL_FLAG, ' ') OR");
            selectSql.append("                COALESCE(X.LOT_FLAG, ' ') != COALESCE(Y.LOT_FLAG, ' ') OR");
            selectSql.append("                COALESCE(X.SPOOL_FLAG, ' ') != COALESCE(Y.SPOOL_FLAG, ' ') OR");
            selectSql.append("                COALESCE(X.UNIT_TYPE, ' ') != COALESCE(Y.UNIT_TYPE, ' ') OR");
            selectSql.append("                COALESCE(X.EFF_FROM, ' ') != COALESCE(Y.EFF_FROM, ' ') OR");
            // Null dates are replaced with today's truncated date, so a null date on one side and
            // today's date on the other compare equal. The date functions are qualified with
            // getSchemaPrefix().
            selectSql.append("                COALESCE(X.EFF_FROM_DATE, "+getSchemaPrefix()+"SFDB_TRUNC_DATE("+getSchemaPrefix()+"SFDB_SYSDATE())) !=");
            selectSql.append("                COALESCE(Y.EFF_FROM_DATE, "+getSchemaPrefix()+"SFDB_TRUNC_DATE("+getSchemaPrefix()+"SFDB_SYSDATE())) OR");
            selectSql.append("                COALESCE(X.EFF_THRU, ' ') != COALESCE(Y.EFF_THRU, ' ') OR");
            selectSql.append("                COALESCE(X.EFF_THRU_DATE, "+getSchemaPrefix()+"SFDB_TRUNC_DATE("+getSchemaPrefix()+"SFDB_SYSDATE())) !=");
            selectSql.append("                COALESCE(Y.EFF_THRU_DATE, "+getSchemaPrefix()+"SFDB_TRUNC_DATE("+getSchemaPrefix()+"SFDB_SYSDATE())) OR");
            selectSql.append("                COALESCE(X.UOM, ' ') != COALESCE(Y.UOM, ' '))");
        }
        // Attaches the saved transformation record, if any, to each pair. Only transformation rows
        // whose IMPORTED_REF_DES and TRANSFORMED_REF_DES are both null can match, so rows carrying
        // a reference designator on either side are not joined here.
        selectSql.append("         ) A LEFT OUTER JOIN SFPL_MFG_BOM_TRANSFORMATION B");
        selectSql.append("            ON A.BOM_ID = B.BOM_ID AND IMPORTED_REF_DES IS NULL AND TRANSFORMED_REF_DES IS NULL");
        // Ids are compared with 'N/A' in place of null. A component present only in the imported
        // copy therefore matches a transformation row whose transformed id is null and whose
        // imported id is equal.
        selectSql.append("           AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') =");
        selectSql.append("               COALESCE(B.TRANSFORMED_BOM_COMP_ID, 'N/A')");
        selectSql.append("              ");
        selectSql.append("           AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') =");
        selectSql.append("               COALESCE(B.IMPORTED_BOM_COMP_ID, 'N/A')");
        selectSql.append("        ");
        selectSql.append("        ) M");
        // whereClause is appended as raw SQL after the alias M, so it can name any column of M.
        // DISPLAY_PART_NO is rewritten to COALESCE(TRANSFORMED_PART_NO, IMPORTED_PART_NO) because
        // the display column may hold link markup. The expression yields the plain number that the
        // display shows in its non-link branch. A null or empty whereClause adds nothing.
        if (StringUtils.isNotEmpty(whereClause)) {
            selectSql.append(" WHERE " + StringUtils.replace(whereClause, "DISPLAY_PART_NO", "COALESCE(TRANSFORMED_PART_NO, IMPORTED_PART_NO)"));
        }
        // Rows with no imported part number, such as components that exist only in the current
        // BOM, come first. The rest follow the imported line number, part number and change.
        selectSql.append("     ORDER BY CASE WHEN IMPORTED_PART_NO IS NULL THEN 0  ELSE  1 END , IMPORTED_LINE_NO, ");
        selectSql.append("              IMPORTED_PART_NO,");
        selectSql.append("              IMPORTED_PART_CHG");

        // Prepare the parameter holder
        ParameterHolder params = new ParameterHolder();
        // Values follow marker order in the text: the status for the phantom check in the outer
        // select, then bomId for X, then bomId for Y.
        params.addParameter("CANCEL");
        params.addParameter(bomId);
        params.addParameter(bomId);

        // Execute the SQL statement
        return queryForList(selectSql.toString(), params);
	}

    /**
     * Compares a BOM's current tools in SFPL_MFG_BOM_TOOL with the imported tools in
     * SFPL_MFG_BOM_TOOL_ORIG, one row per tool pair keyed by BOM_COMP_TOOL_ID. It has two levels:
     * the paired subquery A, and an outer level joined to SFPL_MFG_BOM_TRANSFORMATION. The display
     * columns are computed inside A. Tool ids are matched against the transformation table's
     * component-id columns. There is no phantom check, so only the two bomId values are bound.
     */
    @Override
	public List selectMBOMToolTransformation(final String bomId, final String differencesView, final String whereClause) {

        final StringBuilder selectSql = new StringBuilder();

        // The outer select reads A's columns by name and adds B's id, status, notes, user and
        // time. A column added inside A must also be listed here to be returned.
        selectSql.append("SELECT TRANSFORMED_LINE_NO,");
        selectSql.append("       TRANSFORMED_BOM_LINE_ID,");
        selectSql.append("       TRANSFORMED_TOOL_NO,");
        selectSql.append("       TRANSFORMED_TOOL_CHG,");
        selectSql.append("       TRANSFORMED_TOOL_TITLE,");
        selectSql.append("       QTY_DELTA,");
        selectSql.append("       TRANSFORMED_QTY,");
        selectSql.append("       TRANSFORMED_STOCK_UOM,");
        selectSql.append("       TRANSFORMED_BOM_COMP_TOOL_ID,");
        selectSql.append("       TRANSFORMED_ITEM_ID,");

        selectSql.append("       TRANSFORMED_SERIAL_FLAG,");
        selectSql.append("       TRANSFORMED_EXP_FLAG,");
        selectSql.append("       TRANSFORMED_UNIT_TYPE,");
        selectSql.append("       TRANSFORMED_EFF_FROM,");
        selectSql.append("       TRANSFORMED_EFF_FROM_DATE,");
        selectSql.append("       TRANSFORMED_EFF_THRU,");
        selectSql.append("       TRANSFORMED_EFF_THRU_DATE,");
        selectSql.append("       TRANSFORMED_ITEM_NOTES,");
        selectSql.append("       TRANSFORMED_PROGRAM,");
        selectSql.append("       TRANSFORMED_PROJECT,");

        // Work location and data source come from the current tool row and are null for tools only
        // in the imported copy.
        selectSql.append("       TRANSFORMED_WORK_LOC,");
        selectSql.append("       TRANSFORMED_DATA_SOURCE,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH5,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH6,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH7,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH8,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH9,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH10,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH11,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH12,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH13,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH14,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH15,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM5,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE5,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG5,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4000_1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4000_2,");
        selectSql.append("       TRANSFORMED_EXTERNAL_PLM_NO,");
        selectSql.append("       TRANSFORMED_ITEM_NOTES,");

        // The DISPLAY_ and _DISP columns are computed inside A and only passed through here.
        selectSql.append("       DISPLAY_LINE_NO,");
        selectSql.append("       DISPLAY_TOOL_NO,");
        selectSql.append("       DISPLAY_TOOL_CHG,");
        selectSql.append("       DISPLAY_TOOL_TITLE,");
        selectSql.append("       DISPLAY_STOCK_UOM,");
        selectSql.append("       SERIAL_FLAG_DISP,");
        selectSql.append("       EXP_FLAG_DISP,");

        selectSql.append("       IMPORTED_LINE_NO,");
        selectSql.append("       IMPORTED_BOM_LINE_ID,");
        selectSql.append("       IMPORTED_TOOL_NO,");
        selectSql.append("       IMPORTED_TOOL_CHG,");
        selectSql.append("       IMPORTED_TOOL_TITLE,");
        selectSql.append("       IMPORTED_QTY,");
        selectSql.append("       IMPORTED_STOCK_UOM,");
        selectSql.append("       IMPORTED_BOM_COMP_TOOL_ID,");
        selectSql.append("       IMPORTED_ITEM_ID,");
        selectSql.append("       IMPORTED_SERIAL_FLAG,");
        selectSql.append("       IMPORTED_EXP_FLAG,");
        selectSql.append("       IMPORTED_UNIT_TYPE,");
        selectSql.append("       IMPORTED_EFF_FROM,");
        selectSql.append("       IMPORTED_EFF_FROM_DATE,");
        selectSql.append("       IMPORTED_EFF_THRU,");
        selectSql.append("       IMPORTED_EFF_THRU_DATE,");
        selectSql.append("       IMPORTED_ITEM_NOTES,");
        selectSql.append("       IMPORTED_PROGRAM,");
        selectSql.append("       IMPORTED_PROJECT,");

        selectSql.append("       IMPORTED_WORK_LOC,");
        selectSql.append("       IMPORTED_DATA_SOURCE,");

        selectSql.append("       IMPORTED_UCF_MBOM_VCH1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH2,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH3,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH5,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH6,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH7,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH8,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH9,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH10,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH11,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH12,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH13,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH14,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH15,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM1,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM2,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM3,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM4,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM5,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE1,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE2,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE3,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE4,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE5,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG1,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG2,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG3,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG4,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG5,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_2,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_3,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4000_1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4000_2,");
        selectSql.append("       IMPORTED_EXTERNAL_PLM_NO,");

        // SECURITY_GROUP comes from X only, so it is null for tools present only in the imported
        // copy. B's columns are null when no transformation row matched.
        selectSql.append("       SECURITY_GROUP,");
        selectSql.append("       B.TRANSFORMATION_ID,");
        // transformation status is shown as an image name
        selectSql.append("       CASE B.TRANSFORMATION_STATUS WHEN ");
        selectSql.append("'APPROVED' THEN 'CHECK_MARK' ELSE 'PENCIL_MARK' END AS TRANSFORMATION_STATUS,");
        selectSql.append("       B.NOTES,");
        selectSql.append("       TRANSFORMED_BY AS UPDT_USERID,");
        selectSql.append("       TRANSFORMED_ON AS TIME_STAMP");

        // A pairs current tools X with imported tools Y and prefixes every column with
        // TRANSFORMED_ or IMPORTED_.
        selectSql.append("  FROM (SELECT X.LINE_NO AS TRANSFORMED_LINE_NO,");
        selectSql.append("               X.BOM_LINE_ID AS TRANSFORMED_BOM_LINE_ID,");
        selectSql.append("               X.TOOL_NO AS TRANSFORMED_TOOL_NO,");
        selectSql.append("               X.TOOL_CHG AS TRANSFORMED_TOOL_CHG,");
        selectSql.append("               X.TOOL_TITLE AS TRANSFORMED_TOOL_TITLE,");
        selectSql.append("               COALESCE(X.QTY, 0) AS TRANSFORMED_QTY,");
        selectSql.append("               X.STOCK_UOM AS TRANSFORMED_STOCK_UOM,");
        selectSql.append("               X.BOM_COMP_TOOL_ID AS TRANSFORMED_BOM_COMP_TOOL_ID,");
        selectSql.append("               X.ITEM_ID AS TRANSFORMED_ITEM_ID,");

        selectSql.append("               X.SERIAL_FLAG AS TRANSFORMED_SERIAL_FLAG,");
        selectSql.append("               X.EXP_FLAG AS TRANSFORMED_EXP_FLAG,");
        selectSql.append("               X.UNIT_TYPE AS TRANSFORMED_UNIT_TYPE,");
        selectSql.append("               X.EFF_FROM AS TRANSFORMED_EFF_FROM,");
        selectSql.append("               X.EFF_FROM_DATE AS TRANSFORMED_EFF_FROM_DATE,");
        selectSql.append("               X.EFF_THRU AS TRANSFORMED_EFF_THRU,");
        selectSql.append("               X.EFF_THRU_DATE AS TRANSFORMED_EFF_THRU_DATE,");
        selectSql.append("               X.ITEM_NOTES AS TRANSFORMED_ITEM_NOTES,");
        selectSql.append("               X.PROGRAM AS TRANSFORMED_PROGRAM,");
        selectSql.append("               X.PROJECT AS TRANSFORMED_PROJECT,");

        selectSql.append("               X.WORK_LOC AS TRANSFORMED_WORK_LOC,");
        selectSql.append("               X.DATASOURCE AS TRANSFORMED_DATA_SOURCE,");

        selectSql.append("               X.UCF_MBOM_VCH1 AS TRANSFORMED_UCF_MBOM_VCH1,");
        selectSql.append("               X.UCF_MBOM_VCH2 AS TRANSFORMED_UCF_MBOM_VCH2,");
        selectSql.append("               X.UCF_MBOM_VCH3 AS TRANSFORMED_UCF_MBOM_VCH3,");
        selectSql.append("               X.UCF_MBOM_VCH4 AS TRANSFORMED_UCF_MBOM_VCH4,");
        selectSql.append("               X.UCF_MBOM_VCH5 AS TRANSFORMED_UCF_MBOM_VCH5,");
        selectSql.append("               X.UCF_MBOM_VCH6 AS TRANSFORMED_UCF_MBOM_VCH6,");
        selectSql.append("               X.UCF_MBOM_VCH7 AS TRANSFORMED_UCF_MBOM_VCH7,");
        selectSql.append("               X.UCF_MBOM_VCH8 AS TRANSFORMED_UCF_MBOM_VCH8,");
        selectSql.append("               X.UCF_MBOM_VCH9 AS TRANSFORMED_UCF_MBOM_VCH9,");
        selectSql.append("               X.UCF_MBOM_VCH10 AS TRANSFORMED_UCF_MBOM_VCH10,");
        selectSql.append("               X.UCF_MBOM_VCH11 AS TRANSFORMED_UCF_MBOM_VCH11,");
        selectSql.append("               X.UCF_MBOM_VCH12 AS TRANSFORMED_UCF_MBOM_VCH12,");
        selectSql.append("               X.UCF_MBOM_VCH13 AS TRANSFORMED_UCF_MBOM_VCH13,");
        selectSql.append("               X.UCF_MBOM_VCH14 AS TRANSFORMED_UCF_MBOM_VCH14,");
        selectSql.append("               X.UCF_MBOM_VCH15 AS TRANSFORMED_UCF_MBOM_VCH15,");
        selectSql.append("               X.UCF_MBOM_NUM1 AS TRANSFORMED_UCF_MBOM_NUM1,");
        selectSql.append("               X.UCF_MBOM_NUM2 AS TRANSFORMED_UCF_MBOM_NUM2,");
        selectSql.append("               X.UCF_MBOM_NUM3 AS TRANSFORMED_UCF_MBOM_NUM3,");
        selectSql.append("               X.UCF_MBOM_NUM4 AS TRANSFORMED_UCF_MBOM_NUM4,");
        selectSql.append("               X.UCF_MBOM_NUM5 AS TRANSFORMED_UCF_MBOM_NUM5,");
        selectSql.append("               X.UCF_MBOM_DATE1 AS TRANSFORMED_UCF_MBOM_DATE1,");
        selectSql.append("               X.UCF_MBOM_DATE2 AS TRANSFORMED_UCF_MBOM_DATE2,");
        selectSql.append("               X.UCF_MBOM_DATE3 AS TRANSFORMED_UCF_MBOM_DATE3,");
        selectSql.append("               X.UCF_MBOM_DATE4 AS TRANSFORMED_UCF_MBOM_DATE4,");
        selectSql.append("               X.UCF_MBOM_DATE5 AS TRANSFORMED_UCF_MBOM_DATE5,");
        selectSql.append("               X.UCF_MBOM_FLAG1 AS TRANSFORMED_UCF_MBOM_FLAG1,");
        selectSql.append("               X.UCF_MBOM_FLAG2 AS TRANSFORMED_UCF_MBOM_FLAG2,");
        selectSql.append("               X.UCF_MBOM_FLAG3 AS TRANSFORMED_UCF_MBOM_FLAG3,");
        selectSql.append("               X.UCF_MBOM_FLAG4 AS TRANSFORMED_UCF_MBOM_FLAG4,");
        selectSql.append("               X.UCF_MBOM_FLAG5 AS TRANSFORMED_UCF_MBOM_FLAG5,");
        selectSql.append("               X.UCF_MBOM_VCH255_1 AS TRANSFORMED_UCF_MBOM_VCH255_1,");
        selectSql.append("               X.UCF_MBOM_VCH255_2 AS TRANSFORMED_UCF_MBOM_VCH255_2,");
        selectSql.append("               X.UCF_MBOM_VCH255_3 AS TRANSFORMED_UCF_MBOM_VCH255_3,");
        selectSql.append("               X.UCF_MBOM_VCH4000_1 AS TRANSFORMED_UCF_MBOM_VCH4000_1,");
        selectSql.append("               X.UCF_MBOM_VCH4000_2 AS TRANSFORMED_UCF_MBOM_VCH4000_2,");
        selectSql.append("               X.EXTERNAL_PLM_NO AS TRANSFORMED_EXTERNAL_PLM_NO,");
        // Falls back to the imported line when the tool exists only in the imported copy.
        selectSql.append("               COALESCE(X.LINE_NO, Y.LINE_NO) AS DISPLAY_LINE_NO,");
        // A highlighted link appears only when both tool numbers exist and differ. A null on
        // either side makes <> unknown, so the ELSE branch shows the plain number from whichever
        // side has one.
        selectSql.append("                  CASE WHEN (X.TOOL_NO <> Y.TOOL_NO) AND (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN   ");
        selectSql.append("                             SFFND_EVENT.UDV_LINK('MFI_17B19E4D7BD34415BB93A19ED130BD3A','INSERT',X.TOOL_NO,'HYPERTEXT','PALEYELLOW','BLACK',\t");
        selectSql.append("                             'PART_MSG=') ELSE  ");
        selectSql.append("               COALESCE(X.TOOL_NO, Y.TOOL_NO) END AS DISPLAY_TOOL_NO,");
        // Each value comes from X when X.TOOL_NO is present and from Y otherwise, so tools missing
        // on the current side still show their imported details.
        selectSql.append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.TOOL_CHG ELSE Y.TOOL_CHG END AS DISPLAY_TOOL_CHG,");
        selectSql.append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.TOOL_TITLE ELSE Y.TOOL_TITLE END AS DISPLAY_TOOL_TITLE,");
        selectSql.append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.STOCK_UOM ELSE Y.STOCK_UOM END AS DISPLAY_STOCK_UOM,");
        selectSql.append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.SERIAL_FLAG ELSE Y.SERIAL_FLAG END AS SERIAL_FLAG_DISP,");
        selectSql.append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.EXP_FLAG ELSE Y.EXP_FLAG END AS EXP_FLAG_DISP,");

        selectSql.append("               Y.LINE_NO AS IMPORTED_LINE_NO,");
        selectSql.append("               Y.BOM_LINE_ID AS IMPORTED_BOM_LINE_ID,");
        selectSql.append("               Y.TOOL_NO AS IMPORTED_TOOL_NO,");
        selectSql.append("               Y.TOOL_CHG AS IMPORTED_TOOL_CHG,");
        selectSql.append("               Y.TOOL_TITLE AS IMPORTED_TOOL_TITLE,");
        selectSql.append("               COALESCE(Y.QTY, 0) AS IMPORTED_QTY,");
        // Nulls count as zero. For example, current 2 with imported 5 gives -3, and a tool only in
        // the current BOM with quantity 1 gives 1.
        selectSql.append("               (COALESCE(X.QTY ,0)- COALESCE(Y.QTY,0)) AS QTY_DELTA,");
        selectSql.append("               Y.STOCK_UOM AS IMPORTED_STOCK_UOM,");
        selectSql.append("               Y.BOM_COMP_TOOL_ID AS IMPORTED_BOM_COMP_TOOL_ID,");
        selectSql.append("               Y.ITEM_ID AS IMPORTED_ITEM_ID,");

selectSql.append("               Y.SERIAL_FLAG AS IMPORTED_SERIAL_FLAG,");
selectSql.append("               Y.EXP_FLAG AS IMPORTED_EXP_FLAG,");
selectSql.append("               Y.UNIT_TYPE AS IMPORTED_UNIT_TYPE,");
selectSql.append("               Y.EFF_FROM AS IMPORTED_EFF_FROM,");
selectSql.append("               Y.EFF_FROM_DATE AS IMPORTED_EFF_FROM_DATE,");
selectSql.append("               Y.EFF_THRU AS IMPORTED_EFF_THRU,");
selectSql.append("               Y.EFF_THRU_DATE AS IMPORTED_EFF_THRU_DATE,");
selectSql.append("               Y.ITEM_NOTES AS IMPORTED_ITEM_NOTES,");
selectSql.append("               Y.PROGRAM AS IMPORTED_PROGRAM,");
selectSql.append("               Y.PROJECT AS IMPORTED_PROJECT,");

selectSql.append("               Y.WORK_LOC AS IMPORTED_WORK_LOC,");
selectSql.append("               Y.DATASOURCE AS IMPORTED_DATA_SOURCE,");

selectSql.append("               Y.UCF_MBOM_VCH1 AS IMPORTED_UCF_MBOM_VCH1,");
selectSql.append("               Y.UCF_MBOM_VCH2 AS IMPORTED_UCF_MBOM_VCH2,");
selectSql.append("               Y.UCF_MBOM_VCH3 AS IMPORTED_UCF_MBOM_VCH3,");
selectSql.append("               Y.UCF_MBOM_VCH4 AS IMPORTED_UCF_MBOM_VCH4,");
selectSql.append("               Y.UCF_MBOM_VCH5 AS IMPORTED_UCF_MBOM_VCH5,");
selectSql.append("               Y.UCF_MBOM_VCH6 AS IMPORTED_UCF_MBOM_VCH6,");
selectSql.append("               Y.UCF_MBOM_VCH7 AS IMPORTED_UCF_MBOM_VCH7,");
selectSql.append("               Y.UCF_MBOM_VCH8 AS IMPORTED_UCF_MBOM_VCH8,");
selectSql.append("               Y.UCF_MBOM_VCH9 AS IMPORTED_UCF_MBOM_VCH9,");
selectSql.append("               Y.UCF_MBOM_VCH10 AS IMPORTED_UCF_MBOM_VCH10,");
selectSql.append("               Y.UCF_MBOM_VCH11 AS IMPORTED_UCF_MBOM_VCH11,");
selectSql.append("               Y.UCF_MBOM_VCH12 AS IMPORTED_UCF_MBOM_VCH12,");
selectSql.append("               Y.UCF_MBOM_VCH13 AS IMPORTED_UCF_MBOM_VCH13,");
selectSql.append("               Y.UCF_MBOM_VCH14 AS IMPORTED_UCF_MBOM_VCH14,");
selectSql.append("               Y.UCF_MBOM_VCH15 AS IMPORTED_UCF_MBOM_VCH15,");
selectSql.append("               Y.UCF_MBOM_NUM1 AS IMPORTED_UCF_MBOM_NUM1,");
selectSql.append("               Y.UCF_MBOM_NUM2 AS IMPORTED_UCF_MBOM_NUM2,");
selectSql.append("               Y.UCF_MBOM_NUM3 AS IMPORTED_UCF_MBOM_NUM3,");
selectSql.append("               Y.UCF_MBOM_NUM4 AS IMPORTED_UCF_MBOM_NUM4,");
selectSql.append("               Y.UCF_MBOM_NUM5 AS IMPORTED_UCF_MBOM_NUM5,");
selectSql.append("               Y.UCF_MBOM_DATE1 AS IMPORTED_UCF_MBOM_DATE1,");
selectSql.append("               Y.UCF_MBOM_DATE2 AS IMPORTED_UCF_MBOM_DATE2,");
selectSql.append("               Y.UCF_MBOM_DATE3 AS IMPORTED_UCF_MBOM_DATE3,");
selectSql.append("               Y.UCF_MBOM_DATE4 AS IMPORTED_UCF_MBOM_DATE4,");
selectSql.append("               Y.UCF_MBOM_DATE5 AS IMPORTED_UCF_MBOM_DATE5,");
selectSql.append("               Y.UCF_MBOM_FLAG1 AS IMPORTED_UCF_MBOM_FLAG1,");
selectSql.append("               Y.UCF_MBOM_FLAG2 AS IMPORTED_UCF_MBOM_FLAG2,");
selectSql.append("               Y.UCF_MBOM_FLAG3 AS IMPORTED_UCF_MBOM_FLAG3,");
selectSql.append("               Y.UCF_MBOM_FLAG4 AS IMPORTED_UCF_MBOM_FLAG4,");
selectSql.append("               Y.UCF_MBOM_FLAG5 AS IMPORTED_UCF_MBOM_FLAG5,");
selectSql.append("               Y.UCF_MBOM_VCH255_1 AS IMPORTED_UCF_MBOM_VCH255_1,");
selectSql.append("               Y.UCF_MBOM_VCH255_2 AS IMPORTED_UCF_MBOM_VCH255_2,");
selectSql.append("               Y.UCF_MBOM_VCH255_3 AS IMPORTED_UCF_MBOM_VCH255_3,");
selectSql.append("               Y.UCF_MBOM_VCH4000_1 AS IMPORTED_UCF_MBOM_VCH4000_1,");
selectSql.append("               Y.UCF_MBOM_VCH4000_2 AS IMPORTED_UCF_MBOM_VCH4000_2,");
selectSql.append("               Y.EXTERNAL_PLM_NO AS IMPORTED_EXTERNAL_PLM_NO,");

selectSql.append("               X.SECURITY_GROUP,");
// BOM_ID is taken from whichever side exists, so one-sided rows can still join to the
// transformation table.
selectSql.append("               COALESCE(X.BOM_ID, Y.BOM_ID) AS BOM_ID");


// X: current (transformed) BOM tools
selectSql.append("          FROM (SELECT D.BOM_ID,");
// In X, STOCK_UOM comes from the program details row B rather than the tool row, and WORK_LOC
// comes from the location definition.
selectSql.append("                       D.BOM_NO,");
selectSql.append("                       E.LINE_NO,");
selectSql.append("                       E.BOM_LINE_ID,");
selectSql.append("                       C.BOM_COMP_TOOL_ID,");
selectSql.append("                       C.ITEM_ID,");
selectSql.append("                       A.PART_NO AS TOOL_NO,");
selectSql.append("                       A.PART_CHG AS TOOL_CHG,");
selectSql.append("                       A.PART_TITLE AS TOOL_TITLE,");
selectSql.append("                       A.ITEM_TYPE,");
selectSql.append("                       C.QTY,");
selectSql.append("                       B.STOCK_UOM,");

selectSql.append("                       C.SERIAL_FLAG,");
selectSql.append("                       C.EXP_FLAG,");
selectSql.append("                       C.UNIT_TYPE,");
selectSql.append("                       C.EFF_FROM,");
selectSql.append("                       C.EFF_THRU,");
selectSql.append("                       C.EFF_FROM_DATE,");
selectSql.append("                       C.EFF_THRU_DATE,");
selectSql.append("                       C.ITEM_NOTES,");
selectSql.append("                       C.PROGRAM,");
selectSql.append("                       C.PROJECT,");

selectSql.append("                       L.WORK_LOC,");
selectSql.append("                       C.DATASOURCE,");

selectSql.append("                       C.UCF_MBOM_VCH1,");
selectSql.append("                       C.UCF_MBOM_VCH2,");
selectSql.append("                       C.UCF_MBOM_VCH3,");
selectSql.append("                       C.UCF_MBOM_VCH4,");
selectSql.append("                       C.UCF_MBOM_VCH5,");
selectSql.append("                       C.UCF_MBOM_VCH6,");
selectSql.append("                       C.UCF_MBOM_VCH7,");
selectSql.append("                       C.UCF_MBOM_VCH8,");
selectSql.append("                       C.UCF_MBOM_VCH9,");
selectSql.append("                       C.UCF_MBOM_VCH10,");
selectSql.append("                       C.UCF_MBOM_VCH11,");
selectSql.append("                       C.UCF_MBOM_VCH12,");
selectSql.append("                       C.UCF_MBOM_VCH13,");
selectSql.append("                       C.UCF_MBOM_VCH14,");
selectSql.append("                       C.UCF_MBOM_VCH15,");
selectSql.append("                       C.UCF_MBOM_NUM1,");
selectSql.append("                       C.UCF_MBOM_NUM2,");
selectSql.append("                       C.UCF_MBOM_NUM3,");
selectSql.append("                       C.UCF_MBOM_NUM4,");
selectSql.append("                       C.UCF_MBOM_NUM5,");
selectSql.append("                       C.UCF_MBOM_DATE1,");
selectSql.append("                       C.UCF_MBOM_DATE2,");
selectSql.append("                       C.UCF_MBOM_DATE3,");
selectSql.append("                       C.UCF_MBOM_DATE4,");
selectSql.append("                       C.UCF_MBOM_DATE5,");
selectSql.append("                       C.UCF_MBOM_FLAG1,");
selectSql.append("                       C.UCF_MBOM_FLAG2,");
selectSql.append("                       C.UCF_MBOM_FLAG3,");
selectSql.append("                       C.UCF_MBOM_FLAG4,");
selectSql.append("                       C.UCF_MBOM_FLAG5,");
selectSql.append("                       C.UCF_MBOM_VCH255_1,");
selectSql.append("                       C.UCF_MBOM_VCH255_2,");
selectSql.append("                       C.UCF_MBOM_VCH255_3,");
selectSql.append("                       C.UCF_MBOM_VCH4000_1,");
selectSql.append("                       C.UCF_MBOM_VCH4000_2,");
selectSql.append("                       C.OBSOLETE_RECORD_FLAG,");
selectSql.append("                       C.EXTERNAL_PLM_NO,");

selectSql.append("                       A.SECURITY_GROUP");
selectSql.append("                  FROM ");
selectSql.append("SFPL_MFG_BOM_REV          D,");
// The LEFT OUTER JOIN keeps tools whose LOCATION_ID is null or has no definition, with WORK_LOC
// null. The other tables are inner-joined through the WHERE clause, so a tool missing its line,
// item or 'ANY'/'ANY' program row is dropped.
selectSql.append("                       SFPL_MFG_BOM_TOOL         C LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON C.LOCATION_ID = L.LOCATION_ID,");
selectSql.append("                       SFPL_MFG_BOM_REV_LINE_NO  E,");
selectSql.append("                       SFPL_ITEM_DESC_MASTER_ALL A,");
selectSql.append("                       SFPL_ITEM_PROGRAM_DETAILS B");


selectSql.append("                 WHERE A.ITEM_ID = B.ITEM_ID");
selectSql.append("                   AND D.BOM_ID = C.BOM_ID");
selectSql.append("                   AND C.ITEM_ID = A.ITEM_ID");
selectSql.append("                   AND C.BOM_LINE_ID = E.BOM_LINE_ID");
selectSql.append("                   AND C.BOM_ID = E.BOM_ID");
selectSql.append("                   AND D.BOM_ID = E.BOM_ID");

// This marker takes the first bomId, selecting the current tools.
selectSql.append("                   AND D.BOM_ID = ?");

selectSql.append("                   AND B.PROGRAM = 'ANY'");
selectSql.append("                   AND B.LOCATION_ID = 'ANY') X");

// Y: originally imported BOM tools
selectSql.append("          FULL OUTER JOIN (SELECT D.BOM_ID,");
// Y repeats X column for column against the _ORIG revision, tool and line tables, with the same
// item master and program details tables.
selectSql.append("                                 D.BOM_NO,");
selectSql.append("                                 E.LINE_NO,");
selectSql.append("                                 E.BOM_LINE_ID,");
selectSql.append("                                 C.BOM_COMP_TOOL_ID,");
selectSql.append("                                 C.ITEM_ID,");
selectSql.append("                                 A.PART_NO AS TOOL_NO,");
selectSql.append("                                 A.PART_CHG AS TOOL_CHG,");
selectSql.append("                                 A.PART_TITLE AS TOOL_TITLE,");
selectSql.append("                                 A.ITEM_TYPE,");
selectSql.append("                                 C.QTY,");
selectSql.append("                                 B.STOCK_UOM,");

selectSql.append("                                 C.SERIAL_FLAG,");
selectSql.append("                                 C.EXP_FLAG,");
selectSql.append("                                 C.UNIT_TYPE,");
selectSql.append("                                 C.EFF_FROM,");
selectSql.append("                                 C.EFF_THRU,");
selectSql.append("                                 C.EFF_FROM_DATE,");
selectSql.append("                                 C.EFF_THRU_DATE,");
selectSql.append("                                 C.ITEM_NOTES,");
selectSql.append("                                 C.PROGRAM,");
selectSql.append("                                 C.PROJECT,");

selectSql.append("                                 L.WORK_LOC,");
selectSql.append("                                 C.DATASOURCE,");

selectSql.append("                                 C.UCF_MBOM_VCH1,");
selectSql.append("                                 C.UCF_MBOM_VCH2,");
selectSql.append("                                 C.UCF_MBOM_VCH3,");
selectSql.append("                                 C.UCF_MBOM_VCH4,");
selectSql.append("                                 C.UCF_MBOM_VCH5,");
selectSql.append("                                 C.UCF_MBOM_VCH6,");
selectSql.append("                                 C.UCF_MBOM_VCH7,");
selectSql.append("                                 C.UCF_MBOM_VCH8,");
selectSql.append("                                 C.UCF_MBOM_VCH9,");
selectSql.append("                                 C.UCF_MBOM_VCH10,");
selectSql.append("                                 C.UCF_MBOM_VCH11,");
selectSql.append("                                 C.UCF_MBOM_VCH12,");
selectSql.append("                                 C.UCF_MBOM_VCH13,");
selectSql.append("                                 C.UCF_MBOM_VCH14,");
selectSql.append("                                 C.UCF_MBOM_VCH15,");
selectSql.append("                                 C.UCF_MBOM_NUM1,");
selectSql.append("                                 C.UCF_MBOM_NUM2,");
selectSql.append("                                 C.UCF_MBOM_NUM3,");
selectSql.append("                                 C.UCF_MBOM_NUM4,");
selectSql.append("                                 C.UCF_MBOM_NUM5,");
selectSql.append("                                 C.UCF_MBOM_DATE1,");
selectSql.append("                                 C.UCF_MBOM_DATE2,");
selectSql.append("                                 C.UCF_MBOM_DATE3,");
selectSql.append("                                 C.UCF_MBOM_DATE4,");
selectSql.append("                                 C.UCF_MBOM_DATE5,");
selectSql.append("                                 C.UCF_MBOM_FLAG1,");
selectSql.append("                                 C.UCF_MBOM_FLAG2,");
selectSql.append("                                 C.UCF_MBOM_FLAG3,");
selectSql.append("                                 C.UCF_MBOM_FLAG4,");
selectSql.append("                                 C.UCF_MBOM_FLAG5,");
selectSql.append("                                 C.UCF_MBOM_VCH255_1,");
selectSql.append("                                 C.UCF_MBOM_VCH255_2,");
selectSql.append("                                 C.UCF_MBOM_VCH255_3,");
selectSql.append("                                 C.UCF_MBOM_VCH4000_1,");
selectSql.append("                                 C.UCF_MBOM_VCH4000_2,");
selectSql.append("                                 C.OBSOLETE_RECORD_FLAG,");
selectSql.append("                                 C.EXTERNAL_PLM_NO,");

selectSql.append("                                 A.SECURITY_GROUP");
selectSql.append("                            FROM ");
selectSql.append("SFPL_MFG_BOM_REV_ORIG     D,");
selectSql.append("                                 SFPL_MFG_BOM_TOOL_ORIG    C LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON C.LOCATION_ID = L.LOCATION_ID,");
selectSql.append("                                 SFPL_MFG_BOM_REV_LINE_NO_ORIG  E,");
selectSql.append("                                 SFPL_ITEM_DESC_MASTER_ALL A,");
selectSql.append("                                 SFPL_ITEM_PROGRAM_DETAILS B");

selectSql.append("                           WHERE A.ITEM_ID = B.ITEM_ID");
selectSql.append("                             AND D.BOM_ID = C.BOM_ID");
selectSql.append("                             AND C.ITEM_ID = A.ITEM_ID");
selectSql.append("                             AND C.BOM_LINE_ID = E.BOM_LINE_ID");
selectSql.append("                             AND C.BOM_ID = E.BOM_ID");
selectSql.append("                             AND D.BOM_ID = E.BOM_ID");
selectSql.append("                             AND D.BOM_ID =");
// This marker takes the second bomId, selecting the imported tools.
selectSql.append("                                 ?");
selectSql.append("                             AND B.PROGRAM = 'ANY'");
selectSql.append("                             AND B.LOCATION_ID = 'ANY') Y ON X.BOM_ID =");
selectSql.append("                                                             Y.BOM_ID");
// Pairs form only on equal BOM_COMP_TOOL_ID within the same BOM; a tool whose id differs between
// the copies shows as two one-sided rows.
selectSql.append("                             AND X.BOM_COMP_TOOL_ID = Y.BOM_COMP_TOOL_ID");

     // only rows that differ between the transformed and the imported BOM
     if (StringUtils.equalsIgnoreCase(differencesView, "Y")) {
            // Applied only when differencesView is 'Y', in any letter case. Nulls become a space,
            // 0, or today's truncated date before comparing, so null on both sides is equal. This
            // comparison also checks ITEM_NOTES and STOCK_UOM. It has no find number, lot, spool
            // or phantom checks, because the tool rows carry no such columns here.
            selectSql.append("         WHERE (COALESCE(X.LINE_NO, ' ') != COALESCE(Y.LINE_NO, ' ') OR");
            selectSql.append("               COALESCE(X.TOOL_NO, ' ') != COALESCE(Y.TOOL_NO, ' ') OR");
            selectSql.append("               COALESCE(X.TOOL_CHG, ' ') != COALESCE(Y.TOOL_CHG, ' ') OR");
            selectSql.append("               COALESCE(X.TOOL_TITLE, ' ') != COALESCE(Y.TOOL_TITLE, ' ') OR");
            selectSql.append("               COALESCE(X.QTY, 0) != COALESCE(Y.QTY, 0) OR");
            selectSql.append("               COALESCE(X.SERIAL_FLAG, ' ') != COALESCE(Y.SERIAL_FLAG, ' ') OR");
            selectSql.append("               COALESCE(X.EXP_FLAG, ' ') != COALESCE(Y.EXP_FLAG, ' ') OR");
            selectSql.append("               COALESCE(X.UNIT_TYPE, ' ') != COALESCE(Y.UNIT_TYPE, ' ') OR");
            selectSql.append("               COALESCE(X.EFF_FROM, ' ') != COALESCE(Y.EFF_FROM, ' ') OR");
            // A null effectivity date compares as today's truncated date, so null against today
            // counts as unchanged.
            selectSql.append("               COALESCE(X.EFF_FROM_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) !=");
            selectSql.append("               COALESCE(Y.EFF_FROM_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) OR");
            selectSql.append("               COALESCE(X.EFF_THRU, ' ') != COALESCE(Y.EFF_THRU, ' ') OR");
            selectSql.append("               COALESCE(X.EFF_THRU_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) !=");
            selectSql.append("               COALESCE(Y.EFF_THRU_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) OR");
            selectSql.append("               COALESCE(X.ITEM_NOTES, ' ') != COALESCE(Y.ITEM_NOTES, ' ') OR");
            selectSql.append("               COALESCE(X.STOCK_UOM, ' ') != COALESCE(Y.STOCK_UOM, ' '))");
        }

// No reference-designator condition is applied to tools. Tool ids are compared to B's
// TRANSFORMED_BOM_COMP_ID and IMPORTED_BOM_COMP_ID, with 'N/A' replacing null on both sides, so
// one-sided tools still find their transformation record.
selectSql.append(" ) A  LEFT OUTER JOIN SFPL_MFG_BOM_TRANSFORMATION B ON A.BOM_ID = B.BOM_ID");
selectSql.append("                                               AND COALESCE(A.TRANSFORMED_BOM_COMP_TOOL_ID,");
selectSql.append("                                                            'N/A') =");
selectSql.append("                                                   COALESCE(B.TRANSFORMED_BOM_COMP_ID,");
selectSql.append("                                                            'N/A')");
selectSql.append("                                               AND COALESCE(A.IMPORTED_BOM_COMP_TOOL_ID,");
selectSql.append("                                                            'N/A') =");
selectSql.append("                                                   COALESCE(B.IMPORTED_BOM_COMP_ID,");
selectSql.append("                                                            'N/A')");

		if (StringUtils.isNotEmpty(whereClause)) {
			// DISPLAY_TOOL_NO is only an alias, so filter on the value it is built from
			selectSql.append(" WHERE "+ StringUtils.replace(whereClause,"DISPLAY_TOOL_NO" , "COALESCE(TRANSFORMED_TOOL_NO, IMPORTED_TOOL_NO)"));
		}

// rows without an imported tool come first
selectSql.append("     ORDER BY CASE WHEN IMPORTED_TOOL_NO IS NULL THEN 0  ELSE  1 END, IMPORTED_LINE_NO,");
selectSql.append("              IMPORTED_TOOL_NO,");
selectSql.append("              IMPORTED_TOOL_CHG");


		final ParameterHolder params = new ParameterHolder();

		// Two binds in text order: bomId for the current tools in X, then bomId for the imported
		// tools in Y.
		params.addParameter(bomId);
		params.addParameter(bomId);

		return queryForList(selectSql.toString(), params);
}

	/**
	 * Returns BOM_NO, MFG_BOM_CHG and SECURITY_GROUP for the item's revision of the given BOM type
	 * whose change equals the highest change among that item's COMPLETE, non-obsolete revisions of
	 * the same type. MAX(TO_NUMBER(...)) compares changes as numbers, so '10' beats '9'. This
	 * requires every candidate change to be numeric text, or Oracle raises a conversion error. The
	 * outer row itself is not filtered by status, so any revision with that change number matches.
	 */
	@Override
	public Map selectComponentPartsForInspectionDetails(String itemId, String bomType) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    BOM_NO, ")
				.append("    MFG_BOM_CHG, ")
				.append("    SECURITY_GROUP ")
				.append("FROM ")
				.append("    SFPL_MFG_BOM_REV A ")
				.append("WHERE ")
				.append("    ITEM_ID = ? AND ").append("    BOM_TYPE = ? AND ")
				.append("    MFG_BOM_CHG = ( ").append("        SELECT  ")
				.append("            MAX(TO_NUMBER(B.MFG_BOM_CHG)) ")
				.append("        FROM  ")
				.append("            SFPL_MFG_BOM_REV B ")
				.append("        WHERE  ")
				.append("            B.ITEM_ID = A.ITEM_ID AND ")
				.append("            B.BOM_TYPE = A.BOM_TYPE AND ")
				.append("            B.MFG_BOM_STATUS = ? AND ")
				.append("            B.OBSOLETE_RECORD_FLAG = ? ) ");

		// itemId and bomType fill the outer markers. 'COMPLETE' and 'N' then fill the subquery's
		// status and obsolete-flag markers, in text order.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(bomType);
		parameters.addParameter("COMPLETE");
		parameters.addParameter("N");
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Looks for a non-cancelled, non-obsolete revision of the same item, BOM type and subtype.
	 * Location, program, COMPLETE status and exclusion of the current BOM narrow the search when
	 * requested. Returns the row with the latest MBOM_REV_DATE, holding BOM_ID, BOM_NO,
	 * MFG_BOM_CHG and a PART_TO_DISP link. It returns an empty map when nothing usable matches and
	 * never returns null.
	 */
	@Override
	public Map<String, Object> getMatchingBomDetail(String itemId, String bomTtype, String bomSubType,
				String locationId, boolean checkCompleteStatus, String currentBomId, String program, String locationMBomLink,
				String programMBomLink) {
		// PART_TO_DISP packs item id, BOM id, part number and change into the link's key=value
		// argument, the same layout the component lists use.
		String select = "	SELECT "
				+ "		      BOM_ID, "
				+ "		      BOM_NO, "
				+ "		      MFG_BOM_CHG," 
				+ "		      SFFND_EVENT.UDV_LINK('MFI_18BBF2E8D19148EBBE5DDD272CE19DEF','Insert',B.PART_NO,'HYPERTEXT','','BLUE','ITEM_ID='||A.ITEM_ID ||',BOM_ID='||A.BOM_ID ||',PART_NO='||B.PART_NO||',PART_CHG='||B.PART_CHG) AS PART_TO_DISP"
				+ "		FROM  SFPL_MFG_BOM_REV	A,  SFPL_ITEM_DESC_MASTER_ALL B"
				+ "	WHERE "
				+ "		   A.ITEM_ID = ?"
				+ "		   AND A.ITEM_ID = B.ITEM_ID"
				+ "		   AND BOM_TYPE = ?"
				+ "		   AND BOM_SUBTYPE = ?"
				+ "		   AND MFG_BOM_STATUS != ?"
				+ "	      AND A.OBSOLETE_RECORD_FLAG = ?";

		// 'ANY' in any letter case means no specific value and becomes an empty string, which
		// below turns into an IS NULL test with no bind. For example, locationId "Any" with
		// locationMBomLink "Y" adds LOCATION_ID IS NULL, while "PLANT1" adds LOCATION_ID = ? and
		// binds "PLANT1". A null value is handled like an empty one.
		locationId = "ANY".equalsIgnoreCase(locationId) ? "" : locationId;
		program = "ANY".equalsIgnoreCase(program) ? "" : program;

		// The SQL conditions built here and the binds added further down use the same tests and
		// must stay in step. A '= ?' marker is added only for a non-empty value, and its bind is
		// added under the same test; otherwise every later value shifts by one. When the link flag
		// is not 'Y', location is ignored entirely.
		if (SoluminaUtils.stringEquals(locationMBomLink, "Y")) {
			select += "	   AND LOCATION_ID "
					+ (StringUtils.isEmpty(locationId) ? " IS NULL " : " = ? ");
		}
		// Program follows the location rule: IS NULL when empty, '= ?' otherwise, and nothing at
		// all unless programMBomLink is 'Y'.
		if (SoluminaUtils.stringEquals(programMBomLink, "Y")) {
			select += "	   AND PROGRAM " + (StringUtils.isEmpty(program) ? " IS NULL " : " = ? ");
		}
		// Narrows the non-cancelled revisions to COMPLETE ones.
		if (checkCompleteStatus) {
			select += "    AND A.MFG_BOM_STATUS = ?";
		}

		// Excludes the caller's own BOM so that the search finds a different revision.
		if (StringUtils.isNotEmpty(currentBomId)) {
			select += "   AND A.BOM_ID <> ?   ";
		}

		// Newest revision date first, so the first row of the list is the most recent match. In
		// descending order Oracle places null dates first, so a revision without a date would come
		// before dated ones.
		select = select + "       ORDER BY MBOM_REV_DATE DESC ";
		// Fixed values come first in marker order: item, type, subtype, 'CANCEL' for the status
		// exclusion and 'N' for the obsolete flag. The optional values then follow in the order
		// their clauses were appended.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(bomTtype);
		params.addParameter(bomSubType);
		params.addParameter("CANCEL");
		params.addParameter("N");
		if (SoluminaUtils.stringEquals(locationMBomLink, "Y") && StringUtils.isNotEmpty(locationId)) {
			params.addParameter(locationId);
		}
		if (SoluminaUtils.stringEquals(programMBomLink, "Y") && StringUtils.isNotEmpty(program)) {
			params.addParameter(program);
		}
		if (checkCompleteStatus) {
			params.addParameter("COMPLETE");
		}

		if (StringUtils.isNotEmpty(currentBomId)) {
			params.addParameter(currentBomId);
		}

		// Each row is a map keyed by column name; BOM_NO is read from every row for the ambiguity
		// test below.
		List<Map<String, Object>> list = queryForList(select, params);
		// An empty map, never null, signals that there is no usable match.
		Map<String, Object> returnMap = new HashMap<>();
		if (list.isEmpty()) {
			return returnMap;
		} else {
			// Matches spanning more than one BOM number are ambiguous, so nothing is returned
			final Set<String> bomNos = list.stream().map(entry -> (String) entry.get("BOM_NO"))
					.collect(Collectors.toSet());
			// For example, rows with BOM_NO 'B1' and 'B1' make a set of one, so the newest row is
			// returned. Rows with 'B1' and 'B2' make a set of two, so the empty map is returned.
			return (bomNos.size() > 1) ? returnMap : list.get(0);
		}
	}

	/**
	 * Lists the current tools of one BOM from SFPL_MFG_BOM_TOOL with their item titles, the
	 * STOCK_UOM of the item's 'ANY'/'ANY' program details row, the line number and a sorted,
	 * comma-joined list of configuration names. The query is wrapped in SELECT * FROM (...) so
	 * that whereClause and the ORDER BY can use aliases such as TOOL_NO, LINE_NO, CONFIG_NAME and
	 * CHILD_ITEM_ID. LINE_NO and CONFIG_NAME are scalar subqueries, so tools without a line row or
	 * a configuration still appear, with nulls.
	 */
	@Override
	public List selectAllBomCompTool(String bomId, String whereClause) {
		StringBuilder selectSql = new StringBuilder()
				.append("	SELECT * FROM ( ")
				.append("	SELECT C.BOM_COMP_TOOL_ID, A.PART_NO AS TOOL_NO, A.PART_CHG AS TOOL_CHG, A.PART_TITLE AS TOOL_TITLE, A.ITEM_TYPE, C.QTY, 	")
				.append("	       B.STOCK_UOM, C.SERIAL_FLAG, C.EXP_FLAG, C.UNIT_TYPE, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, C.ITEM_NOTES, 	")
				.append("	      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO L WHERE L.BOM_LINE_ID = C.BOM_LINE_ID AND L.BOM_ID = C.BOM_ID) AS LINE_NO,	")
				.append("	      (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME) FROM SFPL_MFG_BOM_TOOL_CONFIG T, SFFND_CONFIG_DEF D	")
				.append("	         WHERE T.BOM_COMP_TOOL_ID = C.BOM_COMP_TOOL_ID AND T.BOM_ID = C.BOM_ID AND D.CONFIG_ID = T.CONFIG_ID) AS CONFIG_NAME,	")
				.append("	       C.UCF_MBOM_VCH1, C.UCF_MBOM_VCH2, C.UCF_MBOM_VCH3, C.UCF_MBOM_VCH4, C.UCF_MBOM_VCH5, C.UCF_MBOM_VCH6, C.UCF_MBOM_VCH7, C.UCF_MBOM_VCH8,	")
				.append("	       C.UCF_MBOM_VCH9, C.UCF_MBOM_VCH10, C.UCF_MBOM_VCH11, C.UCF_MBOM_VCH12, C.UCF_MBOM_VCH13, C.UCF_MBOM_VCH14, C.UCF_MBOM_VCH15, C.UCF_MBOM_NUM1,	")
				.append("	       C.UCF_MBOM_NUM2, C.UCF_MBOM_NUM3, C.UCF_MBOM_NUM4, C.UCF_MBOM_NUM5, C.UCF_MBOM_DATE1, C.UCF_MBOM_DATE2, C.UCF_MBOM_DATE3, C.UCF_MBOM_DATE4, C.UCF_MBOM_DATE5,	")
				.append("	       C.UCF_MBOM_FLAG1, C.UCF_MBOM_FLAG2, C.UCF_MBOM_FLAG3, C.UCF_MBOM_FLAG4, C.UCF_MBOM_FLAG5, C.UCF_MBOM_VCH255_1, C.UCF_MBOM_VCH255_2,	")
				.append("	       C.UCF_MBOM_VCH255_3, C.UCF_MBOM_VCH4000_1, C.UCF_MBOM_VCH4000_2, A.SECURITY_GROUP,	")
				.append("	       C.ITEM_ID AS CHILD_ITEM_ID	")
				.append("	  FROM SFPL_MFG_BOM_TOOL C, SFPL_ITEM_DESC_MASTER_ALL A, SFPL_ITEM_PROGRAM_DETAILS B	")
				.append("	 WHERE A.ITEM_ID = B.ITEM_ID	")
				.append("	   AND C.ITEM_ID = A.ITEM_ID	")
				.append("	   AND C.BOM_ID = ?	")
				.append("	   AND B.PROGRAM = 'ANY'	")
				.append("	   AND B.LOCATION_ID = 'ANY' ) ")
				.append("  WHERE 1=1 /*+ @Filter */ ");
		// whereClause is appended verbatim after AND, with no alias rewriting. A null or empty
		// value adds nothing, and WHERE 1=1 keeps the statement valid.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		// Padding to 40 characters sorts '2' before '10'; Oracle places null line numbers last in
		// ascending order.
		selectSql.append("     ORDER BY LPAD(LINE_NO,40,0) ");
		ParameterHolder params = new ParameterHolder();
		// The only bind value, for C.BOM_ID.
		params.addParameter(bomId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Same shape as selectAllBomCompTool, but for the imported tools. Tool rows come from
	 * SFPL_MFG_BOM_TOOL_ORIG and line numbers from SFPL_MFG_BOM_REV_LINE_NO_ORIG. Configuration
	 * names are read from SFPL_MFG_BOM_TOOL_CONFIG, the same table the current-tool list reads.
	 * Filtering, ordering and the single bomId bind work as in that method.
	 */
	@Override
	public List selectAllImportedBomCompTool(String bomId, String whereClause) {
		StringBuilder selectSql = new StringBuilder()
				.append("	SELECT * FROM ( ")
				.append("	SELECT C.BOM_COMP_TOOL_ID, A.PART_NO AS TOOL_NO, A.PART_CHG AS TOOL_CHG, A.PART_TITLE AS TOOL_TITLE, A.ITEM_TYPE, C.QTY, 	")
				.append("	       B.STOCK_UOM, C.SERIAL_FLAG, C.EXP_FLAG, C.UNIT_TYPE, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, C.ITEM_NOTES, 	")
				.append("	      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG L WHERE L.BOM_LINE_ID = C.BOM_LINE_ID AND L.BOM_ID = C.BOM_ID) AS LINE_NO,	")
				.append("	      (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME) FROM SFPL_MFG_BOM_TOOL_CONFIG T, SFFND_CONFIG_DEF D	")
				.append("	         WHERE T.BOM_COMP_TOOL_ID = C.BOM_COMP_TOOL_ID AND T.BOM_ID = C.BOM_ID AND D.CONFIG_ID = T.CONFIG_ID) AS CONFIG_NAME,	")
				.append("	       C.UCF_MBOM_VCH1, C.UCF_MBOM_VCH2, C.UCF_MBOM_VCH3, C.UCF_MBOM_VCH4, C.UCF_MBOM_VCH5, C.UCF_MBOM_VCH6, C.UCF_MBOM_VCH7, C.UCF_MBOM_VCH8,	")
				.append("	       C.UCF_MBOM_VCH9, C.UCF_MBOM_VCH10, C.UCF_MBOM_VCH11, C.UCF_MBOM_VCH12, C.UCF_MBOM_VCH13, C.UCF_MBOM_VCH14, C.UCF_MBOM_VCH15, C.UCF_MBOM_NUM1,	")
				.append("	       C.UCF_MBOM_NUM2, C.UCF_MBOM_NUM3, C.UCF_MBOM_NUM4, C.UCF_MBOM_NUM5, C.UCF_MBOM_DATE1, C.UCF_MBOM_DATE2, C.UCF_MBOM_DATE3, C.UCF_MBOM_DATE4, C.UCF_MBOM_DATE5,	")
				.append("	       C.UCF_MBOM_FLAG1, C.UCF_MBOM_FLAG2, C.UCF_MBOM_FLAG3, C.UCF_MBOM_FLAG4, C.UCF_MBOM_FLAG5, C.UCF_MBOM_VCH255_1, C.UCF_MBOM_VCH255_2,	")
				.append("	       C.UCF_MBOM_VCH255_3, C.UCF_MBOM_VCH4000_1, C.UCF_MBOM_VCH4000_2, A.SECURITY_GROUP,	")
				.append("	       C.ITEM_ID AS CHILD_ITEM_ID	")
				.append("	  FROM SFPL_MFG_BOM_TOOL_ORIG C, SFPL_ITEM_DESC_MASTER_ALL A, SFPL_ITEM_PROGRAM_DETAILS B	")
				.append("	 WHERE A.ITEM_ID = B.ITEM_ID	")
				.append("	   AND C.ITEM_ID = A.ITEM_ID	")
				.append("	   AND C.BOM_ID = ?	")
				.append("	   AND B.PROGRAM = 'ANY'	")
				.append("	   AND B.LOCATION_ID = 'ANY' ) ")
				.append("  WHERE 1=1 /*+ @Filter */ ");
		// Appended verbatim after AND against the wrapped result's columns; a null or empty value
		// adds nothing.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		selectSql.append("     ORDER BY LPAD(LINE_NO,40,0) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Lists the documents attached to one BOM. Each SFPL_MFG_BOM_MM_OBJECT row is joined to
	 * SFFND_FILE_MGMT_V on OBJECT_ID, so an object with no file-management row is left out.
	 * STORE_IN_DATABASE inverts EXTERNALLY_REFERENCED: 'Y' gives 'N', and any other value,
	 * including null, gives 'Y'. OBJECT_ID is also returned as OBJECT_ID_DISP. LINE_NO and
	 * CONFIG_NAME come from scalar subqueries and are null when the document has no line or
	 * configuration.
	 */
	@Override
	public List selectAllBomDocument(String bomId, String whereClause) {
		StringBuilder selectSql = new StringBuilder()
				.append("	SELECT * FROM ( ")
				.append("	SELECT	")
				.append("	      A.FILE_NAME,	")
				.append("	      A.OBJECT_ID,	")
				.append("	      A.OBJECT_ID AS OBJECT_ID_DISP ,	")
				.append("	      A.OBJECT_TAG,	")
				.append("	      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO L WHERE L.BOM_LINE_ID = B.BOM_LINE_ID AND L.BOM_ID = B.BOM_ID) AS LINE_NO,	")
				.append("	      (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME) FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG T, SFFND_CONFIG_DEF D	")
				.append("	       WHERE T.OBJECT_ID = B.OBJECT_ID AND T.BOM_ID = B.BOM_ID AND D.CONFIG_ID = T.CONFIG_ID) AS CONFIG_NAME,	")
				.append("	      A.OBJECT_REV,	")
				.append("	      A.OBJECT_DESC,	")
				.append("	      A.PWP_ID,	")
				.append("	      A.GENERATING_SYSTEM,	")
				.append("	      A.ORIGINAL_FILE_LOCATION,	")
				.append("	      A.FILE_SIZE,	")
				.append("	      A.FILE_TYPE,	")
				.append("	      CASE WHEN EXTERNALLY_REFERENCED = 'Y' THEN 'N' ELSE 'Y' END AS STORE_IN_DATABASE,	")
				.append("	      A.OBSOLETE_RECORD_FLAG,	")
				.append("	      B.UPDT_USERID,	")
				.append("	      B.TIME_STAMP,	")
				.append("	      A.SECURITY_GROUP,	")
				.append("	   A.CLASSIFICATION	")
				.append("	FROM	")
				.append("	      SFFND_FILE_MGMT_V A,	")
				.append("	      SFPL_MFG_BOM_MM_OBJECT B	")
				.append("	WHERE	")
				.append("	      A.OBJECT_ID = B.OBJECT_ID	")
				.append("	AND   B.BOM_ID = ? ) ")
				.append("  WHERE 1=1 /*+ @Filter */ ");
		// whereClause is appended verbatim after AND and can name any column of the wrapped
		// document row, such as FILE_NAME, LINE_NO or STORE_IN_DATABASE.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}		
		// Padded line numbers sort '2' before '10'; documents with no line number come last.
		selectSql.append("     ORDER BY LPAD(LINE_NO,40,0) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * This method selects all the Objects associated to a Bom
	 * 
	 * @param bomId
	 * @param whereClause
	 * @return List
	 */
	@Override
	public List selectAllImportedBomDocument(String bomId, String whereClause) {

		// Reads the imported document links from SFPL_MFG_BOM_MM_OBJECT_ORIG, with line numbers
		// from SFPL_MFG_BOM_REV_LINE_NO_ORIG. File details still come from SFFND_FILE_MGMT_V and
		// configuration names from SFPL_MFG_BOM_MM_OBJECT_CONFIG. The rows have the same columns
		// as selectAllBomDocument.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("\tSELECT * FROM ( ")
				.append("\tSELECT\t")
				.append("\t      A.FILE_NAME,\t")
				.append("\t      A.OBJECT_ID,\t")
				.append("\t      A.OBJECT_ID AS OBJECT_ID_DISP ,\t")
				.append("\t      A.OBJECT_TAG,\t")
				.append("\t      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG L WHERE L.BOM_LINE_ID = B.BOM_LINE_ID AND L.BOM_ID = B.BOM_ID) AS LINE_NO,\t")
				.append("\t      (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME) FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG T, SFFND_CONFIG_DEF D\t")
				.append("\t       WHERE T.OBJECT_ID = B.OBJECT_ID AND T.BOM_ID = B.BOM_ID AND D.CONFIG_ID = T.CONFIG_ID) AS CONFIG_NAME,\t")
				.append("\t      A.OBJECT_REV,\t").append("\t      A.OBJECT_DESC,\t")
				.append("\t      A.PWP_ID,\t")
				.append("\t      A.GENERATING_SYSTEM,\t")
				.append("\t      A.ORIGINAL_FILE_LOCATION,\t")
				.append("\t      A.FILE_SIZE,\t")
				.append("\t      A.FILE_TYPE,\t")
				.append("\t      CASE WHEN EXTERNALLY_REFERENCED = 'Y' THEN 'N' ELSE 'Y' END AS STORE_IN_DATABASE,\t")
				.append("\t      A.OBSOLETE_RECORD_FLAG,\t")
				.append("\t      B.UPDT_USERID,\t")
				.append("\t      B.TIME_STAMP,\t").append("\t      A.SECURITY_GROUP,\t")
				.append("\t   A.CLASSIFICATION\t").append("\tFROM\t")
				.append("\t      SFFND_FILE_MGMT_V A,\t")
				.append("\t      SFPL_MFG_BOM_MM_OBJECT_ORIG B\t").append("\tWHERE\t")
				.append("\t      A.OBJECT_ID = B.OBJECT_ID\t")
				.append("\tAND   B.BOM_ID = ? ) ")
				.append("  WHERE 1=1 /*+ @Filter */ ");

		// modify sql to add filters
		if (StringUtils.isNotEmpty(whereClause)) {
			// Used verbatim, without alias rewriting, against the wrapped result's columns.
			selectSql.append(" AND " + whereClause);
		}
		// The same padded line-number sort as the current-document list.
		selectSql.append("     ORDER BY LPAD(LINE_NO,40,0) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * @param bomId
	 * @param importCompId
	 * @param transCompId
	 * @param altItemId
	 * @param transCompIdPass
	 */
	@Override
	public List selectUnusedAlternatesTransformations(String bomId, String importCompId, String transCompId,
			String altItemId, String transCompIdPass) {

		// Returns the alternate-item transformation rows for a BOM and alternate item that touch
		// the given component pair on either side but are not that exact pair. The first SELECT
		// takes rows whose imported id equals importCompId or whose transformed id equals
		// transCompIdPass. MINUS then removes rows whose imported id equals importCompId and whose
		// transformed id equals transCompId, and it also removes duplicate rows. COALESCE with 'X'
		// lets a null id match a null argument.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("     SELECT ALT_ITEM_ID,                                                           ")
				.append("              IMPORTED_BOM_COMP_ID,                                                ")
				.append("              TRANSFORMED_BOM_COMP_ID                                              ")
				.append("         FROM SFPL_MFG_BOM_ALT_TRANSFORM                                           ")
				.append("        WHERE BOM_ID = ?                                                           ")
				.append("          AND ALT_ITEM_ID = ?                                                      ")
				.append("          AND (COALESCE(IMPORTED_BOM_COMP_ID,'X') = COALESCE(?,'X') OR             ")
				.append("              COALESCE(TRANSFORMED_BOM_COMP_ID,'X') = COALESCE(?,'X'))             ")
				.append("       MINUS                                                                      ")
				.append("  SELECT ALT_ITEM_ID,                                                              ")
				.append("              IMPORTED_BOM_COMP_ID,                                                ")
				.append("              TRANSFORMED_BOM_COMP_ID                                              ")
				.append("     FROM SFPL_MFG_BOM_ALT_TRANSFORM                                               ")
				.append("    WHERE BOM_ID = ?                                                               ")
				.append("      AND ALT_ITEM_ID = ?                                                          ")
				.append("      AND COALESCE(IMPORTED_BOM_COMP_ID,'X') = COALESCE(?,'X')                     ")
				.append("      AND COALESCE(TRANSFORMED_BOM_COMP_ID,'X') = COALESCE(?,'X')                  ");

		// For example, take rows (A, I1, T1) and (A, I1, T2) with importCompId I1, transCompIdPass
		// T1 and transCompId T1. The first SELECT returns both, and MINUS removes (A, I1, T1),
		// leaving (A, I1, T2). Binds follow text order: the first SELECT uses transCompIdPass and
		// the second uses transCompId, and the two may differ.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		params.addParameter(altItemId);
		params.addParameter(importCompId);
		params.addParameter(transCompIdPass);
		params.addParameter(bomId);
		params.addParameter(altItemId);
		params.addParameter(importCompId);
		params.addParameter(transCompId);

		return queryForList(selectSql.toString(), params);

	}

	/**
	 * This method selects imported MBOM parts
	 * 
	 * @return List
	 */
	@Override
	public List selectFilteredMbomParts(String planId, Number planUpdtNumber, Number planVersion, Number planRevision,
			Number planAlteration, String operationNumber, String itemId, String bomChange, String bomNumber,
			String whereClause, String bomId, String operKey, String operUpdtNo, String callFrom, String bomLineId,
			String parentLineId, String parentLineNo, String bomCompId, Number itemQty) {

		// Reads part rows for a plan operation from the schema-prefixed table function
		// SFPL_BOM_PART_INFO_GET, called through TABLE(...) and aliased X. The function does the
		// selection, and this method only filters and sorts its output. The outer select names
		// each returned column, so a column the function adds is not returned unless it is listed
		// here too.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("    SELECT MBOM_PART_NO, ").append("           MBOM_PART_CHG, ").append("           REF_DES, ")
				.append("           FIND_NO, ").append("           BOM_LINE_NO, ").append("           BOM_LINE_ID, ")
				.append("           ITEM_QTY, ").append("           QTY_AUTHOR_ICON,    ")
				.append("           MBOM_ITEM_TYPE, ").append("           MBOM_ITEM_SUBTYPE, ")
				.append("           MBOM_PROGRAM, ").append("           MBOM_PLAN_ID, ").append("           MBOM_ITEM_ID, ")
				.append("           REF_DES_PREF_RANK, ").append("           STOCK_UOM, ").append("           ITEM_NOTES, ")
				.append("           OPER_NO, ").append("           PART_ACTION, ").append("           PART_NO, PART_CHG, PART_TITLE, ")
				.append("           SERIAL_FLAG, ").append("           LOT_FLAG, ").append("           EXP_FLAG, ")
				.append("           SPOOL_FLAG, ").append("           PHANTOM_KIT_FLAG, ").append("           OVER_CONSUMPTION_FLAG, ")
				.append("           ORIENTATION_FLAG, ").append("           CROSS_ORDER_FLAG, ").append("           OPTIONAL_FLAG, ")
				.append("           TOTAL_QTY, ").append("           USE_QTY, ").append("           REMOVE_QTY, ")
				.append("           AVAILABLE_QTY, ").append("           SECURITY_GROUP, ")
				.append("           MBOM_PHANTOM_KIT_FLAG,  ").append("           LATEST_COMP_BOM_ID, ")
				.append("           UCF_MBOM_NUM5, ").append("           STANDARD_PART_FLAG, ")
				.append("\t\t\t UNIT_TYPE, ").append("\t\t\t EFF_FROM, ").append("\t\t\t EFF_THRU, ")
				.append("\t\t\t EFF_FROM_DATE, ").append("\t\t\t EFF_THRU_DATE, ").append(" \t\t\t BOM_COMP_ID, ")
				.append("  \t\t WARNING_MESSAGE, ").append("\t\t\t EXPLOR_FIELD,")
				.append("\t\t\t STD_PART_NO,").append("           UCF_PLAN_ITEM_VCH14,  ")
				.append("           ALT_GROUP, ").append("           LVL, ").append("           PHANTOM_KIT_PART_NO ")

				.append("\t\tFROM  ").append("\t    TABLE(")
				.append(" " + getSchemaPrefix() + "SFPL_BOM_PART_INFO_GET( ? , ")
				.append("\t\t\t\t\t\t  \t\t\t\t    \t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? ))X").append("     WHERE 1 = 1 /*+ @Filter */ ");

		// modify sql to add filters
		if (StringUtils.isNotEmpty(whereClause)) {
			// whereClause is appended verbatim after AND and can name any of the function's output
			// columns; a null or empty value adds nothing.
			selectSql.append(" AND " + whereClause);
		}
		// Line numbers are padded to 40 characters so '2' sorts before '10'; EXPLOR_FIELD then
		// orders the rows within one line.
		selectSql.append("     ORDER BY LPAD(X.BOM_LINE_NO,40,0), X.EXPLOR_FIELD ");

		ParameterHolder params = new ParameterHolder();
		// Values fill the function's '?' arguments positionally, in the order added here, so
		// reordering these calls changes which argument each value reaches. The plan update,
		// version, revision, alteration and item quantity values are bound as Number, the rest as
		// String.
		params.addParameter(planId);
		params.addParameter(planUpdtNumber);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);
		params.addParameter(operationNumber);
		params.addParameter(itemId);
		params.addParameter(bomChange);
		params.addParameter(bomNumber);
		params.addParameter(bomId);
		params.addParameter(operKey);
		params.addParameter(operUpdtNo);
		params.addParameter(callFrom);
		params.addParameter(bomLineId);
		params.addParameter(parentLineId);
		params.addParameter(parentLineNo);
		params.addParameter(bomCompId);
		params.addParameter(itemQty);

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * @param bomId
	 * @param bomCompId
	 * @param bomLineId
	 * @param refDes
	 */
	@Override
	public List<Map<String, Object>> selectBomCompareDetail(String bomId, String bomCompId, String bomLineId,
			String refDes) {

		// The last bind value is a random number from 1 to 1000, so "0 <> ?" always holds.
		String selectSql = " SELECT L.LINE_NO,L.Bom_Line_Id,I.PART_NO,D.REF_DES,C.FIND_NO,C.QTY,C.SERIAL_FLAG,C.SPOOL_FLAG,C.UNIT_TYPE AS EFFECTIVITY_TYPE,         C.EFF_FROM,C.EFF_THRU,C.EFF_FROM_DATE,C.EFF_THRU_DATE,           C.PHANTOM_KIT_FLAG,C.LOT_FLAG,C.ITEM_NOTES,D.REF_DES_PREF_RANK,           C.UOM,R.SECURITY_GROUP,            (  SELECT LISTAGG(CD.CONFIG_NAME, ', ') WITHIN GROUP( ORDER BY CD.CONFIG_NAME) AS CONFIG_NAME                FROM   SFPL_MFG_BOM_COMP_CONFIG BC,SFFND_CONFIG_DEF CD                WHERE BC.CONFIG_ID = CD.CONFIG_ID (+)                AND   BC.BOM_ID = ?                 AND   BC.BOM_COMP_ID = ?            ) AS CONFIG_NAME      FROM SFPL_MFG_BOM_REV R LEFT OUTER JOIN SFPL_MFG_BOM_REV_LINE_NO L ON R.BOM_ID = L.BOM_ID    LEFT OUTER JOIN SFPL_MFG_BOM_COMP C ON  L.BOM_ID = C.BOM_ID  AND  L.BOM_LINE_ID = C.BOM_LINE_ID    LEFT OUTER JOIN  SFPL_MFG_BOM_COMP_REF_DES D ON C.BOM_ID = D.BOM_ID AND  C.BOM_COMP_ID = D.BOM_COMP_ID    LEFT OUTER JOIN  SFPL_ITEM_DESC_MASTER_ALL I ON I.ITEM_ID =C.ITEM_ID      LEFT OUTER JOIN  SFPL_ITEM_PROGRAM_DETAILS P ON P.ITEM_ID = I.ITEM_ID     WHERE R.BOM_ID = ?      AND   L.BOM_LINE_ID  = ?     AND   C.BOM_COMP_ID = ?    AND   COALESCE(D.REF_DES,' ') = COALESCE(?,' ')     AND   P.LOCATION_ID ='ANY'    AND   P.PROGRAM = 'ANY'    AND   ROWNUM = 1     AND 0 <> ?     ORDER BY C.UNIT_TYPE,C.EFF_FROM,C.EFF_FROM";

		// The CONFIG_NAME subquery sits in the select list, so its bomId and bomCompId markers
		// come first in the text. The outer WHERE then takes bomId, bomLineId, bomCompId and
		// refDes in that order. COALESCE with a space lets a null refDes match components without
		// a reference designator. The configuration list depends only on bound values, so it is
		// the same for any row returned, and ROWNUM = 1 limits the result to at most one row.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		params.addParameter(bomCompId);
		// Second bomId, this time for R.BOM_ID in the outer WHERE.
		params.addParameter(bomId);
		params.addParameter(bomLineId);
		params.addParameter(bomCompId);
		params.addParameter(refDes);
		params.addParameter(SoluminaUtils.getRandomValue(1, 1000, new Random()));

		return queryForList(selectSql, params);
	}
}
