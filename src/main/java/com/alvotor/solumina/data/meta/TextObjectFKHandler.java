/*
 * Expands a text object foreign key into one two-part key per supported language, and reorders the
 * referencing columns to match that key layout.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.sffnd.dao.ILanguageDao;

import java.util.ArrayList;
import java.util.List;

public class TextObjectFKHandler extends FKHandler {

	@Override
	public List<Object[]> resolveKey(Object[] fk, Row r, TableData td) {
		// Languages are looked up on every call, even when fk is null; an empty language list
		// yields an empty result.
		ILanguageDao languageDao = SoluminaServiceLocator.locateService(ILanguageDao.class);
		List<String> supportedLangCodes = languageDao.selectSupportedLanguageCodes();
		
		ArrayList<Object[]> list = new ArrayList<Object[]>(1);

		if (fk != null && fk[0] != null) {

			//
			// create one key for each supported language
			//
			for (String row : supportedLangCodes) {
				// With languages "EN" and "DE" and fk ["T1"], the result is ["EN","T1"] and
				// ["DE","T1"].
				Object[] key = new Object[2]; 
				key[0] = row; // add next supported language
				key[1] = fk[0]; // add OBJECT_ID
				
				list.add(key);
			}
			
		}
		
		return list;
		
	}
	
	@Override
	public String[] resolveReferencingColumn(String[] refColumns) {

		// The column order mirrors resolveKey: LANGUAGE_CODE first, then the first referencing
		// column.
		String[] updatedRefColumns = new String[2]; 
		
		updatedRefColumns[0] = "LANGUAGE_CODE"; 	
		updatedRefColumns[1] = refColumns[0];    // OBJECT_ID
		
		return updatedRefColumns;
	}

}
