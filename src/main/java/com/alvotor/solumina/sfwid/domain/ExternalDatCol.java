/*
 * Mutable record of one externally supplied data collection entry. It holds an id, the audit
 * fields, the source machine, the part, serial and lot it applies to, and a status. It also holds
 * a data point with its value, format and unit, plus references to a file object or a binary
 * payload. Three constructors fill different subsets and the setters fill the rest. It defines no
 * equals or hashCode, so two instances with the same values are still distinct in sets and maps.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

public class ExternalDatCol  implements Serializable 
{

	/**
	 * Fixed serial version for Java serialization. If this number changes, instances serialized
	 * under the old number fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String externalDatColId;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String bisTransRefId;
    private String machineId;
    private String partNo;
    private String partChg;
    private String serialNo;
    private String lotNo;
    private String status;
    private String dataPoint;
    private String dataValue;
    private String dataFormat;
    private String dataUom;
    private String fileObjectId;
    private String uidLabel;
    /**
     * Separate from machineId; neither constructor sets it or links the two.
     */
    private String machineNo;
    private String dataObjectReference;
    private String dataFileFormat;
    /**
     * Raw bytes. The getter and setter pass the same array reference without copying it, so a
     * caller that changes the array changes this object's content.
     */
    private byte[] dataBinaryData;

    /**
     * Every field starts null; the setters fill them.
     */
    public ExternalDatCol() 
    {
    }
	
    /**
     * Sets only the id and the three audit fields; every data field stays null.
     */
    public ExternalDatCol(String extDatColId, String updtUserid, Date timeStamp, String lastAction) 
    {
        this.externalDatColId = extDatColId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    /**
     * Sets seventeen fields. machineNo, dataObjectReference, dataFileFormat and dataBinaryData are
     * not parameters here, so they stay null until their setters are called.
     */
    public ExternalDatCol(String externalDatColId, String updtUserid, Date timeStamp, String lastAction, String bisTransRefId, 
			String machineId, String partNo, String partChg, String serialNo, String lotNo, String status, String dataPoint, 
			String dataValue, String dataFormat, String dataUom, String fileObjectId, String uidLabel) {
        this.externalDatColId = externalDatColId;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.bisTransRefId = bisTransRefId;
        this.machineId = machineId;
        this.partNo = partNo;
        this.partChg = partChg;
        this.serialNo = serialNo;
        this.lotNo = lotNo;
        this.status = status;
        this.dataPoint = dataPoint;
        this.dataValue = dataValue;
        this.dataFormat = dataFormat;
        this.dataUom = dataUom;
        this.fileObjectId = fileObjectId;
        this.uidLabel = uidLabel;
    }

    public String getExternalDatColId() 
    {
        return this.externalDatColId;
    }
    
    /**
     * The parameter is named extDatColId but writes externalDatColId, the same field the getter
     * reads.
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
    
    public String getBisTransRefId() 
    {
        return this.bisTransRefId;
    }
    
    public void setBisTransRefId(String bisTransRefId) 
    {
        this.bisTransRefId = bisTransRefId;
    }
    
    public String getMachineId() 
    {
        return this.machineId;
    }
    
    public void setMachineId(String machineId) 
    {
        this.machineId = machineId;
    }
    
    public String getPartNo() 
    {
        return this.partNo;
    }
    
    public void setPartNo(String partNo) 
    {
        this.partNo = partNo;
    }
    
    public String getPartChg() 
    {
        return this.partChg;
    }
    
    public void setPartChg(String partChg) 
    {
        this.partChg = partChg;
    }
    
    public String getSerialNo() 
    {
        return this.serialNo;
    }
    
    public void setSerialNo(String serialNo) 
    {
        this.serialNo = serialNo;
    }
    
    public String getLotNo() 
    {
        return this.lotNo;
    }
    
    public void setLotNo(String lotNo) 
    {
        this.lotNo = lotNo;
    }
    
    public String getStatus() 
    {
        return this.status;
    }
    
    public void setStatus(String status) 
    {
        this.status = status;
    }
    
    public String getDataPoint() 
    {
        return this.dataPoint;
    }
    
    public void setDataPoint(String dataPoint) 
    {
        this.dataPoint = dataPoint;
    }
    
    public String getDataValue() 
    {
        return this.dataValue;
    }
    
    public void setDataValue(String dataValue) 
    {
        this.dataValue = dataValue;
    }
    
    public String getDataFormat() 
    {
        return this.dataFormat;
    }
    
    public void setDataFormat(String dataFormat) 
    {
        this.dataFormat = dataFormat;
    }
    
    public String getDataUom() 
    {
        return this.dataUom;
    }
    
    public void setDataUom(String dataUom) 
    {
        this.dataUom = dataUom;
    }
    
    public String getFileObjectId() 
    {
        return this.fileObjectId;
    }
    
    public void setFileObjectId(String fileObjectId) 
    {
        this.fileObjectId = fileObjectId;
    }
    
    public String getUidLabel() 
    {
        return this.uidLabel;
    }
    
    public void setUidLabel(String uidLabel) 
    {
        this.uidLabel = uidLabel;
    }

	public String getMachineNo() 
	{
		return machineNo;
	}

	public void setMachineNo(String machineNo) 
	{
		this.machineNo = machineNo;
	}

	public String getDataObjectReference() 
	{
		return dataObjectReference;
	}

	public void setDataObjectReference(String dataObjectReference) 
	{
		this.dataObjectReference = dataObjectReference;
	}

	public String getDataFileFormat() 
	{
		return dataFileFormat;
	}

	public void setDataFileFormat(String dataFileFormat) 
	{
		this.dataFileFormat = dataFileFormat;
	}

	public byte[] getDataBinaryData() 
	{
		return dataBinaryData;
	}

	public void setDataBinaryData(byte[] dataBinaryData) 
	{
		this.dataBinaryData = dataBinaryData;
	}

}
