/*
 * Maintains item type and subtype definitions, keyed by an ItemTypeDefId pair, writing through the
 * injected DAO and reporting through IMessage. Insert refuses a pair that findItemTypeDef already
 * finds. Update saves a freshly built record for the pair. Delete falls back to marking the record
 * obsolete when the DAO delete throws. Audit fields are stamped with the current username from
 * ContextUtil and an INSERTED or UPDATED action.
 */
package com.alvotor.solumina.planning.item.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.application.IItemType;
import com.alvotor.solumina.sfpl.domain.ItemTypeDef;
import com.alvotor.solumina.sfpl.domain.ItemTypeDefId;

import java.util.List;

public class ItemTypeImpl extends BaseSoluminaApplication implements IItemType {
    protected DAO dao;
    private IEvent eventApp;
    private IMessage message = null;

    @Override
    public void deleteItemType(String itemType, String itemSubtype) {
        ItemTypeDefId id = new ItemTypeDefId(itemType, itemSubtype);
        // When the pair is not found, the whole call does nothing.
        ItemTypeDef record = (ItemTypeDef) dao.get(ItemTypeDef.class, id);
        if (record != null) {
            // Pending session changes are flushed before the delete is attempted.
            dao.flush();


            try {
                dao.delete(record);
            } catch (Exception e) {
                // The record could not be deleted, so mark it obsolete instead
                dao.clear();
                // clear drops the session state left by the failed delete, so the record is
                // reloaded fresh before it is flagged obsolete and saved. The user is then shown
                // MFI_53688 instead of the exception.
                record = (ItemTypeDef) dao.get(ItemTypeDef.class, id);
                record.setObsoleteRecordFlag(true);
                dao.save(record);


                message.showMessage("MFI_53688");
            }
        }
    }

    @Override
    public void insertItemType(String itemType, String itemSubtype, String desc) {
        // The existence check goes through findItemTypeDef, which matches both key parts with
        // ilike, not through the exact-key get used by delete.
        boolean itemTypeDefExists = findItemTypeDef(itemType, itemSubtype) != null;
        if (itemTypeDefExists) {
            message.raiseError("MFI_20380");
        }
        ItemTypeDefId id = new ItemTypeDefId(itemType, itemSubtype);
        ItemTypeDef itemTypeDef = new ItemTypeDef();
        itemTypeDef.setId(id);
        itemTypeDef.setItemTypeDesc(desc);
        itemTypeDef.setUpdtUserid(ContextUtil.getUsername());
        itemTypeDef.setLastAction("INSERTED");
        itemTypeDef.setObsoleteRecordFlag(false);
        // insert adds a new row, while update and the delete fallback both use save.
        dao.insert(itemTypeDef);
    }

    @Override
    public void updateItemType(String itemType, String itemSubtype, String desc, String obsoleteRecordFlag) {
    	
    	// The Procedure/Audit item type cannot be made obsolete
    	
    	if ("Procedure".equalsIgnoreCase(itemType) && "Audit".equalsIgnoreCase(itemSubtype) && "Y".equals(obsoleteRecordFlag)) {
        	 // The type and subtype match ignores case, but the flag is refused only when it is
        	 // exactly "Y"; "y" is treated as not obsolete.
        	 message.raiseError("MFI_E12537D852E845EABDE8D3DFED2B3821");
        	    		 
    	 }
    	ItemTypeDefId id = new ItemTypeDefId(itemType, itemSubtype);
        // A new object is built instead of loaded, so the record passed to save holds only the
        // values set here.
        ItemTypeDef itemTypeDef = new ItemTypeDef();
        itemTypeDef.setId(id);
        itemTypeDef.setItemTypeDesc(desc);
        // Only the exact string "Y" sets the flag. Null, "N" and "y" all give false.
        itemTypeDef.setObsoleteRecordFlag("Y".equals(obsoleteRecordFlag));
        itemTypeDef.setUpdtUserid(ContextUtil.getUsername());
        itemTypeDef.setLastAction("UPDATED");
        dao.save(itemTypeDef);
    }

    protected ItemTypeDef findItemTypeDef(String itemType, String itemSubType) {
        ObjectQuery q = new ObjectQuery(ItemTypeDef.class);
        q.and(q.ilike("id.itemType", itemType));
        q.and(q.ilike("id.itemSubtype", itemSubType));

        // Only the first match is needed, so the query is capped at one row. An empty result
        // returns null.
        q.setMaxResults(1);

        List res = dao.select(q);
        if (res.size() > 0) {
            return (ItemTypeDef) res.get(0);
        }

        return null;
    }

    public DAO getDao() {
        return this.dao;
    }

    public void setDao(DAO dao) {
        this.dao = dao;
    }

    public IEvent getEventApp() {
        return eventApp;
    }

    public void setEventApp(IEvent eventApp) {
        this.eventApp = eventApp;
    }

    @Override
    public void setMessage(IMessage message) {
        this.message = message;
	}

}
