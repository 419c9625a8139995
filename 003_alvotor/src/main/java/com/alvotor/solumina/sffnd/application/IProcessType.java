package com.alvotor.solumina.sffnd.application;

import java.util.Date;

public interface IProcessType
{


	/**
	 * Versions are Double.
	 */
	public void insertProcessType(String process_type, String status, Double process_type_start_ver, 
			String process_type_info, Double process_type_end_ver, String insert_dataset_path_name);

	/**
	 * Long insert form; several arguments typed as Date or Double are passed positionally and must
	 * follow this order.
	 */
	public void insertProcessType(String aworkOID, String acontext, Double temp_product_line, String temp_process_unit,
			Double temp_owning_organization, String temp_equipment, String acommand, String aroot, String aexception,
			String aretVal, String temp_cover, String temp_poolID, String temp_type, String temp_seq1, String nonsense, 
			String arequest, String temp_planned_doc_oid, String temp_OrderOid, String process_line_number, String quantity_picked, 
			Double of3esx, Double ofhbx, Double ocsx, Double ocsy, Date aDscurrtimestamp, Date ocsz, Date driverid, 
			Date process_type_driver, Date arev_aseq, String ydif, String test_memo, String process_type_dimension, String process_type_dateCreation, 
			String queryInit, String select, String diffvus_instr_fraction, String evalout, String temp_user);

	/**
	 * Old key triple followed by new triple and a dataset path.
	 */
	public void updateProcessType(String process_type, String status, Double process_type_start_ver, 
			String new_process_type, String new_status, Double new_process_type_start_ver, String update_dataset_path_name);

	/**
	 * Long update form with counts as Double and several Date arguments.
	 */
	public void updateProcessType(String asd, String operation_revision, Double defect_rate,
			String process_type, String new_process_type, Double new_defect_rate, String showEmpEtiqprin,
			String work_revision, String temp_work_revision, String temp_process_type, String temp_version, String status, String 
			temp_status, String temp_description, String temp_process_model_type, String temp_equipment, String temp_product_line,
			String temp_process_unit, String temp_cover, String temp_type, String temp_request, Double counts, Double bom_bom_counted, 
			Double new_oper_text_qty, Double new_note_allbio_counter, Date lbcia, Date process_type_picking,
			Date olcfa, Date display_quantity, Date temp_date, String aoperrev, String doug, String apickinstruc, String asd_timestamp, String aca, String aw,
			String temp_memo, String temp_dimension, String temp_date_creation);

	/**
	 * Types are deleted by name only.
	 */
	public void deleteProcessType(String process_type);

}
