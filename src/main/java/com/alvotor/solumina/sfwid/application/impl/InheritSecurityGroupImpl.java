package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IInheritSecurityGroup;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import org.apache.commons.lang.StringUtils;

/**
 * Copies security groups from plans, parts, BOMs, orders and discrepancies
 * onto new orders and discrepancies.
 */
public class InheritSecurityGroupImpl implements IInheritSecurityGroup
{
   /** Data Access Object to the database */
   @Reference
   private IOrderDao orderDao;
   
   /** Data Access Object to the database for discrepancy*/
   @Reference
   private IDiscrepancyDao discrepancyDao;
   
   /**
    * Inherit security groups from the plan, bom, part etc
	 * @param orderNumber
	 * @param partNumber part number, bomId, planId or parent order number
	 * @param tableNameId - PLAN, Item, COPY, BOM
	 * @param calledFrom
	 * @param planUpdateNumber
	 */
	@Override
	public void inheritOrderSecurityGroups(String orderNumber, String partNumber, String tableNameId, String calledFrom, Number planUpdateNumber)
	{
      
      // The current user is written onto every inherited security group row.
      String userName = ContextUtil.getUsername();
      
      // An unrecognised tableNameId leaves the table and column names empty and they are still
      // passed to the DAO.
      String tableName = "";
      String columnName = "";    // bom_id, part_no, plan_id (ReferenceId)
      // Only the PLAN source sets a second key, so that plan groups are matched on update number
      // as well as id.
      String columnName2 = "";   // Second key column, used for the plan update number
      
      // The match is against exact values, and "Item" is mixed case, unlike the other sources.
      if(SoluminaUtils.stringEquals(tableNameId, "PLAN"))
      {
         tableName = "SFPL_PLAN_DESC_SEC_GRP";
         columnName = "PLAN_ID";
         columnName2 = "PLAN_UPDT_NO";
      }
      else if(SoluminaUtils.stringEquals(tableNameId, "Item"))
      {
         tableName = "SFPL_ITEM_DESC_SEC_GRP";
         columnName = "PART_NO";
      }
      else if(SoluminaUtils.stringEquals(tableNameId, "COPY"))
      {
         tableName = "SFWID_ORDER_DESC_SEC_GRP";
         columnName = "ORDER_NO";
      }
      else if(SoluminaUtils.stringEquals(tableNameId, "BOM"))
      {
         tableName = "SFPL_MFG_BOM_REV_SEC_GRP";
         columnName = "BOM_ID";
      }
      
   	// Here partNumber carries whichever source key was given: part, BOM, plan or parent order
   	// number.
   	orderDao.insertOrderSecurityGroup(orderNumber, userName, partNumber, planUpdateNumber, tableName, columnName, columnName2, calledFrom);
	}
	
	/**
	 * Insert security when a new order is created
	 * @param orderNumber
	 * @param orderType
	 * @param bomId
	 * @param parentOrderInformationFound
	 * @param parentOrderNumber
	 * @param partNumber
	 */
	@Override
	public void inheritWorkOrderSecurityGroup(String orderNumber, String orderType, String bomId, boolean parentOrderInformationFound, String parentOrderNumber, String partNumber)
	{
		// Orders with a parent, other than reworks, copy the parent order's security groups
		if(parentOrderInformationFound && !StringUtils.equalsIgnoreCase(orderType, "Rework"))
		{
			// Non-rework child orders take only the parent's groups; the part and BOM groups are
			// not added.
			inheritOrderSecurityGroups(orderNumber, parentOrderNumber, "COPY", null, null);
		}
		else
		{
			// Inherit from part
			inheritOrderSecurityGroups(orderNumber, partNumber, "Item", null, null);
			
			// Inherit from bom
			if(StringUtils.isNotEmpty(bomId))
			{
				// The BOM is skipped when bomId is null or empty, so the order then has only the
				// part groups.
				inheritOrderSecurityGroups(orderNumber, bomId, "BOM", null, null);
			}
		}
	}
	
	/**
	 * Insert security when a new order is created
	 * @param itemNo
	 * @param parentOrderId
	 * @param planPlanId
	 * @param planOrderNumber
	 * @param planPlanUpdateNumber 
	 * @param newOrderType
	 * @param instructionsType
	 * @param parentOrderNumber
	 */
	@Override
	public void inheritWorkOrderSecurityGroup(String itemNo, String parentOrderId, String planPlanId, String planOrderNumber, Number planPlanUpdateNumber, String newOrderType, String instructionsType, String parentOrderNumber)
	{
		// Orders with a parent, other than reworks, copy the parent order's security groups
		if(StringUtils.isNotEmpty(parentOrderId) && !StringUtils.equalsIgnoreCase(newOrderType, "Rework"))
		{
			// The COPY source has no second key, so the plan update number is not needed.
			inheritOrderSecurityGroups(planOrderNumber, parentOrderNumber, "COPY", null, null);
		}
		else
		{
			// Inherit from plan
			inheritOrderSecurityGroups(planOrderNumber, planPlanId, "PLAN", null, planPlanUpdateNumber);
			
			// If MRO part
			if(SoluminaUtils.stringEquals(instructionsType, "MRO-Part"))
			{
				// Inherit from part
				inheritOrderSecurityGroups(planOrderNumber, itemNo, "Item", null, planPlanUpdateNumber);
			}
		}
	}
	
	/**
    * Inherit security groups onto a discrepancy from a part, order, discrepancy or inspection
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param orderNumber
	 * @param partNumber
	 * @param sourceDiscrepancyId
	 * @param sourceDiscrepancyLineNumber
	 * @param discrepancyType
	 * @param source
	 */
   @Override
   public void inheritDiscrepancySecurityGroups(String discrepancyId, Number discrepancyLineNumber, String orderNumber, String partNumber, String sourceDiscrepancyId, Number sourceDiscrepancyLineNumber, String discrepancyType, String source)
   {
      // Set the user name
      String userName = ContextUtil.getUsername();
      
      // Inherit security from SFPL_ITEM_DESC_SEC_GRP
      if(SoluminaUtils.stringEquals(source, "PART"))
      {
         // Each source selects one table and key column; the second key column is given only for
         // discrepancy sources.
         discrepancyDao.insertDiscrepancySecurityGroup("SFPL_ITEM_DESC_SEC_GRP", discrepancyId, discrepancyLineNumber, "PART_NO", null, partNumber, null, userName, source);
      }
      
      // Inherit security from SFWID_ORDER_DESC_SEC_GRP
      else if(SoluminaUtils.stringEquals(source, "ORDER"))
      {
         // The order source copies the order's own groups keyed by ORDER_NO.
         discrepancyDao.insertDiscrepancySecurityGroup("SFWID_ORDER_DESC_SEC_GRP", discrepancyId, discrepancyLineNumber, "ORDER_NO", null, orderNumber, null, userName, source);
      }
      
      // Inherit security from SFQA_DISC_ITEM_SEC_GRP
      else if(SoluminaUtils.stringEquals(source, "DISCREPANCY"))
      {
         // A discrepancy source is keyed by both id and line number, so groups come from one line
         // only.
         discrepancyDao.insertDiscrepancySecurityGroup("SFQA_DISC_ITEM_SEC_GRP", discrepancyId, discrepancyLineNumber, "DISC_ID", "DISC_LINE_NO", sourceDiscrepancyId, sourceDiscrepancyLineNumber, userName, source);
      }
      
      // Inherit security from inspection
      else if(SoluminaUtils.stringEquals(source, "Inspection"))
      {
         // The inspection source uses a separate DAO overload keyed by order number; any other
         // source value inserts nothing.
         discrepancyDao.insertDiscrepancySecurityGroup(discrepancyId, discrepancyLineNumber, orderNumber);
      }
   }
}
