/*
 * Holds one selectable value of a data collection type: its type id, display line number, obsolete
 * state, valid-result flag, value and description, plus audit fields for the user, timestamp and
 * last action. The business fields are filled by the full constructor or copied from another
 * instance with updateWithValuesFrom. The audit fields are set only through their setters. The
 * DAO's save method reads updateTimestamp to choose between update and insert.
 */
package com.alvotor.solumina.sffnd.datacollectiontype;

import com.alvotor.solumina.domain.ObsoletableObject;

import java.io.Serializable;
import java.util.Date;

public class DataCollectionTypeSelect extends ObsoletableObject implements Serializable{
	private static final long serialVersionUID = -6315870774541803955L;

	private String stdDatcolId;
	/**
	 * Stored as a Double; DataCollectionTypeSelectValidator rejects it only when it is null.
	 */
	private Double dispLineNumber;
	private String updateUserId = null;
    /**
     * Starts null, so a freshly built instance takes the insert path in
     * saveDataCollectionTypeSelect until a timestamp is set.
     */
    private Date updateTimestamp = null;
	private String lastAction;
	private String validResultFlag;
	private String datColValue;
	private String datColValueDesc;
	
	

	
	public DataCollectionTypeSelect(){
	}
	
	/**
	 * The obsolete state goes through the inherited setObsolete, since this class declares no
	 * field for it; the audit fields stay at their defaults.
	 */
	public DataCollectionTypeSelect(String stdDatcolId, Double dispLineNumber, boolean isObsolete, String validResultFlag, String datColValue, String datColValueDesc){
		this.stdDatcolId = stdDatcolId;
		this.dispLineNumber = dispLineNumber;
		this.setObsolete(isObsolete);
		this.validResultFlag = validResultFlag;
		this.datColValue = datColValue;
		this.datColValueDesc = datColValueDesc;
	}
	
	/**
	 * Copies the six business fields but leaves updateUserId, updateTimestamp and lastAction
	 * alone, so the target keeps its own timestamp and is still saved as an update. Obsolete state
	 * is copied as the flag string, not the boolean.
	 */
	public void updateWithValuesFrom(DataCollectionTypeSelect newDataCollectionTypeSelect) {
		this.setStdDatcolId(newDataCollectionTypeSelect.getStdDatcolId());
		this.setDispLineNumber(newDataCollectionTypeSelect.getDispLineNumber());
		this.setObsoleteRecordFlag(newDataCollectionTypeSelect.getObsoleteRecordFlag());
		this.setValidResultFlag(newDataCollectionTypeSelect.getValidResultFlag());
		this.setDatColValue(newDataCollectionTypeSelect.getDatColValue());
		this.setDatColValueDesc(newDataCollectionTypeSelect.getDatColValueDesc());
	}

	

	public Double getDispLineNumber() {
		return dispLineNumber;
	}
	
	public String getStdDatcolId() {
		return stdDatcolId;
	}
	
	public void setStdDatcolId(String stdDatcolId) {
		this.stdDatcolId = stdDatcolId;
	}
	
	public void setDispLineNumber(Double dispLineNumber) {
		this.dispLineNumber = dispLineNumber;
	}
	
	public String getUpdateUserId() {
		return updateUserId;
	}
	
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}
	
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}
	
	public void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}
	
	public String getLastAction() {
		return lastAction;
	}
	
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getValidResultFlag() {
		return validResultFlag;
	}

	public void setValidResultFlag(String validResultFlag) {
		this.validResultFlag = validResultFlag;
	}

	public String getDatColValue() {
		return datColValue;
	}

	public void setDatColValue(String datColValue) {
		this.datColValue = datColValue;
	}

	public String getDatColValueDesc() {
		return datColValueDesc;
	}

	public void setDatColValueDesc(String datColValueDesc) {
		this.datColValueDesc = datColValueDesc;
	}
}
