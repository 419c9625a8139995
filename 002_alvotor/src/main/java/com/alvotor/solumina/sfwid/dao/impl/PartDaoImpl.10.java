package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.enums.SoluminaEnums;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PartDaoImpl extends JdbcDaoSupport implements IPartDao
{
	@Override
	public List selectLotLookupList(String orderIdCommaSeparated, Number operKey, Number currentStepKey,
			String partDatColId, String willingToSkip, String lotNoSearchString)
	{
		StringBuilder sql=new StringBuilder();
		sql.append("SELECT LOT_NO, ORDER_NO, SECURITY_GROUP FROM ");
		sql.append("(SELECT DISTINCT ");
		sql.append(" T5.LOT_NO AS LOT_NO, ");
		sql.append(" T2.ORDER_NO AS ORDER_NO, ");
		sql.append(" T2.SECURITY_GROUP AS SECURITY_GROUP ");
		sql.append("FROM ");
		sql.append(" SFWID_ORDER_DESC   T2, ");
		sql.append(" SFWID_SERIAL_LOT_V      T5, ");
		sql.append(" SFWID_SERIAL_OPER_ITEMS T7 ");
		sql.append(" 		WHERE ");
		sql.append(SoluminaUtils.dynamicInWhereClause(orderIdCommaSeparated, "ORDER_ID", "T7"));
		sql.append("			AND T7.ORDER_ID = T2.ORDER_ID ");
		sql.append(" 			AND T7.ORDER_ID = T5.ORDER_ID ");
		sql.append(" 			AND T2.ORDER_ID = T5.ORDER_ID ");
		sql.append(" 			AND T7.OPER_KEY = ? ");
		sql.append(" 			AND T7.STEP_KEY = ? ");
		sql.append(" 			AND ").append(getSchemaPrefix()).append("SFDB_INSTR_VARCHAR(?, T7.PART_DAT_COL_ID, 1, 1) > 0 ");
		sql.append(" 			AND T2.ORDER_QTY > ");
		sql.append("					").append(getSchemaPrefix()).append("SFWID_PART_ACTUAL_QTY_GET( T7.ORDER_ID,");
		sql.append("						T7.OPER_KEY,");
		sql.append("						T7.STEP_KEY,");
		sql.append("						T7.SERIAL_ID,");
		sql.append("						T7.LOT_ID,");
		sql.append("						T7.PLND_ITEM_ID,");
		sql.append("						T7.REF_DES,");
		sql.append("						T7.PART_DAT_COL_ID) ");
		sql.append("   		AND T5.LOT_ID = T7.LOT_ID ");
		sql.append("   		AND T5.SERIAL_ID = T7.SERIAL_ID ");
		sql.append("   		AND ((T7.ITEM_DAT_COL_STATUS IN ");
		sql.append(" 				  (?, ");
		sql.append(" 				   ?, ");
		sql.append("  				CASE WHEN T2.OPERATION_OVERLAP_FLAG = 'Y' THEN ? ELSE 'X' END");
		sql.append("				  ) ");
		sql.append("				AND ? = 'N') ");
		sql.append("			OR ");
		sql.append("				(T7.ITEM_DAT_COL_STATUS = ? AND ? = 'Y')) ");
		sql.append("  		AND T2.ORDER_STATUS IN (?, ?) ");
		sql.append("   		AND EXISTS (SELECT 1 ");
		sql.append("           	FROM SFWID_SERIAL_OPER T8 ");
		sql.append("		           WHERE T8.ORDER_ID = T7.ORDER_ID ");
		sql.append("      			     AND T8.OPER_KEY = T7.OPER_KEY ");
		sql.append("	        	 AND T8.STEP_KEY = -1 ");
		sql.append("		         AND T8.LOT_ID = T7.LOT_ID ");
		sql.append("          		 AND T8.SERIAL_ID = T7.SERIAL_ID ");
		sql.append("   		         AND T8.SERIAL_OPER_STATUS IN (?, ?)) ");
		sql.append("          		 AND ").append(getSchemaPrefix()).append("SFWID_ALL_DC_OK_TO_WORK(T7.ORDER_ID, ");
		sql.append("      											     T7.OPER_KEY, ");
		sql.append("   												     T7.STEP_KEY, ");
		sql.append("        											     T7.SERIAL_ID, ");
		sql.append("     												     T7.LOT_ID, ");
		sql.append("          											 T7.PART_DAT_COL_ID, ");
		sql.append("         											 T7.REF_DES, ");
		sql.append("          											 'PART', ");
		sql.append("   												     NULL, ");
		sql.append("           											NULL) = 'Y' ) X ");

		if (StringUtils.isNotEmpty(lotNoSearchString))
			sql.append(" WHERE ").append(lotNoSearchString);

		sql.append(" ORDER BY LOT_NO  ");

		ParameterHolder parameterHolder=new ParameterHolder();

		parameterHolder.addParameter(operKey);
		parameterHolder.addParameter(currentStepKey);
		parameterHolder.addParameter(partDatColId);
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PENDING.value());
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.SKIP.value());
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PARTIAL.value());
		parameterHolder.addParameter(willingToSkip);
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PENDING.value());
		parameterHolder.addParameter(willingToSkip);
		parameterHolder.addParameter(SoluminaEnums.OrderStatus.ACTIVE.value());
		parameterHolder.addParameter(SoluminaEnums.OrderStatus.IN_QUEUE.value());
		parameterHolder.addParameter(SoluminaEnums.SerialOperationStatus.IN_QUEUE.value());
		parameterHolder.addParameter(SoluminaEnums.SerialOperationStatus.ACTIVE.value());

		return queryForList(sql.toString(), parameterHolder);
	}

	@Override
	public List selectOrderLookupList(String orderIdCommaSeparated, Number operKey, Number currentStepKey,
			String partDatColId, String willingToSkip, String orderNoSearchString)
	{
		StringBuilder sql=new StringBuilder();
		sql.append("SELECT ORDER_NO, SECURITY_GROUP FROM ");
		sql.append("(SELECT DISTINCT ");
		sql.append(" T2.ORDER_NO AS ORDER_NO, ");
		sql.append(" T2.SECURITY_GROUP AS SECURITY_GROUP ");
		sql.append(" 	FROM SFWID_ORDER_DESC T2 , SFWID_SERIAL_OPER_ITEMS T ");
		sql.append(" 		WHERE T.ORDER_ID = T2.ORDER_ID ");
		sql.append("			AND ");
		sql.append(SoluminaUtils.dynamicInWhereClause(orderIdCommaSeparated, "ORDER_ID", "T2"));
		sql.append("			AND T.OPER_KEY = ? ");
		sql.append("			AND T.STEP_KEY = ? ");
		sql.append("			AND ").append(getSchemaPrefix()).append("SFDB_INSTR_VARCHAR(?,T.PART_DAT_COL_ID,1,1) > 0 ");
		sql.append("			AND T2.ORDER_QTY > ").append(getSchemaPrefix()).append("SFWID_PART_ACTUAL_QTY_GET(T.ORDER_ID,T.OPER_KEY,T.STEP_KEY,T.SERIAL_ID,T.LOT_ID,T.PLND_ITEM_ID,T.REF_DES,T.PART_DAT_COL_ID) ");
		sql.append("			AND (");
		sql.append("					(T.ITEM_DAT_COL_STATUS IN (?, ?,CASE WHEN T2.OPERATION_OVERLAP_FLAG='Y' THEN ? ELSE 'X' END) AND ? = 'N') ");
		sql.append("					OR ");
		sql.append(" 			    	(T.ITEM_DAT_COL_STATUS = ? AND ? = 'Y')");
		sql.append("				)");
		sql.append("			AND T2.ORDER_STATUS IN (?,?) ");
		sql.append("			AND  EXISTS ( ");
		sql.append("					SELECT 1 FROM SFWID_SERIAL_OPER S ");
		sql.append("						WHERE T.ORDER_ID = S.ORDER_ID ");
		sql.append("						AND T.OPER_KEY = S.OPER_KEY ");
		sql.append("						AND T.SERIAL_ID = S.SERIAL_ID ");
		sql.append("						AND T.LOT_ID = S.LOT_ID ");
		sql.append("						AND S.SERIAL_OPER_STATUS IN (?, ?) ");
		sql.append("						AND T.LOT_ID = S.LOT_ID ");
		sql.append(" 				) ");
		sql.append(" 			AND ").append(getSchemaPrefix()).append("SFWID_ALL_DC_OK_TO_WORK(T.ORDER_ID, T.OPER_KEY, T.STEP_KEY, T.SERIAL_ID, T.LOT_ID, T.PART_DAT_COL_ID, T.REF_DES, 'PART', NULL, NULL) = 'Y' ) X ");

		if (StringUtils.isNotEmpty(orderNoSearchString))
			sql.append(" WHERE ").append(orderNoSearchString);

		sql.append(" ORDER BY ORDER_NO ");

		ParameterHolder parameterHolder=new ParameterHolder();

		parameterHolder.addParameter(operKey);
		parameterHolder.addParameter(currentStepKey);
		parameterHolder.addParameter(partDatColId);
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PENDING.value());
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.SKIP.value());
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PARTIAL.value());
		parameterHolder.addParameter(willingToSkip);
		parameterHolder.addParameter(SoluminaEnums.PartDataCollectionStatus.PENDING.value());
		parameterHolder.addParameter(willingToSkip);
		parameterHolder.addParameter(SoluminaEnums.OrderStatus.ACTIVE.value());
		parameterHolder.addParameter(SoluminaEnums.OrderStatus.IN_QUEUE.value());
		parameterHolder.addParameter(SoluminaEnums.SerialOperationStatus.IN_QUEUE.value());
		parameterHolder.addParameter(SoluminaEnums.SerialOperationStatus.ACTIVE.value());

		return queryForList(sql.toString(), parameterHolder);
	}

	@Override
	public Number selectPartCollectedQuantity(String orderId, Number operation, Number step, String partDataCollectionId)
	{
		StringBuilder sql = new StringBuilder().append("SELECT ")
				.append("    COALESCE(SUM(PART_QTY),0) ").append("FROM  ").append("    SFWID_AS_WORKED_BOM ")
				.append("WHERE ").append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? AND ").append("    PART_DAT_COL_ID = ?");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operation);
		parameters.addParameter(step);
		parameters.addParameter(partDataCollectionId);

		return (Number) queryForObject(sql.toString(), parameters, Number.class);
	}

}
