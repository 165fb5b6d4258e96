package com.ibm.mqe.registry;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.adapters.MQeDiskFieldsAdapter;

import java.io.File;
import java.util.Hashtable;

/**
 * File-backed registry session. Each record is one file named <name>.MQeReg under
 * <DirName>/<registryName>/<Entity>/. It has no PIN and is not secure, and the key operations
 * always throw.
 */
class MQeFileSession extends MQe implements MQeRegistrySession {
    public static short[] version = { 1, 2, 1 };

    // disk adapters keyed by entity directory
    Hashtable adapters = new Hashtable(10);

    // lock objects shared by all sessions on the same registry directory
    static Hashtable lockTable = new Hashtable(10);

    Object lockObject;

    // base directory of the registry
    String baseDirName;

    // file type
    private final static String fileType = ".MQeReg";

    // open the session
    /**
     * open File system session
     *
     * @param registry The registry for this session.
     *
     * @exception com.ibm.mqe.MQeException
     */
    public void open_sp(MQeRegistry registry) throws MQeException {
        try {
            baseDirName = registry.initParms.getAscii("DirName").trim();
            // Ends DirName with a separator before the registry name is appended. For example,
            // "reg" and registry "Q1" give "reg" + separator + "Q1" + separator.
            if (!baseDirName.endsWith("/") && !baseDirName.endsWith(File.separator))
                baseDirName += File.separator;
            baseDirName += registry.getRegistryName() + File.separator;

            // The lock key is the lower-cased absolute path, so sessions that name the same
            // directory in a different letter case or in relative and absolute form share one lock
            // object.
            String regName = new File(baseDirName).getAbsolutePath().toLowerCase();
            // The check-then-put runs under the table's monitor, so two sessions opening at once
            // cannot install different lock objects for one directory.
            synchronized (lockTable) {
                lockObject = lockTable.get(regName);
                if (lockObject == null) {
                    lockTable.put(regName, regName);
                    lockObject = regName;
                }
            }
            // Must run after lockObject is set, because read_sp synchronizes on it and
            // synchronizing on null throws.
            checkPin(registry.getRegistryName(), registry.initParms);
        } catch (Exception e) {
      trace(1130, e.getMessage());
      throw new MQeException(304,
                             "Registry Open Failed",
                             "Msg=" + e.getMessage());
    }
  }

  /**
   * Fails the open when a file EntityId/<registryName>.MQeReg exists. initParms is not read.
   */
  void checkPin(String registryName, MQeFields initParms) throws Exception {
    // A registry holding an "EntityId" entry is a private registry and
    // cannot be used through a file session.
    if (registryName != null) {
      MQeFields registryKey = read_sp("EntityId", registryName);
      if (registryKey != null) {
        throw new Exception("Wrong type of Registry");
      }
    }
  }


  // close the session
  /**
   * close File system session (not required)
   */
  public void close_sp() {

  }

  // cleanup entities
  /**
   * cleanup the records for a given Entity e.g. "EntityInfo"; nothing to do for a file session.
   */
  public void cleanUp_sp(String Entity) throws MQeException {

  }

  public boolean hasPIN_sp() {
    return false;
  }

  public boolean isSecure_sp() {
    return false;
  }

  // create a new records
  /**
   * create a new records in the target system
   *
   * @param Entity string name of resource entity this record resides in e.g. EntityInfo, RoutingInfo etc...
   * @param name string name of the record
   * @param fields MQeFields
   *
   * The create method adds a new record into the underlying registry system. The underlying method should throw an MQeException if the name-key in the dataObject already exists.
   */
  public void createEntry_sp(String Entity,String name,MQeFields fields) throws Exception {

    // Every record path is baseDirName + Entity + separator + name + ".MQeReg".
    String fullDirName = baseDirName + Entity + File.separator;
    String fullFileName = fullDirName + name + fileType;

    synchronized (lockObject ) {
        // The existence check and the write share one lock hold, so two creates of the same name
        // cannot both pass the check.
        if (this.entryExists(fullFileName)) {
          trace(1131, new String[]{Entity, name});
          throw new MQeException(302,
                                 "Entry already exists",
                                 "Name=" + Entity + "/" + name);
        }

        MQeDiskFieldsAdapter adapter = this.getAdapter(fullDirName);
        // Open, write and close run on the adapter cached for this directory, so they stay inside
        // the lock.
        adapter.open(name + fileType);
        try {
          adapter.writeObject(null,fields);
        } finally {
          adapter.close(null);
        }
    }
  }

  // delete a record
  /**
   * delete a record in the target system
   *
   * @param Entity string name of resource entity this record resides in e.g. EntityInfo, RoutingInfo etc...
   * @param name string name of the record
   *
   * The delete method removes the requested record (keyed by name) from the target system - reporting an MQeException if
   * some error condition caused the delete to fail.
   */public void deleteEntry_sp(String Entity,String name) throws Exception {

    String fullDirName = baseDirName + Entity + File.separator;
    String fullFileName = fullDirName + name + fileType;

    synchronized (lockObject ) {
        if (!this.entryExists(fullFileName)) {
          trace(1132, new String[]{Entity, name});
          throw new MQeException(303,
                                 "Entry does not exist",
                                 "Name=" + name);
        }


        MQeDiskFieldsAdapter adapter = this.getAdapter(fullDirName);
        adapter.erase(name + fileType);

        // tidy up - remove the entity directory once it is empty
        try {
          // dirFile.list() can return null. The resulting exception is caught and ignored, so the
          // erase still counts as done. The cached adapter is dropped with the directory, so a
          // later create activates a fresh one.
          File dirFile = new File(fullDirName);
          String[] entities = dirFile.list();
          if (entities.length == 0) {
              dirFile.delete();
              this.removeAdapter(fullDirName);
          }
        }
        catch(Exception e) {
        }
    }
  }

  // read a record
  /**
   * read a record from the target system
   *
   * @param Entity string name of resource entity this record resides in e.g. EntityInfo, RoutingInfo etc...
   * @param name string name of the record
   *
   * The read method returns the requested record (keyed by name) from the target system - reporting an MQeException if
   * some error condition caused the read to fail. If the record is not found then the adapter should return null. The
   * Registry code will translate this into a separate exception if needed.
   */public MQeFields read_sp(String Entity,String name) throws Exception {
    String fullDirName = baseDirName + Entity + File.separator;
    String fullFileName = fullDirName + name + fileType;

    synchronized (lockObject) {
      // A missing record gives null rather than an exception. checkPin relies on this to treat an
      // absent EntityId entry as normal.
      if (!this.entryExists(fullFileName)) {
        trace(1132, new String[]{Entity, name});
        return null;
      }

      MQeDiskFieldsAdapter adapter = this.getAdapter(fullDirName);
      adapter.open(name + fileType);
      MQeFields fields = (MQeFields)adapter.readObject(null);
      adapter.close(null);

      return fields;
    }
  }

  // list records
  /**
   * list records in a specified resource
   *
   * @param Entity string name of resource entity e.g. EntityInfo, RoutingInfo etc...
   *
   * The list method returns a list of all record names for the requested resource entity. The order in which they are
   * listed can be random.
   *
   * @return String[] of record names
   */public String[] list_sp(String Entity) throws Exception {
    // A missing entity directory gives an empty array, never null. This method takes no lock
    // itself; search_sp calls it while holding lockObject.
    String fullDirName = baseDirName + Entity + File.separator;

    File entityDir = new File(fullDirName);
    String[] ret = null;
    if (entityDir.exists()) {
        MQeDiskFieldsAdapter adapter = this.getAdapter(fullDirName);
        // Only names ending in .MQeReg are listed, and the suffix is cut by length. For example,
        // "Q1.MQeReg" is 9 characters, and 9 - 7 gives "Q1".
        adapter.control("<FILTER>", fileType);
        ret = (String[])adapter.control("<LIST>", null);
        int strip_len = fileType.length();
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ret[i].substring(0,ret[i].length() - strip_len);
        }
    }
    else {
        ret = new String[]{};
    }
    return ret;
  }

  /**
   * search records in a specified resource
   *
   * @param Entity string name of resource entity e.g. EntityInfo, RoutingInfo etc...
   *
   * @return MQeFields holding each record keyed by its name
   */public MQeFields search_sp(String Entity) throws Exception {

    // The lock is held across the listing and all reads, so no record can be created or erased
    // mid-scan.
    synchronized (lockObject) {
      String[] filelist = this.list_sp(Entity);
      MQeFields results = new MQeFields();

      if (filelist != null && filelist.length > 0) {
          String fullDirName = baseDirName + Entity + File.separator;
          MQeDiskFieldsAdapter adapter = this.getAdapter(fullDirName);
          for (int i = 0; i < filelist.length; i++) {
              String fullFileName = filelist[i];
              // Each record is opened in turn on the same adapter, and the adapter is closed once
              // after the loop.
              adapter.open(fullFileName + fileType);
              results.putFields(fullFileName, (MQeFields)adapter.readObject(null));
          }
          adapter.close(null);
      }
      return results;
    }
  }

  // update an existing record
  /**
   * Update an existing entry
   *
   * @param Entity string name of resource entity this record resides in e.g. EntityInfo, RoutingInfo etc...
   * @param name string name of the record
   * @param fields MQeFields
   *
   * The update method copies the given fields into an existing record.
   *
   * @return false if the record does not exist
   */public boolean update_sp(String Entity,String name,MQeFields fields) throws Exception
 {

    String fullDirName = baseDirName + Entity + File.separator;
    String fullFileName = fullDirName + name + fileType;

    synchronized (lockObject ) {
    // A missing record gives false rather than an exception.
    if (!this.entryExists(fullFileName)) {
        trace(1132, new String[]{Entity, name});
        return false;
    }

    MQeDiskFieldsAdapter adapter = this.getAdapter(fullDirName);
    adapter.open(name + fileType);
    try {
        // Read-modify-write under the lock: the given fields are copied into the stored record
        // before it is written back.
        MQeFields current = (MQeFields)adapter.readObject(null);
        current.copy(fields,true);
        adapter.writeObject(null, current);
    } finally {
        adapter.close(null);
    }
    return true;
}
}

  // rename a record
  /**
   * rename a record in the target system
   *
   * @param Entity string name of resource entity this record resides in e.g. EntityInfo, RoutingInfo etc...
   * @param oldName string old the old string name of the record
   * @param newName string new the new string name for the record (an MQeException is thrown if it already exists).
   *
   */public void rename_sp(String Entity,String oldName, String newName) throws Exception {

    String fullDirName = baseDirName + Entity + File.separator;
    String fullFileName1 = fullDirName + oldName + fileType;
    String fullFileName2 = fullDirName + newName + fileType;

    File file1 = new File(fullFileName1);
    File file2 = new File(fullFileName2);
    // When oldName has no file, the call only traces and returns, so renaming absent entries is
    // not an error. An existing newName throws 302.
    synchronized (lockObject) {
    if(file1.exists()) {
      if(!file2.exists()) {
          if (!file1.renameTo(file2)) {
              throw new MQeException(302,
                                     "Error renaming entry",
                                     "Name=" + newName + ";Msg=" + "rename failed");
          }
          return;
      }
      trace(1139, newName);
      throw new MQeException(302,
                                         "Error renaming entry",
                                         "Name=" + newName + ";Msg=" + "already exists");
    }
    else {
      trace(1141, oldName);
    }
    }
  }

	public void resetPIN_sp(String registryName,
                                String NewPIN)
        throws MQeException
    {
        throw new MQeException(2,
                               "ResetPIN() not supported by File Registry");
    }

    /**
     * Decrypt with the key held in the registry; not supported by the file registry.
     *
     * @param ClearTextIn - the data to be decrypted.
     *
     * @exception MQeException is always thrown.
     *
     */
	public byte[] crtKeyDec_sp(byte[] ClearTextIn)
        throws MQeException
    {
        throw new MQeException(2,
                               "CRTKeyDec() not supported by File Registry");
    }


    /**
     * Sign with the key held in the registry; not supported by the file registry.
     *
     * @param ClearTextIn - the data to be signed.
     *
     * @exception MQeException is always thrown.
     *
     */
	public byte[] crtKeySign_sp(byte[] ClearTextIn)
        throws MQeException
    {
        throw new MQeException(2,
                               "CRTKeySign() not supported by File Registry");
    }


  /**
   * Checks the file on disk only; it does not consult any cached adapter.
   */
  private boolean entryExists(String fullFileName) {
        File file = new File(fullFileName);
        return file.exists();
  }

  /**
   * Synchronized on this session rather than lockObject. It keeps one adapter per entity
   * directory, activated in "<UPDATE>" mode, until removeAdapter drops it.
   */
  private synchronized MQeDiskFieldsAdapter getAdapter(String fullDirName) throws Exception {
    MQeDiskFieldsAdapter adapter = (MQeDiskFieldsAdapter)adapters.get(fullDirName);
    if (adapter == null) {
        adapter = new MQeDiskFieldsAdapter();
        adapter.activate("." + ":" + fullDirName, null, "<UPDATE>", 0, 0);
        adapters.put(fullDirName, adapter);
    }
    return adapter;
  }

  private synchronized void removeAdapter(String fullDirName) {
        adapters.remove(fullDirName);
  }

}
