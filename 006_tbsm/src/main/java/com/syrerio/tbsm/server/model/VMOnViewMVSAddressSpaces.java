package com.syrerio.tbsm.server.model;

/**
 * Same view as VMGetMVSAddressSpaces; the constructor only renames it, and ownClass caches the
 * class after the first instance is built.
 */
public class VMOnViewMVSAddressSpaces extends VMGetMVSAddressSpaces {

    static final long serialVersionUID = 7599138707705906438L;
	static Class ownClass;

    public VMOnViewMVSAddressSpaces() {
        super();
        // Bind model instance to specific class name.
        setName(((ownClass==null) ?
                (ownClass = classForName("com.syrerio.tbsm.server.model.VMOnViewMVSAddressSpaces")) :
                ownClass
        ).getName()
        );
    }

	// Loads a class by name, reporting a missing class as NoClassDefFoundError.
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
