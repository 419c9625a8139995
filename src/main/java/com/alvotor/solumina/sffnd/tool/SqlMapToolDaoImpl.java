/*
 * Implements IToolDao in two ways. The SQL map template runs the named Tool statements for insert,
 * update, select and delete. An injected DAO runs UpdateQuery updates that copy a tool's type and
 * title onto StepTool and OperTool records with the same number and change. saveTool decides
 * between insert and update from updateTimestamp. The two update methods read dao, so setDao must
 * be called before they run.
 */
package com.alvotor.solumina.sffnd.tool;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.sfpl.domain.StepTool;
import com.alvotor.solumina.sfwid.domain.OperTool;

import java.util.List;

public class SqlMapToolDaoImpl extends BaseSqlMapClientDaoSupport implements IToolDao {
	
	/**
	 * Used only by updateStepTools and updateOperTools; the SQL map methods do not touch it.
	 */
	private DAO dao;
	
	public void saveTool(Tool tool) {
		// A null timestamp marks a tool not yet stored, so a Tool fresh from any of its
		// constructors is inserted.
		if (tool.getUpdateTimestamp() == null) {
			getSqlMapClientTemplate().insert("Tool.insert", tool);
		}
		else {
			getSqlMapClientTemplate().update("Tool.update", tool);
		}
		
	}

	public Tool selectTool(String toolNo, String toolChg) {
		// Builds a key-only Tool so the select statement gets number and change as one parameter
		// object.
		Tool toolId = new Tool(toolNo, toolChg);
		return (Tool) getSqlMapClientTemplate().queryForObject("Tool.select", toolId);
	}
	
	public List selectToolInsensitive(Tool toolId) {
		return getSqlMapClientTemplate().queryForList("Tool.selectInsensitive", toolId);
	}
	
	public void deleteTool(Tool key) {
		getSqlMapClientTemplate().delete("Tool.delete", key);
	}

	/**
	 * @see com.alvotor.solumina.sffnd.tool.IToolDao#updateStepTools(com.alvotor.solumina.sffnd.tool.Tool)
	 */
	public int updateStepTools(Tool tool) {
		UpdateQuery q = new UpdateQuery(StepTool.class);
		q.set("itemSubtype", tool.getToolType());
		q.set("toolTitle", tool.getToolTitle());
		// StepTool is matched on properties toolNo and toolChg, whereas OperTool uses toolNumber
		// and toolChange. The return value is the count reported by executeUpdate.
		q.where(q.eq("toolNo",tool.getToolNumber())).and(q.eq("toolChg", tool.getToolChange()));			
		return dao.executeUpdate(q);
	}

	/**
	 * @see com.alvotor.solumina.sffnd.tool.IToolDao#updateOperTools(com.alvotor.solumina.sffnd.tool.Tool)
	 */
	public int updateOperTools(Tool tool) {
		
		UpdateQuery q = new UpdateQuery(OperTool.class);
		q.set("itemSubtype", tool.getToolType());
		q.set("toolTitle", tool.getToolTitle());
		q.where(q.eq("toolNumber",tool.getToolNumber())).and(q.eq("toolChange", tool.getToolChange()));
		
		return dao.executeUpdate(q);
	}

	public DAO getDao() {
		return dao;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}
	
}
