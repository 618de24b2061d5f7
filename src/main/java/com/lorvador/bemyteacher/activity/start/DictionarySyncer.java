package com.lorvador.bemyteacher.activity.start;

import com.lorvador.bemyteacher.datacenter.DataCener;

/**
 * Asks the server for the open-city list and the subject list. The replies come back as
 * OpenCityHolder and SubjectSortHolder events, and ActivitySplash stores them in the local
 * dictionary together with the version they carry.
 */
class DictionarySyncer {

	private DictionarySyncer() {
	}

	/**
	 * @param version the server's open-city version, stored once the list has arrived
	 */
	static void syncCities(Long version) {
		DataCener.getInstance().getCometManager().requestOpenCity(version);
	}

	/**
	 * @param version the server's subject version, stored once the list has arrived
	 */
	static void syncSubjects(Long version) {
		DataCener.getInstance().getCometManager().requestSubjectSort(version);
	}
}
