/*
 * Stores suppliers as WorkLocDef records, their contacts as SupplierContactInfo records and
 * contact types as ContactTypeDef records through the injected DAO, and reads supplier category
 * and supplier status through SQL queries built with the inherited schema prefix. Supplier and
 * contact arguments are cast to SupplierImpl and SupplierContactImpl to reach the records they
 * wrap, so only those implementations can be passed in. The dao and soluminaSequence setters must
 * both be called before use.
 */
package com.alvotor.solumina.supplierquality.supplier.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfsqa.domain.ContactTypeDef;
import com.alvotor.solumina.sfsqa.domain.SupplierContactInfo;
import com.alvotor.solumina.sfsqa.domain.SupplierContactInfoId;
import com.alvotor.solumina.supplierquality.supplier.Supplier;
import com.alvotor.solumina.supplierquality.supplier.SupplierApplicationDao;
import com.alvotor.solumina.supplierquality.supplier.SupplierContact;
import com.alvotor.solumina.supplierquality.supplier.SupplierContactId;
import com.alvotor.solumina.supplierquality.supplier.SupplierContactImpl;
import com.alvotor.solumina.supplierquality.supplier.SupplierImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * <code>SupplierApplicationDaoImpl</code> implements
 * {@link SupplierApplicationDao}.
 */

public class SupplierApplicationDaoImpl extends JdbcDaoSupport implements SupplierApplicationDao {

	private DAO dao;
	/**
	 * Location type given on insert to a supplier record that has none.
	 */
	final String SUPPLIER = "SUPPLIER";

	/**
	 * Source of new location ids for suppliers that are inserted without one.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence;

	@Override
	public Supplier selectSupplier(String supplierCode) {

		// Case-insensitive match on the supplier code
		ObjectQuery q = new ObjectQuery(WorkLocDef.class);
		q.and(q.ieq("workLoc", supplierCode));
		// Only the first match is used; when nothing matches, null is returned instead of a
		// wrapper.
		q.setMaxResults(1);
		List res = dao.select(q);
		if(res.size()>0){
		WorkLocDef supplierRecord = (WorkLocDef) res.get(0);
		return new SupplierImpl(supplierRecord);
		}
		return null;
	}

	@Override
	public void insertSupplier(Supplier supplier) {

		WorkLocDef supplierRecord = ((SupplierImpl) supplier).getSupplierRecord();
		// The id is assigned before the contacts are stamped, because each contact copies it as
		// its supplier code.
		if (StringUtils.isEmpty(supplierRecord.getLocationId())) {
			supplierRecord.setLocationId(soluminaSequence.nextStringValue());
		}
		// The contacts come from the values of the supplier's contact map and are copied into a
		// list before being changed.
		List<SupplierContact> list = new ArrayList(supplier.getSupplierContacts().values());

		if(CollectionUtils.isNotEmpty(list)){
			// Each contact key gets the supplier's location id, not its workLoc code, as its
			// supplier code.
			for (SupplierContact supplierContact:list){
				((SupplierContactImpl) supplierContact).getContactRecord().getId().setSupplierCode(supplierRecord.getLocationId());
			}
		}

		if (supplierRecord.getLocationType() == null) {
			supplierRecord.setLocationType(SUPPLIER);
		}

		// Only the supplier record is inserted here; the contacts are not inserted separately.
		dao.insert(supplierRecord);
	}

	@Override
	public void updateSupplier(Supplier supplier) {
		WorkLocDef supp = ((SupplierImpl) supplier).getSupplierRecord();
		// Pending changes are flushed first so that the get below reads current state.
		dao.flush();
		// The persisted object is the instance returned by get for the location id.
		supp = (WorkLocDef) dao.get(WorkLocDef.class, supp.getLocationId());//Get the persistent
		dao.persist(supp);
	}

	@Override
	public void deleteSupplierById(Supplier supplier, List<ProcessingMessage> messages) {
		WorkLocDef supp = ((SupplierImpl) supplier).getSupplierRecord();
		// The flush writes earlier pending work first, so a constraint failure raised by the
		// delete belongs to this supplier.
		dao.flush();
		try {
			dao.delete(supp);
		} catch (DataIntegrityViolationException e) {
			// Clearing drops the failed delete from the session before the record is reloaded and
			// marked obsolete.
			dao.clear();
			supp = (WorkLocDef) dao.get(WorkLocDef.class, supp.getLocationId());//Get the persistent

			// The supplier is still referenced, so mark it obsolete instead of deleting it
			supp.changeObsoleteRecordFlag(Boolean.TRUE);
			dao.persist(supp);
			// The fallback is reported to the caller through the messages list, so the caller must
			// pass a list that can be added to.
			messages.add(new ProcessingMessage(supplier, "Supplier [SupplierCode = " + supplier.getSupplierCode()
					+ "]: is referenced and could not be deleted. Marked obsolete instead."));
		}

	}

	@Override
	public SupplierContact selectSupplierContact(SupplierContactId contactId) {
		// The key is built from supplier code, first name and last name; an unknown key gives
		// null.
		SupplierContactInfo contactRecord = (SupplierContactInfo) dao.get(SupplierContactInfo.class,
				getSupplierContactInfoId(contactId));
		if (contactRecord != null) {
			return new SupplierContactImpl(contactRecord);
		}
		return null;
	}

	@Override
	public void insertSupplierContact(SupplierContact contact) {
		SupplierContactInfo contactRecord = ((SupplierContactImpl) contact).getContactRecord();
		dao.insert(contactRecord);
	}

	@Override
	public void updateSupplierContact(SupplierContact contact) {
		SupplierContactInfo contactRecord = ((SupplierContactImpl) contact).getContactRecord();
		dao.persist(contactRecord);
	}

	@Override
	public void deleteSupplierContactById(SupplierContactId contactId) {
		// The contact is removed from its supplier's contact set, and then the supplier is saved.
		WorkLocDef loc = (WorkLocDef) dao.get(WorkLocDef.class, contactId.getSupplierCode());
		Set<SupplierContactInfo> contactInfoSet = loc.getSupplierContactInfos();

		for(SupplierContactInfo contactInfo : contactInfoSet) {
			if(contactInfo.getId().equals(getSupplierContactInfoId(contactId))) {
				contactInfoSet.remove(contactInfo);
				// Stopping right after the removal keeps the loop from moving on over a set it has
				// just changed.
				break;
			}
		}

		dao.save(loc);
	}

	@Override
	public void insertContactTypeDef(ContactTypeDef contactTypeDef) {
		dao.persistNoFlush(contactTypeDef);
	}

	@Override
	public void updateContactTypeDef(ContactTypeDef contactTypeDef) {
		dao.persist(contactTypeDef);
	}

	@Override
	public ContactTypeDef selectContactTypeDef(String contactType) {
		return (ContactTypeDef) dao.get(ContactTypeDef.class, contactType);
	}
	@SuppressWarnings("unchecked")
	public List<ContactTypeDef> selectContactTypeDef() {
		ObjectQuery q = new ObjectQuery(ContactTypeDef.class);
		List result = dao.select(q);
		return result;
	}

	private SupplierContactInfoId getSupplierContactInfoId(SupplierContactId contactId) {
		return new SupplierContactInfoId(contactId.getSupplierCode(), contactId.getFirstName(), contactId.getLastName());
	}

	@Override
	@SuppressWarnings("unchecked")
	public List selectSupplierCategoryExists(String supplierCategory) {
		// Both sides are compared in upper case, so "abc" matches a stored "ABC"; an empty list
		// means no such category.
		StringBuffer select = new StringBuffer()
				.append(" SELECT SUPPLIER_CATEGORY ")
				.append(" FROM " + getSchemaPrefix() + "SFSQA_SUPPLIER_CATEGORY_DEF")
				.append(" WHERE UPPER(SUPPLIER_CATEGORY) = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(StringUtils.upperCase(supplierCategory));

		return queryForList(select.toString(), params);
	}

	@Override
	public String selectSupplierStatus(String supplierCode) {
		// The parameter is upper-cased both here and in SQL; the result is the status of the
		// matching supplier row.
		StringBuffer select = new StringBuffer()
				.append(" SELECT STATUS ")
				.append(" FROM " + getSchemaPrefix() + "SFSQA_SUPPLIER")
				.append(" WHERE UPPER(SUPPLIER_CODE) = UPPER(?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(StringUtils.upperCase(supplierCode));

		return queryForString(select.toString(), params);
	}

	@Override
	public Boolean selectSupplierExists(String supplierCode) {
		WorkLocDef supplierRecord = null;
		ObjectQuery q = new ObjectQuery(WorkLocDef.class);
		// An empty or null code adds no filter, so the result is true as soon as any supplier
		// record exists; unlike selectSupplier, the match here is case-sensitive.
		if(StringUtils.isNotEmpty(supplierCode)) {
			q.and(q.eq("workLoc", supplierCode));
		}
		List list = dao.select(q);
		if(list.size() > 0) {
			supplierRecord = (WorkLocDef)list.get(0);
		}

		if(supplierRecord != null) {
		   return true;
		} else {
           return false;
		}
	}

	@Override
	public Supplier selectSupplierBySupplierId(String supplierId) {

		// Looks up by the location id, not by the workLoc supplier code.
		ObjectQuery q = new ObjectQuery(WorkLocDef.class);
		q.and(q.eq("locationId", supplierId));
		q.setMaxResults(1);
		List res = dao.select(q);
		if(res.size()>0){
            WorkLocDef supplierRecord = (WorkLocDef) res.get(0);
            return new SupplierImpl(supplierRecord);
        }
        return null;

	}




	/**
	 * @return the dao
	 */
	public DAO getDao() {
		return dao;
	}

	/**
	 * @param dao
	 *            the dao to set
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}

	public DataFieldMaxValueIncrementer getSoluminaSequence() {
		return soluminaSequence;
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
