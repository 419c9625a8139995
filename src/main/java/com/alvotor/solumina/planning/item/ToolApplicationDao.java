/*
 * Declares create, update, delete and obsolete operations for tools held as ToolDef, plus
 * tool-type creation and existence checks. The five reference checks take a plain Object rather
 * than a ToolDef, so the compiler does not constrain what is passed to them.
 */
package com.alvotor.solumina.planning.item;

public interface ToolApplicationDao {
	   public void insertTool(ToolDef toolInfo);

	public void insertToolType(String toolType);
	    
	public void updateTool(ToolDef tool);
	    
	public void deleteTool(ToolDef tool);
	    
	/**
	 * Obsoletes by tool number and revision strings and returns an int, unlike the other writes,
	 * which return void.
	 */
	public int obsoleteTool(String toolNo, String toolRev);
	
	public boolean selectToolTypeDefExists(String toolType);
	
	public boolean selectToolExists(String toolNo, String toolRev);

	public boolean selectToolSerialExists(Object object);

	public boolean selectSfwidOperToolExists(Object object);

	public boolean selectToolManufacturerExists(Object object);

	public boolean selectSfaltOperToolExists(Object object);

	public boolean selectStepToolExists(Object object);

}
