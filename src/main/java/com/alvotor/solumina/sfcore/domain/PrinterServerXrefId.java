package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

/**
 * The Primary key, printer_id and server_id
 * @hibernate.class table="PRINTER_SERVER_XREF"
 */
public class PrinterServerXrefId implements Serializable {

    /** 
	  * @return the printer server id (ID of the machine sending print requests to printers)
	  */
	public String getServerId() {
        return this.serverId;
    }
    
	/**
	 * Sets the printer server id 
	 * @param serverId
	 */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
    
	/** 
	 * @return the printer id (printer name)
	 */
    public String getPrinterId() {
        return this.printerId;
    }
    

    /**
     * The printer id is half of the key, so it must not change while the id is held in a
     * hash-based collection.
     */
    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    
	public PrinterServerXrefId()
	{
		
	}
	
	/** 
	 * @param serverId the id of the print server
	 * @param printerId the id of the printer
	 */
	public PrinterServerXrefId(String serverId, String printerId)
	{
		this.serverId = serverId;
		this.printerId = printerId;
	}
	
    /**
     * Equality compares the server id first and then the printer id, with null matching only null,
     * and both fields must match.
     */
    @Override
	public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof PrinterServerXrefId) ) return false;
		PrinterServerXrefId castOther = (PrinterServerXrefId) other;
		 
		return ( (this.getServerId()==castOther.getServerId()) || ( this.getServerId()!=null && castOther.getServerId()!=null && this.getServerId().equals(castOther.getServerId()) ) )
				&& ( (this.getPrinterId()==castOther.getPrinterId()) || ( this.getPrinterId()!=null && castOther.getPrinterId()!=null && this.getPrinterId().equals(castOther.getPrinterId()) ) );
    }
    
    /**
     * The field order here matches the order in equals; swapping the two lines changes the hash
     * values but not whether it stays consistent with equals.
     */
    @Override
	public int hashCode() {
        int result = 17;
        
        result = 37 * result + ( getServerId() == null ? 0 : this.getServerId().hashCode() );
        result = 37 * result + ( getPrinterId() == null ? 0 : this.getPrinterId().hashCode() );
        return result;
    }


	/**
 	 * @hibernate.property column="SERVER_ID" length="255" type="string"
	 */
	private String serverId;
	
	/**
 	 * @hibernate.property column="PRINTER_ID" length="255" type="string"
	 */
	private String printerId;

}
