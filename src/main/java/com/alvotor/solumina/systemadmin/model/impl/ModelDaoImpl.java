/*
 * Reads, inserts and updates model rows through the generic DAO, with ModelDef as the persistent
 * type, so every Model passed in must actually be a ModelDef.
 */
package com.alvotor.solumina.systemadmin.model.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.ModelDef;
import com.alvotor.solumina.systemadmin.model.Model;
import com.alvotor.solumina.systemadmin.model.ModelDao;

import java.util.List;

public class ModelDaoImpl extends JdbcDaoSupport implements ModelDao{
	
	protected DAO dao;
	
	
	@Override
	public Model selectModelInfo(String model) {
		ObjectQuery oq = new ObjectQuery(ModelDef.class);
		// The name is matched with ilike rather than eq.
		oq.and(oq.ilike("model", model));
		
		List<Model> models = dao.select(oq);
		
		// When several rows match, only the first one is returned; when none match, the result is
		// null.
		if(models != null && models.size() > 0){
			return models.get(0);
		}
		
		return null;
	}

	@Override
	public void insertModel(Model model) {
		// The DAO clears the obsolete flag on every insert, whatever the caller set.
		model.changeObsoleteRecordFlag(false);
		// The cast throws ClassCastException for any Model implementation that is not a ModelDef.
		ModelDef modelDef = (ModelDef) model;
		dao.insert(modelDef);
	}

	@Override
	public void updateModel(Model model) {
		ModelDef modelDef = (ModelDef) model;
		dao.update(modelDef);
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}

}
