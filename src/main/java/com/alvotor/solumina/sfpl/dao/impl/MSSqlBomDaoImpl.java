/*
 * Builds SQL Server statements for manufacturing BOM screens and runs them through the inherited
 * queryForList and queryForMap helpers, which return rows as maps keyed by column. Every method
 * follows the same path. The text is built in a builder or by string concatenation, values go into
 * a ParameterHolder in the exact order of the "?" placeholders, and both go to the query helper in
 * one call, so no state is kept between calls. Many queries set the live BOM tables beside their
 * _ORIG copies with a FULL OUTER JOIN, so a row added or removed on one side appears with nulls on
 * the other. Several list queries wrap the core select in a derived table X, end it with WHERE
 * 1=1, and append a caller filter as raw text after AND. Most line-number sorts left-pad the value
 * with zeros to 40 characters so that numbers held as text sort by size.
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
		// TOP 1 with ORDER BY on the zero-padded MFG_BOM_CHG, descending, keeps just the row with
		// the highest change for the item; when several rows share that value, which one comes
		// back is not fixed by the query.
		final StringBuffer selectSql = new StringBuffer()
				.append("SELECT ").append("    TOP 1 ")
				.append("    MFG_BOM_CHG, ").append("    BOM_NO ")
				.append("FROM ").append("    SFPL_MFG_BOM_REV ")
				.append("WHERE ").append("    ITEM_ID = ? ")
				.append("ORDER BY ").append("    RIGHT(REPLICATE(0,40)+MFG_BOM_CHG,40) DESC ");

		// The only placeholder is the ITEM_ID filter, so exactly one value is bound. A null itemId
		// makes ITEM_ID = NULL unknown for every row, which gives an empty list and so a null
		// return.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);

		// The query returns at most one row, because of TOP 1.
		List manufacturingBomChangeList = queryForList(selectSql.toString(),
				parameters);
		// The iterator is used only to take the first element, so the method reads one row
		// whatever the list holds.
		Iterator manufacturingBomChangeIterator = manufacturingBomChangeList
				.listIterator();
		Map row = null;
		// Only the first row is read; an empty result leaves row null, and that null is what the
		// caller receives.
		if (manufacturingBomChangeIterator.hasNext()) {
			// The map carries the MFG_BOM_CHG and BOM_NO columns. With stored changes '9' and
			// '10', the padded keys are 39 zeros plus '9' and 38 zeros plus '10'. Sorted
			// descending, '10' comes first, so that row is returned even though plain text order
			// would rank '9' higher.
			row = (Map) manufacturingBomChangeIterator.next();
		}
		return row;
	}
	
	/**
	 * Returns the header rows of one manufacturing BOM revision. SFPL_MFG_BOM_REV is joined to
	 * SFPL_ITEM_DESC_MASTER on ITEM_ID, and only rows whose ITEM_ID and BOM_ID equal the last two
	 * arguments are kept. None of the other twelve arguments filters anything; they are only
	 * copied into every row as context and view-flag columns, so the same rows come back whatever
	 * they hold. The outer select over derived table AA places those copied columns beside the
	 * joined columns without repeating the join, and reads the inner columns without a table
	 * prefix.
	 */
	@Override
	public List selectMBOMScope(String toPartNumber, String toPartChange,
			String toPartType, String toBOMType, String toBOMSubtype,
			String toBOMRev, String toLocation, String toBOMId,
			String toMBOMRevDate, String showAsImported,
			String defaultTransformationView, String differencesView,
			String bomId, String itemId) {
		// One builder holds the whole statement and nothing is added conditionally, so the SQL
		// text is identical on every call and only the bound values change.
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
		// Second COALESCE placeholder, TO_PART_CHG. Every "to" value is echoed unchanged except
		// that null becomes ' ', so a caller cannot tell a null argument from a single space in
		// the result.
		params.addParameter(toPartChange);
		params.addParameter(toPartType);
		params.addParameter(toBOMType);
		params.addParameter(toBOMSubtype);
		params.addParameter(toBOMRev);
		params.addParameter(toLocation);
		params.addParameter(toBOMId);
		// Ninth and last COALESCE placeholder, TO_MBOM_REV_DATE. It is bound as a String like the
		// rest and echoed as text, with no date parsing in this query.
		params.addParameter(toMBOMRevDate);
		// SHOW_AS_IMPORTED uses two placeholders: one tested by LEN, one returned in the ELSE
		// branch.
		params.addParameter(showAsImported);
		// Both copies must hold the same value, because the first is tested and the second is
		// returned. For example, 'Y' gives LEN 1, so the ELSE branch returns 'Y'. A null or ''
		// gives LEN 0, so the column reads 'N'.
		params.addParameter(showAsImported);
		// Twelve bindings cover six DEFAULT_TRANS_VIEW columns at two placeholders each, all fed
		// from one argument, so every transformation view column gets the same value. Adding or
		// removing a view column changes this count by two.
		params.addParameter(defaultTransformationView);
		// Second binding for DEFAULT_TRANS_VIEW_BOM, the value returned when the first binding is
		// not empty.
		params.addParameter(defaultTransformationView);
		// DEFAULT_TRANS_VIEW_PART: this binding is tested by LEN and the next one is returned.
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		// DEFAULT_TRANS_VIEW_TOOL: LEN test, then returned value.
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		// DEFAULT_TRANS_VIEW_DOC: LEN test, then returned value.
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		// DEFAULT_TRANS_VIEW_PART_HIST: LEN test, then returned value. With
		// defaultTransformationView null, this column and the five others all read 'Y'. With 'N'
		// they all read 'N'.
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		// DEFAULT_TRANS_VIEW_TOOL_HIST, the last pair fed from defaultTransformationView.
		params.addParameter(defaultTransformationView);
		params.addParameter(defaultTransformationView);
		// Six bindings cover the three DIFFERENCES_VIEW columns at two placeholders each, all fed
		// from differencesView.
		params.addParameter(differencesView);
		// Second binding for DIFFERENCES_VIEW_PART. An empty or null differencesView makes all
		// three DIFFERENCES_VIEW columns 'N'.
		params.addParameter(differencesView);
		// DIFFERENCES_VIEW_TOOL: LEN test, then returned value.
		params.addParameter(differencesView);
		params.addParameter(differencesView);
		// DIFFERENCES_VIEW_DOC: LEN test, then returned value.
		params.addParameter(differencesView);
		params.addParameter(differencesView);
		// The item and BOM ids fill the last two placeholders, in the same order as the WHERE
		// clause (ITEM_ID, then BOM_ID). The total must stay 31: 9 COALESCE, 20 CASE and 2 filter
		// bindings. A mismatch shifts every later value into the wrong column or filter.
		params.addParameter(itemId);
		// bomId fills BOM_ID = ?, which comes after ITEM_ID = ? in the text. Swapping the two
		// calls would test the item id against BOM_ID and match nothing unless the two ids
		// happened to be equal.
		params.addParameter(bomId);
		// One map per matching joined row. The list is empty when itemId and bomId name no joined
		// row or when the item id is 'N/A'.
		return queryForList(selectSql.toString(), params);
	}

    // Builds and runs the query for transformations left unused in a BOM, comparing the revised
    // and original BOM tables.
    @Override
    @SuppressWarnings("rawtypes")
    public List selectUnusedTransformations(String bomId) {

        // The statement is a set difference. The first select takes every transformation pair
        // stored for the BOM, and each EXCEPT branch removes pairs that are still backed by a
        // component, tool or document pairing between the revised and _ORIG tables. EXCEPT runs
        // left to right, but each branch only subtracts, so changing the order of the branches
        // leaves the result the same. EXCEPT treats two NULLs as equal. A stored pair (NULL, C7)
        // for a component that exists only on the revised side is therefore removed by the (NULL,
        // C7) row the full outer join produces. EXCEPT also drops duplicate pairs.
        StringBuffer selectSql = new StringBuffer();

        // EXCEPT compares columns by position, not by name. Every later branch must therefore list
        // the _ORIG side (Y) first and the revised side (X) second. The first branch's aliases
        // name the result columns.
        selectSql.append("SELECT IMPORTED_BOM_COMP_ID,").append("       TRANSFORMED_BOM_COMP_ID").append("  FROM SFPL_MFG_BOM_TRANSFORMATION").append(" WHERE BOM_ID = ?").append(" EXCEPT ").append("SELECT IMPORTED_BOM_COMP_ID," + "       TRANSFORMED_BOM_COMP_ID").append("  FROM (SELECT X.LINE_NO     AS TRANSFORMED_LINE_NO,").append("               X.PART_NO     AS TRANSFORMED_PART_NO,").append("               X.PART_CHG    AS TRANSFORMED_PART_CHG,").append("               X.BOM_COMP_ID AS TRANSFORMED_BOM_COMP_ID,")
                .append("               Y.LINE_NO     AS IMPORTED_LINE_NO,").append("               Y.PART_NO     AS IMPORTED_PART_NO,").append("               Y.PART_CHG    AS IMPORTED_PART_CHG,").append("               Y.BOM_COMP_ID AS IMPORTED_BOM_COMP_ID").append("          FROM (SELECT A.BOM_ID,").append("                       B.LINE_NO,").append("                       B.BOM_LINE_ID,").append("                       F.PART_NO,").append("                       F.PART_CHG,").append("                       COALESCE(H.REF_DES_QTY,0) AS QTY,").append("                       D.BOM_COMP_ID,").append("                       D.ITEM_ID").append("                  FROM SFPL_MFG_BOM_REV          A," + "                       SFPL_MFG_BOM_REV_LINE_NO  B," + "                       SFPL_ITEM_DESC_MASTER_ALL F," + "                       SFPL_MFG_BOM_COMP         D," + "                       SFPL_MFG_BOM_COMP_REF_DES H").append(" WHERE A.BOM_ID = ?").append("   AND A.BOM_ID = B.BOM_ID").append("   AND A.BOM_ID = D.BOM_ID").append("   AND A.BOM_ID = H.BOM_ID").append("   AND B.BOM_LINE_ID = D.BOM_LINE_ID").append("   AND D.BOM_COMP_ID = H.BOM_COMP_ID").append("   AND D.ITEM_ID = F.ITEM_ID").append("                UNION").append("                SELECT A.BOM_ID,").append("                       B.LINE_NO,")
                .append("                       B.BOM_LINE_ID,").append("                       F.PART_NO,").append("                       F.PART_CHG,").append("                       (COALESCE(D.QTY,0) - (SELECT COALESCE(SUM(H.REF_DES_QTY), 0)" + "                                   FROM SFPL_MFG_BOM_COMP_REF_DES H" + "                                  WHERE D.BOM_COMP_ID = H.BOM_COMP_ID" + "                                    AND D.BOM_ID = H.BOM_ID)) AS QTY,")
                .append("                       D.BOM_COMP_ID,").append("                       D.ITEM_ID").append("                  FROM SFPL_MFG_BOM_REV          A," + "                       SFPL_MFG_BOM_REV_LINE_NO  B," + "                       SFPL_ITEM_DESC_MASTER_ALL F," + "                       SFPL_MFG_BOM_COMP         D").append(" WHERE A.BOM_ID = ?").append("   AND A.BOM_ID = B.BOM_ID").append("   AND A.BOM_ID = D.BOM_ID").append("   AND B.BOM_LINE_ID = D.BOM_LINE_ID").append("   AND D.ITEM_ID = F.ITEM_ID").append("        ) X ").append(" FULL OUTER JOIN (SELECT A.BOM_ID,").append("                                 B.LINE_NO,").append("                                 B.BOM_LINE_ID,").append("                                 F.PART_NO,").append("                                 F.PART_CHG,").append("                                 COALESCE(H.REF_DES_QTY,0) AS QTY,").append("                                 D.BOM_COMP_ID,").append("                                 D.ITEM_ID").append("                            FROM SFPL_MFG_BOM_REV_ORIG          A," + "                                 SFPL_MFG_BOM_REV_LINE_NO_ORIG  B," + "                                 SFPL_ITEM_DESC_MASTER_ALL      F," + "                                 SFPL_MFG_BOM_COMP_ORIG         D," + "                                 SFPL_MFG_BOM_COMP_REF_DES_ORIG H").append("                           WHERE A.BOM_ID =").append(" ?").append("                             AND A.BOM_ID = B.BOM_ID").append("                             AND A.BOM_ID = D.BOM_ID").append("                             AND A.BOM_ID = H.BOM_ID").append("                             AND B.BOM_LINE_ID = D.BOM_LINE_ID").append("                             AND D.BOM_COMP_ID = H.BOM_COMP_ID").append("                             AND D.ITEM_ID = F.ITEM_ID").append("                          UNION").append("                          SELECT A.BOM_ID,").append("                                 B.LINE_NO,").append("                                 B.BOM_LINE_ID,").append("                                 F.PART_NO,").append("                                 F.PART_CHG,").append("                                 (COALESCE(D.QTY,0) -").append("                                 (SELECT COALESCE(SUM(H.REF_DES_QTY), 0)").append("                                     FROM SFPL_MFG_BOM_COMP_REF_DES_ORIG H").append("                                    WHERE D.BOM_COMP_ID = H.BOM_COMP_ID").append("                                      AND D.BOM_ID = H.BOM_ID)) AS QTY,").append("                                 D.BOM_COMP_ID,").append("                                 D.ITEM_ID").append("                            FROM SFPL_MFG_BOM_REV_ORIG         A,").append("                                 SFPL_MFG_BOM_REV_LINE_NO_ORIG B,").append("                                 SFPL_ITEM_DESC_MASTER_ALL     F," + "                                 SFPL_MFG_BOM_COMP_ORIG        D").append("                           WHERE A.BOM_ID =").append(" ?").append("                             AND A.BOM_ID = B.BOM_ID").append("                             AND A.BOM_ID = D.BOM_ID").append("                             AND B.BOM_LINE_ID = D.BOM_LINE_ID").append("                             AND D.ITEM_ID = F.ITEM_ID").append("                             AND (((COALESCE(D.QTY,0)-").append("                                 (SELECT COALESCE(SUM(H.REF_DES_QTY), 0)").append("                                     FROM SFPL_MFG_BOM_COMP_REF_DES_ORIG H").append("                                    WHERE D.BOM_COMP_ID = H.BOM_COMP_ID").append("                                      AND D.BOM_ID = H.BOM_ID)) > 0) OR D.QTY = 0)) Y ON X.BOM_ID =")
                .append("                                                                          Y.BOM_ID").append("                                                                      AND X.BOM_COMP_ID =").append("                                                                          Y.BOM_COMP_ID").append(" )A EXCEPT ").append("          SELECT Y.BOM_COMP_TOOL_ID AS IMPORTED_BOM_COMP_ID,").append("                 X.BOM_COMP_TOOL_ID AS TRANSFORMED_BOM_COMP_ID").append("            FROM (SELECT D.BOM_ID,").append("                         E.LINE_NO,").append("                         E.BOM_LINE_ID,").append("                         A.PART_NO AS TOOL_NO,").append("                         A.PART_CHG AS TOOL_CHG,").append("                         C.BOM_COMP_TOOL_ID,").append("                         C.ITEM_ID").append("                    FROM SFPL_MFG_BOM_REV          D," + "                         SFPL_MFG_BOM_TOOL         C," + "                         SFPL_MFG_BOM_REV_LINE_NO  E," + "                         SFPL_ITEM_DESC_MASTER_ALL A ").append("                   WHERE D.BOM_ID = C.BOM_ID").append("                     AND C.ITEM_ID = A.ITEM_ID").append("                     AND C.BOM_LINE_ID = E.BOM_LINE_ID").append("                     AND C.BOM_ID = E.BOM_ID").append("                     AND D.BOM_ID = E.BOM_ID").append("                     AND C.BOM_LINE_ID = E.BOM_LINE_ID").append("                     AND D.BOM_ID = ? ) X").append("            FULL OUTER JOIN (SELECT D.BOM_ID,").append("                                    E.LINE_NO,").append("                                    E.BOM_LINE_ID,").append("                                    A.PART_NO AS TOOL_NO,").append("                                    A.PART_CHG AS TOOL_CHG,").append("                                    C.BOM_COMP_TOOL_ID,").append("                                    C.ITEM_ID").append("                               FROM SFPL_MFG_BOM_REV_ORIG          D," + "                                    SFPL_MFG_BOM_TOOL_ORIG    C," + "                                    SFPL_MFG_BOM_REV_LINE_NO_ORIG  E," + "                                    SFPL_ITEM_DESC_MASTER_ALL A ").append("                              WHERE D.BOM_ID = C.BOM_ID").append("                                AND C.ITEM_ID = A.ITEM_ID").append("                                AND C.BOM_LINE_ID = E.BOM_LINE_ID").append("                                AND C.BOM_ID = E.BOM_ID").append("                                AND D.BOM_ID = E.BOM_ID").append("                                AND D.BOM_ID = ? ) Y ON X.BOM_ID =").append("                                                                Y.BOM_ID").append("                                                            AND X.BOM_COMP_TOOL_ID =").append("                                                                Y.BOM_COMP_TOOL_ID").append(" EXCEPT ").append("SELECT Y.OBJECT_ID AS IMPORTED_BOM_COMP_ID," + "       X.OBJECT_ID AS TRANSFORMED_BOM_COMP_ID").append("  FROM (SELECT C.BOM_ID,").append("               E.LINE_NO,").append("               C.OBJECT_ID,").append("               (SELECT OBJECT_TAG").append("                  FROM SFCORE_MM_OBJECT MM").append("                 WHERE MM.OBJECT_ID = C.OBJECT_ID) AS OBJECT_TAG,").append("               (SELECT OBJECT_REV").append("                  FROM SFCORE_MM_OBJECT MM").append("                 WHERE MM.OBJECT_ID = C.OBJECT_ID) AS OBJECT_REV").append("          FROM SFPL_MFG_BOM_MM_OBJECT   C,").append("               SFPL_MFG_BOM_REV_LINE_NO E").append("         WHERE C.BOM_LINE_ID = E.BOM_LINE_ID").append("           AND C.BOM_ID = E.BOM_ID").append("           AND C.BOM_ID = ?) X").append("  FULL OUTER JOIN (SELECT C.BOM_ID,").append("                          E.LINE_NO,").append("                          C.OBJECT_ID,").append("                          (SELECT OBJECT_TAG").append("                             FROM SFCORE_MM_OBJECT MM").append("                            WHERE MM.OBJECT_ID = C.OBJECT_ID) AS OBJECT_TAG,").append("                          (SELECT OBJECT_REV").append("                             FROM SFCORE_MM_OBJECT MM").append("                            WHERE MM.OBJECT_ID = C.OBJECT_ID) AS OBJECT_REV").append("                     FROM SFPL_MFG_BOM_MM_OBJECT_ORIG   C,").append("                          SFPL_MFG_BOM_REV_LINE_NO_ORIG E").append("                    WHERE C.BOM_LINE_ID = E.BOM_LINE_ID").append("                      AND C.BOM_ID = E.BOM_ID").append("                      AND C.BOM_ID = ?) Y ON X.BOM_ID =").append("                                              Y.BOM_ID").append("                                          AND X.LINE_NO =").append("                                              Y.LINE_NO").append("                                          AND X.OBJECT_TAG =").append("                                              Y.OBJECT_TAG").append("                                           AND X.OBJECT_REV =").append("                                               Y.OBJECT_REV ");

        // There are nine placeholders, and each is bound to the same bomId in text order. Adding
        // or removing a "?" in the statement needs a matching change in the number of calls here.
        ParameterHolder params = new ParameterHolder();
        // BOM_ID = ? on SFPL_MFG_BOM_TRANSFORMATION, the set that the later branches subtract
        // from.
        params.addParameter(bomId);
        // Revised side X, first UNION branch: one row per SFPL_MFG_BOM_COMP_REF_DES entry of a
        // component, with QTY taken from REF_DES_QTY.
        params.addParameter(bomId);
        // Revised side X, second UNION branch: one row per component, with QTY equal to the
        // component quantity minus its summed designator quantities. A QTY of 5 with designators
        // of 2 and 1 gives 2. UNION then removes rows that are identical in every column.
        params.addParameter(bomId);
        // Original side Y, per-designator branch over the _ORIG component and designator tables.
        params.addParameter(bomId);
        // Original side Y, remainder branch. It keeps a component only when the remainder is above
        // zero or the stored QTY is 0. A QTY of 5 split fully as 3 and 2 gives a remainder of 0,
        // so only its designator rows remain. X and Y pair on BOM_ID and BOM_COMP_ID only, so
        // every designator row of a component produces the same id pair.
        params.addParameter(bomId);
        // Tool branch, revised side X: tools of the BOM joined to their line and item rows. Its
        // tool ids are output under the component-id column names so the EXCEPT can compare them
        // by position.
        params.addParameter(bomId);
        // Tool branch, original side Y. The FULL OUTER JOIN on BOM_ID and BOM_COMP_TOOL_ID gives a
        // pair with NULL on one side for a tool present on only one side.
        params.addParameter(bomId);
        // Document branch, revised side X: MM objects attached to BOM lines, with OBJECT_TAG and
        // OBJECT_REV looked up in SFCORE_MM_OBJECT by scalar subqueries.
        params.addParameter(bomId);
        params.addParameter(bomId);

        // Each returned row holds IMPORTED_BOM_COMP_ID and TRANSFORMED_BOM_COMP_ID. These are
        // transformation pairs for which no matching component, tool or MM object pair was found
        // between the revised and _ORIG tables.
        return this.queryForList(selectSql.toString(), params);
    }

	/**
	 * Returns the components of the given manufacturing BOM.
	 */
	@Override
	public List selectAllMBomComponents(String bomId, String itemId, String whereClause)
	{
		// Lists the current components of one BOM from the SFPL_MFG_BOM_V view for one parent
		// item. The select is wrapped as derived table X so that the caller filter and ORDER BY
		// can use the aliases defined inside it, such as COMPONENT_PART_NO, PART_NO_DISP and
		// REF_DES_NAME.
		StringBuffer sql = new StringBuffer();

		// REF_DES_NAME and CONFIG_NAME are built with STUFF over FOR XML PATH(''). Designators R1
		// and R2 first become ',R1,R2', and STUFF then deletes the first character to give
		// 'R1,R2'. A component with no rows gets NULL, because STUFF of NULL is NULL. FOR XML PATH
		// escapes characters such as & into &amp;, and with no ORDER BY in the subquery the order
		// of the list is not fixed. The PART_NO_DISP argument string is joined with '+', so under
		// SQL Server's default null handling a null LATEST_COMP_BOM_ID or ITEM_ID makes that whole
		// argument NULL.
		sql.append("\tSELECT * FROM ( SELECT\t")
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
		.append("\t                       ELSE SFMFG.SFFND_EVENT_UDV_LINK('MFI_DEB1D9C0C0CE4836BB670D55CDB7E82D','Insert',VISUAL_FILE_LINK,'HYPERTEXT','','BLUE', 'VISUAL_FILE_LINK=' + VISUAL_FILE_LINK)\t")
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
		.append("\t                  SFMFG.SFFND_EVENT_UDV_LINK('MFI_18BBF2E8D19148EBBE5DDD272CE19DEF','Insert',PART_NO,'HYPERTEXT','','BLUE','ITEM_ID='+ITEM_ID +',BOM_ID='+LATEST_COMP_BOM_ID +',PART_NO='+PART_NO+',PART_CHG='+PART_CHG) AS PART_NO_DISP,\t")
		.append("\t                  A.LINE_NO,\t")
		.append("\t                  A.EXTERNAL_PLM_NO,\t")
		.append("\t( STUFF((SELECT ',' + R.REF_DES\t")
		.append("\t               FROM SFPL_MFG_BOM_COMP_REF_DES R\t")
		.append("\t              WHERE A.BOM_COMP_ID = R.BOM_COMP_ID\t")
		.append("\t                AND A.BOM_ID = R.BOM_ID\t")
		.append("\t                FOR XML PATH('')),1,1,'')) AS REF_DES_NAME,\t")
		.append("\t( STUFF((SELECT ',' + D.CONFIG_NAME\t")
		.append("\t               FROM SFPL_MFG_BOM_COMP_CONFIG C, SFFND_CONFIG_DEF D\t")
		.append("\t              WHERE A.BOM_COMP_ID = C.BOM_COMP_ID\t")
		.append("\t           AND C.BOM_ID = A.BOM_ID\t")
		.append("\t                AND D.CONFIG_ID = C.CONFIG_ID\t")
		.append("\t                FOR XML PATH('')),1,1,''))AS CONFIG_NAME\t")
		.append("\tFROM\t")
		.append("\t                  SFPL_MFG_BOM_V A\t")
		.append("\tWHERE\t")
		.append("\t                  A.PARENT_ITEM_ID = ? AND\t")
		.append("\t                  A.BOM_ID = ? ) X\t")
		.append("  WHERE 1=1 /*+ @Filter */ ");

		// The filter is written against the columns of X. PART_NO_DISP holds a link built by
		// SFFND_EVENT_UDV_LINK, so every occurrence of that text is replaced by PART_NO first. For
		// example, "PART_NO_DISP LIKE 'AB%'" becomes "PART_NO LIKE 'AB%'". StringUtils.replace
		// works on plain text, so it also changes the name inside quoted literals. The clause is
		// appended as SQL text, not bound, and needs no leading AND. A null or empty clause adds
		// nothing.
		if (StringUtils.isNotEmpty(whereClause))
			sql.append(" AND " + StringUtils.replace(whereClause, "PART_NO_DISP", "PART_NO"));

		// Sort key example: LINE_NO '7' pads to 39 zeros and '7', and '12' pads to 38 zeros and
		// '12', so 7 sorts before 12 where a plain text sort would put '12' first. Values longer
		// than 40 characters lose their leftmost characters. A null LINE_NO gives a null key, and
		// SQL Server sorts nulls first in ascending order. Ties fall back to COMPONENT_PART_NO,
		// then PART_CHG.
		sql.append("\tORDER BY RIGHT(REPLICATE(0,40)+LINE_NO,40) , COMPONENT_PART_NO, PART_CHG\t");

		// Placeholders in text order are A.PARENT_ITEM_ID and then A.BOM_ID, the reverse of the
		// method's argument order. Binding bomId first would match no rows unless the two ids
		// happened to be equal.
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);

		// One map per component row. An unknown BOM or parent item gives an empty list, and a
		// filter that is not valid SQL over X makes the statement fail.
		return queryForList(sql.toString(), parameters);
	}	

	/*
	 * Returns the imported (original) components of the given manufacturing BOM.
	 */
	@Override
	public List selectAllImportedMBomComponents(String bomId, String itemId, String whereClause)
	{
		// Lists the imported components of a BOM with the same column set as the current-BOM list,
		// read from SFPL_MFG_BOM_COMP_ORIG. Part data comes from SFPL_ITEM_DESC_MASTER_ALL. Only
		// items that have a SFPL_ITEM_PROGRAM_DETAILS row for program 'ANY' and location 'ANY' are
		// kept, so a component whose item lacks that row drops out of the list.
		StringBuffer sql = new StringBuffer();

		// LINE_NO comes from a scalar subquery on SFPL_MFG_BOM_REV_LINE_NO_ORIG, keyed by the
		// component's BOM_LINE_ID and BOM_ID. It gives NULL when no line row matches, and SQL
		// Server raises an error if more than one does. WORK_LOC is looked up only when
		// LOCATION_ID is set, and SECURITY_GROUP is taken from the item master.
		sql.append("\tSELECT * FROM ( SELECT I.PART_NO ,\t")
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
		.append("\t       ELSE SFMFG.SFFND_EVENT_UDV_LINK('MFI_DEB1D9C0C0CE4836BB670D55CDB7E82D', 'INSERT', VISUAL_FILE_LINK, 'HYPERTEXT', '', 'BLUE', 'VISUAL_FILE_LINK=' + VISUAL_FILE_LINK) END AS VISUAL_FILE_LINK,\t")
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
		.append("\t       SFMFG.SFFND_EVENT_UDV_LINK('MFI_18BBF2E8D19148EBBE5DDD272CE19DEF', 'INSERT', PART_NO, 'HYPERTEXT', '', 'BLUE', 'ITEM_ID=' + A.ITEM_ID + ',BOM_ID=' + LATEST_COMP_BOM_ID + ',PART_NO=' + I.PART_NO + ',PART_CHG=' + I.PART_CHG) AS PART_NO_DISP,\t")
		.append("\t       (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG B WHERE B.BOM_LINE_ID = A.BOM_LINE_ID AND B.BOM_ID = A.BOM_ID) AS LINE_NO,\t")
		.append("\t       A.EXTERNAL_PLM_NO,\t")
		.append("\t( STUFF((SELECT ',' + R.REF_DES\t")
		.append("\t               FROM SFPL_MFG_BOM_COMP_REF_DES_ORIG R\t")
		.append("\t              WHERE A.BOM_COMP_ID = R.BOM_COMP_ID\t")
		.append("\t                AND A.BOM_ID = R.BOM_ID\t")
		.append("\t                FOR XML PATH('')),1,1,'')) AS REF_DES_NAME,\t")
		.append("\t( STUFF((SELECT ',' + D.CONFIG_NAME\t")
		.append("\t               FROM SFPL_MFG_BOM_COMP_CONFIG_ORIG C, SFFND_CONFIG_DEF D\t")
		.append("\t              WHERE A.BOM_COMP_ID = C.BOM_COMP_ID\t")
		.append("\t           AND C.BOM_ID = A.BOM_ID\t")
		.append("\t                AND D.CONFIG_ID = C.CONFIG_ID\t")
		.append("\t                FOR XML PATH('')),1,1,''))AS CONFIG_NAME\t")
		.append("\t  FROM SFPL_MFG_BOM_COMP_ORIG A, SFPL_ITEM_DESC_MASTER_ALL I, SFPL_ITEM_PROGRAM_DETAILS P\t")
		.append("\t WHERE A.BOM_ITEM_ID = ?\t")
		.append("\t   AND A.BOM_ID = ?\t")
		.append("\t   AND I.ITEM_ID = A.ITEM_ID\t")
		.append("\t   AND I.ITEM_ID = P.ITEM_ID\t")
		.append("\t   AND P.PROGRAM = 'ANY'\t")
		.append("\t   AND P.LOCATION_ID = 'ANY' ) X\t")
		.append("  WHERE 1=1 /*+ @Filter */ ");

		// Same filter handling as the current-BOM list: occurrences of the text PART_NO_DISP
		// become PART_NO, and a null or empty clause adds nothing.
		if (StringUtils.isNotEmpty(whereClause))
			sql.append(" AND " + StringUtils.replace(whereClause, "PART_NO_DISP", "PART_NO"));

		// LINE_NO is sorted in its stored form here, without the 40-character zero padding used
		// for the current BOM. For a character column that places '10' ahead of '9'.
		sql.append("\tORDER BY LINE_NO, COMPONENT_PART_NO, PART_CHG\t");

		// As in the current-BOM list, itemId fills A.BOM_ITEM_ID = ? first and bomId fills
		// A.BOM_ID = ? second, the reverse of the argument order.
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);

		// One map per imported component. A BOM with no _ORIG components gives an empty list.
		return queryForList(sql.toString(), parameters);
	}	

    /*
     * Builds the SQL text that lists the MBOM transformation rows for a BOM,
     * optionally restricted to differences and to a caller-supplied filter, and
     * runs it.
     */
    @Override
    public List selectMBOMTransformation(String bomId, String differencesView, String whereClause) {
        // The statement is assembled in three parts. First comes the fixed select up to the FULL
        // OUTER JOIN, then an optional differences-only WHERE. Last comes the fixed tail, which
        // attaches transformation rows, closes derived table M, and adds the caller filter and the
        // ORDER BY. The parts must be appended in that order, because the differences WHERE
        // belongs inside derived table A, before A is joined to SFPL_MFG_BOM_TRANSFORMATION.
        StringBuilder selectSql = new StringBuilder("");

        // append returns the builder it was called on, so builder and selectSql are one object,
        // and later appends through either name extend the same text. The outermost select reads
        // M's columns without a prefix. Each DISPLAY_* and *_DISP column takes the transformed
        // value when TRANSFORMED_PART_NO is not null, and otherwise the imported one. COALESCE(x,
        // NULL) IS NOT NULL is the same test as x IS NOT NULL.
        StringBuilder builder = selectSql.append("   SELECT TRANSFORMED_LINE_NO, ").append("          TRANSFORMED_BOM_LINE_ID, ")
                .append("          TRANSFORMED_PART_NO, ").append("          DISPLAY_LINE_NO, ")
                .append("          DISPLAY_PART_TITLE, ").append("          DISPLAY_PART_NO, ")
                .append("          DISPLAY_PART_CHG,    ").append("          DISPLAY_STOCK_UOM,   ")
                .append("          FIND_NO_DISP,   ").append("          SERIAL_FLAG_DISP,").append("          LOT_FLAG_DISP,")
                .append("          SPOOL_FLAG_DISP,").append("          PHANTOM_KIT_DISP,").append("          UNIT_TYPE_DISP,")
                .append("          EFF_FROM_DISP,").append("          EFF_FROM_DATE_DISP,").append("          EFF_THRU_DISP,")
                .append("          EFF_THRU_DATE_DISP,").append("          TRANSFORMED_PART_CHG,    ")
                .append("          TRANSFORMED_PART_TITLE,  ").append("          QTY_DELTA,   ")
                .append("          TRANSFORMED_QTY, ").append("          TRANSFORMED_PHANTOM_KIT, ")
                .append("          TRANSFORMED_BOM_COMP_ID, ").append("          TRANSFORMED_BOM_COMP_ID_PASS,    ")
                .append("          TRANSFORMED_ITEM_ID, ").append("          TRANSFORMED_FIND_NO, ")
                .append("          TRANSFORMED_SERIAL_FLAG, ").append("          TRANSFORMED_LOT_FLAG,    ")
                .append("          TRANSFORMED_SPOOL_FLAG,  ").append("          TRANSFORMED_EXP_FLAG,    ")
                .append("          TRANSFORMED_UNIT_TYPE,   ").append("          TRANSFORMED_EFF_FROM,    ")
                .append("          TRANSFORMED_EFF_FROM_DATE,   ").append("          TRANSFORMED_EFF_THRU,    ")
                .append("          TRANSFORMED_EFF_THRU_DATE,   ").append("          TRANSFORMED_ALT_GROUP,   ")
                .append("       TRANSFORMED_UCF_MBOM_VCH1, ").append("       TRANSFORMED_UCF_MBOM_VCH2, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH3, ").append("       TRANSFORMED_UCF_MBOM_VCH4, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH5, ").append("       TRANSFORMED_UCF_MBOM_VCH6, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH7, ").append("       TRANSFORMED_UCF_MBOM_VCH8, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH9, ").append("       TRANSFORMED_UCF_MBOM_VCH10, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH11, ").append("       TRANSFORMED_UCF_MBOM_VCH12, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH13, ").append("       TRANSFORMED_UCF_MBOM_VCH14, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH15, ").append("       TRANSFORMED_UCF_MBOM_NUM1,")
                .append("       TRANSFORMED_UCF_MBOM_NUM2,").append("       TRANSFORMED_UCF_MBOM_NUM3,")
                .append("       TRANSFORMED_UCF_MBOM_NUM4,").append("       TRANSFORMED_UCF_MBOM_NUM5,")
                .append("       TRANSFORMED_UCF_MBOM_DATE1,").append("       TRANSFORMED_UCF_MBOM_DATE2,")
                .append("       TRANSFORMED_UCF_MBOM_DATE3,").append("       TRANSFORMED_UCF_MBOM_DATE4,")
                .append("       TRANSFORMED_UCF_MBOM_DATE5,").append("       TRANSFORMED_UCF_MBOM_FLAG1,")
                .append("       TRANSFORMED_UCF_MBOM_FLAG2,").append("       TRANSFORMED_UCF_MBOM_FLAG3,")
                .append("       TRANSFORMED_UCF_MBOM_FLAG4,").append("       TRANSFORMED_UCF_MBOM_FLAG5,")
                .append("       TRANSFORMED_UCF_MBOM_VCH255_1,").append("       TRANSFORMED_UCF_MBOM_VCH255_2,")
                .append("       TRANSFORMED_UCF_MBOM_VCH255_3,").append("       TRANSFORMED_UCF_MBOM_VCH4000_1,")
                .append("       TRANSFORMED_UCF_MBOM_VCH4000_2,")
                .append("          IMPORTED_LINE_NO,    ").append("          IMPORTED_BOM_LINE_ID,    ")
                .append("          IMPORTED_PART_NO,    ").append("          IMPORTED_PART_CHG,   ")
                .append("          IMPORTED_PART_TITLE, ").append("          IMPORTED_QTY,    ")
                .append("          IMPORTED_PHANTOM_KIT,    ").append("          IMPORTED_BOM_COMP_ID,    ")
                .append("          IMPORTED_BOM_COMP_ID_PASS,   ").append("          IMPORTED_ITEM_ID,    ")
                .append("          IMPORTED_FIND_NO,    ").append("          IMPORTED_SERIAL_FLAG,    ")
                .append("          IMPORTED_LOT_FLAG,   ").append("          IMPORTED_SPOOL_FLAG, ")
                .append("          IMPORTED_EXP_FLAG,   ").append("          IMPORTED_UNIT_TYPE,  ")
                .append("          IMPORTED_EFF_FROM,   ").append("          IMPORTED_EFF_FROM_DATE,  ")
                .append("          IMPORTED_EFF_THRU,   ").append("          IMPORTED_EFF_THRU_DATE,  ")
                .append("          IMPORTED_ALT_GROUP,  ").append("       IMPORTED_UCF_MBOM_VCH1, ")
                .append("       IMPORTED_UCF_MBOM_VCH2, ").append("       IMPORTED_UCF_MBOM_VCH3, ")
                .append("       IMPORTED_UCF_MBOM_VCH4, ").append("       IMPORTED_UCF_MBOM_VCH5, ")
                .append("       IMPORTED_UCF_MBOM_VCH6, ").append("       IMPORTED_UCF_MBOM_VCH7, ")
                .append("       IMPORTED_UCF_MBOM_VCH8, ").append("       IMPORTED_UCF_MBOM_VCH9, ")
                .append("       IMPORTED_UCF_MBOM_VCH10, ").append("       IMPORTED_UCF_MBOM_VCH11, ")
                .append("       IMPORTED_UCF_MBOM_VCH12, ").append("       IMPORTED_UCF_MBOM_VCH13, ")
                .append("       IMPORTED_UCF_MBOM_VCH14, ").append("       IMPORTED_UCF_MBOM_VCH15, ")
                .append("       IMPORTED_UCF_MBOM_NUM1,").append("       IMPORTED_UCF_MBOM_NUM2,")
                .append("       IMPORTED_UCF_MBOM_NUM3,").append("       IMPORTED_UCF_MBOM_NUM4,")
                .append("       IMPORTED_UCF_MBOM_NUM5,").append("       IMPORTED_UCF_MBOM_DATE1,")
                .append("       IMPORTED_UCF_MBOM_DATE2,").append("       IMPORTED_UCF_MBOM_DATE3,")
                .append("       IMPORTED_UCF_MBOM_DATE4,").append("       IMPORTED_UCF_MBOM_DATE5,")
                .append("       IMPORTED_UCF_MBOM_FLAG1,").append("       IMPORTED_UCF_MBOM_FLAG2,")
                .append("       IMPORTED_UCF_MBOM_FLAG3,").append("       IMPORTED_UCF_MBOM_FLAG4,")
                .append("       IMPORTED_UCF_MBOM_FLAG5,").append("       IMPORTED_UCF_MBOM_VCH255_1,")
                .append("       IMPORTED_UCF_MBOM_VCH255_2,").append("       IMPORTED_UCF_MBOM_VCH255_3,")
                .append("       IMPORTED_UCF_MBOM_VCH4000_1,").append("       IMPORTED_UCF_MBOM_VCH4000_2,")
                .append("          SECURITY_GROUP,  ").append("          QTY_UOM_OVERRIDE_FLAG,   ")
                .append("          TRANSFORMED_STOCK_UOM,   ").append("          IMPORTED_STOCK_UOM,  ")
                .append("          TRANSFORMATION_ID,   ").append("          CASE TRANSFORMATION_STATUS   ")
                .append("            WHEN 'APPROVED' THEN   ").append("             'CHECK_MARK'  ")
                .append("            ELSE   ").append("             'PENCIL_MARK' ")
                .append("          END AS TRANSFORMATION_STATUS,    ").append("          NOTES,   ")
                .append("          UPDT_USERID, ").append("          TIME_STAMP,  ")
                .append("          CASE ").append("            WHEN (SELECT COUNT(*)  ")
                .append("                    FROM SFPL_MFG_BOM_REV R, SFPL_ITEM_DESC C  ")
                .append("                   WHERE R.ITEM_ID = C.ITEM_ID ")
                .append("                     AND C.PART_NO = TRANSFORMED_PART_NO   ")
                .append("                     AND C.PART_CHG = TRANSFORMED_PART_CHG ")
                .append("                     AND R.MFG_BOM_STATUS <> ? ) > 0 THEN    ")
                .append("             'P'   ").append("            ELSE   ").append("             'NP'  ")
                .append("          END AS TRANSFORMED_PHANTOM_CHECK_FLAG,  ")
                .append("          IMPORTED_ITEM_NOTES   ").append("     FROM (SELECT TRANSFORMED_LINE_NO, ")
                .append("                  TRANSFORMED_BOM_LINE_ID, ").append("                  TRANSFORMED_PART_NO, ")
                .append("                  COALESCE(TRANSFORMED_LINE_NO, IMPORTED_LINE_NO) AS DISPLAY_LINE_NO,  ")
                .append("                  CASE WHEN (TRANSFORMED_PART_NO <> IMPORTED_PART_NO) AND (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN   ")
                .append("                             SFMFG.SFFND_EVENT_UDV_LINK('MFI_AEF197CA9348437D961678CF7D0BD930','INSERT',TRANSFORMED_PART_NO,'HYPERTEXT','PALEYELLOW','BLACK',\t")
                .append("                             'PART_MSG=') ELSE  ")
                .append("                  COALESCE(TRANSFORMED_PART_NO, IMPORTED_PART_NO) END AS DISPLAY_PART_NO,  ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_PART_TITLE ELSE IMPORTED_PART_TITLE END AS DISPLAY_PART_TITLE,  ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_PART_CHG ELSE IMPORTED_PART_CHG END AS DISPLAY_PART_CHG,   ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_STOCK_UOM ELSE IMPORTED_STOCK_UOM END AS DISPLAY_STOCK_UOM,    ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_FIND_NO ELSE IMPORTED_FIND_NO END AS FIND_NO_DISP,    ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_SERIAL_FLAG ELSE IMPORTED_SERIAL_FLAG END AS SERIAL_FLAG_DISP,    ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_LOT_FLAG ELSE IMPORTED_LOT_FLAG END AS LOT_FLAG_DISP,    ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_SPOOL_FLAG ELSE IMPORTED_SPOOL_FLAG END AS SPOOL_FLAG_DISP,    ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_PHANTOM_KIT ELSE IMPORTED_PHANTOM_KIT END AS PHANTOM_KIT_DISP,    ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_UNIT_TYPE ELSE IMPORTED_UNIT_TYPE END AS UNIT_TYPE_DISP,    ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_FROM ELSE IMPORTED_EFF_FROM END AS EFF_FROM_DISP,    ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_THRU ELSE IMPORTED_EFF_THRU END AS EFF_THRU_DISP,    ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_FROM_DATE ELSE IMPORTED_EFF_FROM_DATE END AS EFF_FROM_DATE_DISP,    ")
                .append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_THRU_DATE ELSE IMPORTED_EFF_THRU_DATE END AS EFF_THRU_DATE_DISP,    ")
                .append("                  TRANSFORMED_PART_CHG,    ").append("                  TRANSFORMED_PART_TITLE,  ")
                .append("                  QTY_DELTA,   ").append("                  TRANSFORMED_QTY, ")
                .append("                  TRANSFORMED_PHANTOM_KIT, ").append("                  A.TRANSFORMED_BOM_COMP_ID,   ")
                .append("                  A.TRANSFORMED_BOM_COMP_ID AS TRANSFORMED_BOM_COMP_ID_PASS,   ")
                .append("                  TRANSFORMED_ITEM_ID, ").append("                  TRANSFORMED_FIND_NO, ")
                .append("                  TRANSFORMED_SERIAL_FLAG, ").append("                  TRANSFORMED_LOT_FLAG,    ")
                .append("                  TRANSFORMED_SPOOL_FLAG,  ").append("                  TRANSFORMED_EXP_FLAG,    ")
                .append("                  TRANSFORMED_UNIT_TYPE,   ").append("                  TRANSFORMED_EFF_FROM,    ")
                .append("                  TRANSFORMED_EFF_FROM_DATE,   ").append("                  TRANSFORMED_EFF_THRU,    ")
                .append("                  TRANSFORMED_EFF_THRU_DATE,   ").append("                  TRANSFORMED_ALT_GROUP,   ")
                .append("       TRANSFORMED_UCF_MBOM_VCH1, ").append("       TRANSFORMED_UCF_MBOM_VCH2, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH3, ").append("       TRANSFORMED_UCF_MBOM_VCH4, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH5, ").append("       TRANSFORMED_UCF_MBOM_VCH6, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH7, ").append("       TRANSFORMED_UCF_MBOM_VCH8, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH9, ").append("       TRANSFORMED_UCF_MBOM_VCH10, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH11, ").append("       TRANSFORMED_UCF_MBOM_VCH12, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH13, ").append("       TRANSFORMED_UCF_MBOM_VCH14, ")
                .append("       TRANSFORMED_UCF_MBOM_VCH15, ").append("       TRANSFORMED_UCF_MBOM_NUM1,")
                .append("       TRANSFORMED_UCF_MBOM_NUM2,").append("       TRANSFORMED_UCF_MBOM_NUM3,")
                .append("       TRANSFORMED_UCF_MBOM_NUM4,").append("       TRANSFORMED_UCF_MBOM_NUM5,")
                .append("       TRANSFORMED_UCF_MBOM_DATE1,").append("       TRANSFORMED_UCF_MBOM_DATE2,")
                .append("       TRANSFORMED_UCF_MBOM_DATE3,").append("       TRANSFORMED_UCF_MBOM_DATE4,")
                .append("       TRANSFORMED_UCF_MBOM_DATE5,").append("       TRANSFORMED_UCF_MBOM_FLAG1,")
                .append("       TRANSFORMED_UCF_MBOM_FLAG2,").append("       TRANSFORMED_UCF_MBOM_FLAG3,")
                .append("       TRANSFORMED_UCF_MBOM_FLAG4,").append("       TRANSFORMED_UCF_MBOM_FLAG5,")
                .append("       TRANSFORMED_UCF_MBOM_VCH255_1,").append("       TRANSFORMED_UCF_MBOM_VCH255_2,")
                .append("       TRANSFORMED_UCF_MBOM_VCH255_3,").append("       TRANSFORMED_UCF_MBOM_VCH4000_1,")
                .append("       TRANSFORMED_UCF_MBOM_VCH4000_2,").append("                  IMPORTED_LINE_NO,    ")
                .append("                  IMPORTED_BOM_LINE_ID,    ").append("                  IMPORTED_PART_NO,    ")
                .append("                  IMPORTED_PART_CHG,   ").append("                  IMPORTED_PART_TITLE, ")
                .append("                  IMPORTED_QTY,    ").append("                  IMPORTED_PHANTOM_KIT,    ")
                .append("                  A.IMPORTED_BOM_COMP_ID,  ")
                .append("                  A.IMPORTED_BOM_COMP_ID AS IMPORTED_BOM_COMP_ID_PASS, ")
                .append("                  IMPORTED_ITEM_ID,    ").append("                  IMPORTED_FIND_NO,    ")
                .append("                  IMPORTED_SERIAL_FLAG,    ").append("                  IMPORTED_LOT_FLAG,   ")
                .append("                  IMPORTED_SPOOL_FLAG, ").append("                  IMPORTED_EXP_FLAG,   ")
                .append("                  IMPORTED_UNIT_TYPE,  ").append("                  IMPORTED_EFF_FROM,   ")
                .append("                  IMPORTED_EFF_FROM_DATE,  ").append("                  IMPORTED_EFF_THRU,   ")
                .append("                  IMPORTED_EFF_THRU_DATE,  ").append("                  IMPORTED_ALT_GROUP,  ")
                .append("       IMPORTED_UCF_MBOM_VCH1, ").append("       IMPORTED_UCF_MBOM_VCH2, ")
                .append("       IMPORTED_UCF_MBOM_VCH3, ").append("       IMPORTED_UCF_MBOM_VCH4, ")
                .append("       IMPORTED_UCF_MBOM_VCH5, ").append("       IMPORTED_UCF_MBOM_VCH6, ")
                .append("       IMPORTED_UCF_MBOM_VCH7, ").append("       IMPORTED_UCF_MBOM_VCH8, ")
                .append("       IMPORTED_UCF_MBOM_VCH9, ").append("       IMPORTED_UCF_MBOM_VCH10, ")
                .append("       IMPORTED_UCF_MBOM_VCH11, ").append("       IMPORTED_UCF_MBOM_VCH12, ")
                .append("       IMPORTED_UCF_MBOM_VCH13, ").append("       IMPORTED_UCF_MBOM_VCH14, ")
                .append("       IMPORTED_UCF_MBOM_VCH15, ").append("       IMPORTED_UCF_MBOM_NUM1,")
                .append("       IMPORTED_UCF_MBOM_NUM2,").append("       IMPORTED_UCF_MBOM_NUM3,")
                .append("       IMPORTED_UCF_MBOM_NUM4,").append("       IMPORTED_UCF_MBOM_NUM5,")
                .append("       IMPORTED_UCF_MBOM_DATE1,").append("       IMPORTED_UCF_MBOM_DATE2,")
                .append("       IMPORTED_UCF_MBOM_DATE3,").append("       IMPORTED_UCF_MBOM_DATE4,")
                .append("       IMPORTED_UCF_MBOM_DATE5,").append("       IMPORTED_UCF_MBOM_FLAG1,")
                .append("       IMPORTED_UCF_MBOM_FLAG2,").append("       IMPORTED_UCF_MBOM_FLAG3,")
                .append("       IMPORTED_UCF_MBOM_FLAG4,").append("       IMPORTED_UCF_MBOM_FLAG5,")
                .append("       IMPORTED_UCF_MBOM_VCH255_1,").append("       IMPORTED_UCF_MBOM_VCH255_2,")
                .append("       IMPORTED_UCF_MBOM_VCH255_3,").append("       IMPORTED_UCF_MBOM_VCH4000_1,")
                .append("       IMPORTED_UCF_MBOM_VCH4000_2,").append("                  SECURITY_GROUP,  ")
                .append("                  QTY_UOM_OVERRIDE_FLAG,   ").append("                  TRANSFORMED_STOCK_UOM,   ")
                .append("                  IMPORTED_STOCK_UOM,  ").append("                  B.TRANSFORMATION_ID, ")
                .append("                  B.TRANSFORMATION_STATUS, ").append("                  B.NOTES, ")
                .append("                  TRANSFORMED_BY AS UPDT_USERID,   ").append("                  TRANSFORMED_ON AS TIME_STAMP,    ")
                .append("                  IMPORTED_ITEM_NOTES    ").append("             FROM (SELECT X.LINE_NO AS TRANSFORMED_LINE_NO,    ")
                .append("                          X.BOM_LINE_ID AS TRANSFORMED_BOM_LINE_ID,    ").append("                          X.PART_NO AS TRANSFORMED_PART_NO,    ")
                .append("                          X.PART_CHG AS TRANSFORMED_PART_CHG,  ").append("                          X.PART_TITLE AS TRANSFORMED_PART_TITLE,  ")
                .append("                          (COALESCE(X.QTY, 0) - COALESCE(Y.QTY, 0)) AS QTY_DELTA,  ").append("                          COALESCE(X.QTY, 0) AS TRANSFORMED_QTY,    ")
                .append("                          X.PHANTOM_KIT_FLAG AS TRANSFORMED_PHANTOM_KIT,   ").append("                          X.BOM_COMP_ID AS TRANSFORMED_BOM_COMP_ID,    ")
                .append("                          X.ITEM_ID AS TRANSFORMED_ITEM_ID,    ").append("                          X.FIND_NO AS TRANSFORMED_FIND_NO,    ")
                .append("                          X.SERIAL_FLAG AS TRANSFORMED_SERIAL_FLAG,    ").append("                          X.LOT_FLAG AS TRANSFORMED_LOT_FLAG,  ")
                .append("                          X.SPOOL_FLAG AS TRANSFORMED_SPOOL_FLAG,  ").append("                          X.EXP_FLAG AS TRANSFORMED_EXP_FLAG,  ")
                .append("                          X.UNIT_TYPE AS TRANSFORMED_UNIT_TYPE,    ").append("                          X.EFF_FROM AS TRANSFORMED_EFF_FROM,  ")
                .append("                          X.EFF_FROM_DATE AS TRANSFORMED_EFF_FROM_DATE,    ").append("                          X.EFF_THRU AS TRANSFORMED_EFF_THRU,  ")
                .append("                          X.EFF_THRU_DATE AS TRANSFORMED_EFF_THRU_DATE,    ").append("                          X.ALT_GROUP AS TRANSFORMED_ALT_GROUP,    ")
                .append("               X.UCF_MBOM_VCH1 AS TRANSFORMED_UCF_MBOM_VCH1,").append("               X.UCF_MBOM_VCH2 AS TRANSFORMED_UCF_MBOM_VCH2,")
                .append("               X.UCF_MBOM_VCH3 AS TRANSFORMED_UCF_MBOM_VCH3,").append("               X.UCF_MBOM_VCH4 AS TRANSFORMED_UCF_MBOM_VCH4,")
                .append("               X.UCF_MBOM_VCH5 AS TRANSFORMED_UCF_MBOM_VCH5,").append("               X.UCF_MBOM_VCH6 AS TRANSFORMED_UCF_MBOM_VCH6,")
                .append("               X.UCF_MBOM_VCH7 AS TRANSFORMED_UCF_MBOM_VCH7,").append("               X.UCF_MBOM_VCH8 AS TRANSFORMED_UCF_MBOM_VCH8,")
                .append("               X.UCF_MBOM_VCH9 AS TRANSFORMED_UCF_MBOM_VCH9,").append("               X.UCF_MBOM_VCH10 AS TRANSFORMED_UCF_MBOM_VCH10,")
                .append("               X.UCF_MBOM_VCH11 AS TRANSFORMED_UCF_MBOM_VCH11,").append("               X.UCF_MBOM_VCH12 AS TRANSFORMED_UCF_MBOM_VCH12,")
                .append("               X.UCF_MBOM_VCH13 AS TRANSFORMED_UCF_MBOM_VCH13,").append("               X.UCF_MBOM_VCH14 AS TRANSFORMED_UCF_MBOM_VCH14,")
                .append("               X.UCF_MBOM_VCH15 AS TRANSFORMED_UCF_MBOM_VCH15,").append("               X.UCF_MBOM_NUM1 AS TRANSFORMED_UCF_MBOM_NUM1,")
                .append("               X.UCF_MBOM_NUM2 AS TRANSFORMED_UCF_MBOM_NUM2,").append("               X.UCF_MBOM_NUM3 AS TRANSFORMED_UCF_MBOM_NUM3,")
                .append("               X.UCF_MBOM_NUM4 AS TRANSFORMED_UCF_MBOM_NUM4,").append("               X.UCF_MBOM_NUM5 AS TRANSFORMED_UCF_MBOM_NUM5,")
                .append("               X.UCF_MBOM_DATE1 AS TRANSFORMED_UCF_MBOM_DATE1,").append("               X.UCF_MBOM_DATE2 AS TRANSFORMED_UCF_MBOM_DATE2,")
                .append("               X.UCF_MBOM_DATE3 AS TRANSFORMED_UCF_MBOM_DATE3,").append("               X.UCF_MBOM_DATE4 AS TRANSFORMED_UCF_MBOM_DATE4,")
                .append("               X.UCF_MBOM_DATE5 AS TRANSFORMED_UCF_MBOM_DATE5,").append("               X.UCF_MBOM_FLAG1 AS TRANSFORMED_UCF_MBOM_FLAG1,")
                .append("               X.UCF_MBOM_FLAG2 AS TRANSFORMED_UCF_MBOM_FLAG2,").append("               X.UCF_MBOM_FLAG3 AS TRANSFORMED_UCF_MBOM_FLAG3,")
                .append("               X.UCF_MBOM_FLAG4 AS TRANSFORMED_UCF_MBOM_FLAG4,").append("               X.UCF_MBOM_FLAG5 AS TRANSFORMED_UCF_MBOM_FLAG5,")
                .append("               X.UCF_MBOM_VCH255_1 AS TRANSFORMED_UCF_MBOM_VCH255_1,").append("               X.UCF_MBOM_VCH255_2 AS TRANSFORMED_UCF_MBOM_VCH255_2,")
                .append("               X.UCF_MBOM_VCH255_3 AS TRANSFORMED_UCF_MBOM_VCH255_3,").append("               X.UCF_MBOM_VCH4000_1 AS TRANSFORMED_UCF_MBOM_VCH4000_1,")
                .append("               X.UCF_MBOM_VCH4000_2 AS TRANSFORMED_UCF_MBOM_VCH4000_2,").append("                          Y.LINE_NO AS IMPORTED_LINE_NO,   ")
                .append("                          Y.BOM_LINE_ID AS IMPORTED_BOM_LINE_ID,   ").append("                          Y.PART_NO AS IMPORTED_PART_NO,   ")
                .append("                          Y.PART_CHG AS IMPORTED_PART_CHG, ").append("                          Y.PART_TITLE AS IMPORTED_PART_TITLE, ")
                .append("                           ").append("                          COALESCE(Y.QTY,0) AS IMPORTED_QTY,   ")
                .append("                          Y.PHANTOM_KIT_FLAG AS IMPORTED_PHANTOM_KIT,  ").append("                          Y.BOM_COMP_ID AS IMPORTED_BOM_COMP_ID,   ")
                .append("                          Y.ITEM_ID AS IMPORTED_ITEM_ID,   ").append("                          Y.FIND_NO AS IMPORTED_FIND_NO,   ")
                .append("                          Y.SERIAL_FLAG AS IMPORTED_SERIAL_FLAG,   ").append("                          Y.LOT_FLAG AS IMPORTED_LOT_FLAG, ")
                .append("                          Y.SPOOL_FLAG AS IMPORTED_SPOOL_FLAG, ").append("                          Y.EXP_FLAG AS IMPORTED_EXP_FLAG, ")
                .append("                          Y.UNIT_TYPE AS IMPORTED_UNIT_TYPE,   ").append("                          Y.EFF_FROM AS IMPORTED_EFF_FROM, ")
                .append("                          Y.EFF_FROM_DATE AS IMPORTED_EFF_FROM_DATE,   ").append("                          Y.EFF_THRU AS IMPORTED_EFF_THRU, ")
                .append("                          Y.EFF_THRU_DATE AS IMPORTED_EFF_THRU_DATE,   ").append("                          Y.ALT_GROUP AS IMPORTED_ALT_GROUP,   ")
                .append("               Y.UCF_MBOM_VCH1 AS IMPORTED_UCF_MBOM_VCH1,").append("               Y.UCF_MBOM_VCH2 AS IMPORTED_UCF_MBOM_VCH2,")
                .append("               Y.UCF_MBOM_VCH3 AS IMPORTED_UCF_MBOM_VCH3,").append("               Y.UCF_MBOM_VCH4 AS IMPORTED_UCF_MBOM_VCH4,")
                .append("               Y.UCF_MBOM_VCH5 AS IMPORTED_UCF_MBOM_VCH5,").append("               Y.UCF_MBOM_VCH6 AS IMPORTED_UCF_MBOM_VCH6,")
                .append("               Y.UCF_MBOM_VCH7 AS IMPORTED_UCF_MBOM_VCH7,").append("               Y.UCF_MBOM_VCH8 AS IMPORTED_UCF_MBOM_VCH8,")
                .append("               Y.UCF_MBOM_VCH9 AS IMPORTED_UCF_MBOM_VCH9,").append("               Y.UCF_MBOM_VCH10 AS IMPORTED_UCF_MBOM_VCH10,")
                .append("               Y.UCF_MBOM_VCH11 AS IMPORTED_UCF_MBOM_VCH11,").append("               Y.UCF_MBOM_VCH12 AS IMPORTED_UCF_MBOM_VCH12,");
        // DISPLAY_PART_NO cases: transformed 'P2' with imported 'P1' differ, so the value becomes
        // the SFFND_EVENT_UDV_LINK link. Transformed 'P2' with imported NULL makes <> unknown, so
        // the ELSE gives 'P2', and a null transformed part falls back to 'P1'. QTY_DELTA is
        // transformed minus imported with nulls counted as 0: 3 against 5 gives -2, and a new
        // component of 5 gives 5. Both sides default their missing flags to 'N', so a null flag
        // never differs from 'N'.
        builder.append("               Y.UCF_MBOM_VCH13 AS IMPORTED_UCF_MBOM_VCH13,").append("               Y.UCF_MBOM_VCH14 AS IMPORTED_UCF_MBOM_VCH14,")
                .append("               Y.UCF_MBOM_VCH15 AS IMPORTED_UCF_MBOM_VCH15,").append("               Y.UCF_MBOM_NUM1 AS IMPORTED_UCF_MBOM_NUM1,")
                .append("               Y.UCF_MBOM_NUM2 AS IMPORTED_UCF_MBOM_NUM2,").append("               Y.UCF_MBOM_NUM3 AS IMPORTED_UCF_MBOM_NUM3,")
                .append("               Y.UCF_MBOM_NUM4 AS IMPORTED_UCF_MBOM_NUM4,").append("               Y.UCF_MBOM_NUM5 AS IMPORTED_UCF_MBOM_NUM5,")
                .append("               Y.UCF_MBOM_DATE1 AS IMPORTED_UCF_MBOM_DATE1,").append("               Y.UCF_MBOM_DATE2 AS IMPORTED_UCF_MBOM_DATE2,")
                .append("               Y.UCF_MBOM_DATE3 AS IMPORTED_UCF_MBOM_DATE3,").append("               Y.UCF_MBOM_DATE4 AS IMPORTED_UCF_MBOM_DATE4,")
                .append("               Y.UCF_MBOM_DATE5 AS IMPORTED_UCF_MBOM_DATE5,").append("               Y.UCF_MBOM_FLAG1 AS IMPORTED_UCF_MBOM_FLAG1,")
                .append("               Y.UCF_MBOM_FLAG2 AS IMPORTED_UCF_MBOM_FLAG2,").append("               Y.UCF_MBOM_FLAG3 AS IMPORTED_UCF_MBOM_FLAG3,")
                .append("               Y.UCF_MBOM_FLAG4 AS IMPORTED_UCF_MBOM_FLAG4,").append("               Y.UCF_MBOM_FLAG5 AS IMPORTED_UCF_MBOM_FLAG5,")
                .append("               Y.UCF_MBOM_VCH255_1 AS IMPORTED_UCF_MBOM_VCH255_1,").append("               Y.UCF_MBOM_VCH255_2 AS IMPORTED_UCF_MBOM_VCH255_2,")
                .append("               Y.UCF_MBOM_VCH255_3 AS IMPORTED_UCF_MBOM_VCH255_3,").append("               Y.UCF_MBOM_VCH4000_1 AS IMPORTED_UCF_MBOM_VCH4000_1,")
                .append("               Y.UCF_MBOM_VCH4000_2 AS IMPORTED_UCF_MBOM_VCH4000_2,").append("                          X.SECURITY_GROUP,    ")
                .append("                          X.QTY_UOM_OVERRIDE_FLAG, ").append("                          X.UOM AS TRANSFORMED_STOCK_UOM,  ")
                .append("                          Y.UOM AS IMPORTED_STOCK_UOM, ").append("                          COALESCE(X.BOM_ID, Y.BOM_ID) AS BOM_ID,   ")
                .append("                          Y.ITEM_NOTES AS IMPORTED_ITEM_NOTES   ").append("                     FROM (SELECT A.BOM_ID,    ")
                .append("                                  A.BOM_NO,    ").append("                                  B.LINE_NO,   ")
                .append("                                  B.BOM_LINE_ID,   ").append("                                  F.PART_NO,   ")
                .append("                                  F.PART_CHG,  ").append("                                  F.PART_TITLE,    ")
                .append("                                  NULL AS REF_DES, ").append("                                  NULL AS REF_DES_PREF_RANK,   ")
                .append("                                  D.QTY AS QTY,    ").append("                                  D.UOM,   ")
                .append("                                  COALESCE(D.PHANTOM_KIT_FLAG, 'N') AS PHANTOM_KIT_FLAG,   ")
                .append("                                  D.BOM_COMP_ID,   ").append("                                  D.ITEM_ID,   ")
                .append("                                  D.FIND_NO,   ").append("                                  COALESCE(D.SERIAL_FLAG, 'N') AS SERIAL_FLAG, ")
                .append("                                  COALESCE(D.LOT_FLAG, 'N') AS LOT_FLAG,   ").append("                                  COALESCE(D.SPOOL_FLAG, 'N') AS SPOOL_FLAG,   ")
                .append("                                  COALESCE(D.EXP_FLAG, 'N') AS EXP_FLAG,   ").append("                                  D.UNIT_TYPE, ")
                .append("                                  D.EFF_FROM,  ").append("                                  D.EFF_THRU,  ")
                .append("                                  D.EFF_FROM_DATE, ").append("                                  D.EFF_THRU_DATE, ")
                .append("                                  D.ALT_GROUP, ").append("         D.UCF_MBOM_VCH1,    ").append("         D.UCF_MBOM_VCH2,    ")
                .append("         D.UCF_MBOM_VCH3,    ").append("         D.UCF_MBOM_VCH4,    ").append("         D.UCF_MBOM_VCH5,    ")
                .append("         D.UCF_MBOM_VCH6,    ").append("         D.UCF_MBOM_VCH7,    ").append("         D.UCF_MBOM_VCH8,    ")
                .append("         D.UCF_MBOM_VCH9,    ").append("         D.UCF_MBOM_VCH10,    ").append("         D.UCF_MBOM_VCH11,    ")
                .append("         D.UCF_MBOM_VCH12,    ").append("         D.UCF_MBOM_VCH13,    ").append("         D.UCF_MBOM_VCH14,    ")
                .append("         D.UCF_MBOM_VCH15,    ").append("         D.UCF_MBOM_NUM1,").append("         D.UCF_MBOM_NUM2,")
                .append("         D.UCF_MBOM_NUM3,").append("         D.UCF_MBOM_NUM4,").append("         D.UCF_MBOM_NUM5,")
                .append("         D.UCF_MBOM_DATE1,").append("         D.UCF_MBOM_DATE2,").append("         D.UCF_MBOM_DATE3,")
                .append("         D.UCF_MBOM_DATE4,").append("         D.UCF_MBOM_DATE5,").append("         D.UCF_MBOM_FLAG1,")
                .append("         D.UCF_MBOM_FLAG2,").append("         D.UCF_MBOM_FLAG3,").append("         D.UCF_MBOM_FLAG4,")
                .append("         D.UCF_MBOM_FLAG5,").append("         D.UCF_MBOM_VCH255_1,").append("         D.UCF_MBOM_VCH255_2,")
                .append("         D.UCF_MBOM_VCH255_3,").append("         D.UCF_MBOM_VCH4000_1,").append("         D.UCF_MBOM_VCH4000_2,")
                .append("                                  F.SECURITY_GROUP,    ").append("                                  D.QTY_UOM_OVERRIDE_FLAG  ")
                .append("                             FROM SFPL_MFG_BOM_REV          A, ").append("                                  SFPL_MFG_BOM_REV_LINE_NO  B, ")
                .append("                                  SFPL_ITEM_DESC_MASTER_ALL F, ").append("                                  SFPL_ITEM_PROGRAM_DETAILS J, ")
                .append("                                  SFPL_MFG_BOM_COMP         D  ").append("                            WHERE A.BOM_ID =   ").append("                                  ? ")
                .append("                              AND A.BOM_ID = B.BOM_ID  ").append("                              AND A.BOM_ID = D.BOM_ID  ")
                .append("                              AND B.BOM_LINE_ID = D.BOM_LINE_ID    ").append("                              AND D.ITEM_ID = F.ITEM_ID    ")
                .append("                              AND F.ITEM_ID = J.ITEM_ID    ").append("                              AND J.PROGRAM = 'ANY'    ")
                .append("                              AND J.LOCATION_ID = 'ANY') X ").append("                     FULL OUTER JOIN ( ").append("                                       ")
                .append("                                     SELECT A.BOM_ID,  ").append("                                             A.BOM_NO, ")
                .append("                                             B.LINE_NO,    ").append("                                             B.BOM_LINE_ID,    ")
                .append("                                             F.PART_NO,    ").append("                                             F.PART_CHG,   ")
                .append("                                             F.PART_TITLE, ").append("                                             D.QTY AS QTY, ")
                .append("                                             D.UOM,    ").append("                                             COALESCE(D.PHANTOM_KIT_FLAG, 'N') AS PHANTOM_KIT_FLAG,    ")
                .append("                                             D.BOM_COMP_ID,    ").append("                                             D.ITEM_ID,    ")
                .append("                                             D.FIND_NO,    ").append("                                             COALESCE(D.SERIAL_FLAG, 'N') AS SERIAL_FLAG,  ")
                .append("                                             COALESCE(D.LOT_FLAG, 'N') AS LOT_FLAG,    ").append("                                             COALESCE(D.SPOOL_FLAG, 'N') AS SPOOL_FLAG,    ")
                .append("                                             COALESCE(D.EXP_FLAG, 'N') AS EXP_FLAG,    ").append("                                             D.UNIT_TYPE,  ")
                .append("                                             D.EFF_FROM,   ").append("                                             D.EFF_THRU,   ")
                .append("                                             D.EFF_FROM_DATE,  ").append("                                             D.EFF_THRU_DATE,  ")
                .append("                                             D.ALT_GROUP,  ").append("         D.UCF_MBOM_VCH1,    ").append("         D.UCF_MBOM_VCH2,    ")
                .append("         D.UCF_MBOM_VCH3,    ").append("         D.UCF_MBOM_VCH4,    ").append("         D.UCF_MBOM_VCH5,    ")
                .append("         D.UCF_MBOM_VCH6,    ").append("         D.UCF_MBOM_VCH7,    ").append("         D.UCF_MBOM_VCH8,    ")
                .append("         D.UCF_MBOM_VCH9,    ").append("         D.UCF_MBOM_VCH10,    ").append("         D.UCF_MBOM_VCH11,    ")
                .append("         D.UCF_MBOM_VCH12,    ").append("         D.UCF_MBOM_VCH13,    ").append("         D.UCF_MBOM_VCH14,    ")
                .append("         D.UCF_MBOM_VCH15,    ").append("         D.UCF_MBOM_NUM1,").append("         D.UCF_MBOM_NUM2,")
                .append("         D.UCF_MBOM_NUM3,").append("         D.UCF_MBOM_NUM4,").append("         D.UCF_MBOM_NUM5,")
                .append("         D.UCF_MBOM_DATE1,").append("         D.UCF_MBOM_DATE2,").append("         D.UCF_MBOM_DATE3,")
                .append("         D.UCF_MBOM_DATE4,").append("         D.UCF_MBOM_DATE5,").append("         D.UCF_MBOM_FLAG1,")
                .append("         D.UCF_MBOM_FLAG2,").append("         D.UCF_MBOM_FLAG3,").append("         D.UCF_MBOM_FLAG4,")
                .append("         D.UCF_MBOM_FLAG5,").append("         D.UCF_MBOM_VCH255_1,").append("         D.UCF_MBOM_VCH255_2,")
                .append("         D.UCF_MBOM_VCH255_3,").append("         D.UCF_MBOM_VCH4000_1,").append("         D.UCF_MBOM_VCH4000_2,")
                .append("                                             F.SECURITY_GROUP,  ").append("                                             D.ITEM_NOTES  ")
                .append("                                       FROM SFPL_MFG_BOM_REV_ORIG         A,   ").append("                                             SFPL_MFG_BOM_REV_LINE_NO_ORIG B,  ")
                .append("                                             SFPL_ITEM_DESC_MASTER_ALL     F,  ").append("                                             SFPL_ITEM_PROGRAM_DETAILS     J,  ")
                .append("                                             SFPL_MFG_BOM_COMP_ORIG        D   ").append("                                      WHERE A.BOM_ID = ? ")
                .append("                                        AND A.BOM_ID = B.BOM_ID    ").append("                                        AND A.BOM_ID = D.BOM_ID    ")
                .append("                                        AND B.BOM_LINE_ID = D.BOM_LINE_ID  ").append("                                        AND D.ITEM_ID = F.ITEM_ID  ")
                .append("                                        AND F.ITEM_ID = J.ITEM_ID  ").append("                                        AND J.PROGRAM = 'ANY'  ")
                .append("                                        AND J.LOCATION_ID = 'ANY') Y   ").append("                       ON X.BOM_ID = Y.BOM_ID  ")
                .append("                      AND X.BOM_COMP_ID = Y.BOM_COMP_ID ");

        // Differences-only mode applies when differencesView is 'Y' in any case; null or any other
        // value shows every pair. Each side is COALESCEd before comparing, so LOT_FLAG null on
        // both sides gives ' ' = ' ' and counts as no difference. A component present on only one
        // side differs on LINE_NO unless both line numbers are null. EXP_FLAG, ALT_GROUP and the
        // UCF columns are not compared, so a change only there is hidden in this mode.
        if (StringUtils.equalsIgnoreCase(differencesView, "Y")) {
            // Null dates default to today's date through the schema-prefixed SFDB_TRUNC_DATE and
            // SFDB_SYSDATE functions. Both sides null therefore compare equal, while a date
            // present on one side only is compared with today and differs unless it is today.
            selectSql.append("         WHERE (COALESCE(X.LINE_NO, ' ') != COALESCE(Y.LINE_NO, ' ') OR")
                    .append("                COALESCE(X.PART_NO, ' ') != COALESCE(Y.PART_NO, ' ') OR")
                    .append("                COALESCE(X.PART_CHG, ' ') != COALESCE(Y.PART_CHG, ' ') OR")
                    .append("                COALESCE(X.PART_TITLE, ' ') != COALESCE(Y.PART_TITLE, ' ') OR")
                    .append("                COALESCE(X.QTY, 0) != COALESCE(Y.QTY, 0) OR").append("                COALESCE(X.PHANTOM_KIT_FLAG, ' ') !=")
                    .append("                COALESCE(Y.PHANTOM_KIT_FLAG, ' ') OR").append("                COALESCE(X.FIND_NO, ' ') != COALESCE(Y.FIND_NO, ' ') OR")
                    .append("                COALESCE(X.SERIAL_FLAG, ' ') != COALESCE(Y.SERIAL_FLAG, ' ') OR")
                    .append("                COALESCE(X.LOT_FLAG, ' ') != COALESCE(Y.LOT_FLAG, ' ') OR")
                    .append("                COALESCE(X.SPOOL_FLAG, ' ') != COALESCE(Y.SPOOL_FLAG, ' ') OR")
                    .append("                COALESCE(X.UNIT_TYPE, ' ') != COALESCE(Y.UNIT_TYPE, ' ') OR")
                    .append("                COALESCE(X.EFF_FROM, ' ') != COALESCE(Y.EFF_FROM, ' ') OR")
                    .append("                COALESCE(X.EFF_FROM_DATE, " + this.getSchemaPrefix() + "SFDB_TRUNC_DATE(" + this.getSchemaPrefix() + "SFDB_SYSDATE())) !=")
                    .append("                COALESCE(Y.EFF_FROM_DATE, " + this.getSchemaPrefix() + "SFDB_TRUNC_DATE(" + this.getSchemaPrefix() + "SFDB_SYSDATE())) OR")
                    .append("                COALESCE(X.EFF_THRU, ' ') != COALESCE(Y.EFF_THRU, ' ') OR")
                    .append("                COALESCE(X.EFF_THRU_DATE, " + this.getSchemaPrefix() + "SFDB_TRUNC_DATE(" + this.getSchemaPrefix() + "SFDB_SYSDATE())) !=")
                    .append("                COALESCE(Y.EFF_THRU_DATE, " + this.getSchemaPrefix() + "SFDB_TRUNC_DATE(" + this.getSchemaPrefix() + "SFDB_SYSDATE())) OR")
                    .append("                COALESCE(X.UOM, ' ') != COALESCE(Y.UOM, ' '))");
        }

        // Only transformation rows with both IMPORTED_REF_DES and TRANSFORMED_REF_DES null can
        // attach. Ids are COALESCEd to 'N/A' so that a pair with a NULL side matches a
        // transformation row holding NULL in that place. As a LEFT join it keeps pairs that have
        // no transformation. Their TRANSFORMATION_STATUS is NULL and shows as 'PENCIL_MARK', as
        // does any status other than 'APPROVED'.
        selectSql.append("         ) A LEFT OUTER JOIN SFPL_MFG_BOM_TRANSFORMATION B")
                .append("            ON A.BOM_ID = B.BOM_ID AND IMPORTED_REF_DES IS NULL AND TRANSFORMED_REF_DES IS NULL")
                .append("           AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') =").append("               COALESCE(B.TRANSFORMED_BOM_COMP_ID, 'N/A')").append("              ")
                .append("           AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') =").append("               COALESCE(B.IMPORTED_BOM_COMP_ID, 'N/A')").append("        ")
                .append("        ) M");

        // The caller filter applies to M and can use any of M's columns. DISPLAY_PART_NO may hold
        // a link, so it is rewritten as COALESCE(TRANSFORMED_PART_NO, IMPORTED_PART_NO) to compare
        // plain part numbers. For example, "DISPLAY_PART_NO = 'P1'" matches a pair whose
        // transformed part is P1, or whose transformed part is null and imported part is P1. A
        // null or empty clause adds no WHERE.
        if (StringUtils.isNotEmpty(whereClause)) {
            selectSql.append(" WHERE " + StringUtils.replace(whereClause, "DISPLAY_PART_NO", "COALESCE(TRANSFORMED_PART_NO, IMPORTED_PART_NO)"));
        }

        // Pairs with no imported part, meaning components added on the revised side, get key 0 and
        // sort first. The rest follow by imported line number, part number and change.
        // IMPORTED_LINE_NO is sorted in its stored form, without the zero padding used by the list
        // queries.
        selectSql.append("     ORDER BY CASE WHEN IMPORTED_PART_NO IS NULL THEN 0  ELSE  1 END , IMPORTED_LINE_NO,");
        selectSql.append("              IMPORTED_PART_NO,");
        selectSql.append("              IMPORTED_PART_CHG ");

        // The first placeholder sits in TRANSFORMED_PHANTOM_CHECK_FLAG, which appears in the outer
        // select list ahead of the X and Y filters. That flag is 'P' when any BOM revision of an
        // item whose part number and change equal the transformed ones has a status other than the
        // bound value. Otherwise it is 'NP', which is also the result for a null
        // TRANSFORMED_PART_NO, since C.PART_NO = NULL never holds.
        ParameterHolder params = new ParameterHolder();

        // Bound in order: the BOM status skipped by the phantom check, then the
        // BOM id for the current and for the original revision.
        params.addParameter("CANCEL");
        params.addParameter(bomId);
        params.addParameter(bomId);

        // One map per component pair. TRANSFORMATION_ID and NOTES are filled only when a matching
        // transformation row exists, and are null otherwise.
        return queryForList(selectSql.toString(), params);

    }

    // Finds the unapproved MBOM transformations for the given BOM.
    @Override
    public List selectUnapprovedMBOMTransformation(String bomId) {
        // Returns the (TRANSFORMED_BOM_COMP_ID, IMPORTED_BOM_COMP_ID) pairs of the BOM that have
        // an 'UNAPPROVED' component-level transformation row. Unlike the display query this is an
        // inner JOIN, so pairs without a transformation row are dropped. For example, component C2
        // present only in the revised BOM forms the pair (C2, NULL). That pair is returned when a
        // transformation row holds TRANSFORMED C2, IMPORTED NULL, null designator columns and that
        // status.
        StringBuilder selectSQL = new StringBuilder();
	    // A component found only in the current BOM or only in the original gets NULL on the other
	    // side of the full outer join. COALESCE to 'N/A' lets those NULLs match NULL ids in the
	    // transformation row, because NULL = NULL is never true. OPTION (FORCE ORDER) makes SQL
	    // Server join the tables in the order written.
	    selectSQL.append("	SELECT A.TRANSFORMED_BOM_COMP_ID, A.IMPORTED_BOM_COMP_ID ")
	           .append("	  FROM (SELECT COALESCE(X.BOM_ID, Y.BOM_ID) AS BOM_ID,  ")
	           .append("	               X.BOM_COMP_ID AS TRANSFORMED_BOM_COMP_ID, ")
	           .append("	               Y.BOM_COMP_ID AS IMPORTED_BOM_COMP_ID ")
	           .append("	          FROM (SELECT A.BOM_ID, D.BOM_COMP_ID, D.ITEM_ID ")
	           .append("	                  FROM SFPL_MFG_BOM_REV A, SFPL_MFG_BOM_COMP D ")
	           .append("	                 WHERE A.BOM_ID = ? ")
	           .append("\t                   AND A.BOM_ID = D.BOM_ID) X ")
	           .append("	          FULL OUTER JOIN (SELECT A.BOM_ID, D.BOM_COMP_ID ")
	           .append("	                            FROM SFPL_MFG_BOM_REV_ORIG  A, ")
	           .append("	                                 SFPL_MFG_BOM_COMP_ORIG D ")
	           .append("	                           WHERE A.BOM_ID = ? ")
	           .append("	                             AND A.BOM_ID = D.BOM_ID) Y ")
	           .append("	            ON X.BOM_ID = Y.BOM_ID ")
	           .append("	           AND X.BOM_COMP_ID = Y.BOM_COMP_ID) A ")
	           .append("	  JOIN SFPL_MFG_BOM_TRANSFORMATION B ")
	           .append("	    ON A.BOM_ID = B.BOM_ID ")
	           .append("	   AND IMPORTED_REF_DES IS NULL  ")
	           .append("	   AND TRANSFORMED_REF_DES IS NULL ")
	           .append("	   AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') = ")
	           .append("	       COALESCE(B.TRANSFORMED_BOM_COMP_ID, 'N/A') ")
	           .append("	   AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') =  ")
	           .append("	       COALESCE(B.IMPORTED_BOM_COMP_ID, 'N/A') ")
	           .append("  AND B.TRANSFORMATION_STATUS = ? OPTION (FORCE ORDER) ");
	
	    List results = null;
	    // Parameters bind by position, so this order must match the three placeholders in the
	    // query.
	    ParameterHolder parms = new ParameterHolder();
	    parms.addParameter(bomId);			// SFPL_MFG_BOM_REV
	    parms.addParameter(bomId);			// SFPL_MFG_BOM_REV_ORIG
	    parms.addParameter("UNAPPROVED");	// SFPL_MFG_BOM_TRANSFORMATION
	    
	    // The list is returned exactly as queryForList gives it. It is empty when every pair is
	    // approved or has no transformation row.
	    results = queryForList(selectSQL.toString(), parms);
	
	    return results;
	}

	/**
	 * Builds and runs the query comparing the transformed and imported
	 * tool lines of a manufacturing bill of materials, with optional differences-only
	 * filtering and an optional caller-supplied where clause.
	 */
	@Override
	public List selectMBOMToolTransformation(String pBomId, String pDiffView, String pMaskClause) {
		// Tool version of the component transformation query. SFPL_MFG_BOM_TOOL and
		// SFPL_MFG_BOM_TOOL_ORIG are joined by a FULL OUTER JOIN on BOM_ID and BOM_COMP_TOOL_ID,
		// followed by an optional differences filter. A LEFT join to SFPL_MFG_BOM_TRANSFORMATION
		// then matches the tool ids against its component-id columns. The append order is fixed:
		// body, differences WHERE, transformation join, caller WHERE, ORDER BY, and the OPTION
		// hint last.
		StringBuilder query = new StringBuilder();
		// Each side joins its tool rows to the line table, to the item master, and to program
		// details for program and location 'ANY', which supply STOCK_UOM. A LEFT join to
		// SFFND_WORK_LOC_DEF keeps a tool without a location, with a null WORK_LOC. DISPLAY_*
		// columns prefer the revised tool when X.TOOL_NO is set, and DISPLAY_TOOL_NO becomes a
		// link only when both tool numbers are set and differ. QTY_DELTA is revised minus imported
		// with nulls counted as 0, so 2 against 4 gives -2.
		query.append("SELECT TRANSFORMED_LINE_NO,")
			 .append("       TRANSFORMED_BOM_LINE_ID,")
			 .append("       TRANSFORMED_TOOL_NO,")
			 .append("       TRANSFORMED_TOOL_CHG,")
			 .append("       TRANSFORMED_TOOL_TITLE,")
			 .append("       QTY_DELTA,")
			 .append("       TRANSFORMED_QTY,")
			 .append("       TRANSFORMED_STOCK_UOM,")
			 .append("       TRANSFORMED_BOM_COMP_TOOL_ID,")
			 .append("       TRANSFORMED_ITEM_ID,")
			 .append("       TRANSFORMED_SERIAL_FLAG,")
			 .append("       TRANSFORMED_EXP_FLAG,")
			 .append("       TRANSFORMED_UNIT_TYPE,")
			 .append("       TRANSFORMED_EFF_FROM,")
			 .append("       TRANSFORMED_EFF_FROM_DATE,")
			 .append("       TRANSFORMED_EFF_THRU,")
			 .append("       TRANSFORMED_EFF_THRU_DATE,")
			 .append("       TRANSFORMED_ITEM_NOTES,")
			 .append("       TRANSFORMED_PROGRAM,")
			 .append("       TRANSFORMED_PROJECT,")
			 .append("       TRANSFORMED_WORK_LOC,")
			 .append("       TRANSFORMED_DATA_SOURCE,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH1,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH2,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH3,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH4,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH5,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH6,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH7,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH8,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH9,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH10,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH11,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH12,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH13,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH14,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH15,")
			 .append("       TRANSFORMED_UCF_MBOM_NUM1,")
			 .append("       TRANSFORMED_UCF_MBOM_NUM2,")
			 .append("       TRANSFORMED_UCF_MBOM_NUM3,")
			 .append("       TRANSFORMED_UCF_MBOM_NUM4,")
			 .append("       TRANSFORMED_UCF_MBOM_NUM5,")
			 .append("       TRANSFORMED_UCF_MBOM_DATE1,")
			 .append("       TRANSFORMED_UCF_MBOM_DATE2,")
			 .append("       TRANSFORMED_UCF_MBOM_DATE3,")
			 .append("       TRANSFORMED_UCF_MBOM_DATE4,")
			 .append("       TRANSFORMED_UCF_MBOM_DATE5,")
			 .append("       TRANSFORMED_UCF_MBOM_FLAG1,")
			 .append("       TRANSFORMED_UCF_MBOM_FLAG2,")
			 .append("       TRANSFORMED_UCF_MBOM_FLAG3,")
			 .append("       TRANSFORMED_UCF_MBOM_FLAG4,")
			 .append("       TRANSFORMED_UCF_MBOM_FLAG5,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH255_1,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH255_2,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH255_3,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH4000_1,")
			 .append("       TRANSFORMED_UCF_MBOM_VCH4000_2,")
			 .append("       TRANSFORMED_EXTERNAL_PLM_NO,")
			 .append("       TRANSFORMED_ITEM_NOTES,")
			 .append("       DISPLAY_LINE_NO,")
			 .append("       DISPLAY_TOOL_NO,")
			 .append("       DISPLAY_TOOL_CHG,")
			 .append("       DISPLAY_TOOL_TITLE,")
			 .append("       DISPLAY_STOCK_UOM,")
			 .append("       SERIAL_FLAG_DISP,")
			 .append("       EXP_FLAG_DISP,")
			 .append("       IMPORTED_LINE_NO,")
			 .append("       IMPORTED_BOM_LINE_ID,")
			 .append("       IMPORTED_TOOL_NO,")
			 .append("       IMPORTED_TOOL_CHG,")
			 .append("       IMPORTED_TOOL_TITLE,")
			 .append("       IMPORTED_QTY,")
			 .append("       IMPORTED_STOCK_UOM,")
			 .append("       IMPORTED_BOM_COMP_TOOL_ID,")
			 .append("       IMPORTED_ITEM_ID,")
			 .append("       IMPORTED_SERIAL_FLAG,")
			 .append("       IMPORTED_EXP_FLAG,")
			 .append("       IMPORTED_UNIT_TYPE,")
			 .append("       IMPORTED_EFF_FROM,")
			 .append("       IMPORTED_EFF_FROM_DATE,")
			 .append("       IMPORTED_EFF_THRU,")
			 .append("       IMPORTED_EFF_THRU_DATE,")
			 .append("       IMPORTED_ITEM_NOTES,")
			 .append("       IMPORTED_PROGRAM,")
			 .append("       IMPORTED_PROJECT,")
			 .append("       IMPORTED_WORK_LOC,")
			 .append("       IMPORTED_DATA_SOURCE,")
			 .append("       IMPORTED_UCF_MBOM_VCH1,")
			 .append("       IMPORTED_UCF_MBOM_VCH2,")
			 .append("       IMPORTED_UCF_MBOM_VCH3,")
			 .append("       IMPORTED_UCF_MBOM_VCH4,")
			 .append("       IMPORTED_UCF_MBOM_VCH5,")
			 .append("       IMPORTED_UCF_MBOM_VCH6,")
			 .append("       IMPORTED_UCF_MBOM_VCH7,")
			 .append("       IMPORTED_UCF_MBOM_VCH8,")
			 .append("       IMPORTED_UCF_MBOM_VCH9,")
			 .append("       IMPORTED_UCF_MBOM_VCH10,")
			 .append("       IMPORTED_UCF_MBOM_VCH11,")
			 .append("       IMPORTED_UCF_MBOM_VCH12,")
			 .append("       IMPORTED_UCF_MBOM_VCH13,")
			 .append("       IMPORTED_UCF_MBOM_VCH14,")
			 .append("       IMPORTED_UCF_MBOM_VCH15,")
			 .append("       IMPORTED_UCF_MBOM_NUM1,")
			 .append("       IMPORTED_UCF_MBOM_NUM2,")
			 .append("       IMPORTED_UCF_MBOM_NUM3,")
			 .append("       IMPORTED_UCF_MBOM_NUM4,")
			 .append("       IMPORTED_UCF_MBOM_NUM5,")
			 .append("       IMPORTED_UCF_MBOM_DATE1,")
			 .append("       IMPORTED_UCF_MBOM_DATE2,")
			 .append("       IMPORTED_UCF_MBOM_DATE3,")
			 .append("       IMPORTED_UCF_MBOM_DATE4,")
			 .append("       IMPORTED_UCF_MBOM_DATE5,")
			 .append("       IMPORTED_UCF_MBOM_FLAG1,")
			 .append("       IMPORTED_UCF_MBOM_FLAG2,")
			 .append("       IMPORTED_UCF_MBOM_FLAG3,")
			 .append("       IMPORTED_UCF_MBOM_FLAG4,")
			 .append("       IMPORTED_UCF_MBOM_FLAG5,")
			 .append("       IMPORTED_UCF_MBOM_VCH255_1,")
			 .append("       IMPORTED_UCF_MBOM_VCH255_2,")
			 .append("       IMPORTED_UCF_MBOM_VCH255_3,")
			 .append("       IMPORTED_UCF_MBOM_VCH4000_1,")
			 .append("       IMPORTED_UCF_MBOM_VCH4000_2,")
			 .append("       IMPORTED_EXTERNAL_PLM_NO,")
			 .append("       SECURITY_GROUP,")
			 .append("       B.TRANSFORMATION_ID,")
			 .append("       CASE B.TRANSFORMATION_STATUS WHEN 'APPROVED' THEN 'CHECK_MARK' ELSE 'PENCIL_MARK' END AS TRANSFORMATION_STATUS,")
			 .append("       B.NOTES,")
			 .append("       TRANSFORMED_BY AS UPDT_USERID,")
			 .append("       TRANSFORMED_ON AS TIME_STAMP")
			 .append("  FROM (SELECT X.LINE_NO AS TRANSFORMED_LINE_NO,")
			 .append("               X.BOM_LINE_ID AS TRANSFORMED_BOM_LINE_ID,")
			 .append("               X.TOOL_NO AS TRANSFORMED_TOOL_NO,")
			 .append("               X.TOOL_CHG AS TRANSFORMED_TOOL_CHG,")
			 .append("               X.TOOL_TITLE AS TRANSFORMED_TOOL_TITLE,")
			 .append("               COALESCE(X.QTY, 0) AS TRANSFORMED_QTY,")
			 .append("               X.STOCK_UOM AS TRANSFORMED_STOCK_UOM,")
			 .append("               X.BOM_COMP_TOOL_ID AS TRANSFORMED_BOM_COMP_TOOL_ID,")
			 .append("               X.ITEM_ID AS TRANSFORMED_ITEM_ID,")
			 .append("               X.SERIAL_FLAG AS TRANSFORMED_SERIAL_FLAG,")
			 .append("               X.EXP_FLAG AS TRANSFORMED_EXP_FLAG,")
			 .append("               X.UNIT_TYPE AS TRANSFORMED_UNIT_TYPE,")
			 .append("               X.EFF_FROM AS TRANSFORMED_EFF_FROM,")
			 .append("               X.EFF_FROM_DATE AS TRANSFORMED_EFF_FROM_DATE,")
			 .append("               X.EFF_THRU AS TRANSFORMED_EFF_THRU,")
			 .append("               X.EFF_THRU_DATE AS TRANSFORMED_EFF_THRU_DATE,")
			 .append("               X.ITEM_NOTES AS TRANSFORMED_ITEM_NOTES,")
			 .append("               X.PROGRAM AS TRANSFORMED_PROGRAM,")
			 .append("               X.PROJECT AS TRANSFORMED_PROJECT,")
			 .append("               X.WORK_LOC AS TRANSFORMED_WORK_LOC,")
			 .append("               X.DATASOURCE AS TRANSFORMED_DATA_SOURCE,")
			 .append("               X.UCF_MBOM_VCH1 AS TRANSFORMED_UCF_MBOM_VCH1,")
			 .append("               X.UCF_MBOM_VCH2 AS TRANSFORMED_UCF_MBOM_VCH2,")
			 .append("               X.UCF_MBOM_VCH3 AS TRANSFORMED_UCF_MBOM_VCH3,")
			 .append("               X.UCF_MBOM_VCH4 AS TRANSFORMED_UCF_MBOM_VCH4,")
			 .append("               X.UCF_MBOM_VCH5 AS TRANSFORMED_UCF_MBOM_VCH5,")
			 .append("               X.UCF_MBOM_VCH6 AS TRANSFORMED_UCF_MBOM_VCH6,")
			 .append("               X.UCF_MBOM_VCH7 AS TRANSFORMED_UCF_MBOM_VCH7,")
			 .append("               X.UCF_MBOM_VCH8 AS TRANSFORMED_UCF_MBOM_VCH8,")
			 .append("               X.UCF_MBOM_VCH9 AS TRANSFORMED_UCF_MBOM_VCH9,")
			 .append("               X.UCF_MBOM_VCH10 AS TRANSFORMED_UCF_MBOM_VCH10,")
			 .append("               X.UCF_MBOM_VCH11 AS TRANSFORMED_UCF_MBOM_VCH11,")
			 .append("               X.UCF_MBOM_VCH12 AS TRANSFORMED_UCF_MBOM_VCH12,")
			 .append("               X.UCF_MBOM_VCH13 AS TRANSFORMED_UCF_MBOM_VCH13,")
			 .append("               X.UCF_MBOM_VCH14 AS TRANSFORMED_UCF_MBOM_VCH14,")
			 .append("               X.UCF_MBOM_VCH15 AS TRANSFORMED_UCF_MBOM_VCH15,")
			 .append("               X.UCF_MBOM_NUM1 AS TRANSFORMED_UCF_MBOM_NUM1,")
			 .append("               X.UCF_MBOM_NUM2 AS TRANSFORMED_UCF_MBOM_NUM2,")
			 .append("               X.UCF_MBOM_NUM3 AS TRANSFORMED_UCF_MBOM_NUM3,")
			 .append("               X.UCF_MBOM_NUM4 AS TRANSFORMED_UCF_MBOM_NUM4,")
			 .append("               X.UCF_MBOM_NUM5 AS TRANSFORMED_UCF_MBOM_NUM5,")
			 .append("               X.UCF_MBOM_DATE1 AS TRANSFORMED_UCF_MBOM_DATE1,")
			 .append("               X.UCF_MBOM_DATE2 AS TRANSFORMED_UCF_MBOM_DATE2,")
			 .append("               X.UCF_MBOM_DATE3 AS TRANSFORMED_UCF_MBOM_DATE3,")
			 .append("               X.UCF_MBOM_DATE4 AS TRANSFORMED_UCF_MBOM_DATE4,")
			 .append("               X.UCF_MBOM_DATE5 AS TRANSFORMED_UCF_MBOM_DATE5,")
			 .append("               X.UCF_MBOM_FLAG1 AS TRANSFORMED_UCF_MBOM_FLAG1,")
			 .append("               X.UCF_MBOM_FLAG2 AS TRANSFORMED_UCF_MBOM_FLAG2,")
			 .append("               X.UCF_MBOM_FLAG3 AS TRANSFORMED_UCF_MBOM_FLAG3,")
			 .append("               X.UCF_MBOM_FLAG4 AS TRANSFORMED_UCF_MBOM_FLAG4,")
			 .append("               X.UCF_MBOM_FLAG5 AS TRANSFORMED_UCF_MBOM_FLAG5,")
			 .append("               X.UCF_MBOM_VCH255_1 AS TRANSFORMED_UCF_MBOM_VCH255_1,")
			 .append("               X.UCF_MBOM_VCH255_2 AS TRANSFORMED_UCF_MBOM_VCH255_2,")
			 .append("               X.UCF_MBOM_VCH255_3 AS TRANSFORMED_UCF_MBOM_VCH255_3,")
			 .append("               X.UCF_MBOM_VCH4000_1 AS TRANSFORMED_UCF_MBOM_VCH4000_1,")
			 .append("               X.UCF_MBOM_VCH4000_2 AS TRANSFORMED_UCF_MBOM_VCH4000_2,")
			 .append("               X.EXTERNAL_PLM_NO AS TRANSFORMED_EXTERNAL_PLM_NO,")
			 .append("               COALESCE(X.LINE_NO, Y.LINE_NO) AS DISPLAY_LINE_NO,")
			 .append("                  CASE WHEN (X.TOOL_NO <> Y.TOOL_NO) AND (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN   ")
			 .append("                             SFMFG.SFFND_EVENT_UDV_LINK('MFI_17B19E4D7BD34415BB93A19ED130BD3A','INSERT',X.TOOL_NO,'HYPERTEXT','PALEYELLOW','BLACK',\t")
			 .append("                             'PART_MSG=') ELSE  ")
			 .append("               COALESCE(X.TOOL_NO, Y.TOOL_NO) END AS DISPLAY_TOOL_NO,")
			 .append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.TOOL_CHG ELSE Y.TOOL_CHG END AS DISPLAY_TOOL_CHG,")
			 .append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.TOOL_TITLE ELSE Y.TOOL_TITLE END AS DISPLAY_TOOL_TITLE,")
			 .append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.STOCK_UOM ELSE Y.STOCK_UOM END AS DISPLAY_STOCK_UOM,")
			 .append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.SERIAL_FLAG ELSE Y.SERIAL_FLAG END AS SERIAL_FLAG_DISP,")
			 .append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.EXP_FLAG ELSE Y.EXP_FLAG END AS EXP_FLAG_DISP,")
			 .append("               Y.LINE_NO AS IMPORTED_LINE_NO,")
			 .append("               Y.BOM_LINE_ID AS IMPORTED_BOM_LINE_ID,")
			 .append("               Y.TOOL_NO AS IMPORTED_TOOL_NO,")
			 .append("               Y.TOOL_CHG AS IMPORTED_TOOL_CHG,")
			 .append("               Y.TOOL_TITLE AS IMPORTED_TOOL_TITLE,")
			 .append("               COALESCE(Y.QTY, 0) AS IMPORTED_QTY,")
			 .append("               (COALESCE(X.QTY ,0)- COALESCE(Y.QTY,0)) AS QTY_DELTA,")
			 .append("               Y.STOCK_UOM AS IMPORTED_STOCK_UOM,")
			 .append("               Y.BOM_COMP_TOOL_ID AS IMPORTED_BOM_COMP_TOOL_ID,")
			 .append("               Y.ITEM_ID AS IMPORTED_ITEM_ID,")
			 .append("               Y.SERIAL_FLAG AS IMPORTED_SERIAL_FLAG,")
			 .append("               Y.EXP_FLAG AS IMPORTED_EXP_FLAG,")
			 .append("               Y.UNIT_TYPE AS IMPORTED_UNIT_TYPE,")
			 .append("               Y.EFF_FROM AS IMPORTED_EFF_FROM,")
			 .append("               Y.EFF_FROM_DATE AS IMPORTED_EFF_FROM_DATE,")
			 .append("               Y.EFF_THRU AS IMPORTED_EFF_THRU,")
			 .append("               Y.EFF_THRU_DATE AS IMPORTED_EFF_THRU_DATE,")
			 .append("               Y.ITEM_NOTES AS IMPORTED_ITEM_NOTES,")
			 .append("               Y.PROGRAM AS IMPORTED_PROGRAM,")
			 .append("               Y.PROJECT AS IMPORTED_PROJECT,")
			 .append("               Y.WORK_LOC AS IMPORTED_WORK_LOC,")
			 .append("               Y.DATASOURCE AS IMPORTED_DATA_SOURCE,")
			 .append("               Y.UCF_MBOM_VCH1 AS IMPORTED_UCF_MBOM_VCH1,")
			 .append("               Y.UCF_MBOM_VCH2 AS IMPORTED_UCF_MBOM_VCH2,")
			 .append("               Y.UCF_MBOM_VCH3 AS IMPORTED_UCF_MBOM_VCH3,")
			 .append("               Y.UCF_MBOM_VCH4 AS IMPORTED_UCF_MBOM_VCH4,")
			 .append("               Y.UCF_MBOM_VCH5 AS IMPORTED_UCF_MBOM_VCH5,")
			 .append("               Y.UCF_MBOM_VCH6 AS IMPORTED_UCF_MBOM_VCH6,")
			 .append("               Y.UCF_MBOM_VCH7 AS IMPORTED_UCF_MBOM_VCH7,")
			 .append("               Y.UCF_MBOM_VCH8 AS IMPORTED_UCF_MBOM_VCH8,")
			 .append("               Y.UCF_MBOM_VCH9 AS IMPORTED_UCF_MBOM_VCH9,")
			 .append("               Y.UCF_MBOM_VCH10 AS IMPORTED_UCF_MBOM_VCH10,")
			 .append("               Y.UCF_MBOM_VCH11 AS IMPORTED_UCF_MBOM_VCH11,")
			 .append("               Y.UCF_MBOM_VCH12 AS IMPORTED_UCF_MBOM_VCH12,")
			 .append("               Y.UCF_MBOM_VCH13 AS IMPORTED_UCF_MBOM_VCH13,")
			 .append("               Y.UCF_MBOM_VCH14 AS IMPORTED_UCF_MBOM_VCH14,")
			 .append("               Y.UCF_MBOM_VCH15 AS IMPORTED_UCF_MBOM_VCH15,")
			 .append("               Y.UCF_MBOM_NUM1 AS IMPORTED_UCF_MBOM_NUM1,")
			 .append("               Y.UCF_MBOM_NUM2 AS IMPORTED_UCF_MBOM_NUM2,")
			 .append("               Y.UCF_MBOM_NUM3 AS IMPORTED_UCF_MBOM_NUM3,")
			 .append("               Y.UCF_MBOM_NUM4 AS IMPORTED_UCF_MBOM_NUM4,")
			 .append("               Y.UCF_MBOM_NUM5 AS IMPORTED_UCF_MBOM_NUM5,")
			 .append("               Y.UCF_MBOM_DATE1 AS IMPORTED_UCF_MBOM_DATE1,")
			 .append("               Y.UCF_MBOM_DATE2 AS IMPORTED_UCF_MBOM_DATE2,")
			 .append("               Y.UCF_MBOM_DATE3 AS IMPORTED_UCF_MBOM_DATE3,")
			 .append("               Y.UCF_MBOM_DATE4 AS IMPORTED_UCF_MBOM_DATE4,")
			 .append("               Y.UCF_MBOM_DATE5 AS IMPORTED_UCF_MBOM_DATE5,")
			 .append("               Y.UCF_MBOM_FLAG1 AS IMPORTED_UCF_MBOM_FLAG1,")
			 .append("               Y.UCF_MBOM_FLAG2 AS IMPORTED_UCF_MBOM_FLAG2,")
			 .append("               Y.UCF_MBOM_FLAG3 AS IMPORTED_UCF_MBOM_FLAG3,")
			 .append("               Y.UCF_MBOM_FLAG4 AS IMPORTED_UCF_MBOM_FLAG4,")
			 .append("               Y.UCF_MBOM_FLAG5 AS IMPORTED_UCF_MBOM_FLAG5,")
			 .append("               Y.UCF_MBOM_VCH255_1 AS IMPORTED_UCF_MBOM_VCH255_1,")
			 .append("               Y.UCF_MBOM_VCH255_2 AS IMPORTED_UCF_MBOM_VCH255_2,")
			 .append("               Y.UCF_MBOM_VCH255_3 AS IMPORTED_UCF_MBOM_VCH255_3,")
			 .append("               Y.UCF_MBOM_VCH4000_1 AS IMPORTED_UCF_MBOM_VCH4000_1,")
			 .append("               Y.UCF_MBOM_VCH4000_2 AS IMPORTED_UCF_MBOM_VCH4000_2,")
			 .append("               Y.EXTERNAL_PLM_NO AS IMPORTED_EXTERNAL_PLM_NO,")
			 .append("               X.SECURITY_GROUP,")
			 .append("               COALESCE(X.BOM_ID, Y.BOM_ID) AS BOM_ID")
			 .append("          FROM (SELECT D.BOM_ID,")
			 .append("                       D.BOM_NO,")
			 .append("                       E.LINE_NO,")
			 .append("                       E.BOM_LINE_ID,")
			 .append("                       C.BOM_COMP_TOOL_ID,")
			 .append("                       C.ITEM_ID,")
			 .append("                       A.PART_NO AS TOOL_NO,")
			 .append("                       A.PART_CHG AS TOOL_CHG,")
			 .append("                       A.PART_TITLE AS TOOL_TITLE,")
			 .append("                       A.ITEM_TYPE,")
			 .append("                       C.QTY,")
			 .append("                       B.STOCK_UOM,")
			 .append("                       C.SERIAL_FLAG,")
			 .append("                       C.EXP_FLAG,")
			 .append("                       C.UNIT_TYPE,")
			 .append("                       C.EFF_FROM,")
			 .append("                       C.EFF_THRU,")
			 .append("                       C.EFF_FROM_DATE,")
			 .append("                       C.EFF_THRU_DATE,")
			 .append("                       C.ITEM_NOTES,")
			 .append("                       C.PROGRAM,")
			 .append("                       C.PROJECT,")
			 .append("                       L.WORK_LOC,")
			 .append("                       C.DATASOURCE,")
			 .append("                       C.UCF_MBOM_VCH1,")
			 .append("                       C.UCF_MBOM_VCH2,")
			 .append("                       C.UCF_MBOM_VCH3,")
			 .append("                       C.UCF_MBOM_VCH4,")
			 .append("                       C.UCF_MBOM_VCH5,")
			 .append("                       C.UCF_MBOM_VCH6,")
			 .append("                       C.UCF_MBOM_VCH7,")
			 .append("                       C.UCF_MBOM_VCH8,")
			 .append("                       C.UCF_MBOM_VCH9,")
			 .append("                       C.UCF_MBOM_VCH10,")
			 .append("                       C.UCF_MBOM_VCH11,")
			 .append("                       C.UCF_MBOM_VCH12,")
			 .append("                       C.UCF_MBOM_VCH13,")
			 .append("                       C.UCF_MBOM_VCH14,")
			 .append("                       C.UCF_MBOM_VCH15,")
			 .append("                       C.UCF_MBOM_NUM1,")
			 .append("                       C.UCF_MBOM_NUM2,")
			 .append("                       C.UCF_MBOM_NUM3,")
			 .append("                       C.UCF_MBOM_NUM4,")
			 .append("                       C.UCF_MBOM_NUM5,")
			 .append("                       C.UCF_MBOM_DATE1,")
			 .append("                       C.UCF_MBOM_DATE2,")
			 .append("                       C.UCF_MBOM_DATE3,")
			 .append("                       C.UCF_MBOM_DATE4,")
			 .append("                       C.UCF_MBOM_DATE5,")
			 .append("                       C.UCF_MBOM_FLAG1,")
			 .append("                       C.UCF_MBOM_FLAG2,")
			 .append("                       C.UCF_MBOM_FLAG3,")
			 .append("                       C.UCF_MBOM_FLAG4,")
			 .append("                       C.UCF_MBOM_FLAG5,")
			 .append("                       C.UCF_MBOM_VCH255_1,")
			 .append("                       C.UCF_MBOM_VCH255_2,")
			 .append("                       C.UCF_MBOM_VCH255_3,")
			 .append("                       C.UCF_MBOM_VCH4000_1,")
			 .append("                       C.UCF_MBOM_VCH4000_2,")
			 .append("                       C.OBSOLETE_RECORD_FLAG,")
			 .append("                       C.EXTERNAL_PLM_NO,")
			 .append("                       A.SECURITY_GROUP")
			 .append("                  FROM SFPL_MFG_BOM_REV          D,")
			 .append("                       SFPL_MFG_BOM_TOOL         C LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON C.LOCATION_ID = L.LOCATION_ID,")
			 .append("                       SFPL_MFG_BOM_REV_LINE_NO  E,")
			 .append("                       SFPL_ITEM_DESC_MASTER_ALL A,")
			 .append("                       SFPL_ITEM_PROGRAM_DETAILS B")
			 .append("                 WHERE A.ITEM_ID = B.ITEM_ID")
			 .append("                   AND D.BOM_ID = C.BOM_ID")
			 .append("                   AND C.ITEM_ID = A.ITEM_ID")
			 .append("                   AND C.BOM_LINE_ID = E.BOM_LINE_ID")
			 .append("                   AND C.BOM_ID = E.BOM_ID")
			 .append("                   AND D.BOM_ID = E.BOM_ID")
			 .append("                   AND D.BOM_ID = ?")
			 .append("                   AND B.PROGRAM = 'ANY'")
			 .append("                   AND B.LOCATION_ID = 'ANY') X")
			 .append("          FULL OUTER JOIN (SELECT D.BOM_ID,")
			 .append("                                 D.BOM_NO,")
			 .append("                                 E.LINE_NO,")
			 .append("                                 E.BOM_LINE_ID,")
			 .append("                                 C.BOM_COMP_TOOL_ID,")
			 .append("                                 C.ITEM_ID,")
			 .append("                                 A.PART_NO AS TOOL_NO,")
			 .append("                                 A.PART_CHG AS TOOL_CHG,")
			 .append("                                 A.PART_TITLE AS TOOL_TITLE,")
			 .append("                                 A.ITEM_TYPE,")
			 .append("                                 C.QTY,")
			 .append("                                 B.STOCK_UOM,")
			 .append("                                 C.SERIAL_FLAG,")
			 .append("                                 C.EXP_FLAG,")
			 .append("                                 C.UNIT_TYPE,")
			 .append("                                 C.EFF_FROM,")
			 .append("                                 C.EFF_THRU,")
			 .append("                                 C.EFF_FROM_DATE,")
			 .append("                                 C.EFF_THRU_DATE,")
			 .append("                                 C.ITEM_NOTES,")
			 .append("                                 C.PROGRAM,")
			 .append("                                 C.PROJECT,")
			 .append("                                 L.WORK_LOC,")
			 .append("                                 C.DATASOURCE,")
			 .append("                                 C.UCF_MBOM_VCH1,")
			 .append("                                 C.UCF_MBOM_VCH2,")
			 .append("                                 C.UCF_MBOM_VCH3,")
			 .append("                                 C.UCF_MBOM_VCH4,")
			 .append("                                 C.UCF_MBOM_VCH5,")
			 .append("                                 C.UCF_MBOM_VCH6,")
			 .append("                                 C.UCF_MBOM_VCH7,")
			 .append("                                 C.UCF_MBOM_VCH8,")
			 .append("                                 C.UCF_MBOM_VCH9,")
			 .append("                                 C.UCF_MBOM_VCH10,")
			 .append("                                 C.UCF_MBOM_VCH11,")
			 .append("                                 C.UCF_MBOM_VCH12,")
			 .append("                                 C.UCF_MBOM_VCH13,")
			 .append("                                 C.UCF_MBOM_VCH14,")
			 .append("                                 C.UCF_MBOM_VCH15,")
			 .append("                                 C.UCF_MBOM_NUM1,")
			 .append("                                 C.UCF_MBOM_NUM2,")
			 .append("                                 C.UCF_MBOM_NUM3,")
			 .append("                                 C.UCF_MBOM_NUM4,")
			 .append("                                 C.UCF_MBOM_NUM5,")
			 .append("                                 C.UCF_MBOM_DATE1,")
			 .append("                                 C.UCF_MBOM_DATE2,")
			 .append("                                 C.UCF_MBOM_DATE3,")
			 .append("                                 C.UCF_MBOM_DATE4,")
			 .append("                                 C.UCF_MBOM_DATE5,")
			 .append("                                 C.UCF_MBOM_FLAG1,")
			 .append("                                 C.UCF_MBOM_FLAG2,")
			 .append("                                 C.UCF_MBOM_FLAG3,")
			 .append("                                 C.UCF_MBOM_FLAG4,")
			 .append("                                 C.UCF_MBOM_FLAG5,")
			 .append("                                 C.UCF_MBOM_VCH255_1,")
			 .append("                                 C.UCF_MBOM_VCH255_2,")
			 .append("                                 C.UCF_MBOM_VCH255_3,")
			 .append("                                 C.UCF_MBOM_VCH4000_1,")
			 .append("                                 C.UCF_MBOM_VCH4000_2,")
			 .append("                                 C.OBSOLETE_RECORD_FLAG,")
			 .append("                                 C.EXTERNAL_PLM_NO,")
			 .append("                                 A.SECURITY_GROUP")
			 .append("                            FROM SFPL_MFG_BOM_REV_ORIG     D,")
			 .append("                                 SFPL_MFG_BOM_TOOL_ORIG    C LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON C.LOCATION_ID = L.LOCATION_ID,")
			 .append("                                 SFPL_MFG_BOM_REV_LINE_NO_ORIG  E,")
			 .append("                                 SFPL_ITEM_DESC_MASTER_ALL A,")
			 .append("                                 SFPL_ITEM_PROGRAM_DETAILS B")
			 .append("                           WHERE A.ITEM_ID = B.ITEM_ID")
			 .append("                             AND D.BOM_ID = C.BOM_ID")
			 .append("                             AND C.ITEM_ID = A.ITEM_ID")
			 .append("                             AND C.BOM_LINE_ID = E.BOM_LINE_ID")
			 .append("                             AND C.BOM_ID = E.BOM_ID")
			 .append("                             AND D.BOM_ID = E.BOM_ID")
			 .append("                             AND D.BOM_ID =")
			 .append("                                 ?")
			 .append("                             AND B.PROGRAM = 'ANY'")
			 .append("                             AND B.LOCATION_ID = 'ANY') Y ON X.BOM_ID =")
			 .append("                                                             Y.BOM_ID")
			 .append("                             AND X.BOM_COMP_TOOL_ID = Y.BOM_COMP_TOOL_ID");

		// Differences-only mode applies when pDiffView is 'Y' in any case. Nulls are defaulted
		// before comparing, as in the component query, with dates defaulting to today through the
		// SFMFG functions. ITEM_NOTES and STOCK_UOM are also compared here. A tool on only one
		// side shows as a difference through its LINE_NO or TOOL_NO.
		if (StringUtils.equalsIgnoreCase(pDiffView , "Y")) {
			//query for Difference Only mode
			query.append("         WHERE (COALESCE(X.LINE_NO, ' ') != COALESCE(Y.LINE_NO, ' ') OR")
				 .append("               COALESCE(X.TOOL_NO, ' ') != COALESCE(Y.TOOL_NO, ' ') OR")
				 .append("               COALESCE(X.TOOL_CHG, ' ') != COALESCE(Y.TOOL_CHG, ' ') OR")
				 .append("               COALESCE(X.TOOL_TITLE, ' ') != COALESCE(Y.TOOL_TITLE, ' ') OR")
				 .append("               COALESCE(X.QTY, 0) != COALESCE(Y.QTY, 0) OR")
				 .append("               COALESCE(X.SERIAL_FLAG, ' ') != COALESCE(Y.SERIAL_FLAG, ' ') OR")
				 .append("               COALESCE(X.EXP_FLAG, ' ') != COALESCE(Y.EXP_FLAG, ' ') OR")
				 .append("               COALESCE(X.UNIT_TYPE, ' ') != COALESCE(Y.UNIT_TYPE, ' ') OR")
				 .append("               COALESCE(X.EFF_FROM, ' ') != COALESCE(Y.EFF_FROM, ' ') OR")
				 .append("               COALESCE(X.EFF_FROM_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) !=")
				 .append("               COALESCE(Y.EFF_FROM_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) OR")
				 .append("               COALESCE(X.EFF_THRU, ' ') != COALESCE(Y.EFF_THRU, ' ') OR")
				 .append("               COALESCE(X.EFF_THRU_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) !=")
				 .append("               COALESCE(Y.EFF_THRU_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) OR")
				 .append("               COALESCE(X.ITEM_NOTES, ' ') != COALESCE(Y.ITEM_NOTES, ' ') OR")
				 .append("               COALESCE(X.STOCK_UOM, ' ') != COALESCE(Y.STOCK_UOM, ' '))");
		}

		// No designator condition applies to tool pairs. 'N/A' on both sides lets a NULL id in the
		// pair match a NULL id in the transformation row. Pairs without a transformation row keep
		// null B columns and show 'PENCIL_MARK'.
		query.append(" ) A  LEFT OUTER JOIN SFPL_MFG_BOM_TRANSFORMATION B ON A.BOM_ID = B.BOM_ID")
			 .append("                                               AND COALESCE(A.TRANSFORMED_BOM_COMP_TOOL_ID,")
			 .append("                                                            'N/A') =")
			 .append("                                                   COALESCE(B.TRANSFORMED_BOM_COMP_ID,")
			 .append("                                                            'N/A')")
			 .append("                                               AND COALESCE(A.IMPORTED_BOM_COMP_TOOL_ID,")
			 .append("                                                            'N/A') =")
			 .append("                                                   COALESCE(B.IMPORTED_BOM_COMP_ID,")
			 .append("                                                            'N/A')");
		// The mask clause filters the outer join result. DISPLAY_TOOL_NO can hold a link, so plain
		// text occurrences of that name become COALESCE(TRANSFORMED_TOOL_NO, IMPORTED_TOOL_NO) and
		// plain tool numbers are compared. A null or empty clause adds nothing.
		if (StringUtils.isNotEmpty(pMaskClause)) {
			query.append(" WHERE "+StringUtils.replace(pMaskClause,"DISPLAY_TOOL_NO","COALESCE(TRANSFORMED_TOOL_NO, IMPORTED_TOOL_NO)"));
		}

		// Tools found only on the revised side have no imported tool number and sort first. The
		// rest follow by imported line, tool number and change. OPTION (FORCE ORDER) must remain
		// the final clause of the statement, so any new clause has to be appended before these
		// lines.
		query.append("     ORDER BY CASE WHEN IMPORTED_TOOL_NO IS NULL THEN 0  ELSE  1 END, IMPORTED_LINE_NO,");
		query.append("              IMPORTED_TOOL_NO,");
		query.append("              IMPORTED_TOOL_CHG OPTION (FORCE ORDER) ");

		// Two placeholders, both the BOM id: first the revised side X, then the original side Y.
		// The differences filter and the mask clause add no placeholders.
		ParameterHolder phLocal = new ParameterHolder();
		phLocal.addParameter(pBomId);
		phLocal.addParameter(pBomId);

		// One map per tool pair. A BOM with no tools on either side gives an empty list.
		return queryForList(query.toString(), phLocal);
	}

	/**
	 * Returns BOM_NO, SECURITY_GROUP and MFG_BOM_CHG of the item's BOM of the given type whose
	 * change equals the highest numeric change among its 'COMPLETE', non-obsolete ('N') revisions.
	 * The subquery casts to INT, so '10' beats '9'. When MFG_BOM_CHG is stored as text, the
	 * comparison with the integer maximum converts it too, so '010' matches 10. A change that
	 * cannot convert to an integer raises a conversion error. With no qualifying revision, MAX is
	 * NULL and the equality matches no row.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Map selectComponentPartsForInspectionDetails(String itemId, String bomType) {

		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ").append("    BOM_NO, ").append("    SECURITY_GROUP, ")
				.append("    MFG_BOM_CHG ").append("FROM ").append("    SFPL_MFG_BOM_REV A ").append("WHERE ")
				.append("    ITEM_ID = ? AND ").append("    BOM_TYPE = ? AND ").append("    MFG_BOM_CHG = ( ")
				.append("        SELECT  ").append("            MAX(CAST(B.MFG_BOM_CHG AS INT)) ")
				.append("        FROM  ").append("            SFPL_MFG_BOM_REV B ").append("        WHERE  ")
				.append("            B.ITEM_ID = ? AND ").append("            B.BOM_TYPE = ? AND ")
				.append("            B.MFG_BOM_STATUS = ? AND ")
				.append("            B.OBSOLETE_RECORD_FLAG = ? ) ");

		// Bindings follow text order: item and type for the outer row, then item, type, 'COMPLETE'
		// and 'N' for the subquery that finds the maximum.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(bomType);
		parameters.addParameter(itemId);
		parameters.addParameter(bomType);
		parameters.addParameter("COMPLETE");
		parameters.addParameter("N");

		// The outer WHERE does not repeat the status and obsolete checks. Any revision of that
		// item and type that carries the winning change number matches, whatever its own status.
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Returns the BOM_ID, BOM_NO, MFG_BOM_CHG and the part link of the latest
	 * non-obsolete, non-cancelled MBOM matching the item, BOM type and sub type.
	 * 
	 * @param itemId
	 * @param bomTtype
	 *            - MBOM
	 * @param bomSubType
	 *            - Bom Sub Type
	 * @param locationId
	 *            - Location, "ANY" is treated as no location
	 * @param checkCompleteStatus
	 *            If this is set to true then only MBOMs with status COMPLETE are considered
	 * @param currentBomId
	 *            - current Bom Id, excluded from the result when given
	 * @return the first matching row, or an empty map when nothing matches or
	 *         the matches belong to more than one BOM number
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> getMatchingBomDetail(String itemId, String bomTtype,
			String bomSubType, String locationId, boolean checkCompleteStatus,
			String currentBomId, String program, String locationMBomLink, String programMBomLink) {
		// The text is built by concatenation. Each fragment starts with a tab or spaces so that
		// tokens from neighbouring fragments never run together, and a new fragment needs the same
		// leading whitespace. The five fixed placeholders are item, BOM type, subtype, the
		// excluded status and the obsolete flag.
		String select = "\tSELECT \t\t      BOM_ID, "+
						"\t\t      BOM_NO, "+
						"\t\t      MFG_BOM_CHG,"+
						"\t\t      SFMFG.SFFND_EVENT_UDV_LINK('MFI_18BBF2E8D19148EBBE5DDD272CE19DEF','Insert',B.PART_NO,'HYPERTEXT','','BLUE','ITEM_ID='+A.ITEM_ID+',BOM_ID='+A.BOM_ID+',PART_NO='+B.PART_NO+',PART_CHG='+B.PART_CHG) AS PART_TO_DISP" +
						"\t\tFROM  SFPL_MFG_BOM_REV\tA,  SFPL_ITEM_DESC_MASTER_ALL B" +
						"\tWHERE " +
						"\t\t   A.ITEM_ID = ?"+
				        "\t\t   AND A.ITEM_ID = B.ITEM_ID"+
						"\t\t   AND BOM_TYPE = ?"+
						"\t\t   AND BOM_SUBTYPE = ?"+
						"\t\t   AND MFG_BOM_STATUS != ?"+
						"\t      AND A.OBSOLETE_RECORD_FLAG = ?";
		
		// 'ANY' in any case becomes the empty string, which the checks below treat as "no
		// location". A null locationId stays null, and StringUtils.isEmpty treats it the same way.
		locationId = "ANY".equalsIgnoreCase(locationId)?"":locationId;
		// Program follows the same rule. 'any' or 'ANY' leaves no program value, which gives
		// PROGRAM IS NULL when programMBomLink is "Y".
		program = "ANY".equalsIgnoreCase(program)?"":program;
		
		// With location linking on, an empty location asks for rows with no location (IS NULL,
		// nothing bound); otherwise LOCATION_ID must equal the bound location. With linking off,
		// the location argument is ignored entirely.
		if (SoluminaUtils.stringEquals(locationMBomLink,"Y")) {
			select += "\t   AND LOCATION_ID " + (StringUtils.isEmpty(locationId)?" IS NULL ":" = ? ");
		}
		// Program linking follows the same pattern: IS NULL for an empty program, otherwise
		// PROGRAM = ? with the program bound later.
		if (SoluminaUtils.stringEquals(programMBomLink,"Y")) {
			select += "\t   AND PROGRAM " + (StringUtils.isEmpty(program)?" IS NULL ":" = ? ");
		}
		
		// This test comes on top of MFG_BOM_STATUS != 'CANCEL', so when it is on, only 'COMPLETE'
		// revisions remain.
		if (checkCompleteStatus) {
			select +=  "    AND A.MFG_BOM_STATUS = ?";
		}
		// A non-empty currentBomId leaves that BOM out of the candidates. A null or empty one adds
		// no condition.
		if (StringUtils.isNotEmpty(currentBomId)) {
			select += "   AND A.BOM_ID <> ?   ";
		}

		select += "       ORDER BY MBOM_REV_DATE DESC ";

		// Bindings are added under the same conditions and in the same order as the fragments
		// above: the fixed five, then location, program, 'COMPLETE' and the current BOM. For
		// example, take location linking 'Y' with 'L1', program linking 'Y' with 'ANY',
		// checkCompleteStatus true and no currentBomId. That call gives LOCATION_ID = ? bound to
		// 'L1', PROGRAM IS NULL with nothing bound, and 'COMPLETE' as the seventh and last value.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(bomTtype);
		params.addParameter(bomSubType);
		// Excluded status for MFG_BOM_STATUS != ?.
		params.addParameter("CANCEL");
		// Value required in A.OBSOLETE_RECORD_FLAG.
		params.addParameter("N");
		
		// Binds only when "= ?" was appended; the IS NULL form has no placeholder.
		if (SoluminaUtils.stringEquals(locationMBomLink, "Y")) {
			if (StringUtils.isNotEmpty(locationId)) {
				params.addParameter(locationId);
			}
		}
		
		// Same pairing rule as for location: a value is bound only for the "= ?" form.
		if (SoluminaUtils.stringEquals(programMBomLink, "Y")) {
			if (StringUtils.isNotEmpty(program)) {
				params.addParameter(program);
			}
		}

		// Matches the A.MFG_BOM_STATUS = ? fragment added under the same flag.
		if (checkCompleteStatus) {
			params.addParameter("COMPLETE");
		}
		if (StringUtils.isNotEmpty(currentBomId)) {
			params.addParameter(currentBomId);
		}

		// Rows arrive with the newest MBOM_REV_DATE first, so index 0 is the most recent revision.
		// SQL Server puts null dates last in a descending sort, and rows with equal dates come in
		// no fixed order.
		List<Map<String, Object>> list = queryForList(select, params);
		// A new empty map is what callers receive both when nothing matches and when the matches
		// are ambiguous.
		Map<String,Object> returnMap = new HashMap<String, Object>();

		if (list.isEmpty()) {
			return returnMap;
		}
		
		// Collects the distinct BOM_NO values across all matches. Revisions B1 and B1 give one
		// value, so the newest row is returned; B1 and B2 give two, so the result is empty. A null
		// BOM_NO counts as a value of its own in the set.
		Set<Object> bomNos = list.stream().map(entry -> entry.get("BOM_NO")).collect(Collectors.toSet());
		// On a single BOM number the first row map itself is returned, holding BOM_ID, BOM_NO,
		// MFG_BOM_CHG and PART_TO_DISP.
		return bomNos.size() > 1 ? returnMap : list.get(0); 
	}

	/**
	 * Returns the tools of a BOM, ordered by line number.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectAllBomCompTool(String bomId, String whereClause) {
		// Lists the current tools of one BOM. SFPL_MFG_BOM_TOOL is joined to the item master and
		// to program details for program and location 'ANY', which supply STOCK_UOM, so a tool
		// whose item lacks that row is left out. LINE_NO is a scalar subquery on the line table
		// and is NULL when no line matches. CONFIG_NAME is a comma list built by STUFF over FOR
		// XML PATH, such as 'C1,C2', or NULL when the tool has no configurations.
		StringBuilder selectSql = new StringBuilder().append("\tSELECT * FROM ( ").
				append("\tSELECT C.BOM_COMP_TOOL_ID, A.PART_NO AS TOOL_NO, A.PART_CHG AS TOOL_CHG, A.PART_TITLE AS TOOL_TITLE, A.ITEM_TYPE, C.QTY, \t").
				append("\t       B.STOCK_UOM, C.SERIAL_FLAG, C.EXP_FLAG, C.UNIT_TYPE, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, C.ITEM_NOTES, \t").
				append("\t      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO L WHERE L.BOM_LINE_ID = C.BOM_LINE_ID AND L.BOM_ID = C.BOM_ID) AS LINE_NO,\t").
				append("\t      ( STUFF((SELECT ',' + D.CONFIG_NAME\t").
				append("\t           FROM SFPL_MFG_BOM_TOOL_CONFIG T, SFFND_CONFIG_DEF D\t").
				append("\t          WHERE C.BOM_COMP_TOOL_ID = T.BOM_COMP_TOOL_ID\t").
				append("\t            AND C.BOM_ID = T.BOM_ID\t").
				append("\t            AND D.CONFIG_ID = T.CONFIG_ID\t").
				append("\t            FOR XML PATH('')),1,1,'')) AS CONFIG_NAME,\t").
				append("\t       C.UCF_MBOM_VCH1, C.UCF_MBOM_VCH2, C.UCF_MBOM_VCH3, C.UCF_MBOM_VCH4, C.UCF_MBOM_VCH5, C.UCF_MBOM_VCH6, C.UCF_MBOM_VCH7, C.UCF_MBOM_VCH8,\t").
				append("\t       C.UCF_MBOM_VCH9, C.UCF_MBOM_VCH10, C.UCF_MBOM_VCH11, C.UCF_MBOM_VCH12, C.UCF_MBOM_VCH13, C.UCF_MBOM_VCH14, C.UCF_MBOM_VCH15, C.UCF_MBOM_NUM1,\t").
				append("\t       C.UCF_MBOM_NUM2, C.UCF_MBOM_NUM3, C.UCF_MBOM_NUM4, C.UCF_MBOM_NUM5, C.UCF_MBOM_DATE1, C.UCF_MBOM_DATE2, C.UCF_MBOM_DATE3, C.UCF_MBOM_DATE4, C.UCF_MBOM_DATE5,\t").
				append("\t       C.UCF_MBOM_FLAG1, C.UCF_MBOM_FLAG2, C.UCF_MBOM_FLAG3, C.UCF_MBOM_FLAG4, C.UCF_MBOM_FLAG5, C.UCF_MBOM_VCH255_1, C.UCF_MBOM_VCH255_2,\t").
				append("\t       C.UCF_MBOM_VCH255_3, C.UCF_MBOM_VCH4000_1, C.UCF_MBOM_VCH4000_2, A.SECURITY_GROUP,\t").
				append("\t       C.ITEM_ID AS CHILD_ITEM_ID\t").
				append("\t  FROM SFPL_MFG_BOM_TOOL C, SFPL_ITEM_DESC_MASTER_ALL A, SFPL_ITEM_PROGRAM_DETAILS B\t").
				append("\t WHERE A.ITEM_ID = B.ITEM_ID\t").
				append("\t   AND C.ITEM_ID = A.ITEM_ID\t").
				append("\t   AND C.BOM_ID = ?\t").
				append("\t   AND B.PROGRAM = 'ANY'\t").
				append("\t   AND B.LOCATION_ID = 'ANY' ) X\t").
				append("  WHERE 1=1 /*+ @Filter */ ");
		
		// The caller clause is appended as it is, after AND, and may use any column of X. Unlike
		// the component lists, no column name is rewritten.
		if (StringUtils.isNotEmpty(whereClause)) {
			// The clause is SQL text, not a bound value, so it must be valid over X's column names
			// such as TOOL_NO or LINE_NO.
			selectSql.append(" AND " + whereClause);
		}

		// Padded sort on the LINE_NO column of X, so line '9' comes before '10'. A tool with no
		// line row has a null key and sorts first.
		selectSql.append("     ORDER BY RIGHT(REPLICATE(0,40)+ LINE_NO,40) ");
		
		// One placeholder, C.BOM_ID.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Returns the imported (original) tools of a BOM, ordered by line number.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectAllImportedBomCompTool(String bomId, String whereClause) {
		// Lists the imported tools with the same shape as the current tool list. It reads
		// SFPL_MFG_BOM_TOOL_ORIG and takes LINE_NO from SFPL_MFG_BOM_REV_LINE_NO_ORIG. CONFIG_NAME
		// is read from SFPL_MFG_BOM_TOOL_CONFIG, the same table the current tool list uses,
		// matched on tool id and BOM id.
		StringBuilder selectSql = new StringBuilder().append("\tSELECT * FROM ( ").
				append("\tSELECT C.BOM_COMP_TOOL_ID, A.PART_NO AS TOOL_NO, A.PART_CHG AS TOOL_CHG, A.PART_TITLE AS TOOL_TITLE, A.ITEM_TYPE, C.QTY, \t").
				append("\t       B.STOCK_UOM, C.SERIAL_FLAG, C.EXP_FLAG, C.UNIT_TYPE, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, C.ITEM_NOTES, \t").
				append("\t      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG L WHERE L.BOM_LINE_ID = C.BOM_LINE_ID AND L.BOM_ID = C.BOM_ID) AS LINE_NO,\t").
				append("\t      ( STUFF((SELECT ',' + D.CONFIG_NAME\t").
				append("\t           FROM SFPL_MFG_BOM_TOOL_CONFIG T, SFFND_CONFIG_DEF D\t").
				append("\t          WHERE C.BOM_COMP_TOOL_ID = T.BOM_COMP_TOOL_ID\t").
				append("\t            AND C.BOM_ID = T.BOM_ID\t").
				append("\t            AND D.CONFIG_ID = T.CONFIG_ID\t").
				append("\t            FOR XML PATH('')),1,1,'')) AS CONFIG_NAME,\t").
				append("\t       C.UCF_MBOM_VCH1, C.UCF_MBOM_VCH2, C.UCF_MBOM_VCH3, C.UCF_MBOM_VCH4, C.UCF_MBOM_VCH5, C.UCF_MBOM_VCH6, C.UCF_MBOM_VCH7, C.UCF_MBOM_VCH8,\t").
				append("\t       C.UCF_MBOM_VCH9, C.UCF_MBOM_VCH10, C.UCF_MBOM_VCH11, C.UCF_MBOM_VCH12, C.UCF_MBOM_VCH13, C.UCF_MBOM_VCH14, C.UCF_MBOM_VCH15, C.UCF_MBOM_NUM1,\t").
				append("\t       C.UCF_MBOM_NUM2, C.UCF_MBOM_NUM3, C.UCF_MBOM_NUM4, C.UCF_MBOM_NUM5, C.UCF_MBOM_DATE1, C.UCF_MBOM_DATE2, C.UCF_MBOM_DATE3, C.UCF_MBOM_DATE4, C.UCF_MBOM_DATE5,\t").
				append("\t       C.UCF_MBOM_FLAG1, C.UCF_MBOM_FLAG2, C.UCF_MBOM_FLAG3, C.UCF_MBOM_FLAG4, C.UCF_MBOM_FLAG5, C.UCF_MBOM_VCH255_1, C.UCF_MBOM_VCH255_2,\t").
				append("\t       C.UCF_MBOM_VCH255_3, C.UCF_MBOM_VCH4000_1, C.UCF_MBOM_VCH4000_2, A.SECURITY_GROUP, \t").
				append("\t       C.ITEM_ID AS CHILD_ITEM_ID\t").
				append("\t  FROM SFPL_MFG_BOM_TOOL_ORIG C, SFPL_ITEM_DESC_MASTER_ALL A, SFPL_ITEM_PROGRAM_DETAILS B\t").
				append("\t WHERE A.ITEM_ID = B.ITEM_ID\t").
				append("\t   AND C.ITEM_ID = A.ITEM_ID\t").
				append("\t   AND C.BOM_ID = ?\t").
				append("\t   AND B.PROGRAM = 'ANY'\t").
				append("\t   AND B.LOCATION_ID = 'ANY' ) X ").
				append("  WHERE 1=1 /*+ @Filter */ ");
		
		// Raw caller filter over X's columns, appended after AND only when not null or empty.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		// Same padded line-number order as the current tool list.
		selectSql.append("     ORDER BY RIGHT(REPLICATE(0,40)+LINE_NO,40) ");
		ParameterHolder params = new ParameterHolder();
		// One placeholder, C.BOM_ID on the _ORIG tool table.
		params.addParameter(bomId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Returns the documents attached to a BOM, ordered by line number.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectAllBomDocument(String bomId, String whereClause) {
		// Lists the documents of a BOM: file records from SFFND_FILE_MGMT_V joined on OBJECT_ID to
		// the BOM's SFPL_MFG_BOM_MM_OBJECT links. STORE_IN_DATABASE is the inverse of
		// EXTERNALLY_REFERENCED: 'Y' gives 'N', and 'N' or NULL gives 'Y'. UPDT_USERID and
		// TIME_STAMP come from the link row, not from the file record. CONFIG_NAME lists the
		// configuration names of the link as 'C1,C2', or NULL.
		StringBuilder selectSql = new StringBuilder().append("\tSELECT * FROM ( ").
				append("\tSELECT\t").
				append("\t      A.FILE_NAME,\t").
				append("\t      A.OBJECT_ID,\t").
				append("\t      A.OBJECT_ID AS OBJECT_ID_DISP ,\t").
				append("\t      A.OBJECT_TAG,\t").
				append("\t      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO L WHERE L.BOM_LINE_ID = B.BOM_LINE_ID AND L.BOM_ID = B.BOM_ID) AS LINE_NO,\t").
				append("\t      ( STUFF((SELECT ',' + D.CONFIG_NAME\t").
				append("\t                 FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG T, SFFND_CONFIG_DEF D\t").
				append("\t     \t\t\tWHERE T.OBJECT_ID = B.OBJECT_ID\t").
				append("\t       \t\t\t  AND T.BOM_ID = B.BOM_ID\t").
				append("\t       \t\t\t  AND D.CONFIG_ID = T.CONFIG_ID\t").
				append("\t       \t\tFOR XML PATH('')),1,1,'')) AS CONFIG_NAME,\t").
				append("\t      A.OBJECT_REV,\t").
				append("\t      A.OBJECT_DESC,\t").
				append("\t      A.PWP_ID,\t").
				append("\t      A.GENERATING_SYSTEM,\t").
				append("\t      A.ORIGINAL_FILE_LOCATION,\t").
				append("\t      A.FILE_SIZE,\t").
				append("\t      A.FILE_TYPE,\t").
				append("\t      CASE WHEN EXTERNALLY_REFERENCED = 'Y' THEN 'N' ELSE 'Y' END AS STORE_IN_DATABASE,\t").
				append("\t      A.OBSOLETE_RECORD_FLAG,\t").
				append("\t      B.UPDT_USERID,\t").
				append("\t      B.TIME_STAMP,\t").
				append("\t      A.SECURITY_GROUP,\t").
				append("\t   A.CLASSIFICATION\t").
				append("\tFROM\t").
				append("\t      SFFND_FILE_MGMT_V A,\t").
				append("\t      SFPL_MFG_BOM_MM_OBJECT B\t").
				append("\tWHERE\t").
				append("\t      A.OBJECT_ID = B.OBJECT_ID\t").
				append("\tAND   B.BOM_ID = ? ) X ").
				append("  WHERE 1=1 /*+ @Filter */ ");
		
		// Caller filter over X's columns, appended as it is after AND.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		// Padded line sort, so line '2' precedes '11'. A document whose link row has no line
		// number gets a null key and sorts first.
		selectSql.append("     ORDER BY RIGHT(REPLICATE(0,40)+ LINE_NO,40) ");
		ParameterHolder params = new ParameterHolder();
		// One placeholder, B.BOM_ID.
		params.addParameter(bomId);
		return queryForList(selectSql.toString(), params);
	}

  /**
   * Selects the documents attached to an imported BOM.
   *
   * @param bomId the BOM id
   * @param whereClause optional extra filter appended to the query
   */
  @Override
  public List selectAllImportedBomDocument(String bomId,String whereClause){
    //	  Sanitization : Use Prepared Statement
    ParameterHolder params = null;
    // Lists the documents of an imported BOM with the same columns as selectAllBomDocument. Links
    // come from SFPL_MFG_BOM_MM_OBJECT_ORIG and line numbers from SFPL_MFG_BOM_REV_LINE_NO_ORIG.
    // CONFIG_NAME still comes from SFPL_MFG_BOM_MM_OBJECT_CONFIG, keyed on object id and BOM id.
    StringBuilder selectSql = new StringBuilder();
 
    selectSql.append("\tSELECT * FROM ( ")
    .append("\tSELECT\t")
    .append("\t      A.FILE_NAME,\t")
    .append("\t      A.OBJECT_ID,\t")
    .append("\t      A.OBJECT_ID AS OBJECT_ID_DISP ,\t")
    .append("\t      A.OBJECT_TAG,\t")
    .append("\t      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG L WHERE L.BOM_LINE_ID = B.BOM_LINE_ID AND L.BOM_ID = B.BOM_ID) AS LINE_NO,\t")
    .append("\t      ( STUFF((SELECT ',' + D.CONFIG_NAME\t")
    .append("\t                 FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG T, SFFND_CONFIG_DEF D\t")
    .append("\t     \t\t\tWHERE T.OBJECT_ID = B.OBJECT_ID\t")
    .append("\t       \t\t\t  AND T.BOM_ID = B.BOM_ID\t")
    .append("\t       \t\t\t  AND D.CONFIG_ID = T.CONFIG_ID\t")
    .append("\t       \t\tFOR XML PATH('')),1,1,'')) AS CONFIG_NAME,\t")
    .append("\t      A.OBJECT_REV,\t")
    .append("\t      A.OBJECT_DESC,\t")
    .append("\t      A.PWP_ID,\t")
    .append("\t      A.GENERATING_SYSTEM,\t")
    .append("\t      A.ORIGINAL_FILE_LOCATION,\t")
    .append("\t      A.FILE_SIZE,\t")
    .append("\t      A.FILE_TYPE,\t")
    .append("\t      CASE WHEN EXTERNALLY_REFERENCED = 'Y' THEN 'N' ELSE 'Y' END AS STORE_IN_DATABASE,\t")
    .append("\t      A.OBSOLETE_RECORD_FLAG,\t")
    .append("\t      B.UPDT_USERID,\t")
    .append("\t      B.TIME_STAMP,\t")
    .append("\t      A.SECURITY_GROUP,\t")
    .append("\t   A.CLASSIFICATION\t")
    .append("\tFROM\t")
    .append("\t      SFFND_FILE_MGMT_V A,\t")
    .append("\t      SFPL_MFG_BOM_MM_OBJECT_ORIG B\t")
    .append("\tWHERE\t")
    .append("\t      A.OBJECT_ID = B.OBJECT_ID\t")
    .append("\tAND   B.BOM_ID = ? ) X ")
    .append("  WHERE 1=1 /*+ @Filter */ ");

    //if whereClause Key is present - Append to sql
    if(StringUtils.isNotEmpty(whereClause)){
      // Nothing is rewritten or bound, so the clause must be valid SQL over X's column names.
      selectSql.append(" AND " + whereClause);
    }	

    // Same zero-padded line order as the current document list.
    selectSql.append("     ORDER BY RIGHT(REPLICATE(0,40)+ LINE_NO,40) ");

    params = new ParameterHolder();
    // One placeholder, B.BOM_ID on the _ORIG link table.
    params.addParameter(bomId);
    return queryForList(selectSql.toString(), params);
  }

  /**
   * selectUnusedAlternatesTransformations
   */  
  @Override
  public List selectUnusedAlternatesTransformations(String	bomId,String	importCompId,String transCompId,
						    String	altItemId,String transCompIdPass){

		// Lists the alternate transformations of one BOM and alternate item that touch the given
		// component pair only partly. The first select takes rows that match the imported id or
		// the transformed id, and the EXCEPT select removes rows that match both. COALESCE to 'X'
		// on both sides lets a null argument match a null column.
		StringBuffer selectSql = new StringBuffer();
		
		//	Sanitization : Use Prepared Statement
		ParameterHolder params = null;
	  
		// Transformations matching either component, minus those matching both
		selectSql
				.append("     SELECT ALT_ITEM_ID,                                                           ")
				.append("              IMPORTED_BOM_COMP_ID,                                                ")
				.append("              TRANSFORMED_BOM_COMP_ID                                              ")
				.append("         FROM SFPL_MFG_BOM_ALT_TRANSFORM                                           ")
				.append("        WHERE BOM_ID = ?                                                           ")
				.append("          AND ALT_ITEM_ID = ?                                                      ")
				.append("          AND (COALESCE(IMPORTED_BOM_COMP_ID,'X') = COALESCE(?,'X') OR             ")
				.append("              COALESCE(TRANSFORMED_BOM_COMP_ID,'X') = COALESCE(?,'X'))             ")
				.append("       EXCEPT                                                                      ")
				.append("  SELECT ALT_ITEM_ID,                                                              ")
				.append("              IMPORTED_BOM_COMP_ID,                                                ")
				.append("              TRANSFORMED_BOM_COMP_ID                                              ")
				.append("     FROM SFPL_MFG_BOM_ALT_TRANSFORM                                               ")
				.append("    WHERE BOM_ID = ?                                                               ")
				.append("      AND ALT_ITEM_ID = ?                                                          ")
				.append("      AND COALESCE(IMPORTED_BOM_COMP_ID,'X') = COALESCE(?,'X')                     ")
				.append("      AND COALESCE(TRANSFORMED_BOM_COMP_ID,'X') = COALESCE(?,'X')                  ");

		// Eight bindings in text order, four for each select.
		params = new ParameterHolder();
		params.addParameter(bomId);
		params.addParameter(altItemId);
		params.addParameter(importCompId);
		// transCompIdPass feeds the OR test of the first select, while transCompId feeds the AND
		// test of the EXCEPT select, so the two values can differ. Take rows (A, I1, T1) and (A,
		// I1, T2) with importCompId I1 and both transformed ids T1. The first select returns both
		// rows and the EXCEPT removes (A, I1, T1), leaving (A, I1, T2).
		params.addParameter(transCompIdPass);
		// Second select: same BOM and alternate item as the first, so the subtraction stays within
		// one alternate item.
		params.addParameter(bomId);
		params.addParameter(altItemId);
		params.addParameter(importCompId);
		// transCompId is used only in the EXCEPT select.
		params.addParameter(transCompId);

		// EXCEPT also removes duplicates, so each (ALT_ITEM_ID, IMPORTED_BOM_COMP_ID,
		// TRANSFORMED_BOM_COMP_ID) row appears at most once.
		return queryForList(selectSql.toString(), params);
  }

  /**
   * selectFilteredMbomParts
   */
  @Override
  public List selectFilteredMbomParts(String planId,Number planUpdtNumber,Number planVersion,
				      Number planRevision,Number planAlteration,String operationNumber,
				      String itemId,String bomChange,String bomNumber,String whereClause,
				      String bomId,String operKey,String operUpdtNo,String callFrom,
				      String bomLineId,String parentLineId,String parentLineNo,String bomCompId,Number itemQty){

    //	  Sanitization : Use Prepared Statement
    ParameterHolder params = null;
    // Reads part rows from the table-valued function SFPL_BOM_PART_INFO_GET, whose name is
    // prefixed with getSchemaPrefix(). Every plan, operation, item, BOM and line argument is
    // passed as a bound value. The function's result is aliased X so that the caller filter and
    // ORDER BY can use its columns.
    StringBuffer selectSql = new StringBuffer();

    // The select list names the function's output columns one by one. A name the function does not
    // return makes the statement fail, so this list must follow the function's result columns.
    selectSql.append("    SELECT MBOM_PART_NO, ")
    .append("           MBOM_PART_CHG, ")
    .append("           REF_DES, ")
    .append("           FIND_NO, ")
    .append("           BOM_LINE_NO, ")
    .append("           BOM_LINE_ID, ")
    .append("           ITEM_QTY, ")
    .append("           QTY_AUTHOR_ICON,    ")    
    .append("           MBOM_ITEM_TYPE, ")
    .append("           MBOM_ITEM_SUBTYPE, ")
    .append("           MBOM_PROGRAM, ")
    .append("           MBOM_PLAN_ID, ")
    .append("           MBOM_ITEM_ID, ")
    .append("           REF_DES_PREF_RANK, ")
    .append("           STOCK_UOM, ")
    .append("           ITEM_NOTES, ")
    .append("           OPER_NO, ")
    .append("           PART_ACTION, ")
    .append("           PART_NO, PART_CHG, PART_TITLE, ")
    .append("           SERIAL_FLAG, ")
    .append("           LOT_FLAG, ")
    .append("           EXP_FLAG, ")
    .append("           SPOOL_FLAG, ")
    .append("           PHANTOM_KIT_FLAG, ")
    .append("           OVER_CONSUMPTION_FLAG, ")
    .append("           ORIENTATION_FLAG, ")
    .append("           CROSS_ORDER_FLAG, ")
    .append("           OPTIONAL_FLAG, ")
    .append("           TOTAL_QTY, ")
    .append("           USE_QTY, ")
    .append("           REMOVE_QTY, ")
    .append("           AVAILABLE_QTY, ")
    .append("           SECURITY_GROUP, ")
    .append("           MBOM_PHANTOM_KIT_FLAG,  ")
    .append("           LATEST_COMP_BOM_ID, ")
    .append("           UCF_MBOM_NUM5, ")
    .append("           STANDARD_PART_FLAG, ")
    .append("\t\t\t UNIT_TYPE, ")
    .append("\t\t\t EFF_FROM, ")
    .append("\t\t\t EFF_THRU, ")
    .append("\t\t\t EFF_FROM_DATE, ")
    .append("\t\t\t EFF_THRU_DATE, ")
    .append(" \t\t\t BOM_COMP_ID, ")
    .append("  \t\t WARNING_MESSAGE, ")
    .append("\t\t\t EXPLOR_FIELD,")
    .append("\t\t\t STD_PART_NO,")
    .append("           UCF_PLAN_ITEM_VCH14,  ")
    .append("           ALT_GROUP, ")
    .append("           LVL, ")
    .append("           PHANTOM_KIT_PART_NO ")
    .append("\t\tFROM  ")
    .append(" " + getSchemaPrefix() + "SFPL_BOM_PART_INFO_GET( ? , ") 
    .append("\t\t\t\t\t\t  \t\t\t\t    \t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
    .append("\t\t\t\t\t\t\t\t\t\t\t\t   ? )X")
    .append("     WHERE 1 = 1 /*+ @Filter */ ");

    //if whereClause Key is present - Append to sql
    if(StringUtils.isNotEmpty(whereClause)){
      // Raw caller filter over X's columns after AND. A null or empty clause adds nothing.
      selectSql.append(" AND " + whereClause);
    }	

    // BOM_LINE_NO is padded to 40 characters so '3' sorts before '20'. Rows on the same line are
    // ordered by EXPLOR_FIELD.
    selectSql.append("     ORDER BY RIGHT(REPLICATE(0,40)+X.BOM_LINE_NO,40), X.EXPLOR_FIELD ");

    // Eighteen bindings, one per function argument, in the order of the argument list. The
    // function reads its arguments by position, so an insertion anywhere shifts every later value.
    params = new ParameterHolder();
    params.addParameter(planId);
    params.addParameter(planUpdtNumber);
    params.addParameter(planVersion);
    params.addParameter(planRevision);
    params.addParameter(planAlteration);
    // Sixth argument, after the four plan numbers and planId; the Number arguments are added as
    // they are given.
    params.addParameter(operationNumber);
    params.addParameter(itemId);
    params.addParameter(bomChange);
    params.addParameter(bomNumber);		
    // bomId is the tenth argument, following bomNumber rather than itemId.
    params.addParameter(bomId);					 
    params.addParameter(operKey);
    params.addParameter(operUpdtNo);
    params.addParameter(callFrom);
    params.addParameter(bomLineId);
    params.addParameter(parentLineId);
    params.addParameter(parentLineNo);
    params.addParameter(bomCompId);
    // itemQty is the last argument, matching the closing placeholder before ")X".
    params.addParameter(itemQty);

    return queryForList(selectSql.toString(), params);
  }

  /**
   * selectBomCompareDetail
   * Gets the BOM component details for the BOM compare screen.
   */
  @Override
  public List<Map<String, Object>> selectBomCompareDetail(String bomId,String bomCompId,String bomLineId,String refDes) {

    // Fetches one detail row for one component on one line of a BOM: line, part, designator,
    // quantity, flags and effectivity. The joins are LEFT OUTER, but the WHERE tests on L, C and P
    // columns keep only rows where those joins found a match, including a program row for
    // 'ANY'/'ANY'. D stays optional through the COALESCE test on REF_DES. TOP 1 with ORDER BY
    // UNIT_TYPE, EFF_FROM, EFF_THRU picks the first row when several qualify.
    String selectSql = 
      "SELECT " +
      "TOP 1 L.LINE_NO," +
      "I.PART_NO," +
      "D.REF_DES," +
      "C.FIND_NO," +
      "C.QTY," +
      "C.SERIAL_FLAG," +
      "C.SPOOL_FLAG," +
      "C.UNIT_TYPE AS EFFECTIVITY_TYPE," +
      "         COALESCE(C.EFF_FROM,'') AS EFF_FROM, " +
      "         CASE COALESCE(C.EFF_FROM_DATE,'') WHEN SFMFG.SFDB_VARCHAR_TO_DATE('1900-01-01','YYYY-MM-DD') THEN NULL ELSE COALESCE(C.EFF_FROM_DATE,'') END AS EFF_FROM_DATE, " +   
      "        COALESCE(C.EFF_THRU,'') AS EFF_THRU, " +   
      "          CASE COALESCE(C.EFF_THRU_DATE,'') WHEN SFMFG.SFDB_VARCHAR_TO_DATE('1900-01-01','YYYY-MM-DD') THEN NULL ELSE COALESCE(C.EFF_THRU_DATE,'') END AS EFF_THRU_DATE, " +
      "        C.PHANTOM_KIT_FLAG," +
      "C.LOT_FLAG," +
      "C.ITEM_NOTES," +
      "D.REF_DES_PREF_RANK," +
      "           C.UOM," +
      "R.SECURITY_GROUP," +
      "          ( SELECT CONFIG_NAME = " +
      "            Stuff((SELECT ', ' + CONFIG_NAME AS [text()] " + 
      "             FROM " +
      "           (SELECT DISTINCT CD.CONFIG_NAME FROM SFPL_MFG_BOM_COMP_CONFIG BC LEFT OUTER JOIN SFFND_CONFIG_DEF CD " +
      "             ON  BC.CONFIG_ID = CD.CONFIG_ID " +
      "            WHERE  BC.BOM_ID = ? " +
      "             AND   BC.BOM_COMP_ID = ? " +
      "            ) x " +
      "            For XML PATH ('')),1,1,'') " +
      "          ) AS CONFIG_NAME " +
      "   FROM SFPL_MFG_BOM_REV R LEFT OUTER JOIN SFPL_MFG_BOM_REV_LINE_NO L ON R.BOM_ID = L.BOM_ID " +  
      "   LEFT OUTER JOIN SFPL_MFG_BOM_COMP C ON " +  
      " L.BOM_ID = C.BOM_ID " +
      " AND  L.BOM_LINE_ID = C.BOM_LINE_ID " +  
      "  LEFT OUTER JOIN  SFPL_MFG_BOM_COMP_REF_DES D ON C.BOM_ID = D.BOM_ID AND  C.BOM_COMP_ID = D.BOM_COMP_ID " +  
      "   LEFT OUTER JOIN  SFPL_ITEM_DESC_MASTER_ALL I ON I.ITEM_ID =C.ITEM_ID " +    
      "     LEFT OUTER JOIN  SFPL_ITEM_PROGRAM_DETAILS P ON P.ITEM_ID = I.ITEM_ID " +    
      "    WHERE R.BOM_ID = ? " +  
      "   AND   L.BOM_LINE_ID  = ? " + 
      "   AND   C.BOM_COMP_ID = ? " + 
      "    AND   P.PROGRAM ='ANY' " +
      "     AND   P.LOCATION_ID ='ANY' " +
      " AND   COALESCE(D.REF_DES,' ') = COALESCE(?,' ') "+ 
      "   AND   0 <> ? " +
      "   ORDER  BY C.UNIT_TYPE,C.EFF_FROM,C.EFF_THRU";

    // Bindings in text order: BOM id and component id for the configuration subquery in the select
    // list, then BOM id, line id and component id for the main filter, then the designator, then a
    // number for the 0 <> ? test.
    ParameterHolder params = new ParameterHolder();
    params.addParameter(bomId);	
    // The configuration subquery lists DISTINCT names joined by ', ', and STUFF deletes only the
    // first character. Names A and B therefore give ' A, B' with a leading space, and a component
    // with no configurations gives NULL.
    params.addParameter(bomCompId);	
    params.addParameter(bomId);
    params.addParameter(bomLineId);
    params.addParameter(bomCompId);
    // A null refDes becomes ' ' and so matches component rows without a designator, where
    // D.REF_DES is null from the LEFT join.
    params.addParameter(refDes);
    // The drawn number is compared in 0 <> ?, so the filter holds whenever it is not zero. A new
    // java.util.Random is created on each call.
    params.addParameter(SoluminaUtils.getRandomValue(1, 1000, new Random()));


    // The list holds at most one map because of TOP 1. COALESCE(date, '') turns a null date into
    // '', which SQL Server converts to 1900-01-01 for a date comparison. The CASE then returns
    // NULL whenever the value equals what SFDB_VARCHAR_TO_DATE gives for '1900-01-01', so a
    // missing date comes back null. EFF_FROM and EFF_THRU come back as '' when null.
    return queryForList(selectSql, params);
  }

	

}
