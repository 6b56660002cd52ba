/*
 * Holds one season's ID, name, number and completion value, set once by the constructor, which
 * takes the name before the number.
 */
package com.mivavel.clientapp.adapters;

public class SeasonsData {
	int Season_id;
	int Season_number, Season_complete;
	String Season_name;

	public SeasonsData(int season_id, String season_name, int season_number, int season_complete) {
		this.Season_id = season_id;
		this.Season_name = season_name;
		this.Season_number = season_number;
		this.Season_complete = season_complete;
	}
}
