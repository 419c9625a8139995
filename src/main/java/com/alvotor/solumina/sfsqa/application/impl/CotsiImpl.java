/*
 * Creates or overwrites a text file at a fixed path and writes one line per item/supplier map in a
 * list. The list is built empty and nothing fills it, so the loop never runs and each call leaves
 * the file empty. An I/O failure is rethrown as a SoluminaException.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfsqa.application.ICotsi;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CotsiImpl implements ICotsi {
    private Log logger = LogFactory.getLog(CotsiImpl.class);
	
	/**
	 * This function is to initialize the details into cotsidata.txt. 
	 * 
	 * Args:
	 * none
	 * 
	 */
	public void initializeCotsi(){
		File file=null;
		FileWriter fw=null;
		BufferedWriter bw=null;

		try {

			file = new File("/local/user/batcapp/SSQS_Interface/cotsidata.txt");
			// FileWriter is opened without the append flag, so an existing file is cut to zero
			// length on each call.
			fw = new FileWriter(file);
			bw = new BufferedWriter(fw);
			// no item/supplier source is queried, so the list stays empty
			List itemSupplierList=new ArrayList(1);
			
			Iterator itemSupplierIterator=itemSupplierList.listIterator();
			while (itemSupplierIterator.hasNext()){
				Map itemSupplierMap= (Map)itemSupplierIterator.next();
				String itemCode=(String) itemSupplierMap.get("PART_NO");
				String supplierCode=(String) itemSupplierMap.get("SUPPLIER_CODE");
				
				//write in the text file
				itemCode=StringUtils.rightPad(itemCode,25," ");
				// Padding and then cutting gives the item code exactly 25 characters: "AB" becomes
				// "AB" plus 23 spaces, and a 30-character code keeps only its first 25.
				itemCode=StringUtils.substring(itemCode,0,25);
				// Each line is the 25-character item code, then "RECI", then the supplier code.
				bw.write(itemCode+StringUtils.upperCase("Reci")+supplierCode);
				bw.newLine();
			}

			bw.close();
		    fw.close();

		} catch (IOException e) {
			throw new SoluminaException(e.getMessage());
		}finally{
			   // The writers are closed again here in case an exception skipped the closes above.
			   // Close errors are only logged at debug, so they never replace an exception already
			   // thrown.
			   try { 
		        	if(bw!=null){
		        		bw.close();
		        	}
		            
		        } catch(IOException ie){
		        	logger.debug(ie.getMessage(),ie);
		        } 
		        try {
		            if(fw!=null){
		        	fw.close();
		            }   
		        } catch(IOException ie){
		        	logger.debug(ie.getMessage(),ie);
		        }
		}
	}
}
