/*
 * Plain carrier for the values sent with a data collection. It holds component part, serial and
 * lot numbers, an expiration date, a spool number, the collected value, and a tool serial number
 * and tool expiration date. It has only the implicit no-argument constructor, so every field
 * starts null and is filled by the setters. Nothing here checks or converts the values.
 */
package com.alvotor.solumina.sfwid.domain;

/*
 * This class is meant to represent an input object to transmit some
 * of the data required for a data collection.
 */
public class DataCollectionRequiredField
{

    private String componentPartNumber;
    private String componentSerialNumber;
    private String componentLotNumber;
    /**
     * The date is kept as text exactly as given; no format is enforced or parsed here, so the code
     * that fills it and the code that reads it must agree on one.
     */
    private String expirationDate;
    private String spoolNumber;
    private String dataCollectionValue;

    /**
     * The tool fields are independent of the component fields above, and either group can be set
     * without the other.
     */
    private String toolSerialNumber;
    private String toolExpirationDate;

    public String getToolSerialNumber()
    {
        return toolSerialNumber;
    }
    public void setToolSerialNumber(String toolSerialNumber)
    {
        this.toolSerialNumber = toolSerialNumber;
    }
    public String getToolExpirationDate()
    {
        return toolExpirationDate;
    }
    public void setToolExpirationDate(String toolExpirationDate)
    {
        this.toolExpirationDate = toolExpirationDate;
    }
    public String getDataCollectionValue()
    {
        return dataCollectionValue;
    }
    public void setDataCollectionValue(String dataCollectionValue) {
        this.dataCollectionValue = dataCollectionValue;
    }
    public String getComponentPartNumber()
    {
        return componentPartNumber;
    }
    public void setComponentPartNumber(String componentPartNumber)
    {
        this.componentPartNumber = componentPartNumber;
    }
    public String getComponentSerialNumber()
    {
        return componentSerialNumber;
    }
    public void setComponentSerialNumber(String componentSerialNumber)
    {
        this.componentSerialNumber = componentSerialNumber;
    }
    public String getComponentLotNumber()
    {
        return componentLotNumber;
    }
    public void setComponentLotNumber(String componentLotNumber)
    {
        this.componentLotNumber = componentLotNumber;
    }
    public String getExpirationDate()
    {
        return expirationDate;
    }
    public void setExpirationDate(String expirationDate)
    {
        this.expirationDate = expirationDate;
    }
    public String getSpoolNumber()
    {
        return spoolNumber;
    }
    public void setSpoolNumber(String spoolNumber)
    {
        this.spoolNumber = spoolNumber;
    }
}
