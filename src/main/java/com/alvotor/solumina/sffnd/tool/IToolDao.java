/*
 * Tool persistence: save, select by number and change, list lookup by a Tool key, delete, and
 * updates to step and operation tools that return counts.
 */
package com.alvotor.solumina.sffnd.tool;

import java.util.List;

public interface IToolDao {
	public void saveTool(Tool tool);
	public Tool selectTool(String toolNo, String toolChg);
	public List selectToolInsensitive(Tool toolId);
	public void deleteTool(Tool key);
	public int updateStepTools(Tool tool);
	public int updateOperTools(Tool tool);
}
