package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

/**
 * These are SQL Server variants that use TOP 1 to return a single row when a part number appears
 * more than once in SFPL_ITEM_DESC_MASTER_ALL. There is no ORDER BY, so which of the matching rows
 * is returned is not fixed.
 */
public class MSSqlSecurityGroupDaoImpl extends SecurityGroupDaoImpl {
	
	// No single way to limit the rows returned for all DataBase Types,
	// Featuring for MS SQL Server
	/**
	 * Method: Get the item type for a Particular Part
	 * 
	 * @param partNumber
	 *            the part number of the item
	 * 
	 */
	@Override
	public String selectItemType( String partNumber ) {
		String itemType = "";
		StringBuffer selectSql = new StringBuffer()
				.append( "SELECT TOP 1   " )
				.append( "    ITEM_TYPE  " )
				.append( "FROM " )
				.append( "    SFPL_ITEM_DESC_MASTER_ALL " )
				.append( "WHERE " )
				.append( "    PART_NO = ? " );
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( partNumber );
		itemType = queryForString( selectSql.toString(), parameters );
		return itemType;
	}
	
	// No single way to limit the rows returned for all DataBase Types,
	// Featuring for MS SQL Server
	/**
	 * Method: selectSecurityGroupOfItem To get the security group name for an
	 * item, from SFPL_ITEM_DESC_MASTER_ALL by part number
	 * 
	 * @param partNumber
	 *            the part number of the item
	 * 
	 */
	public String selectSecurityGroupOfItem( String partNumber ) {
		String securityGroup = "";
		
		StringBuffer selectSql = new StringBuffer()
				.append( "SELECT TOP 1 " )
				.append( "    SECURITY_GROUP  " )
				.append( "FROM " )
				.append( "    SFPL_ITEM_DESC_MASTER_ALL " )
				.append( "WHERE " )
				.append( "    PART_NO = ?  " );
	
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( partNumber );
		securityGroup = queryForString( selectSql.toString(), parameters );
		return securityGroup;
	}
}
