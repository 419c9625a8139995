/*
 * Manages SFSQA_USER_SUPPLIERS, which links a USERID to a SUPPLIER_CODE and holds user-defined
 * VCH, NUM, DATE, FLAG and long-text columns. Rows are added one at a time with all user-defined
 * values, or in bulk by assignUserSuppliers, which copies each eligible supplier from
 * SFSQA_SUPPLIER for one user. Rows are removed for one user and code pair, or for every user at
 * once for a given code. getAllUsersHaveLocation lists the users that hold a code. Inserts stamp
 * UPDT_USERID from the security context, TIME_STAMP from getTimestampFunction, and LAST_ACTION as
 * INSERTED.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IUserSupplierDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserSupplierDaoImpl extends JdbcDaoSupport implements IUserSupplierDao{

	@Override
	public void insertUserSupplier(String userId, String supplierId,
		    String ucfUserSupplierVch1, String ucfUserSupplierVch2,
		    String ucfUserSupplierVch3, String ucfUserSupplierVch4,
		    String ucfUserSupplierVch5, String ucfUserSupplierVch6,
		    String ucfUserSupplierVch7, String ucfUserSupplierVch8,
		    String ucfUserSupplierVch9, String ucfUserSupplierVch10,
		    String ucfUserSupplierVch11, String ucfUserSupplierVch12,
		    String ucfUserSupplierVch13, String ucfUserSupplierVch14,
		    String ucfUserSupplierVch15, Number ucfUserSupplierNumber1,
		    Number ucfUserSupplierNumber2, Number ucfUserSupplierNumber3,
		    Number ucfUserSupplierNumber4, Number ucfUserSupplierNumber5,
		    Date ucfUserSupplierDate1, Date ucfUserSupplierDate2,
		    Date ucfUserSupplierDate3, Date ucfUserSupplierDate4,
		    Date ucfUserSupplierDate5, String ucfUserSupplierFlag1,
		    String ucfUserSupplierFlag2, String ucfUserSupplierFlag3,
		    String ucfUserSupplierFlag4, String ucfUserSupplierFlag5,
		    String ucfUserSupplierVch255_1, String ucfUserSupplierVch255_2,
		    String ucfUserSupplierVch255_3, String ucfUserSupplierVch4000_1,
		    String ucfUserSupplierVch4000_2 ) {

		// Forty columns are listed. TIME_STAMP takes the function text spliced in after the third
		// ? mark, and every other column is bound by a ? mark in the same position, which the
		// addParameter calls below fill strictly in column order.
		StringBuffer insertSQL =  new StringBuffer()
			.append("INSERT INTO SFSQA_USER_SUPPLIERS ")
			.append(" (\tUSERID, " )
			.append("\tSUPPLIER_CODE, " )
			.append("\tUPDT_USERID, " )
			.append(" \tTIME_STAMP, " )
			.append("\tLAST_ACTION, " )
			.append("\tUCF_USER_SUPPLIER_VCH1, " )
			.append("\tUCF_USER_SUPPLIER_VCH2, " )
			.append("\tUCF_USER_SUPPLIER_VCH3, " )
			.append("\tUCF_USER_SUPPLIER_VCH4, " )
			.append("\tUCF_USER_SUPPLIER_VCH5, " )
			.append("\tUCF_USER_SUPPLIER_VCH6, " )
			.append("\tUCF_USER_SUPPLIER_VCH7, " )
			.append("\tUCF_USER_SUPPLIER_VCH8, " )
			.append("\tUCF_USER_SUPPLIER_VCH9, " )
			.append("\tUCF_USER_SUPPLIER_VCH10, " )
			.append("\tUCF_USER_SUPPLIER_VCH11, " )
			.append("\tUCF_USER_SUPPLIER_VCH12, " )
			.append("\tUCF_USER_SUPPLIER_VCH13, " )
			.append("\tUCF_USER_SUPPLIER_VCH14, " )
			.append("\tUCF_USER_SUPPLIER_VCH15, " )
			.append("\tUCF_USER_SUPPLIER_NUM1, " )
			.append("\tUCF_USER_SUPPLIER_NUM2, " )
			.append("\tUCF_USER_SUPPLIER_NUM3, " )
			.append("\tUCF_USER_SUPPLIER_NUM4, " )
			.append("\tUCF_USER_SUPPLIER_NUM5, " )
			.append("\tUCF_USER_SUPPLIER_DATE1, " )
			.append("\tUCF_USER_SUPPLIER_DATE2, " )
			.append("\tUCF_USER_SUPPLIER_DATE3, " )
			.append("\tUCF_USER_SUPPLIER_DATE4, " )
			.append("\tUCF_USER_SUPPLIER_DATE5, " )
			.append("\tUCF_USER_SUPPLIER_FLAG1, " )
			.append("\tUCF_USER_SUPPLIER_FLAG2, " )
			.append("\tUCF_USER_SUPPLIER_FLAG3, " )
			.append("\tUCF_USER_SUPPLIER_FLAG4, " )
			.append("\tUCF_USER_SUPPLIER_FLAG5, " )
			.append("\tUCF_USER_SUPPLIER_VCH255_1, " )
			.append("\tUCF_USER_SUPPLIER_VCH255_2, " )
			.append("\tUCF_USER_SUPPLIER_VCH255_3, " )
			.append("\tUCF_USER_SUPPLIER_VCH4000_1, " )
			.append("\tUCF_USER_SUPPLIER_VCH4000_2 " )
			.append(" ) VALUES (" )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append(getTimestampFunction())
			.append(",\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t?, " )
			.append("\t? ) ");

		ParameterHolder params = new ParameterHolder();
		
		// The first four values cover USERID, SUPPLIER_CODE, UPDT_USERID and LAST_ACTION.
		// TIME_STAMP falls between the last two in the SQL but needs no value here.
		params.addParameter(userId);
		params.addParameter(supplierId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		// The user-defined values follow in column order: fifteen VCH, five NUM, five DATE, five
		// FLAG, three VCH255 and two VCH4000. Adding, removing or reordering a single call shifts
		// every later value into the wrong column.
		params.addParameter(ucfUserSupplierVch1);
		params.addParameter(ucfUserSupplierVch2);
		params.addParameter(ucfUserSupplierVch3);
		params.addParameter(ucfUserSupplierVch4);
		params.addParameter(ucfUserSupplierVch5);
		params.addParameter(ucfUserSupplierVch6);
		params.addParameter(ucfUserSupplierVch7);
		params.addParameter(ucfUserSupplierVch8);
		params.addParameter(ucfUserSupplierVch9);
		params.addParameter(ucfUserSupplierVch10);
		params.addParameter(ucfUserSupplierVch11);
		params.addParameter(ucfUserSupplierVch12);
		params.addParameter(ucfUserSupplierVch13);
		params.addParameter(ucfUserSupplierVch14);
		params.addParameter(ucfUserSupplierVch15);
		params.addParameter(ucfUserSupplierNumber1);
		params.addParameter(ucfUserSupplierNumber2);
		params.addParameter(ucfUserSupplierNumber3);
		params.addParameter(ucfUserSupplierNumber4);
		params.addParameter(ucfUserSupplierNumber5);
		params.addParameter(ucfUserSupplierDate1);
		params.addParameter(ucfUserSupplierDate2);
		params.addParameter(ucfUserSupplierDate3);
		params.addParameter(ucfUserSupplierDate4);
		params.addParameter(ucfUserSupplierDate5);
		params.addParameter(ucfUserSupplierFlag1);
		params.addParameter(ucfUserSupplierFlag2);
		params.addParameter(ucfUserSupplierFlag3);
		params.addParameter(ucfUserSupplierFlag4);
		params.addParameter(ucfUserSupplierFlag5);
		params.addParameter(ucfUserSupplierVch255_1);
		params.addParameter(ucfUserSupplierVch255_2);
		params.addParameter(ucfUserSupplierVch255_3);
		params.addParameter(ucfUserSupplierVch4000_1);
		params.addParameter(ucfUserSupplierVch4000_2);

		insert(insertSQL.toString(), params);

}



	@Override
	public void deleteUserSupplier(String userId, String supplierId) {

		// Removes only the link for this exact user and code pair, and the result of delete is not
		// returned.
		String deleteSql = "DELETE FROM SFSQA_USER_SUPPLIERS WHERE USERID = ? AND SUPPLIER_CODE = ?";

		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(userId);
		params.addParameter(supplierId);
		
		 delete(deleteSql, params);
	}
	

	@Override
	public void assignUserSuppliers(String userId) {
		
		// Builds an INSERT ... SELECT so that one statement links the user to many suppliers at
		// once. Each selected SFSQA_SUPPLIER row supplies its SUPPLIER_ID as the new
		// SUPPLIER_CODE. The user id, the current user and the action are constants bound in the
		// select list.
		StringBuffer insertSQL =  new StringBuffer()
	.append("INSERT INTO SFSQA_USER_SUPPLIERS ")
	.append(" ( USERID, " )
	.append("\tSUPPLIER_CODE, " )
	.append("\tUPDT_USERID, " )
	.append(" \tTIME_STAMP, " )
	.append("\tLAST_ACTION " )
	.append("  ) ")
	.append(" SELECT")
	.append("  ?,")
	.append("  SUPPLIER_ID, ")
	.append("\t?, " )
	.append(getTimestampFunction())
	.append(" \t,? ")
	.append( " FROM SFSQA_SUPPLIER ")
	.append( " WHERE SUPPLIER_CODE NOT LIKE '$%' ")
	.append( "  AND  LOCATION_TYPE = ? ")
	.append( "  AND SUPPLIER_ID NOT IN ( SELECT SUPPLIER_CODE ")
	.append( "\t\t\t\t\t\t\t    FROM SFSQA_USER_SUPPLIERS ")
	.append( "                              WHERE USERID =? ) ")
	.append("   AND OBSOLETE_RECORD_FLAG != ? ");
	
	// The filters work as follows. Codes starting with '$' are skipped, since '$' is not a LIKE
	// wildcard. Only LOCATION_TYPE SUPPLIER qualifies. Suppliers already linked to this user are
	// skipped, so a rerun adds only new ones. Rows flagged 'Y' are excluded, and rows with a NULL
	// flag are excluded too, since != is never true against NULL in SQL.
	ParameterHolder params = new ParameterHolder();
	
	// Values are bound in this order: the user id for the select list, the current user, INSERTED,
	// the location type, the user id again for the NOT IN subquery, and then the obsolete flag
	// value.
	params.addParameter(userId);
	params.addParameter(ContextUtil.getUsername());
	params.addParameter("INSERTED");
	// Upper-casing gives 'SUPPLIER', the value that LOCATION_TYPE is compared against exactly.
	params.addParameter("Supplier".toUpperCase());
	params.addParameter(userId);
	params.addParameter("Y");
	
	
	insert(insertSQL.toString(), params);
	
		
	}

	@Override
	public List<Map<String, Object>> getAllUsersHaveLocation(String locationId) {
		// A location id is matched against SUPPLIER_CODE, the same column that assignUserSuppliers
		// fills from SUPPLIER_ID. One map comes back per linked row, for the USERID column.
		String select = "SELECT USERID FROM SFSQA_USER_SUPPLIERS  WHERE SUPPLIER_CODE = ?";

		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(locationId);
		
		return queryForList(select, params);
			
		}
	
	
	@Override
	public void deleteUserSupplierForLocation(String locationId) {
		// Removes the link for this code from every user at once, and the result of delete is not
		// returned.
		String deleteSql = "DELETE FROM SFSQA_USER_SUPPLIERS WHERE SUPPLIER_CODE = ?";

		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(locationId);
		
		 delete(deleteSql, params);
		
	}
	
	

}
