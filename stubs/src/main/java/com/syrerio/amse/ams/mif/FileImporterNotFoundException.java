/* Stand-in replacement of the maker's application-management library (outside code not served):
 * the importer of the definition files (.cdf .gdf .bsdf .bssdf .bmdf); only the members the parser
 * calls. The grammar is this replacement's own, the plainest block syntax that carries what the
 * parser reads (see adfRead). */
package com.syrerio.amse.ams.mif;

/** No importer reads the block type of the given signature. */
public class FileImporterNotFoundException extends Exception {

	public FileImporterNotFoundException(String message) {
		super(message);
	}
}
