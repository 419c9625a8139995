package com.alvotor.solumina.supplierquality.po.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfsqa.domain.InspOrderDesc;
import com.alvotor.solumina.sfsqa.domain.InspOrderUnits;
import com.alvotor.solumina.sfsqa.domain.PoDeliverySched;
import com.alvotor.solumina.sfsqa.domain.PoLine;
import com.alvotor.solumina.supplierquality.po.POLineReceiptApplicationDao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Implementation of POLineReceiptApplicationDAO interface
 */

public class POLineReceiptApplicationDaoImpl
       extends JdbcDaoSupport
    implements POLineReceiptApplicationDao
{

  /**
   * Set through setDao; every ObjectQuery, UpdateQuery and named query in this class runs through
   * it.
   */
  protected DAO dao;

  /**
   * Load PO Line item info for a given po_id and po_line_item
   * 
   * @param poId
   * @param poLine
   */

  @Override
  public PoLineItem loadPOLineItemInfo(String poId, String poLine) {
    PoLineItem poLineItem = null;
    
    ObjectQuery oq = new ObjectQuery( PoLine.class );
    oq.add( oq.eq("id.poId", poId) );
    oq.add( oq.eq("id.poLineItem", poLine) );
    
    // Zero matches and more than one match both yield null; only an exact single hit is returned.
    List<PoLine> result = dao.select(oq);
    if (result.size() == 1)
      poLineItem = result.get(0);

    return poLineItem;
  }

  /**
   * Returns true/false after checking for the existence of a certain supplier
   * part for a given item_id,supplier_code
   * 
   * @param itemId
   * @param supplierPart
   * @param supplierCode
   */

  @Override
  public boolean isSupplierPartExists(String itemId,ItemId supplierPart,
                                                          String supplierCode)
  {
    StringBuilder selectSql = new StringBuilder()
                        .append("SELECT 'X' FROM ")
                        .append("SFSQA_SUPPLIER S, SFSQA_ITEM_OWNER IO ")
                        .append("WHERE S.SUPPLIER_CODE = ? ")
                        .append("AND   S.SUPPLIER_ID = IO.OWNER_CODE ")
                        .append("AND   IO.ITEM_ID = ? ")
                        .append("AND   upper(IO.SUPP_PART_NO) = ? ")
                        .append("AND   COALESCE(upper(IO.SUPP_PART_CHG), 'N/A') = COALESCE( ?, 'N/A') ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(supplierCode);
    parameters.addParameter(itemId);
    // Parameters must be added in the same order as the placeholders: supplier code, item id, part
    // number, revision.
    parameters.addParameter(StringUtils.upperCase(supplierPart.getItemNumber()));
    parameters.addParameter(StringUtils.upperCase(supplierPart.getItemRevision()));

    // Matches case-insensitively on part number and revision by upper-casing both sides. A null
    // revision and a stored null change both collapse to 'N/A', so a part with no revision matches
    // a row with no change value.
    return queryForList(selectSql.toString(),parameters).size() > 0;
  }

  /**
   * Update Inspection order data with receipt info.
   * 
   * @param inspectionOrderId
   * @param receiptNo
   * @param receivedLocation
   * @param receiptDate
   * @param receivingUom
   */
  public int updateInspectionOrderWithReceiptInfo(String inspectionOrderId,
                                                  String receiptNo,
                                                  String receivedLocation,
                                                  Date receiptDate,
                                                  String receivingUom)
  {
    UpdateQuery q = new UpdateQuery(InspOrderDesc.class);
    // All four receipt fields are overwritten together; a null argument writes null into its
    // column.
    q.set("receiptNo", receiptNo)
     .set("receiptDate", receiptDate)
     .set("receivingUom", receivingUom)
     .set("receivedLocation", receivedLocation)
     .where( q.eq("inspOrderId", inspectionOrderId));
    
    // Returns the number of inspection orders updated, zero when the id matches none.
    return dao.executeUpdate(q);
  }

  
  /**
   * Update the lot number of the units of a given inspection order and item
   * 
   * @param inspectionOrderId
   * @param lotNumber
   * @param itemId
   */

  @Override
  public int updateInspectionOrderUnitLotNos(String inspectionOrderId,
                                             String lotNumber,
                                             String itemId)
  {
    UpdateQuery q = new UpdateQuery(InspOrderUnits.class);
    q.set("lotNo", lotNumber)
     .where( q.eq("id.inspOrderId", inspectionOrderId))
     .and( q.eq("id.itemId", itemId))
     .and(  q.ne("id.unitId", "N/A"));
    
    return dao.executeUpdate(q);
  }

  
  /**
   * Select inspection order info for a given po info based on lotNumber.
   * Returns null if nothing is found.
   * 
   * @param receiptNumber
   * @param pONumber
   * @param pORelease
   * @param pOLineItem
   * @param lotNumber
   */
  public List selectInspectionOrderInfo(String receiptNumber,
                                        String pONumber,
                                        String pORelease,
                                        String pOLineItem,
                                        String lotNumber)
  {
    List res = null;

    // A null or empty lot number selects the query without a lot filter; any other value adds the
    // lot number as a fifth parameter.
    if (StringUtils.isEmpty(lotNumber))
    {
      res =
          dao.findByNamedQuery("POLineReceipt.selectInspectionOrderInfo",
                               new Object[]
                               {
                                   receiptNumber, pONumber, pORelease,
                                   pOLineItem });
    }
    else
    {
      res =
          dao.findByNamedQuery("POLineReceipt.selectLotInspectionOrderInfo",
                               new Object[]
                               {
                                   receiptNumber, pONumber, pORelease,
                                   pOLineItem, lotNumber });
    }

    // An empty result is turned into null, so callers see null, never an empty list.
    if (res != null && res.size() != 0)
    {
      return res;
    }
    else
    {
      return null;
    }

  }

  /**
   * Update Inspection order unit info with subkey for a given
   * inspection order id, item id and unit id.
   *
   * @param inspectionOrderId
   * @param itemId
   * @param unitId
   * @param ucfInspOrderUnitNum5AsSubKey
   */

  public int updateInspectionOrderUnitInfoWithSubKey(String inspectionOrderId,
                                                    String itemId,
                                                    String unitId,
                                                    Number ucfInspOrderUnitNum5AsSubKey)
  {
    UpdateQuery q = new UpdateQuery(InspOrderUnits.class);
    // Every matching unit receives the same sub key value.
    q.set("ucfInspOrderunitNum5", ucfInspOrderUnitNum5AsSubKey)
     .where( q.eq("id.inspOrderId", inspectionOrderId))
     .and( q.eq("id.itemId", itemId))
     .and(  q.ne("id.unitId", "N/A"))
     .and( q.eq("id.unitId", unitId));
    
    return dao.executeUpdate(q);
  }

  /**
   * Selects every unit of the order and item except the given unit id, not the unit itself.
   */
  public List selectInspectionOrderUnitInfo(String inspectionOrderId,
                                            String itemId, String unitId)
  {
    StringBuffer selectSql =
      new StringBuffer()
         .append("SELECT ")
         .append("    LOT_NO, ")
         .append("    SERIAL_NO, ")
         .append("    SAMPLE_NO, ")
         .append("    UNIT_ID ")
         .append("FROM ")
         .append("    SFSQA_INSP_ORDER_UNITS ")
         .append("WHERE ")
         .append("    INSP_ORDER_ID = ? AND ")
         .append("    ITEM_ID = ? AND ")
         .append("    UNIT_ID <> ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(inspectionOrderId);
    params.addParameter(itemId);
    params.addParameter(unitId);

    return this.queryForList(selectSql.toString(), params);
  }

  public void setDao(DAO dao)
  {
    this.dao = dao;
  }

  /**
   * Select the available qty of a po line, taken from the first row
   * returned for its po_id and po_line_item.
   * 
   * @param poLineItem
   */

    @Override
    public BigDecimal selectPOLineAvailableQty(PoLineItem poLineItem) {
        BigDecimal availableQty = null;
        
        // The po id is read through the PoLine header, so the given PoLineItem must be a PoLine
        // instance or the cast fails.
        List itemList = dao.findByNamedQuery(
                                    "POLineReceipt.selectPOLineUnitQtys",
                                    new Object[]{
                                        ((PoLine)poLineItem).getPoHdr().getPoId(), 
                                        poLineItem.getPOLineId().getPoLineItem()});
        
        // The size check runs before the null check, so a null list fails here with an exception,
        // not by skipping the block.
        if (!itemList.isEmpty() && itemList != null) {
            Iterator iterator = itemList.listIterator();
            // Only the first row is read; any further rows for the same po line are ignored.
            if (iterator.hasNext()) {
                Object[] row = (Object[])iterator.next();
                // Column 0 of the named query's row is taken as the available quantity; if no row
                // comes back the result stays null.
                availableQty = (BigDecimal)row[0];
            }
        }
        return availableQty;
    }

  /**
   * Returns true/false after checking if a delivery schedule exists for the
   * given po, line item and delivery no
   * 
   * @param poId
   * @param poLineItem
   * @param deliveryNo
   */

  @Override
  public boolean isDeliveryScheduleExists(String poId, String poLineItem,
      String deliveryNo) {
    ObjectQuery oq = new ObjectQuery( PoDeliverySched.class );
    oq.add( oq.eq("id.poId", poId) );
    oq.add( oq.eq("id.poLineItem", poLineItem) );
    oq.add( oq.eq("id.deliveryNo", deliveryNo) );
    List result = dao.select(oq);
    // Any number of matching schedules counts as existing.
    return result.size() >= 1;
  }

}
