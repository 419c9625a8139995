package com.alvotor.solumina.admin.bis;

import com.alvotor.solumina.admin.DataTablePanel;

import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;

/**
 * Panel which hosts a BIS table, backed by a {@link BISDataProvider}.
 */
public class BISDataPanel extends DataTablePanel {
	private static final long serialVersionUID = 1L;

	/** 
	 * Constructor BISDataPanel  
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public BISDataPanel(final String id, final IColumn[] columns, final ModalWindow editBox, final ModalWindow errorBox) {
		// The provider is built with no category, so it holds an empty list. editBox and errorBox
		// are not used here.
		super(id, columns, new BISDataProvider());
	}

}
