/*
 * Persisted table whose only column is a generated integer id; it also has a static SignalFactory
 * injection point.
 */
package air.com.hkej.LJplus.model;

import air.com.hkej.LJplus.signal.SignalFactory;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import javax.inject.Inject;

@DatabaseTable
public class OtherFolioPart {

	@Inject
	static SignalFactory _signalFactory;

	@DatabaseField(generatedId = true)
	private int _id;
}
