package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMViewModel;

import java.util.Locale;

/**
 * Utilities for a stored procedure which wraps a TMViewModel.
 *
 * @see DBStoredProcedure
 */
public class DBViewModelProcedure extends DBStoredProcedure
{
	private static final String CLASS_NAME = DBViewModelProcedure.class.getName();
	/**
	 * Transient: this field is not serialized, so a deserialized copy has no model.
	 */
	private transient TMViewModel fModel = null;

	/**
	 * Build a new DBViewModelProcedure procedure with no specific locale.
	 * @param model the view model
	 */
	public DBViewModelProcedure(TMViewModel model)
	{
	    this(model, null);
	}

	/**
	 * Build a new DBViewModelProcedure procedure with a given model and
     * specific locale.
	 * @param model the view model
	 * @param locale the locale for any translated attributes
	 */
	public DBViewModelProcedure(TMViewModel model, Locale locale)
	{
		super(null, locale);
		fModel = model;
        // Alternate names are resolved once, for the constructor's locale. A null model fails
        // here.
        fModel.resolveLocalizedAlternateNames(DBLocalizedString.getInstance(locale));
	}

	public TMViewModel getModel() { return fModel; }

	public DBQueryRow createRowObject()
	{
		return new DBResource(getModel());
	}
}
