/*
 * Handles nodes of an order's flow diagram. It counts a node's links, checks the quantity of a
 * return node against the serial control of the order or plan, reads a node's type, and moves
 * nodes on the grid. The link counts go through nodeDao, which starts null and is set only by
 * setNodeDao, so that call must come before any count. Every grid move goes through ofdDao in a
 * fixed order: first the node positions, then the predecessor link positions, then the successor
 * link positions, each with the same count and range, so links follow their nodes.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.INodeDao;
import com.alvotor.solumina.sfwid.dao.IOfdDao;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class NodeImpl implements INode {

    private INodeDao nodeDao = null;

    @Reference
    private IValidator validator;

    @Reference
    private IOrderDetails orderDetails;

    @Reference
    private IMessage message;

    @Reference
    private IPlanDao planDao;

    @Reference
    private IOfdDao ofdDao;

      /**
       * To get count of links of a node.
       * 
       * @param orderId
       * @param nodeId
       * @param linksType 1 for predecessor links, anything else for successor links
       * @return
       */
      public int computeNodeLinks(String orderId,String nodeId,Number linksType){
            
            int result = 0;
            
            // A Number whose double value equals 1 (1, 1L or 1.0) counts predecessor links; null
            // or any other value, such as 0 or 2, counts successor links.
            if(linksType!=null && linksType.doubleValue()==1){
            	result = nodeDao.selectPredecessorNodeLinkCount(orderId,nodeId);}
            else {
            	result = nodeDao.selectSuccessorNodeLinkCount(orderId,nodeId);}
            
            return result;
      }
      
      /**
       * To get Successor Nodes count.
       * 
       * @param orderId
       * @param nodeId
       * 
       * @return
       */
      public  int selectSuccessorNodesCount(String orderId, String nodeId){
            return nodeDao.selectOrderLinkCount(orderId, nodeId);
      }
      
      /** To get Predecessor Nodes count.
       * 
       * @param orderId
       * @param nodeId
       * 
       * @return
       */
      public  int selectPredecessorNodesCount(String orderId, String nodeId){    
            int result=0;
            result= nodeDao.selectOrderLinkDescriptionCount(orderId, nodeId);
            return result;
      }    

      /**
       * Validates the order quantity of a RETURN node against the serial control of the order,
       * or of the plan when no order is given.
       * 
       * @param orderId
       * @param planId
       * @param planUpdateNumber
       * @param orderQuantity
       */
      
      @Override
      public  void checkReturnNode(String orderId,String planId,Number planUpdateNumber,Number orderQuantity){
            String control=null;
            String serialFlag=null;
            // A null or empty orderId sends the check to the plan's serial flag instead of the
            // order's control.
            if(!StringUtils.isEmpty(orderId)){
                  
    			// The quantity is checked here because intValue is called on it below.
    			validator.checkMandatoryField("ORDER_QTY", orderQuantity);
    			control= orderDetails.orderControl(orderId);
    			// The control string must be non-null. Quantity is truncated by intValue, so 2
    			// raises the error but 1.9 gives 1 and passes.
    			if(control.startsWith("SERIAL") && orderQuantity.intValue()>1){
    				  message.raiseError("FND28_21");
    			}
            }else {
                  
    				validator.checkMandatoryField("PLAN_ID", planId);
    				validator.checkMandatoryField("PLAN_UPDT_NO", planUpdateNumber);
    				validator.checkMandatoryField("ORDER_QTY", orderQuantity);
    				// Only the first row's SERIAL_FLAG is read; an empty list leaves serialFlag
    				// null.
    				List serialFlagList = planDao.selectPlanDescription(planId,planUpdateNumber);
    				
    				ListIterator iterator1 = serialFlagList.listIterator();
    				if(iterator1.hasNext()){
    					Map row = (Map)iterator1.next();
    					serialFlag=(String)row.get("SERIAL_FLAG");
					}
    				
    				// A missing or empty flag becomes "N", which can never raise the error below.
    				if(StringUtils.isEmpty(serialFlag))
    					serialFlag = "N";
    				
    				if(SoluminaUtils.stringEquals(serialFlag,"Y")&& orderQuantity.intValue()>1){
    					message.raiseError("FND28_20");
    				}
                  
            }
      }
     
       /**
        * Shift the Node row & Column to specified Count in Specified directon
        * 
        * @param orderId
        * @param nodeRow
        * @param nodeColumn
        * @param shiftDirection
        * @param shiftCount
        * @param nodeId
        */
         
      @Override
      public void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount,String nodeId){
            
            // All inputs are checked before any row or column is changed.
            validator.checkMandatoryField ("Order ID",orderId);
            validator.checkIsNull (nodeRow, "MFI_2274C83853AC4F598EEDFB80F75DAEA8");
            validator.checkIsNull (nodeColumn, "MFI_F8B5B7D027DF4F1482CA8E62661F4C8B");
            validator.checkIsEmpty (shiftDirection, "MFI_97C47417C7944F04BB609284E38CDD24");
            validator.checkIsNull (shiftCount, "MFI_D7C86E367E294DCDB9022B675CA5A75D");
            
            // A negative count is rejected; zero is let through.
            if (shiftCount.doubleValue()<0)
            {
                  message.raiseError ("MFI_B36130DF7EE2403B87D65865BFAD2F48");

            }

            // Directions are matched by these exact strings; any other value changes nothing.
            if (SoluminaUtils.stringEquals(shiftDirection,"Right"))
            {
                  // A null result means the DAO found no column for these arguments, and the plain
                  // shift below is used.
                  Number interferingColumn = ofdDao.selectMinimumNodeColumn(orderId, nodeRow, nodeColumn,NumberUtils.INTEGER_ONE, shiftCount);
                  
                  // With no interfering column, or one directly next to the node, everything from
                  // the node's column onward moves by the full count. Otherwise the gap is closed
                  // first and the rest of the count is applied afterwards.
                  if((interferingColumn!=null)&&(interferingColumn.doubleValue()!=nodeColumn.doubleValue()+1))
                  {
                        // Example: node at column 3, interfering column 6, shift 5. The gap is
                        // 6-3-1 = 2, so the node alone moves to column 5.
                        Number nonInterferingColumnCount=interferingColumn.doubleValue()-nodeColumn.doubleValue()-1;
                        
                        // The node is moved on its own first so that it lands at
                        // interferingColumn-1 and falls inside the ">=" range of the second move.
                        ofdDao.updateNodeColumn(nonInterferingColumnCount, orderId, nodeId, nodeRow,"=", nodeColumn);
                        ofdDao.updatePredecessorNodeColumn(nonInterferingColumnCount, orderId, nodeId, nodeRow, "=", nodeColumn);
                        ofdDao.updateSuccessorNodeColumn(nonInterferingColumnCount, orderId, nodeId, nodeRow, "=", nodeColumn);

                        // Continuing the example: 5-2 = 3. Everything at column >= 5, the node
                        // included, moves 3, so the node ends at 8 and the interfering node at 9.
                        Number adjustedColumnCount=shiftCount.doubleValue()-nonInterferingColumnCount.doubleValue();

                        // The range starts at interferingColumn-1 because that is where the node
                        // now sits.
                        ofdDao.updateNodeColumn(adjustedColumnCount, orderId, nodeId, nodeRow,">=",interferingColumn.doubleValue()-1);
                        // The links move by the same count over the same column range, like the
                        // plain branch below.
                        ofdDao.updatePredecessorNodeColumn(adjustedColumnCount, orderId, nodeId, nodeRow,">=",interferingColumn.doubleValue()-1);
                        ofdDao.updateSuccessorNodeColumn(adjustedColumnCount, orderId, nodeId, nodeRow,">=",interferingColumn.doubleValue()-1);
                  }
                  else 
                  {
                        // The node and every node at or beyond its column in the row move by the
                        // full shiftCount.
                        ofdDao.updateNodeColumn(shiftCount, orderId, nodeId, nodeRow,">=", nodeColumn);
                        ofdDao.updatePredecessorNodeColumn(shiftCount, orderId, nodeId, nodeRow,">=", nodeColumn);
                        ofdDao.updateSuccessorNodeColumn(shiftCount, orderId, nodeId, nodeRow,">=", nodeColumn);
                  }
            }
            else if (SoluminaUtils.stringEquals(shiftDirection,"Down"))
            {
                  // Down mirrors the Right branch, using rows in the node's column.
                  Number interferingRow = ofdDao.selectMinimumNodeRow(orderId, nodeRow,nodeColumn, NumberUtils.INTEGER_ONE, shiftCount);
                  
                  if((interferingRow!=null)&&(interferingRow.doubleValue()!=nodeRow.doubleValue()+1))
                  {
                        // Example: node at row 2, interfering row 4, shift 3. The gap is 1, then
                        // the remaining 2 apply to rows >= 3.
                        Number nonInterferingRowCount=interferingRow.doubleValue()-nodeRow.doubleValue()-1;
                        
                        ofdDao.updateNodeRow(nonInterferingRowCount, orderId, nodeId, nodeRow, "=", nodeColumn);
                        ofdDao.updatePredecessorNodeRow(nonInterferingRowCount, orderId, nodeId, "=", nodeRow,"=", nodeColumn);
                        ofdDao.updateSuccessorNodeRow(nonInterferingRowCount, orderId, nodeId, "=", nodeRow,"=", nodeColumn);
                        
                        Number adjustedRowCount=shiftCount.doubleValue()-nonInterferingRowCount.doubleValue();

                        // Here the row bound comes before the operator, unlike the Right branch
                        // and the link updates below. The argument order must follow each DAO
                        // method.
                        ofdDao.updateNodeRow(adjustedRowCount, orderId, nodeId, interferingRow.doubleValue()-1,">=", nodeColumn);
                        ofdDao.updatePredecessorNodeRow(adjustedRowCount, orderId, nodeId, ">=",interferingRow.doubleValue()-1,"=", nodeColumn);
                        ofdDao.updateSuccessorNodeRow(adjustedRowCount, orderId, nodeId, ">=",interferingRow.doubleValue()-1,"=", nodeColumn);
                  }
                  else{
                        // The node and every node at or below its row in that column move by the
                        // full shiftCount.
                        ofdDao.updateNodeRow(shiftCount, orderId, nodeId, nodeRow, ">=", nodeColumn);
                        ofdDao.updatePredecessorNodeRow(shiftCount, orderId, nodeId, ">=",nodeRow,"=", nodeColumn);
                        ofdDao.updateSuccessorNodeRow(shiftCount, orderId, nodeId, ">=",nodeRow,"=", nodeColumn);
                  }
                  
                  
            }
            else if (SoluminaUtils.stringEquals(shiftDirection,"SWIM LANE SHIFT RIGHT"))
            {
                  // The swim-lane shifts pass only the column and no row, unlike Right and Down.
                  ofdDao.updateNodeColumnNumber(shiftCount, orderId, nodeId,nodeColumn);
                  ofdDao.updatePredecessorNodeColumnNumber(shiftCount, orderId, nodeId, nodeColumn);
                  ofdDao.updateSuccessorNodeColumnNumber(shiftCount, orderId, nodeId, nodeColumn);

            }
            else if (SoluminaUtils.stringEquals(shiftDirection,"SWIM LANE SHIFT LEFT"))
            {
                  // Left shifts use their own DAO methods rather than a negative count, since a
                  // negative shiftCount is rejected above.
                  ofdDao.updateNodeColumnToShiftLeft(shiftCount, orderId, nodeId,nodeColumn);
                  ofdDao.updatePredecessorNodeColumnToShiftLeft(shiftCount, orderId, nodeId, nodeColumn);
                  ofdDao.updateSuccessorNodeColumnToShiftLeft(shiftCount, orderId, nodeId, nodeColumn);

            }
      }
      
      /**
       * Get node type for a node
       * 
       * @param orderId
       * @param nodeId
       * @return
       */
      @Override
      public String getNodeType(String orderId,String nodeId){
            
            // The NODE_TYPE value is returned as stored and is null when the map lacks that key.
            Map map=ofdDao.selectOrderNodeInformation(orderId,nodeId);
            
            return (String)map.get("NODE_TYPE");
      }
    
    /**
     * @param nodeDao the nodeDao to set
     */
    public void setNodeDao(INodeDao nodeDao) {
          // This must be called before computeNodeLinks or the two count methods, which use
          // nodeDao directly.
          this.nodeDao = nodeDao;
    }

  
}
