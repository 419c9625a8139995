/*
 * Publishes part synchronization events for items and reports which items were sent.
 * generatePartSyncOutboundXmlByItemId, or the part number and change variant after it resolves an
 * item id, loads each item through the BOM DAO. It enriches each item once with security groups,
 * suppliers, associated changes and completed attached documents, all stored as user fields. It
 * then splits the items by status: COMPLETE items go into a PartUpdatedEvent and the rest are only
 * listed in the message. Deleted parts go into a PartDeletedEvent. Parts are added to either event
 * only when a listener for it is registered and the S_PART_SYNC service is enabled.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.multimedia.MultimediaObjectApplicationDao;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.event.PartDeletedEvent;
import com.alvotor.solumina.planning.item.event.PartUpdatedEvent;
import com.alvotor.solumina.sfbis.dao.ServiceDefinitionDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.alvotor.solumina.sffnd.domain.ObjectClassification;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IItemSyncOutbound;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfsqa.dao.IItemOwnerDao;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroup;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ItemSyncOutboundImpl implements IItemSyncOutbound {

    /**
     * Set only through setItemApplicationDao; setRelatedDocuments uses it to list an item's
     * attached documents.
     */
    private ItemApplicationDao itemApplicationDao=null;

    /**
     * required SoluminaEventPublisher to publish the Event.
     */
    @Reference
    private SoluminaEventPublisher publisher=null;

    @Reference
    private ServiceDefinitionDao serviceDefinitionDao=null;

    @Reference
    private BomApplicationDao bomApplicationDao=null;

    @Reference
    private SecurityGroupDao securityGroupDao=null;

    @Reference
    private IItemOwnerDao itemOwnerDao=null;

    @Reference
    private IChangeRequest changeRequest=null;

    @Reference
    private IItemDao itemDao=null;

    @Reference
    private MultimediaObjectApplicationDao mmObjectApplicationDao=null;

    @Reference
    private IMessage message=null;

    /**
     * User-field key that is set to "Y" once setItemAdditionalInformation has loaded an item's
     * extra details, so later calls skip the lookups.
     */
    public final static String DETAILS_SET="DETAILS_SET";

    /**
     * itemId may hold several ids separated by semicolons; without a semicolon it is kept as a
     * single-element array. Each id is loaded and enriched, COMPLETE items are collected for the
     * update event, and both groups are summarised as part strings for the final message.
     */
    public void generatePartSyncOutboundXmlByItemId(String itemId) {
        String[] itemIdArray= { itemId};
        List<Item> completedStatusItemList=new ArrayList<Item>();
        String completedStatusItems="";
        String inProcessStatusItems="";

        if(itemId.contains(";")) {
            itemIdArray=itemId.split(";");
        }

        for(int i=0;i<itemIdArray.length;i++) {
            ItemDescMasterAll item =setItemDescMasterAllDetails(itemIdArray[i]);

            // Any status other than COMPLETE puts the item in the in-process group, which is only
            // reported in the message.
            if(SoluminaUtils.stringEquals(item.getItemStatus(), "COMPLETE")) {
                ((List)completedStatusItemList).add(item);
                completedStatusItems=getOutboundMessageParameterString(completedStatusItems, item);

            }
            else {
                inProcessStatusItems=getOutboundMessageParameterString(inProcessStatusItems, item);
            }
        }
        generateNewPartSyncOutboundXml(completedStatusItemList);
        showMessageForOutbound(completedStatusItems, inProcessStatusItems);
    }

    /**
     * This method is used to show messages for outbound.
     * @param completedStatusItems
     * @param inProcessStatusItems
     */
    protected void showMessageForOutbound(String completedStatusItems, String inProcessStatusItems) {

        // When both groups are present, the completed-items text is built first. That text, with
        // two newlines appended, is passed as the first argument of the second build, and the
        // combined text is shown under MFI_20.
        if(StringUtils.isNotEmpty(completedStatusItems)&&StringUtils.isNotEmpty(inProcessStatusItems)) {
            String msg=message.buildUnformattedMessage("", "MFI_EA1E13A96A1142BF9AA4CE5E36457313",
                    completedStatusItems, false);
            msg=message.buildUnformattedMessage(msg+"\n"+"\n",
                    "MFI_FA64F544BB254B3F8A8B6CD7EC827B85", inProcessStatusItems, false);
            message.showMessage("MFI_20", msg);
        }
        else if(StringUtils.isNotEmpty(completedStatusItems)) {
            message.showMessage("MFI_EA1E13A96A1142BF9AA4CE5E36457313", completedStatusItems);
        }
        else {
            // This branch is reached when only in-process items exist and also when both strings
            // are empty.
            message.showMessage("MFI_C0D395ECED3B4AB9BC69A9CB1188EC5B", inProcessStatusItems);
        }
    }

    /***
     *This method used to get parameter in String.
     * @param itemsStr
     * @param item
     * @return String
     */
    protected String getOutboundMessageParameterString(String itemsStr, ItemDescMasterAll item) {
        // Example: starting from an empty string, part P1 change A gives "{P1 , A}"; adding P2
        // change B then gives "{P1 , A} , {P2 , B}".
        if(StringUtils.isNotEmpty(itemsStr)) {
            itemsStr=itemsStr+" , {"+item.getPartNo()+" "+","+" "+item.getPartChg()+"}";
        }
        else {
            itemsStr="{"+item.getPartNo()+" "+","+" "+item.getPartChg()+"}";
        }

        return itemsStr;
    }

    /**
     * This method is used to load the item and set its additional information.
     * @param itemId
     * @return ItemDescMasterAll
     */
    protected ItemDescMasterAll setItemDescMasterAllDetails(String itemId) {
        ItemDescMasterAll item = bomApplicationDao.selectItemDetail(itemId);
        setItemAdditionalInformation(item);
        return item;
    }

    /**
     * This method is called to set Additional Information for the item.
     * @param item
     */
    protected void setItemAdditionalInformation(ItemDescMasterAll item) {

        String detailsSet;
        detailsSet = (String)item.getUserField(DETAILS_SET);
        // Any value other than "Y", including an unset field, triggers the four lookups. Setting
        // the flag afterwards makes the later call from generateNewPartSyncOutboundXml skip them
        // for the same item object.
        if(!SoluminaUtils.stringEquals(detailsSet, "Y")) {

            setPartSecurityGroups(item);
            setSuppliersInformation(item);
            setAssociatedChanges(item);
            setRelatedDocuments(item);
            item.setUserField(DETAILS_SET, "Y");

        }
    }

    public void generateDeletePartSyncOutboundXml(List<Item> itemList) {
        // Nothing is created or published unless a PartDeletedEvent listener is registered and the
        // S_PART_SYNC service is enabled; when both hold, all parts go into one event.
        if(publisher.isListenerRegistered(PartDeletedEvent.class)&&serviceDefinitionDao
                .isServiceEnabled("S_PART_SYNC")) {
            PartDeletedEvent deletePartEvent=new PartDeletedEvent(this);
            for(Item item:itemList) {
                deletePartEvent.addPart(item);
            }
            publisher.publishEvent(deletePartEvent);
        }
    }

    public void generatePartSyncOutboundXmlByPartNoPartChg(String partNo,String partChg) {
        // The resolved id is passed on as is, so it goes through the same semicolon splitting as
        // an id given directly.
        String partId=itemDao.selectItemIdFromItemMaster(partNo, partChg);
        generatePartSyncOutboundXmlByItemId(partId);
    }

    public void generateNewPartSyncOutboundXml(List<Item> newPartsList) {
        // A null or empty list publishes nothing. Otherwise one event is built and each item is
        // enriched, which does nothing for items already flagged DETAILS_SET. The listener and
        // service checks are repeated for each item to decide whether it is added.
        if(newPartsList!=null&&newPartsList.size()>0) {
            PartUpdatedEvent partUpdateEvent=new PartUpdatedEvent(this);
            for(Item item:newPartsList) {

                setItemAdditionalInformation((ItemDescMasterAll)(Object)item); // get additional details

                if(publisher.isListenerRegistered(PartUpdatedEvent.class)&&serviceDefinitionDao
                        .isServiceEnabled("S_PART_SYNC")) {
                    partUpdateEvent.addPart(item);
                }
            }
            // publishEvent is called once for each non-empty list, whatever the per-item checks
            // decided.
            publisher.publishEvent(partUpdateEvent);
        }
    }

    /**
     * This method is called to set attached Documents for the item.
     * @param item
     */

    protected void setRelatedDocuments(ItemDescMasterAll item) {

        // Each attached-document row supplies an OBJECT_ID. Only documents whose multimedia object
        // exists and has status COMPLETE are kept, each as a map holding the id, the MmObject and
        // its classification.
        List<Map<String, Object>> itemRelatedDocuments=itemApplicationDao.getAttachedDocumentsList(item.getItemId());
        List<Map<String, Object>> itemAttachedDocumentList=new ArrayList<Map<String, Object>>();
        for(Map<String, Object> itemRelatedDocXref:itemRelatedDocuments) {
            Map<String, Object> itemAttachedDoc=new HashMap<String, Object>();
            String objectId=(String)itemRelatedDocXref.get("OBJECT_ID");
            MmObject mmObject=mmObjectApplicationDao.selectMMObjectInfo(objectId);
            if(mmObject!=null&&SoluminaUtils.stringEquals(mmObject.getStatus(), "COMPLETE")) {
                ObjectClassification objectClassification=bomApplicationDao.selectMMObjectClassificationDetails(objectId);

                itemAttachedDoc.put("OBJECT_ID", objectId);
                itemAttachedDoc.put("MM_OBJECT", mmObject);
                itemAttachedDoc.put("OBJECT_CLASSIFICATION", objectClassification);

                itemAttachedDocumentList.add(itemAttachedDoc);

            }
        }
        // This field is always set, as an empty list when no document qualifies.
        item.setUserField("ITEM_ATTACHED_DOCS", itemAttachedDocumentList);
    }

    /**
     * This method is called to set associated Changes of the Item.
     * @param item
     */
    protected void setAssociatedChanges(ItemDescMasterAll item) {
        // Only the item id is given; every other filter argument is null.
        List<Map<String, Object>> changesAssociatedList=changeRequest.selectChangesAssociate(item.getItemId(), null, null, null,
                null, null, null, null, null, null, null, null, null,
                null, null);

        List<Map<String, String>> associatedChangeNoList=new ArrayList<Map<String, String>>();
        if(changesAssociatedList!=null&&changesAssociatedList.size()>0) {
            for(Map changeInfo:changesAssociatedList) {
                String changeNo=(String)changeInfo.get("CHANGE_NO");
                String changeType=(String)changeInfo.get("CHANGE_TYPE");
                // Rows missing either the change number or the change type are dropped, and
                // ITEM_CHANGE_INFO is set even when the list ends up empty.
                if(StringUtils.isNotEmpty(changeNo)&&StringUtils.isNotEmpty(changeType)) {
                    Map<String, String> changeMap=new HashMap<String, String>();
                    changeMap.put("CHANGE_NO", changeNo);
                    changeMap.put("CHANGE_TYPE", changeType);
                    associatedChangeNoList.add(changeMap);
                }
            }
        }
        item.setUserField("ITEM_CHANGE_INFO", associatedChangeNoList);
    }

    /** This method is called to set supplier Location of the Item.
     * @param item
     */
    protected void setSuppliersInformation(ItemDescMasterAll item) {
        List<Map<String, Object>> itemSupplierInfo=itemOwnerDao.selectItemOwner(item.getItemId());
        // The owner rows are stored unchanged as the supplier locations.
        item.setUserField("ITEM_SUPPLIER_LOCATIONS", itemSupplierInfo);
    }

    /**
     * This method is called to set Security group.
     * @param item
     */
    protected void setPartSecurityGroups(ItemDescMasterAll item) {
        // The groups come as a comma-separated list whose names are not trimmed. Example:
        // "G1,G1,,G2" splits into G1, G1, an empty name and G2. The repeated G1 is skipped and the
        // empty name is recorded but not looked up, so two group maps result.
        if(StringUtils.isNotEmpty(item.getSecurityGroup())) {

            String[] partSecGrpArr=item.getSecurityGroup().split(",");
            List<String> partSecurityGroups=new ArrayList<String>();
            if(partSecGrpArr!=null&&partSecGrpArr.length>0) {

                List securityGroupList=new ArrayList();
                for(int i=0;i<partSecGrpArr.length;i++) {

                    String securityGroupName=partSecGrpArr[i];

                    if(!partSecurityGroups.contains(securityGroupName)) {
                        partSecurityGroups.add(securityGroupName);

                        if(StringUtils.isNotEmpty(securityGroupName)) {
                            SecurityGroup securityGroupObject=securityGroupDao.selectSecurityGroup(securityGroupName);

                            // Only non-null attributes are put into the map, so any of these keys
                            // may be absent.
                            Map secGroup=new HashMap();
                            if(securityGroupObject.getSecurityGroup()!=null) {
                                secGroup.put("SecurityGroup", securityGroupObject.getSecurityGroup());
                            }
                            if(securityGroupObject.getIssuingAgency()!=null) {
                                secGroup.put("SecurityGroupIssuingAgency", securityGroupObject.getIssuingAgency());
                            }
                            if(securityGroupObject.getSecurityGroupDescription()!=null) {
                                secGroup.put("SecurityGroupDescription", securityGroupObject.getSecurityGroupDescription());
                            }

                            if(securityGroupObject.getExpirationDate()!=null) {
                                // The expiration date is written as text in the yyyy-MM-dd
                                // pattern.
                                SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
                                String secGrpExpirationDate=formatter.format(securityGroupObject.getExpirationDate());
                                secGroup.put("SecurityGroupExpirationDate", secGrpExpirationDate);
                            }
                            securityGroupList.add(secGroup);
                        }
                    }

                }
                // ITEM_SECURITY_GROUPS is left unset when no non-empty group name was found.
                if(securityGroupList.size()>0) {
                    item.setUserField("ITEM_SECURITY_GROUPS", securityGroupList);
                }
            }

        }
    }

    /**
     * Sets the event publisher.
     * @param publisher this is for publishing event
     */
    public void setPublisher(SoluminaEventPublisher publisher) {
        this.publisher=publisher;
    }

    /**
     * Sets the service definition DAO.
     * @param serviceDefinitionDao this is for getting Service Definitions
     */
    public void setServiceDefinitionDao(ServiceDefinitionDao serviceDefinitionDao) {
        this.serviceDefinitionDao=serviceDefinitionDao;
    }

    /**
     * Sets the BOM Application Dao to the provided object.
     *
     * @param bomApplicationDao The BOM Application Dao used by this class.
     */
    public void setBomApplicationDao(BomApplicationDao bomApplicationDao) {
        this.bomApplicationDao=bomApplicationDao;
    }

    /**
     * Sets the item DAO.
     * @param itemDao this is for Item Dao
     */
    public void setItemDao(IItemDao itemDao) {
        this.itemDao=itemDao;
    }

    /**
     * Sets the message service.
     * @param message this is for IMessage
     */
    public void setMessage(IMessage message) {
        this.message=message;
    }

    /**
     * This is for the ItemApplicationDao.
     *
     * @param itemApplicationDao interface for managing Item.
     */
    public void setItemApplicationDao(ItemApplicationDao itemApplicationDao) {
        this.itemApplicationDao=itemApplicationDao;
    }



}
