/*
 * Mutable record of one detail line linked to an external data collection entry through
 * externalDatColId. It carries the order, operation and step it maps to, both as numbers and as
 * ids or keys, along with the data collection id and title, serial and lot ids, a status, and a
 * processing message and date. Two constructors fill either the key and audit fields or every
 * field, and the setters fill the rest. Like ExternalDatCol, it defines no equals or hashCode, so
 * equality is by reference.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

public class ExternalDatColDetail  implements Serializable 
{
	
	private static final long serialVersionUID = 1L;
    private String dcDetailId;
    /**
     * Has the same name and type as the id field of ExternalDatCol; nothing here checks that a
     * matching entry exists.
     */
    private String externalDatColId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String orderNo;
    private String operNo;
    private String stepNo;
    private String datColTitle;
    private String orderId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String datColId;
    private String serialId;
    private String lotId;
    private String datColStatus;
    /**
     * Stored as a java.sql.Clob. Its text is read through Clob methods such as getSubString or
     * getCharacterStream, not directly as a String.
     */
    private Clob processingMsg;
    private Date processingDate;

    public ExternalDatColDetail() 
    {
    }
	
    /**
     * Sets the detail id, the external collection id and the audit fields; every order, step,
     * result and processing field stays null.
     */
    public ExternalDatColDetail(String dcDetailId, String externalDatColId, String updtUserid, Date timeStamp, String lastAction) 
    {
        this.dcDetailId = dcDetailId;
        this.externalDatColId = externalDatColId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    /**
     * Sets every field. The serialNo and lotNo parameters are stored in serialId and lotId, which
     * getSerialId and getLotId return.
     */
    public ExternalDatColDetail(String dcDetailId, String externalDatColId, String updtUserid, Date timeStamp,
			String lastAction, String orderNo, String operNo, String stepNo, String datColTitle, String orderId,
			BigDecimal operKey, BigDecimal stepKey, String datColId, String serialNo, String lotNo,
			String datColStatus, Clob processingMsg, Date processingDate) {
        this.dcDetailId = dcDetailId;
        this.externalDatColId = externalDatColId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.orderNo = orderNo;
        this.operNo = operNo;
        this.stepNo = stepNo;
        this.datColTitle = datColTitle;
        this.orderId = orderId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.datColId = datColId;
        this.serialId = serialNo;
        this.lotId = lotNo;
        this.datColStatus = datColStatus;
        this.processingMsg = processingMsg;
        this.processingDate = processingDate;
    }

    public String getDcDetailId() 
    {
        return this.dcDetailId;
    }
    
    /**
     * The parameter name differs from the field it writes, dcDetailId, which getDcDetailId
     * returns.
     */
    public void setDcDetailId(String extDatColDetailId) 
    {
        this.dcDetailId = extDatColDetailId;
    }
    
    public String getExternalDatColId() 
    {
        return this.externalDatColId;
    }
    
    /**
     * Writes externalDatColId despite the shorter parameter name.
     */
    public void setExternalDatColId(String extDatColId) 
    {
        this.externalDatColId = extDatColId;
    }
    
    public String getUpdtUserid() 
    {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) 
    {
        this.updtUserid = updtUserid;
    }
    
    public Date getTimeStamp() 
    {
        return this.timeStamp;
    }
    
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
    
    public String getOrderNo() 
    {
        return this.orderNo;
    }
    
    public void setOrderNo(String orderNo) 
    {
        this.orderNo = orderNo;
    }
    
    public String getOperNo() 
    {
        return this.operNo;
    }
    
    public void setOperNo(String operNo) 
    {
        this.operNo = operNo;
    }
    
    public String getStepNo() 
    {
        return this.stepNo;
    }
    
    public void setStepNo(String stepNo) 
    {
        this.stepNo = stepNo;
    }
    
    public String getDatColTitle() 
    {
        return this.datColTitle;
    }
    
    public void setDatColTitle(String datColTitle) 
    {
        this.datColTitle = datColTitle;
    }
    
    public String getOrderId() 
    {
        return this.orderId;
    }
    
    public void setOrderId(String orderId) 
    {
        this.orderId = orderId;
    }
    
    public BigDecimal getOperKey() 
    {
        return this.operKey;
    }
    
    public void setOperKey(BigDecimal operKey) 
    {
        this.operKey = operKey;
    }
    
    public BigDecimal getStepKey() 
    {
        return this.stepKey;
    }
    
    public void setStepKey(BigDecimal stepKey) 
    {
        this.stepKey = stepKey;
    }
    
    public String getDatColId() 
    {
        return this.datColId;
    }
    
    public void setDatColId(String datColId) 
    {
        this.datColId = datColId;
    }
    
    public String getSerialId() 
    {
        return this.serialId;
    }
    
    public void setSerialId(String serialId) 
    {
        this.serialId = serialId;
    }
    
    public String getLotId() 
    {
        return this.lotId;
    }
    
    public void setLotId(String lotId) 
    {
        this.lotId = lotId;
    }
    
    public String getDatColStatus() 
    {
        return this.datColStatus;
    }
    
    public void setDatColStatus(String datColStatus) 
    {
        this.datColStatus = datColStatus;
    }
    
    public Clob getProcessingMsg() 
    {
        return this.processingMsg;
    }
    
    public void setProcessingMsg(Clob processingMsg) 
    {
        this.processingMsg = processingMsg;
    }

    /**
     * Separate from timeStamp; no constructor or setter derives one from the other.
     */
    public Date getProcessingDate() {
        return processingDate;
    }

    public void setProcessingDate(Date processingDate) {
        this.processingDate = processingDate;
    }
}
