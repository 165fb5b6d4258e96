package com.syrerio.tbsm.server.model;

 /**
  * Package-private, so only code in this package can name it; it repeats VMGetTransactions under
  * its own class name.
  */
 class VMOnViewTransactionStatus extends VMGetTransactions {

	static final long serialVersionUID = -964578992292229707L;
	static Class ownClass;

    public VMOnViewTransactionStatus() {
        super();
        // Bind model instance to specific class name.
        setName(((ownClass==null) ?
                (ownClass = classForName("com.syrerio.tbsm.server.model.VMOnViewTransactionStatus")) :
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
