/*
 * Holds one tool record keyed by a ToolId of tool number and change, with its title, obsolete
 * flag, calibration and extension values, user-configurable columns, named extra values and update
 * audit data. The tool type has no field of its own: it is the subtype inside an ItemTypeDef key
 * whose type is "TOOL", and getToolType and setToolType read and write it there. The change*
 * methods and getToolNumber/getToolChange forward to setters, the obsolete flag or the ToolId, so
 * id must be set before any id-based call. Named extra values sit in a map created on first write.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfpl.domain.ItemTypeDef;
import com.alvotor.solumina.sfpl.domain.ItemTypeDefId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Tool implements Serializable {
    /**
     * Fixed serialization version, so serialized instances stay readable across rebuilds while the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * changeToolNumber and changeToolChange change this object in place, so any other holder of
     * the same ToolId sees the new values.
     */
    private ToolId id;
    /**
     * Carries the tool type as the subtype of its id; see getToolType and setToolType.
     */
    private ItemTypeDef itemTypeDef;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private Boolean obsoleteRecordFlag;
    private String toolTitle;

	//UCF fields
    private String ucfToolVch1;
    /**
     * Generic user-configurable columns; this class attaches no logic to them.
     */
    private String ucfToolVch2;
    private String ucfToolVch3;
    private Character ucfToolFlag1;
    private Date ucfToolDate1;
    private BigDecimal ucfToolNum1;
    
    private String objectId;
    private String comments;
    
    /**
     * Stored as strings, while the matching frequency and extension values below are integers;
     * this class converts nothing between them.
     */
    private String toolCalibrateDays;
    private String toolCalibrateHours;
    private String toolCalibrateUses;
    private Integer toolCalibrationDaysFreq;
    private Integer toolCalibrationHoursFreq;
    private Integer toolCalibrationUsesFreq;
    private Integer extendCalibDays;
    private Integer extendCalibHours;
    private Integer extendCalibUses;
    private String securityGroup;

    /**
     * Independent of itemTypeDef: setToolType never writes these two fields and getToolType never
     * reads them.
     */
    private String itemType;
    private String itemSubtype;
    /**
     * Stays null until the first setUserField call creates it.
     */
    private Map<String, Object> userFields;

    public Tool() {
        super();
    }

    /**
     * Sets only the key and audit fields; everything else, including itemTypeDef and so the tool
     * type, starts null.
     */
    public Tool(ToolId id, 
                String updtUserid, 
                Date timeStamp, 
                String lastAction) {
        super();
        this.id = id;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public ToolId getId() {
        return id;
    }

    public void setId(ToolId id) {
        this.id = id;
    }

    public ItemTypeDef getItemTypeDef() {
        return itemTypeDef;
    }

    public void setItemTypeDef(ItemTypeDef itemTypeDef) {
        this.itemTypeDef = itemTypeDef;
    }

    public String getUpdtUserid() {
        return updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public Boolean getObsoleteRecordFlag() {
        return obsoleteRecordFlag;
    }

    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
	
    /**
     * Returns the subtype from the ItemTypeDef key, or null when no ItemTypeDef is set; a set
     * ItemTypeDef is read without checking its id, so it must carry one.
     */
    public String getToolType() {
        return this.itemTypeDef == null ? 
               null :  this.itemTypeDef.getId().getItemSubtype();
    }

    /**
     * Changes the existing key in place when both ItemTypeDef and its id exist. Otherwise it
     * replaces itemTypeDef with a new one keyed from "TOOL" and toolType, which drops any
     * ItemTypeDef that had no id.
     */
    public void setToolType(String toolType) {
        if ((this.itemTypeDef != null) && (this.itemTypeDef.getId() != null)) {
            // Rewrites the type as well, so an ItemTypeDef attached with another type becomes a
            // "TOOL" one; the change lands on the object passed to setItemTypeDef, since that
            // setter kept the reference.
            this.itemTypeDef.getId().setItemType("TOOL");
            this.itemTypeDef.getId().setItemSubtype(toolType);          
        } else {
            this.itemTypeDef = new ItemTypeDef();
            ItemTypeDefId id = new ItemTypeDefId("TOOL", toolType);
            this.itemTypeDef.setId(id);
        }
    }
    
    public String getToolTitle() {
        return toolTitle;
    }

    public void setToolTitle(String toolTitle) {
        this.toolTitle = toolTitle;
    }

    public String getUcfToolVch1() {
        return ucfToolVch1;
    }

    public void setUcfToolVch1(String ucfToolVch1) {
        this.ucfToolVch1 = ucfToolVch1;
    }

    public String getUcfToolVch2() {
        return ucfToolVch2;
    }

    public void setUcfToolVch2(String ucfToolVch2) {
        this.ucfToolVch2 = ucfToolVch2;
    }

    public String getUcfToolVch3() {
        return ucfToolVch3;
    }

    public void setUcfToolVch3(String ucfToolVch3) {
        this.ucfToolVch3 = ucfToolVch3;
    }

    public Character getUcfToolFlag1() {
        return ucfToolFlag1;
    }

    public void setUcfToolFlag1(Character ucfToolFlag1) {
        this.ucfToolFlag1 = ucfToolFlag1;
    }

    public Date getUcfToolDate1() {
        return ucfToolDate1;
    }

    public void setUcfToolDate1(Date ucfToolDate1) {
        this.ucfToolDate1 = ucfToolDate1;
    }

    public BigDecimal getUcfToolNum1() {
        return ucfToolNum1;
    }

    public void setUcfToolNum1(BigDecimal ucfToolNum1) {
        this.ucfToolNum1 = ucfToolNum1;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getToolCalibrateDays() {
        return toolCalibrateDays;
    }

    public void setToolCalibrateDays(String toolCalibrateDays) {
        this.toolCalibrateDays = toolCalibrateDays;
    }

    public String getToolCalibrateHours() {
        return toolCalibrateHours;
    }

    public void setToolCalibrateHours(String toolCalibrateHours) {
        this.toolCalibrateHours = toolCalibrateHours;
    }

    public String getToolCalibrateUses() {
        return toolCalibrateUses;
    }

    public void setToolCalibrateUses(String toolCalibrateUses) {
        this.toolCalibrateUses = toolCalibrateUses;
    }

    public Integer getToolCalibrationDaysFreq() {
        return toolCalibrationDaysFreq;
    }

    public void setToolCalibrationDaysFreq(Integer toolCalibrationDaysFreq) {
        this.toolCalibrationDaysFreq = toolCalibrationDaysFreq;
    }

    public Integer getToolCalibrationHoursFreq() {
        return toolCalibrationHoursFreq;
    }

    public void setToolCalibrationHoursFreq(Integer toolCalibrationHoursFreq) {
        this.toolCalibrationHoursFreq = toolCalibrationHoursFreq;
    }

    public Integer getToolCalibrationUsesFreq() {
        return toolCalibrationUsesFreq;
    }

    public void setToolCalibrationUsesFreq(Integer toolCalibrationUsesFreq) {
        this.toolCalibrationUsesFreq = toolCalibrationUsesFreq;
    }

    public Integer getExtendCalibDays() {
        return extendCalibDays;
    }

    public void setExtendCalibDays(Integer extendCalibDays) {
        this.extendCalibDays = extendCalibDays;
    }

    public Integer getExtendCalibHours() {
        return extendCalibHours;
    }

    public void setExtendCalibHours(Integer extendCalibHours) {
        this.extendCalibHours = extendCalibHours;
    }

    public Integer getExtendCalibUses() {
        return extendCalibUses;
    }

    public void setExtendCalibUses(Integer extendCalibUses) {
        this.extendCalibUses = extendCalibUses;
    }
    
    public String getSecurityGroup() {
        return securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    /**
     * Returns null in three cases alike: no map exists yet, the name is absent, or the name was
     * stored with a null value.
     */
    public Object getUserField(String fieldName) {
        if (userFields == null) return null;
        return userFields.get(fieldName);
    }
    
    /**
     * Creates the map on first use; any existing entry for the name is removed and then put again,
     * so the last value written for a name wins, and a null value is kept as an entry.
     */
    public void setUserField(String fieldName, Object field) {
        if (userFields != null) {
            if (userFields.containsKey(fieldName)) {
                userFields.remove(fieldName);
            }
        } else {
            userFields = new HashMap<String, Object>();
        }
        
        userFields.put(fieldName, field);
    }
    
    /**
     * Same effect as setObsoleteRecordFlag.
     */
    public void changeObsoleteFlag(Boolean obsoleteFlag){
    	obsoleteRecordFlag = obsoleteFlag;
    }
    
    /**
     * Writes through to the ToolId, so id must be non-null; the Tool keeps the same ToolId object
     * with a new change value.
     */
    public void changeToolChange(String toolChange){
    	id.setToolChg(toolChange);
    }
    
    public void changeToolNumber(String toolNumber){
    	id.setToolNo(toolNumber);
    }
    
    public void changeToolTitle(String toolTitle){
    	this.toolTitle = toolTitle;
    }
    
    /**
     * Delegates to setToolType, so the same rule of in-place change or replacement applies.
     */
    public void changeToolType(String toolType){
    	setToolType(toolType);
    }

    /**
     * Returns the same value as getObsoleteRecordFlag.
     */
    public Boolean getObsoleteFlag(){
    	return obsoleteRecordFlag;
    }
    
    /**
     * Reads through the ToolId, so like getToolNumber it throws NullPointerException when id is
     * null.
     */
    public String getToolChange(){
    	return id.getToolChg();
    }
    
    public String getToolNumber(){
        return id.getToolNo();
    }
    
    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemSubtype() {
        return itemSubtype;
    }

    public void setItemSubtype(String itemSubtype) {
        this.itemSubtype = itemSubtype;
    }
    
}
