package com.ibm.mqe;

/**
  * Definition of a logical connection between Queue Managers.
  * <br>
  * The following fields are used.
  * <ul>
  * <li><em>name</em> The name of the connection. </li>
  * <li><em>cd</em> A short text description of the connection. </li>
  * <li><em>ccc</em> The name of the Channel used by the connection (defaults to 'DefaultChannel'). </li>
  * <li><em>cm</em> The name of the Connection Manager. </li>
  * <li><em>cmr</em> The name of the Connection Manager rules class. </li>
  * <li><em>cads</em> A list of Adapter definitions. If no Connection Manager is specified then only the first one is used. </li>
  * <li><em>cals</em> A list of aliases for the connection. </li>
  * </ul>
*/


public class MQeConnectionDefinition extends MQeFields
{
  /** Class version */
  public static short [] version =  {
                                     (short) 1,
                                     (short) 2,
                                     (short) 1
                                     };
  /** Field name for the connection name */
  public static final String Name =                        "name";
  /** Field name for the connection description */
  public static final String Con_Description =             "cd";
  /** Field name for the channel class */
  public static final String Con_Channel =                 "ccc";
  /** Field name for the Connection Manager class */
  public static final String Con_Manager =                 "cm";
  /** Field name for the Connection Manager rules class */
  public static final String Con_ManagerRules =            "cmr";

  /** Adapters of the connection */
  public static final String Con_Adapters =           	 "cads";
   /** Connection adapter */
  public static final String Con_Adapter =           	 "cad";
   /** Connection Adapter rule class/data */
  public static final String Con_AdapterRulesData =        "cadrd";
   /** Connection Adapter Ascii parameter field */
  public static final String Con_AdapterAsciiParm =        "cadap";
   /** Connection Adapter Encoded parameter field */
  public static final String Con_AdapterEncodedParm =      "caep";
   /** Connection Adapter Options field */
  public static final String Con_AdapterOptions =          "caopt";

  /** contains list of QMgr aliases. */
  public static final String Con_Aliases =                 "cals";

  /**
   * Prefix for alias entries in the descriptor map, keeping an alias key distinct from a
   * connection of the same name; "QMgrAlias+" plus "A" gives the key "QMgrAlias+A".
   */
  protected static final String QMgrAlias =  "QMgrAlias+";

  /** empty adapter
   */
  public 	MQeFields[] 	adapters = {};

  public	String 		name;

  public  String	  description;

  public	String 		channel;

  public  String 		manager;

  public  String 		managerRules;

  /** aliases for given QMgr
   */
  public  String[] 	     	aliases = {};
   
  /** Create Connection definition object.
   * 
   */
  public MQeConnectionDefinition()
  {
    // With a channel set, activateConnection requires a first adapter, so a new definition cannot
    // be activated until adapters are set or the channel is cleared.
    channel = "DefaultChannel";
  }

 
  /** Activates or deactivates this connection and its aliases.
   * @param flag	if TRUE, (re)activate the connection
   * if FALSE deactivate the Connection.
   * @throws Exception if cannot complete or the Connection is not activated/deactivated
   */
  public void activate(boolean flag) throws Exception
  {
    // Activation maps the connection before its aliases, and deactivation removes the aliases
    // first, so an alias is never mapped while its connection is not.
    if(flag)
    {
      activateConnection(flag);

      activateAliases(flag);
    }
    else
    {
      activateAliases(flag);

      activateConnection(flag);
    }	
  }

  /** Activates one alias for this connection
   * @param alias the alias name of a remote Queue Manager
   * @param connectName the defined connection for the remote Queue Manager, or null to de-activate the alias
   * @exception Exception if cannot complete
   */
  public void activateAlias (String alias, String connectName) throws Exception
  {
    // The alias key maps to a one-element array holding the prefixed connection name, not the bare
    // connection name.
    if(connectName != null)
    {
      MQe.mapFileDescriptor(new StringBuffer(QMgrAlias).append(alias).toString(), new Object[] {new StringBuffer(QMgrAlias).append(connectName).toString()});
      trace("i: activated alias "+alias+" connection: "+connectName);
    }
    else
    {
      // A null descriptor removes the alias mapping.
      MQe.mapFileDescriptor(new StringBuffer(QMgrAlias).append(alias).toString(), null);
      trace("i: de-activated alias "+alias+" for connection: "+connectName);
    }
  }

  /** Activates or deactivates this connections aliases
   * @param flag, activates (true) the connections aliases, otherwise de-activates them. 
   * @exception Exception if cannot complete
   */
  public void activateAliases (boolean flag) throws Exception
  {
    String target = null;
    String [] aliasList = aliases;

    // With flag false the target stays null, so every listed alias is de-activated; an empty alias
    // list does nothing.
    if(flag) target = name;
    for(int i = 0;i < aliasList.length;i++) 
      activateAlias(aliasList[i], target);
  }

  /** Activates or deactivates this connection
   * @param flag, activates (true) this Connection, otherwise de-activates it. 
   * @exception Exception if cannot complete
   */
  protected void activateConnection(boolean flag) throws Exception 
  {
    if(flag)
    {
      Object[] descr;
      String adapter = null;
      // Only the first adapter is consulted here, even when several are defined.
      if(getAdapters() != null && getAdapters().length > 0) 
        adapter = adapters[0].getAscii(Con_Adapter);

      // A non-empty channel needs an adapter name; a null or empty channel allows activation with
      // no adapter.
      if(channel != null && channel.length() != 0)
      {
        if(adapter == null || adapter.length() == 0)
          throw new MQeException(232,
                                  "Adapter required");
      }

      // A managed connection maps the manager name, this definition and the channel; a simple one
      // maps four strings taken from the first adapter.
      if(!isSimpleConnection())
        descr = new Object[]
                             {
               manager,
               this,
               null,
               channel
                             };
      else
      {

        String ap = null, option = null;
        if(adapter != null)
        {
          // The ASCII parameter takes precedence; the encoded parameter is read only when no ASCII
          // one is present, and both are read with getAscii.
          if(adapters[0].contains(Con_AdapterAsciiParm))
            ap = adapters[0].getAscii(Con_AdapterAsciiParm);
          else if(adapters[0].contains(Con_AdapterEncodedParm))
            ap = adapters[0].getAscii(Con_AdapterEncodedParm);
          if(adapters[0].contains(Con_AdapterOptions))
            option = adapters[0].getAscii(Con_AdapterOptions);
        }
        descr = new String[]
                           {
               adapter,
               ap,
               option,
               channel 
                          };
      }
      // The connection name is the descriptor key, both here and when de-activating.
      MQe.mapFileDescriptor(name, descr);
      trace(1030, name);
    }
    else
    {
      MQe.mapFileDescriptor(name, null);
      trace(1031, name);
    }
  }

  /** Add a new queue manager alias.
   * @param ixAlias A new Alias for this Queue Manager connection
   * @throws Exception if the alias already exists or cannot complete
   */
  public void addAlias(String ixAlias) throws Exception
  {
    // An alias is refused if it already resolves either as an alias key or as a plain name, so it
    // cannot shadow an existing connection or Queue Manager.
    Object[] r = MQe.mapFileNameResolve
                   (new Object []{ new StringBuffer(QMgrAlias).append(ixAlias).toString() }, null);
    if(r == null) 
      r = MQe.mapFileNameResolve(new Object []{ ixAlias }, null);
    if(r != null) 
      throw new MQeException(231, 
                             new StringBuffer("Alias: ").append(ixAlias).append("already exists").toString());

    String [] temp = null;
    int j = 0, aliasesCount = aliases.length;

    // The list grows by one copy per call; the new alias is only recorded here and is not mapped
    // until activateAliases runs.
    temp = new String[aliasesCount + 1];
    System.arraycopy(aliases, 0, temp, 0, aliasesCount);
    temp[aliasesCount] = ixAlias;

    aliases = temp;
  }

  /** Checks that each adapter refers either to a known Queue Manager or to a loadable class */
  protected void checkAdapter(MQeFields [] newValue) throws Exception
  {
    if(newValue == null) return;
    for(int i = 0;i < newValue.length;i++) 
    {
      String a = newValue[i].getAscii(Con_Adapter);

      // An adapter with no ':' is treated as a Queue Manager name that must already resolve;
      // otherwise the text before the first ':' must be a loadable class, e.g. "P:x:y" loads "P".
      if((a != null) && (a.indexOf(":") == -1)) 
      {
     	if(MQe.mapFileNameResolve(new Object []{ a }, null) == null) 
          throw new MQeException(106, "Queue Manager not known");
      }
      else if(a != null) MQe.loader.loadClass(a.substring(0, a.indexOf(":")), true);
    }
  }

  /** Uses <em>MQeFields.dump()</em> to marshal the values of the fields in this class. 
   * @return A marshaled byte array representing this Fields object
   * @exception Exception thrown if cannot complete
   */
  public byte[] dump() throws Exception
  {
    // Members are copied into the fields before the inherited dump, so the dump reflects setter
    // calls made since the last restore; adapters are written only when not null.
    putAsciiArray(Con_Aliases, getAliasList());

    if(adapters != null) 
      putFieldsArray(Con_Adapters, adapters);

    putAscii(Con_Channel, channel);

    putUnicode(Con_Description, description);

    putAscii(Con_Manager, manager);

    putAscii(Con_ManagerRules, managerRules);

    putAscii(Name, name);

    return super.dump(false);
  }

  /** Adapter definition array
   * @return an array of <em>adapter</em> definition <em>MQeFields</em> objects. */
  public MQeFields [] getAdapters()
  {
    return adapters;
  }


  /** The local aliases for this Queue Manager
   * @return the array of defined aliases.
   */

  public 	String [] 	getAliasList()
  {
    return(aliases);
  }

  /** The communications channel used by this connection.
    * @return communications channel protocol specified for the connection
    */
  public 	String 		getChannel()
  {
    return(channel);
  }
  /** User specified description for this connection. 
    * @return the connection description
    */
  public 	String	 		getDescription()
  {
    return(description);
  }
  /** User specified Connection Manager class. If no Connection Manager is specified then the 
    * first Adapter in the Adapter list is used directly.
    * @return the Connection Manager class, or null if direct connectivity is specified.
    */
  public 	String 		getManager()
  {
    return(manager);
  }
  /** User specified Connection Manager rules class associated with the Manager class.
    * @return the Connection Manager rules class
    */
  public	String 		getManagerRules()
  {
    return(managerRules);
  }
  /** User specified name for this connection.
    * @return the connection name
    */
  public  	String		getName()
  {
    return(name);
  }
  /** Detemines if this connection has a configured Connection Manager or not.
    * @return TRUE if there is no Connection Manager class specified for this connection,  
    * otherwise it is FALSE
    */
  public boolean isSimpleConnection()
  {
    // A null manager and an empty one both count as no Connection Manager.
    if (manager != null && manager.length() != 0) return false;
    else return true;
  }
  /** Removes the specified alias from this connection object.
    * @param ixAlias the alias to remove from this connection
    * @exception Exception if the alias is not found or cannot complete
    */

  public void removeAlias(String ixAlias)  throws Exception
  {
    String[] temp = null;
    int j = 0, aliasesCount = aliases.length;
    if(aliasesCount < 1) 
      throw new MQeException(6, 
                             new StringBuffer("alias not found: ").append(ixAlias).toString());
    // The result is one shorter; a list with no match fails when the last element would be copied,
    // e.g. with three aliases and no match the third copy finds j equal to 2 and throws.
    temp = new String[aliasesCount - 1];

    for(int i = 0;i < aliasesCount;i++)
      if(!aliases[i].equals(ixAlias))
      {
        if(j == aliasesCount - 1)
          throw new MQeException(6, 
                                  new StringBuffer("alias not found: ").append(ixAlias).toString());  
        temp[j++] = aliases[i];

      }

    aliases = temp;
  }

  /** Uses <em>MQeFields.restore()</em> to restore the values of the fields of a dumped
   * Connection Definition.
   * @param fields Dumped fields to be restored.
   * @exception Exception if cannot complete
   */

  public void restore(byte[] fields) throws Exception
  {
    // The inherited restore runs first so the getters below read the restored data. Adapters keep
    // their current value when the dump has none; every other member is overwritten.
    super.restore(fields, false, false);

    if(contains(Con_Adapters)) adapters = getFieldsArray(Con_Adapters);
    aliases = getAsciiArray(Con_Aliases);

    channel = getAscii(Con_Channel);

    description = getUnicode(Con_Description);
    manager = getAscii(Con_Manager);

    managerRules = getAscii(Con_ManagerRules);

    name = getAscii(Name);

  }

  /** Set the adapter definition.
   * @param newValue a predefined array of Adapter Options Fields objects
   * @exception Exception if cannot complete
   */
  public void setAdapters(MQeFields [] newValue) throws Exception
  {
    // Validation runs before assignment, so a rejected array leaves the current adapters in place.
    checkAdapter(newValue);
    adapters = newValue;
  }

  /** Set the communications channel for this connection
    * @param newValue Fully qualified communications channel name (default is 'DefaultChannel')
    * @throws Exception if the protocol class is not found
    */
  public void setChannel(String newValue) throws Exception
  {
    // Null or empty skips the class check and is stored as is, which also lifts the adapter
    // requirement in activateConnection.
    if(newValue != null && newValue.length() != 0)
      MQe.loader.loadClass(newValue, true);
    channel = newValue;
  } 
  /** User specified description for this connection
    * @param newValue The connection description (default is null).
    */

  public void setDescription(String newValue)
  {
    description = newValue;
  }
  /** User specified Connection Manager class in the form of a fully qualified class name.
    * @param newValue the Connection Manager class name
    * @throws Exception if the Connection Manager's class is not found
    */
  public void setManager(String newValue) throws Exception
  {
    // The class is loaded before assignment, so a failed lookup leaves the current manager
    // unchanged.
    MQe.loader.loadClass(newValue, true);
    manager = newValue;
  }
  /** User specified Connection Manager rules class.
    * @param newValue the Connection Manager Rules class name
    * @throws Exception if the Connection Manager Rules class is not found 
    */

  public void setManagerRules(String newValue) throws Exception
  {
    MQe.loader.loadClass(newValue, true);
    managerRules = newValue;
  }

  /** User specified name for this connection.
    * @param newValue The connection name (null or empty is invalid).
    * @throws MQeException if name is invalid
    */

  public void setName(String newValue) throws MQeException
  {
    if(newValue == null || newValue.length() == 0)
      throw new MQeException(233, "Invalid Name");
    name = newValue;
  }



}
