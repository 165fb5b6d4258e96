package com.syrerio.tbsm.commonlistener;

/**
 * Constants of the common listener (none are in use).
 */
public interface ASICLConstants
{
}
