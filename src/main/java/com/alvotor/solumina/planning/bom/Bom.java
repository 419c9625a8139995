/*
 * Declares a manufacturing bill of materials that nests child Boms and also holds items,
 * effectivities, lines and security groups. Each of these collections has an add method, and items
 * and child Boms can be looked up by id or by part number and change. Header attributes, item
 * attributes and numbered Ucf fields are read through get methods and updated through change or
 * set methods, and user fields can also be reached by name. A Bom also carries an action code, a
 * database-existence check and a related part Item.
 */
package com.alvotor.solumina.planning.bom;

import com.alvotor.solumina.planning.item.Item;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface Bom {

	public BomId getBomId();
	
	public String getActionCode();

	public String getComments();

	public String getBomType();

	public String getManufacturingBomStatus();

	public Date getMbomRevDate();

	public String getEngDocId();

	public String getChgAuthType();

	public String getPlgGroup();

	public String getProject();

	public String getWorkLoc();

	public String getEngGroup();

	public String getProgram();

	public String getExternalPlmNo();

	public String getVisualFileLink();

	public Boolean getPositionFlag();
	
	/**
	 * Generic access by name alongside the typed getters: the value comes back as Object, and the
	 * names accepted are decided by the implementation.
	 */
	public Object getUserField( String name );
	
	/**
	 * Collections are read as arrays and filled one element at a time through the add methods
	 * below; items are the only collection also offered as a List.
	 */
	public Bom[] getChildBoms();
	public BomItem[] getBomItems();
	public List<BomItem> getBomItemsList();
	public BomEff[] getBomEffs();
	public BomLine[] getBomLines();
	public BomSecurityGroup[] getBomSecurityGroups();

	public void addChildBomsToBom(Bom childBom);
	public void addBomItemsToBom(BomItem bomItem);
	public void addBomEffToBom(BomEff bomEff);
	public void addBomLineToBom(BomLine bomLine);
	public void addBomSecurityGroupToBom(BomSecurityGroup bomSecurityGroup);
	
	/**
	 * Lookup by a full item id returns one item, while findItemsInBom returns a List for the same
	 * kind of id, so callers that must handle several matches use the list form.
	 */
	public BomItem findItemInBom( BomItemId bomItemId);
	public List<BomItem> findItemsInBom ( BomItemId bomItemId );
	/**
	 * Alternative lookup by part number, part change and position number, for callers that do not
	 * hold a BomItemId.
	 */
	public BomItem findItemInBom( String partNo, String partChg, String positionNo );
	public Bom findChildBomInBom( String partNo, String partChg );

	public String getItemId();
	public String getItemSubtype();
	public String getItemTitle();
	public String getItemUom();

	public void changeItemId (String itemId );
	public void changeItemSubtype  (String itemSubtype );
	public void changeItemTitle  (String itemTitle );
	public void changeItemUom  (String itemUom );
	/**
	 * No getter for this value, or for the chgDocType set by changeChgDocType, is declared here,
	 * so both are write-only through this interface.
	 */
	public void changeMfgBomChange  (String mfgBomChg );
	
	public void changeManufacturingBomStatus( String manufacturingBomStatus );
	public void changeEngDocId( String engDocId );
	public void changeComments( String comments );
	public void changeObsoleteRecordFlag( Boolean obsoleteRecordFlag );
	public void changePositionFlag( Boolean positionFlag );
	/**
	 * Pairs by name with getMbomRevDate; not to be confused with changeMbomRevDate1 to
	 * changeMbomRevDate5 below, which take the same Date type.
	 */
	public void changeMbomRevDate( Date mbomRevDate );

	public void changeProgram (String program );
	public void changeWorkLoc (String workLoc );
	public void changeBomType( String bomType );
	public void changeProject( String project );
	public void changePlgGroup( String plgGroup );
	public void changeEngGroup( String engGroup );
	
	public void changeChgDocType( String chgDocType );
	public void changeExternalPlmNo( String extlPlmNo );
	public void changeVisualFileLink( String visualFileLink );
	
    /**
     * Text fields carry the suffixes 1 to 15, 2551 to 2553 and 40001 to 40002; number, date and
     * flag fields carry 1 to 5.
     */
    public String getUcfMbomRevVch1();
    public String getUcfMbomRevVch2();
    public String getUcfMbomRevVch3();
    public String getUcfMbomRevVch4();
    public String getUcfMbomRevVch5();
    public String getUcfMbomRevVch6();
    public String getUcfMbomRevVch7();
    public String getUcfMbomRevVch8();
    public String getUcfMbomRevVch9();
    public String getUcfMbomRevVch10();
    public String getUcfMbomRevVch11();
    public String getUcfMbomRevVch12();
    public String getUcfMbomRevVch13();
    public String getUcfMbomRevVch14();
    public String getUcfMbomRevVch15();
    public String getUcfMbomRevVch2551();
    public String getUcfMbomRevVch2552();
    public String getUcfMbomRevVch2553();
    public String getUcfMbomRevVch40001();
    public String getUcfMbomRevVch40002();
    public BigDecimal getUcfMbomRevNum1();
    public BigDecimal getUcfMbomRevNum2();
    public BigDecimal getUcfMbomRevNum3();
    public BigDecimal getUcfMbomRevNum4();
    public BigDecimal getUcfMbomRevNum5();
    public Date getUcfMbomRevDate1();
    public Date getUcfMbomRevDate2();
    public Date getUcfMbomRevDate3();
    public Date getUcfMbomRevDate4();
    public Date getUcfMbomRevDate5();
    public Character getUcfMbomRevFlag1();
    public Character getUcfMbomRevFlag2();
    public Character getUcfMbomRevFlag3();
    public Character getUcfMbomRevFlag4();
    public Character getUcfMbomRevFlag5();

    /**
     * The mutators for this field block use the changeMbomRev prefix with VarChar, Numer, Date or
     * Flag and the same suffixes as the getters, so a search on a getter name alone will not find
     * them.
     */
    public void changeMbomRevVarChar1( String mbomRevVarChar1 );
    public void changeMbomRevVarChar2( String mbomRevVarChar2 );
    public void changeMbomRevVarChar3( String mbomRevVarChar3 );
    public void changeMbomRevVarChar4( String mbomRevVarChar4 );
    public void changeMbomRevVarChar5( String mbomRevVarChar5 );
    public void changeMbomRevVarChar6( String mbomRevVarChar6 );
    public void changeMbomRevVarChar7( String mbomRevVarChar7 );
    public void changeMbomRevVarChar8( String mbomRevVarChar8 );
    public void changeMbomRevVarChar9( String mbomRevVarChar9 );
    public void changeMbomRevVarChar10( String mbomRevVarChar10 );
    public void changeMbomRevVarChar11( String mbomRevVarChar11 );
    public void changeMbomRevVarChar12( String mbomRevVarChar12 );
    public void changeMbomRevVarChar13( String mbomRevVarChar13 );
    public void changeMbomRevVarChar14( String mbomRevVarChar14 );
    public void changeMbomRevVarChar15( String mbomRevVarChar15 );
    public void changeMbomRevVarChar2551( String mbomRevVarChar2551 );
    public void changeMbomRevVarChar2552( String mbomRevVarChar2552 );
    public void changeMbomRevVarChar2553( String mbomRevVarChar2553 );
    public void changeMbomRevVarChar40001( String mbomRevVarChar40001 );
    public void changeMbomRevVarChar40002( String mbomRevVarChar40002 );
    public void changeMbomRevNumer1( BigDecimal mbomRevNumber1 );
    public void changeMbomRevNumer2( BigDecimal mbomRevNumber2 );
    public void changeMbomRevNumer3( BigDecimal mbomRevNumber3 );
    public void changeMbomRevNumer4( BigDecimal mbomRevNumber4 );
    public void changeMbomRevNumer5( BigDecimal mbomRevNumber5 );
    public void changeMbomRevDate1( Date mbomRevDate1 );
    public void changeMbomRevDate2( Date mbomRevDate2 );
    public void changeMbomRevDate3( Date mbomRevDate3 );
    public void changeMbomRevDate4( Date mbomRevDate4 );
    public void changeMbomRevDate5( Date mbomRevDate5 );
    public void changeMbomRevFlag1( Character mbomRevFlag1 );
    public void changeMbomRevFlag2( Character mbomRevFlag2 );
    public void changeMbomRevFlag3( Character mbomRevFlag3 );
    public void changeMbomRevFlag4( Character mbomRevFlag4 );
    public void changeMbomRevFlag5( Character mbomRevFlag5 );
    
    /**
     * Boxed like getPositionFlag, so an implementation can return null as well as true or false.
     */
    public Boolean getObsoleteRecordFlag();
    /**
     * Takes a List, while getBomSecurityGroups returns an array and addBomSecurityGroupToBom takes
     * one group.
     */
    public void changeBomSecurityGroups( List<BomSecurityGroup> bomSecurityGroups );

	/**
	 * Allocate a new BomItem with the specified BomItemId within this Bom.
	 */
	public BomItem newBomItemInstance(BomItemId bomItemId);

	public void setActionCode( String actionCode );

	public void setActionCodeCascade( String actionCode );
	
	public void setUpdateTimestamp( Date updateTimestamp );
	
	public void setUserField( String name, Object value );
	
	/**
	 * Compares against a BomId rather than a Bom, so callers pass only the other Bom's id.
	 */
	public boolean isSameBom(BomId otherBom);
	
	public boolean existsInDataBase();
	
	/**
	 * Typed as Character rather than Boolean like getPositionFlag, so the flag is a single
	 * character and may be null.
	 */
	public Character getPhantomKitFlag();
	public void changePhantomKitFlag(Character phantomKitFlag);
	
	public String getWorkFlow();
	public void changeWorkFlow(String workFlow);

    /**
     * Get the related documents of this Bom.
     */
    public List getBomRelatedDocuments();
    /**
     * Raw List type, so the element type of related documents is not checked at compile time.
     */
    public void changeBomRelatedDocuments(List relatedDocuments);

    /**
     * Get the BOM_NO of the Bom from which this Bom was created.
     */
    public String getCreatedFromBomId();
    public void changeCreatedFromBomId(String createdFromBomId);
    
	/**
	 * A flag indicating if this BOM is used by something
	 */
    public boolean isComponentExists();
    
    /**
     * Set/Change flag which indicates if this BOM is used by something.
     */
    public void setComponentExists(boolean isComponentExists);
    
    /**
     * A separate field from getWorkLoc, set through setWorkLocId rather than changeWorkLoc.
     */
    public String getWorkLocId();
    public void setWorkLocId(String workLocId);
    
    public String getSource();
	public void setSource(String source);
	
	/**
	 * Return the part related to this BOM
	 * 
	 */
	public Item getBomPart();
	
	/**
	 * The part is held as an Item object, separate from the item id, subtype, title and unit of
	 * measure kept as strings above.
	 */
	public void setBomPart( Item bomPart );
}
