package com.alvotor.solumina.data.meta;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.sfpl.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Resolves a text object reference to the object ids found in the text data
 * for standard text objects (using the OBJECT_TYPE column of the row).
 */
public class TextObjectTextdataFKHandler extends FKHandler {

	@Override
	public List<Object[]> resolveKey(Object[] fk, Row r, TableData td) {
		
		// Without a row or table data the key is returned as is, without any lookup.
		if (r == null || td == null) {
			
			ArrayList<Object[]> list = new ArrayList<Object[]>(1);
			list.add(fk);
			return list;
			
		} else {
		
			String objectType = td.getRowValues(r, new String[]{"OBJECT_TYPE"})[0];
						
			// Only STDTEXT rows resolve through text data; any other type, including null, gives
			// no keys.
			if (StringUtils.equals(objectType, "STDTEXT")) {
				ArrayList<Object[]> list = new ArrayList<Object[]>();
		
				if (fk != null && fk[0] != null) {
					IOrderDao orderDao = SoluminaServiceLocator.locateService(IOrderDao.class);
					List<String> objectIdList = orderDao.selectObjectIdFromTextData(fk[0].toString());
		
					//
					// create one key for each object id found in the text data
					//
					
					Iterator objectIdIterator = objectIdList.listIterator();
							
					while( objectIdIterator.hasNext() ){
					   
						// The DAO list is declared as strings but each element is used as a map
						// holding OBJECT_ID; a different element type would fail the cast.
						Map objectIdMap = (Map) objectIdIterator.next();
						String objectId = (String) objectIdMap.get("OBJECT_ID");
						
						Object[] key = new Object[1]; 
						key[0] = objectId;
						
						list.add(key);
						
					}

				}
				
				return list;
			
			} else {
				// other object types resolve to no keys
				
				ArrayList<Object[]> list = new ArrayList<Object[]>(0);				
				return list;
				
			}
		}
	}
	

}
