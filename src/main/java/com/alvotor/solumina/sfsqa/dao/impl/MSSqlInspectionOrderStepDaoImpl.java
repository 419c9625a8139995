/*
 * Builds and runs SQL Server statements for inspection order steps: it lays out data-collection
 * slot rows by pairing NTILE-bucketed slot numbers with sampled units, reads inspection items with
 * their sampling values, creates holds and recomputes each order's ORDER_HOLD_STATUS from its
 * holds, and fills tool and component-unit rows. Each method assembles one statement in a
 * StringBuffer and binds values positionally through a ParameterHolder, so the order of
 * addParameter calls must follow the order of the ? markers in the text. The only shared state is
 * lastActivityTimeStampDao, which several write methods call after their insert or update to stamp
 * the order's last activity time.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
*<p>Title : MSSqlInspectionOrderStepDaoImpl</p>
*<p>Description :
*SQL Server implementation of the inspection order step DAO
*</p>
*/
public class MSSqlInspectionOrderStepDaoImpl extends InspectionOrderStepDaoImpl
{
	/*
	 * This is the dao to handle last activity columns of the Inspection Order
	 */
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	/**
	 * Creates one SFSQA_INSP_ORDER_ISII_DC_DATA row per slot for an inspection item by joining two
	 * derived tables. A spreads the sampleSize slot rows over numberOfUnits NTILE groups and
	 * numbers each slot inside its group as OCCURANCE. B picks up to numberOfUnits eligible units
	 * and numbers them RN. The join A.S = B.RN hands every slot of group n to the n-th unit. For
	 * example, 10 slot rows and 3 units give NTILE groups of 4, 3 and 3, so the first unit gets
	 * four rows with occurrences 1 to 4 and the others three each. A group with no unit to match
	 * produces no rows.
	 */
	@Override
	public void insertInspectionOrderInspectionItemDataColSlots(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String serialFlag
	        , String status, String userName, Number numberOfUnits, Number sampleSize, Number inspectionOrderQuantity, boolean insertRemaining, String templateFileId, Number maxSampleNo, Number identifiedSampleSize)
	{
		// One more than the order quantity; added to maxSampleNo it forms the sort key for units
		// that have no SAMPLE_NO yet, which places them after units whose existing sample number
		// is below that sum. With quantity 20 and maxSampleNo 5 the key is 26. A null
		// inspectionOrderQuantity throws NullPointerException here, before any SQL runs.
		int inspOrderQty = inspectionOrderQuantity.intValue() + NumberUtils.INTEGER_ONE.intValue();
		// statement defining
		StringBuffer insertSql = new StringBuffer();
		// SLOT_ID gets a fresh value from the schema-prefixed SFDB_GUID() for each row. Inside B,
		// a unit that already carries a SAMPLE_NO keeps it, while an unnumbered unit gets
		// maxSampleNo + its row number − identifiedSampleSize: with maxSampleNo 5 and
		// identifiedSampleSize 3, unnumbered units at row numbers 4 and 5 become samples 6 and 7.
		// Row numbers are assigned before the outer STATUS NOT IN filter, so numbered units in an
		// excluded status still take up positions. When serialFlag equals 'Y', a slot whose unit
		// has no SAMPLE_NO is written with a NULL UNIT_ID.
		insertSql.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ").append("    INSP_ORDER_ID, ")
		        .append("    INSP_STEP_ID, ").append("    ITEM_ID, ").append("    INSP_ITEM_ID, ")
		        .append("    INSP_ITEM_COUNT, ").append("    SLOT_ID, ").append("    STATUS, ")
		        .append("    UPDT_USERID, ").append("    LAST_ACTION, ").append("    SAMPLE_NO, ")
		        .append("    OCCURANCE_NO, ").append("    UNIT_ID,  ").append("    TEMPLATE_FILE_ID ) ")
		        .append(" SELECT  ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
		        .append("    ?, ").append(getSchemaPrefix()).append("SFDB_GUID(), ").append("    ?, ").append("    ?, ")
		        .append("    ?, ").append("    NEW_SAMPLE_NO, ").append("    OCCURANCE, ")
		        .append("    CASE WHEN ? = ? AND SAMPLE_NO IS NULL THEN NULL ELSE UNIT_ID END UNIT_ID, ")
		        .append("   ?  ").append(" FROM   ")
		        .append("     ( SELECT S, ROW_NUMBER() OVER (PARTITION BY S ORDER BY S) AS OCCURANCE ")
		        .append("         FROM ( SELECT COLUMN_VALUE,  ")
		        .append("                 NTILE(?) OVER ( ORDER BY COLUMN_VALUE ) AS S ")
		        .append("                  FROM SFSQA_SLOT_GENERATOR(?) ) TT ").append("     ) A,        ")
		        .append("     ( SELECT TOP (?) CASE WHEN SAMPLE_NO IS NULL THEN (? + NEW_SAMPLE_NO - ?) ELSE SAMPLE_NO END AS NEW_SAMPLE_NO, UNIT_ID, SERIAL_NO, SAMPLE_NO, ROW_NUMBER() OVER (ORDER BY NEW_SAMPLE_NO) AS RN ")
		        .append("       FROM ( SELECT UNIT_ID, SERIAL_NO, SAMPLE_NO, STATUS, ROW_NUMBER() OVER (ORDER BY COALESCE( SAMPLE_NO, ? + ? ), NEWID()) AS NEW_SAMPLE_NO ")
		        .append("                     FROM SFSQA_INSP_ORDER_UNITS U ")
		        .append("                     WHERE INSP_ORDER_ID = ?  ")
		        .append("                     AND ITEM_ID = ?  ").append("                     AND UNIT_ID != ?  ")
		        .append("                    AND NOT ( ")
		        .append("                                     SAMPLE_NO IS NULL ")
		        .append("                                     AND STATUS IN (?, ?, ?, ?, ?, ?) ) ")
		        .append("            ) T2             ").append("      WHERE STATUS NOT IN (?, ?, ?, ?, ?, ?) ");
		// When insertRemaining is true, units that already hold a non-null UNIT_ID in a
		// data-collection row for the same order, step, item, inspection item and count are left
		// out, so only units not yet placed get slots. This clause adds five placeholders, which
		// the matching block after the fixed bindings supplies.
		if (insertRemaining)
		{
			insertSql.append("      AND UNIT_ID NOT IN (SELECT UNIT_ID FROM SFSQA_INSP_ORDER_ISII_DC_DATA ")
			        .append("\t\t\t\t\t\t\t\t\t\t   WHERE INSP_ORDER_ID = ? ")
			        .append("    \t\t\t\t\t\t\t\t\t   AND   INSP_STEP_ID = ? ")
			        .append("    \t\t\t\t\t\t\t\t\t   AND   ITEM_ID = ? ")
			        .append("    \t\t\t\t\t\t\t\t\t   AND   INSP_ITEM_ID = ? ")
			        .append("    \t\t\t\t\t\t\t\t\t   AND   INSP_ITEM_COUNT = ? ")
			        .append("    \t\t\t\t\t\t\t\t\t   AND   UNIT_ID IS NOT NULL ) ");
		}
		// Closes derived table B and joins slot groups to unit positions. Unnumbered units tie on
		// the COALESCE key and the tie is broken by NEWID(). So when more units are eligible than
		// requested, which ones fall inside TOP(numberOfUnits), and therefore which units receive
		// slots, varies between calls.
		insertSql.append("     ) B ").append(" WHERE A.S = B.RN ");

		// parameter holder to have the where caluse parameters
		ParameterHolder parameters = new ParameterHolder();
		// Bindings follow the ? markers in textual order: five key values for the SELECT list,
		// then status, user and last action, then serialFlag compared with 'Y' for the UNIT_ID
		// CASE, then the template file.
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter(status);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(serialFlag);
		parameters.addParameter("Y");
		parameters.addParameter(templateFileId);
		// The NTILE group count, then the slot count passed to SFSQA_SLOT_GENERATOR, then the TOP
		// limit for B. numberOfUnits fills both the group count and the unit limit, so each group
		// can pair with at most one unit.
		parameters.addParameter(numberOfUnits.intValue());
		parameters.addParameter(sampleSize.intValue());
		parameters.addParameter(numberOfUnits.intValue());
		// maxSampleNo and identifiedSampleSize feed the renumbering expression (? + NEW_SAMPLE_NO
		// - ?), and inspOrderQty plus maxSampleNo feed the COALESCE sort key.
		parameters.addParameter(maxSampleNo);
		parameters.addParameter(identifiedSampleSize);
		parameters.addParameter(inspOrderQty);
		parameters.addParameter(maxSampleNo);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		// Units whose UNIT_ID is 'N/A' are skipped.
		parameters.addParameter("N/A");
		// First of the two six-value status lists. This one is tested only for units without a
		// SAMPLE_NO, while the second set, starting at the repeat below, drops any unit in these
		// statuses whether numbered or not.
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter(StringUtils.upperCase("Split"));
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter(StringUtils.upperCase("Split"));
		// Must mirror the condition that appended the extra subquery above; binding these five
		// values without that clause, or leaving them out with it, would put the placeholder count
		// and the bound values out of step.
		if (insertRemaining)
		{
			parameters.addParameter(inspectionOrderId);
			parameters.addParameter(inspectionStepId);
			parameters.addParameter(itemId);
			parameters.addParameter(inspectionItemId);
			parameters.addParameter(inspectionItemCount);
		}
		// execute the sql

		insert(insertSql.toString(), parameters);
		// Stamps the order's last activity time after the insert, whether or not any rows were
		// inserted.
		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
	}

	/**
	 * Returns the listed inspection items of one order, step, item and inspection item count,
	 * together with their sampling values. The CTE splits inspectionItemIdList with
	 * SFFND_PARSE_FCN, using ',' as separator, and joins its COLUMN_VALUE to INSP_ITEM_ID. Inner
	 * joins with SFSQA_SAMPLING_RULE_DESC and SFFND_UOM_DEF drop any item without a matching
	 * sampling rule or UOM. The final CROSS APPLY of SFSQA_GET_SAMPLE_DETAIL_VALUS adds
	 * SAMPLE_SIZE, ACCEPTANCE_SIZE and DISTINCT_PARTS, and drops an item for which that function
	 * returns no row.
	 */
	@Override
	public List selectInspectionItemsInfo(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemIdList, Number inspectionItemCount, Number newInspectionOrderQuantity, String includeCompInspFlag, String bomNo, String mfgBomChange)
	{
		// INSP_ITEM_NAME uses CHECKLIST_ITEM_NAME when present, otherwise the name looked up by
		// INSP_ITEM_NAME_ID. NEW_INSP_ITEM_COUNT is the highest INSP_ITEM_COUNT recorded for the
		// same inspection item across all counts. NEW_FREQUENCY is 1 for FORMAT 'File' and
		// FREQUENCY otherwise. COMP_QTY is the BOM quantity only when the item has a COMP_ITEM_ID
		// and the include flag is 'Y', otherwise 1. It is NULL when that case applies but the left
		// join found no BOM row. Each BOM component row matched by the left join yields its own
		// result row.
		StringBuffer select = new StringBuffer().append(" WITH INSP_ITEM_LIST AS (SELECT COLUMN_VALUE ")
		        .append("                         FROM SFFND_PARSE_FCN(?,?)) ").append(" SELECT INSP_ITEM_ID, ")
		        .append("        INSP_ITEM_NAME, ").append("        CLASS, ").append("        SAMPLE_RULE_TYPE, ")
		        .append("        PERFERRED_INSP_METHOD, ").append("        VALIDATE_RESULT_FLAG, ")
		        .append("        IC_FLAG, ").append("        FREQUENCY, ").append("        FAI_INSPECTION_FLAG, ")
		        .append("        CDC_REQUIRED_FLAG, ").append("        FLIGHT_SAFETY_FLAG, ")
		        .append("        SAMPLE_RULE_ID, ").append("        SAMPLE_PLAN_ID, ")
		        .append("        INSP_ITEM_SEQ_NO, ").append("        UOM, ").append("        FORMAT, ")
		        .append("        AQL, ").append("        SUPPLEMENTAL_FLAG, ").append("        MAST_SUB_FLAG, ")
		        .append("        NUMBER_UNITS, ").append("        REC_SOURCE, ")
		        .append("        B4_FINAL_ASSEMBLY_FLAG, ").append("        NONCONFORMING_QTY, ")
		        .append("        TRUE_SKIP_TO_INSP_ITEM_ID, ").append("        FALSE_SKIP_TO_INSP_ITEM_ID, ")
		        .append("        SKIP_TO_INSP_ITEM_ID, ").append("        UPPER_LIMIT, ")
		        .append("        LOWER_LIMIT, ").append("        NOTES, ").append("        ORIGINAL_INSP_ITEM_ID, ")
		        .append("        ACCEPTANCE_QTY, ").append("        DATE_COMPLETE, ").append("        CERT, ")
		        .append("        OBS_DATE, ").append("        OBSOLETE_COUNT, ").append("        INSP_ITEM_GROUPING, ")
		        .append("        MASTER_INSP_ITEM_ID, ").append("        INSP_ITEM_DESC, ")
		        .append("        TARGET_VALUE, ").append("        UCF_INSP_ORDERISII_VCH1, ")
		        .append("        UCF_INSP_ORDERISII_VCH2, ").append("        UCF_INSP_ORDERISII_VCH3, ")
		        .append("        UCF_INSP_ORDERISII_VCH4, ").append("        UCF_INSP_ORDERISII_VCH5, ")
		        .append("        UCF_INSP_ORDERISII_VCH6, ").append("        UCF_INSP_ORDERISII_VCH7, ")
		        .append("        UCF_INSP_ORDERISII_VCH8, ").append("        UCF_INSP_ORDERISII_VCH9, ")
		        .append("        UCF_INSP_ORDERISII_VCH10, ").append("        UCF_INSP_ORDERISII_VCH11, ")
		        .append("        UCF_INSP_ORDERISII_VCH12, ").append("        UCF_INSP_ORDERISII_VCH13, ")
		        .append("        UCF_INSP_ORDERISII_VCH14, ").append("        UCF_INSP_ORDERISII_VCH15, ")
		        .append("        UCF_INSP_ORDERISII_NUM1, ").append("        UCF_INSP_ORDERISII_NUM2, ")
		        .append("        UCF_INSP_ORDERISII_NUM3, ").append("        UCF_INSP_ORDERISII_NUM4, ")
		        .append("        UCF_INSP_ORDERISII_NUM5, ").append("        UCF_INSP_ORDERISII_DATE1, ")
		        .append("        UCF_INSP_ORDERISII_DATE2, ").append("        UCF_INSP_ORDERISII_DATE3, ")
		        .append("        UCF_INSP_ORDERISII_DATE4, ").append("        UCF_INSP_ORDERISII_DATE5, ")
		        .append("        UCF_INSP_ORDERISII_FLAG1, ").append("        UCF_INSP_ORDERISII_FLAG2, ")
		        .append("        UCF_INSP_ORDERISII_FLAG3, ").append("        UCF_INSP_ORDERISII_FLAG4, ")
		        .append("        UCF_INSP_ORDERISII_FLAG5, ").append("        UCF_INSP_ORDERISII_VCH255_1, ")
		        .append("        UCF_INSP_ORDERISII_VCH255_2, ").append("        UCF_INSP_ORDERISII_VCH255_3, ")
		        .append("        UCF_INSP_ORDERISII_VCH4000_1, ").append("        UCF_INSP_ORDERISII_VCH4000_2, ")
		        .append("        SLIDE_ID, ").append("        SLIDE_EMBEDDED_REF_ID, ").append("        RESULT_ID, ")
		        .append("        REJECT_VALUE, ").append("        COMP_ITEM_ID, ").append("        TEMPLATE_FILE_ID, ")
		        .append("        NEW_INSP_ITEM_COUNT, ").append("        NEW_FREQUENCY, ").append("        COMP_QTY, ")
		        .append("        SAMPLE_SIZE, ").append("        ACCEPTANCE_SIZE, ").append("        DISTINCT_PARTS ")
		        .append("   FROM ( SELECT INSP_ITEM_ID, ").append("                 CASE ")
		        .append("                   WHEN CHECKLIST_ITEM_NAME IS NULL THEN ")
		        .append("                    (SELECT INSP_ITEM_NAME ")
		        .append("                       FROM SFSQA_INSP_ITEM_NAME_DEF ")
		        .append("                      WHERE INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID) ")
		        .append("                   ELSE ").append("                    CHECKLIST_ITEM_NAME ")
		        .append("                 END AS INSP_ITEM_NAME, ").append("                 A.CLASS, ")
		        .append("                 SAMPLE_RULE_TYPE, ").append("                 PERFERRED_INSP_METHOD, ")
		        .append("                 VALIDATE_RESULT_FLAG, ").append("                 IC_FLAG, ")
		        .append("                 FREQUENCY, ").append("                 FAI_INSPECTION_FLAG, ")
		        .append("                 CDC_REQUIRED_FLAG, ").append("                 FLIGHT_SAFETY_FLAG, ")
		        .append("                 A.SAMPLE_RULE_ID, ").append("                 SAMPLE_PLAN_ID, ")
		        .append("                 INSP_ITEM_SEQ_NO, ").append("                 A.UOM, ")
		        .append("                 U.FORMAT, ").append("                 A.AQL, ")
		        .append("                 SUPPLEMENTAL_FLAG, ").append("                 MAST_SUB_FLAG, ")
		        .append("                 NUMBER_UNITS, ").append("                 REC_SOURCE, ")
		        .append("                 B4_FINAL_ASSEMBLY_FLAG, ").append("                 A.NONCONFORMING_QTY, ")
		        .append("                 TRUE_SKIP_TO_INSP_ITEM_ID, ")
		        .append("                 FALSE_SKIP_TO_INSP_ITEM_ID, ")
		        .append("                 SKIP_TO_INSP_ITEM_ID, ").append("                 UPPER_LIMIT, ")
		        .append("                 LOWER_LIMIT, ").append("                 A.NOTES, ")
		        .append("                 ORIGINAL_INSP_ITEM_ID, ").append("                 ACCEPTANCE_QTY, ")
		        .append("                 A.DATE_COMPLETE, ").append("                 CERT, ")
		        .append("                 OBS_DATE, ").append("                 OBSOLETE_COUNT, ")
		        .append("                 INSP_ITEM_GROUPING, ").append("                 MASTER_INSP_ITEM_ID, ")
		        .append("                 INSP_ITEM_DESC, ").append("                 TARGET_VALUE, ")
		        .append("                 UCF_INSP_ORDERISII_VCH1, ")
		        .append("                 UCF_INSP_ORDERISII_VCH2, ")
		        .append("                 UCF_INSP_ORDERISII_VCH3, ")
		        .append("                 UCF_INSP_ORDERISII_VCH4, ")
		        .append("                 UCF_INSP_ORDERISII_VCH5, ")
		        .append("                 UCF_INSP_ORDERISII_VCH6, ")
		        .append("                 UCF_INSP_ORDERISII_VCH7, ")
		        .append("                 UCF_INSP_ORDERISII_VCH8, ")
		        .append("                 UCF_INSP_ORDERISII_VCH9, ")
		        .append("                 UCF_INSP_ORDERISII_VCH10, ")
		        .append("                 UCF_INSP_ORDERISII_VCH11, ")
		        .append("                 UCF_INSP_ORDERISII_VCH12, ")
		        .append("                 UCF_INSP_ORDERISII_VCH13, ")
		        .append("                 UCF_INSP_ORDERISII_VCH14, ")
		        .append("                 UCF_INSP_ORDERISII_VCH15, ")
		        .append("                 UCF_INSP_ORDERISII_NUM1, ")
		        .append("                 UCF_INSP_ORDERISII_NUM2, ")
		        .append("                 UCF_INSP_ORDERISII_NUM3, ")
		        .append("                 UCF_INSP_ORDERISII_NUM4, ")
		        .append("                 UCF_INSP_ORDERISII_NUM5, ")
		        .append("                 UCF_INSP_ORDERISII_DATE1, ")
		        .append("                 UCF_INSP_ORDERISII_DATE2, ")
		        .append("                 UCF_INSP_ORDERISII_DATE3, ")
		        .append("                 UCF_INSP_ORDERISII_DATE4, ")
		        .append("                 UCF_INSP_ORDERISII_DATE5, ")
		        .append("                 UCF_INSP_ORDERISII_FLAG1, ")
		        .append("                 UCF_INSP_ORDERISII_FLAG2, ")
		        .append("                 UCF_INSP_ORDERISII_FLAG3, ")
		        .append("                 UCF_INSP_ORDERISII_FLAG4, ")
		        .append("                 UCF_INSP_ORDERISII_FLAG5, ")
		        .append("                 UCF_INSP_ORDERISII_VCH255_1, ")
		        .append("                 UCF_INSP_ORDERISII_VCH255_2, ")
		        .append("                 UCF_INSP_ORDERISII_VCH255_3, ")
		        .append("                 UCF_INSP_ORDERISII_VCH4000_1, ")
		        .append("                 UCF_INSP_ORDERISII_VCH4000_2, ").append("                 SLIDE_ID, ")
		        .append("                 SLIDE_EMBEDDED_REF_ID, ").append("                 RESULT_ID, ")
		        .append("                 REJECT_VALUE, ").append("                 COMP_ITEM_ID, ")
		        .append("                 TEMPLATE_FILE_ID, ").append("                 (SELECT MAX(INSP_ITEM_COUNT) ")
		        .append("                    FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS AA  ")
		        .append("                   WHERE A.INSP_ORDER_ID = AA.INSP_ORDER_ID ")
		        .append("                     AND A.INSP_STEP_ID = AA.INSP_STEP_ID ")
		        .append("                     AND A.ITEM_ID = AA.ITEM_ID ")
		        .append("                     AND A.INSP_ITEM_ID = AA.INSP_ITEM_ID) AS NEW_INSP_ITEM_COUNT, ")
		        .append("                 (CASE WHEN FORMAT = 'File' THEN 1 ").append(" \t\t\t\t\t  ELSE FREQUENCY ")
		        .append("                    END) AS NEW_FREQUENCY, ")
		        .append("                 (CASE WHEN ((A.COMP_ITEM_ID IS NOT NULL) AND /*INCLUDE_COMP_INSP_FLAG*/ ? = 'Y') THEN BOM_COMP.QTY ")
		        .append(" \t\t\t\t\t  ELSE 1 ").append("                   END) AS COMP_QTY ")
		        .append("            FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
		        .append("            LEFT OUTER JOIN SFPL_MFG_BOM_COMP BOM_COMP ")
		        .append("              ON BOM_ID IN ( SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE BOM_NO = ? AND MFG_BOM_CHG = ?) ")
		        .append("             AND BOM_COMP.ITEM_ID = A.COMP_ITEM_ID, ")
		        .append("           SFSQA_SAMPLING_RULE_DESC B, SFFND_UOM_DEF U, INSP_ITEM_LIST I ")
		        .append("           WHERE A.SAMPLE_RULE_ID = B.SAMPLE_RULE_ID ")
		        .append("             AND U.UOM = A.UOM ").append("             AND A.INSP_ORDER_ID = ? ")
		        .append("             AND A.INSP_STEP_ID = ?  ").append("             AND A.ITEM_ID = ? ")
		        .append("             AND INSP_ITEM_ID = I.COLUMN_VALUE ")
		        .append("             AND A.INSP_ITEM_COUNT = ? ").append("         ) X  ")
		        .append("   CROSS APPLY SFSQA_GET_SAMPLE_DETAIL_VALUS(X.SAMPLE_PLAN_ID, ")
		        .append(" \t\t\t\t\t\t\t\t\t\t\t  X.IC_FLAG, ").append(" \t\t\t\t\t\t\t\t\t\t\t  ?, ")
		        .append(" \t\t\t\t\t\t\t\t\t\t\t  X.NEW_FREQUENCY, ").append(" \t\t\t\t\t\t\t\t\t\t\t  X.AQL, ")
		        .append(" \t\t\t\t\t\t\t\t\t\t\t  X.COMP_QTY) ");

		// Bound in the order the markers appear: the ID list and its ',' separator, the include
		// flag inside the COMP_QTY CASE, the BOM number and change for the left join, the four key
		// filters, and last the new order quantity passed to the sample-detail function.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionItemIdList);
		parameters.addParameter(",");
		parameters.addParameter(includeCompInspFlag);
		parameters.addParameter(bomNo);
		parameters.addParameter(mfgBomChange);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemCount);
		// Handed to SFSQA_GET_SAMPLE_DETAIL_VALUS alongside each item's plan, IC flag, frequency,
		// AQL and component quantity, so the sampling values are computed for this quantity.
		parameters.addParameter(newInspectionOrderQuantity);
		return queryForList(select.toString(), parameters);
	}

	/**
	 * Inserts one hold row into SFSQA_INSP_ORDER_HOLDS for every order whose RESP_LOCATION_ID
	 * equals supplierId, whose type is not 'TEST' and belongs to category 'INSPECTION ORDER',
	 * whose STATUS is not 'CLOSE' and whose INSPECTION_TYPE is not 'MANUFACTURING'. Orders in the
	 * INSP_EXCLUDE CTE, those already holding an OPEN 'Supplier Hold', are skipped whatever
	 * holdType is passed. So after a call that inserted 'Supplier Hold' with status 'OPEN', a
	 * second such call adds nothing for the same orders. Each row takes INSP_ORDER_ID and ITEM_ID
	 * from the order and a new SFMFG.SFDB_GUID() as HOLD_ID. No last activity stamp is written
	 * here.
	 */
	@Override
	public void insertInspectionOrderHold(String inspectionStepId, String inspectionItemId, String holdType, String holdStatus, String stopType, Date scheduledEndDate, String notes, String discrepancyId, Number discrepancyLineNumber, String relatedInspectionOrderId, String supplierId, String userName, String supplierHoldId)
	{
		StringBuffer insertSql = new StringBuffer();
		// DATE_CREATED and TIME_STAMP are filled by the database expression from
		// getTimestampFunction(), which is concatenated into the text rather than bound. The
		// WITH(FORCESEEK) hints make SQL Server use index seeks on the order and order-type
		// tables. The EXISTS subqueries select a bound 'X' only to have a select list; only
		// whether a row exists matters.
		insertSql.append(" WITH INSP_EXCLUDE AS ").append(" \t  (SELECT X.INSP_ORDER_ID, ")
		        .append("            X.HOLD_ID, ").append("            X.HOLD_STATUS, ")
		        .append("            HOLD_TYPE ").append("      FROM ")
		        .append("            SFSQA_INSP_ORDER_HOLDS X,  ").append("            SFSQA_INSP_ORDER_DESC Y ")
		        .append("     WHERE ").append("            X.INSP_ORDER_ID = Y.INSP_ORDER_ID ")
		        .append("       AND X.HOLD_TYPE = ? ").append("       AND X.HOLD_STATUS = ? )  ")
		        .append("INSERT INTO SFSQA_INSP_ORDER_HOLDS( ").append("    HOLD_ID, ").append("    INSP_ORDER_ID, ")
		        .append("    INSP_STEP_ID, ").append("    INSP_ITEM_ID, ").append("    ITEM_ID, ")
		        .append("    HOLD_TYPE, ").append("    HOLD_STATUS, ").append("    STOP_TYPE, ")
		        .append("    SCHED_END_DATE, ").append("    DATE_CREATED, ").append("    NOTES, ")
		        .append("    DISC_ID, ").append("    DISC_LINE_NO, ").append("    RELATED_INSP_ORDER_ID, ")
		        .append("    SUPPLIER_CODE, ").append("    HOLD_REF1, ").append("    UPDT_USERID, ")
		        .append("    TIME_STAMP, ").append("    LAST_ACTION ) ").append(" SELECT ")
		        .append("\t   SFMFG.SFDB_GUID(), ").append("     INSP_ORDER_ID, ").append("\t   ?, ").append("\t   ?, ")
		        .append("     ITEM_ID, ").append("     ?, ").append("     ?, ").append("     ?, ").append("     ?, ")
		        .append("     " + getTimestampFunction() + ", ").append("     ?, ").append("     ?, ")
		        .append("     ?, ").append("     ?, ").append("     ?, ").append("     ?, ").append("     ?, ")
		        .append("     " + getTimestampFunction() + ", ").append("     ?  ").append(" FROM ")
		        .append("     SFSQA_INSP_ORDER_DESC A WITH(FORCESEEK) ").append(" WHERE ")
		        .append("     A.RESP_LOCATION_ID = ? AND ").append("     EXISTS (SELECT ")
		        .append("             \t     ? ").append("         \t    FROM ")
		        .append("             \t     SFSQA_INSP_ORDER_TYPE_DEF WITH(FORCESEEK) ").append("         \t   WHERE ")
		        .append("             \t     INSP_ORDER_TYPE = A.INSP_ORDER_TYPE AND ")
		        .append("     \t\t\t  \t INSP_ORDER_TYPE NOT IN (?) AND ")
		        .append("            \t  \t INSP_ORDER_CATEGORY = ?) AND ").append("     NOT EXISTS (SELECT ")
		        .append("     \t\t\t \t\t ? ").append(" \t\t\t  \t    FROM ").append(" \t\t\t\t  \t\tINSP_EXCLUDE E ")
		        .append("             \t   WHERE ").append("     \t\t\t  \t\tINSP_ORDER_ID = A.INSP_ORDER_ID ) ")
		        .append("     AND STATUS != ? ").append("     AND INSPECTION_TYPE != ? ");

		// parameter holder to have the where caluse parameters
		ParameterHolder parameters = new ParameterHolder();
		// The first two values pin the CTE to 'Supplier Hold' holds with status 'OPEN'. The rest
		// follow the column list, with supplierId bound twice: once as SUPPLIER_CODE and once as
		// the RESP_LOCATION_ID filter.
		parameters.addParameter("Supplier Hold");
		parameters.addParameter("OPEN");
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(holdType);
		parameters.addParameter(holdStatus);
		parameters.addParameter(stopType);
		parameters.addParameter(scheduledEndDate);
		parameters.addParameter(notes);
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		parameters.addParameter(relatedInspectionOrderId);
		parameters.addParameter(supplierId);
		// supplierHoldId goes into HOLD_REF1, the column after SUPPLIER_CODE, so it must be bound
		// before userName.
		parameters.addParameter(supplierHoldId);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(supplierId);
		// Filter values from here on: the 'X' for the EXISTS select list, the excluded order type,
		// the required category, the 'X' for the NOT EXISTS select list, the excluded order status
		// and the excluded inspection type.
		parameters.addParameter("X");
		parameters.addParameter("TEST");
		parameters.addParameter(StringUtils.upperCase("Inspection Order"));
		parameters.addParameter("X");
		parameters.addParameter("CLOSE");
		parameters.addParameter(StringUtils.upperCase("Manufacturing"));

		insert(insertSql.toString(), parameters);
	}



	/**
	 * Returns a single row whose INSP_ORDER_IDS column lists, as one string, the other orders for
	 * the same supplier location and item that can take a containment hold. An order qualifies
	 * when it has category 'INSPECTION ORDER', a type other than 'TEST', no ORDER_HOLD_STATUS, and
	 * an authorization step in status 'IN QUEUE' or 'PENDING'.
	 */
	@Override
	public List selectInspectionOrderListForDefectContainmentHold(String supplierId, String itemId, String exludeInspectionOrderId, String holdStatus, String userName)
	{
		StringBuffer selectSql = new StringBuffer();
		// Each qualifying order contributes ", 'ID'" through FOR XML PATH(''), and
		// STUFF(...,1,1,'') removes only the leading comma, so orders A1 and B2 produce " 'A1',
		// 'B2'" with a leading space. When no order qualifies, the concatenation is NULL and the
		// row still comes back, holding NULL. The step tested is AUTHORIZATION_TO_SHIP when the
		// order has that step, and AUTHORIZATION_TO_STOCK otherwise.
		selectSql.append(" SELECT STUFF((SELECT ', ' + '''' + I.INSP_ORDER_ID + '''' ")
		        .append("               FROM SFSQA_INSP_ORDER_TYPE_DEF B WITH (FORCESEEK), ")
		        .append("                    SFSQA_INSP_ORDER_INSP_STEPS C WITH (FORCESEEK), ")
		        .append("                    SFSQA_INSP_ORDER_DESC I WITH (FORCESEEK) ").append("              WHERE ")
		        .append("                    I.RESP_LOCATION_ID = ? AND ")
		        .append("                    I.ITEM_ID = ? AND ")
		        .append("                    I.INSP_ORDER_TYPE != ? AND ")
		        .append("                    I.INSP_ORDER_ID != ? AND ")
		        .append("                    I.ORDER_HOLD_STATUS  IS NULL AND ")
		        .append("                    I.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE AND ")
		        .append("                    I.INSP_ORDER_ID = C.INSP_ORDER_ID AND ")
		        .append("                    B.INSP_ORDER_CATEGORY = ? AND ")
		        .append("                    C.INSP_STEP_ID = CASE (SELECT COUNT(1) CNT ")
		        .append("                                             FROM SFSQA_INSP_ORDER_INSP_STEPS WITH (FORCESEEK) ")
		        .append("                                            WHERE INSP_ORDER_ID = I.INSP_ORDER_ID AND ")
		        .append("                                                  INSP_STEP_ID = ? ")
		        .append("                                           ) WHEN 1 THEN 'AUTHORIZATION_TO_SHIP' ")
		        .append("                                     ELSE 'AUTHORIZATION_TO_STOCK' END AND ")
		        .append("                    C.STATUS IN (?, ?) ")
		        .append("             FOR XML PATH('')) ,1,1,'') AS INSP_ORDER_IDS ").append(" FROM DUAL ");
		// Bound in marker order: supplier location, item, excluded order type 'TEST', the order to
		// leave out, the category, the step name counted inside the CASE, then the two accepted
		// step statuses.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(supplierId);
		parameters.addParameter(itemId);
		parameters.addParameter("TEST");
		parameters.addParameter(exludeInspectionOrderId);
		parameters.addParameter("Inspection Order".toUpperCase());
		parameters.addParameter("AUTHORIZATION_TO_SHIP");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("PENDING");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Recomputes ORDER_HOLD_STATUS and sets LAST_ACTION, UPDT_USERID, TIME_STAMP and
	 * LAST_ACTIVITY_TIME_STAMP for orders at supplier location supplierId. Only orders that are
	 * not 'TEST', are in category 'INSPECTION ORDER', are not 'CLOSE' or 'MANUFACTURING', and have
	 * no OPEN 'Supplier Hold' are touched. Returns the number of orders updated. The last activity
	 * time is set inside the statement, so lastActivityTimeStampDao is not called.
	 */
	public int updateOrderHoldsStatus(String holdStatus, String userName, String supplierId)
	{
		// An order's hold level is the highest rank among its holds whose HOLD_STATUS equals
		// holdStatus: 'STEP STOP' ranks 1, 'ORDER STOP' 2, 'ORDER COMPLETION' 3, and any other
		// stop type 0. Ranks 1, 2 and 3 map back to 'STEP STOP', 'ORDER STOP' and 'HOLD', so an
		// order with STEP STOP and ORDER STOP holds gets 'ORDER STOP'. With no such holds, or only
		// NULL stop types, MAX is NULL, the level is 0 and the ELSE branch applies. The aggregate
		// has no GROUP BY and always returns one row, so TOP 1 never trims anything.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    AA ").append("SET ")
		        .append("    ORDER_HOLD_STATUS = ( ")
		        .append("\t\t\t\t\t\t SELECT (CASE MAX_HOLD_LEVEL WHEN 1 THEN 'STEP STOP'")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 2 THEN 'ORDER STOP' ")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 3 THEN 'HOLD' ")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t ELSE '' END) ").append("\t\t\t\t\t\t FROM ")
		        .append("\t\t\t\t\t\t \t(SELECT TOP 1 ").append("   \t\t\t\t\t  \t\t\t( CASE ")
		        .append("       \t\t\t\t\t\t\t\tWHEN ")
		        .append("           \t\t\t\t\t\t\t\tMAX ( A.STOP_TYPE ) IS NULL THEN 0 ")
		        .append("       \t\t\t\t\t\t\t\tELSE  ").append("           \t\t\t\t\t\t\t\tMAX ( ( CASE A.STOP_TYPE ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 1 ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 2 ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 3 ")
		        .append("                   \t\t\t\t\t \t\t\tELSE 0 ").append("                   \t\t\t\t\t\t\t\tEND ")
		        .append("                  \t\t\t\t\t  \t\t  ) ").append("               \t\t\t\t\t \t\t\t) ")
		        .append("     \t\t\t\t\t   \t\t   END ").append("  \t\t\t\t\t      \t\t) MAX_HOLD_LEVEL ")
		        .append("\t\t\t\t\t\t\tFROM ").append("   \t\t\t\t\t\t\t\tSFSQA_INSP_ORDER_HOLDS A ")
		        .append("\t\t\t\t\t\t\tWHERE ").append("   \t\t\t\t\t\t\t\tA.INSP_ORDER_ID = AA.INSP_ORDER_ID AND ")
		        .append("   \t\t\t\t\t\t\t\tA.HOLD_STATUS = ?) B ), ").append("    LAST_ACTION = ?, ")
		        .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = ").append(getTimestampFunction() + " , ")
		        .append("    LAST_ACTIVITY_TIME_STAMP = ").append(getTimestampFunction() + " ")
		        .append(" FROM SFSQA_INSP_ORDER_DESC AA ").append(" WHERE ").append("    AA.INSP_ORDER_ID IN ( ")
		        .append("\t\t\t\t\t\tSELECT ").append("    \t\t\t\t\t\tINSP_ORDER_ID ").append("\t\t\t\t\t\tFROM ")
		        .append("    \t\t\t\t\t\tSFSQA_INSP_ORDER_DESC A ").append("\t\t\t\t\t\tWHERE ")
		        .append("    \t\t\t\t\t\tA.RESP_LOCATION_ID = ? AND ").append("    \t\t\t\t\tEXISTS (SELECT ")
		        .append("            \t  \t\t\t\t\t? ").append("        \t  \t\t\t\t\tFROM ")
		        .append("            \t  \t\t\t\t\tSFSQA_INSP_ORDER_TYPE_DEF ").append("        \t  \t\t\t\t\tWHERE ")
		        .append("            \t  \t\t\t\t\tINSP_ORDER_TYPE = A.INSP_ORDER_TYPE AND ")
		        .append("    \t\t\t  \t\t\t\t\tINSP_ORDER_TYPE NOT IN (?) AND ")
		        .append("           \t  \t\t\t\t\tINSP_ORDER_CATEGORY = ?) AND ")
		        .append("    \t\t\t\tNOT EXISTS (SELECT ").append("    \t\t\t  \t\t\t\t\t? ")
		        .append("\t\t\t  \t\t\t\t\tFROM ").append("\t\t\t\t  \t\t\t\t\tSFSQA_INSP_ORDER_HOLDS ")
		        .append("            \t\t\t\t\tWHERE ")
		        .append("    \t\t\t  \t\t\t\t\tINSP_ORDER_ID = A.INSP_ORDER_ID AND ")
		        .append("    \t\t\t  \t\t\t\t\tHOLD_TYPE = ? AND ").append("    \t\t\t  \t\t\t\t\tHOLD_STATUS = ? ) ")
		        .append("    AND STATUS != ?) ").append("    AND INSPECTION_TYPE != ? ");

		// The three stop-type values must stay in rank order, because their position decides the
		// level. 'STEP STOP' is assembled from upper-cased 'Step' and 'STOP'. After them come the
		// hold status compared in the subquery, the last action, the user, and the filters in the
		// order of the WHERE clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(StringUtils.upperCase("Step") + " " + "STOP");
		parameters.addParameter("ORDER STOP");
		parameters.addParameter("ORDER COMPLETION");
		parameters.addParameter(holdStatus);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(supplierId);
		parameters.addParameter("X");
		parameters.addParameter("TEST");
		parameters.addParameter(StringUtils.upperCase("Inspection Order"));
		parameters.addParameter("X");
		parameters.addParameter("Supplier Hold");
		parameters.addParameter("OPEN");
		parameters.addParameter("CLOSE");
		parameters.addParameter(StringUtils.upperCase("Manufacturing"));

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Applies the same hold-level recomputation as updateOrderHoldsStatus to an explicit set of
	 * orders. The WHERE text comes from SoluminaUtils.dynamicInWhereClause over
	 * inspectionOrderIds, for column INSP_ORDER_ID of alias AA, and is appended as literal SQL.
	 * The holder carries only the six values for the markers before it. Returns the number of
	 * orders updated, and the statement sets LAST_ACTIVITY_TIME_STAMP itself.
	 */
	@Override
	public int updateInspectionOrderHoldStatus(String holdStatus, String userName, String inspectionOrderIds)
	{
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    AA ").append("SET ")
		        .append("    ORDER_HOLD_STATUS = ( ")
		        .append("\t\t\t\t\t\t SELECT (CASE MAX_HOLD_LEVEL WHEN 1 THEN 'STEP STOP'")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 2 THEN 'ORDER STOP' ")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 3 THEN 'HOLD' ")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t ELSE '' END) ").append("\t\t\t\t\t\t FROM ")
		        .append("\t\t\t\t\t\t \t(SELECT TOP (1) ").append("   \t\t\t\t\t  \t\t\t( CASE ")
		        .append("       \t\t\t\t\t\t\t\tWHEN ")
		        .append("           \t\t\t\t\t\t\t\tMAX ( A.STOP_TYPE ) IS NULL THEN 0 ")
		        .append("       \t\t\t\t\t\t\t\tELSE  ").append("           \t\t\t\t\t\t\t\tMAX ( ( CASE A.STOP_TYPE ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 1 ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 2 ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 3 ")
		        .append("                   \t\t\t\t\t \t\t\tELSE 0 ").append("                   \t\t\t\t\t\t\t\tEND ")
		        .append("                  \t\t\t\t\t  \t\t  ) ").append("               \t\t\t\t\t \t\t\t) ")
		        .append("     \t\t\t\t\t   \t\t   END ").append("  \t\t\t\t\t      \t\t) MAX_HOLD_LEVEL ")
		        .append("\t\t\t\t\t\t\tFROM ").append("   \t\t\t\t\t\t\t\tSFSQA_INSP_ORDER_HOLDS A WITH(FORCESEEK) ")
		        .append("\t\t\t\t\t\t\tWHERE ").append("   \t\t\t\t\t\t\t\tA.INSP_ORDER_ID = AA.INSP_ORDER_ID AND ")
		        .append("   \t\t\t\t\t\t\t\tA.HOLD_STATUS = ? ) X ),  ").append("    LAST_ACTION = ?, ")
		        .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = ").append(getTimestampFunction() + " , ")
		        .append("    LAST_ACTIVITY_TIME_STAMP = ").append(getTimestampFunction() + " ")
		        .append(" FROM SFSQA_INSP_ORDER_DESC AA WITH(FORCESEEK) ").append(" WHERE ")
		        .append(SoluminaUtils.dynamicInWhereClause(inspectionOrderIds, "INSP_ORDER_ID", "AA"));

		// Same stop-type ranking values as the other recomputations; nothing is bound for the
		// appended IN clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(StringUtils.upperCase("Step") + " " + "STOP");
		parameters.addParameter("ORDER STOP");
		parameters.addParameter("ORDER COMPLETION");
		parameters.addParameter(holdStatus);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);

		return update(updateSql.toString(), parameters);
	}



	/**
	 * Updates every hold with SUPPLIER_CODE supplierId, HOLD_TYPE holdType and HOLD_STATUS 'OPEN',
	 * setting the new status, user, timestamp, last action 'UPDATED' and ACTUAL_END_DATE. The
	 * EXISTS joins SFSQA_INSP_ORDER_HOLDS to itself on the same HOLD_ID and INSP_ORDER_ID, so it
	 * acts as a filter on the row being updated. NOTES keeps its stored value when notes is null
	 * and is replaced otherwise. ACTUAL_END_DATE is always overwritten, with NULL if actualEndDate
	 * is null. The orders' ORDER_HOLD_STATUS is not recomputed here. Returns the number of holds
	 * updated.
	 */
	@Override
	public int updateInspectionOrderHold(String holdStatus, String userName, String notes, Date actualEndDate, String supplierId, String holdType)
	{
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    A ").append("SET  ")
		        .append("    HOLD_STATUS = ?, ").append("    UPDT_USERID = ?, ")
		        .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ?, ")
		        .append("    NOTES = CASE WHEN ? IS NULL THEN NOTES ELSE ? END, ").append("    ACTUAL_END_DATE = ?  ")
		        .append("FROM SFSQA_INSP_ORDER_HOLDS A WITH(FORCESEEK) ").append("WHERE ").append("    EXISTS (SELECT ")
		        .append("    \t\t\tHOLD_ID, ").append("    \t\t\tINSP_ORDER_ID ").append("    \t\tFROM ")
		        .append("    \t\t\tSFSQA_INSP_ORDER_HOLDS B WITH(FORCESEEK) ").append("    \t\tWHERE ")
		        .append("    \t\t\tSUPPLIER_CODE = ? AND ").append("    \t\t\tHOLD_TYPE = ? AND  ")
		        .append("    \t\t\tHOLD_STATUS IN (?) AND  ").append("    \t\t\tB.HOLD_ID = A.HOLD_ID AND ")
		        .append("    \t\t\tB.INSP_ORDER_ID = A.INSP_ORDER_ID) ");

		// notes is bound twice: once for the IS NULL test and once as the replacement value.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdStatus);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(notes);
		parameters.addParameter(notes);
		parameters.addParameter(actualEndDate);
		parameters.addParameter(supplierId);
		parameters.addParameter(holdType);
		// Only holds still 'OPEN' are touched, so once a hold has been moved to another status, a
		// repeat call with the same supplier and type leaves it alone.
		parameters.addParameter("OPEN");

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Recomputes the hold level, exactly as the three-argument overload does, for orders that own
	 * at least one hold with SUPPLIER_CODE supplierId, HOLD_TYPE holdType and HOLD_STATUS 'OPEN'.
	 * An order is therefore reached only while such a hold is still OPEN. After
	 * updateInspectionOrderHold has moved those holds to another status, this statement finds
	 * nothing for them. Returns the number of orders updated.
	 */
	public int updateOrderHoldsStatus(String holdStatus, String userName, String holdType, String supplierId)
	{
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    AA ").append("SET ")
		        .append("    ORDER_HOLD_STATUS = ( ")
		        .append("\t\t\t\t\t\t SELECT (CASE MAX_HOLD_LEVEL WHEN 1 THEN 'STEP STOP'  ")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 2 THEN 'ORDER STOP' ")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 3 THEN 'HOLD' ")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t ELSE '' END) ").append("\t\t\t\t\t\t FROM ")
		        .append("\t\t\t\t\t\t \t(SELECT TOP 1 ").append("   \t\t\t\t\t  \t\t\t( CASE ")
		        .append("       \t\t\t\t\t\t\t\tWHEN ")
		        .append("           \t\t\t\t\t\t\t\tMAX ( A.STOP_TYPE ) IS NULL THEN 0 ")
		        .append("       \t\t\t\t\t\t\t\tELSE  ").append("           \t\t\t\t\t\t\t\tMAX ( ( CASE A.STOP_TYPE ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 1 ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 2 ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 3 ")
		        .append("                   \t\t\t\t\t \t\t\tELSE 0 ").append("                   \t\t\t\t\t\t\t\tEND ")
		        .append("                  \t\t\t\t\t  \t\t  ) ").append("               \t\t\t\t\t \t\t\t) ")
		        .append("     \t\t\t\t\t   \t\t   END ").append("  \t\t\t\t\t      \t\t) MAX_HOLD_LEVEL ")
		        .append("\t\t\t\t\t\t\tFROM ").append("   \t\t\t\t\t\t\t\tSFSQA_INSP_ORDER_HOLDS A ")
		        .append("\t\t\t\t\t\t\tWHERE ").append("   \t\t\t\t\t\t\t\tA.INSP_ORDER_ID = AA.INSP_ORDER_ID AND ")
		        .append("   \t\t\t\t\t\t\t\tA.HOLD_STATUS = ? )B ), ").append("    LAST_ACTION = ?, ")
		        .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = ").append(getTimestampFunction() + " , ")
		        .append("    LAST_ACTIVITY_TIME_STAMP = ").append(getTimestampFunction() + " ")
		        .append(" FROM SFSQA_INSP_ORDER_DESC AA ").append(" WHERE ").append("    AA.INSP_ORDER_ID IN ( ")
		        .append("\t\t\t\t\t\tSELECT ").append("    \t\t\t\t\t\tINSP_ORDER_ID ").append("\t\t\t\t\t\tFROM ")
		        .append("    \t\t\t\t\t\tSFSQA_INSP_ORDER_HOLDS ").append("\t\t\t\t\t\tWHERE ")
		        .append("    \t\t\t\t\t\tSUPPLIER_CODE = ? AND ").append("    \t\t\t\t\t\tHOLD_TYPE = ? AND ")
		        .append("    \t\t\t\t\t\tHOLD_STATUS IN (?)) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(StringUtils.upperCase("Step") + " " + "STOP");
		parameters.addParameter("ORDER STOP");
		parameters.addParameter("ORDER COMPLETION");
		parameters.addParameter(holdStatus);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		// supplierId is bound before holdType because SUPPLIER_CODE precedes HOLD_TYPE in the
		// WHERE text, the reverse of the method's parameter list.
		parameters.addParameter(supplierId);
		parameters.addParameter(holdType);
		parameters.addParameter("OPEN");

		return update(updateSql.toString(), parameters);
	}


	/**
	 * Recomputes the hold level, as updateInspectionOrderHoldStatus does, for the orders named in
	 * inspectionOrderIds through the IN clause built by SoluminaUtils.dynamicInWhereClause. Only
	 * the six values for the markers before that clause are bound. Returns the number of orders
	 * updated.
	 */
	@Override
	public int updateInspectionOrderHoldsStatus(String holdStatus, String userName, String holdType, String inspectionOrderIds)
	{
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    AA ").append("SET ")
		        .append("    ORDER_HOLD_STATUS = ( ")
		        .append("\t\t\t\t\t\t SELECT (CASE MAX_HOLD_LEVEL WHEN 1 THEN 'STEP STOP'  ")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 2 THEN 'ORDER STOP' ")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t WHEN 3 THEN 'HOLD' ")
		        .append("\t\t\t\t\t\t \t\t\t\t\t\t\t ELSE '' END) ").append("\t\t\t\t\t\t FROM ")
		        .append("\t\t\t\t\t\t \t(SELECT TOP(1)  ").append("   \t\t\t\t\t  \t\t\t( CASE ")
		        .append("       \t\t\t\t\t\t\t\tWHEN ")
		        .append("           \t\t\t\t\t\t\t\tMAX ( A.STOP_TYPE ) IS NULL THEN 0 ")
		        .append("       \t\t\t\t\t\t\t\tELSE  ").append("           \t\t\t\t\t\t\t\tMAX ( ( CASE A.STOP_TYPE ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 1 ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 2 ")
		        .append("                   \t\t\t\t\t \t\t\tWHEN ? THEN 3 ")
		        .append("                   \t\t\t\t\t \t\t\tELSE 0 ").append("                   \t\t\t\t\t\t\t\tEND ")
		        .append("                  \t\t\t\t\t  \t\t  ) ").append("               \t\t\t\t\t \t\t\t) ")
		        .append("     \t\t\t\t\t   \t\t   END ").append("  \t\t\t\t\t      \t\t) MAX_HOLD_LEVEL ")
		        .append("\t\t\t\t\t\t\tFROM ").append("   \t\t\t\t\t\t\t\tSFSQA_INSP_ORDER_HOLDS A WITH(FORCESEEK) ")
		        .append("\t\t\t\t\t\t\tWHERE ").append("   \t\t\t\t\t\t\t\tA.INSP_ORDER_ID = AA.INSP_ORDER_ID AND ")
		        .append("   \t\t\t\t\t\t\t\tA.HOLD_STATUS = ? ) X ), ").append("    LAST_ACTION = ?, ")
		        .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = ").append(getTimestampFunction() + " , ")
		        .append("    LAST_ACTIVITY_TIME_STAMP = ").append(getTimestampFunction() + " ")
		        .append(" FROM SFSQA_INSP_ORDER_DESC AA WITH(FORCESEEK) ").append(" WHERE ")
		        .append(SoluminaUtils.dynamicInWhereClause(inspectionOrderIds, "INSP_ORDER_ID", "AA"));

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(StringUtils.upperCase("Step") + " " + "STOP");
		parameters.addParameter("ORDER STOP");
		parameters.addParameter("ORDER COMPLETION");
		parameters.addParameter(holdStatus);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Creates tool data-collection rows for one inspection item. Every tool row recorded for the
	 * item in SFSQA_INSP_ORDER_ISII_TOOLS is crossed with SFSQA_SLOT_GENERATOR(TOOL_QTY), and each
	 * generated COLUMN_VALUE becomes a TOOL_COUNT, so a tool with TOOL_QTY 3 yields three rows.
	 * The column is aliased SLOT_NO in the SELECT, but INSERT ... SELECT maps columns by position,
	 * so it lands in TOOL_COUNT. The order's last activity time is stamped afterwards.
	 */
	@Override
	public void insertInspectionOrderInspectionItemToolDC(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String userName)
	{
		// statement defining
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFSQA_INSP_ORDER_ISII_TOOL_DCS( ")
		        .append("    INSP_ORDER_ID, ").append("    INSP_STEP_ID, ").append("    ITEM_ID, ")
		        .append("    INSP_ITEM_ID, ").append("    INSP_ITEM_COUNT, ").append("    TOOL_NO, ")
		        .append("    TOOL_CHG, ").append("    TOOL_COUNT, ").append("    UPDT_USERID, ")
		        .append("    TIME_STAMP, ").append("    LAST_ACTION ) ").append("SELECT ").append("    ?, ")
		        .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    A.TOOL_NO, ")
		        .append("    A.TOOL_CHG, ").append("    B.COLUMN_VALUE AS SLOT_NO, ").append("    ?, ")
		        .append("    " + getTimestampFunction() + ", ").append("    ? ").append("FROM ")
		        .append("    SFSQA_INSP_ORDER_ISII_TOOLS A CROSS APPLY ")
		        .append("    SFSQA_SLOT_GENERATOR(A.TOOL_QTY) AS B  ").append("WHERE ")
		        .append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ").append("    ITEM_ID = ? AND ")
		        .append("    INSP_ITEM_ID = ? AND ").append("    INSP_ITEM_COUNT = ? ");
		// parameter holder to have the where caluse parameters
		ParameterHolder parameters = new ParameterHolder();
		// The five key values are bound twice: first as constants in the SELECT list, then, after
		// the user and 'INSERTED', as the WHERE filters on the tool table.
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		// execute the sql

		insert(insertSql.toString(), parameters);
		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
	}

	/**
	 * Copies a sample number from SFSQA_INSP_ORDER_ISII_DC_DATA onto each unit of the order that
	 * has none, taking it from any data-collection row with the same order and unit. TOP(1)
	 * without ORDER BY picks an unspecified row when several exist. A unit with no such row, or
	 * only rows with NULL SAMPLE_NO, still counts as updated while its SAMPLE_NO stays NULL. The
	 * returned count is therefore the number of unnumbered units, not the number of units that
	 * received a number.
	 */
	@Override
	public int updateInspectionOrderUnitsForSampleNo(String inspectionOrderId)
	{
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_UNITS ")
		        .append("SET ").append("    SAMPLE_NO = ( SELECT TOP (?) SAMPLE_NO ")
		        .append("    \t\t\t\tFROM SFSQA_INSP_ORDER_ISII_DC_DATA ")
		        .append("    \t\t\t   WHERE INSP_ORDER_ID = SFSQA_INSP_ORDER_UNITS.INSP_ORDER_ID ")
		        .append("    \t\t\t     AND UNIT_ID = SFSQA_INSP_ORDER_UNITS.UNIT_ID ) ").append("WHERE ")
		        .append("    INSP_ORDER_ID = ? AND ").append("    SAMPLE_NO IS NULL ");
		// parameter holder to have the where caluse parameters
		ParameterHolder parameters = new ParameterHolder();
		// Binds the TOP row limit of 1 first, then the order ID for the outer WHERE.
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(inspectionOrderId);
		// execute the sql
		int i = update(updateSql.toString(), parameters);

		// The last activity time is stamped only when at least one unit row was touched.
		if (i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Fills COMP_UNIT_ID on data-collection rows of one order, step and item for a given sample,
	 * unit and component sample number. Only rows whose inspection item has COMP_ITEM_ID equal to
	 * componentItemId, under any inspection item count, are changed. Because of the COMP_UNIT_ID
	 * IS NULL condition, a row already linked to a component unit is never overwritten, so
	 * repeated calls keep the first assignment. Returns the number of rows changed and stamps last
	 * activity only when that number is positive.
	 */
	@Override
	public int updateInspectionItemDatColCompUnits(String componentUnitId, String userName, String inspectionOrderId, String inspectionStepId, String itemId, Number sampleNo, String unitId, Number componentSampleNo, String componentItemId)
	{
		// statement defining
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    A ").append("SET  ")
		        .append("    COMP_UNIT_ID = ?, ").append("    UPDT_USERID = ?, ")
		        .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
		        .append("FROM ").append("\tSFSQA_INSP_ORDER_ISII_DC_DATA A ").append("WHERE ")
		        .append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ").append("    ITEM_ID = ? AND ")
		        .append("    SAMPLE_NO = ? AND ").append("    UNIT_ID = ? AND ").append("    COMP_SAMPLE_NO = ? AND ")
		        .append("    COMP_UNIT_ID IS NULL AND ").append("    EXISTS ( ").append("     \t\t SELECT ")
		        .append("     \t\t\t'X' ").append("     \t\t FROM ")
		        .append("    \t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS B WITH(FORCESEEK) ").append("     \t\t WHERE ")
		        .append("     \t\t\tB.INSP_ORDER_ID = ? AND").append("     \t\t\tB.INSP_STEP_ID = ? AND ")
		        .append("     \t\t\tB.ITEM_ID = ? AND ").append("     \t\t\tB.INSP_ITEM_ID = A.INSP_ITEM_ID AND ")
		        .append("     \t\t\tB.COMP_ITEM_ID = ? ) ");
		// parameter holder to have the where caluse parameters
		ParameterHolder parameters = new ParameterHolder();
		// Bound in marker order: the new values, the six filters on the data rows, then the order,
		// step, item and component item for the EXISTS check on SFSQA_INSP_ORDER_IS_INSP_ITEMS.
		parameters.addParameter(componentUnitId);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(sampleNo);
		parameters.addParameter(unitId);
		parameters.addParameter(componentSampleNo);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(componentItemId);
		// execute the sql

		int i = update(updateSql.toString(), parameters);
		if (i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Creates data-collection slots for an inspection item that inspects a component, giving each
	 * slot both a unit and a component sample. In derived table A, AA numbers sampleSize slots by
	 * NTILE(numberOfUnits) group S and by position S1. BB splits frequency*componentQuantity slots
	 * into frequency occurrences and numbers each as COMP_SAMPLE_NO, and AA.S1 = BB.COLUMN_VALUE
	 * links the two. B picks and numbers units as insertInspectionOrderInspectionItemDataColSlots
	 * does. The outer left join to SFSQA_INSP_ORDER_COMP_UNITS supplies COMP_UNIT_ID, or NULL when
	 * no component unit exists yet.
	 */
	@Override
	public void insertInspectionOrderCompInspItemDataColSlots(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String serialFlag
	        , String status, String userName, Number numberOfUnits, Number sampleSize, Number inspectionOrderQuantity, Number frequency, String componentItemId, Number componentQuantity, String templateFileId,
	        Number maxSampleNo, Number identifiedSampleSize)
	{
		// Order quantity plus one; with maxSampleNo it forms the COALESCE sort key that places
		// unnumbered units after numbered ones.
		int inspOrderQty = inspectionOrderQuantity.intValue() + NumberUtils.INTEGER_ONE.intValue();
		// statement defining
		StringBuffer insertSql = new StringBuffer();
		// Worked case, taking the generator's COLUMN_VALUE as 1..n. sampleSize 4 and numberOfUnits
		// 2 give S groups {1,2} and {3,4}, each with S1 values 1 and 2. frequency 2 and
		// componentQuantity 3 give six values, split into occurrence 1 (values 1-3) and occurrence
		// 2 (values 4-6), with COMP_SAMPLE_NO 1-3 in each. S1 = 1 then matches value 1 (occurrence
		// 1, component sample 1) and S1 = 2 matches value 2 (occurrence 1, component sample 2),
		// for both units. OCCURANCE_NO is written as the constant 1.
		insertSql.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ").append("    INSP_ORDER_ID, ")
		        .append("    INSP_STEP_ID, ").append("    ITEM_ID, ").append("    INSP_ITEM_ID, ")
		        .append("    INSP_ITEM_COUNT, ").append("    SLOT_ID, ").append("    STATUS, ")
		        .append("    UPDT_USERID, ").append("    LAST_ACTION, ").append("    SAMPLE_NO, ")
		        .append("    OCCURANCE_NO, ").append("    UNIT_ID, ").append("    COMP_OCCURANCE_NO, ")
		        .append("    COMP_SAMPLE_NO, ").append("    COMP_UNIT_ID,  ").append("    TEMPLATE_FILE_ID ) ")
		        .append("SELECT ").append("    X.INSP_ORDER_ID, ").append("    INSP_STEP_ID, ")
		        .append("    X.ITEM_ID, ").append("    INSP_ITEM_ID, ").append("    INSP_ITEM_COUNT, ")
		        .append(getSchemaPrefix() + "SFDB_GUID(), ").append("    STATUS, ").append("    ?, ").append("    ?, ")
		        .append("    NEW_SAMPLE_NO, ").append("    1 AS OCCURANCE_NO, ").append("    X.UNIT_ID, ")
		        .append("    COMP_OCCURANCE_NO, ").append("    X.COMP_SAMPLE_NO, ").append("    COMP_UNIT_ID, ")
		        .append("    ? ").append("FROM ( ").append("    SELECT ").append("        ? AS INSP_ORDER_ID, ")
		        .append("        ? AS INSP_STEP_ID, ").append("    \t  ? AS ITEM_ID, ")
		        .append("        ? AS INSP_ITEM_ID, ").append("        ? AS INSP_ITEM_COUNT, ")
		        .append("        ? AS STATUS, ").append("        NEW_SAMPLE_NO, ")
		        .append("        CASE WHEN ? = ? AND SAMPLE_NO IS NULL THEN NULL ELSE UNIT_ID END UNIT_ID, ")
		        .append("        COMP_OCCURANCE_NO, ").append("        COMP_SAMPLE_NO ").append("    FROM  ")
		        .append("    (SELECT S,COMP_OCCURANCE_NO,COMP_SAMPLE_NO  ").append("       FROM ")
		        .append("           (SELECT COLUMN_VALUE,S,ROW_NUMBER() OVER (PARTITION BY S ORDER BY COLUMN_VALUE) AS S1 ")
		        .append("             FROM ( SELECT COLUMN_VALUE, ")
		        .append("\t\t\t                 NTILE(?) OVER ( ORDER BY COLUMN_VALUE ) AS S ")
		        .append("                      FROM SFSQA_SLOT_GENERATOR(?)) T1 ").append("           )AA, ")
		        .append("           (SELECT COLUMN_VALUE,COMP_OCCURANCE_NO,ROW_NUMBER() OVER (PARTITION BY COMP_OCCURANCE_NO ORDER BY COLUMN_VALUE) AS COMP_SAMPLE_NO ")
		        .append("             FROM ( SELECT COLUMN_VALUE, ")
		        .append("\t\t\t   \t             NTILE(?) OVER ( ORDER BY COLUMN_VALUE ) AS COMP_OCCURANCE_NO ")
		        .append("                      FROM SFSQA_SLOT_GENERATOR(?*?)) T2 ").append("           )BB ")
		        .append("     WHERE AA.S1 = BB.COLUMN_VALUE)A, ")
		        .append("     ( SELECT TOP (?) CASE WHEN SAMPLE_NO IS NULL THEN (? + NEW_SAMPLE_NO - ?) ELSE SAMPLE_NO END AS NEW_SAMPLE_NO, UNIT_ID, SERIAL_NO, SAMPLE_NO, ROW_NUMBER() OVER (ORDER BY NEW_SAMPLE_NO) AS RN  ")
		        .append("       FROM ( SELECT UNIT_ID, SERIAL_NO, SAMPLE_NO, STATUS, ROW_NUMBER() OVER (ORDER BY COALESCE( SAMPLE_NO, ? + ?), NEWID()) AS NEW_SAMPLE_NO ")
		        .append("                     FROM SFSQA_INSP_ORDER_UNITS U ")
		        .append("                     WHERE INSP_ORDER_ID = ?  ")
		        .append("                     AND ITEM_ID = ?  ").append("                     AND UNIT_ID != ?  ")
		        .append("                     AND NOT EXISTS ( SELECT ?  ")
		        .append("                                      FROM SFSQA_INSP_ORDER_UNITS  ")
		        .append("                                      WHERE INSP_ORDER_ID = U.INSP_ORDER_ID  ")
		        .append("                                      AND ITEM_ID = U.ITEM_ID  ")
		        .append("                                      AND UNIT_ID = U.UNIT_ID  ")
		        .append("                                      AND SAMPLE_NO IS NULL  ")
		        .append("                    \t\t\t\t    AND STATUS IN (?, ?, ?, ?, ?, ?) ) ")
		        .append("            ) T2             ").append("      WHERE STATUS NOT IN (?, ?, ?, ?, ?, ?) ")
		        .append("     ) B ")
		        .append("    WHERE A.S = B.RN  )X LEFT OUTER JOIN SFSQA_INSP_ORDER_COMP_UNITS Y ON ")
		        .append("      X.INSP_ORDER_ID = Y.INSP_ORDER_ID AND ").append("      X.ITEM_ID = Y.ITEM_ID AND ")
		        .append("      X.UNIT_ID = Y.UNIT_ID AND ").append("      X.COMP_SAMPLE_NO = Y.COMP_SAMPLE_NO AND ")
		        .append("      Y.COMP_ITEM_ID = ? ");
		// parameter holder to have the where caluse parameters
		ParameterHolder parameters = new ParameterHolder();
		// The first three values fill the outer SELECT: user, 'INSERTED' and the template file.
		// The next six are the constants of the inner X projection. They are followed by
		// serialFlag, compared with 'Y' in the UNIT_ID CASE.
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(templateFileId);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter(status);
		parameters.addParameter(serialFlag);
		parameters.addParameter("Y");
		// Layout values: NTILE groups and slot count for AA, then NTILE occurrences and the
		// frequency × componentQuantity factors for BB. A slot position S1 larger than that
		// product finds no component value and yields no row.
		parameters.addParameter(numberOfUnits.intValue());
		parameters.addParameter(sampleSize);
		parameters.addParameter(frequency);
		parameters.addParameter(frequency);
		parameters.addParameter(componentQuantity);
		// From here the bindings repeat those of B in the non-component method: the unit limit,
		// the renumbering pair, the sort key pair, the order and item filters, and the 'N/A' unit
		// exclusion.
		parameters.addParameter(numberOfUnits.intValue());
		parameters.addParameter(maxSampleNo);
		parameters.addParameter(identifiedSampleSize);
		parameters.addParameter(inspOrderQty);
		parameters.addParameter(maxSampleNo);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter("N/A");
		// 'X' only fills the select list of the NOT EXISTS subquery. That subquery excludes a unit
		// when a row with its order, item and unit has no SAMPLE_NO and one of the six statuses
		// that follow.
		parameters.addParameter("X");
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter(StringUtils.upperCase("Split"));
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter(StringUtils.upperCase("Split"));
		// Component item for the left join to SFSQA_INSP_ORDER_COMP_UNITS; it is bound last
		// because that join closes the statement.
		parameters.addParameter(componentItemId);
		// execute the sql

		insert(insertSql.toString(), parameters);
		// Stamps last activity after the insert, whatever the inserted row count.
		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
	}

	/**
	 * Creates component data-collection slots in a single statement for every pending or queued
	 * component inspection item of one order, step and item. K lists those items joined to the
	 * components of the order's BOM revision whose parent is the order item and to item program
	 * details at location and program 'ANY', with NUMBER_UNITS capped at inspOrderQty. For each K
	 * row, CROSS APPLY builds the slot-to-component layout and unit pick of
	 * insertInspectionOrderCompInspItemDataColSlots, using that row's NUMBER_UNITS, SAMPLE_SIZE,
	 * FREQUENCY and BOM QTY. Each slot keeps its item's TEMPLATE_FILE_ID, and the component unit
	 * comes from a left join on the row's own COMP_ITEM_ID.
	 */
	@Override
	public void insertInspectionOrderCompInspItemDataColSlotsForAllComponents(String inspectionOrderId, String inspectionStepId, String itemId, String serialFlag
	        , String status, String userName, Number inspectionOrderQuantity, Number maxSampleNo, Number identifiedSampleSize)
	{
		// Order quantity plus one. It both caps NUMBER_UNITS and forms the unnumbered-unit sort
		// key with maxSampleNo. With quantity 5 the cap is 6, so an item with NUMBER_UNITS 10 gets
		// at most 6 units.
		int inspOrderQty = inspectionOrderQuantity.intValue() + NumberUtils.INTEGER_ONE.intValue();

		// statement defining
		StringBuffer insertSql = new StringBuffer();
		// NUMBER_UNITS and FREQUENCY are CAST to INT where NTILE and TOP take integer counts.
		// BOM_ID is compared with = against a subquery, so that subquery must return at most one
		// BOM_ID for the order's BOM number and change. SQL Server raises an error when = meets a
		// multi-row subquery.
		insertSql.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ").append("    INSP_ORDER_ID, ")
		        .append("    INSP_STEP_ID, ").append("    ITEM_ID, ").append("    INSP_ITEM_ID, ")
		        .append("    INSP_ITEM_COUNT, ").append("    SLOT_ID, ").append("    STATUS, ")
		        .append("    UPDT_USERID, ").append("    LAST_ACTION, ").append("    SAMPLE_NO, ")
		        .append("    OCCURANCE_NO, ").append("    UNIT_ID, ").append("    COMP_OCCURANCE_NO, ")
		        .append("    COMP_SAMPLE_NO, ").append("    COMP_UNIT_ID,  ").append("    TEMPLATE_FILE_ID ) ")
		        .append(" SELECT X.INSP_ORDER_ID,    ").append("          X.INSP_STEP_ID,   ")
		        .append("          X.ITEM_ID,   ").append("          X.INSP_ITEM_ID,   ")
		        .append("          X.INSP_ITEM_COUNT,   ").append("          SFMFG.SFDB_GUID(),   ")
		        .append("          X.STATUS,   ").append("          ?,   ").append("          ?,   ")
		        .append("          NEW_SAMPLE_NO,   ").append("          1 AS OCCURANCE_NO,   ")
		        .append("          X.UNIT_ID,   ").append("          COMP_OCCURANCE_NO,   ")
		        .append("          X.COMP_SAMPLE_NO,   ").append("          COMP_UNIT_ID,   ")
		        .append("          TEMPLATE_FILE_ID   ").append("     FROM (   ")
		        .append("       SELECT ? AS INSP_ORDER_ID,   ").append("              ? AS INSP_STEP_ID,   ")
		        .append("              ? AS ITEM_ID,   ").append("                  INSP_ITEM_ID,   ")
		        .append("                  INSP_ITEM_COUNT,   ").append("                  ? AS STATUS,   ")
		        .append("                  NEW_SAMPLE_NO,   ").append("                  CASE   ")
		        .append("                    WHEN ? = ? AND SAMPLE_NO IS NULL THEN   ")
		        .append("                     NULL   ").append("                    ELSE   ")
		        .append("                     UNIT_ID   ").append("                  END UNIT_ID,   ")
		        .append("                  COMP_OCCURANCE_NO,   ").append("                  COMP_SAMPLE_NO,   ")
		        .append("                  TEMPLATE_FILE_ID   ").append("                  ,COMP_ITEM_ID   ")
		        .append("             FROM (   ").append("                SELECT *   ")
		        .append("                FROM  (   ")
		        .append("                       SELECT INSP_ITEM_ID,INSP_ITEM_COUNT,   ")
		        .append("                              CASE WHEN NUMBER_UNITS >  ? THEN ? ELSE NUMBER_UNITS END AS NUMBER_UNITS,   ")
		        .append("                              SAMPLE_SIZE,FREQUENCY,TEMPLATE_FILE_ID ,Z.COMP_ITEM_ID        ")
		        .append("                              ,A.QTY AS COMP_QTY         ")
		        .append("                       FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS Z   ")
		        .append("                            ,SFPL_MFG_BOM_COMP A   ")
		        .append("                            ,SFSQA_INSP_ORDER_DESC B   ")
		        .append("                            ,SFPL_ITEM_PROGRAM_DETAILS C   ")
		        .append("                       WHERE Z.INSP_ORDER_ID = ?  ")
		        .append("                       AND   Z.COMP_ITEM_ID IS NOT NULL    ")
		        .append("                       AND   Z.INSP_STEP_ID = ?   ")
		        .append("                       AND   Z.ITEM_ID = ?   ")
		        .append("                       AND   Z.STATUS IN ( ?, ? ) ")
		        .append("                       AND   B.INSP_ORDER_ID = ?  ")
		        .append("                       AND   A.BOM_ID = (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE BOM_NO = B.BOM_NO AND MFG_BOM_CHG = B.MFG_BOM_CHG) ")
		        .append("                       AND   A.PARENT_ITEM_ID = B.ITEM_ID ")
		        .append("                       AND   A.ITEM_ID =  C.ITEM_ID ")
		        .append("                       AND   C.LOCATION_ID = ? ")
		        .append("                       AND   C.PROGRAM = ? ")
		        .append("                       AND   Z.COMP_ITEM_ID = C.ITEM_ID ").append("                ) K    ")
		        .append("               CROSS APPLY (   ").append("               SELECT * FROM    ")
		        .append("               (   ")
		        .append("                   SELECT S, COMP_OCCURANCE_NO, COMP_SAMPLE_NO   ")
		        .append("                       FROM (SELECT COLUMN_VALUE,   ")
		        .append("                                    S,   ")
		        .append("                                    ROW_NUMBER() OVER(PARTITION BY S ORDER BY COLUMN_VALUE) AS S1   ")
		        .append("                               FROM (SELECT COLUMN_VALUE,   ")
		        .append("                                            NTILE(CAST (NUMBER_UNITS AS INT)) OVER(ORDER BY COLUMN_VALUE) AS S   ")
		        .append("                                       FROM SFSQA_SLOT_GENERATOR(SAMPLE_SIZE)) T1) AA,   ")
		        .append("                            (SELECT COLUMN_VALUE,   ")
		        .append("                                    COMP_OCCURANCE_NO,   ")
		        .append("                                    ROW_NUMBER() OVER(PARTITION BY COMP_OCCURANCE_NO ORDER BY COLUMN_VALUE) AS COMP_SAMPLE_NO   ")
		        .append("                               FROM (SELECT COLUMN_VALUE,   ")
		        .append("                                            NTILE(CAST (FREQUENCY AS INT)) OVER(ORDER BY COLUMN_VALUE) AS COMP_OCCURANCE_NO   ")
		        .append("                                       FROM SFSQA_SLOT_GENERATOR(FREQUENCY * COMP_QTY)) T2) BB   ")
		        .append("                      WHERE AA.S1 = BB.COLUMN_VALUE) A,   ")
		        .append("                    (SELECT TOP(CAST (NUMBER_UNITS AS INT) ) CASE   ")
		        .append("                              WHEN SAMPLE_NO IS NULL THEN   ")
		        .append("                               (? + NEW_SAMPLE_NO - ?)   ")
		        .append("                              ELSE   ").append("                               SAMPLE_NO   ")
		        .append("                            END AS NEW_SAMPLE_NO,   ")
		        .append("                            UNIT_ID,   ").append("                            SERIAL_NO,   ")
		        .append("                            SAMPLE_NO,   ")
		        .append("                            ROW_NUMBER() OVER(ORDER BY NEW_SAMPLE_NO) AS RN   ")
		        .append("                       FROM (SELECT UNIT_ID,   ")
		        .append("                                    SERIAL_NO,   ")
		        .append("                                    SAMPLE_NO,   ")
		        .append("                                    STATUS,   ")
		        .append("                                    ROW_NUMBER() OVER(ORDER BY COALESCE(SAMPLE_NO, ? + ?), NEWID()) AS NEW_SAMPLE_NO   ")
		        .append("                               FROM SFSQA_INSP_ORDER_UNITS U   ")
		        .append("                              WHERE INSP_ORDER_ID =  ? ")
		        .append("                                AND ITEM_ID =  ?  ")
		        .append("                                AND UNIT_ID != ?   ")
		        .append("                                AND NOT EXISTS   ")
		        .append("                              (SELECT ?   ")
		        .append("                                       FROM SFSQA_INSP_ORDER_UNITS   ")
		        .append("                                      WHERE INSP_ORDER_ID = U.INSP_ORDER_ID   ")
		        .append("                                        AND ITEM_ID = U.ITEM_ID   ")
		        .append("                                        AND UNIT_ID = U.UNIT_ID   ")
		        .append("                                        AND SAMPLE_NO IS NULL   ")
		        .append("                                        AND STATUS IN (?,?,?,?,?,? ))) T2  ")
		        .append("                      WHERE STATUS NOT IN (?,?,?,?,?,? ) ) B ")
		        .append("              WHERE A.S = B.RN   ").append("              ) L   ")
		        .append("            ) RESULT_K_L   ").append("   ) X   ")
		        .append("     LEFT OUTER JOIN SFSQA_INSP_ORDER_COMP_UNITS Y   ")
		        .append("       ON X.INSP_ORDER_ID = Y.INSP_ORDER_ID   ").append("      AND X.ITEM_ID = Y.ITEM_ID   ")
		        .append("      AND X.UNIT_ID = Y.UNIT_ID   ").append("      AND X.COMP_SAMPLE_NO = Y.COMP_SAMPLE_NO   ")
		        .append("      AND Y.COMP_ITEM_ID = X.COMP_ITEM_ID ");
		// parameter holder to have the where caluse parameters
		ParameterHolder parameters = new ParameterHolder();
		// User and last action fill the outer SELECT. Then come the order, step and item
		// constants, the status, and serialFlag compared with 'Y' in the UNIT_ID CASE.
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(status);
		parameters.addParameter(serialFlag);
		parameters.addParameter("Y");
		// Bound twice for the CASE that caps NUMBER_UNITS: once as the limit compared against and
		// once as the replacement value.
		parameters.addParameter(inspOrderQty);
		parameters.addParameter(inspOrderQty);
		// Filters for K: order, step and item on the inspection items, the two accepted item
		// statuses, the order for SFSQA_INSP_ORDER_DESC, then location and program 'ANY' for the
		// program details.
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("ANY");
		parameters.addParameter("ANY");
		// Unit-pick values, with the same meaning as in the single-item methods. The slot layout
		// needs no bindings because it reads K's columns.
		parameters.addParameter(maxSampleNo);
		parameters.addParameter(identifiedSampleSize);
		parameters.addParameter(inspOrderQty);
		parameters.addParameter(maxSampleNo);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter("N/A");
		parameters.addParameter("X");
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter(StringUtils.upperCase("Split"));
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter(StringUtils.upperCase("Split"));

		insert(insertSql.toString(), parameters);
		// Stamps last activity once for the whole batch.
		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
	}

	/**
	 * Runs the same statement, with the same bindings, as
	 * insertInspectionOrderCompInspItemDataColSlots. calledFrom only governs the stamp after the
	 * insert: any value other than "N", null included, leads to the stamp being written.
	 */
	public void insertInspectionOrderCompInspItemDataColSlotsCompo(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String serialFlag,
			String status, String userName, Number numberOfUnits, Number sampleSize, Number inspectionOrderQuantity, Number frequency, String componentItemId, Number componentQuantity,
			String templateFileId, Number maxSampleNo, Number identifiedSampleSize, String calledFrom)
	{
		// Order quantity plus one, used with maxSampleNo as the sort key for unnumbered units, as
		// in the other component slot method.
		int inspOrderQty = inspectionOrderQuantity.intValue() + NumberUtils.INTEGER_ONE.intValue();

		// statement defining
		StringBuffer insertSql = new StringBuffer();
		insertSql.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ").append("    INSP_ORDER_ID, ")
		        .append("    INSP_STEP_ID, ").append("    ITEM_ID, ").append("    INSP_ITEM_ID, ")
		        .append("    INSP_ITEM_COUNT, ").append("    SLOT_ID, ").append("    STATUS, ")
		        .append("    UPDT_USERID, ").append("    LAST_ACTION, ").append("    SAMPLE_NO, ")
		        .append("    OCCURANCE_NO, ").append("    UNIT_ID, ").append("    COMP_OCCURANCE_NO, ")
		        .append("    COMP_SAMPLE_NO, ").append("    COMP_UNIT_ID,  ").append("    TEMPLATE_FILE_ID ) ")
		        .append("SELECT ").append("    X.INSP_ORDER_ID, ").append("    INSP_STEP_ID, ")
		        .append("    X.ITEM_ID, ").append("    INSP_ITEM_ID, ").append("    INSP_ITEM_COUNT, ")
		        .append(getSchemaPrefix() + "SFDB_GUID(), ").append("    STATUS, ").append("    ?, ").append("    ?, ")
		        .append("    NEW_SAMPLE_NO, ").append("    1 AS OCCURANCE_NO, ").append("    X.UNIT_ID, ")
		        .append("    COMP_OCCURANCE_NO, ").append("    X.COMP_SAMPLE_NO, ").append("    COMP_UNIT_ID, ")
		        .append("    ? ").append("FROM ( ").append("    SELECT ").append("        ? AS INSP_ORDER_ID, ")
		        .append("        ? AS INSP_STEP_ID, ").append("    \t  ? AS ITEM_ID, ")
		        .append("        ? AS INSP_ITEM_ID, ").append("        ? AS INSP_ITEM_COUNT, ")
		        .append("        ? AS STATUS, ").append("        NEW_SAMPLE_NO, ")
		        .append("        CASE WHEN ? = ? AND SAMPLE_NO IS NULL THEN NULL ELSE UNIT_ID END UNIT_ID, ")
		        .append("        COMP_OCCURANCE_NO, ").append("        COMP_SAMPLE_NO ").append("    FROM  ")
		        .append("    (SELECT S,COMP_OCCURANCE_NO,COMP_SAMPLE_NO  ").append("       FROM ")
		        .append("           (SELECT COLUMN_VALUE,S,ROW_NUMBER() OVER (PARTITION BY S ORDER BY COLUMN_VALUE) AS S1 ")
		        .append("             FROM ( SELECT COLUMN_VALUE, ")
		        .append("\t\t\t                 NTILE(?) OVER ( ORDER BY COLUMN_VALUE ) AS S ")
		        .append("                      FROM SFSQA_SLOT_GENERATOR(?)) T1 ").append("           )AA, ")
		        .append("           (SELECT COLUMN_VALUE,COMP_OCCURANCE_NO,ROW_NUMBER() OVER (PARTITION BY COMP_OCCURANCE_NO ORDER BY COLUMN_VALUE) AS COMP_SAMPLE_NO ")
		        .append("             FROM ( SELECT COLUMN_VALUE, ")
		        .append("\t\t\t   \t             NTILE(?) OVER ( ORDER BY COLUMN_VALUE ) AS COMP_OCCURANCE_NO ")
		        .append("                      FROM SFSQA_SLOT_GENERATOR(?*?)) T2 ").append("           )BB ")
		        .append("     WHERE AA.S1 = BB.COLUMN_VALUE)A, ")
		        .append("     ( SELECT TOP (?) CASE WHEN SAMPLE_NO IS NULL THEN (? + NEW_SAMPLE_NO - ?) ELSE SAMPLE_NO END AS NEW_SAMPLE_NO, UNIT_ID, SERIAL_NO, SAMPLE_NO, ROW_NUMBER() OVER (ORDER BY NEW_SAMPLE_NO) AS RN  ")
		        .append("       FROM ( SELECT UNIT_ID, SERIAL_NO, SAMPLE_NO, STATUS, ROW_NUMBER() OVER (ORDER BY COALESCE( SAMPLE_NO, ? + ?), NEWID()) AS NEW_SAMPLE_NO ")
		        .append("                     FROM SFSQA_INSP_ORDER_UNITS U ")
		        .append("                     WHERE INSP_ORDER_ID = ?  ")
		        .append("                     AND ITEM_ID = ?  ").append("                     AND UNIT_ID != ?  ")
		        .append("                     AND NOT EXISTS ( SELECT ?  ")
		        .append("                                      FROM SFSQA_INSP_ORDER_UNITS  ")
		        .append("                                      WHERE INSP_ORDER_ID = U.INSP_ORDER_ID  ")
		        .append("                                      AND ITEM_ID = U.ITEM_ID  ")
		        .append("                                      AND UNIT_ID = U.UNIT_ID  ")
		        .append("                                      AND SAMPLE_NO IS NULL  ")
		        .append("                    \t\t\t\t    AND STATUS IN (?, ?, ?, ?, ?, ?) ) ")
		        .append("            ) T2             ").append("      WHERE STATUS NOT IN (?, ?, ?, ?, ?, ?) ")
		        .append("     ) B ")
		        .append("    WHERE A.S = B.RN  )X LEFT OUTER JOIN SFSQA_INSP_ORDER_COMP_UNITS Y ON ")
		        .append("      X.INSP_ORDER_ID = Y.INSP_ORDER_ID AND ").append("      X.ITEM_ID = Y.ITEM_ID AND ")
		        .append("      X.UNIT_ID = Y.UNIT_ID AND ").append("      X.COMP_SAMPLE_NO = Y.COMP_SAMPLE_NO AND ")
		        .append("      Y.COMP_ITEM_ID = ? ");
		// parameter holder to have the where caluse parameters
		ParameterHolder parameters = new ParameterHolder();
		// Bindings match those of insertInspectionOrderCompInspItemDataColSlots one for one, so a
		// change to either statement's markers has to be mirrored in both binding lists.
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(templateFileId);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter(status);
		parameters.addParameter(serialFlag);
		parameters.addParameter("Y");
		parameters.addParameter(numberOfUnits.intValue());
		parameters.addParameter(sampleSize);
		parameters.addParameter(frequency);
		parameters.addParameter(frequency);
		parameters.addParameter(componentQuantity);
		parameters.addParameter(numberOfUnits.intValue());
		parameters.addParameter(maxSampleNo);
		parameters.addParameter(identifiedSampleSize);
		parameters.addParameter(inspOrderQty);
		parameters.addParameter(maxSampleNo);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter("N/A");
		parameters.addParameter("X");
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter(StringUtils.upperCase("Split"));
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter(StringUtils.upperCase("Split"));
		parameters.addParameter(componentItemId);
		// execute the sql

		insert(insertSql.toString(), parameters);
		// callers passing "N" update the last activity time themselves
		if(!StringUtils.equals(calledFrom, "N"))
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
	}

	/**
	 * Creates component unit rows under one order unit for each BOM component named in
	 * inClauseComponentItemId. Components come from the order's BOM revision with the order item
	 * as parent, and must have item program details for program and location 'ANY' and a row in
	 * SFPL_ITEM_DESC_MASTER_ALL. Each is crossed with SFSQA_SLOT_GENERATOR(QTY), so a component
	 * with QTY 2 yields two rows. Every row gets its own SFMFG.SFDB_GUID() as COMP_UNIT_ID and the
	 * generator value as COMP_SAMPLE_NO. The user comes from ContextUtil.getUsername(), and no
	 * last activity stamp is written.
	 */
	@Override
	public void insertInspectionOrderComponentUnitsList(String inspectionOrderId, String itemId, String unitId, String inClauseComponentItemId)
	{
		// statement defining
		StringBuffer insertSql = new StringBuffer();
		// COMP_SERIAL_NO and COMP_LOT_NO both receive COMP_FLAG. It is the third bound literal of
		// its CASE when the component's SERIAL_FLAG and LOT_FLAG both equal 'N', and NULL
		// otherwise. The IN clause text is appended literally and adds no bound values.
		insertSql.append("INSERT INTO SFSQA_INSP_ORDER_COMP_UNITS ( ").append("    INSP_ORDER_ID, ")
		        .append("    ITEM_ID, ").append("    UNIT_ID, ").append("    COMP_ITEM_ID, ")
		        .append("    COMP_UNIT_ID, ").append("    COMP_SAMPLE_NO, ").append("    COMP_SERIAL_NO, ")
		        .append("    COMP_LOT_NO, ").append("    UPDT_USERID, ").append("    LAST_ACTION ) ")
		        .append(" SELECT   ").append(" INSP_ORDER_ID,  ").append(" ITEM_ID,  ").append(" UNIT_ID,  ")
		        .append(" COMP_ITEM_ID,  ").append(" COMP_UNIT_ID,  ").append(" COMP_SAMPLE_NO,  ")
		        .append(" COMP_SERIAL_FLAG,  ").append(" COMP_LOT_FLAG,  ").append(" UPDT_USER,  ")
		        .append(" LAST_ACTION  ").append(" FROM (  ").append(" SELECT   ").append(" ? AS INSP_ORDER_ID,  ")
		        .append(" ? AS ITEM_ID,  ").append(" ? AS UNIT_ID,  ").append(" COMP_ITEM_ID,  ")
		        .append(" SFMFG.SFDB_GUID() AS COMP_UNIT_ID,  ").append(" COLUMN_VALUE AS COMP_SAMPLE_NO,   ")
		        .append(" COMP_FLAG AS COMP_SERIAL_FLAG,  ").append(" COMP_FLAG AS COMP_LOT_FLAG,  ")
		        .append(" ? AS UPDT_USER,  ").append(" ? AS LAST_ACTION  ").append(" FROM   ").append(" (  ")
		        .append(" SELECT   ").append("     A.ITEM_ID AS  COMP_ITEM_ID,  ").append("     A.QTY  AS COMP_QTY,  ")
		        .append("     CASE WHEN A.SERIAL_FLAG = ? AND A.LOT_FLAG = ? THEN ? ELSE NULL END AS COMP_FLAG  ")
		        .append(" FROM   ").append("     SFPL_MFG_BOM_COMP A,   ").append("     SFSQA_INSP_ORDER_DESC B,   ")
		        .append("     SFPL_ITEM_PROGRAM_DETAILS C,    ").append("     SFPL_ITEM_DESC_MASTER_ALL D    ")
		        .append(" WHERE B.INSP_ORDER_ID = ?   ")
		        .append("   AND A.BOM_ID = (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE BOM_NO = B.BOM_NO AND MFG_BOM_CHG = B.MFG_BOM_CHG)   ")
		        .append("   AND PARENT_ITEM_ID = B.ITEM_ID   ").append("   AND A.ITEM_ID =  C.ITEM_ID   ")
		        .append("   AND A.ITEM_ID =  D.ITEM_ID   ").append("   AND C.PROGRAM = ?   ")
		        .append("   AND C.LOCATION_ID= ?  ")
		        .append("   AND   " + SoluminaUtils.dynamicInWhereClause(inClauseComponentItemId, "ITEM_ID", "A"))
		        .append("   ) X  CROSS APPLY (   ")
		        .append("       (SELECT COLUMN_VALUE FROM SFSQA_SLOT_GENERATOR(X.COMP_QTY)) ) Y  ").append("   ) Z ");
		// parameter holder to have the where caluse parameters
		ParameterHolder parameters = new ParameterHolder();
		// Bound in marker order: the three parent keys, user and last action, the two flag tests
		// with their result, the order for the BOM lookup, then program and location.
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(unitId);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("INSERTED");
		parameters.addParameter("N");
		parameters.addParameter("N");
		parameters.addParameter("Na");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("ANY");
		parameters.addParameter("ANY");
		// execute the sql
		insert(insertSql.toString(), parameters);
	}

	/**
	 * Links the data-collection rows of one order, step, item, sample and unit to component units
	 * in one MERGE. The source X pairs each such row that has no COMP_UNIT_ID with the inspection
	 * item of the same count whose COMP_ITEM_ID is in inClauseComponentItemId. It also pairs the
	 * row with the SFSQA_INSP_ORDER_COMP_UNITS entry of unitId for that component and the row's
	 * COMP_SAMPLE_NO. Matched targets get that COMP_UNIT_ID, 'UPDATED' and a new timestamp.
	 * Nothing is inserted, and no last activity stamp is written. Returns the count reported by
	 * update.
	 */
	@Override
	public int updateInspectionItemDatColCompUnitsBatchUpdate(String userName, String inspectionOrderId, String inspectionStepId, String itemId, Number sampleNo, String unitId, String inClauseComponentItemId)
	{
		// statement defining
		StringBuffer updateSql = new StringBuffer();
		// The target is matched on the full key, including SLOT_ID. If SFSQA_INSP_ORDER_COMP_UNITS
		// holds two rows for the same unit, component and sample number, one target row matches
		// twice and SQL Server rejects the MERGE. The closing semicolon is there because SQL
		// Server requires a MERGE statement to end with one.
		updateSql.append(" MERGE INTO SFSQA_INSP_ORDER_ISII_DC_DATA  DC    ").
		append(" USING   ").append(" (   ").
		append(" SELECT A.INSP_ORDER_ID, A.INSP_STEP_ID, A.ITEM_ID, A.INSP_ITEM_ID, A.INSP_ITEM_COUNT, A.SLOT_ID, C.COMP_UNIT_ID AS COMPO_UNIT_ID   ").
		append(" FROM   SFSQA_INSP_ORDER_ISII_DC_DATA A,    ").
		append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS B,   ").
		append("        SFSQA_INSP_ORDER_COMP_UNITS C   ").
		append(" WHERE  A.INSP_ORDER_ID = ?   ").
		append(" AND    A.INSP_STEP_ID = ?   ").
		append(" AND    A.ITEM_ID = ?   ").
		append(" AND    A.SAMPLE_NO = ?    ").
		append(" AND    A.UNIT_ID = ?   ").
		append(" AND    A.COMP_UNIT_ID IS NULL    ").
		append(" AND    B.INSP_ORDER_ID = ?   ").
		append(" AND    B.INSP_STEP_ID = ?   ").
		append(" AND    B.ITEM_ID = ?   ").
		append(" AND    B.INSP_ITEM_ID = A.INSP_ITEM_ID    ").
		append(" AND    B.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT    ")
		.append("   AND   " + SoluminaUtils.dynamicInWhereClause(inClauseComponentItemId, "COMP_ITEM_ID", "B"))
		.append(" AND    C.INSP_ORDER_ID = B.INSP_ORDER_ID    ").
		append(" AND    C.ITEM_ID = B.ITEM_ID    ").
		append(" AND    C.UNIT_ID = ?    ").
		append(" AND    C.COMP_ITEM_ID = B.COMP_ITEM_ID    ").
		append(" AND    C.COMP_SAMPLE_NO = A.COMP_SAMPLE_NO    ").
		append(" ) X   ").
		append(" ON      (DC.INSP_ORDER_ID = X.INSP_ORDER_ID"
				+ " AND DC.INSP_STEP_ID = X.INSP_STEP_ID"
				+ " AND DC.ITEM_ID = X.ITEM_ID"
				+ " AND DC.INSP_ITEM_ID = X.INSP_ITEM_ID"
				+ " AND DC.INSP_ITEM_COUNT =X.INSP_ITEM_COUNT"
				+ " AND DC.SLOT_ID = X.SLOT_ID)   ").append(" WHEN MATCHED THEN   ").append(" UPDATE   ")
		.append(" SET     DC.COMP_UNIT_ID = X.COMPO_UNIT_ID   ")
		.append(" , DC.LAST_ACTION = ?  ").append("  , DC.TIME_STAMP =  " + getTimestampFunction() + ";");

		// parameter holder to have the where clause parameters
		ParameterHolder parameters = new ParameterHolder();
		// Bound in marker order: five filters on the data rows, the order, step and item for the
		// inspection items, the unit for the component units, then the last action. The component
		// IN clause in between is literal text.
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(sampleNo);
		parameters.addParameter(unitId);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(unitId);
		parameters.addParameter("UPDATED");
		// execute the sql

		int i = update(updateSql.toString(), parameters);
		return i;
	}

	/**
	 * Creates componentQuantity component unit rows for one order unit and component item.
	 * SFSQA_SLOT_GENERATOR(componentQuantity) supplies one row per COMP_SAMPLE_NO, and each row
	 * gets a new schema-prefixed SFDB_GUID() as COMP_UNIT_ID plus the given serial and lot
	 * numbers. The generator argument is the last marker, so componentQuantity is bound last. The
	 * user comes from ContextUtil.getUsername(), and no last activity stamp is written.
	 */
	@Override
	public void insertInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String unitId, String componentItemId, Number componentQuantity, String componentSerialNo, String componentLotNo)
	{
		// statement defining
		StringBuffer insertSql = new StringBuffer();
		insertSql.append("INSERT INTO SFSQA_INSP_ORDER_COMP_UNITS ( ")
		.append("    INSP_ORDER_ID, ").append("    ITEM_ID, ").append("    UNIT_ID, ")
		.append("    COMP_ITEM_ID, ").append("    COMP_UNIT_ID, ").append("    COMP_SAMPLE_NO, ")
		.append("    COMP_SERIAL_NO, ").append("    COMP_LOT_NO, ").append("    UPDT_USERID, ")
		.append("    LAST_ACTION ) ").append("SELECT ").append("    ?, ").append("    ?, ").append("    ?, ")
		.append("    ?, ").append(getSchemaPrefix()).append("SFDB_GUID(), ")
		.append("    COLUMN_VALUE AS COMP_SAMPLE_NO, ").append("    ?, ").append("    ?, ").append("    ?, ")
		.append("    ? ").append("FROM  ").append("    (SELECT COLUMN_VALUE FROM SFSQA_SLOT_GENERATOR(?)) A ");
		// parameter holder to have the where caluse parameters
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(unitId);
		parameters.addParameter(componentItemId);
		parameters.addParameter(componentSerialNo);
		parameters.addParameter(componentLotNo);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("INSERTED");
		parameters.addParameter(componentQuantity);
		// execute the sql
		insert(insertSql.toString(), parameters);
	}
}
