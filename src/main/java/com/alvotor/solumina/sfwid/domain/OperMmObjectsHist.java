/*
 * Holds one history row as a mutable, serializable bean. It carries four hist-prefixed fields, the
 * same order, operation, step and object values that OperMmObjectsId groups as a key, the row's
 * own update fields, a block of ucf-prefixed columns, and source and link fields. Callers build it
 * with one of three constructors, then read or change each field through a getter and setter that
 * only return or assign it, with no checks. No equals or hashCode is declared, so two instances
 * compare by identity even when every field matches.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperMmObjectsHist implements Serializable
{
	/**
	 * No constructor checks this value, so a bean built with the no-argument constructor keeps it
	 * null until setHistId is called.
	 */
	private BigDecimal histId;

	private String histUserid;

	private Date histTimeStamp;

	private String histAction;

	/**
	 * These four fields hold the values that OperMmObjectsId compares in its equals, but here they
	 * are plain columns: nothing in this class groups them, checks them together or builds an
	 * OperMmObjectsId from them.
	 */
	private String orderId;

	/**
	 * operKey and stepKey are BigDecimal, so 1 and 1.00 stay distinct values with different
	 * scales: equals sees them as unequal, while compareTo treats them as equal.
	 */
	private BigDecimal operKey;

	private BigDecimal stepKey;

	private String objectDatColId;

	private String objectId;

	private String refId;

	private String blockId;

	private String altId;

	private String histAltId;

	/**
	 * altCount is a BigDecimal while altId and histAltId are Strings, and nothing in this class
	 * ties the count to either id.
	 */
	private BigDecimal altCount;

	private String updtUserid;

	/**
	 * timeStamp and updtUserid are separate from histTimeStamp and histUserid. Each pair is set
	 * only by its own constructor arguments or setters and is never copied from the other.
	 */
	private Date timeStamp;

	private String lastAction;

	/**
	 * The ucf-prefixed block has five String, three BigDecimal, two Date, three Character and two
	 * more String fields. None has a length, range or format check in this class.
	 */
	private String ucfSfwidOperMmObjVch1;

	private String ucfSfwidOperMmObjVch2;

	private String ucfSfwidOperMmObjVch3;

	private String ucfSfwidOperMmObjVch4;

	private String ucfSfwidOperMmObjVch5;

	private BigDecimal ucfSfwidOperMmObjNum1;

	private BigDecimal ucfSfwidOperMmObjNum2;

	private BigDecimal ucfSfwidOperMmObjNum3;

	private Date ucfSfwidOperMmObjDate1;

	private Date ucfSfwidOperMmObjDate2;

	/**
	 * The flags are boxed Character rather than char, so a flag can be null, which is what it
	 * holds after the no-argument or four-argument constructor. Unboxing a null flag into a char
	 * throws NullPointerException.
	 */
	private Character ucfSfwidOperMmObjFlag1;

	private Character ucfSfwidOperMmObjFlag2;

	private Character ucfSfwidOperMmObjFlag3;

	private String ucfSfwidOperMmObjVch2551;

	private String ucfSfwidOperMmObjVch2552;

	private String sourceId;

	private String sourceType;

	/**
	 * rtfLinkId is not a parameter of either field-setting constructor, so after construction it
	 * stays null and gets a value only through setRtfLinkId.
	 */
	private String rtfLinkId;


	/**
	 * Leaves every field null, so each value must come in through its setter.
	 */
	public OperMmObjectsHist()
	{
	}

	/**
	 * Sets only the four hist fields; the order, step, object, update, ucf, source and rtfLinkId
	 * fields remain null.
	 */
	public OperMmObjectsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction)
	{
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Assigns every field except rtfLinkId. The parameters are positional and many share a type,
	 * so swapping two String or two BigDecimal arguments still compiles and silently stores values
	 * in the wrong fields.
	 */
	public OperMmObjectsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String orderId, BigDecimal operKey, BigDecimal stepKey, String objectDatColId, String objectId,
	        String refId, String blockId, String altId, String histAltId, BigDecimal altCount, String updtUserid, Date timeStamp, String lastAction, String ucfSfwidOperMmObjVch1, String ucfSfwidOperMmObjVch2,
	        String ucfSfwidOperMmObjVch3, String ucfSfwidOperMmObjVch4, String ucfSfwidOperMmObjVch5, BigDecimal ucfSfwidOperMmObjNum1, BigDecimal ucfSfwidOperMmObjNum2, BigDecimal ucfSfwidOperMmObjNum3,
	        Date ucfSfwidOperMmObjDate1, Date ucfSfwidOperMmObjDate2, Character ucfSfwidOperMmObjFlag1, Character ucfSfwidOperMmObjFlag2, Character ucfSfwidOperMmObjFlag3, String ucfSfwidOperMmObjVch2551,
	        String ucfSfwidOperMmObjVch2552, String sourceId, String sourceType)
	{
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.objectDatColId = objectDatColId;
		this.objectId = objectId;
		this.refId = refId;
		this.blockId = blockId;
		this.altId = altId;
		this.histAltId = histAltId;
		this.altCount = altCount;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfSfwidOperMmObjVch1 = ucfSfwidOperMmObjVch1;
		this.ucfSfwidOperMmObjVch2 = ucfSfwidOperMmObjVch2;
		this.ucfSfwidOperMmObjVch3 = ucfSfwidOperMmObjVch3;
		this.ucfSfwidOperMmObjVch4 = ucfSfwidOperMmObjVch4;
		this.ucfSfwidOperMmObjVch5 = ucfSfwidOperMmObjVch5;
		this.ucfSfwidOperMmObjNum1 = ucfSfwidOperMmObjNum1;
		this.ucfSfwidOperMmObjNum2 = ucfSfwidOperMmObjNum2;
		this.ucfSfwidOperMmObjNum3 = ucfSfwidOperMmObjNum3;
		this.ucfSfwidOperMmObjDate1 = ucfSfwidOperMmObjDate1;
		this.ucfSfwidOperMmObjDate2 = ucfSfwidOperMmObjDate2;
		this.ucfSfwidOperMmObjFlag1 = ucfSfwidOperMmObjFlag1;
		this.ucfSfwidOperMmObjFlag2 = ucfSfwidOperMmObjFlag2;
		this.ucfSfwidOperMmObjFlag3 = ucfSfwidOperMmObjFlag3;
		this.ucfSfwidOperMmObjVch2551 = ucfSfwidOperMmObjVch2551;
		this.ucfSfwidOperMmObjVch2552 = ucfSfwidOperMmObjVch2552;
		this.sourceId = sourceId;
		this.sourceType = sourceType;
	}

	public BigDecimal getHistId()
	{
		return histId;
	}

	public void setHistId(BigDecimal histId)
	{
		this.histId = histId;
	}


	public String getHistUserid()
	{
		return histUserid;
	}

	public void setHistUserid(String histUserid)
	{
		this.histUserid = histUserid;
	}

	/**
	 * Returns the stored Date reference itself, the same object passed to the constructor or
	 * setter, so a caller that mutates it changes this bean's state.
	 */
	public Date getHistTimeStamp()
	{
		return histTimeStamp;
	}

	public void setHistTimeStamp(Date histTimeStamp)
	{
		this.histTimeStamp = histTimeStamp;
	}

	public String getHistAction()
	{
		return histAction;
	}

	public void setHistAction(String histAction)
	{
		this.histAction = histAction;
	}

	public String getOrderId()
	{
		return orderId;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public BigDecimal getOperKey()
	{
		return operKey;
	}

	public void setOperKey(BigDecimal operKey)
	{
		this.operKey = operKey;
	}

	public BigDecimal getStepKey()
	{
		return stepKey;
	}

	public void setStepKey(BigDecimal stepKey)
	{
		this.stepKey = stepKey;
	}

	public String getObjectDatColId()
	{
		return objectDatColId;
	}

	public void setObjectDatColId(String objectDatColId)
	{
		this.objectDatColId = objectDatColId;
	}

	public String getObjectId()
	{
		return objectId;
	}

	public void setObjectId(String objectId)
	{
		this.objectId = objectId;
	}

	public String getRefId()
	{
		return refId;
	}

	public void setRefId(String refId)
	{
		this.refId = refId;
	}

	public String getBlockId()
	{
		return blockId;
	}

	public void setBlockId(String blockId)
	{
		this.blockId = blockId;
	}

	public String getAltId()
	{
		return altId;
	}

	public void setAltId(String altId)
	{
		this.altId = altId;
	}

	public String getHistAltId()
	{
		return histAltId;
	}

	public void setHistAltId(String histAltId)
	{
		this.histAltId = histAltId;
	}

	public BigDecimal getAltCount()
	{
		return altCount;
	}

	public void setAltCount(BigDecimal altCount)
	{
		this.altCount = altCount;
	}

	public String getUpdtUserid()
	{
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp()
	{
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public String getLastAction()
	{
		return lastAction;
	}

	public void setLastAction(String lastAction)
	{
		this.lastAction = lastAction;
	}

	/**
	 * The accessors from here to the end of the class follow one pattern: the setter stores its
	 * argument as given, null included, and the getter returns it unchanged.
	 */
	public String getUcfSfwidOperMmObjVch1()
	{
		return ucfSfwidOperMmObjVch1;
	}

	public void setUcfSfwidOperMmObjVch1(String ucfSfwidOperMmObjVch1)
	{
		this.ucfSfwidOperMmObjVch1 = ucfSfwidOperMmObjVch1;
	}

	public String getUcfSfwidOperMmObjVch2()
	{
		return ucfSfwidOperMmObjVch2;
	}

	public void setUcfSfwidOperMmObjVch2(String ucfSfwidOperMmObjVch2)
	{
		this.ucfSfwidOperMmObjVch2 = ucfSfwidOperMmObjVch2;
	}

	public String getUcfSfwidOperMmObjVch3()
	{
		return ucfSfwidOperMmObjVch3;
	}

	public void setUcfSfwidOperMmObjVch3(String ucfSfwidOperMmObjVch3)
	{
		this.ucfSfwidOperMmObjVch3 = ucfSfwidOperMmObjVch3;
	}

	public String getUcfSfwidOperMmObjVch4()
	{
		return ucfSfwidOperMmObjVch4;
	}

	public void setUcfSfwidOperMmObjVch4(String ucfSfwidOperMmObjVch4)
	{
		this.ucfSfwidOperMmObjVch4 = ucfSfwidOperMmObjVch4;
	}

	public String getUcfSfwidOperMmObjVch5()
	{
		return ucfSfwidOperMmObjVch5;
	}

	public void setUcfSfwidOperMmObjVch5(String ucfSfwidOperMmObjVch5)
	{
		this.ucfSfwidOperMmObjVch5 = ucfSfwidOperMmObjVch5;
	}

	public BigDecimal getUcfSfwidOperMmObjNum1()
	{
		return ucfSfwidOperMmObjNum1;
	}

	public void setUcfSfwidOperMmObjNum1(BigDecimal ucfSfwidOperMmObjNum1)
	{
		this.ucfSfwidOperMmObjNum1 = ucfSfwidOperMmObjNum1;
	}

	public BigDecimal getUcfSfwidOperMmObjNum2()
	{
		return ucfSfwidOperMmObjNum2;
	}

	public void setUcfSfwidOperMmObjNum2(BigDecimal ucfSfwidOperMmObjNum2)
	{
		this.ucfSfwidOperMmObjNum2 = ucfSfwidOperMmObjNum2;
	}

	public BigDecimal getUcfSfwidOperMmObjNum3()
	{
		return ucfSfwidOperMmObjNum3;
	}

	public void setUcfSfwidOperMmObjNum3(BigDecimal ucfSfwidOperMmObjNum3)
	{
		this.ucfSfwidOperMmObjNum3 = ucfSfwidOperMmObjNum3;
	}

	public Date getUcfSfwidOperMmObjDate1()
	{
		return ucfSfwidOperMmObjDate1;
	}

	public void setUcfSfwidOperMmObjDate1(Date ucfSfwidOperMmObjDate1)
	{
		this.ucfSfwidOperMmObjDate1 = ucfSfwidOperMmObjDate1;
	}

	public Date getUcfSfwidOperMmObjDate2()
	{
		return ucfSfwidOperMmObjDate2;
	}

	public void setUcfSfwidOperMmObjDate2(Date ucfSfwidOperMmObjDate2)
	{
		this.ucfSfwidOperMmObjDate2 = ucfSfwidOperMmObjDate2;
	}

	/**
	 * Returns null when the flag was never set or was set to null.
	 */
	public Character getUcfSfwidOperMmObjFlag1()
	{
		return ucfSfwidOperMmObjFlag1;
	}

	public void setUcfSfwidOperMmObjFlag1(Character ucfSfwidOperMmObjFlag1)
	{
		this.ucfSfwidOperMmObjFlag1 = ucfSfwidOperMmObjFlag1;
	}

	public Character getUcfSfwidOperMmObjFlag2()
	{
		return ucfSfwidOperMmObjFlag2;
	}

	public void setUcfSfwidOperMmObjFlag2(Character ucfSfwidOperMmObjFlag2)
	{
		this.ucfSfwidOperMmObjFlag2 = ucfSfwidOperMmObjFlag2;
	}

	public Character getUcfSfwidOperMmObjFlag3()
	{
		return ucfSfwidOperMmObjFlag3;
	}

	public void setUcfSfwidOperMmObjFlag3(Character ucfSfwidOperMmObjFlag3)
	{
		this.ucfSfwidOperMmObjFlag3 = ucfSfwidOperMmObjFlag3;
	}

	public String getUcfSfwidOperMmObjVch2551()
	{
		return ucfSfwidOperMmObjVch2551;
	}

	public void setUcfSfwidOperMmObjVch2551(String ucfSfwidOperMmObjVch2551)
	{
		this.ucfSfwidOperMmObjVch2551 = ucfSfwidOperMmObjVch2551;
	}

	public String getUcfSfwidOperMmObjVch2552()
	{
		return ucfSfwidOperMmObjVch2552;
	}

	public void setUcfSfwidOperMmObjVch2552(String ucfSfwidOperMmObjVch2552)
	{
		this.ucfSfwidOperMmObjVch2552 = ucfSfwidOperMmObjVch2552;
	}

	public String getSourceId()
	{
		return sourceId;
	}

	public void setSourceId(String sourceId)
	{
		this.sourceId = sourceId;
	}

	public String getSourceType()
	{
		return sourceType;
	}

	public void setSourceType(String sourceType)
	{
		this.sourceType = sourceType;
	}

	public String getRtfLinkId()
	{
		return rtfLinkId;
	}

	public void setRtfLinkId(String rtfLinkId)
	{
		this.rtfLinkId = rtfLinkId;
	}

}
