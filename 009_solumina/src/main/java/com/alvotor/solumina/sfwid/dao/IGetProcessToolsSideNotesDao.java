package com.alvotor.solumina.sfwid.dao;

/**
 * Returns the maximum lengths used when laying out tool and serial side notes.
 */
public interface IGetProcessToolsSideNotesDao {

	/**
	 * Returns a Number, so callers convert it to the integer type they need.
	 */
	public Number selectMaximumToolLength(String orderNo, Number operationNo, Number operationSeq, String companyNo, String productAccGrp, String accessGroup);
	
	public Number selectMaximumSerialLength(String orderNo,
										Number operationNo,
										Number operationSeq,
										String srcSerial, String accessGroup); 
}
