/*
 * Holds one operation type row. It carries its key, its description, and audit fields for the
 * update timestamp, user and last action. It also has an obsolete state kept in ObsoletableObject,
 * fifteen ucf columns, and role and labor sign-on values. Constructors of growing width fill the
 * key, description and obsolete state, where the flag counts only when it is exactly Y.
 * updateWithValuesFrom overwrites an existing instance's editable values from another and stamps
 * the current username, leaving the key, timestamp and last action as they were.
 */
package com.alvotor.solumina.sffnd.opertype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class OperationType extends ObsoletableObject implements Serializable {
    /**
     * Fixed so that previously serialized instances keep deserializing; changing it breaks reading
     * existing streams.
     */
    private static final long serialVersionUID = -491625848027143545L;
    /**
     * Key of the record, never changed by updateWithValuesFrom.
     */
    private String operationType;
    /**
     * Not set by any constructor or by updateWithValuesFrom, so it stays null until set directly.
     */
    private Date updateTimestamp = null;
	private String updateUserId = null;
	/**
	 * Not set by any constructor or by updateWithValuesFrom; stays null until a caller sets it.
	 */
	private String lastAction;
    private String operationTypeDescription;
    /**
     * Five string slots, then three flag strings, three Doubles, two Dates and two more strings,
     * all null by default and all set only by the widest constructor or their setters.
     */
    private String ucfOperTypeVch1 = null;
	private String ucfOperTypeVch2 = null;
	private String ucfOperTypeVch3 = null;
	private String ucfOperTypeVch4 = null;
	private String ucfOperTypeVch5 = null;
	private String ucfOperTypeFlag1 = null;
	private String ucfOperTypeFlag2 = null;
	private String ucfOperTypeFlag3 = null;
	private Double ucfOperTypeNum1 = null;
	private Double ucfOperTypeNum2 = null;
	private Double ucfOperTypeNum3 = null;
	private Date ucfOperTypeDate1 = null;
	private Date ucfOperTypeDate2 = null;
	private String ucfOperTypeVch2551 = null;
	private String ucfOperTypeVch2552 = null;
	/**
	 * Not filled by the narrower constructors; the widest constructor takes laborSignonType before
	 * operTypeRole, the reverse of this declaration order.
	 */
	private String operTypeRole = null;
	private String laborSignonType = null;
    

    /**
     * Leaves every field here null and the obsolete state as ObsoletableObject sets it by default.
     */
    public OperationType() {
    }

    /**
     * Sets only the key; the description stays null and the obsolete state stays at its default.
     */
    public OperationType(String optType) {
        this.operationType = optType;
    }

    public OperationType(String optType, String optTypeDescription) {
        this.operationType = optType;
        this.operationTypeDescription = optTypeDescription;
    }
    
    /**
     * StringUtils.equals is null-safe, so a null flag gives not obsolete rather than an exception;
     * y and N do the same.
     */
    public OperationType(String optType, String optTypeDescription, String obsFlag) {
        this.operationType = optType;
        this.operationTypeDescription = optTypeDescription;
        this.setObsolete(StringUtils.equals(obsFlag, "Y"));
    }
    
    /**
     * Watch the parameter order: laborSignonType comes before operTypeRole, so swapping two
     * same-typed arguments compiles but stores them in each other's fields.
     */
    public OperationType(String operationType, String operationTypeDescription, String obsoleteRecordFlag, String ucfOperTypeVch1,
			String ucfOperTypeVch2, String ucfOperTypeVch3, String ucfOperTypeVch4, String ucfOperTypeVch5,
			String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3, Double ucfOperTypeNum1,
			Double ucfOperTypeNum2, Double ucfOperTypeNum3, Date ucfOperTypeDate1, Date ucfOperTypeDate2,
			String ucfOperTypeVch2551, String ucfOperTypeVch2552, String laborSignonType, String operTypeRole) {
    	this.operationType = operationType;
        this.operationTypeDescription = operationTypeDescription;
        this.setObsolete(StringUtils.equals(obsoleteRecordFlag, "Y"));
        this.ucfOperTypeVch1 = ucfOperTypeVch1;
        this.ucfOperTypeVch2 = ucfOperTypeVch2;
        this.ucfOperTypeVch3 = ucfOperTypeVch3;
        this.ucfOperTypeVch4 = ucfOperTypeVch4;
        this.ucfOperTypeVch5 = ucfOperTypeVch5;
        this.ucfOperTypeFlag1 = ucfOperTypeFlag1;
        this.ucfOperTypeFlag2 = ucfOperTypeFlag2;
        this.ucfOperTypeFlag3 = ucfOperTypeFlag3;
        this.ucfOperTypeNum1 = ucfOperTypeNum1;
        this.ucfOperTypeNum2 = ucfOperTypeNum2;
        this.ucfOperTypeNum3 = ucfOperTypeNum3;
        this.ucfOperTypeDate1 = ucfOperTypeDate1;
        this.ucfOperTypeDate2 = ucfOperTypeDate2;
        this.ucfOperTypeVch2551 = ucfOperTypeVch2551;
        this.ucfOperTypeVch2552 = ucfOperTypeVch2552;  
        this.laborSignonType = laborSignonType;
        this.operTypeRole = operTypeRole;
    }
    
    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getOperationTypeDescription() {
        return operationTypeDescription;
    }

    public void setOperationTypeDescription(String operationTypeDescription) {
        this.operationTypeDescription = operationTypeDescription;
    }

	/**
	 * Delegates unchanged to ObsoletableObject; the constructors call it to turn the flag text
	 * into the obsolete state.
	 */
	@Override
	public void setObsolete(boolean obsolete) {
		super.setObsolete(obsolete);
	}

    /**
     * A full replace, not a merge: every value is copied even when null, so a source whose
     * ucfOperTypeNum1 is null clears this object's number. The operationType key, update timestamp
     * and lastAction are left as they were, so the target keeps its identity. The ucf, role and
     * sign-on values are read straight from the source's fields, which is allowed because both
     * objects are of this class.
     */
    public void updateWithValuesFrom(OperationType newOperationTypeValues) {
        setOperationTypeDescription(newOperationTypeValues.getOperationTypeDescription());
        // The user id comes from the security context of the current call, not from the source
        // object.
        setUpdateUserId(ContextUtil.getUsername());
        // The obsolete state travels as its flag text through the base class accessors, not
        // through setObsolete.
        setObsoleteRecordFlag(newOperationTypeValues.getObsoleteRecordFlag());
    	setUcfOperTypeVch1(newOperationTypeValues.ucfOperTypeVch1);
        setUcfOperTypeVch2(newOperationTypeValues.ucfOperTypeVch2);
        setUcfOperTypeVch3(newOperationTypeValues.ucfOperTypeVch3);
        setUcfOperTypeVch4(newOperationTypeValues.ucfOperTypeVch4);
        setUcfOperTypeVch5(newOperationTypeValues.ucfOperTypeVch5);
        setUcfOperTypeFlag1(newOperationTypeValues.ucfOperTypeFlag1);
        setUcfOperTypeFlag2(newOperationTypeValues.ucfOperTypeFlag2);
        setUcfOperTypeFlag3(newOperationTypeValues.ucfOperTypeFlag3);
        setUcfOperTypeNum1(newOperationTypeValues.ucfOperTypeNum1);
        setUcfOperTypeNum2(newOperationTypeValues.ucfOperTypeNum2);
        setUcfOperTypeNum3(newOperationTypeValues.ucfOperTypeNum3);
        setUcfOperTypeDate1(newOperationTypeValues.ucfOperTypeDate1);
        setUcfOperTypeDate2(newOperationTypeValues.ucfOperTypeDate2);
        setUcfOperTypeVch2551(newOperationTypeValues.ucfOperTypeVch2551);
        setUcfOperTypeVch2552(newOperationTypeValues.ucfOperTypeVch2552);
        setLaborSignonType(newOperationTypeValues.laborSignonType);
        setOperTypeRole(newOperationTypeValues.operTypeRole);
    }

    /**
     * Overrides the ObsoletableObject accessor so the value lives in this class's own field.
     */
    @Override
    public Date getUpdateTimestamp() {
        return updateTimestamp;
    }

    @Override
    public void setUpdateTimestamp(Date updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String getUpdateUserId() {
        return updateUserId;
    }

    /**
     * Also set by updateWithValuesFrom, which overwrites it with the current username.
     */
    @Override
    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getUcfOperTypeVch1() {
		return ucfOperTypeVch1;
	}

	public void setUcfOperTypeVch1(String ucfOperTypeVch1) {
		this.ucfOperTypeVch1 = ucfOperTypeVch1;
	}

	public String getUcfOperTypeVch2() {
		return ucfOperTypeVch2;
	}

	public void setUcfOperTypeVch2(String ucfOperTypeVch2) {
		this.ucfOperTypeVch2 = ucfOperTypeVch2;
	}

	public String getUcfOperTypeVch3() {
		return ucfOperTypeVch3;
	}

	public void setUcfOperTypeVch3(String ucfOperTypeVch3) {
		this.ucfOperTypeVch3 = ucfOperTypeVch3;
	}

	public String getUcfOperTypeVch4() {
		return ucfOperTypeVch4;
	}

	public void setUcfOperTypeVch4(String ucfOperTypeVch4) {
		this.ucfOperTypeVch4 = ucfOperTypeVch4;
	}

	public String getUcfOperTypeVch5() {
		return ucfOperTypeVch5;
	}

	public void setUcfOperTypeVch5(String ucfOperTypeVch5) {
		this.ucfOperTypeVch5 = ucfOperTypeVch5;
	}

	public String getUcfOperTypeFlag1() {
		return ucfOperTypeFlag1;
	}

	public void setUcfOperTypeFlag1(String ucfOperTypeFlag1) {
		this.ucfOperTypeFlag1 = ucfOperTypeFlag1;
	}

	public String getUcfOperTypeFlag2() {
		return ucfOperTypeFlag2;
	}

	public void setUcfOperTypeFlag2(String ucfOperTypeFlag2) {
		this.ucfOperTypeFlag2 = ucfOperTypeFlag2;
	}

	public String getUcfOperTypeFlag3() {
		return ucfOperTypeFlag3;
	}

	public void setUcfOperTypeFlag3(String ucfOperTypeFlag3) {
		this.ucfOperTypeFlag3 = ucfOperTypeFlag3;
	}

	/**
	 * A boxed Double, so null means no value and is distinct from zero.
	 */
	public Double getUcfOperTypeNum1() {
		return ucfOperTypeNum1;
	}

	public void setUcfOperTypeNum1(Double ucfOperTypeNum1) {
		this.ucfOperTypeNum1 = ucfOperTypeNum1;
	}

	public Double getUcfOperTypeNum2() {
		return ucfOperTypeNum2;
	}

	public void setUcfOperTypeNum2(Double ucfOperTypeNum2) {
		this.ucfOperTypeNum2 = ucfOperTypeNum2;
	}

	public Double getUcfOperTypeNum3() {
		return ucfOperTypeNum3;
	}

	public void setUcfOperTypeNum3(Double ucfOperTypeNum3) {
		this.ucfOperTypeNum3 = ucfOperTypeNum3;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this object too.
	 */
	public Date getUcfOperTypeDate1() {
		return ucfOperTypeDate1;
	}

	public void setUcfOperTypeDate1(Date ucfOperTypeDate1) {
		this.ucfOperTypeDate1 = ucfOperTypeDate1;
	}

	public Date getUcfOperTypeDate2() {
		return ucfOperTypeDate2;
	}

	/**
	 * Stores the given Date reference as is, so later changes by the caller show through here.
	 */
	public void setUcfOperTypeDate2(Date ucfOperTypeDate2) {
		this.ucfOperTypeDate2 = ucfOperTypeDate2;
	}

	public String getUcfOperTypeVch2551() {
		return ucfOperTypeVch2551;
	}

	public void setUcfOperTypeVch2551(String ucfOperTypeVch2551) {
		this.ucfOperTypeVch2551 = ucfOperTypeVch2551;
	}

	public String getUcfOperTypeVch2552() {
		return ucfOperTypeVch2552;
	}

	public void setUcfOperTypeVch2552(String ucfOperTypeVch2552) {
		this.ucfOperTypeVch2552 = ucfOperTypeVch2552;
	}

	/**
	 * Filled by the widest constructor's second-to-last parameter or by this setter.
	 */
	public String getLaborSignonType() {
		return laborSignonType;
	}

	public void setLaborSignonType(String laborSignonType) {
		this.laborSignonType = laborSignonType;
	}

	/**
	 * Filled by the widest constructor's last parameter; copied across by updateWithValuesFrom
	 * like the ucf values.
	 */
	public String getOperTypeRole() {
		return operTypeRole;
	}

	public void setOperTypeRole(String operTypeRole) {
		this.operTypeRole = operTypeRole;
	}
}
