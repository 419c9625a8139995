/*
 * Sample detail values for a sample plan come from the DAO. The five-argument overload supplies a
 * component quantity of one.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sfsqa.application.IGet;
import com.alvotor.solumina.sfsqa.dao.IGetDao;

import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

public class GetImpl implements IGet {
	private IGetDao getDao=null;
	
	public Map getSampleDetailValues(String samplePlanId,String icFlag,Number inspOrderQuantity,Number frequency, Number aql){
		// NumberUtils.INTEGER_ONE is the Integer 1, used here as the default componentQuantity.
		return getSampleDetailValues(samplePlanId,icFlag,inspOrderQuantity,frequency,aql, NumberUtils.INTEGER_ONE);
	}

	@Override
	public Map getSampleDetailValues(String samplePlanId,String icFlag,Number inspOrderQuantity,Number frequency, Number aql,Number componentQuantity) {
		// The DAO's map is returned as is, with no checks or conversion here.
		return getDao.selectSampleDetailValues(samplePlanId,icFlag,inspOrderQuantity,frequency,aql,componentQuantity);
	}

	public void setGetDao(IGetDao getDao) {
		this.getDao = getDao;
	}
}
