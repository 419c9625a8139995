package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import java.util.List;
import java.util.Map;

public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao {

	/**
	 * Select the serial ID, lot ID and status change reason from the serial operation table 
	 * for the given order and serial operation status, limited to the operations of the
	 * predecessor nodes of the successor node, excluding the given predecessor node.
	 */
	public List selectSerialOperationDescription
	(
		String orderId, String successorNodeId, 
		String predecessorNodeId, String serialOperationStatus
	)
	{                                                              
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ");
		selectSql.append("    SERIAL_ID, ");
		selectSql.append("    LOT_ID, ");
		selectSql.append("    STATUS_CHG_REASON ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_SERIAL_OPER ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    OPER_KEY IN (");
		selectSql.append("        SELECT ");
		selectSql.append("            OPER_KEY ");
		selectSql.append("        FROM ");
		selectSql.append("            SFWID_ORDER_NODE ");
		selectSql.append("        WHERE ");
		selectSql.append("            ORDER_ID = ? AND ");
		selectSql.append("            NODE_ID IN ( ");
		selectSql.append("            SELECT ");
		selectSql.append("                PRED_NODE_ID ");
		selectSql.append("            FROM ");
		selectSql.append("                SFWID_ORDER_LINK ");
		selectSql.append("            WHERE ");
		selectSql.append("                ORDER_ID = ? AND ");
		selectSql.append("                SUCC_NODE_ID = ? AND ");
		// This excludes the given predecessor, so only the other predecessors of the successor
		// node are considered. If the successor has no other predecessor, the result is an empty
		// list.
		selectSql.append("                PRED_NODE_ID != ? ) ) AND ");
		selectSql.append("    SERIAL_OPER_STATUS = ? ");
           
		ParameterHolder parameters = new ParameterHolder();
		// The three order IDs must come first because the placeholders are bound by position:
		// outer query, node subquery, then link subquery. The successor and predecessor IDs fill
		// the link filter, and the status goes last.
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeId);
		parameters.addParameter(predecessorNodeId);  
		parameters.addParameter(serialOperationStatus);          
		
		return queryForList(selectSql.toString(), parameters);
	}  
 	
	/**
	 * Select node ID and alter flag from the order node table
	 * based on order ID and node type.
	 */
	public List selectNodeIdAlterFlag
	(
		String orderId, String nodeType
	)
	{                                                              
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ");                
		selectSql.append("    NODE_ID, ");   
		selectSql.append("    ALTER_FLAG ");                 
		selectSql.append("FROM ");   
		selectSql.append("    SFWID_ORDER_NODE ");                           
		selectSql.append("WHERE ");                                   
		selectSql.append("    ORDER_ID = ? AND ");   
		// This returns every node of the order with the given type, or an empty list when none
		// match.
		selectSql.append("    NODE_TYPE = ? ");                                 
		
		ParameterHolder parameters = new ParameterHolder();    
		parameters.addParameter(orderId);       
		parameters.addParameter(nodeType);                                  
		
		return queryForList(selectSql.toString(), parameters);  
	}                              
	
	/**
	 * Selects the predecessor and successor node IDs <br>
	 * from the orders link table based on the order ID <br>
	 * and link ID.
	 */
	public java.util.Map selectOrderLinkInformation(
								String orderId, 
								String linkId
								) {
		
		StringBuffer selectSql = new StringBuffer();                                  
		selectSql.append("SELECT ");   
		selectSql.append("    PRED_NODE_ID, "); 
		selectSql.append("    SUCC_NODE_ID ");                                   
		selectSql.append("FROM ");     
		selectSql.append("    SFWID_ORDER_LINK ");                                                               
		selectSql.append("WHERE ");                                                                    
		selectSql.append("    ORDER_ID = ? AND ");     
		selectSql.append("    LINK_ID = ? ");                                                               
		
		ParameterHolder parameters = new ParameterHolder();                                                                    
		parameters.addParameter(orderId);     
		parameters.addParameter(linkId);                                                                
		
		// The map holds one row. The link ID together with the order ID is expected to identify a
		// single link.
		return queryForMap(selectSql.toString(), parameters);
	}
	
	/**
	 * delete records from order link based on order id and link id    
	 */
	public int deleteOrderLink(
			String orderId, String linkId) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_ORDER_LINK ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    LINK_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();                                          
		parameters.addParameter(orderId);
		parameters.addParameter(linkId);                                                      
		
		// The return value is the number of deleted rows, which is zero if the link does not
		// exist.
		return delete(deleteSql.toString(), parameters); 
	}

	/**
	 * Checks whether a predecessor node of the successor node (other than the excluded
	 * predecessor node) exists that has no serial operation with the given status.
	 */
	public boolean selectOrderNodeExists
	(
		String orderId, String successorNodeId, 
		String predecessorNodeId, String serialOperationStatus
	)
	{
		boolean orderNodeExists = false;
	      
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");     

		selectSql.append("    ? ");
		
		// The dual table supplies a single row, so the outer query returns at most one row. The
		// result is true only if the EXISTS subquery matches.
		selectSql.append(getDualTable());

		selectSql.append("WHERE EXISTS ( ");
		selectSql.append("SELECT ");

		selectSql.append("    ? ");	

		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");

		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");     

		selectSql.append("    NODE_ID IN ( ");
		selectSql.append("       SELECT ");
		selectSql.append("           PRED_NODE_ID ");
		selectSql.append("        FROM ");
		selectSql.append("            SFWID_ORDER_LINK ");
		selectSql.append("        WHERE ");
		selectSql.append("            ORDER_ID = ? AND ");
		selectSql.append("            SUCC_NODE_ID = ? AND ");
		selectSql.append("            PRED_NODE_ID != ? ) AND ");
		// A node counts only when none of its serial operations has the given status. A
		// predecessor with no serial operation rows at all therefore also makes the result true.
		selectSql.append("    NOT EXISTS ( ");
		selectSql.append("       SELECT ");
		selectSql.append("           ? ");
		selectSql.append("        FROM ");
		selectSql.append("            SFWID_SERIAL_OPER ");
		selectSql.append("        WHERE ");
		selectSql.append("            ORDER_ID = ? AND ");
		selectSql.append("            OPER_KEY = A.OPER_KEY AND ");
		selectSql.append("            SERIAL_OPER_STATUS = ? ) ) ");

		ParameterHolder parameters = new ParameterHolder();
		// The "X" values fill the selected-column placeholders, which only need to return
		// something. The bind order must match the placeholders from top to bottom: two "X", three
		// filters, one "X", then two more filters.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeId);  
		parameters.addParameter(predecessorNodeId);
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(serialOperationStatus);

		List orderNodeList = queryForList(selectSql.toString(), parameters);

		// The list is empty or holds one row, so a size above zero means the condition held.
		if (orderNodeList.size() > 0)
		{
			orderNodeExists = true;
		}
      
		return orderNodeExists;
	}
   
	/**
	 * Select lot ID from sfwid_lot_desc table where order Id equal to order Id.  
	 */
	public String selectLotId(String orderId)
	{                                                           
		String lotId = null;

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");         

		selectSql.append("    LOT_ID ");                  

		selectSql.append("FROM "); 

		selectSql.append("    SFWID_LOT_DESC ");                                  

		selectSql.append("WHERE ");             

		selectSql.append("    ORDER_ID = ? ");                          

		ParameterHolder parameters = new ParameterHolder();       

		parameters.addParameter(orderId);                                    

		// This is used as a single-row lookup of the lot for the order.
		lotId = queryForString(selectSql.toString(), parameters);

		return lotId;
	}

	/**
	 * Insert Lot Description details into sfwid_lot_desc table. 
	 */
	public void insertLotDescription
	(
		String orderId, String lotId, String lotNumber, Number lotQuantity, 
		String updateUserIdentifier
	)
	{                        
		StringBuffer insertSql = new StringBuffer();
		insertSql.append("INSERT INTO SFWID_LOT_DESC (");
		insertSql.append("    ORDER_ID, ");
		insertSql.append("    LOT_ID, ");
		insertSql.append("    LOT_NO, ");
		insertSql.append("    LOT_QTY, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION ) ");
		insertSql.append("VALUES ( ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		// The timestamp comes from the database function rather than a bound value, so it has no
		// parameter, and the next "?" is LAST_ACTION.
		insertSql.append(getTimestampFunction()+", ");
		insertSql.append("    ?) ");
     
		ParameterHolder parameters = new ParameterHolder();               
		parameters.addParameter(orderId);
		parameters.addParameter(lotId);
		parameters.addParameter(lotNumber);
		parameters.addParameter(lotQuantity);
     
		parameters.addParameter(updateUserIdentifier);
		// LAST_ACTION is always recorded as "INSERTED" for rows created here.
		parameters.addParameter("INSERTED");
   
		insert(insertSql.toString(), parameters);
	}

	/**
	 * Select serial description from sfwid_serial_desc table based on order_id. 
	 * if the record set size is not equal to zero then serial description exists. 
	 */
	public boolean selectSerialDescriptionExists
	(
		String orderId
	)
	{
		boolean serialDescriptionExists = false;
		
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");

		selectSql.append("    ? ");

		selectSql.append(getDualTable());

		selectSql.append("WHERE EXISTS ( ");

		selectSql.append("    SELECT ");

		selectSql.append("        ? ");

		selectSql.append("    FROM ");
		selectSql.append("        SFWID_SERIAL_DESC ");
		selectSql.append("    WHERE ");
		// This is true as soon as the order has one serial description row.
		selectSql.append("        ORDER_ID = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);

		List serialDescriptionList = queryForList(selectSql.toString(), parameters);

		if (serialDescriptionList.size() > 0)
		{
			serialDescriptionExists = true;
		}
      
		return serialDescriptionExists;
	}                            

	/**
	 *  Insert serial description details into sfwid_serial_desc table.
	 */
	public void insertSerialDescription
	(
		String orderId, String lotId, String serialId, 
		String updateUserIdentifier, 
		String serialNumber, String serialStatus
	)
	{

		StringBuffer insertSql = new StringBuffer();
		insertSql.append("INSERT INTO SFWID_SERIAL_DESC (");
		insertSql.append("    ORDER_ID, ");                                       
		insertSql.append("    LOT_ID, ");                 
		insertSql.append("    SERIAL_ID, ");
        
		insertSql.append("    UPDT_USERID, ");                                  
		insertSql.append("    TIME_STAMP, ");                                  
		insertSql.append("    LAST_ACTION, ");  
     
		insertSql.append("    SERIAL_NO, ");                                   
		insertSql.append("    SERIAL_STATUS ");  
        
		insertSql.append(") VALUES ( ");       

		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
     
		insertSql.append("    ?, ");                                                  
		// The database function supplies the timestamp with no bind variable. The next
		// placeholders are LAST_ACTION, serial number and serial status, in that order.
		insertSql.append(getTimestampFunction()+", ");                                                  
		insertSql.append("    ?, ");  
                           
		insertSql.append("    ?, ");                                                  
		insertSql.append("    ?) ");  
         
		ParameterHolder parameters = new ParameterHolder();               
		parameters.addParameter(orderId); 
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);                                  

		parameters.addParameter(updateUserIdentifier); 
		// This fixed action value must follow the user ID to line up with the LAST_ACTION
		// placeholder after the timestamp.
		parameters.addParameter("INSERTED"); 

		parameters.addParameter(serialNumber); 
		parameters.addParameter(serialStatus);                                  

		insert(insertSql.toString(), parameters);
	}


	/**
	 * Select serial number from sfwid_serial_desc table where order Id equal to order id and serial id equal to serialId.
	 */
	public String selectSerialNumber
	(
		String orderId, String serialId
	)

	{                             
		String serialNumber = null;

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");             

		selectSql.append("    SERIAL_NO ");                                   

		selectSql.append("FROM ");                               

		selectSql.append("    SFWID_SERIAL_DESC ");                                     

		selectSql.append("WHERE ");       

		selectSql.append("    ORDER_ID = ? AND ");                                     
		selectSql.append("    SERIAL_ID = ? ");                                   

		ParameterHolder parameters = new ParameterHolder();                                     

		parameters.addParameter(orderId);                                     
		parameters.addParameter(serialId);                                    

		// This returns the serial number for one order and serial pair.
		serialNumber = queryForString(selectSql.toString(), parameters);

		return serialNumber;
	}

	/**
	 * Select oper description from sfwid_oper_desc table based on order_id, oper_key, oper_status and step_key. 
	 * if the record set size is not equal to zero then operation description exists. 
	 */
	public boolean selectOperationDescriptionExists
	(
		String orderId, String successorNodeId, String predecessorNodeId, 
		String operationStatus, Number stepKey
	)
	{
		boolean operationDescriptionExists = false;
		   
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");

		selectSql.append("    ? ");

		selectSql.append(getDualTable());

		selectSql.append("WHERE EXISTS ( ");

		selectSql.append("    SELECT ");

		selectSql.append("        ? ");

		selectSql.append("    FROM ");
		selectSql.append("        SFWID_OPER_DESC ");
		selectSql.append("    WHERE ");
		selectSql.append("        ORDER_ID = ? AND ");
        
		// Each "=" here compares against a subquery that should return a single value for the
		// order, the successor and the excluded predecessor.
		selectSql.append("        OPER_KEY = ( ");
		selectSql.append("            SELECT ");
		selectSql.append("                OPER_KEY ");
		selectSql.append("            FROM ");
		selectSql.append("                SFWID_ORDER_NODE ");
		selectSql.append("            WHERE ");
		selectSql.append("                ORDER_ID = ? AND ");
		selectSql.append("                NODE_ID = ( ");
		selectSql.append("                    SELECT ");
		selectSql.append("                        PRED_NODE_ID ");
		selectSql.append("                    FROM ");
		selectSql.append("                        SFWID_ORDER_LINK ");
		selectSql.append("                    WHERE ");
		selectSql.append("                        ORDER_ID = ? AND ");
		selectSql.append("                        SUCC_NODE_ID = ? AND ");
		selectSql.append("                        PRED_NODE_ID != ? ) ) AND ");
		selectSql.append("        OPER_STATUS = ? AND ");
		selectSql.append("        STEP_KEY = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		// After the two "X" values, the three order IDs fill the description, node and link
		// filters in that order.
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeId);  
		parameters.addParameter(predecessorNodeId);
	
		parameters.addParameter(operationStatus);
		parameters.addParameter(stepKey);

		List operationDescriptionList = queryForList(selectSql.toString(), parameters);

		if (operationDescriptionList.size() > 0)
		{
			operationDescriptionExists = true;
			}
		return operationDescriptionExists;
	}


	/**
	 * delete records from serial operation based on order id and serial id    
	 */
	public int deleteSerialOperation
	(
		String orderId, String serialId
	)
	{
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");                                     
		deleteSql.append("    SFWID_SERIAL_OPER ");  
		deleteSql.append("WHERE ");             
		deleteSql.append("    ORDER_ID = ? AND ");                         
		deleteSql.append("    SERIAL_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);                   
		parameters.addParameter(serialId);           
       
		// This removes every serial operation row of the serial in the order and returns the
		// count.
		return delete(deleteSql.toString(), parameters);
	}                               

	/**
	 * delete records from serial description based on order id and serial id   
	 */
	public int deleteSerialDescription(
			String orderId, String serialId) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_SERIAL_DESC ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    SERIAL_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();                                      
		parameters.addParameter(orderId);
		parameters.addParameter(serialId);                                         
		
		// This returns the number of serial description rows removed for the order and serial.
		return delete(deleteSql.toString(), parameters);   
	}

	/**
	 * delete records from Lot description based on order id and Lot id
	 */
	public int deleteLotDescription(
			String orderId, String lotId) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_LOT_DESC ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    LOT_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();                                      
		parameters.addParameter(orderId);
		parameters.addParameter(lotId);                                         
		
		// This returns the number of lot rows removed.
		return delete(deleteSql.toString(), parameters);   
	}
	   
	/**
	 * Update order node table set node type to the given value where condition 
	 * is order id = ? and oper key in ( select oper key from serial operation table
	 *  where condition is order id = ? and serial oper status = ? )
	 */
	public int updateOrderNode
	(
		String nodeType, String orderId, 
		String serialOperationStatus
	)
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ");                                           
		updateSql.append("    SFWID_ORDER_NODE ");                                           
		updateSql.append("SET ");            
		updateSql.append("    NODE_TYPE = ? ");                                     
		updateSql.append("WHERE ");
		updateSql.append("    ORDER_ID = ? AND ");                                     
		// This changes the type of every node in the order whose operation has at least one serial
		// operation in the given status.
		updateSql.append("    OPER_KEY IN ( ");                         
		updateSql.append("        SELECT ");                               
		updateSql.append("            OPER_KEY ");                            
		updateSql.append("        FROM ");      
		updateSql.append("            SFWID_SERIAL_OPER ");                                 
		updateSql.append("        WHERE ");                                 
		updateSql.append("            ORDER_ID = ? AND ");    
		updateSql.append("            SERIAL_OPER_STATUS = ? ) ");                                                                      
		ParameterHolder parameters = new ParameterHolder();
		// The node type is bound first because SET comes before WHERE in the statement.
		parameters.addParameter(nodeType);    
		parameters.addParameter(orderId);                                                   
		parameters.addParameter(orderId);                                
		parameters.addParameter(serialOperationStatus);                                   
		       
		return update(updateSql.toString(), parameters);     
	}                                              

	/**
	 * Select from serial operation table based on order id and operation key.
	 * If the record set size is non zero then serial operation exists. 
	 */
	public boolean selectSerialOperationExists
	(
		String orderId, Number operationKey
	)
	{
		boolean serialOperationExists = false;
		
		StringBuffer selectSql = new StringBuffer();
		
		selectSql.append("SELECT ");
		
		selectSql.append("    ? ");
		
		selectSql.append(getDualTable());
		
		selectSql.append("WHERE EXISTS ( ");
		
		selectSql.append("    SELECT ");
		
		selectSql.append("        ? ");
		
		selectSql.append("    FROM ");
		selectSql.append("        SFWID_SERIAL_OPER ");
		selectSql.append("    WHERE ");
		selectSql.append("        ORDER_ID = ? AND ");
		// This is true when the order has any serial operation for the operation key, whatever its
		// status.
		selectSql.append("        OPER_KEY = ? ) "); 
      
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);  
		parameters.addParameter(operationKey); 
      
		List serialOperationList = queryForList(selectSql.toString(), parameters);
      
		if (serialOperationList.size() > 0)
		{
			serialOperationExists = true;
		}
		
		return serialOperationExists;
	}
	   
	/**
	 * Select serial operation from sfwid_serial_oper_table based on order id, operation key and step key,
	 * whose status change reason is not the excluded one. 
	 * If the record set size is non zero then serial operation exists.  
	 */
	public boolean selectSerialOperationExists
	(
		String orderId, Number operationKey, Number stepKey, 
		String excludeStatusChangeReason
	)
	{
		boolean serialOperationExists = false;
      
		StringBuffer selectSql = new StringBuffer();
      
		selectSql.append("SELECT ");
      
		selectSql.append("    ? ");
      
		selectSql.append(getDualTable());
      
		selectSql.append("WHERE EXISTS ( ");
      
		selectSql.append("    SELECT ");
      
		selectSql.append("        ? ");
      
		selectSql.append("    FROM ");
		selectSql.append("        SFWID_SERIAL_OPER ");
		selectSql.append("    WHERE ");
		selectSql.append("        ORDER_ID = ? AND ");
		selectSql.append("        OPER_KEY = ? AND ");
		selectSql.append("        STEP_KEY = ? AND ");
		selectSql.append("        ( CASE ");
		// A null reason is replaced by "X" before the comparison. Without this, a null would
		// compare as unknown and the row would never count. As a result, rows with no reason are
		// included unless the excluded reason is itself "X".
		selectSql.append("        WHEN ( STATUS_CHG_REASON IS NULL ) THEN ? ");
		selectSql.append("        ELSE STATUS_CHG_REASON ");
		selectSql.append("        END ) != ? ) ");
      
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);  
		parameters.addParameter(operationKey);           
		parameters.addParameter(stepKey);        
		// This binds the substitute value for a null STATUS_CHG_REASON in the CASE expression, not
		// a selected column.
		parameters.addParameter("X");
		parameters.addParameter(excludeStatusChangeReason);  
      
		List serialOperationList = queryForList(selectSql.toString(), parameters);
      
		if (serialOperationList.size() > 0)
		{
			serialOperationExists = true;
		}                                                            
	 
		return serialOperationExists;
	}

	/**
	 * Update order node where order Id equal and node id equal to input value in order node table.
	 */
	public int updateNodeType
	(
		String nodeType, String orderId, String nodeId
	)
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ");
		updateSql.append("    SFWID_ORDER_NODE ");
		updateSql.append("SET ");
		updateSql.append("    NODE_TYPE = ? ");
		updateSql.append("WHERE ");
		updateSql.append("    ORDER_ID = ? AND ");
		updateSql.append("    NODE_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();   
		parameters.addParameter(nodeType);     
		parameters.addParameter(orderId);     
		parameters.addParameter(nodeId);     
		
		// This returns the number of nodes updated, which is zero when the node ID is not found in
		// the order.
		return update(updateSql.toString(), parameters); 
	}
	       
	/**
	 * Select order node and order link details of the successors of the given
	 * predecessor node, ordered by node number.
	 */
	public List selectOrderNodeAndOrderLinkDescription
	(
			String orderId, String predecessorNodeId
	)
	{
		StringBuffer selectSql = new StringBuffer();
		
		selectSql.append("SELECT ");
		
		// The output mixes qualified and unqualified columns. LINK_ID comes from the link table,
		// and NODE_ID, NODE_ROW and NODE_COLUMN come from the node table; the rest are qualified
		// because both tables have them.
		selectSql.append("    B.SUCC_NODE_ID, ");
		selectSql.append("    A.NODE_TYPE, ");
		selectSql.append("    LINK_ID, ");
		
		selectSql.append("    NODE_ID, ");
		selectSql.append("    NODE_ROW, ");
		
		selectSql.append("    NODE_COLUMN, ");
		selectSql.append("    A.OPER_KEY ");
		
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A, ");
		selectSql.append("    SFWID_ORDER_LINK B ");
		
		selectSql.append("WHERE ");
		// The link rows for the given predecessor are joined to the node rows of their successors
		// within the same order.
		selectSql.append("    B.ORDER_ID = ? AND ");
		selectSql.append("    B.PRED_NODE_ID = ? AND ");
		selectSql.append("    B.ORDER_ID = A.ORDER_ID AND ");
		selectSql.append("    B.SUCC_NODE_ID = A.NODE_ID ");
		// Node numbers are left-padded with zeros to width 10 so that they sort numerically as
		// text. For example, "2" becomes "0000000002" and sorts before "0000000010".
		selectSql.append("ORDER BY SFMFG.SFDB_LPAD_VARCHAR(A.NODE_NO, 10, '0') "); 
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);           
		parameters.addParameter(predecessorNodeId);
		
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Update the serial operation table Move Pending Flag value 
	 * where order Id=?,operation key in (select oper key from order node table) 
	 */
	public int updateMovePendingFlag
	(
		String newMovePendingFlag, String orderId, 
		String nodeId, String nodeType, String movePendingFlag
	)
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ");
		updateSql.append("    SFWID_SERIAL_OPER ");
		updateSql.append("SET ");
		updateSql.append("    MOVE_PENDING_FLAG = ? ");
		updateSql.append("WHERE ");
		updateSql.append("    ORDER_ID = ? AND  ");
		updateSql.append("    OPER_KEY IN ");
		updateSql.append("             ( SELECT  ");
		updateSql.append("                   OPER_KEY ");
		updateSql.append("               FROM  ");
		updateSql.append("                   SFWID_ORDER_NODE ");
		updateSql.append("               WHERE  ");
		updateSql.append("                   ORDER_ID = ? AND  ");
		// This targets the serial operations of every predecessor of the given node, and only if
		// that node's type starts with the given prefix. Otherwise the IN list is empty and
		// nothing is updated.
		updateSql.append("                   NODE_ID IN ( ");
		updateSql.append("               SELECT  ");
		updateSql.append("                   PRED_NODE_ID ");
		updateSql.append("               FROM  ");
		updateSql.append("                   SFWID_ORDER_NODE A, ");
		updateSql.append("                   SFWID_ORDER_LINK B ");
		updateSql.append("               WHERE  ");
		updateSql.append("                   A.ORDER_ID = ? AND  ");
		updateSql.append("                   A.NODE_ID = ? AND ");
		updateSql.append("                   A.ORDER_ID = B.ORDER_ID AND  ");
		updateSql.append("                   A.NODE_ID = B.SUCC_NODE_ID AND  ");
		updateSql.append("                   A.NODE_TYPE LIKE ? ) ) AND ");
		// Only rows that currently hold the given flag are changed. The return value counts those
		// rows, so it is zero when none of them held that flag.
		updateSql.append("                   MOVE_PENDING_FLAG = ? ");
		       
		ParameterHolder parameters = new ParameterHolder();      
		// Bind order: the new flag, three order IDs (outer query, node subquery, join subquery),
		// the node ID, the type prefix, and the old flag.
		parameters.addParameter(newMovePendingFlag);        
		parameters.addParameter(orderId);        
		parameters.addParameter(orderId);         
		parameters.addParameter(orderId);        
		parameters.addParameter(nodeId);    
		// The node type is matched as a prefix. For example, a type of "A" matches "A", "AB" and
		// so on. A null type would bind the text "null%".
		parameters.addParameter(nodeType+"%");                
		parameters.addParameter(movePendingFlag);        
		
		return update(updateSql.toString(), parameters);   
	}
	   
	/**
	 * Select oper description from sfwid_oper_desc table based on order_id and step_key,
	 * whose oper_status is not the excluded one. 
	 * if the record set size is not equal to zero then operation description exists. 
	 */
	public boolean selectOperationDescriptionExists
	(
		String orderId, String excludedOperationStatus, Number stepKey
	)
	{
		boolean operationDescriptionExists = false;
		
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ");

		selectSql.append("    ? ");

		selectSql.append(getDualTable());

		selectSql.append("WHERE ");
		selectSql.append("    EXISTS ( ");

		selectSql.append("    SELECT ");

		selectSql.append("        ? ");

		selectSql.append("    FROM ");  
		selectSql.append("        SFWID_OPER_DESC "); 
		selectSql.append("    WHERE ");
		selectSql.append("        ORDER_ID = ? AND ");  
		selectSql.append("        OPER_STATUS ! = ?    AND ");
		selectSql.append("        STEP_KEY = ? ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId); 
		parameters.addParameter(excludedOperationStatus); 
		parameters.addParameter(stepKey);
		
		List operationDescriptionList = queryForList(selectSql.toString(), parameters);

		if (operationDescriptionList.size() > 0)
		{
			operationDescriptionExists = true;
		}

		return operationDescriptionExists;
	}

	/**
	 * select serial Id, lot Id from serial description table where 
	 * condition is order id is equal to order Id.
	 */
	public List selectSerialDescription
	(
		String orderId
	)
	{
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");         

		selectSql.append("    SERIAL_ID, ");                  

		selectSql.append("    LOT_ID ");            
                                    
		selectSql.append("FROM ");                               
  
		selectSql.append("    SFWID_SERIAL_DESC ");
        
		selectSql.append("WHERE ");                                   
   
		// This returns every serial of the order with its lot, or an empty list when none exist.
		selectSql.append("    ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();   

		parameters.addParameter(orderId);                    

		return queryForList(selectSql.toString(), parameters);
	}

   
	/**
	 * Deletes the order node based on order id and node id.
	 */
	public int deleteOrderNode(
			String orderId, String nodeId) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_ORDER_NODE ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    NODE_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();                                      
		parameters.addParameter(orderId);
		parameters.addParameter(nodeId);                                         
		
		// Only the node row is removed here, and the return value is the count.
		return delete(deleteSql.toString(), parameters); 
	}
   
	/**
	 * Increments PRED_NODE_COLUMN in the order link table for the links of the order
	 * in the given predecessor row whose predecessor column is at or after the given column.
	 */
	public int updatePredecessorNodeColumn
	(
		String orderId, Number predecessorNodeRow, 
		Number predecessorNodeColumn
	)
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ");
		updateSql.append("    SFWID_ORDER_LINK ");
		updateSql.append("SET  ");
      
		// Every link at or to the right of the given column in that row shifts right by one
		// column. For example, with a column of 3, columns 3, 4 and 5 become 4, 5 and 6. The
		// return value is the number of shifted links.
		updateSql.append("    PRED_NODE_COLUMN = PRED_NODE_COLUMN + 1 ");
		updateSql.append("WHERE ");
		updateSql.append("    ORDER_ID = ? AND ");
		updateSql.append("    PRED_NODE_ROW = ? AND ");
		// The comparison includes the column itself, so the link that currently sits in that
		// column also moves.
		updateSql.append("    PRED_NODE_COLUMN >= ? ");
      
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId); 
		parameters.addParameter(predecessorNodeRow); 
		parameters.addParameter(predecessorNodeColumn); 
      
		return update(updateSql.toString(), parameters); 
	}

}
