/*
 * Persists certifications through iBatis statements in the Certification namespace, loading
 * alternates with each read and syncing them on updates. Reads attach alternates by running a
 * second query for the main key. update and addOrRemoveAlternates first run their own statement,
 * then compare the object's alternate keys with the stored ones, deleting the extras before
 * inserting the new ones. Each alternate row is written with the current username from
 * ContextUtil.
 */
package com.alvotor.solumina.sffnd.certification;

import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;
import com.alvotor.common.security.context.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.orm.ibatis.SqlMapClientTemplate;

public class SqlMapCertificationDaoImpl extends BaseSqlMapClientDaoSupport implements ICertificationDao
{

    private List AminusB(List A, List B)
    {
        // Returns the elements of A not contained in B, in A's order and keeping duplicates from
        // A. contains uses equals, so keys compare by string value, and the cost is the size of A
        // times the size of B.
        List result = new ArrayList();
        Iterator i = A.iterator();
        while (i.hasNext()) {
            Object obj = i.next();
            if (!B.contains(obj)) {
                result.add(obj);
            }
        }
        return result;
    }

    private void updateAlternates(Certification cert)
    {
        List alternateKeys = cert.getAlternateKeys();
        // For example, stored keys A, B and object keys B, C give a removal of A followed by an
        // insert of C, leaving B untouched.
        List alternateKeysDB = getSqlMapClientTemplate().queryForList("Certification.getAlternates", cert.getKey());
        addRemoveAlternates(cert, AminusB(alternateKeysDB, alternateKeys), "remove");
        addRemoveAlternates(cert, AminusB(alternateKeys, alternateKeysDB), "add");
    }

    private int addRemoveAlternates(Certification cert, List alternateKeys, String sql)
    {
        // The sql argument picks the statement, and any value other than remove or add runs
        // nothing and returns 0.
        int count = 0;
        // One parameter map is reused: mainKey and updateUserId are set once, and alternateKey is
        // overwritten on each pass.
        HashMap param = new HashMap();
        param.put("mainKey", cert.getKey());
        param.put("updateUserId", ContextUtil.getUsername());
        Iterator i = alternateKeys.iterator();
        while (i.hasNext()) {
            param.put("alternateKey", i.next());
            if (StringUtils.equals(sql, "remove")) {
                // Deletes add the affected row count, while inserts count one each;
                // updateAlternates ignores the total.
                count += getSqlMapClientTemplate().delete("Certification.removeAlternate", param);
            } else if (StringUtils.equals(sql, "add")) {
                getSqlMapClientTemplate().insert("Certification.addAlternate", param);
                count++;
            }
        }
        return count;
    }


    // ===========================================================================
    // Certification Operations
    // ===========================================================================
    @Override
    public Certification select(String key)
    {
        SqlMapClientTemplate smct = getSqlMapClientTemplate();
        // Returns null when no row matches, which also skips the alternates query.
        Certification cert = (Certification) smct.queryForObject("Certification.select", key);
        if (cert != null) {
            cert.setAlternates(smct.queryForList("Certification.getAlternatesForMain", key));
        }

        return cert;
    }

    @Override
    public List selectInsensitive(String key)
    {

        SqlMapClientTemplate smct = getSqlMapClientTemplate();
        List list = new ArrayList();

        // Returns an empty list rather than null when nothing matches, and each matched row gets
        // alternates queried with the passed key.
        List cert = smct.queryForList("Certification.selectInsensitive", key);
        if (cert != null) {
            for (int i = 0; i < cert.size(); i++) {
                Certification c = (Certification) cert.get(i);
                c.setAlternates(smct.queryForList("Certification.getAlternatesForMain", key));
                list.add(c);
            }
        }
        return list;

    }

    @Override
    public void insert(Certification certification)
    {
        getSqlMapClientTemplate().insert("Certification.insert", certification);
    }

    @Override
    public void update(Certification certification)
    {
        getSqlMapClientTemplate().update("Certification.update", certification);
        // The alternates sync runs after the main row update, so it happens only if that update
        // did not throw.
        updateAlternates(certification);
    }

    @Override
    public void addOrRemoveAlternates(Certification certification)
    {
        getSqlMapClientTemplate().update("Certification.updateAlt", certification);
        updateAlternates(certification);
    }

    @Override
    public int delete(Certification certification)
    {
        // Deletes by key only and returns the number of rows removed; alternate rows are not
        // touched here.
        return getSqlMapClientTemplate().delete("Certification.delete", certification.getKey());
    }
}
