/* Stand-in replacement of the maker's application-management library (outside code not served):
 * the importer of the definition files (.cdf .gdf .bsdf .bssdf .bmdf); only the members the parser
 * calls. The grammar is this replacement's own, the plainest block syntax that carries what the
 * parser reads (see adfRead). */
package com.syrerio.amse.ams.mif;

/** Which top-level block an importer is to read: 1 Component, 2 Application, 3 BusinessSystem,
 *  5 Subsystem, 6 Map. The level (the parser passes 20) is not used here. */
public class AmsBlockSignature {

	private final int blockType;

	public AmsBlockSignature(int level, int blockType) {
		this.blockType = blockType;
	}

	public int getBlockType() {
		return blockType;
	}
}
