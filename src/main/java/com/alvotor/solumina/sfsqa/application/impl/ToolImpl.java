/*
 * Implements ITool with an empty closeAllTools; the IFndDao field is filled only through setFndDao
 * for injection.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sfor.dao.IFndDao;
import com.alvotor.solumina.sfsqa.application.ITool;

public class ToolImpl implements ITool{

	//***************injected variables**************
	private IFndDao fndDao = null;
	
	@Override
	public void closeAllTools() {
		// not implemented
	}

	/***********************ITool setters***********************/
	public void setFndDao(IFndDao fndDao) {
		this.fndDao = fndDao;
	}
	
	
	
}
