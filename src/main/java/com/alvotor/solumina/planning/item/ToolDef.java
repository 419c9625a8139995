package com.alvotor.solumina.planning.item;

/**
 * Each field of a tool definition has a getter and a change method; the obsolete flag is a
 * Boolean, so its type allows null.
 */
public interface ToolDef  {

	public String getToolNumber();

	public String getToolChange();

	public String getToolType();

	public String getToolTitle();

	public Boolean getObsoleteFlag();
	
	void changeToolNumber(String toolNumber);
	
	void changeToolChange(String toolChange);
	
	void changeToolType(String toolType);
	
	void changeToolTitle(String toolTitle);
	
	void changeObsoleteFlag(Boolean obsoleteFlag);
}
