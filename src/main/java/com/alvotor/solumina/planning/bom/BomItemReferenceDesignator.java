package com.alvotor.solumina.planning.bom;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A reference designator entry under a BOM item, identified by a BomItemRefDesId and carrying a
 * preferred rank and a quantity.
 */
public interface BomItemReferenceDesignator {
	
	/*** 
	 * This field uniquely identifies the record.
	 */
	public BomItemRefDesId getBomItemRefDesId();
	
	public BigDecimal  getReferenceDesignatorPreferedRank();
	
	public BomItem getParentBomItem();

	public void setParentBomItem(BomItem parentBomItem);

	/**
	 * Rank and quantity are changed through change methods, while parent, action code and
	 * timestamp use plain setters.
	 */
	public void  changeReferenceDesignatorPreferedRank(BigDecimal referenceDesignatorPreferedRank);
	
	
	public java.math.BigDecimal getReferenceDesignatorQuantity();

	public void changeReferenceDesignatorQuantity(java.math.BigDecimal referenceDesignatorQuantity);

	
	
	
	/**
	 * This is a copy constructor that creates a new persistent object by copying
	 * only non primary key and transient fields. It's used for the purpose of
	 * creating a similar entity again. Subclass need to provide correct
	 * implementation.
	 * 
	 * @param bomItemRefDesId
	 * 
	 * @return BomItemReferenceDesignator
	 */
	public BomItemReferenceDesignator newInstance(BomItemRefDesId bomItemRefDesId);


	/**
	 * Gets the actionCode attribute. 
	 * 
	 * @return Returns the actionCode
	 * 
	 */
	public String getActionCode();


	/**
	 * Sets the actionCode attribute value.
	 * 
	 * @param actionCode The actionCode to set.
	 * 
	 */
	public void setActionCode(String actionCode);


	/**
	 * Gets the updateTimestamp attribute. 
	 * 
	 * @return Returns the updateTimestamp
	 * 
	 */
	public Date getUpdateTimestamp();


	/**
	 * Sets the updateTimestamp attribute value.
	 * 
	 * @param updateTimestamp The updateTimestamp to set.
	 * 
	 */
	public void setUpdateTimestamp(Date updateTimestamp);	
	
	/**
	 * Tells a record already stored apart from one only built in memory, for example by
	 * newInstance.
	 */
	public boolean existsInDataBase();
	
	/**
	 * User fields are read and written by name instead of through typed accessors.
	 */
	public Object getUserField(String fieldName);
	public void setUserField(String fieldName, Object value);
}
