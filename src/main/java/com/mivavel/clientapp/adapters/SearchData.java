/*
 * Holds one search result's ID, name, date, cover, episode count and type, set once by the
 * constructor and read directly by code in this package.
 */
package com.mivavel.clientapp.adapters;

public class SearchData {
	int ResultID;
	String ResultName, ResultDate, ResultCover;
	int ResultEpisodes;
	String ResultType;

	public SearchData(int ResultID, String ResultName, String ResultDate, String ResultCover, int ResultEpisodes, String ResultType) // constructor
	{
		this.ResultID = ResultID;
		this.ResultName = ResultName;
		this.ResultDate = ResultDate;
		this.ResultCover = ResultCover;
		this.ResultEpisodes = ResultEpisodes;
		this.ResultType = ResultType;
	}
}
