/*
 * Reads and updates discrepancy items, by key and through named queries keyed by order or by part,
 * serial and lot, and checks whether a part and change exist in the item master. Key lookups build
 * object queries on the composite id and return the first match or null.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IDiscrepancyDao;
import com.alvotor.solumina.api.model.DiscItemModel;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfqa.domain.DiscItem;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class DiscrepancyDaoImpl implements IDiscrepancyDao {

    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public DiscItem getDiscItem(String discId,final Number discLineNo) {
        ObjectQuery q = new ObjectQuery(DiscItem.class);
        q.add(q.eq("id.discId", discId));
        // Converting through toString gives a BigDecimal whatever Number type the caller passes,
        // so Integer 3 becomes 3 and Double 3.0 becomes 3.0 with scale one; a null discLineNo
        // throws NullPointerException.
        q.add(q.eq("id.discLineNo", new BigDecimal(discLineNo.toString())));
        return (DiscItem) dao.select(q).stream().findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<DiscItem> selectOrderUnitRelatedDiscrepancies(String orderNo, String serialNumber, String lotNumber) {
            // This overload takes values only, bound by position in the order order, serial, lot.
            return (List<DiscItem>)dao.findByNamedQuery("Discrepancy.selectOrderUnitRelatedDiscrepancies",
            new Object[] {orderNo, serialNumber, lotNumber});
    }

    @Override
    public DiscItem selectDiscItemFromDiscrepancyId(String discrepancyId) {
        ObjectQuery q = new ObjectQuery(DiscItem.class);
        q.add(q.eq("id.discId", discrepancyId));
        // The match is on discId alone, so when several line numbers share the id only the first
        // row returned is used.
        return (DiscItem) dao.select(q).stream().findFirst().orElse(null);
    }

    @Override
    public void updateDiscItem(DiscItem discItem) {
        dao.update(discItem);
    }    

    @Override
    public boolean isItemExists(DiscItemModel discrepancyModel) {
        ObjectQuery query = new ObjectQuery(ItemDescMasterAll.class);
        query.and(query.eq("partNo", discrepancyModel.getPartNo()));
        query.and(query.eq("partChg", discrepancyModel.getPartChg()));
        // True when at least one item master row has both the part number and the part change of
        // the model.
        return dao.selectCount(query) > 0;
    }

    @Override
    public List<DiscItemModel> getDiscList(String partNumber,String serialNumber,String lotNumber) {
        NamedQuery query = new NamedQuery("UnitInfo.getDisc");
        query.setParameterNames(new String[]{"PART_NO","SERIAL_NO","LOT_NO"});
        query.setParameterValues(new Object[]{partNumber,serialNumber,lotNumber});
        return dao.findByNamedQuery(query, DiscItemModel.class);
    }
}
