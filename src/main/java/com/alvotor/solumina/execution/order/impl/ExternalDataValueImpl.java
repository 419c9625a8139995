/*
 * Gathers readings for one machine and part context and turns them into ExternalDatCol rows.
 * Header fields such as machine, part, serial and lot numbers are set through the change methods,
 * while addDataValue queues one item per data point in call order. getExternalDatColList then
 * builds one row per queued item, stamping the current header values onto each and deriving a data
 * object reference name for FILE items. Header values are read only at conversion time, so only
 * the values present when the list is built count, whatever order the change and add calls came
 * in.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.execution.order.ExternalDataValue;
import com.alvotor.solumina.sfwid.domain.ExternalDatCol;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.betwixt.io.id.RandomIDGenerator;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;

public class ExternalDataValueImpl implements ExternalDataValue
{
	private String machineId;
	private String partNumber;
	private String partChange;
	private String serialNumber;
	private String lotNumber;
	private String machineNo;

	/**
	 * Holds one data point's reading, unit and optional file payload; the byte array is stored by
	 * reference exactly as passed.
	 */
	class DataValueItem
	{
		private String id;
		private String value;
		private DataFormat format;
		private String uom;
		private String fileName;
		private String fileType;
		private byte[] binaryData;


		public DataValueItem()
		{
		}


		public DataValueItem(String id, String value, DataFormat format,
				String uom, String fileName, String fileType, byte[] binaryData)
		{
			this.id = id;
			this.value = value;
			this.format = format;
			this.uom = uom;
			this.fileName = fileName;
			this.fileType = fileType;
			this.binaryData = binaryData;
		}


		public String getFileName()
		{
			return fileName;
		}


		public void setFileName(String fileName)
		{
			this.fileName = fileName;
		}


		public String getFileType()
		{
			return fileType;
		}


		public void setFileType(String fileType)
		{
			this.fileType = fileType;
		}


		public byte[] getBinaryData()
		{
			return binaryData;
		}


		public void setBinaryData(byte[] binaryData)
		{
			this.binaryData = binaryData;
		}


		public String getId()
		{
			return id;
		}


		public void setId(String id)
		{
			this.id = id;
		}


		public String getValue()
		{
			return value;
		}


		public void setValue(String value)
		{
			this.value = value;
		}


		public DataFormat getFormat()
		{
			return format;
		}


		public void setFormat(DataFormat format)
		{
			this.format = format;
		}


		public String getUom()
		{
			return uom;
		}


		public void setUom(String uom)
		{
			this.uom = uom;
		}
	}

	/**
	 * Filled by addDataValue in call order and never cleared here, so a later conversion yields
	 * the same rows plus any added since.
	 */
	private List<DataValueItem> dataValueList = new ArrayList<DataValueItem>();


	@Override
	public String getMachineId()
	{
		return machineId;
	}


	@Override
	public void changeMachineId(String machineId)
	{
		this.machineId = machineId;
	}
	
	@Override
	public String getMachineNo()
	{
		return machineNo;
	}


	@Override
	public void changeMachineNo(String machineNo)
	{
		this.machineNo = machineNo;
	}


	@Override
	public String getPartNumber()
	{
		return partNumber;
	}


	@Override
	public void changePartNumber(String partNumber)
	{
		this.partNumber = partNumber;
	}


	@Override
	public String getPartChange()
	{
		return partChange;
	}


	@Override
	public void changePartChange(String partChange)
	{
		this.partChange = partChange;
	}


	@Override
	public String getSerialNumber()
	{
		return serialNumber;
	}


	@Override
	public void changeSerialNumber(String serialNumber)
	{
		this.serialNumber = serialNumber;
	}


	@Override
	public String getLotNumber()
	{
		return lotNumber;
	}


	@Override
	public void changeLotNumber(String lotNumber)
	{
		this.lotNumber = lotNumber;
	}


	/**
	 * Duplicate data point ids are kept as separate items; nothing is checked at add time.
	 */
	@Override
	public void addDataValue(String dataPoint, String dataValue,
			DataFormat dataFormat, String dataUom, String fileName, String fileType, byte[] binaryData)
	{
		dataValueList.add(new DataValueItem(dataPoint, dataValue, dataFormat, dataUom, fileName, fileType, binaryData));
	}


	/**
	 * Returns null rather than an empty list when no values were added, so callers must check for
	 * null.
	 */
	public List<ExternalDatCol> getExternalDatColList()
	{
		List<ExternalDatCol> result = null;

		if( CollectionUtils.isNotEmpty(dataValueList) )
		{
			result = new ArrayList<ExternalDatCol>(dataValueList.size());

			for( DataValueItem dataValueItem : dataValueList )
			{
				ExternalDatCol externalDatCol = new ExternalDatCol();
				externalDatCol.setMachineId(machineId);
				externalDatCol.setMachineNo(machineNo);
				externalDatCol.setPartNo(partNumber);
				externalDatCol.setPartChg(partChange);
				externalDatCol.setSerialNo(serialNumber);
				externalDatCol.setLotNo(lotNumber);
				externalDatCol.setDataPoint(dataValueItem.getId());
				externalDatCol.setDataValue(dataValueItem.getValue());
				// The format is dereferenced here, so every added item needs a non-null format.
				externalDatCol.setDataFormat(dataValueItem.getFormat()
						.toString());
				externalDatCol.setDataBinaryData(dataValueItem.getBinaryData());
				externalDatCol.setDataFileFormat(dataValueItem.getFileType());
				// Must run after setDataFormat and setDataFileFormat, since it reads both back
				// from the row to decide whether and how to build the reference.
				setDataObjectReference(dataValueItem, externalDatCol);
				
				externalDatCol.setDataUom(dataValueItem.getUom());

				result.add(externalDatCol);
			}
		}

		return result;
	}


	/**
	 * If DATAFORMAT == FILE then set DATAOBJECTREFERENCE to the file name,
	 * generating a name when none is given and appending the file format
	 * when the name has no extension.
	 * 
	 * @param dataValueItem
	 * @param externalDatCol
	 */
	protected void setDataObjectReference(DataValueItem dataValueItem, ExternalDatCol externalDatCol)
	{
		// Rows whose format is not FILE are left without a data object reference.
		if( StringUtils.equals(externalDatCol.getDataFormat(), "FILE") )
		{
			String fileName = dataValueItem.getFileName();
			String fileExtension = "";
		
			if( StringUtils.isBlank(fileName) )
			{
				// With no name given and file type "pdf", this yields "File" followed by a
				// generated id and ".pdf".
				fileName = "File" + new RandomIDGenerator().nextId() + "." + externalDatCol.getDataFileFormat();
			} else
			{
				// For "report.csv" the extension is "csv" and the name is kept; for "report" it is
				// blank, so with file type "pdf" the name becomes "report.pdf".
				fileExtension = FilenameUtils.getExtension(fileName);
				
				if( StringUtils.isBlank(fileExtension) )
				fileName = fileName + "." + externalDatCol.getDataFileFormat();
			}
				
			externalDatCol.setDataObjectReference(fileName);
		}
	}


	@Override
	public int sizeOfDateValues()
	{
		// Counts queued items, including duplicates, not distinct data points.
		return dataValueList.size();
	}
}
