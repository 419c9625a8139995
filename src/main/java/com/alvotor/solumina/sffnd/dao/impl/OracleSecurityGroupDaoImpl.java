/*
 * Oracle versions of two lookups on SFPL_ITEM_DESC_MASTER_ALL by part number: one reads the item
 * type, the other the security group.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

public class OracleSecurityGroupDaoImpl extends SecurityGroupDaoImpl {

	public OracleSecurityGroupDaoImpl() {
		super();
	}

	@Override
	public String selectItemType(String partNumber) {
		
		String itemType = "";
		
        // ROWNUM = 1 is Oracle's row limit. If several rows share the part number, one arbitrary
        // row's item type comes back, so queryForString gets at most one row.
        StringBuffer selectSql = new StringBuffer()
             .append("SELECT ")
             .append("    ITEM_TYPE  ")
             .append("FROM ")
             .append("    SFPL_ITEM_DESC_MASTER_ALL ")
             .append("WHERE ")
             .append("    PART_NO = ? AND ")
             .append("    ROWNUM = 1 ")
             ;
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        
        itemType = queryForString(selectSql.toString(), parameters);
        
        return itemType;
	}

	/**
	 * Same single-row lookup as selectItemType, reading SECURITY_GROUP instead; the empty-string
	 * start value is always replaced by the query result.
	 */
	public String selectSecurityGroupOfItem(String partNumber) {
		
			String securityGroup = "";
			
	        StringBuffer selectSql = new StringBuffer()
	             .append("SELECT ")
	             .append("    SECURITY_GROUP  ")
	             .append("FROM ")
	             .append("    SFPL_ITEM_DESC_MASTER_ALL ")
	             .append("WHERE ")
	             .append("    PART_NO = ? AND ")
	             .append("    ROWNUM = 1 ")
	             ;
	        
	        ParameterHolder parameters = new ParameterHolder();
	        parameters.addParameter(partNumber);
	        
	        securityGroup = queryForString(selectSql.toString(), parameters);
	        
	        return securityGroup;
	}
	
}
