/*
 * Holds one unit of measure with its format, decimal places and track-as-whole flag, plus counts
 * of how many records of each kind use it. The counts guard format changes: moving the format away
 * from "Integer" runs convertFromInteger, which throws UomIntegerFlagException naming the first
 * kind of record still using the unit. The track-as-whole flag is normalized to "Y" or "N" when
 * written and lazily when read. updateWithValuesFrom copies values onto a loaded instance through
 * the same setters, so these rules apply there too.
 */
package com.alvotor.solumina.sffnd.unitofmeasure;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.ObsoletableObject;
import com.alvotor.solumina.exception.UomIntegerFlagException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Class for defining valid units of measure
 */
public class UnitOfMeasure extends ObsoletableObject implements Serializable{
	private static final long serialVersionUID = -4383920385249963611L;
	private  java.lang.String uom;	//PK
	private Date updateTimestamp = null;
	private String updateUserId = null;
	private String lastAction;
	private String trackAsWholeFlag;
	private String uomDescription;
	/**
	 * These are usage counts per kind of referencing record. Each boolean getter unboxes its
	 * count, so a count must be set before its getter or convertFromInteger reaches it.
	 */
	private Integer serialItemUoms; 		/* Serialized Item */
	private Integer discrepancyItemUoms; 	/* Discrepancy Item */
	private Integer discrepancyItemComponentUoms; 	/* Discrepancy Item Component 	*/
	private Integer orderItemUoms; 					/* Order Item	*/
	private Integer workOrderComponentUoms; 		/* WorkOrderComponent 			*/	
	private Integer planItemUoms; 					/* Plan Item 					*/
	private Integer planComponentUoms; 				/* Plan Component 				*/
	private String format; 
	private BigDecimal decimalPlaces;
	
	
	public UnitOfMeasure() {
		// No action
	}
	
	public UnitOfMeasure(String uom) {
		this.uom = uom;
	}
	/**
	 * Format is assigned directly rather than through setFormat, so building an instance never
	 * runs the Integer check.
	 */
	public UnitOfMeasure(String uom, String uomDescription, String trackAsWholeFlag, boolean isObsolete, 
			String format, BigDecimal decimalPlaces) {
		this.uom = uom;
		this.uomDescription = uomDescription;
		this.trackAsWholeFlag = trackAsWholeFlag;
		setObsolete(isObsolete);
		this.format = format;
		this.decimalPlaces = decimalPlaces;
	}

	public java.lang.String getUom() {
		return uom;
	}
	
	public void setUom( java.lang.String uom) {
		this.uom = uom;
	}
	
	public java.lang.String getUomDescription() {
		return uomDescription;
	}
	
	public void setUomDescription( java.lang.String uomDescription) {
		this.uomDescription = uomDescription;
	}
	
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		// Only a change away from "Integer" is checked, so "Numeric" to "Integer" or "Integer" to
		// "Integer" passes. The field is assigned after the check, so when the check throws, the
		// old format remains.
		if (StringUtils.equals(this.format, "Integer")  && !StringUtils.equals(format, "Integer")) {
			convertFromInteger();			
		}
		this.format = format;				
	}
	
	/**
	 * Checks the counts in a fixed order and throws at the first positive one, so each exception
	 * carries a single flag. Example: serial items 0, discrepancy items 2 and order items 5 give
	 * an exception with only the discrepancy-item flag set.
	 */
	public void convertFromInteger() {
		if (getSerialItemUoms()) {
			UomIntegerFlagException uif = new UomIntegerFlagException();
			uif.setSerialItemError(true);
			throw uif;		
		}
		
		if (getDiscrepancyItemUoms()) {
			UomIntegerFlagException uif = new UomIntegerFlagException();
			uif.setDiscrepancyItemError(true);
			throw uif;		
		}
		
		if (getDiscrepancyItemComponentUoms()) {
			UomIntegerFlagException uif = new UomIntegerFlagException();
			uif.setDiscrepancyItemComponentError(true);
			throw uif;		
		}
		
		if (getOrderItemUoms()) {
			UomIntegerFlagException uif = new UomIntegerFlagException();
			uif.setOrderItemError(true);
			throw uif;		
		}
		
		if (getWorkOrderComponentUoms()) {
			UomIntegerFlagException uif = new UomIntegerFlagException();
			uif.setWorkOrderItemError(true);
			throw uif;		
		}
		
		if (getPlanItemUoms()) {
			UomIntegerFlagException uif = new UomIntegerFlagException();
			uif.setPlanItemError(true);
			throw uif;		
		}
		
		if (getPlanComponentUoms()) {
			UomIntegerFlagException uif = new UomIntegerFlagException();
			uif.setPlanComponentError(true);
			throw uif;		
		}
	}

	/**
	 * Reading a null flag stores "N" as a side effect, so this getter never returns null.
	 */
	public String getTrackAsWholeFlag() {
		if(this.trackAsWholeFlag == null) {
			this.trackAsWholeFlag="N";
		}
		return trackAsWholeFlag;
	}
	
	/**
	 * Any value other than a case-insensitive "Y" becomes "N". For example, "y" gives "Y", while
	 * null, "n" and "yes" all give "N".
	 */
	public void setTrackAsWholeFlag(String trackAsWholeFlag) {
		if (trackAsWholeFlag == null) {
			trackAsWholeFlag = "N";
		} else if ("Y".equalsIgnoreCase(trackAsWholeFlag)) {
			trackAsWholeFlag = "Y";
		} else if ("N".equalsIgnoreCase(trackAsWholeFlag)) {
			trackAsWholeFlag = "N";
		} else {
			trackAsWholeFlag = "N";
		}
		
		this.trackAsWholeFlag = trackAsWholeFlag;
	}
	
	
	/**
	 * Returns true only for the exact value "Y"; a null flag is first replaced with "N", as in the
	 * getter.
	 */
	public boolean isTrackAsWhole() {
		boolean track = false;
		
		if (this.trackAsWholeFlag == null)
		{
			this.trackAsWholeFlag = "N";
		}
		if (trackAsWholeFlag != null && "Y".equals(this.trackAsWholeFlag)) {
			track = true;
		}
		
		return track;
	}
	
	public void setTrackAsWhole(boolean isTrackAsWhole) {
		if (isTrackAsWhole) {
			setTrackAsWholeFlag("Y");
		} else {
			setTrackAsWholeFlag("N");
		}
	}
	
	public void setDiscrepancyItemComponentUoms(
			Integer discrepancyItemComponentUoms) {
		this.discrepancyItemComponentUoms = discrepancyItemComponentUoms;
	}
	
	public void setDiscrepancyItemUoms(Integer discrepancyItemUoms) {
		this.discrepancyItemUoms = discrepancyItemUoms;
	}
	
	public void setOrderItemUoms(Integer orderItemUoms) {
		this.orderItemUoms = orderItemUoms;
	}
	
	public void setPlanComponentUoms(Integer planComponentUoms) {
		this.planComponentUoms = planComponentUoms;
	}
	
	public void setPlanItemUoms(Integer planItemUoms) {
		this.planItemUoms = planItemUoms;
	}
	
	public void setSerialItemUoms(Integer serialItemUoms) {
		this.serialItemUoms = serialItemUoms;
	}
	
	public void setWorkOrderComponentUoms(Integer workOrderComponentUoms) {
		this.workOrderComponentUoms = workOrderComponentUoms;
	}
	
	public boolean getDiscrepancyItemComponentUoms() {
		return discrepancyItemComponentUoms.intValue() > 0;
	}
	
	public boolean getDiscrepancyItemUoms() {
		return discrepancyItemUoms.intValue() > 0;
	}
	
	public boolean getOrderItemUoms() {
		return orderItemUoms.intValue() > 0; 
	}
	
	public boolean getPlanComponentUoms() {
		return planComponentUoms.intValue() > 0;
	}
	
	public boolean getPlanItemUoms() {
		return planItemUoms.intValue() > 0;
	}
	
	public boolean getSerialItemUoms() {
		return serialItemUoms.intValue() > 0;
	}
	
	public boolean getWorkOrderComponentUoms() {
		return workOrderComponentUoms.intValue() > 0;
	}
	
	/**
	 * Copy values to this object from the given UnitOfMeasure object. 
	 * Primary key value is excluded from copying.
	 */
	public void updateWithValuesFrom( UnitOfMeasure newUomValues )
	{
		this.setUomDescription( newUomValues.getUomDescription() );
		this.setLastAction( newUomValues.getLastAction() );
		// Goes through the normalizing setter, so a source flag other than "Y" is stored as "N".
		this.setTrackAsWholeFlag( newUomValues.getTrackAsWholeFlag() );
		// The user id comes from the current security context, not from the source object.
		this.setUpdateUserId(ContextUtil.getUsername());
		this.setObsolete(newUomValues.isObsolete());
		// This is copied after description, last action, flag, user and obsolete state. If
		// setFormat throws, those earlier values are already on this object, while format and
		// decimal places keep their old values.
		this.setFormat(newUomValues.getFormat());
		this.setDecimalPlaces(newUomValues.getDecimalPlaces());
	}
	
	public Date getUpdateTimestamp(){
		return updateTimestamp;
	}
	
	public void setUpdateTimestamp( Date updateTimestamp){
		this.updateTimestamp = updateTimestamp;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}
	
	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	
	public void setDecimalPlaces(BigDecimal decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}

	public BigDecimal getDecimalPlaces() {
		return decimalPlaces;
	}

}
