package com.alvotor.solumina.data.meta;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.sffnd.application.IParse;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the comma separated security group value in the last foreign key column
 * into one key per security group.
 */
public class SecurityGroupFKHandler extends FKHandler {
	@Override
	public List<Object[]> resolveKey(Object[] fk, Row r, TableData td) {
		ArrayList<Object[]> list = new ArrayList<Object[]>(1);

		// A null key, null first part or null last part yields an empty list.
		if (fk != null && fk[0] != null && fk[fk.length-1] != null) {
			IParse parse = SoluminaServiceLocator.locateService(IParse.class);
			// The last key part is split on commas; each element becomes its own key with the
			// other parts copied unchanged. For example, with the last part set to "A,B" two keys
			// are returned.
			List<String> securityGroups = parse.parseFcn(fk[fk.length-1].toString(), ",");

			//
			// break the security group into an individual row for each element
			//
			for (String securityGroup : securityGroups) {
				Object[] key = new Object[fk.length];
				for (int i = 0; i < fk.length; i++) {
					if (i == (fk.length-1))
						key[i] = securityGroup;
					else
						key[i] = fk[i];	
				}
				list.add(key);
			}
		}
		return list;
	}

}
