/*
 * Builds and runs one query that compares the summed component quantities of a source BOM with
 * those of each BOM in a caller-supplied list, returning one row per part and BOM pairing.
 * Component rows on each side are grouped by item and BOM and summed, then joined with a full
 * outer join on item alone, so parts found on only one side still appear; each row takes its part
 * data from the item master through whichever item id is present. The outer select adds
 * client-formatted quantities, a status text, an icon name and link expressions for the BOM
 * numbers and the delta. An optional filter is appended last, and four bind values follow the
 * placeholder order.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Overrides the parent's component-wise compare; message, getConcatenationOperator and
 * queryForList come from the parent DAO.
 */
public class OracleBomToBomCompareDaoImpl extends BomToBomCompareDaoImpl {

    @Override
    public List<Map<String, Object>> compareBomComponentWise(String sourceBomId, String userId, String bomIdsForQuery, String filterExpression) {

        // Each localized status text is fetched by message id and has its single quotes doubled
        // because it is pasted into the SQL as a quoted literal; a text such as Part's becomes
        // Part''s, so the literal is not cut short.
        String noneInTarget = StringUtils.replace(message.buildMessage("", "MFI_C0221ABECB304945A05CC45B7ED63001"), "'", "''");
        String noneInOriginBom = StringUtils.replace(message.buildMessage("", "MFI_2AFB0A57F88D4C66BCCA225CAE861748"), "'", "''");
        String sameQtyInTargetBom = StringUtils.replace(message.buildMessage("", "MFI_A2D2674451FB42AF9FF61D9A0EFC92D3"), "'", "''");
        String diffQtyInTargetBom = StringUtils.replace(message.buildMessage("", "MFI_91EB5D6807CA48879D0022E249EEF08D"), "'", "''");

        // A display column is an empty string when its BOM number is null, and DELTA_DISP falls
        // back to the plain delta text unless both BOM ids exist, because its link carries both.
        // STATUS and ICON test the target quantity first, so an item summing to 0 on both sides
        // counts as missing from the target. Worked cases for target against source: 3 against
        // absent gives PLUS_MARK and delta 3; absent against 2 gives MINUS_MARK and delta -2; 4
        // against 4 gives CHECK_MARK and delta 0; 5 against 2 gives PENCIL_MARK and delta 3.
        String sql = new StringBuilder().append(" SELECT").append(" PART_NO,")
                .append("    PART_CHG,")
                .append("    TARGET_BOM_NO,")
                .append("    TARGET_BOM_ID,")
                .append("   CASE WHEN TARGET_BOM_NO IS NULL")
                .append("     THEN ''")
                .append("  ELSE")
                .append("   ( SFMFG.SFFND_EVENT.UDV_LINK('MFI_779CC652D27F4B0E82EAE21C54BC100C','Insert',COALESCE(TARGET_BOM_NO,' '),'HYPERTEXT','','BLUE',")
                .append(" 'BOM_ID='")
                .append(this.getConcatenationOperator()).append("TARGET_BOM_ID").append(this.getConcatenationOperator())
                .append("',REF1='").append(this.getConcatenationOperator()).append("TARGET_BOM_ID").append(this.getConcatenationOperator())
                .append("',DOC_TYPE='").append(this.getConcatenationOperator()).append("TARGET_BOM_TYPE").append(this.getConcatenationOperator())
                .append("'").append("TAB")
                .append(",REF2=,REF3=,REF4=') ) ")
                .append(" END ")
                .append(" AS TARGET_BOM_NO_DISP, ")
                .append("       TARGET_BOM_TYPE, ")
                .append("       TARGET_QTY,  ")
                .append("       SOURCE_BOM_NO, ")
                .append("       SOURCE_BOM_ID, ")
                .append("  CASE WHEN SOURCE_BOM_NO IS NULL")
                .append("     THEN '' ")
                .append(" ELSE  ")
                .append(" ( SFMFG.SFFND_EVENT.UDV_LINK('MFI_779CC652D27F4B0E82EAE21C54BC100C','Insert',COALESCE(SOURCE_BOM_NO,' '),'HYPERTEXT','','BLUE', ")
                .append("'BOM_ID='").append(this.getConcatenationOperator()).append("SOURCE_BOM_ID").append(this.getConcatenationOperator())
                .append("',REF1='").append(this.getConcatenationOperator()).append("SOURCE_BOM_ID").append(this.getConcatenationOperator())
                .append("',DOC_TYPE='").append(this.getConcatenationOperator()).append("SOURCE_BOM_TYPE").append(this.getConcatenationOperator()).append("'")
                .append("TAB")
                .append(",REF2=,REF3=,REF4=') ) ")
                .append(" END ")
                .append(" AS SOURCE_BOM_NO_DISP, ")
                .append("       SOURCE_BOM_TYPE, ")
                .append("       SOURCE_QTY, ")
                .append("       DELTA, ")
                .append("  CASE WHEN SOURCE_BOM_NO IS NULL OR TARGET_BOM_NO IS NULL ")
                .append("     THEN CAST (DELTA AS VARCHAR(50) ) ")
                .append(" ELSE  ")
                .append("  ( SFMFG.SFFND_EVENT.UDV_LINK('MFI_5032FC7B5A40471AAF3718A2CE4414D5','Insert',COALESCE(DELTA,'0'),'HYPERTEXT','','BLUE', ")
                .append("'SOURCE_BOM_ID='").append(this.getConcatenationOperator()).append("SOURCE_BOM_ID").append(this.getConcatenationOperator())
                .append("',TARGET_BOM_ID='").append(this.getConcatenationOperator()).append("TARGET_BOM_ID").append(this.getConcatenationOperator())
                .append("',ITEM_ID='").append(this.getConcatenationOperator()).append("ITEM_ID").append("  ) ) ")
                .append(" END ")
                .append(" AS DELTA_DISP, ")
                .append("       STATUS, ")
                .append("       ICON, ")
                .append("       SECURITY_GROUP")
                .append("  FROM ")
                .append(" (SELECT P.PART_NO, ")
                .append("       P.PART_CHG, ")
                .append("       P.ITEM_ID, ")
                .append("       TARGET_BOM_NO, ")
                .append("       TARGET_BOM_ID, ")
                .append("       TARGET_BOM_TYPE, ")
                .append("       SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT( TARGET_QTY , 'Numeric' , ?) AS TARGET_QTY,  ")
                .append("       SOURCE_BOM_NO, ")
                .append("       SOURCE_BOM_ID, ")
                .append("       SOURCE_BOM_TYPE, ")
                .append("       SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT( SOURCE_QTY , 'Numeric' , ?) AS SOURCE_QTY, ")
                .append("       SFMFG.SFFND_FORMAT_VALUE_TO_CLIENT( DELTA , 'Numeric' , ?) AS DELTA, ")
                .append("       STATUS, ")
                .append("       ICON, ")
                .append("       P.SECURITY_GROUP")
                .append("  FROM SFPL_ITEM_DESC_MASTER_ALL P, ")
                .append("       (SELECT TARGET.ITEM_ID AS TARGET_ITEM_ID, ")
                .append("               SOURCE.ITEM_ID AS SOURCE_ITEM_ID, ")
                .append("               TARGET.BOM_NO AS TARGET_BOM_NO, ")
                .append("               TARGET.BOM_ID AS TARGET_BOM_ID, ")
                .append("               TARGET.BOM_TYPE AS TARGET_BOM_TYPE, ")
                .append("               COALESCE(TARGET.QTY, 0) AS TARGET_QTY, ")
                .append("               SOURCE.BOM_NO AS SOURCE_BOM_NO, ")
                .append("               SOURCE.BOM_ID AS SOURCE_BOM_ID, ")
                .append("               SOURCE.BOM_TYPE AS SOURCE_BOM_TYPE, ")
                .append("               COALESCE(SOURCE.QTY, 0) AS SOURCE_QTY, ")
                .append("               COALESCE(COALESCE(TARGET.QTY, 0) - COALESCE(SOURCE.QTY, 0), 0) AS DELTA, ")
                .append("               CASE ")
                .append("                 WHEN COALESCE(TARGET.QTY, 0) = 0 THEN ")
                .append("                  '").append(noneInTarget).append("' ")
                .append("                 WHEN COALESCE(SOURCE.QTY, 0) = 0 THEN ")
                .append("                  '").append(noneInOriginBom).append("' ")
                .append("                 WHEN (COALESCE(TARGET.QTY, 0) = COALESCE(SOURCE.QTY, 0)) THEN   ")
                .append("                  '").append(sameQtyInTargetBom).append("' ")
                .append("                 ELSE ")
                .append("                  '").append(diffQtyInTargetBom).append("' ")
                .append("               END AS STATUS, ")
                .append("               CASE ")
                .append("                 WHEN COALESCE(TARGET.QTY, 0) = 0 THEN ")
                .append("                   'MINUS_MARK' ")
                .append("                 WHEN COALESCE(SOURCE.QTY, 0) = 0 THEN ")
                .append("                   'PLUS_MARK' ")
                .append("                 WHEN (COALESCE(TARGET.QTY, 0) = COALESCE(SOURCE.QTY, 0)) THEN ")
                .append("                   'CHECK_MARK' ")
                .append("                 ELSE ")
                .append("                   'PENCIL_MARK' ")
                .append("               END AS ICON ")
                .append("          FROM (SELECT C.ITEM_ID, ")
                .append("                       SUM(C.QTY) AS QTY, ")
                .append("                       B.BOM_NO, ")
                .append("                       B.BOM_ID, ")
                .append("                       B.BOM_TYPE ")
                .append("                  FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV B ")
                .append("                 WHERE C.BOM_ID = B.BOM_ID ")
                .append("                   AND B.BOM_ID IN ( ").append(bomIdsForQuery).append(" ) ")
                .append("                   GROUP BY C.ITEM_ID,  B.BOM_NO, B.BOM_ID, B.BOM_TYPE ")
                .append("  ) TARGET ")
                .append("          FULL OUTER JOIN (SELECT C.ITEM_ID, ")
                .append("                                  SUM(C.QTY) AS QTY, ")
                .append("                                  B.BOM_NO, ")
                .append("                                  B.BOM_ID, ")
                .append("                                  B.BOM_TYPE ")
                .append("                            FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV B ")
                .append("                           WHERE B.BOM_ID = ? ")
                .append("                             AND B.BOM_ID = C.BOM_ID ")
                .append("                          GROUP BY C.ITEM_ID,  B.BOM_NO, B.BOM_ID, B.BOM_TYPE ")
                .append(" ) SOURCE ")
                .append("            ON TARGET.ITEM_ID = SOURCE.ITEM_ID) X  ")
                .append(" WHERE P.ITEM_ID = COALESCE(SOURCE_ITEM_ID, TARGET_ITEM_ID) ) Z ").toString();

        // Because the join is on item only, a source item matched in one target BOM yields no row
        // for the other target BOMs that lack it. The filter is appended after alias Z, so it sees
        // the inner columns, where DELTA is already the formatted text returned by the format
        // function. The two name arrays are kept in matching order, so each display name sits
        // beside the column it stands for.
        if (StringUtils.isNotEmpty(filterExpression)) {
            // The filter refers to display columns; map them back to the underlying columns
            String oldString[] = new String[] { "SOURCE_BOM_NO_DISP", "TARGET_BOM_NO_DISP", "DELTA_DISP" };
            String newString[] = new String[] { "SOURCE_BOM_NO", "TARGET_BOM_NO", "DELTA" };
            filterExpression = SoluminaUtils.replaceStringValuesInList(filterExpression, oldString, newString);
            sql += (" WHERE " + filterExpression);
        }
        // The connection id is bound three times, once for each format call on TARGET_QTY,
        // SOURCE_QTY and DELTA, and sourceBomId is bound last for the SOURCE subquery. This
        // follows the textual order of the placeholders, so moving any of them means reordering
        // these calls. bomIdsForQuery is not bound; it is pasted into the IN list as a ready-made
        // list of values.
        String connectionId = SoluminaContextHolder.getUserContext().getConnectionId();
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(connectionId);
        parameters.addParameter(connectionId);
        parameters.addParameter(connectionId);
        parameters.addParameter(sourceBomId);
        return queryForList(sql, parameters);
    }
}
