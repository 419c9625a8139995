/*
 * Holds an item DAO injected through a setter and provides the part-number sync entry point
 * declared by IPartNoSync.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sfpl.application.IPartNoSync;
import com.alvotor.solumina.sfpl.dao.IItemDao;

public class PartNoSyncImpl implements IPartNoSync {

	private IItemDao itemDao = null;

    public void partNoSync(String action, String oldPartNumber,
			String newPartNumber, String newPartTitle) {
		
	}


	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

}
