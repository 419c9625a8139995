/*
 * Runs Oracle SQL on serial records. One update strips an "INT" suffix from the serial numbers of
 * a lot within the orders of an item and rebuilds the UID composite and label through database
 * functions. A lookup finds an order number by serial number. In the update, the SQL text and the
 * parameter list are built under the same branching conditions and must stay in step.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class OracleLotDaoImpl extends LotDaoImpl {
	@Override
	/**
	 * Removes the INT suffix from the serial numbers of the lot and rebuilds the UID
	 * composite; the UID label is either set to the given label or rebuilt.
	 */
	public int updateWithProperSerialNumber(String newLotId, String newSerialId, String itemId, Boolean serialExists, String uidLabel, String oldUidLabel, String newSerialNo, String oldSerialNo, String newLotNo, String oldLotNo) {
		
		// SUBSTR(SERIAL_NO,-3) takes the last three characters. Example: "A123INT" becomes "A123"
		// and "A123" stays unchanged. The composite is rebuilt only when UID_ITEM_FLAG is not "N",
		// a composite exists, and the serial is neither NULL nor "N/A". Its rebuild strips the
		// suffix again because right-hand expressions in an UPDATE see the row's old values.
		StringBuffer updateSql=new StringBuffer()
		.append("UPDATE ")
		.append(" SFWID_SERIAL_DESC ")
		.append(" SET ").append("    SERIAL_NO = CASE SUBSTR(SERIAL_NO,-3) WHEN ? THEN SUBSTR(SERIAL_NO,1,LENGTH(SERIAL_NO)-3) ELSE SERIAL_NO END")
		.append("    ,UID_COMPOSITE  = ")
		.append("    (CASE WHEN (UID_ITEM_FLAG != ? AND UID_COMPOSITE IS NOT NULL AND (SERIAL_NO IS NOT NULL AND SERIAL_NO != ?)) ")
		.append("    THEN "+this.getSchemaPrefix()+"SFWID_UID_COMPOSITE_BUILD(ORDER_ID, ?, ")
		.append("    (CASE SUBSTR(SERIAL_NO,-3) WHEN ? THEN SUBSTR(SERIAL_NO,1,LENGTH(SERIAL_NO)-3) ELSE SERIAL_NO END), NULL, ")
		.append("    UID_ENTRY_NAME, NULL, 'UidCompositeForBuildPart') ")
		.append("    ELSE UID_COMPOSITE END) ");
		
		// The given uidLabel is written directly only when it is non-empty, the serial number or
		// the label is unchanged-or-changed as follows: the serial is unchanged or the label
		// changed, and also the lot is unchanged or the label changed. Otherwise the label is
		// rebuilt by SFWID_UID_LABEL_BUILD. Example: label "L1" with old label "L1", same serial
		// and a new lot number gives a rebuilt label.
		if(!StringUtils.isEmpty(uidLabel) && (StringUtils.equals(newSerialNo, oldSerialNo) || !StringUtils.equals(uidLabel, oldUidLabel))){
			if(!StringUtils.isEmpty(uidLabel) && (StringUtils.equals(newLotNo, oldLotNo) || !StringUtils.equals(uidLabel, oldUidLabel))){
				updateSql.append("    ,UID_LABEL  = ? ");
			}
			else{
				updateSql.append("    ,UID_LABEL  = ")
				.append("    (CASE WHEN (UID_ITEM_FLAG != ? AND UID_COMPOSITE IS NOT NULL AND (SERIAL_NO IS NOT NULL AND SERIAL_NO != ?)) ")
				.append("    THEN "+this.getSchemaPrefix()+"SFWID_UID_LABEL_BUILD(?, ")
				.append("    (CASE SUBSTR(SERIAL_NO,-3) WHEN ? THEN SUBSTR(SERIAL_NO,1,LENGTH(SERIAL_NO)-3) ELSE SERIAL_NO END), ")
				.append("    ?, ?, ?, UID_ENTRY_NAME) ")
				.append("    ELSE UID_LABEL END) ");
			}
		}
		else{
			updateSql.append("    ,UID_LABEL  = ")
			.append("    (CASE WHEN (UID_ITEM_FLAG != ? AND UID_COMPOSITE IS NOT NULL AND (SERIAL_NO IS NOT NULL AND SERIAL_NO != ?)) ")
			.append("    THEN "+this.getSchemaPrefix()+"SFWID_UID_LABEL_BUILD(?, ")
			.append("    (CASE SUBSTR(SERIAL_NO,-3) WHEN ? THEN SUBSTR(SERIAL_NO,1,LENGTH(SERIAL_NO)-3) ELSE SERIAL_NO END), ")
			.append("    ?, ?, ?, UID_ENTRY_NAME) ")
			.append("    ELSE UID_LABEL END) ");
		}
			
		// Rows are limited to orders of itemId and to newLotId. serialExists must not be null,
		// because unboxing it throws a NullPointerException.
		updateSql.append(" WHERE ")
		.append("    ORDER_ID IN (SELECT ORDER_ID FROM SFWID_ORDER_DESC ")
		.append("\t\t\t\t   \t\t\t\t   WHERE ITEM_ID = ? ) AND ")
		.append("    LOT_ID = ?  ");

					
		if (serialExists){
			updateSql.append("  AND  SERIAL_ID = ? ");
		}
			
		
		// The first five values fill the serial and composite expressions in order: suffix, flag,
		// "N/A", item id, suffix.
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter("INT");
		parameters.addParameter("N");
		parameters.addParameter("N/A");
		parameters.addParameter(itemId);
		parameters.addParameter("INT");
		// This condition must repeat the one used for the SQL text exactly. The label-build branch
		// binds seven values matching its seven placeholders, with newLotNo and two empty strings
		// as the last three.
		if(!StringUtils.isEmpty(uidLabel) && (StringUtils.equals(newSerialNo, oldSerialNo) || !StringUtils.equals(uidLabel, oldUidLabel))){			
			if(!StringUtils.isEmpty(uidLabel) && (StringUtils.equals(newLotNo, oldLotNo) || !StringUtils.equals(uidLabel, oldUidLabel))){
				parameters.addParameter(uidLabel);
			}
			else{
				parameters.addParameter("N");
				parameters.addParameter("N/A");
				parameters.addParameter(itemId);
				parameters.addParameter("INT");
				parameters.addParameter(newLotNo);
				parameters.addParameter("");
				parameters.addParameter("");
			}
		}
		else{
			parameters.addParameter("N");
			parameters.addParameter("N/A");
			parameters.addParameter(itemId);
			parameters.addParameter("INT");
			parameters.addParameter(newLotNo);
			parameters.addParameter("");
			parameters.addParameter("");
		}
		// These two fill the WHERE clause, and the optional serial id follows only when SERIAL_ID
		// was appended.
		parameters.addParameter(itemId);
		parameters.addParameter(newLotId);
				
		if(serialExists){
			parameters.addParameter(newSerialId);
		}			
	
		// Returns the number of serial rows updated.
		return this.update(updateSql.toString(), parameters);
	}
	
	@Override
	public Map selectOrderNumberForConstruct1(String serialNumber, String excludedPartNumber, String excludedOrderId) {
		// Finds an order other than excludedOrderId, and with a part number other than
		// excludedPartNumber, that holds a serial with this number; a NULL PART_NO never passes
		// the != test. ROWNUM = 1 with no ORDER BY takes whichever match Oracle returns first,
		// giving its ORDER_NO and UID_COMPOSITE.
		StringBuffer selestSql=new StringBuffer()
		.append("SELECT ")
		.append("    B.ORDER_NO, ")
		.append("    A.UID_COMPOSITE ")
		.append("FROM ")
		.append("   SFWID_SERIAL_DESC A, ")
		.append("   SFWID_ORDER_DESC B ")
		.append("WHERE ")
		.append("   A.ORDER_ID = B.ORDER_ID AND  ")
		.append("   A.SERIAL_NO = ? AND  ")//serialNumber
		.append("   B.PART_NO != ? AND ")//excludedPartNumber
		.append("   A.ORDER_ID != ? AND ")//excludedOrderId
		.append("   ROWNUM = 1 ");
		
	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter(serialNumber);
	parameters.addParameter(excludedPartNumber);	
	parameters.addParameter(excludedOrderId);
	
	return this.queryForMap(selestSql.toString(), parameters);

	}
}
