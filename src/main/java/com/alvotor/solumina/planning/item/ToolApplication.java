/*
 * Creates tool definitions from number, change, type and title, and saves or removes them in
 * batches, returning ProcessingMessage lists; only saving declares ValidationException.
 */
package com.alvotor.solumina.planning.item;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

public interface ToolApplication {

	public ToolDef createToolDef(String toolNumber, String toolChange, String toolType, String toolTitle);	

	public List<ProcessingMessage> saveTools(ToolDef[] toolDefs) throws ValidationException,  SoluminaApplicationException ;
	
	public List<ProcessingMessage> removeTools(ToolDef[] toolDefs) throws SoluminaApplicationException;
}
