/*
 * Holds one configuration record with a string discType, three default-prefixed strings, an
 * auto-create flag, audit fields and twelve string ids set out as six pairs, each id paired with a
 * next-prefixed twin. The eight-argument constructor fills only the first eight fields and leaves
 * all twelve ids null, while the twenty-argument constructor sets every field in declaration
 * order. Only getters and setters follow, so no field is checked or derived from another, and
 * equality is Object identity because equals is not overridden.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

public class DiscTypeDef implements Serializable
{
	private String discType;
	private String defaultCaType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Can be TRUE, FALSE or null. Code that unboxes getAutoCreateCaFlag into a boolean throws
	 * NullPointerException when the value is null.
	 */
	private Boolean autoCreateCaFlag;
	private String defaultCaWorkFlow;
	private String defaultCaDocType;
	/**
	 * The six ids from here down to corrActionUdvId each have a next-prefixed twin declared below
	 * in the same order, and the full constructor assigns them in that order too.
	 */
	private String discDescUdvId;
	private String itemLotSerUdvId;
	private String compLotSerUdvId;
	private String defectClassUdvId;
	private String dispActionUdvId;
	private String corrActionUdvId;
	/**
	 * The next-prefixed fields are independent strings. Setting an id does not change its twin,
	 * and either one may be null on its own.
	 */
	private String nextDiscDescUdvId;
	private String nextItemLotSerUdvId;
	private String nextCompLotSerUdvId;
	private String nextDefectClassUdvId;
	private String nextDispActionUdvId;
	private String nextCorrActionUdvId;

	/**
	 * Leaves all twenty fields null, including autoCreateCaFlag, which is a Boolean wrapper and so
	 * has no false default.
	 */
	public DiscTypeDef()
	{
	}

	/**
	 * Takes the first eight declared fields in order. The twelve id fields stay null, so callers
	 * that need them must use the setters or the twenty-argument constructor.
	 */
	public DiscTypeDef(String discType, String defaultCaType, String updtUserid, Date timeStamp, String lastAction, Boolean autoCreateCaFlag, String defaultCaWorkFlow, String defaultCaDocType)
	{
		this.discType = discType;
		this.defaultCaType = defaultCaType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.autoCreateCaFlag = autoCreateCaFlag;
		this.defaultCaWorkFlow = defaultCaWorkFlow;
		this.defaultCaDocType = defaultCaDocType;
	}

	/**
	 * Takes twenty arguments in declaration order, eighteen of them Strings. Adjacent Strings,
	 * such as an id and its next-prefixed twin, can be swapped without a compile error.
	 */
	public DiscTypeDef(String discType, String defaultCaType, String updtUserid, Date timeStamp, String lastAction, Boolean autoCreateCaFlag, String defaultCaWorkFlow, String defaultCaDocType, String discDescUdvId, String itemLotSerUdvId, String compLotSerUdvId, String defectClassUdvId, String dispActionUdvId, String corrActionUdvId, String nextDiscDescUdvId, String nextItemLotSerUdvId, String nextCompLotSerUdvId, String nextDefectClassUdvId, String nextDispActionUdvId, String nextCorrActionUdvId)
	{
		this.discType = discType;
		this.defaultCaType = defaultCaType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.autoCreateCaFlag = autoCreateCaFlag;
		this.defaultCaWorkFlow = defaultCaWorkFlow;
		this.defaultCaDocType = defaultCaDocType;
		this.discDescUdvId = discDescUdvId;
		this.itemLotSerUdvId = itemLotSerUdvId;
		this.compLotSerUdvId = compLotSerUdvId;
		this.defectClassUdvId = defectClassUdvId;
		this.dispActionUdvId = dispActionUdvId;
		this.corrActionUdvId = corrActionUdvId;
		this.nextDiscDescUdvId = nextDiscDescUdvId;
		this.nextItemLotSerUdvId = nextItemLotSerUdvId;
		this.nextCompLotSerUdvId = nextCompLotSerUdvId;
		this.nextDefectClassUdvId = nextDefectClassUdvId;
		this.nextDispActionUdvId = nextDispActionUdvId;
		this.nextCorrActionUdvId = nextCorrActionUdvId;
	}

	public String getDiscType()
	{
		return this.discType;
	}

	public void setDiscType(String discType)
	{
		this.discType = discType;
	}

	public String getDefaultCaType()
	{
		return this.defaultCaType;
	}

	public void setDefaultCaType(String defaultCaType)
	{
		this.defaultCaType = defaultCaType;
	}

	public String getUpdtUserid()
	{
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid)
	{
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself. java.util.Date is mutable, so changing the returned object
	 * also changes this record's timestamp.
	 */
	public Date getTimeStamp()
	{
		return this.timeStamp;
	}

	/**
	 * Stores the caller's Date reference without copying it, so later changes to that Date show
	 * through getTimeStamp.
	 */
	public void setTimeStamp(Date timeStamp)
	{
		this.timeStamp = timeStamp;
	}

	public String getLastAction()
	{
		return this.lastAction;
	}

	public void setLastAction(String lastAction)
	{
		this.lastAction = lastAction;
	}

	public Boolean getAutoCreateCaFlag()
	{
		return this.autoCreateCaFlag;
	}

	public void setAutoCreateCaFlag(Boolean autoCreateCaFlag)
	{
		this.autoCreateCaFlag = autoCreateCaFlag;
	}

	public String getDefaultCaWorkFlow()
	{
		return this.defaultCaWorkFlow;
	}

	public void setDefaultCaWorkFlow(String defaultCaWorkFlow)
	{
		this.defaultCaWorkFlow = defaultCaWorkFlow;
	}

	public String getDefaultCaDocType()
	{
		return this.defaultCaDocType;
	}

	public void setDefaultCaDocType(String defaultCaDocType)
	{
		this.defaultCaDocType = defaultCaDocType;
	}

	public String getDiscDescUdvId()
	{
		return this.discDescUdvId;
	}

	public void setDiscDescUdvId(String discDescUdvId)
	{
		this.discDescUdvId = discDescUdvId;
	}

	public String getItemLotSerUdvId()
	{
		return this.itemLotSerUdvId;
	}

	public void setItemLotSerUdvId(String itemLotSerUdvId)
	{
		this.itemLotSerUdvId = itemLotSerUdvId;
	}

	public String getCompLotSerUdvId()
	{
		return this.compLotSerUdvId;
	}

	public void setCompLotSerUdvId(String compLotSerUdvId)
	{
		this.compLotSerUdvId = compLotSerUdvId;
	}

	public String getDefectClassUdvId()
	{
		return this.defectClassUdvId;
	}

	public void setDefectClassUdvId(String defectClassUdvId)
	{
		this.defectClassUdvId = defectClassUdvId;
	}

	public String getDispActionUdvId()
	{
		return this.dispActionUdvId;
	}

	public void setDispActionUdvId(String dispActionUdvId)
	{
		this.dispActionUdvId = dispActionUdvId;
	}

	public String getCorrActionUdvId()
	{
		return this.corrActionUdvId;
	}

	public void setCorrActionUdvId(String corrActionUdvId)
	{
		this.corrActionUdvId = corrActionUdvId;
	}

	/**
	 * Returns only the next-prefixed value, with no fallback to discDescUdvId when it is null.
	 */
	public String getNextDiscDescUdvId()
	{
		return this.nextDiscDescUdvId;
	}

	public void setNextDiscDescUdvId(String nextDiscDescUdvId)
	{
		this.nextDiscDescUdvId = nextDiscDescUdvId;
	}

	public String getNextItemLotSerUdvId()
	{
		return this.nextItemLotSerUdvId;
	}

	public void setNextItemLotSerUdvId(String nextItemLotSerUdvId)
	{
		this.nextItemLotSerUdvId = nextItemLotSerUdvId;
	}

	public String getNextCompLotSerUdvId()
	{
		return this.nextCompLotSerUdvId;
	}

	public void setNextCompLotSerUdvId(String nextCompLotSerUdvId)
	{
		this.nextCompLotSerUdvId = nextCompLotSerUdvId;
	}

	public String getNextDefectClassUdvId()
	{
		return this.nextDefectClassUdvId;
	}

	public void setNextDefectClassUdvId(String nextDefectClassUdvId)
	{
		this.nextDefectClassUdvId = nextDefectClassUdvId;
	}

	public String getNextDispActionUdvId()
	{
		return this.nextDispActionUdvId;
	}

	public void setNextDispActionUdvId(String nextDispActionUdvId)
	{
		this.nextDispActionUdvId = nextDispActionUdvId;
	}

	public String getNextCorrActionUdvId()
	{
		return this.nextCorrActionUdvId;
	}

	public void setNextCorrActionUdvId(String nextCorrActionUdvId)
	{
		this.nextCorrActionUdvId = nextCorrActionUdvId;
	}

}
