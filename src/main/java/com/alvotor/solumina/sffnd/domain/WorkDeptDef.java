package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * WorkDepartment def entity object
 * </p>
 */
public class WorkDeptDef implements Serializable, WorkDepartment {

    /** Serial version ID */
    private static final long serialVersionUID = 1L;
    
    // Fields    
    /** Composite primary key of Location ID + Department ID */
    private WorkDeptDefId id;
    
    /** Location Tied to WorkLocDef */
    private WorkLocDef workLocDef;
    
    /**
     * Department code used by getWorkDepartmentId, separate from the id field.
     */
    private String workDept;
    
    /**
     * User id recorded with the last update; also returned by getUpdateUserId.
     */
    private String updtUserid;
    
    private Date timeStamp;
    
    private String lastAction;
    
    /**
     * Boxed flag; isObsolete reads null as false.
     */
    private Boolean obsoleteRecordFlag;
    
    private String deptTitle;
    
    /**
     * User-configurable text fields one to five, read and written by the changeDepartmentVarChar
     * methods.
     */
    private String ucfWorkDeptVch1;
    
    private String ucfWorkDeptVch2;
    
    private String ucfWorkDeptVch3;
    
    private String ucfWorkDeptVch4;
    
    private String ucfWorkDeptVch5;
    
    private BigDecimal ucfWorkDeptNum1;
    
    private BigDecimal ucfWorkDeptNum2;
    
    private BigDecimal ucfWorkDeptNum3;
    
    private Date ucfWorkDeptDate1;
    
    private Date ucfWorkDeptDate2;
    
    private Character ucfWorkDeptFlag1;
    
    private Character ucfWorkDeptFlag2;
    
    private Character ucfWorkDeptFlag3;
    
    private String ucfWorkDeptVch2551;
    
    private String ucfWorkDeptVch2552;
    
    /** Work center defs belonging to this department */
    private Set workCenterDefs = new HashSet(0);
    
    /** User fields keyed by field name, created on first set */
    private Map<String, Object> userFields;
    
    /**
     * Default constructor
     */
    public WorkDeptDef() {
        super();
    }
    
    /**
     * Constructor with Id
     * @param id Composite primary key of Location ID + Department ID
     */
    public WorkDeptDef(WorkDeptDefId id) {
        // Sets only the key; the location, user and timestamp stay null.
        this.id = id;
    }
    
    /**
     * Constructor for the id, location, user and timestamp fields
     * @param id Composite primary key of Location ID + Department ID
     * @param workLocDef Location Tied to WorkLocDef
     * @param updtUserid User performing transaction
     * @param timeStamp Transaction record timestamp
     */
    public WorkDeptDef(WorkDeptDefId id,
            WorkLocDef workLocDef,
            String updtUserid,
            Date timeStamp) {
        super();
        this.id = id;
        this.workLocDef = workLocDef;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    /**
     * Get the composite primary id
     * @return composite primary id
     */
    public WorkDeptDefId getId() {
        return id;
    }

    /**
     * Set the composite primary id
     * @param id The id to set
     */
    public void setId(WorkDeptDefId id) {
        this.id = id;
    }

    /**
     * get the Location tied to WorkLocDef
     * @return location tied to WorkLocDef
     */
    public WorkLocDef getWorkLocDef() {
        return workLocDef;
    }

    /**
     * Set the location tied to WorkLocDef
     * @param workLocDef The work location
     */
    public void setWorkLocDef(WorkLocDef workLocDef) {
        this.workLocDef = workLocDef;
    }

    /**
     * Get the work department
     * @return work department
     */
    public String getWorkDept() {
        return workDept;
    }

    /**
     * Set the work department
     * @param workDept The work department to set
     */
    public void setWorkDept(String workDept) {
        this.workDept = workDept;
    }

    /**
     * Get the updt userid
     * @return updt userid
     */    
    public String getUpdtUserid() {
        return updtUserid;
    }

    /**
     * Set the updt user id
     * @param updtUserid updt user id
     */
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    /**
     * Get the timestamp
     * @return timestamp
     */
    public Date getTimeStamp() {
        return timeStamp;
    }

    /**
     * Set the timestamp
     * @param timeStamp The timestamp to set
     */
    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Get the last action
     * @return last action
     */
    public String getLastAction() {
        return lastAction;
    }

    /**
     * Set the last action
     * @param lastAction The action to set
     */
    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * Get the obsolete record flag
     * @return obsolete record flag
     */
    public Boolean getObsoleteRecordFlag() {
        return obsoleteRecordFlag;
    }

    /**
     * Set the obsolete record flag
     * @param obsoleteRecordFlag The flag to set
     */
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }

    /**
     * Get the department title
     * @return department title
     */
    public String getDeptTitle() {
        return deptTitle;
    }

    /**
     * Set the dept title
     * @param deptTitle The deptTitle to set
     */
    public void setDeptTitle(String deptTitle) {
        this.deptTitle = deptTitle;
    }

    /**
     * Get the var char 1 field for work department
     * @return var char 1 field for work department
     */
    public String getUcfWorkDeptVch1() {
        return ucfWorkDeptVch1;
    }

    /**
     * Set the var char 1 field for work department
     * @param ucfWorkDeptVch1 field to set
     */
    public void setUcfWorkDeptVch1(String ucfWorkDeptVch1) {
        this.ucfWorkDeptVch1 = ucfWorkDeptVch1;
    }

    /**
     * Get the set of work center defs
     * @return set of work center defs
     */
    public Set getWorkCenterDefs() {
        return workCenterDefs;
    }

    /**
     * Set the set of work center defs
     * @param workCenterDefs The set to set
     */
    public void setWorkCenterDefs(Set workCenterDefs) {
        this.workCenterDefs = workCenterDefs;
    }

    /** 
     * {@inheritDoc} 
     * @see WorkDepartment#addWorkCenter
     */
    public void addWorkCenter(WorkCenter workCenter) {
        // Cast fails with ClassCastException for any WorkCenter that is not a WorkCenterDef.
        WorkCenterDef wc = (WorkCenterDef)workCenter;
        // Back-reference is set before adding, so the center points at this department once it is
        // in the set.
        wc.setWorkDeptDef(this);
        // Duplicates follow WorkCenterDef.equals and hashCode; a second add of an equal center
        // leaves the set unchanged.
        workCenterDefs.add(wc);
    }

    /** 
     * {@inheritDoc} 
     * @see WorkDepartment#changeDepartmentVarChar1
     */
    public void changeDepartmentVarChar1(String departmentVarChar1) {
        this.ucfWorkDeptVch1 = departmentVarChar1;   
    }

    /**
     * @see WorkDepartment#changeDepartmentVarChar2
     */
    public void changeDepartmentVarChar2(String departmentVarChar2) {
        this.ucfWorkDeptVch2 = departmentVarChar2;
    }

    /** 
     * {@inheritDoc}
     * @see WorkDepartment#changeDepartmentVarChar3
     */
    public void changeDepartmentVarChar3(String departmentVarChar3) {
        this.ucfWorkDeptVch3 = departmentVarChar3;
    }

    /**
     * {@inheritDoc}
     * @see WorkDepartment#changeDepartmentVarChar4
     */
    public void changeDepartmentVarChar4(String departmentVarChar4) {
        this.ucfWorkDeptVch4 = departmentVarChar4;        
    }

    /**
     * {@inheritDoc}
     * @see WorkDepartment#changeDepartmentVarChar5
     */
    public void changeDepartmentVarChar5(String departmentVarChar5) {
        this.ucfWorkDeptVch5 = departmentVarChar5;       
    }

    /**
     * {@inheritDoc}
     */
    public void changeUcfWorkDeptNum1(BigDecimal ucfWorkDeptNum1) {
        this.ucfWorkDeptNum1 = ucfWorkDeptNum1;        
    }

    /** 
     * {@inheritDoc}
     */
    public void changeUcfWorkDeptNum2(BigDecimal ucfWorkDeptNum2) {
        this.ucfWorkDeptNum2 = ucfWorkDeptNum2;
    }

    /** 
     * {@inheritDoc}
     */
    public void changeUcfWorkDeptNum3(BigDecimal ucfWorkDeptNum3) {
        this.ucfWorkDeptNum3 = ucfWorkDeptNum3;
    }

    /** 
     * {@inheritDoc} 
     */
    public void changeUcfWorkDeptDate1(Date ucfWorkDeptDate1) {
        this.ucfWorkDeptDate1 = ucfWorkDeptDate1;
    }

    /** 
     * {@inheritDoc} 
     */
    public void changeUcfWorkDeptDate2(Date ucfWorkDeptDate2) {
        this.ucfWorkDeptDate2 = ucfWorkDeptDate2;
    }

    /** 
     * {@inheritDoc}
     */
    public void changeUcfWorkDeptFlag1(Character ucfWorkDeptFlag1) {
        this.ucfWorkDeptFlag1 = ucfWorkDeptFlag1;
    }

    /** 
     * {@inheritDoc}
     */
    public void changeUcfWorkDeptFlag2(Character ucfWorkDeptFlag2) {
        this.ucfWorkDeptFlag2 = ucfWorkDeptFlag2;
    }

    /** 
     * {@inheritDoc}
     */
    public void changeUcfWorkDeptFlag3(Character ucfWorkDeptFlag3) {
        this.ucfWorkDeptFlag3 = ucfWorkDeptFlag3;
    }

    /**
     * {@inheritDoc}
     * @see WorkDepartment#changeDepartmentVarChar2551
     */
    public void changeDepartmentVarChar2551(String departmentVarChar2551) {
        this.ucfWorkDeptVch2551 = departmentVarChar2551;
    }

    /**
     * {@inheritDoc}
     * @see WorkDepartment#changeDepartmentVarChar2552
     */
    public void changeDepartmentVarChar2552(String departmentVarChar2552) {
        this.ucfWorkDeptVch2552 = departmentVarChar2552;
    }

    /**
     * {@inheritDoc}
     * @see WorkDepartment#changeObsoleteRecordFlag
     */
    public void changeObsoleteRecordFlag(boolean obsoleteRecordFlag) {
        // Always stores a non-null Boolean, so after this call isObsolete reflects the argument
        // exactly.
        this.obsoleteRecordFlag = new Boolean( obsoleteRecordFlag );
    }

    /** 
     * {@inheritDoc} 
     * @see WorkDepartment#changeWorkDepartmentTitle
     */
    public void changeWorkDepartmentTitle(String workDepartmentTitle) {
        this.deptTitle = workDepartmentTitle; 
    }

    /** 
     * {@inheritDoc}
     * @see WorkDepartment#createEmptyWorkCenter
     */
    public WorkCenter createEmptyWorkCenter(WorkCenterId workCenterId) {
        // New center has only its department and center code set; its own id is left as the
        // default.
        WorkCenterDef wc = new WorkCenterDef();
        wc.setWorkDeptDef(this);
        // Only the center code is taken from the id; the department and location come from this
        // object.
        wc.setWorkCenter(workCenterId.getWorkCenter());
        // Added to the set immediately, so getWorkCenters includes it before any save.
        workCenterDefs.add(wc);
        return wc;
    }

    /** 
     * {@inheritDoc}
     * @see WorkDepartment#getDepartmentVarChar1()
     */
    public String getDepartmentVarChar1() {
        return this.ucfWorkDeptVch1;
    }

    /** 
     * {@inheritDoc}
     * @see WorkDepartment#getUpdateTimestamp()
     */
    public Date getUpdateTimestamp() {
        return this.timeStamp;
    }

    /** 
     * {@inheritDoc}
     * @see WorkDepartment#getUpdateUserId()
     */
    public String getUpdateUserId() {
        return this.updtUserid;
    }

    /** 
     * {@inheritDoc}
     * @see WorkDepartment#getWorkCenter
     */
    public WorkCenter getWorkCenter(WorkCenterId workCenterId) {
        // Linear scan over all centers; the first match on center, department and location wins.
        Iterator it = workCenterDefs.iterator();
        WorkCenterDef wc;
        while ( it.hasNext() ) {
            wc = (WorkCenterDef)it.next();
            // Return value is not used.
            wc.getId();
            // Each comparison calls equals on the stored value, so a center with a null center
            // code, department code or location throws NullPointerException instead of being
            // skipped.
            if ( wc.getWorkCenter().equals( workCenterId.getWorkCenter() )
                    && wc.getWorkDeptDef().getWorkDepartmentId().getWorkDepartment().equals(workCenterId.getWorkDepartmentId().getWorkDepartment())
                    && wc.getWorkDeptDef().getWorkLocDef().getWorkLoc().equals(workCenterId.getWorkDepartmentId().getWorkLocationId().getValue() ) ) {
                return wc;
            }
        }
        // Null when no center matches, including when the set is empty.
        return null;
    }

    /** 
     * {@inheritDoc}
     * @see WorkDepartment#getWorkCenters()
     */
    public WorkCenter[] getWorkCenters() {
        // Raw set converted to a typed array sized to the current set; an empty set gives a
        // zero-length array.
        return (WorkCenter[])workCenterDefs.toArray(new WorkCenter[workCenterDefs.size()] );
    }

    /** 
     * {@inheritDoc}
     * @see WorkDepartment#getWorkDepartmentId()
     */
    public WorkDepartmentId getWorkDepartmentId() {
        // Builds a new id on every call from workDept and the location, not from the id field; a
        // null workLocDef throws NullPointerException.
        return new WorkDepartmentId( getWorkDept(), new WorkLocationId(getWorkLocDef().getWorkLoc()) );
    }

    /** 
     * {@inheritDoc}
     * @see WorkDepartment#getWorkDepartmentTitle()
     */
    public String getWorkDepartmentTitle() {
        return this.deptTitle;
    }

    /** 
     * {@inheritDoc}
     * @see WorkDepartment#isObsolete()
     */
    public boolean isObsolete() {
        // A missing flag counts as not obsolete.
        return obsoleteRecordFlag == null? false:obsoleteRecordFlag.booleanValue();
    }

    /**
     * @see WorkDepartment#removeWorkCenter(WorkCenter)
     */
    public void removeWorkCenter(WorkCenter workCenter) {
        // Looks up the stored instance by id first, so an equal-keyed object passed in removes the
        // member held in the set.
        workCenter = getWorkCenter( workCenter.getWorkCenterId() );
        // If no match is found, remove is called with null and the set is left unchanged.
        this.workCenterDefs.remove(workCenter);
    }

    /**
     * @return the ucfWorkDeptVch2
     */
    public String getUcfWorkDeptVch2() {
        return ucfWorkDeptVch2;
    }

    /**
     * @param ucfWorkDeptVch2 the ucfWorkDeptVch2 to set
     */
    public void setUcfWorkDeptVch2(String ucfWorkDeptVch2) {
        this.ucfWorkDeptVch2 = ucfWorkDeptVch2;
    }

    /**
     * @return the ucfWorkDeptVch3
     */
    public String getUcfWorkDeptVch3() {
        return ucfWorkDeptVch3;
    }

    /**
     * @param ucfWorkDeptVch3 the ucfWorkDeptVch3 to set
     */
    public void setUcfWorkDeptVch3(String ucfWorkDeptVch3) {
        this.ucfWorkDeptVch3 = ucfWorkDeptVch3;
    }

    /**
     * @return the ucfWorkDeptVch4
     */
    public String getUcfWorkDeptVch4() {
        return ucfWorkDeptVch4;
    }

    /**
     * @param ucfWorkDeptVch4 the ucfWorkDeptVch4 to set
     */
    public void setUcfWorkDeptVch4(String ucfWorkDeptVch4) {
        this.ucfWorkDeptVch4 = ucfWorkDeptVch4;
    }

    /**
     * @return the ucfWorkDeptVch5
     */
    public String getUcfWorkDeptVch5() {
        return ucfWorkDeptVch5;
    }

    /**
     * @param ucfWorkDeptVch5 the ucfWorkDeptVch5 to set
     */
    public void setUcfWorkDeptVch5(String ucfWorkDeptVch5) {
        this.ucfWorkDeptVch5 = ucfWorkDeptVch5;
    }

    /**
     * @return the ucfWorkDeptNum1
     */
    public BigDecimal getUcfWorkDeptNum1() {
        return ucfWorkDeptNum1;
    }

    /**
     * @param ucfWorkDeptNum1 the ucfWorkDeptNum1 to set
     */
    public void setUcfWorkDeptNum1(BigDecimal ucfWorkDeptNum1) {
        this.ucfWorkDeptNum1 = ucfWorkDeptNum1;
    }

    /**
     * @return the ucfWorkDeptNum2
     */
    public BigDecimal getUcfWorkDeptNum2() {
        return ucfWorkDeptNum2;
    }

    /**
     * @param ucfWorkDeptNum2 the ucfWorkDeptNum2 to set
     */
    public void setUcfWorkDeptNum2(BigDecimal ucfWorkDeptNum2) {
        this.ucfWorkDeptNum2 = ucfWorkDeptNum2;
    }

    /**
     * @return the ucfWorkDeptNum3
     */
    public BigDecimal getUcfWorkDeptNum3() {
        return ucfWorkDeptNum3;
    }

    /**
     * @param ucfWorkDeptNum3 the ucfWorkDeptNum3 to set
     */
    public void setUcfWorkDeptNum3(BigDecimal ucfWorkDeptNum3) {
        this.ucfWorkDeptNum3 = ucfWorkDeptNum3;
    }

    /**
     * @return the ucfWorkDeptDate1
     */
    public Date getUcfWorkDeptDate1() {
        return ucfWorkDeptDate1;
    }

    /**
     * @param ucfWorkDeptDate1 the ucfWorkDeptDate1 to set
     */
    public void setUcfWorkDeptDate1(Date ucfWorkDeptDate1) {
        this.ucfWorkDeptDate1 = ucfWorkDeptDate1;
    }

    /**
     * @return the ucfWorkDeptDate2
     */
    public Date getUcfWorkDeptDate2() {
        return ucfWorkDeptDate2;
    }

    /**
     * @param ucfWorkDeptDate2 the ucfWorkDeptDate2 to set
     */
    public void setUcfWorkDeptDate2(Date ucfWorkDeptDate2) {
        this.ucfWorkDeptDate2 = ucfWorkDeptDate2;
    }

    /**
     * @return the ucfWorkDeptFlag1
     */
    public Character getUcfWorkDeptFlag1() {
        return ucfWorkDeptFlag1;
    }

    /**
     * @param ucfWorkDeptFlag1 the ucfWorkDeptFlag1 to set
     */
    public void setUcfWorkDeptFlag1(Character ucfWorkDeptFlag1) {
        this.ucfWorkDeptFlag1 = ucfWorkDeptFlag1;
    }

    /**
     * @return the ucfWorkDeptFlag2
     */
    public Character getUcfWorkDeptFlag2() {
        return ucfWorkDeptFlag2;
    }

    /**
     * @param ucfWorkDeptFlag2 the ucfWorkDeptFlag2 to set
     */
    public void setUcfWorkDeptFlag2(Character ucfWorkDeptFlag2) {
        this.ucfWorkDeptFlag2 = ucfWorkDeptFlag2;
    }

    /**
     * @return the ucfWorkDeptFlag3
     */
    public Character getUcfWorkDeptFlag3() {
        return ucfWorkDeptFlag3;
    }

    /**
     * @param ucfWorkDeptFlag3 the ucfWorkDeptFlag3 to set
     */
    public void setUcfWorkDeptFlag3(Character ucfWorkDeptFlag3) {
        this.ucfWorkDeptFlag3 = ucfWorkDeptFlag3;
    }

    /**
     * @return the ucfWorkDeptVch2551
     */
    public String getUcfWorkDeptVch2551() {
        return ucfWorkDeptVch2551;
    }

    /**
     * @param ucfWorkDeptVch2551 the ucfWorkDeptVch2551 to set
     */
    public void setUcfWorkDeptVch2551(String ucfWorkDeptVch2551) {
        this.ucfWorkDeptVch2551 = ucfWorkDeptVch2551;
    }

    /**
     * @return the ucfWorkDeptVch2552
     */
    public String getUcfWorkDeptVch2552() {
        return ucfWorkDeptVch2552;
    }

    /**
     * @param ucfWorkDeptVch2552 the ucfWorkDeptVch2552 to set
     */
    public void setUcfWorkDeptVch2552(String ucfWorkDeptVch2552) {
        this.ucfWorkDeptVch2552 = ucfWorkDeptVch2552;
    }
    
    
    
    /**
     * Gets a user field.
     * 
     * @param fieldName
     *            the field name
     * @return the user field
     */
    public Object getUserField(String fieldName) {
        // Map is created lazily, so an object that never had a user field set returns null for
        // every name.
        if(userFields == null) {
            return null;
        }
        return userFields.get(fieldName);
    }

    /**
     * Sets a user field.
     * 
     * @param fieldName
     *            the field name
     * @param field
     *            the field value
     */
    public void setUserField(String fieldName, Object field) {
        // Removing before put gives the same result as a plain put; a null name is allowed by
        // HashMap.
        if(userFields != null) {
            if(userFields.containsKey(fieldName)) {
                userFields.remove(fieldName);
            }
        } else {
            // First write creates the map; later writes reuse it.
            userFields = new HashMap<String, Object>();
        }
        userFields.put(fieldName, field);
    }
    
}
