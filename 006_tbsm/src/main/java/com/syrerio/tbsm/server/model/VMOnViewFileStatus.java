package com.syrerio.tbsm.server.model;

/**
 * Reuses the VMFindFiles view as is and changes only the model name, so it is found under its own
 * class.
 */
public class VMOnViewFileStatus extends VMFindFiles {

    static final long serialVersionUID = -7145835561321080299L;
	static Class ownClass;

    public VMOnViewFileStatus() {
        super();
        // Bind model instance to specific class name.
        setName(((ownClass==null) ?
                (ownClass = classForName("com.syrerio.tbsm.server.model.VMOnViewFileStatus")) :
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
