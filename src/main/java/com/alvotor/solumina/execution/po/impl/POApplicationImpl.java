/*
 * Validates inbound purchase orders and writes them through a purchase-order service
 * (fndPurchaseOrder) and several DAOs, creating missing suppliers and parts along the way. addPOs
 * validates the whole batch, rejects any PO already stored, inserts each header, reloads it to
 * learn its stored id, then validates and inserts every line with its clauses, serial/lot units
 * and delivery schedule. savePOs requires each PO to be stored already, updates the header and,
 * for action code REPLACE, reconciles lines: stored lines missing from the inbound PO are deleted
 * and the rest are updated or inserted. removePOs deletes lines before headers and reports each
 * step as a ProcessingMessage. Failures surface as ValidationException wrapping Spring Errors,
 * thrown at the first failure or gathered per call depending on stopAtFirstError.
 */
package com.alvotor.solumina.execution.po.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.po.PO;
import com.alvotor.solumina.execution.po.POApplication;
import com.alvotor.solumina.execution.po.POApplicationDao;
import com.alvotor.solumina.execution.po.POId;
import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.GlobalConfiguration;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sfpl.domain.ItemDescAll;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;
import com.alvotor.solumina.sfsqa.application.IPurchaseOrder;
import com.alvotor.solumina.sfsqa.application.ISupplier;
import com.alvotor.solumina.sfsqa.domain.PoDeliverySched;
import com.alvotor.solumina.sfsqa.domain.PoHdr;
import com.alvotor.solumina.sfsqa.domain.PoLine;
import com.alvotor.solumina.sfsqa.domain.PoLineClause;
import com.alvotor.solumina.sfsqa.domain.PoLineSerials;
import com.alvotor.solumina.supplierquality.supplier.Supplier;
import com.alvotor.solumina.supplierquality.supplier.SupplierApplication;
import com.alvotor.solumina.supplierquality.supplier.SupplierApplicationDao;
import com.alvotor.solumina.supplierquality.supplier.SupplierImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Every collaborator field starts null and is assigned only through the setters at the end of the
 * class, so all of them must be injected before any public method runs.
 */
public class POApplicationImpl implements POApplication
{
	private POApplicationDao poApplicationDao = null;
	private ItemApplicationDao partApplicationDao = null;
	private IPurchaseOrder fndPurchaseOrder = null;
	private POValidator poValidator = null;
	private POLineValidator poLineValidator = null;
	/**
	 * True makes each validation helper throw on the first failing record; false makes them gather
	 * Errors in a list and throw them together at the end of the call. No setter in this class
	 * changes it.
	 */
	private boolean stopAtFirstError = true;
	/**
	 * Used only by savePOs, which clears it before loading the stored POs.
	 */
	private DAO dao = null;
	private ISupplier fndSupplier = null;
	private SupplierApplication supplierApplication = null;
	private ItemApplication partApplication = null;
	private IMessage message = null;
	private SupplierApplicationDao supplierApplicationDao=null;
	
	
	/**
	 * The stopAtFirstError is set to true, so that the first validation error encountered
	 * throws a ValidationException.
	 * 
	 * @param poList array of POs
	 * @throws ValidationException
	 */
	private void validate(PO[] poList)
	{
		// Applies the header validator together with the class-wide stop flag; addPOs and savePOs
		// both call this before touching any PO.
		validatePOs(poList,poValidator,stopAtFirstError);
	}

	/**
	 * For each PO in order, runs the Spring validator, then checks the supplier by code. An
	 * obsolete supplier is an error for action codes Add and Change. A missing supplier is created
	 * from the PO's code and name. When errors are being gathered rather than thrown, the supplier
	 * step still runs for a PO whose validator errors were just recorded.
	 */
	private void validatePOs(PO[] poList,Validator validator,boolean stopAtFirstError) throws ValidationException {
		List<Errors> errorList = new ArrayList<Errors>();
		for(int i = 0;i < poList.length;i++){
			// The binding object name is the PO id turned into a string by concatenation, so a
			// null id gives the name "null" instead of failing.
			Errors e = new BindException(poList[i],poList[i].getPOId()+"");
			validator.validate(poList[i],e);
			if (e.hasErrors()) {
				if (stopAtFirstError) {
					throw new ValidationException(e);
				}else {
					errorList.add(e);
				}	
			}
			// A null result means no supplier with this code, and it is then created below; a
			// found supplier supplies the obsolete flag.
			Supplier supp =supplierApplicationDao.selectSupplier(poList[i].getSupplierCode());
			boolean supplierExists = false;
			boolean supplierObsolete = false; 
			if(supp!=null){
				supplierObsolete=supp.getObsoleteRecordFlag();
				supplierExists=true;
			}
			//Error if Supplier is obsolete
			if(supplierExists && supplierObsolete && (poList[i].getActionCode().equalsIgnoreCase("Change") || poList[i].getActionCode().equalsIgnoreCase("Add"))){
				String messageToPass = message.buildMessage("","MFI_ABA8981ABAF84F54A63D7E6BE120DA05",poList[i].getSupplierCode());
				// Two messages are built from the same supplier code: one becomes the object name
				// of the BindException and the other the error code recorded on it.
				Errors e1 = new BindException(poList[i],messageToPass);				
				String errorMessage = message.buildMessage("","MFI_BD800DACA0A049EEB339951E6A822CB4",poList[i].getSupplierCode());
				// In Spring's binding result, rejectValue with a null field records a global
				// (object-level) error rather than a field error, with the built message as its
				// code.
				e1.rejectValue(null,errorMessage);
				if (stopAtFirstError) {
					throw new ValidationException(e1);
				}else {
					errorList.add(e1);
				}	
			}
			//create the Supplier if it does not exist
			if(!supplierExists){
						// saveSuppliers takes a list, so the single new supplier is wrapped in a
						// one-element list; each missing supplier is saved as soon as it is found,
						// before the next PO is checked.
						List<Supplier> supplierInsert=new ArrayList<Supplier>();
						Supplier supplier = new SupplierImpl(poList[i].getSupplierCode());
						supplier.changeSupplierName(poList[i].getSupplierName());
						supplierInsert.add(supplier);
						supplierApplication.saveSuppliers(supplierInsert);
			}
		}
		// Reached only when errors were gathered instead of thrown; all collected Errors go out in
		// one exception, in PO order.
		if(errorList.size() > 0){
			throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
		}	
	}
	
	/**
	 * Runs five checks per line, in order: the Spring validator, obsolete part, unknown unit of
	 * measure, part creation or normalization, then drawing. The drawing check has to come after
	 * the part step, because that step may rewrite the line's part number and revision, and the
	 * drawing lookup uses them.
	 */
	private void validatePOLineItems(PoLineItem [] poLineItems,Validator validator,boolean stopAtFirstError)
	throws ValidationException, SoluminaApplicationException {
		List<Errors> errorList = new ArrayList<Errors>();
		for(int i = 0;i < poLineItems.length;i++){
			Errors e = new BindException(poLineItems[i],poLineItems[i].getPOLineId()+"");
			validator.validate(poLineItems[i],e);
			if (e.hasErrors()) {
				if (stopAtFirstError) {
					throw new ValidationException(e);
				}else {
					errorList.add(e);
				}	
			}
			//raise errors if item is obsolete
			raiseErrorIfItemObsolete(poLineItems[i]);
			//raise errors if uom does not exists
			raiseErrorIfUomNotExists(poLineItems[i], stopAtFirstError, errorList);
			//create PO Line Item also if not exists
			createPoLineItemIfNotExists(poLineItems[i]);
			//validation of Drawing number.
			validatePoLineDrawingNo(poLineItems[i], stopAtFirstError, errorList);
		}
		// Reached only when errors were gathered instead of thrown; it throws all collected line
		// errors at once.
		if(errorList.size() > 0){
			throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
		}	
	}

	/**
	 * Checks if part is obsolete and throws a ValidationException if it is.
	 * 
	 * @param poLineItem
	 */
	protected void raiseErrorIfItemObsolete(PoLineItem poLineItem) {
		// Looks up the part by number and revision as sent. A null result is accepted here,
		// because createPoLineItemIfNotExists creates the part later in the same pass.
		ItemDescMasterAll item = (ItemDescMasterAll) partApplicationDao.selectItemInfo(new ItemId(
				poLineItem.getPartNumber(),poLineItem.getPartRevision()));
		// Throws at once whatever stopAtFirstError says, so an obsolete part always aborts the
		// whole batch.
		if(item!=null && item.isObsolete()){
			String errorMsg = message.buildMessage("", "MFI_B49CC09119B34FA3805EAD697B9BBC0B",poLineItem.getPOLineId()
					.toString(),poLineItem.getPartNumber(),poLineItem.getPartRevision());
			// The BindException is bound to the line id object rather than the line itself; the
			// message carries the line id, part number and revision.
			Errors e1 = new BindException(poLineItem.getPOLineId(),errorMsg);
			e1.rejectValue(null,errorMsg);
			throw new ValidationException(e1);
		}
	}

	/**
	 * Creates the part of the Purchase Order Line if it is not found in the database,
	 * otherwise takes over the part number and revision as stored.
	 * 
	 * @param poLineItem the Purchase Order Line
	 */
	public void createPoLineItemIfNotExists(PoLineItem poLineItem) {
		
		// A stored item found under the given number and revision decides which branch runs;
		// nothing is created when it exists.
		ItemDescAll item = poApplicationDao.getItemDescAll(poLineItem.getPartNumber(),poLineItem.getPartRevision());
		if(item == null) {
			// A new part is stored under the upper-cased number and revision, and the line is
			// rewritten to match, so later lookups for this line find it.
			poLineItem.setPartNumber(SoluminaUtils.toUpperCaseWithSpecialChars(poLineItem.getPartNumber()));
			poLineItem.setPartRevision(SoluminaUtils.toUpperCaseWithSpecialChars(poLineItem.getPartRevision()));	
			//item does not exist, so create it
			Item partDef = partApplication.createItem(new ItemId(poLineItem.getPartNumber(),poLineItem.getPartRevision()),
					"PART",null,"EA",null,null,null);
			//set serial and lot flags from the line serials before writing into db
			partDef.getItemDetail().changeWorkOrderLotFlag(false);	
			// Both work-order flags start false and can only be switched on by the serial rows
			// below, so a line with no serial rows creates a part with neither flag set.
			partDef.getItemDetail().changeWorkOrderSerialFlag(false);	
			// The line's serial rows are copied into an array to scan them; an empty collection
			// leaves both flags false.
			PoLineSerials[] poLineSerials = (PoLineSerials[]) poLineItem.getPoLineSerials().toArray(new PoLineSerials[poLineItem.getPoLineSerials().size()]);
			for(int j = 0;j < poLineSerials.length;j++){
				String lotNumber = poLineSerials[j].getId().getLotNo();
				String serialNumber = poLineSerials[j].getId().getSerialNo();
				// Empty strings and the literal "N/A" count as no value. For example, rows (lot
				// "L1", serial "N/A") and (lot "", serial "S7") set both the lot flag and the
				// serial flag.
				if(StringUtils.isNotEmpty(lotNumber) && !"N/A".equals(lotNumber)) {
					partDef.getItemDetail().changeWorkOrderLotFlag(true);	
				}
				if(StringUtils.isNotEmpty(serialNumber) && !"N/A".equals(serialNumber)){ 
					partDef.getItemDetail().changeWorkOrderSerialFlag(true);
				}
			}
			
			// The part is saved before the line is inserted, because insertPOLine reads the part
			// back from the database to get its id and flags.
			partApplication.saveItems(new Item[] { partDef });
		}else {
			// When the part exists, its stored number and revision replace what was sent, so every
			// later step on this line uses the stored spelling.
			poLineItem.setPartNumber(item.getPartNo());
			poLineItem.setPartRevision(item.getPartChg());

		}
	}

	/**
	 * Checks that the drawing of the Purchase Order Line is valid for its part.
	 * 
	 * @param poLineItem
	 * @param stopAtFirstError
	 * @param errorList
	 */
	protected void validatePoLineDrawingNo(PoLineItem poLineItem,boolean stopAtFirstError,List<Errors> errorList) {
		// The check runs only when a drawing number is given. The drawing change is passed as
		// sent, possibly empty, and checked against the part's normalized number and revision.
		if(StringUtils.isNotEmpty(poLineItem.getDrawingNo())) {
			boolean isPoLineDrawingValid = poApplicationDao.isDrawingValidForPOLine(poLineItem.getPartNumber(), poLineItem.getPartRevision(),
					poLineItem.getDrawingNo(),poLineItem.getDrawingChg());
			if(!isPoLineDrawingValid) {
				// The message arguments are the drawing number, the drawing change and the line
				// id, in that order.
				String errorMsg = message.buildMessage("","MFI_579590ECF4594658A15136FB84147000",poLineItem.getDrawingNo(),
						poLineItem.getDrawingChg(),poLineItem.getPOLineId().toString());
				Errors e1 = new BindException(poLineItem.getPOLineId(),errorMsg);
				e1.rejectValue(null,errorMsg);
				if (stopAtFirstError) {
					throw new ValidationException(e1);
				}else {
					errorList.add(e1);
				}
			}
		}
	}

	/**
	 * Checks that the unit of measure of the Purchase Order Line exists.
	 * 
	 * @param poLineItem
	 * @param stopAtFirstError
	 * @param errorList
	 */
	protected void raiseErrorIfUomNotExists(PoLineItem poLineItem,boolean stopAtFirstError,List<Errors> errorList) {
		// Every line is checked, including one whose unit of measure is null or empty; a null
		// lookup result counts as an unknown unit.
		UomDef uomDef = poApplicationDao.getUomDef(poLineItem.getUom());
		if(uomDef == null) {
			String errorMsg = message.buildMessage("","MFI_CEBBBB89B80A4C92BCFEEA95F76AB281",poLineItem.getUom());
			Errors e1 = new BindException(poLineItem.getPOLineId(),errorMsg);
			e1.rejectValue(null,errorMsg);
			if (stopAtFirstError) {
				throw new ValidationException(e1);
			}else {
				errorList.add(e1);
			}	
		}
	}

	/**
	 * Checks the lot and serial numbers of the line against the serial and lot flags.
	 * 
	 * @param poLineSerials
	 * @param serialFlag
	 * @param lotFlag
	 * @throws ValidationException
	 */
	private void validatePOLineSerials(PoLineSerials[] poLineSerials,String serialFlag,String lotFlag)throws ValidationException 
	{

		// Checks each serial row against the part's serial and lot flags ("Y" or "N") with five
		// independent rules: both lot and serial given while neither is tracked, serial missing
		// while tracked, serial given while untracked, lot missing while tracked, lot given while
		// untracked. One row can break several rules. Empty and "N/A" both mean absent. A null
		// array passes with no errors. The class field, not a parameter, decides whether to throw
		// at once.
		List<Errors> errorList = new ArrayList<Errors>();
		if(poLineSerials != null){
			for(int i = 0;i < poLineSerials.length;i++){
				String lotNumber = poLineSerials[i].getId().getLotNo();
				String serialNumber = poLineSerials[i].getId().getSerialNo();
				//neither lot nor serial tracked, but both lot and serial given
				if("N".equals(lotFlag) && !"N/A".equals(lotNumber) && StringUtils.isNotEmpty(lotNumber) && "N".equals(serialFlag) 
						&& !"N/A".equals(serialNumber) && StringUtils.isNotEmpty(serialNumber)){
					// Each message and binding reads the line id through the row's back-reference,
					// so every row must point at its line.
					String errorMsg = message.buildMessage("","MFI_589272323FE14273A1B43FD60D7E7DE6",poLineSerials[i].getPoLine().getPOLineId().toString());
					Errors e1 = new BindException(poLineSerials[i].getPoLine().getPOLineId(),errorMsg);
					e1.rejectValue(null,errorMsg);
					if (stopAtFirstError) {
						throw new ValidationException(e1);
					}else {
						errorList.add(e1);
					}	
				}
				
				// Example: with serial flag "Y", a row whose serial is "N/A" is rejected even when
				// it carries a valid lot.
				if("Y".equals(serialFlag) && (StringUtils.isEmpty(serialNumber) || "N/A".equals(serialNumber))){
					String errorMsg = message.buildMessage("","MFI_D78C97CB05B647DFB295D171143F4A30",poLineSerials[i].getPoLine().getPOLineId().toString());
					Errors e1 = new BindException(poLineSerials[i].getPoLine().getPOLineId(),errorMsg);
					e1.rejectValue(null,errorMsg);
					if (stopAtFirstError) {
						throw new ValidationException(e1);
					}else {
						errorList.add(e1);
					}	
				}
				// With flags "N"/"N" and a row carrying both lot "L1" and serial "S1", the first
				// rule already matched; this rule and the lot rule below would add two more errors
				// if errors were being gathered.
				if("N".equals(serialFlag) && !"N/A".equals(serialNumber) && StringUtils.isNotEmpty(serialNumber)){
					// Unlike the other four rules, this message gets an empty argument instead of
					// the line id.
					String errorMsg = message.buildMessage("","MFI_776A7D016BFD4636A1342D9DA1B3FDBE","");
					Errors e1 = new BindException(poLineSerials[i].getPoLine().getPOLineId(),errorMsg);
					e1.rejectValue(null,errorMsg);
					if (stopAtFirstError) {
						throw new ValidationException(e1);
					}else {
						errorList.add(e1);
					}	
				}
				
				if("Y".equals(lotFlag) && (StringUtils.isEmpty(lotNumber ) || "N/A".equals(lotNumber))){
					String errorMsg = message.buildMessage("","MFI_63837CEC4C27455CB537DD67592D453E",poLineSerials[i].getPoLine().getPOLineId().toString());
					Errors e1 = new BindException(poLineSerials[i].getPoLine().getPOLineId(),errorMsg);
					e1.rejectValue(null,errorMsg);
					if (stopAtFirstError) {
						throw new ValidationException(e1);
					}else {
						errorList.add(e1);
					}	
				}
				
				if("N".equals(lotFlag) && !"N/A".equals(lotNumber) && StringUtils.isNotEmpty(lotNumber)){
					String errorMsg = message.buildMessage("","MFI_AB3D29630AB6480F8E7038F85210E731",poLineSerials[i].getPoLine().getPOLineId().toString());
					Errors e1 = new BindException(poLineSerials[i].getPoLine().getPOLineId(),errorMsg);
					e1.rejectValue(null,errorMsg);
					if (stopAtFirstError) {
						throw new ValidationException(e1);
					}else {
						errorList.add(e1);
					}	
				}
					
			}
		}
		// Reached only when errors were gathered instead of thrown.
		if(errorList.size() > 0){
			throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
		}		

	}
	
	private boolean queryPOExists(PO po)
	{
		// Asks the DAO whether a header with this PO's id is already stored; addPOs uses it to
		// refuse duplicates.
		return poApplicationDao.isExistingPO(po.getPOId());
	}
	
	private boolean querySupplierExists(String supplierCode)
	{
		return poApplicationDao.isExistingSupplier(supplierCode);
	}

	public boolean queryPartExists(String partNumber,String partRevision)
	{
		return poApplicationDao.isExistingPart(partNumber,partRevision);
	}

	private void insertPO(PO po)
	{
		// Each of the five header flags is passed as its toString() form, and a null flag stays
		// null. updatePO converts them the same way.
		String ucfPohdrFlag1 = null; 
		if(po.getUcfPohdrFlag1()!=null){
			ucfPohdrFlag1 = po.getUcfPohdrFlag1().toString();
		}
		String ucfPohdrFlag2 = null; 
		if(po.getUcfPohdrFlag2()!=null){
			ucfPohdrFlag2 = po.getUcfPohdrFlag2().toString();
		}
		String ucfPohdrFlag3 = null; 
		if(po.getUcfPohdrFlag3()!=null){
			ucfPohdrFlag3 = po.getUcfPohdrFlag3().toString();
		}
		String ucfPohdrFlag4 = null; 
		if(po.getUcfPohdrFlag4()!=null){
			ucfPohdrFlag4 = po.getUcfPohdrFlag4().toString();
		}
		String ucfPohdrFlag5 = null; 
		if(po.getUcfPohdrFlag5()!=null){
			ucfPohdrFlag5 = po.getUcfPohdrFlag5().toString();
		}
		// Arguments go in the order the service expects: PO number, release, supplier code and
		// released date, then the user-defined text, number, date, flag and long-text fields.
		fndPurchaseOrder.insertHeader(po.getPoNumber(), po.getPoRelease(),po.getSupplierCode(), po.getPoReleasedDate(),
				po.getUcfPohdrVch1(),po.getUcfPohdrVch2(),po.getUcfPohdrVch3(),po.getUcfPohdrVch4(),po.getUcfPohdrVch5(),po.getUcfPohdrVch6(),
				po.getUcfPohdrVch7(),po.getUcfPohdrVch8(),po.getUcfPohdrVch9(),po.getUcfPohdrVch10(),po.getUcfPohdrVch11(),
				po.getUcfPohdrVch12(),po.getUcfPohdrVch13(),po.getUcfPohdrVch14(),po.getUcfPohdrVch15(),po.getUcfPohdrNum1(),
				po.getUcfPohdrNum2(), po.getUcfPohdrNum3(), po.getUcfPohdrNum4(), po.getUcfPohdrNum5(), po.getUcfPohdrDate1(),
				po.getUcfPohdrDate2(),po.getUcfPohdrDate3(), po.getUcfPohdrDate4(),po.getUcfPohdrDate5() ,ucfPohdrFlag1 ,
				ucfPohdrFlag2,ucfPohdrFlag3,ucfPohdrFlag4,ucfPohdrFlag5,po.getUcfPohdrVch2551(),po.getUcfPohdrVch2552(),
				po.getUcfPohdrVch2553(),po.getUcfPohdrVch40001(),po.getUcfPohdrVch40002());
	}
	
	private void insertPOLine(PoLine poLine)
	{
		// The part must exist here; validatePOLineItems runs first and creates it when missing.
		// The work-order serial and lot flags are read from the item's program detail for
		// "ANY"/"ANY".
		ItemDescMasterAll item = (ItemDescMasterAll) partApplicationDao.selectItemInfo(new ItemId(poLine.getPartNumber(),poLine.getPartRevision()));
		ItemProgramDetail  itemDetail = item.getItemProgramDetail("ANY", "ANY");
		
		String purchaseOrderId = poLine.getPoHdr().getPoId();
		String purchaseOrderLineItem = poLine.getPOLineId().getPoLineItem();
		Number purchaseOrderItemQuantity = poLine.getPoItemQty();
		String supplierCode = poLine.getSupplier();
		// The line is written with the database item id, not the part number.
		String itemId = item.getDatabaseItemId();
		String inspectionType = poLine.getInspectionType();
		String serialPrefix = poLine.getSerialPrefix();
		String serialSuffix = poLine.getSerialSuffix();
		// Clauses are not passed to insertLine; each one is inserted separately after the line
		// exists.
		String poClause = null; //'PO Clause id. will be by PoLineClause'
		String uom = poLine.getUom();
		String ucfPolineVch1 = poLine.getUcfPolineVch1(); 
		String ucfPolineVch2 = poLine.getUcfPolineVch2();
		String ucfPolineVch3 = poLine.getUcfPolineVch3();
		String ucfPolineVch4 = poLine.getUcfPolineVch4();
		String ucfPolineVch5 = poLine.getUcfPolineVch5();
		String ucfPolineVch6 = poLine.getUcfPolineVch6();
		String ucfPolineVch7 = poLine.getUcfPolineVch7();
		String ucfPolineVch8 = poLine.getUcfPolineVch8();
		String ucfPolineVch9 = poLine.getUcfPolineVch9();
		String ucfPolineVch10 = poLine.getUcfPolineVch10();
		String ucfPolineVch11 = poLine.getUcfPolineVch11();
		String ucfPolineVch12 = poLine.getUcfPolineVch12();
		String ucfPolineVch13 = poLine.getUcfPolineVch13();
		String ucfPolineVch14 = poLine.getUcfPolineVch14();
		String ucfPolineVch15 = poLine.getUcfPolineVch15();
		Number ucfPolineNumber1 = poLine.getUcfPolineNum1();
		Number ucfPolineNumber2 = poLine.getUcfPolineNum2();
		Number ucfPolineNumber3 = poLine.getUcfPolineNum3();
		Number ucfPolineNumber4 = poLine.getUcfPolineNum4();
		Number ucfPolineNumber5 = poLine.getUcfPolineNum5();
		Date ucfPolineDate1 = poLine.getUcfPolineDate1();
		Date ucfPolineDate2 = poLine.getUcfPolineDate2();
		Date ucfPolineDate3 = poLine.getUcfPolineDate3();
		Date ucfPolineDate4 = poLine.getUcfPolineDate4();
		Date ucfPolineDate5 = poLine.getUcfPolineDate5();
		String ucfPolineVch2551 = poLine.getUcfPolineVch2551();
		String ucfPolineVch2552 = poLine.getUcfPolineVch2552();
		String ucfPolineVch2553 = poLine.getUcfPolineVch2553();
		String ucfPolineVch40001 = poLine.getUcfPolineVch40001();
		String ucfPolineVch40002 = poLine.getUcfPolineVch40002();
		// Every line inserted here is marked as not requiring FAI.
		String faiRequiredFlag ="N";
		String serialFlag = "N";
		// A null Boolean flag counts as "N"; only an explicit true gives "Y".
		if(itemDetail.getWorkOrderSerialFlag()!=null && itemDetail.getWorkOrderSerialFlag()){
			serialFlag = "Y";
		}
		String lotFlag = "N";
		if(itemDetail.getWorkOrderLotFlag()!=null && itemDetail.getWorkOrderLotFlag()){
			lotFlag = "Y";
		}
		String ucfPolineFlag1 = null; 
		if(poLine.getUcfPolineFlag1()!=null){
			ucfPolineFlag1 = poLine.getUcfPolineFlag1().toString();
		}
		String ucfPolineFlag2 = null; 
		if(poLine.getUcfPolineFlag2()!=null){
			ucfPolineFlag2 = poLine.getUcfPolineFlag2().toString();
		}
		String ucfPolineFlag3 = null; 
		if(poLine.getUcfPolineFlag3()!=null){
			ucfPolineFlag3 = poLine.getUcfPolineFlag3().toString();
		}
		String ucfPolineFlag4 = null; 
		if(poLine.getUcfPolineFlag4()!=null){
			ucfPolineFlag4 = poLine.getUcfPolineFlag4().toString();
		}
		String ucfPolineFlag5 = null; 
		if(poLine.getUcfPolineFlag5()!=null){
			ucfPolineFlag5 = poLine.getUcfPolineFlag5().toString();
		}
		//Inspection Type can be Source/Receiving
		if(StringUtils.isNotEmpty(inspectionType)){
			// A non-empty type must equal Source or RECEIVING, ignoring case, and is then stored
			// as sent (for example "source" stays lower-case). An empty type becomes "RECEIVING".
			if(!StringUtils.equalsIgnoreCase(inspectionType,"Source") && !StringUtils.equalsIgnoreCase(inspectionType,"RECEIVING")){
				message.raiseBISError("MFI_6A805E46F7284BD4913C859C7A5B23EA"); 
			}
		}else{
			//Default Inspection Type is Receiving
			inspectionType = StringUtils.upperCase("RECEIVING"); 
		}
		
		// The supplier code is turned into a location id to test whether the part is already
		// linked to this supplier.
		String supplierId = poApplicationDao.selectLocationId(supplierCode);
		//Check whether item and supplier exists in item to Location table
		boolean itemOwnerExists = poApplicationDao.isItemOwnerExists(itemId,supplierId);
		GlobalConfiguration globalConfiguration = poApplicationDao.selectSupplierPartERPFlag("FOUNDATION","ALLOW_SUPPLIER_PART_LOAD_FROM_ERP");
		// The configuration row must exist, because its value is read without a null check.
		String supplierPartERPFlag = globalConfiguration.getParameterValue();
		// The link is added only when it is missing and the parameter is exactly "Y"; the
		// comparison is case-sensitive, so "y" adds nothing.
		if(!itemOwnerExists && StringUtils.isNotEmpty(supplierPartERPFlag) && "Y".equals(supplierPartERPFlag)){
			// Only the item id and supplier code are given; every other supplier-part attribute is
			// left null.
			fndSupplier.insertItemSupplier(itemId,supplierCode,null,null,null,null,null,null,null,null,null,null,null, 
					null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,
					null,null,null,null,null,null,null,null,null);
		}
		
		// The insert carries the resolved item id, the FAI flag, the inspection type, the serial
		// and lot flags taken from the part, the unit, the user fields, the drawing number and
		// change, and the shipped quantity.
		fndPurchaseOrder.insertLine(purchaseOrderId,purchaseOrderLineItem,purchaseOrderItemQuantity,supplierCode,itemId,
				faiRequiredFlag,inspectionType,serialPrefix,serialSuffix,poClause,serialFlag,lotFlag,uom,ucfPolineVch1, 
				ucfPolineVch2,ucfPolineVch3,ucfPolineVch4,ucfPolineVch5,ucfPolineVch6,ucfPolineVch7,ucfPolineVch8, 
				ucfPolineVch9,ucfPolineVch10,ucfPolineVch11,ucfPolineVch12,ucfPolineVch13,
				ucfPolineVch14,ucfPolineVch15, ucfPolineNumber1,ucfPolineNumber2,ucfPolineNumber3,
				ucfPolineNumber4,ucfPolineNumber5,ucfPolineDate1,ucfPolineDate2,ucfPolineDate3, 
				ucfPolineDate4,ucfPolineDate5,ucfPolineFlag1,ucfPolineFlag2,ucfPolineFlag3,
				ucfPolineFlag4,ucfPolineFlag5,ucfPolineVch2551,ucfPolineVch2552,ucfPolineVch2553,
				ucfPolineVch40001,ucfPolineVch40002,null,null,poLine.getDrawingNo(),poLine.getDrawingChg(),
				null,poLine.getPoShippedQty()
				);
		//add po Line clauses
		PoLineClause [] poLineClauses = poLine.getLineClauses();
		// getLineClauses must return an array, possibly empty, since its length is read directly;
		// each clause is inserted with its description under this PO and line.
		for(int i = 0;i < poLineClauses.length;i++){
			poClause = poLineClauses[i].getId().getPoClause();
			String poClauseDescription = poLineClauses[i].getPoClauseDesc();
			fndPurchaseOrder.insertPoLineClause(poClause,poClauseDescription,purchaseOrderId,purchaseOrderLineItem);
		}
		//add Po line serial/Lots 
		PoLineSerials [] poLineSerials = poLine.getLineSerials();
		// The serial rows are checked only after the line and its clauses have been written, so a
		// rejection here comes after those insert calls were already made.
		validatePOLineSerials(poLineSerials,serialFlag,lotFlag);
		// Units are written only when the part tracks serials or lots. With both flags "N",
		// validation has already rejected every row carrying a real value, so any rows still
		// present are dropped.
		if("Y".equals(serialFlag)|| "Y".equals(lotFlag)){
			for(int i = 0;i < poLineSerials.length;i++){
				String lotNumber = poLineSerials[i].getId().getLotNo();
				String serialNumber = poLineSerials[i].getId().getSerialNo();
				Number lotQty = poLineSerials[i].getLotQty();
				fndPurchaseOrder.insertPoLineUnits(purchaseOrderId,purchaseOrderLineItem,serialNumber,lotNumber,lotQty);
			}
		}
		//Add Delivery Schedule
		insertPurchaseOrderScheduleList(poLine,purchaseOrderId);
	}
	
	private void updatePO(PO po)
	{
		// Converts the header flags like insertPO. The call differs in passing the stored PO id
		// string, right after the released date, to pick the row to update.
		String ucfPohdrFlag1 = null; 
		if(po.getUcfPohdrFlag1()!=null){
			ucfPohdrFlag1 = po.getUcfPohdrFlag1().toString();
		}
		String ucfPohdrFlag2 = null; 
		if(po.getUcfPohdrFlag2()!=null){
			ucfPohdrFlag2 = po.getUcfPohdrFlag2().toString();
		}
		String ucfPohdrFlag3 = null; 
		if(po.getUcfPohdrFlag3()!=null){
			ucfPohdrFlag3 = po.getUcfPohdrFlag3().toString();
		}
		String ucfPohdrFlag4 = null; 
		if(po.getUcfPohdrFlag4()!=null){
			ucfPohdrFlag4 = po.getUcfPohdrFlag4().toString();
		}
		String ucfPohdrFlag5 = null; 
		if(po.getUcfPohdrFlag5()!=null){
			ucfPohdrFlag5 = po.getUcfPohdrFlag5().toString();
		}
		fndPurchaseOrder.updateHeader(po.getPoNumber(), po.getPoRelease(),po.getSupplierCode(), po.getPoReleasedDate(),
				po.getPOIdString(),po.getUcfPohdrVch1(),po.getUcfPohdrVch2(),po.getUcfPohdrVch3(),po.getUcfPohdrVch4(),
				po.getUcfPohdrVch5(),po.getUcfPohdrVch6(),po.getUcfPohdrVch7(),po.getUcfPohdrVch8(),po.getUcfPohdrVch9(),
				po.getUcfPohdrVch10(),po.getUcfPohdrVch11(),po.getUcfPohdrVch12(),po.getUcfPohdrVch13(),po.getUcfPohdrVch14(),
				po.getUcfPohdrVch15(),po.getUcfPohdrNum1(),po.getUcfPohdrNum2(), po.getUcfPohdrNum3(), po.getUcfPohdrNum4(),
				po.getUcfPohdrNum5(), po.getUcfPohdrDate1(),po.getUcfPohdrDate2(),po.getUcfPohdrDate3(), po.getUcfPohdrDate4(),
				po.getUcfPohdrDate5() ,ucfPohdrFlag1 ,ucfPohdrFlag2,ucfPohdrFlag3,ucfPohdrFlag4,ucfPohdrFlag5,po.getUcfPohdrVch2551(),
				po.getUcfPohdrVch2552(),po.getUcfPohdrVch2553(),po.getUcfPohdrVch40001(),po.getUcfPohdrVch40002());
	}
	
	/**
	 * Rebuilds one stored line from the inbound line. It validates part and inspection-type
	 * changes, ensures the supplier-part link, updates the line, then replaces its clauses,
	 * serial/lot units and delivery schedule with the inbound ones. Each replacement deletes the
	 * stored rows before inserting new ones.
	 */
	private void updatedPOLine(PoLine poLine,PoLine existingPOLine) {
		String partNumber = poLine.getPartNumber();
		String partRevision = poLine.getPartRevision();
		// This lookup uses the four-argument form with "ANY"/"ANY", and the line's item id comes
		// from getItemId(). insertPOLine instead uses getDatabaseItemId() on a different lookup.
		ItemDescAll item = poApplicationDao.getItemDescAll(partNumber,partRevision,"ANY","ANY");
		
		String purchaseOrderId = poLine.getPoHdr().getPoId();
		String purchaseOrderLineItem = poLine.getPOLineId().getPoLineItem();
		Number purchaseOrderItemQuantity = poLine.getPoItemQty();
		String supplierCode = poLine.getSupplier();
		String itemId = item.getItemId();
		String inspectionType = poLine.getInspectionType();
		String serialPrefix = poLine.getSerialPrefix();
		String serialSuffix = poLine.getSerialSuffix();
		String poClause = null; //'PO Clause id. will be by PoLineClause'
		String uom = poLine.getUom();
		String ucfPolineVch1 = poLine.getUcfPolineVch1(); 
		String ucfPolineVch2 = poLine.getUcfPolineVch2();
		String ucfPolineVch3 = poLine.getUcfPolineVch3();
		String ucfPolineVch4 = poLine.getUcfPolineVch4();
		String ucfPolineVch5 = poLine.getUcfPolineVch5();
		String ucfPolineVch6 = poLine.getUcfPolineVch6();
		String ucfPolineVch7 = poLine.getUcfPolineVch7();
		String ucfPolineVch8 = poLine.getUcfPolineVch8();
		String ucfPolineVch9 = poLine.getUcfPolineVch9();
		String ucfPolineVch10 = poLine.getUcfPolineVch10();
		String ucfPolineVch11 = poLine.getUcfPolineVch11();
		String ucfPolineVch12 = poLine.getUcfPolineVch12();
		String ucfPolineVch13 = poLine.getUcfPolineVch13();
		String ucfPolineVch14 = poLine.getUcfPolineVch14();
		String ucfPolineVch15 = poLine.getUcfPolineVch15();
		Number ucfPolineNumber1 = poLine.getUcfPolineNum1();
		Number ucfPolineNumber2 = poLine.getUcfPolineNum2();
		Number ucfPolineNumber3 = poLine.getUcfPolineNum3();
		Number ucfPolineNumber4 = poLine.getUcfPolineNum4();
		Number ucfPolineNumber5 = poLine.getUcfPolineNum5();
		Date ucfPolineDate1 = poLine.getUcfPolineDate1();
		Date ucfPolineDate2 = poLine.getUcfPolineDate2();
		Date ucfPolineDate3 = poLine.getUcfPolineDate3();
		Date ucfPolineDate4 = poLine.getUcfPolineDate4();
		Date ucfPolineDate5 = poLine.getUcfPolineDate5();
		String ucfPolineVch2551 = poLine.getUcfPolineVch2551();
		String ucfPolineVch2552 = poLine.getUcfPolineVch2552();
		String ucfPolineVch2553 = poLine.getUcfPolineVch2553();
		String ucfPolineVch40001 = poLine.getUcfPolineVch40001();
		String ucfPolineVch40002 = poLine.getUcfPolineVch40002();
		Number poShippedQty = poLine.getPoShippedQty();
		//serial and lot flags of the existing line
		String poSerialFlag = "N"; 
		String poLotFlag = "N";
		// The stored line's serial and lot flags are unboxed directly, so they must be non-null.
		// They are passed to updateLine as the line's own flags, separate from the part flags used
		// for validation.
		if(existingPOLine.getSerialFlag()){
			poSerialFlag = "Y";
		}
		if(existingPOLine.getLotFlag()){ 
			poLotFlag = "Y";
		}
		
		String faiRequiredFlag ="N";
		String serialFlag = "N";
		// The part's work-order flags, not the stored line's, decide how the inbound serial rows
		// are validated and whether units are written.
		if(item.getWoSerialFlag()!=null && item.getWoSerialFlag() ){
			serialFlag = "Y";
		}
		String lotFlag = "N";
		if(item.getWoLotFlag()!=null && item.getWoLotFlag()){
			lotFlag = "Y";
		}
		String ucfPolineFlag1 = null; 
		if(poLine.getUcfPolineFlag1()!=null){
			ucfPolineFlag1 = poLine.getUcfPolineFlag1().toString();
		}
		String ucfPolineFlag2 = null; 
		if(poLine.getUcfPolineFlag2()!=null){
			ucfPolineFlag2 = poLine.getUcfPolineFlag2().toString();
		}
		String ucfPolineFlag3 = null; 
		if(poLine.getUcfPolineFlag3()!=null){
			ucfPolineFlag3 = poLine.getUcfPolineFlag3().toString();
		}
		String ucfPolineFlag4 = null; 
		if(poLine.getUcfPolineFlag4()!=null){
			ucfPolineFlag4 = poLine.getUcfPolineFlag4().toString();
		}
		String ucfPolineFlag5 = null; 
		if(poLine.getUcfPolineFlag5()!=null){
			ucfPolineFlag5 = poLine.getUcfPolineFlag5().toString();
		}
		//compare part and Inspection Type against the existing PoLine
		String oldPartNumber = existingPOLine.getPartNumber();
		String oldPartRevision = existingPOLine.getPartRevision();
		String oldInspectionType = existingPOLine.getInspectionType();
		// A changed part number, revision or inspection type is refused whenever an inspection
		// order exists for the line. This check throws immediately, whatever the stop flag says.
		if(!(SoluminaUtils.stringEquals(partNumber, oldPartNumber)) || 
				!(SoluminaUtils.stringEquals(partRevision, oldPartRevision)) || 
				!(SoluminaUtils.stringEquals(inspectionType, oldInspectionType))) {
			//the po line cannot be changed while an inspection order exists for it
			boolean inspectionOrderExists = poApplicationDao.isInspectionOrderExists(poLine);
			if(inspectionOrderExists) {
				String errorMessage = this.message.buildMessage("","MFI_3DF2E2F2D46D47AB996859F01CB0913A",poLine.getPOLineId().toString());
				Errors e = new BindException(poLine,errorMessage);
				e.rejectValue(null,errorMessage);
				throw new ValidationException(e);
			}
		}
		// The inspection type is checked and defaulted only when it differs from the stored one,
		// so an unchanged type is passed to updateLine as it is.
		if(!(SoluminaUtils.stringEquals(inspectionType, oldInspectionType))) {
			//Inspection Type can be Source/Receiving
			if(StringUtils.isNotEmpty(inspectionType)){
				if(!StringUtils.equalsIgnoreCase(inspectionType,"Source") && !StringUtils.equalsIgnoreCase(inspectionType,"RECEIVING")){
					message.raiseBISError("MFI_6A805E46F7284BD4913C859C7A5B23EA");
				}
			}else{
				//Default Inspection Type is Receiving
				inspectionType = StringUtils.upperCase("RECEIVING");
			}
		}
		
				// Same supplier-part link logic as insertPOLine: add the link when it is missing
				// and the global parameter is exactly "Y".
				String supplierId = poApplicationDao.selectLocationId(supplierCode);
				//Check whether item and supplier exists in item to Location table
				boolean itemOwnerExists = poApplicationDao.isItemOwnerExists(itemId,supplierId);
				GlobalConfiguration globalConfiguration = poApplicationDao.selectSupplierPartERPFlag("FOUNDATION",
				"ALLOW_SUPPLIER_PART_LOAD_FROM_ERP");
				String supplierPartERPFlag = globalConfiguration.getParameterValue();
				if(!itemOwnerExists && StringUtils.isNotEmpty(supplierPartERPFlag) && "Y".equals(supplierPartERPFlag)){
					fndSupplier.insertItemSupplier(itemId,supplierCode,null,null,null,null,null,null,null,null,null,null,
						null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,
						null,null,null,null,null,null,null,null,null,null,null);
				}
		
		// The shipped quantity is passed twice, once in each of two separate argument positions,
		// followed by the stored line's serial and lot flags.
		fndPurchaseOrder.updateLine(purchaseOrderId,purchaseOrderLineItem,purchaseOrderItemQuantity,supplierCode,itemId,faiRequiredFlag
				,inspectionType,null,serialPrefix,serialSuffix,poClause,uom,ucfPolineVch1, ucfPolineVch2,ucfPolineVch3,ucfPolineVch4,
				ucfPolineVch5,ucfPolineVch6,ucfPolineVch7,ucfPolineVch8, ucfPolineVch9,ucfPolineVch10,ucfPolineVch11,ucfPolineVch12,
				ucfPolineVch13,ucfPolineVch14,ucfPolineVch15, ucfPolineNumber1, ucfPolineNumber2,ucfPolineNumber3,ucfPolineNumber4,
				ucfPolineNumber5, ucfPolineDate1,ucfPolineDate2, ucfPolineDate3, ucfPolineDate4, ucfPolineDate5, ucfPolineFlag1,
				ucfPolineFlag2,ucfPolineFlag3,ucfPolineFlag4,ucfPolineFlag5, ucfPolineVch2551, ucfPolineVch2552, ucfPolineVch2553,
				ucfPolineVch40001, ucfPolineVch40002,null,null,poLine.getDrawingNo(),
				poLine.getDrawingChg(),null,poShippedQty,poShippedQty,poSerialFlag,poLotFlag,"BIS"
				);
		//Delete existing PoLineclause and Add it Again
		PoLineClause[] existingPoLineClauses = existingPOLine.getLineClauses();
		// Every stored clause is deleted by its clause id, and then the inbound clauses are
		// inserted. The net effect is that the inbound list replaces the stored one; an empty
		// inbound list leaves the line with no clauses.
		for(int i = 0;i < existingPoLineClauses.length;i++){
			poClause = existingPoLineClauses[i].getId().getPoClause();
			existingPoLineClauses[i].getPoClauseDesc();
			fndPurchaseOrder.deletePoLineClause(poClause,purchaseOrderId,purchaseOrderLineItem);
		}
		//add po Line clauses
		PoLineClause[] newPoLineClauses = poLine.getLineClauses();
		for(int i = 0;i < newPoLineClauses.length;i++){
			poClause = newPoLineClauses[i].getId().getPoClause();
			String poClauseDescription = newPoLineClauses[i].getPoClauseDesc();
			fndPurchaseOrder.insertPoLineClause(poClause,poClauseDescription,purchaseOrderId,purchaseOrderLineItem);
		}
		//Delete Existing Serials/Lots and add it Again
		PoLineSerials [] existingPoLineSerials = existingPOLine.getLineSerials();
		// Stored units are deleted by their own serial and lot numbers before the inbound rows are
		// validated, so a validation failure comes after the deletions.
		for(int i = 0;i < existingPoLineSerials.length;i++){
			String lotNumber = existingPoLineSerials[i].getId().getLotNo();
			String serialNumber = existingPoLineSerials[i].getId().getSerialNo();
			fndPurchaseOrder.deletePoLineUnits(purchaseOrderId,purchaseOrderLineItem,serialNumber,lotNumber);
		}
		//add Po line serial/Lots 
		PoLineSerials [] newPoLineSerials = poLine.getLineSerials();
		validatePOLineSerials(newPoLineSerials,serialFlag,lotFlag);
		if("Y".equals(serialFlag)|| "Y".equals(lotFlag)){
			for(int i = 0;i < newPoLineSerials.length;i++){
				String lotNumber = newPoLineSerials[i].getId().getLotNo();
				String serialNumber = newPoLineSerials[i].getId().getSerialNo();
				Number lotQty = newPoLineSerials[i].getLotQty();
				fndPurchaseOrder.insertPoLineUnits(purchaseOrderId,purchaseOrderLineItem,serialNumber,lotNumber,lotQty);
			}
		}
		//delete Existing Delivery schedule for the Line
		PoDeliverySched[] existingPoDeliverySched = existingPOLine.getDeliverySchedule();
		// Stored delivery rows are deleted by delivery number. The inbound schedule is then
		// reinserted, and it must hold at least one row or the call throws.
		for(int i = 0;i < existingPoDeliverySched.length;i++){
			String deliveryNo = existingPoDeliverySched[i].getId().getDeliveryNo();
			fndPurchaseOrder.deletePOLineDeliverySchedule(purchaseOrderId,purchaseOrderLineItem,deliveryNo); 
		}
		//Add Delivery scheduleS
		insertPurchaseOrderScheduleList(poLine,purchaseOrderId);
	}
	
	private void deletePOLine(PoLine poLine) {
		// Passes a null message list, so this overload records no ProcessingMessage.
		deletePOLine(poLine,null);
	}
	
	/**
	 * Deletes a stored line and its delivery schedule when its id carries both a PO id and a line
	 * item. An inspection order on the line aborts with an exception, whatever the stop flag says.
	 * If the line is null, the message stays null, and a null entry is added when a list was
	 * supplied.
	 */
	private void deletePOLine(PoLine poLine,List<ProcessingMessage> messagesList) {
		ProcessingMessage processingMessage = null;
		if(poLine!=null){
			if(poLine.getId()!=null && poLine.getId().getPoId()!=null && poLine.getId().getPoLineItem()!=null) {
				//the po line cannot be deleted while an inspection order exists for it
				boolean inspectionOrderExists = poApplicationDao.isInspectionOrderExists(poLine);
				if(inspectionOrderExists) {
					String errorMessage = this.message.buildMessage("","MFI_6E3D321FC0D3460E965B7772BEA7E3B0",poLine.getPOLineId().toString());
					Errors e = new BindException(poLine,errorMessage);
					e.rejectValue(null,errorMessage);
					throw new ValidationException(e);
				}
				PoDeliverySched[] poDeliveryScheds = poLine.getDeliverySchedule();
				for(int n = 0;n < poDeliveryScheds.length;n++){
					fndPurchaseOrder.deletePOLineDeliverySchedule(poLine.getId().getPoId(),poLine.getId().getPoLineItem(),
							poDeliveryScheds[n].getId().getDeliveryNo()); 
				}
				// Schedule rows go first and the line itself last, in that order.
				fndPurchaseOrder.deleteLine(poLine.getId().getPoId(),poLine.getId().getPoLineItem());
				processingMessage = new ProcessingMessage(poLine.getPOLineId(),"Purchase Order Line was deleted");
			}else{
				processingMessage = new ProcessingMessage(poLine.getPOLineId(),"Cannot delete Purchase Order because it does not exists");
			}
		}
		if(messagesList!=null){
			messagesList.add(processingMessage);
		}
	}
	
	public void updatePOLines(PO inboundPO,PO existingPO){
		//first delete the existing pol items not in inbound po
		if(existingPO.getPoLineItems()!=null && existingPO.getPoLineItems().length > 0	){
			PoLineItem[] poLineItems = existingPO.getPoLineItems();
			for(int i = 0	;i < poLineItems.length;	i++){
				// Each element must really be a PoLine, since the deletion and update helpers need
				// the concrete type.
				PoLine existingPOLine = (PoLine)poLineItems[i];
				PoLineItem inboundPOLine = inboundPO.getPoLineItem(existingPOLine.getPOLineId());
				if(inboundPOLine==null){
					deletePOLine(existingPOLine);
				}
			}
		}
		//then add or update the pol items of the inbound po
		if(inboundPO.getPoLineItems()!=null && inboundPO.getPoLineItems().length > 0){
			PoLineItem [] poLineItems = inboundPO.getPoLineItems();
			// All inbound lines are validated, and missing parts created, before any line is
			// inserted or updated.
			validatePOLineItems(poLineItems,poLineValidator,stopAtFirstError);
			for(int i = 0;i < poLineItems.length;i++){
				PoLine inboundPOLine = (PoLine) poLineItems[i];
				PoLine existingPOLine =(PoLine) existingPO.getPoLineItem(inboundPOLine.getPOLineId());
				if(existingPOLine==null){
					insertPOLine(inboundPOLine);
				}else{
					updatedPOLine(inboundPOLine,existingPOLine);
				}
			}
		}
	}
	
	/**
	 * Returns one PO per requested id, in request order. An id with no stored PO gets an empty
	 * placeholder, so [A, B] with only A stored gives [stored A, empty B]. Callers can use
	 * existsInDataBase to tell the two apart.
	 */
	public PO[] findPO(POId[] poList) throws SoluminaApplicationException{
		ArrayList<PO> resultSet = new ArrayList<PO>();
		for(int i = 0;i < poList.length;i++){
			PO po = poApplicationDao.loadPOInfo(poList[i]);
			if(po != null){
				resultSet.add(po);	
			}else{
				resultSet.add(createEmptyPO(poList[i]));
			}
		}
		return resultSet.toArray(new PO[resultSet.size()]);
	}
	
	/**
	 * Only the number and release are set on the new header; every other field keeps its PoHdr
	 * default.
	 */
	public PO createEmptyPO(POId poId) {
		PoHdr poHdr = new PoHdr();
		poHdr.setPoNumber(poId.getPoNumber());
		poHdr.setPoRelease(poId.getPoRelease());
		POImpl poImpl = new  POImpl(poHdr);
		return poImpl;
	}
	
	/**
	 * The whole batch is validated, and missing suppliers created, before any PO is written. A
	 * duplicate found later in the loop throws after the earlier POs and their lines have already
	 * been inserted.
	 */
	public void addPOs(PO[] poList){
		validate(poList);
		if(poList != null){
			for(int i = 0;i < poList.length;i++){
			//verify if po exists in Database
			boolean poExists = queryPOExists(poList[i]);
			if(poExists){
				String messageToPass = message.buildMessage("","MFI_C821040C7B634478A5FED3A20FA75228",poList[i].getPOId().toString());
				Errors e1 = new BindException(poList[i],messageToPass);
				e1.rejectValue(null,messageToPass);
				throw new ValidationException(e1);
			}
			// The header goes in first, because addPOLineItems reloads it to get the stored id
			// that the lines need.
			insertPO(poList[i]);
			//add po Line Items 
			addPOLineItems(poList[i]);
			}
		}
	}


	
		
	/**
	 * For each PO with a stored id string, deletes its lines, then its header, and adds one
	 * message per line followed by one for the header. A PO without an id string gets only a "does
	 * not exist" message, keyed by that null id string.
	 */
	public List<ProcessingMessage> removePOs(PO[] poList) {
		List<ProcessingMessage> messagesList = new ArrayList<ProcessingMessage>();
		ProcessingMessage processingMessage = null;
		for(int i = 0;i < poList.length;i++){
			PO po = poList[i];
			if(po.getPOIdString()!=null){
			//remove po LineItems before removing po	
			List<ProcessingMessage> processingMessages = removePOLineItems(po);
			messagesList.addAll(processingMessages);
			fndPurchaseOrder.deleteHeader(po.getPOIdString());
			processingMessage = new ProcessingMessage(po.getPOId(),"Purchase Order was deleted");
			}else{
				processingMessage = new ProcessingMessage(po.getPOIdString(),"Cannot delete Purchase Order because it does not exists");
			}
			messagesList.add(processingMessage);
		}
		return messagesList;
	}


		
	/**
	 * Every PO must already be stored, or the call throws. The supplier may change only when no
	 * inspection order exists for the PO; codes are compared ignoring case, so "abc" to "ABC" is
	 * not a change. The header is always updated, lines are reconciled only for REPLACE, and for
	 * CHANGE the new supplier is also pushed onto the PO's lines.
	 */
	public void savePOs(PO[] poList) throws ValidationException, SoluminaApplicationException{
		validate(poList);
		if(poList != null){
			// Cleared once, before the loop loads the stored POs.
			dao.clear();
			for(int i = 0;i < poList.length;i++){
				// The stored PO is loaded before the header update, and its supplier code is what
				// both supplier comparisons below use.
				PO existingPO = loadPOinfo(poList[i]);
				if(existingPO==null || !existingPO.existsInDataBase()){
					String messageToPass = message.buildMessage("","MFI_B4E1ABF29C9447B3B36DEEF16E3D5794",poList[i].getPOId()+"");
					Errors e = new BindException(poList[i],messageToPass);
					e.rejectValue(null,messageToPass);
					throw new ValidationException(e);
				}
				//if supplier code in inbound PO is not matched with the Supplier Code in db 
				//then it should check for the InspectionOrder Exist
				if(!(StringUtils.equalsIgnoreCase(existingPO.getSupplierCode(), poList[i].getSupplierCode()))){
					// Checks inspection orders for the whole PO by its stored id string, not for a
					// single line.
					if(poApplicationDao.isInsepectionOrderExists(poList[i].getPOIdString())) {
						String errorMsg = message.buildMessage("","MFI_89EAC5D0AF5041D39BD94C9EE0718D89",poList[i].getPOId()+"");
						Errors e = new BindException(poList[i],errorMsg);
						e.rejectValue(null,errorMsg);
						throw new ValidationException(e);
					}
				}
				// Runs for every action code; only the line handling after it depends on the code.
				updatePO(poList[i]);
				//replace PO Line items
				if(StringUtils.equalsIgnoreCase(poList[i].getActionCode(),"REPLACE")){
					updatePOLines(poList[i],existingPO);
				}
				//when inbound PO Record supplier code shows different than existing supplier code and inbound action code is 'Change' then 
				//update newly parsed supplier code to PoLine table.
				if(!(StringUtils.equalsIgnoreCase(existingPO.getSupplierCode(), poList[i].getSupplierCode())) 
						&& StringUtils.equalsIgnoreCase(poList[i].getActionCode(),"CHANGE")){
					// The line suppliers are updated only when the query returns at least one item
					// id for this PO; an empty result skips the update.
					List itemIdList= poApplicationDao.selectItemId(poList[i].getPOIdString());
					if(itemIdList.size()>0){
						//when items exist already against that PO then update po line supplier.
						fndPurchaseOrder.updatePoLineSupplier(poList[i].getPOIdString(),poList[i].getSupplierCode());
					}
				}
			}
		}
	}

	private PO loadPOinfo(PO po) {
		return poApplicationDao.loadPOInfo(po.getPOId());
	}
	
	private void addPOLineItems(PO po) {
		// Reloads the header just inserted to get its stored id string; a missing header means the
		// insert did not take and is reported with the same message savePOs uses for an unknown
		// PO.
		PO insertedPO = poApplicationDao.loadPOInfo(po.getPOId());
		if(insertedPO==null) {
			String messageToPass = message.buildMessage("","MFI_B4E1ABF29C9447B3B36DEEF16E3D5794",po.getPOId()+"");
			Errors e = new BindException(po,messageToPass);
			e.rejectValue(null,messageToPass);
			throw new ValidationException(e);
		}
		String poIdString = insertedPO.getPOIdString();
		// The stored id string is copied onto the inbound PO before its lines are validated and
		// inserted.
		po.setPOIdString(poIdString);
		PoLineItem [] poLineItems = po.getPoLineItems();
		// The lines are validated, and missing parts created, before the first one is inserted.
		validatePOLineItems(poLineItems,poLineValidator,stopAtFirstError);
		if(poLineItems != null && poLineItems.length > 0){
			for(int i = 0;i < poLineItems.length;i++){
				PoLine poLine = (PoLine) poLineItems[i];
				insertPOLine(poLine);
			}
		}
	}
	
	private List<ProcessingMessage> removePOLineItems(PO po){
		List<ProcessingMessage> messagesList = new ArrayList<ProcessingMessage>();
		PoLineItem [] poLineItems = po.getPoLineItems(); 
		// Every line is handed to deletePOLine with the shared list, so the messages come back in
		// line order.
		for(int i = 0;i < poLineItems.length;i++){
			PoLine poLine = (PoLine) poLineItems[i];
			deletePOLine(poLine,messagesList);
		}
		return messagesList;
		
	}
	
	/**
	 * Validates and inserts a line's delivery schedule in two passes. The first pass requires a
	 * quantity and a date on every row, keeps the running total at or below the ordered quantity,
	 * and finds the highest numeric delivery number given. The second pass inserts the rows,
	 * numbering any blank ones. An empty schedule throws.
	 */
	public void insertPurchaseOrderScheduleList(PoLineItem  poLine,String poId) {
		PoDeliverySched [] poDeliverySched = (PoDeliverySched[]) poLine.getPoDeliverySchedules().toArray(new PoDeliverySched[poLine.getPoDeliverySchedules().size()]);
		if(poDeliverySched.length >0){
			BigDecimal maxDeliveryNo = new BigDecimal(0);
			BigDecimal totalSchedQty = new BigDecimal(0);
			for(int i = 0; i < poDeliverySched.length; i++) {
				//track the highest numeric delivery No given
				String newDeliveryNo = poDeliverySched[i].getId().getDeliveryNo();
				// StringUtils.isNumeric accepts digits only, so a value like "2.5" or "-1" is
				// ignored here, though it is still stored as given.
				if(StringUtils.isNotEmpty(newDeliveryNo) && StringUtils.isNumeric(newDeliveryNo) 
						&& (maxDeliveryNo.compareTo(new BigDecimal(newDeliveryNo)) == -1)){
					maxDeliveryNo = new BigDecimal(newDeliveryNo);
				}
				//Error if Schedule Quantity does not exist
				if(poDeliverySched[i].getSchedQty()==null) {
					// Quantity and date are required on each row; the messages name the PO id and
					// the line item.
					String errorMessage = message.buildMessage("","MFI_2C2769C8898C46E69F28473C13E0F08A",poId,
							poLine.getPOLineId().getPoLineItem());
					Errors e = new BindException(poLine,errorMessage);
					e.rejectValue(null,errorMessage);
					throw new ValidationException(e);
				}
				
				//Error if SchedDeliveryDate does not exist                  
				if(poDeliverySched[i].getSchedDeliveryDate()==null) {
					String errorMessage = message.buildMessage("","MFI_8512A33F8D9043C6B61B8AD4139BAD61",poId,
							poLine.getPOLineId().getPoLineItem());
					Errors e = new BindException(poLine,errorMessage);
					e.rejectValue(null,errorMessage);
					throw new ValidationException(e);
				}
				//Error if sum of schedule quantity is greater than PoItemQty
				totalSchedQty = totalSchedQty.add(poDeliverySched[i].getSchedQty());
				// The comparison uses the full decimal values. For example, a total of 10.6 against
				// an ordered quantity of 10 is rejected. The check runs after each row, so it stops
				// at the first row that pushes the total over.
				if(totalSchedQty.compareTo(new BigDecimal(poLine.getPoItemQty().toString())) > 0) {
					String errorMessage = message.buildMessage("","MFI_85DFEA6A3A43415888859D82F710C2D1");
					Errors e = new BindException(poLine,errorMessage);
					e.rejectValue(null,errorMessage);
					throw new ValidationException(e);
				}
			}
			//insert LineDeliverySchedule on delivery No basis
			for(int i = 0; i < poDeliverySched.length; i++) {
				//if no delivery No is given then take a new one from db, but keep it above the highest given one
				String deliveryNo = null;
				// A blank number comes from the DAO but is raised to stay above the highest given
				// one. Example: given numbers "5", "" and "" with the DAO returning 1 each time
				// give 5, 6 and 7; a DAO value of 8 would be used as it is.
				if(StringUtils.isEmpty(poDeliverySched[i].getId().getDeliveryNo())){
					// The new number is requested for the line item stored on the schedule row,
					// which is also the line item used for the insert below.
					deliveryNo = poApplicationDao.selectNewDeliveryNo(poId,poDeliverySched[i].getId().getPoLineItem()).toString();
					if(new BigDecimal(deliveryNo).compareTo(maxDeliveryNo) == -1){
						maxDeliveryNo = maxDeliveryNo.add(new BigDecimal(1));
						deliveryNo = maxDeliveryNo.toString();
					}
				}else{
					deliveryNo = poDeliverySched[i].getId().getDeliveryNo();
				}
				BigDecimal schedQty = poDeliverySched[i].getSchedQty();
				Date schedDeliveryDate = poDeliverySched[i].getSchedDeliveryDate();
				// Each row is inserted under its own line item id with its quantity and date; the
				// last argument is always null.
				fndPurchaseOrder.insertPOLineDeliverySchedule(poId,poDeliverySched[i].getId().getPoLineItem()
				,deliveryNo,schedDeliveryDate,schedQty,null);	 	
			}
		}else{
			//Error if No Delivery schedule exist
			String errorMessage = message.buildMessage("","MFI_497037C9CF7F4B99A8CBC6AF06F33E98");
			// A line with no delivery rows is rejected, so every inserted or updated line must
			// carry at least one.
			Errors e = new BindException(poLine,errorMessage);
			e.rejectValue(null,errorMessage);
			throw new ValidationException(e);
		}
	}
	
	/**
	 * @param poApplicationDao the poApplicationDao to set
	 */
	public void setPoApplicationDao(POApplicationDao poApplicationDao){
		this.poApplicationDao = poApplicationDao;
	}
	/**
	 * @param fndPurchaseOrder the fndPurchaseOrder to set
	 */
	public void setFndPurchaseOrder(IPurchaseOrder fndPurchaseOrder) {
		this.fndPurchaseOrder = fndPurchaseOrder;
	}
	/**
	 * @param poValidator the poValidator to set
	 */
	public void setPoValidator(POValidator poValidator) {
		this.poValidator = poValidator;
	}
	/**
	 * @param poLineValidator the poLineValidator to set
	 */
	public void setPoLineValidator(POLineValidator poLineValidator) {
		this.poLineValidator = poLineValidator;
	}
	/**
	 * @param partApplicationDao the partApplicationDao to set
	 */
	public void setPartApplicationDao(ItemApplicationDao partApplicationDao) {
		this.partApplicationDao = partApplicationDao;
	}

	/**
	 * Like the other setters, this must be called before the operations that use the collaborator,
	 * since nothing in this class assigns it otherwise.
	 */
	public void setFndSupplier(ISupplier fndSupplier){
		this.fndSupplier = fndSupplier;
	}
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param dao the dao to set
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}
	public void setSupplierApplication(SupplierApplication supplierApplication) {
		this.supplierApplication = supplierApplication;
	}

	public void setPartApplication(ItemApplication partApplication) {
		this.partApplication = partApplication;
	}
	public void setSupplierApplicationDao(SupplierApplicationDao supplierApplicationDao) {
		this.supplierApplicationDao = supplierApplicationDao;
	}
}
