package com.alvotor.solumina.sffnd.application;

import java.util.List;

public interface IParsePicklist {
	@SuppressWarnings("rawtypes")
	public List parsePickList( String aValue,String aDocType, String  aBombioosenttypeid,String aCompCode);
}
