/*
 * Carries one episode's display data for EpisodeListAdapter, which reads these package-private
 * fields directly when it builds a row.
 */
package com.mivavel.clientapp.adapters;

public class EpisodeData {
	String SubjectName;
	String EpisodeID;
	String ThumbnailUrl;
	/**
	 * A duration or number of 0 makes the row hide the duration or fall back to another title.
	 */
	int EpisodeDuration, EpisodeNumber, EpisodeProgress;

	public EpisodeData(String SubjectName, String EpisodeID, String ThumbnailUrl, int EpisodeDuration, int EpisodeNumber, int EpisodeProgress) // constructor
	{
		this.SubjectName = SubjectName;
		this.EpisodeID = EpisodeID;
		this.ThumbnailUrl = ThumbnailUrl;
		this.EpisodeDuration = EpisodeDuration;
		this.EpisodeNumber = EpisodeNumber;
		this.EpisodeProgress = EpisodeProgress;
	}
}
