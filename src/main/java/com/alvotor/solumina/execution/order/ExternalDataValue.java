package com.alvotor.solumina.execution.order;

/**
 * An EDC Header for grouping data values together
 *
 */
public interface ExternalDataValue {
	/**
	 * Formats a data value may carry; FILE is the format that goes with binaryData in
	 * addDataValue.
	 */
	public enum DataFormat
	{
		STRING,
		NUMERIC,
		DATE, 
		TIME,
		DATETIME,
		FILE;
	}

	/**
	 * @return MachineId
	 */
	public String getMachineId();
	
	/**
	 * Set Machine Id
	 * @param machineId Machine Id
	 */
	public void changeMachineId(String machineId);
	
	/**
	 * @return Machine No
	 */
	public String getMachineNo();
	
	/**
	 * Set Machine No
	 * @param machineNo Machine No
	 */
	public void changeMachineNo(String machineNo);
	
	/**
	 * @return Part Number
	 */
	public String getPartNumber();
	

	/**
	 * Set Part Number
	 * @param partNumber Part Number
	 */
	public void changePartNumber(String partNumber);
	
	/**
	 * @return Part Change
	 */
	public String getPartChange();
	
	/**
	 * Set Part Change
	 * @param partChange Part Change
	 */
	public void changePartChange(String partChange);
	
	/**
	 * @return Serial Number
	 */
	public String getSerialNumber();
	
	/**
	 * Set Serial Number
	 * @param serialNumber Serial Number
	 */
	public void changeSerialNumber(String serialNumber);
	
	/**
	 * @return Lot Number
	 */
	public String getLotNumber();

	/**
	 * Set Lot Number
	 * @param lotNumber Lot Number
	 */
	public void changeLotNumber(String lotNumber);
	
	/**
	 * Add Data Value
	 * @param dataPoint Data Point, the variable name
	 * @param dataValue Data Value
	 * @param dataFormat Parm Format
	 * @param dataUom Parm Units
	 * @param fileName File Name, the data object reference of a FILE value
	 * @param fileType File Type, the extension of a FILE value
	 * @param binaryData Parm Binary Value
	 */
	public void addDataValue(String dataPoint, String dataValue, DataFormat dataFormat, String dataUom, String fileName, String fileType, byte[] binaryData);

	
	/**
	 * Returns the count of values added through addDataValue, despite the "Date" in its name.
	 */
	public int sizeOfDateValues();
}
